package app.auth.net;

public interface AuthCallback {
    /**
     * @param resultCode 结果码：0 成功，1 认证失败，4 网络异常
     * @param message    返回结果
     */
    public abstract void onGetCheckResult(String resultCode, String message);
}
