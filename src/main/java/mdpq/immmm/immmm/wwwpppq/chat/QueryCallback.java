package mdpq.immmm.immmm.wwwpppq.chat;

/**
 * 异步查询结果回调接口
 *
 * @param <T> 回调返回的数据类型
 */
public interface QueryCallback<T> {

    /**
     * 查询结果回调
     *
     * @param result 查询结果数据
     */
    void onResult(T result);
}
