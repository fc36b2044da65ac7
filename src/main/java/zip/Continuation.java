/*
 * Maps a finished Task to the result of the step chained after it.
 */
package zip;

/**
 * 用途：任务的后续处理，接收前一个任务并返回新的结果
 */
public interface Continuation<TTaskResult, TContinuationResult> {
    TContinuationResult then(Task<TTaskResult> task);
}
