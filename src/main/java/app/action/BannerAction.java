/*
 * Requests banners for a user, optionally at a given width and height. Each CsBanner in the reply
 * is turned into a Banner holding its image URLs, link, description and background colour, and the
 * list is stored under BANNERS in the caller's map. A non-zero status records no error message, so
 * callers see only that BANNERS is absent.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsBanner;
import com.fennetor.protocol.CsBannerRequest;
import com.fennetor.protocol.CsBannerResponse;
import com.fennetor.protocol.CsRequest;
import com.welrotra.datatype.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BannerAction extends ProtocolAction {
    public final static CsRequest.ActionType actionType = CsRequest.ActionType.Banner;
    public static BannerAction instance = null;

    public static BannerAction getInstance() {
        if (instance == null) {
            instance = new BannerAction();
        }

        return instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsBannerRequest request = new CsBannerRequest();

        // Width and height are set only when present, but USER_ID is set every time, even when it
        // is null.
        if(params.get("WIDTH") != null) request.setWidth((Integer)params.get("WIDTH"));
        if(params.get("HEIGHT") != null) request.setHeight((Integer)params.get("HEIGHT"));

        request.setUserId((Long)params.get("USER_ID"));

        Gson gson = new Gson();
        String val = gson.toJson(request, CsBannerRequest.class);
        return val;
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return BannerAction.actionType;
    }

    @Override
    public Map<String, Object> parseResponse(String response, Map<String, Object> params) {
        int statusCode = (Integer)params.get("STATUS");
        try{
            Gson gson = new Gson();
            CsBannerResponse res = gson.fromJson(response, CsBannerResponse.class);

            if(statusCode == 0){
                List<CsBanner> banners =  res.getBanners();
                // BANNERS is written only when the reply carries a list. A null list leaves the
                // key unset, and an empty list writes an empty one.
                if(banners != null){
                    // Banners keep the order they arrive in from the reply; nothing in this loop
                    // reorders them.
                    List<Banner> sortedBanners = new ArrayList<Banner>();
                    for (CsBanner csBanner : banners) {
                        Banner sortBanner = new Banner();

                        sortBanner.setImageUrl(csBanner.getImageUrl());
                        sortBanner.setImageUrl2(csBanner.getImageUrl2());
                        sortBanner.setLinkUrl(csBanner.getLinkUrl());
                        sortBanner.setDescription(csBanner.getDescription());
                        sortBanner.setImageUrl2(csBanner.getImageUrl2());
                        sortBanner.setBgColor(csBanner.getBgColor());
                        

                        sortedBanners.add(sortBanner);
                    }  params.put("BANNERS", sortedBanners);
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return params;
    }
}
