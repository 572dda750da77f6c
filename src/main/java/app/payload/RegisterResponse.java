package app.payload;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterResponse {

    public Integer returnCode;
    public String returnMsg;

    public Integer getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public boolean isSuccess(){
        return this.getReturnCode() == 0;
    }


    public RegisterResponse parseResponse(String responseString){
        RegisterResponse result = null;

        try {
            JSONObject  jsonObj = new JSONObject(responseString);
            result = new RegisterResponse();

            result.setReturnCode(jsonObj.getInt("returnCode"));
            result.setReturnMsg(jsonObj.getString("returnMsg"));
            result.setDeviceToken(jsonObj.getString("device_token"));

        }catch (JSONException e){
            e.printStackTrace();
        }finally {
            return  result;
        }
    }

    public void setDeviceToken(String device_token){

    }

    public void setReturnCode(Integer returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }
}
