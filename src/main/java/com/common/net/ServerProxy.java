/*
 * Sends one action request to the server and returns the raw response text. request() wraps the
 * caller's JSON in a CsRequest whose header buildManatoryRequest() fills from the AppSession
 * singleton. It serializes the envelope with Gson, gzips it and posts it, then gunzips the reply
 * and decodes it as UTF-8. The protocol version lives in a static field that
 * buildManatoryRequest() overwrites, so every instance sees the last value stored.
 */
package com.common.net;

import com.google.gson.Gson;
import com.solreza.core.log.ILogger;
import com.fennetor.protocol.CsMandatoryRequest;
import com.fennetor.protocol.CsRequest;

import app.action.ProtocolAction;
import app.common.AppSession;
import app.common.HttpClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ServerProxy {
	public ILogger logger = ILogger.getLogger("ServerProxy");

	/**
	 * Shared by all instances; starts at 46 and may be replaced each time a header is built.
	 */
	public static int PROTOCOL_VERSION_FOR_CURRENT_APP = 46;

	public int failCounter = 0;
	
	public CsRequest.ActionType mAction;
	
	public ServerProxy(CsRequest.ActionType action) {
		this.mAction = action;
	}
	
	public CsMandatoryRequest buildManatoryRequest() {
	    CsMandatoryRequest mandatoryRequest = new CsMandatoryRequest();
		mandatoryRequest.setApp(AppSession.getInstance().getClientId());
	   	mandatoryRequest.setDeviceId(AppSession.getInstance().getActionType());
	   	mandatoryRequest.setAccessToken(AppSession.getInstance().getAddress());
	   	mandatoryRequest.setAppVersion(AppSession.getInstance().getPhone());
	    mandatoryRequest.setDeviceName(AppSession.getInstance().getChannel());
	    mandatoryRequest.setPlatform(AppSession.getInstance().getApiVersion());
	    // Switching on a String throws NullPointerException if getClientId() returns null. An ID
	    // other than D, M or C leaves the field unchanged, so it keeps 46 or whatever an earlier
	    // call stored.
	    switch (AppSession.getInstance().getClientId()) {
			case "D":
				PROTOCOL_VERSION_FOR_CURRENT_APP = 48;
				break;
			case "M":
				PROTOCOL_VERSION_FOR_CURRENT_APP = 47;
				break;
			case "C":
				PROTOCOL_VERSION_FOR_CURRENT_APP = 60;
				break;
		}
	    mandatoryRequest.setProtocolVersion(PROTOCOL_VERSION_FOR_CURRENT_APP);
	    mandatoryRequest.setUserId(AppSession.getInstance().getUserId());
	    mandatoryRequest.setLatitude(AppSession.getInstance().getLatitude());
        mandatoryRequest.setLongitude(AppSession.getInstance().getLongitude());
	    return mandatoryRequest;
	}
	
	public byte[] compress(byte[] strByte) throws IOException{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(out);
		gzip.write(strByte, 0, strByte.length);
		// finish() writes the gzip trailer into out; reading out before this would give an
		// incomplete gzip stream.
		gzip.finish();
		gzip.close();
		byte[] result = out.toByteArray();
		return result;
	} 

	public String request(String request) {
		CsMandatoryRequest manatoryRequest = buildManatoryRequest();
		CsRequest csRequest = new CsRequest();
		csRequest.setMandatoryRequest(manatoryRequest);
		csRequest.setAction(this.mAction);
		csRequest.setRequest(request);
		
		// Serialized once, outside the loop, so a retry resends the identical JSON.
		String jsonRequest = new Gson().toJson(csRequest, CsRequest.class);
		int count = 0;
		String response = "";
		// At most two attempts: the first failure retries and the second prints the trace and
		// exits. In that case response is still the empty string, which WebTask treats as a
		// network failure.
		while(true){
			logger.i("request count = "+ count);
			try {
				byte[] requestByte = compress(jsonRequest.getBytes("UTF-8"));
				// The host part of the URL is whatever AppSession.getSessionToken() returns.
				String url = "http://" + AppSession.getInstance().getSessionToken() + "/cserver/protocol";
				if(ProtocolAction.debugEnabled){
					logger.i("request url = "+ url);
					logger.i("request json = "+ jsonRequest);
				}
				InputStream inputStream = HttpClient.post(requestByte, url, 5000).getEntity().getContent();
				// The reply body must be gzip; anything else makes GZIPInputStream throw, which
				// counts as a failed attempt.
				byte[] responseByte = unCompress(inputStream);
				response = new String(responseByte, "UTF-8");
				logger.i("response = "+ response);
				break;
			} catch (Exception e) {
				count++;
				if(count == 2){
					e.printStackTrace();
					break;
				}
			}
		}
		return response;
	}
	
	public byte[] unCompress(InputStream in) throws IOException{
		GZIPInputStream gunzip = new GZIPInputStream(in);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int n;
		// read returns -1 at end of stream, which ends the loop; closing gunzip afterwards also
		// closes the HTTP entity's stream.
		while ((n = gunzip.read(buffer)) > 0) {
		  out.write(buffer, 0, n);
		}
		byte[]result = out.toByteArray();
		out.close();
		gunzip.close();
		return result;
	}

}
