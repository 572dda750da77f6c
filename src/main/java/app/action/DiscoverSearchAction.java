/*
 * Sends a paged discover search with start index, page size, user and position. It turns each
 * discover entry in the reply into a Discover object whose products are converted through
 * CommerceDataConverter. parseResponse depends on a STATUS already in the map. On success it
 * writes DISCOVERS, START_INDEX and HAS_MORE; on failure it writes an error message with its code
 * appended.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsDiscover;
import com.fennetor.protocol.CsDiscoverSearchRequest;
import com.fennetor.protocol.CsDiscoverSearchResponse;
import com.fennetor.protocol.CsProduct;
import com.fennetor.protocol.CsRequest;
import com.welrotra.datatype.Discover;
import com.welrotra.datatype.commerce.Product;
import com.welrotra.datatype.converter.CommerceDataConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DiscoverSearchAction extends ProtocolAction {
	
	public final static CsRequest.ActionType actionType = CsRequest.ActionType.DiscoverSearch;
	
	public static DiscoverSearchAction instance = null;

	public static DiscoverSearchAction getInstance() {
		if (instance == null) {
			instance = new DiscoverSearchAction();			
		}	
		return instance;
	}

	@Override
	public String buildRequest(Map<String, Object> params) {		
		CsDiscoverSearchRequest request = new CsDiscoverSearchRequest();
		// START_INDEX and PAGE_SIZE are unboxed to int, so both must be present as Integers.
		int startIndex = (Integer) params.get("START_INDEX");
		int pageSize = (Integer) params.get("PAGE_SIZE");
		Long uid = (Long) params.get("USER_ID");
		Double latitude = (Double) params.get("LATITUDE");
		Double longitude = (Double) params.get("LONGITUDE");
		
		request.setStartIndex(startIndex);
		request.setPageSize(pageSize);
		request.setLatitude(latitude);
		request.setLongitude(longitude);
		request.setUserId(uid);
		
		Gson gson = new Gson();
		return gson.toJson(request, CsDiscoverSearchRequest.class);
	}

	@Override
	public CsRequest.ActionType getActionType() {
		return actionType;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> parseResponse(String jsonString,
			Map<String, Object> params) {
		
		int status = (Integer) params.get("STATUS");
				
		Gson gson = new Gson();
		try {
			CsDiscoverSearchResponse resp = gson.fromJson(jsonString, CsDiscoverSearchResponse.class);
			if (status == 0) {
				List<Discover> discovers = new ArrayList<Discover>();
				List<CsDiscover> discoverProtocols = resp.getDiscovers();
				// DISCOVERS is put only when the reply has a list. Otherwise any earlier DISCOVERS
				// value in the map stays as it was.
				if (discoverProtocols != null) {
					for (CsDiscover item : discoverProtocols) {
						Discover d = new Discover();
						d.setAddress(item.getAddress());
						d.setName(item.getName());
						d.setLatitude(item.getLatitude());
						d.setLongitude(item.getLongitude());
						d.setMessage(item.getMessage());
						d.setQualityComment(item.getQualityComment());
						d.setTime(item.getTime());
						d.setPortraitUrl(item.getPortraitUrl());									
						List<CsProduct> csProducts = item.getProducts();
						List<Product> products = new ArrayList<Product>();
						// An entry without a product list gets an empty list.
						if (csProducts != null) {
							for (CsProduct product : csProducts) {
								products.add(CommerceDataConverter.convert(product));
							}
						}
						d.setProducts(products);
						discovers.add(d);
					}
					params.put("DISCOVERS", discovers);
				}
				// Replaces the index the caller sent with the one from the reply.
				params.put("START_INDEX", resp.getStartIndex());
				params.put("HAS_MORE", resp.getHasMore());				
			}
			else {
				int code = resp.getErrorCode();
				// For example, message "Not found" with code 3 becomes "Not found[3]".
				String message = resp.getErrorMessage() + "[" + code + "]";
				params.put("STATUS_MESSAGE", message);
			}
		}
		catch (Exception e) {
			// Exceptions are printed and swallowed, and the map keeps whatever was already put.
			e.printStackTrace();
		}

		return params;
	}

}
