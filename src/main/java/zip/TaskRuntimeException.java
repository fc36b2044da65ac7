/*
 * Unchecked wrapper that FinalizeGuard hands to the unobserved-exception handler.
 */
package zip;

/**
 * 用途：包装任务中未被处理的异常
 */
public class TaskRuntimeException extends RuntimeException {
    public TaskRuntimeException(Throwable throwable) {
        super(throwable);
    }
}
