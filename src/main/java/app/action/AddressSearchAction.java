/*
 * Turns optional search parameters (type, subtype, keyword, city and coordinates) into an
 * AddressSearch request, and turns the reply's address list into converted user address objects.
 * Its action type is returned straight from getActionType instead of from a static field.
 * buildRequest also accepts a null parameter map.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsAddress;
import com.fennetor.protocol.CsAddressSearchRequest;
import com.fennetor.protocol.CsAddressSearchResponse;
import com.fennetor.protocol.CsRequest;
import com.welrotra.datatype.converter.UserDataConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddressSearchAction extends ProtocolAction {
	
	public static AddressSearchAction instance;
	
	public static AddressSearchAction getInstance(){
		if(instance == null){
			instance = new AddressSearchAction();
		}
		
		return instance;
	}
	
	@Override
	public String buildRequest(Map<String, Object> params) {
		CsAddressSearchRequest request = new CsAddressSearchRequest();
		// A null map yields an empty request. Each field is set only when its key is present, so
		// absent keys leave the request's own defaults in place.
		if(params != null){
			Byte type = (Byte)params.get("TYPE");
			Byte subType = (Byte)params.get("PARA_SUBTYPE");
			String keyword = (String)params.get("PARA_KEYWORD");
			String city = (String)params.get("CITY");
			Double latitude = (Double)params.get("LATITUDE");
			Double longitude = (Double)params.get("LONGITUDE");
			
			if(type != null) request.setType(type);
			if(subType != null) request.setSubType(subType);
			if(keyword != null) request.setKeyword(keyword);
			if(city != null) request.setCity(city);
			if(latitude != null) request.setLatitude(latitude);
			if(longitude != null) request.setLongitude(longitude);
		}
		
		String json = new Gson().toJson(request, CsAddressSearchRequest.class);
		return json;
	}

	@Override
	public CsRequest.ActionType getActionType() {
		return CsRequest.ActionType.AddressSearch;
	}

	@Override
	public Map<String, Object> parseResponse(String response,
			Map<String, Object> params) {
		// Unlike buildRequest, this method needs a non-null map holding an Integer STATUS.
		int statusCode = (Integer)params.get("STATUS");
		 try{
			 CsAddressSearchResponse res = new Gson().fromJson(response, CsAddressSearchResponse.class);
			 
			 if(statusCode == 0){
				 List<CsAddress> csAddresses = res.getAddresses();
				 // Each CsAddress goes through UserDataConverter.convertToUserAddress, keeping the
				 // reply's order. A reply with no list leaves USER_ADDRESS_LIST unwritten, while
				 // an empty list writes an empty one.
				 List<Object> userAddresses = new ArrayList<Object>();
				 if(csAddresses != null){
					 for (CsAddress csAddress : csAddresses) {
						 Object address = UserDataConverter.convertToUserAddress(csAddress);
						 userAddresses.add(address);
					 }
					 params.put("USER_ADDRESS_LIST", userAddresses);
				 }
			 } else {
				 String errorMessage = res.getErrorMessage();
				 
                 params.put("STATUS_MESSAGE", errorMessage);
			 }
		 }catch (Exception e) {
			e.printStackTrace();
		}
		
		return params;
	}

}
