/*
 * Posts raw data to the osstoken path of the host named by the session token, and returns the
 * reply body decoded as UTF-8 text. Any exception along the way is printed, and the method then
 * returns null.
 */
package app.action;

import app.common.AppSession;
import app.common.HttpClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class OssTokenFetcher {
    public static OssTokenFetcher instance = new OssTokenFetcher();

    public static OssTokenFetcher getInstance() {      
        return instance;
    }   

    public String fetchOssToken(String postData) {
        String result = null;
        try {
        	String sessionToken = AppSession.getInstance().getSessionToken();
        	String ipAddr = "http://" + sessionToken + "/cserver/osstoken";
                        
            InputStream stream = HttpClient.post(postData.getBytes(), ipAddr, 60000).getEntity().getContent();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            
            byte[] buffer = new byte[512];
            int bytesRead = 0;
            
            // Copies the reply in 512-byte chunks until read returns zero or less, then decodes
            // the collected bytes. An empty body gives an empty string, not null.
            while((bytesRead = stream.read(buffer)) > 0){
            	byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            
            byte[] ret = byteArrayOutputStream.toByteArray();
            
            if(ret != null){
            	result = new String(ret, "UTF-8");
            }
            
            byteArrayOutputStream.close();
            stream.close();
            
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        return result;
    }
}
