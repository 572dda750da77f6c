package app.payload;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitRecord {

    public String longitude ;
    public String connectType ;
    public String country ;
    public String province ;
    public String city ;
    public String ip ;
    public String visitTime ;

    public VisitRecord(){
        longitude = "";
        connectType = "";
        country = "";
        province = "";
        city = "";
        ip = "";
        visitTime = "";
    }

    public String getCity() {
        return city;
    }

    public String getConnectType() {
        return connectType;
    }

    public String getCountry() {
        return country;
    }

    public String getIp() {
        return ip;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public String toJson() {
        JSONObject visitObject = new JSONObject();

        try {
            visitObject.put("longitude", this.getLongitude());
            visitObject.put("latitude", this.getLongitude());
            visitObject.put("connectType", this.getConnectType());
            visitObject.put("province", this.getProvince());
            visitObject.put("city", this.getCity());
            visitObject.put("ip", this.getIp());
            visitObject.put("visitTime", this.getVisitTime());
            visitObject.put("country", this.getCountry());
        }catch (JSONException e) {
            e.printStackTrace();
        }finally {
            return visitObject.toString();
        }
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public void setLatitude(String latitude) {
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }
}
