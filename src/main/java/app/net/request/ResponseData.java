/*
 * Holds one processed result: the command code in type, a caller-supplied payload, the decoded
 * data, a success flag and a message. The constructor stores only the command code and the
 * payload. The data, the success flag and the message are filled in later through the setters.
 */
package app.net.request;

import org.json.JSONObject;

/**
 * @Title: ResponseData
 * @Description: JSON格式数据基类
 */
public class ResponseData {
    public Object data;
    public Object payload;
    public boolean success;
    public String message;
    public int type;

    public ResponseData(int cmd, JSONObject response, Object payload) {
        this.type = cmd;
        this.payload = payload;
    }

    /**
     * Clears data and payload only; type, success and message keep their values.
     */
    public void reset() {
        data = null;
        payload = null;
    }

    public Object getData() {
        return data;
    }

    public Object getPayload() {
        return payload;
    }

    public int getType() {
        return type;
    }

    /**
     * The cast is unchecked, so a wrong type argument fails with ClassCastException where the
     * caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public <T> T getTypedData() {
        return (T) data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
