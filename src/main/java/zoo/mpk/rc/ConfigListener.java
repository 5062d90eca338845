package zoo.mpk.rc;

/**
 * Callbacks for BaseMPKey. onFetchResult is called on the fetch worker thread.
 */
public interface ConfigListener {
    /**
     * 拉取配置结果回调
     *
     * @param isSuccess 是否成功
     * @param message   错误消息
     */
    void onFetchResult(boolean isSuccess, String message);

    /**
     * 拉取配置文件激活回调
     *
     * @param isSuccess 是否成功
     * @param message   错误消息
     */
    void onActivateComplete(boolean isSuccess, String message);
}
