package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsMandatoryRequest;
import com.fennetor.protocol.CsMandatoryResponse;
import com.fennetor.protocol.CsMandatoryResponse.Status;
import com.fennetor.protocol.CsRequest;
import com.fennetor.protocol.CsRequest.ActionType;
import com.fennetor.protocol.CsResponse;

import org.apache.http.HttpResponse;

import app.common.AppSession;
import app.common.HttpHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public abstract class ProtocolAction {

    public static boolean debugEnabled = false;
    public static int protocolVersion = 46;

    public CsMandatoryRequest buildMandatoryRequest() {
        CsMandatoryRequest mandatoryRequest = new CsMandatoryRequest();
        mandatoryRequest.setApp(AppSession.getInstance().getClientId());
        mandatoryRequest.setDeviceId(AppSession.getInstance().getActionType());
        mandatoryRequest.setAccessToken(AppSession.getInstance().getAddress());
        mandatoryRequest.setAppVersion(AppSession.getInstance().getPhone());
        mandatoryRequest.setDeviceName(AppSession.getInstance().getChannel());
        mandatoryRequest.setPlatform(AppSession.getInstance().getApiVersion());
        // 不同客户端使用不同的协议版本
        switch (AppSession.getInstance().getClientId()) {
            case "D":
                protocolVersion = 48;
                break;
            case "C":
                protocolVersion = 60;
                break;
            case "M":
                protocolVersion = 47;
                break;
        }
        mandatoryRequest.setProtocolVersion(protocolVersion);
        mandatoryRequest.setUserId(AppSession.getInstance().getUserId());
        mandatoryRequest.setLatitude(AppSession.getInstance().getLatitude());
        mandatoryRequest.setLongitude(AppSession.getInstance().getLongitude());

        return mandatoryRequest;
    }

    public byte[] gzip(byte[] contentBytes) throws IOException {

        ByteArrayOutputStream out = new ByteArrayOutputStream();

        GZIPOutputStream gzipOut = new GZIPOutputStream(out);
        gzipOut.write(contentBytes, 0, contentBytes.length);
        gzipOut.finish();
        gzipOut.close();

        return out.toByteArray();
    }

    public abstract String buildRequest(Map<String, Object> data);

    public abstract Map<String, Object> parseResponse(String response, Map<String, Object> data);

    public abstract ActionType getActionType();

    public Map<String, Object> execute(Map<String, Object> input) {
        Map<String, Object> output = new HashMap<String, Object>();
        CsMandatoryRequest csMandatoryRequest = buildMandatoryRequest();

        CsRequest csRequest = new CsRequest();
        csRequest.setMandatoryRequest(csMandatoryRequest);
        csRequest.setAction(getActionType());
        csRequest.setRequest(buildRequest(input));

        Gson gson = new Gson();
        String csRequestJson = gson.toJson((Object) csRequest, CsRequest.class);
        if (debugEnabled) {
            System.out.println("Fennetor-Debug, csRequestJson = " + csRequestJson);
        }

        CsResponse csResponse = new CsResponse();
        for (int c = 0; ; c++) {
            if (debugEnabled) {
                System.out.println("Fennetor-Debug, retry counter = " + c);
            }
            String responseString = null;
            try {
                String domain;
                CsMandatoryResponse mandatoryResponse;

                byte[] gzippedCsRequestJson = gzip(csRequestJson.getBytes("UTF-8"));

                // 根据请求类型选择服务器地址
                domain = getActionType() == ActionType.SendLocation ? AppSession.getInstance().
                        getDeviceToken() : (getActionType() == ActionType.CmbcAccount ? "203.0.113.1:8080" :AppSession.getInstance().getSessionToken());
                String url = "http://" + domain + "/cserver/protocol";
                if (debugEnabled) {
                    System.out.println("Fennetor-Debug, url = " + url);
                }
                HttpResponse httpResponse = HttpHelper.post(gzippedCsRequestJson, url, 100000);
                InputStream inputStream = httpResponse.getEntity().getContent();
                byte[] responseBytes = gunzip(inputStream);
                responseString = new String(responseBytes, "UTF-8");
                if (debugEnabled) {
                    System.out.println("Fennetor-Debug, responseString = " + responseString);
                }
                csResponse = gson.fromJson(responseString, CsResponse.class);

                mandatoryResponse = csResponse.getMandatoryResponse();

                Status resultStatus = mandatoryResponse.getStatus();
                if (resultStatus == Status.SUCCESSFUL) {
                    output.put("STATUS", 0);
                    parseResponse(csResponse.getResponse(), output);
                } else if (resultStatus == Status.FAILED) {
                    output.put("STATUS", 1);
                    output.put("STATUS_MESSAGE", mandatoryResponse.getMessage());
                    parseResponse(csResponse.getResponse(), output);
                } else {
                    output.put("STATUS", 2);
                    output.put("STATUS_MESSAGE", mandatoryResponse.getMessage());
                }
                break;
            } catch (Exception e) {
                if (c == 1) {
                    e.printStackTrace();
                    output.put("STATUS", 3);
                    output.put("STATUS_MESSAGE", e.getMessage());
                    break;
                }
            }
        }
        return output;
    }

    public byte[] gunzip(InputStream inputStream) throws IOException {
        GZIPInputStream gzip = new GZIPInputStream(inputStream);
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (true) {
            int length = gzip.read(buf);
            if (length <= 0) {
                byte[] result = bytestream.toByteArray();
                bytestream.close();
                gzip.close();
                return result;
            }
            bytestream.write(buf, 0, length);
        }
    }
}
