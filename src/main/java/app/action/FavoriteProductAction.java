package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsManageFavoriteProductRequest;
import com.fennetor.protocol.CsManageFavoriteProductRequest.Operation;
import com.fennetor.protocol.CsManageFavoriteProductResponse;
import com.fennetor.protocol.CsRequest.ActionType;

import java.util.Map;

public class FavoriteProductAction extends ProtocolAction {

	public static final ActionType actionType = ActionType.ManageFavoriteProduct;
	public static FavoriteProductAction instance = null;
	
	public static FavoriteProductAction getInstance() {
		if (instance == null) {
			instance = new FavoriteProductAction();
		}
		
		return instance;
	}
	
	@Override
	public ActionType getActionType() {
		return actionType;
	}

	@Override
	public String buildRequest(Map<String, Object> data) {
		CsManageFavoriteProductRequest req = new CsManageFavoriteProductRequest();
		
		Operation op = (Operation) data.get("PARA_OPERATION");
		Long userId = (Long) data.get("USER_ID");
		Long merchantId = (Long) data.get("MERCHANT_ID");
		Long productId = (Long) data.get("PRODUCT_ID");

		req.setOperation(op);
		req.setUserId(userId);
		req.setProductId(productId);
		req.setMerchantId(merchantId);

		Gson gson = new Gson();
		return gson.toJson(req, CsManageFavoriteProductRequest.class);
	}

	@Override
	public Map<String, Object> parseResponse(String response, Map<String, Object> data) {
		int status = (int) data.get("STATUS");
		
		try {
			Gson gson = new Gson();
			CsManageFavoriteProductResponse res = gson.fromJson(response, CsManageFavoriteProductResponse.class);
			if (status != 0) {
				data.put("STATUS_MESSAGE", res.getErrorMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return data;
	}
}
