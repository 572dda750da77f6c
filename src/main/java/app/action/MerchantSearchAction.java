/*
 * Builds a merchant search request from a parameter map whose byte codes choose both the sort
 * order and the search mode. The reply's merchants are then turned into converted objects plus
 * paging data. SEARCH_TYPE decides whether a tag, name, URL or parent id is sent, and the
 * remaining fields are copied every time. On success the map gains MERCHANTS, START_INDEX and,
 * when the reply has it, HAS_MORE. On failure it gains a message with the error code appended.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsMerchant;
import com.fennetor.protocol.CsMerchantSearchRequest;
import com.fennetor.protocol.CsMerchantSearchResponse;
import com.fennetor.protocol.CsRequest;
import com.welrotra.datatype.converter.UserDataConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MerchantSearchAction extends ProtocolAction {
    public final static CsRequest.ActionType actionType = CsRequest.ActionType.MerchantSearch;
    public static MerchantSearchAction instance = null;

    public static MerchantSearchAction getInstance() {
        if (instance == null) {
            instance = new MerchantSearchAction();
        }

        return instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsMerchantSearchRequest request = new CsMerchantSearchRequest();
        Long userId =(Long) params.get("USER_ID");
        Long communityId =(Long) params.get("COMMUNITY_ID");

        Integer startIndex =(Integer) params.get("START_INDEX");
        Integer pageSize =(Integer) params.get("PAGE_SIZE");
        // SEARCH_TYPE and SORT_TYPE are unboxed into primitive bytes, so both keys must hold Byte
        // values. A missing key throws NullPointerException before any request is built.
        byte searchType =(Byte) params.get("SEARCH_TYPE");
        byte sortType =(Byte) params.get("SORT_TYPE");
        Double latitude =(Double) params.get("LATITUDE");
        Double longitude =(Double) params.get("LONGITUDE");
        String county =(String) params.get("COUNTY");
        String tag =(String) params.get("TAG");
        String name =(String) params.get("NAME");
        String url =(String) params.get("URL");


        // Sort codes map as 1 to credit, 2 to distance and 3 to default. Any other value leaves
        // the sort type unset.
        if(sortType == 2){
            request.setSortType(CsMerchantSearchRequest.SortType.ByDistance);
        }else if(sortType == 1){
            request.setSortType(CsMerchantSearchRequest.SortType.ByCredit);
        }else if (sortType == 3){
            request.setSortType(CsMerchantSearchRequest.SortType.ByDefault);
        }

        // Search codes map as 1 by tag, 2 by name with an optional non-empty tag, 3 by URL, 4
        // recommended with no extra field, and 5 by PARENT_ID, which is read only in that branch.
        // For example, SEARCH_TYPE 2 with TAG "" sends only the name.
        if(searchType == 1){
            request.setTag(tag);
            request.setSearchType(CsMerchantSearchRequest.SearchType.ByTag);
        }else if(searchType == 2){
            if(tag != null && !tag.equals("")) request.setTag(tag);
            request.setName(name);
            request.setSearchType(CsMerchantSearchRequest.SearchType.ByName);
        }else if(searchType == 3){
            request.setUrl(url);
            request.setSearchType(CsMerchantSearchRequest.SearchType.ByUrl);
        }else if(searchType == 4){
            request.setSearchType(CsMerchantSearchRequest.SearchType.ByRecommend);
        }else if(searchType == 5){
            request.setSearchType(CsMerchantSearchRequest.SearchType.ByParentId);
            Long parentId = (Long)params.get("PARENT_ID");
            request.setParentId(parentId);
        }

        // SUB_TAG, the coordinates, county, user, community and paging values are copied for every
        // search type, and null values are passed through unchanged.
        Object tmp = params.get("SUB_TAG");
        String tmpStr = tmp == null ? null : (String)tmp;
        request.setSubTag(tmpStr);
        request.setLongitude(longitude == null ? null : longitude);
        request.setLatitude(latitude == null ? null: latitude);
        request.setCounty(county == null ? null: county);
        request.setUserId(userId);
        request.setCommunityId(communityId);
        request.setStartIndex(startIndex);
        request.setPageSize(pageSize);


        Gson gson = new Gson();
        String val = gson.toJson(request, CsMerchantSearchRequest.class);
        return val;
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return MerchantSearchAction.actionType;
    }


    @Override
    public Map<String, Object> parseResponse(String response, Map<String, Object> params) {
        // The raw reply is printed to standard output before it is parsed.
        System.out.println(response);
        int statusCode = (Integer)params.get("STATUS");
        try{
            Gson gson = new Gson();
            CsMerchantSearchResponse res = gson.fromJson(response, CsMerchantSearchResponse.class);

            if(statusCode == 0){
                List<CsMerchant> list = res.getMerchants();
                List<Object> merchants = new ArrayList<Object>();
                if(list != null){
                    for (CsMerchant userMerchant : list) {
                        Object merchant = UserDataConverter.convert(userMerchant);
                        merchants.add(merchant);
                    }

                    params.put("MERCHANTS", merchants);
                }
                // HAS_MORE is written only when it is not null. START_INDEX is always written and
                // replaces the value the caller supplied with the one from the reply.
                if(res.getHasMore() != null) {
                    params.put("HAS_MORE", res.getHasMore());
                }

                params.put("START_INDEX", res.getStartIndex());


            }else {
                int errorCode = res.getErrorCode();
                String errorMessage = res.getErrorMessage();
                // The error text is the message followed by the code in brackets, for example
                // "failed[3]".
                params.put("STATUS_MESSAGE", errorMessage + "[" + errorCode + "]");
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return params;
    }
}
