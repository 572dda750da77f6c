package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsMoneyHistoryRequest;
import com.fennetor.protocol.CsMoneyHistoryResponse;
import com.fennetor.protocol.CsRequest;

import java.util.Map;

/**
 * One page of the account's money history (MoneyListActivity): USER_ID, ACCOUNT_ID, PAGE_SIZE and
 * START_INDEX in; MONEY (the CsMoneyHistory records), START_INDEX and HAS_MORE out.
 */
public class MoneyHistoryAction extends ProtocolAction {
    public static final CsRequest.ActionType actionType = CsRequest.ActionType.MoneyHistory;
    public static MoneyHistoryAction instance = null;

    public static MoneyHistoryAction getInstance() {
        if (null == MoneyHistoryAction.instance) {
            MoneyHistoryAction.instance = new MoneyHistoryAction();
        }
        return MoneyHistoryAction.instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsMoneyHistoryRequest request = new CsMoneyHistoryRequest();
        request.setUserId((Long) params.get("USER_ID"));
        request.setAccountId((Integer) params.get("ACCOUNT_ID"));
        request.setPageSize((Integer) params.get("PAGE_SIZE"));
        request.setStartIndex((Integer) params.get("START_INDEX"));

        Gson gson = new Gson();
        return gson.toJson(request, CsMoneyHistoryRequest.class);
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return MoneyHistoryAction.actionType;
    }

    @Override
    public Map<String, Object> parseResponse(String json, Map<String, Object> params) {
        int status = (Integer) params.get("STATUS");
        try {
            Gson gson = new Gson();
            CsMoneyHistoryResponse response = gson.fromJson(json, CsMoneyHistoryResponse.class);
            if (status == 0) {
                params.put("MONEY", response.getHistories());
                params.put("START_INDEX", response.getStartIndex());
                if (response.getHasMore() != null)
                    params.put("HAS_MORE", response.getHasMore());
            } else
                params.put("STATUS_MESSAGE", response.getErrorMessage());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return params;
    }
}
