/*
 * Requests the home screen content and converts it into client types: topics, channels with their
 * banners, and a second set of channels, each stored as a list in the caller's parameter map.
 * buildRequest sends USER_ID only when one is known, and parseResponse reads the call's STATUS
 * from the same map. Copying is done field by field here rather than through a converter class.
 * Parse errors are printed and the map is returned as filled so far.
 */
package app.action;

import com.google.gson.Gson;
import com.fennetor.protocol.CsBanner;
import com.fennetor.protocol.CsChannel;
import com.fennetor.protocol.CsRequest;
import com.fennetor.protocol.CsTopic;
import com.fennetor.protocol.CsTopicRequest;
import com.fennetor.protocol.CsTopicResponse;
import com.welrotra.datatype.Banner;
import com.welrotra.datatype.Channel;
import com.welrotra.datatype.Topic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopicAction extends ProtocolAction {
    public static final CsRequest.ActionType actionType = CsRequest.ActionType.Topic;
    /**
     * Created by the first getInstance call and reused for every later one.
     */
    public static TopicAction instance = null;

    public static TopicAction getInstance() {
        if (null == TopicAction.instance) {
            TopicAction.instance = new TopicAction();
        }
        return TopicAction.instance;
    }

    @Override
    public String buildRequest(Map<String, Object> params) {
        CsTopicRequest request = new CsTopicRequest();
        // USER_ID is optional, so the request can be built without a user, in which case no user
        // id is set.
        if (params.get("USER_ID") != null) {
            request.setUserId((Long) params.get("USER_ID"));
        }
        Gson gson = new Gson();
        return gson.toJson(request, CsTopicRequest.class);
    }

    @Override
    public CsRequest.ActionType getActionType() {
        return TopicAction.actionType;
    }

    @Override
    public Map<String, Object> parseResponse(String json,
                                             Map<String, Object> params) {
        // STATUS must be present because it is unboxed outside the try.
        int status = (Integer) params.get("STATUS");
        try {
            Gson gson = new Gson();
            CsTopicResponse respons = gson.fromJson(json,
                    CsTopicResponse.class);
            // Any non-zero status returns the map without additions, not even a STATUS_MESSAGE.
            if (status == 0) {
                List<CsTopic> topics = respons.getTopics();
                // Each list key is written only when the server sent that list, and an empty list
                // is still stored as an empty list.
                if (null != topics) {
                    List<Topic> topicList = new ArrayList<Topic>();
                    for (CsTopic cTopic : topics) {
                        Topic topic = new Topic();
                        topic.setImageUrl(cTopic.getImageUrl());
                        topic.setImageUrl2(cTopic.getImageUrl2());
                        topic.setLinkUrl(cTopic.getLinkUrl());
                        topic.setTitle(cTopic.getTitle());
                        topic.setSubTitle(cTopic.getSubTitle());
                        topic.setColor(cTopic.getColor());
                        topic.setImageUrl2(cTopic.getImageUrl2());
                        topic.setShowType(cTopic.getShowType());
                        topicList.add(topic);
                    }
                    params.put("TOPICS", topicList);
                }
                List<CsChannel> cChannels = respons.getChannels();
                if (null != cChannels) {
                    List<Channel> channelList = new ArrayList<Channel>();
                    for (CsChannel cChannel : cChannels) {
                        Channel channel = new Channel();
                        channel.setImageUrl(cChannel.getImageUrl());
                        channel.setTag(cChannel.getTag());
                        channel.setDisplayTag(cChannel.getDisplayTag());
                        channel.setPriority(cChannel.getPriority());
                        channel.setLinkUrl(cChannel.getLinkUrl());
                        channel.setType(cChannel.getType());
                        channel.setSubTags(cChannel.getSubTags());
                        // Each channel's banners become Banner objects in server order; for
                        // example, a channel with two banners ends up with a two-element list. A
                        // channel with no banner list keeps its banners unset.
                        List<CsBanner> cBanners = cChannel.getBanners();
                        if (null != cBanners) {
                            List<Banner> channelBannerList = new ArrayList<Banner>();
                            for (CsBanner cBanner : cBanners) {
                                Banner banner = new Banner();
                                banner.setImageUrl(cBanner.getImageUrl());
                                banner.setLinkUrl(cBanner.getLinkUrl());
                                banner.setDescription(cBanner.getDescription());
                                channelBannerList.add(banner);
                            }
                            channel.setBanners(channelBannerList);
                        }
                        channelList.add(channel);
                    }
                    params.put("CHANNELS", channelList);
                }
                List<CsChannel> cPaoTuiChannels = respons.getPaotuiChannels();
                if (null != cPaoTuiChannels) {
                    List<Channel> paotuiChannelList = new ArrayList<Channel>();
                    // These channels are copied with the same fields as above except banners,
                    // which are not read for this list.
                    for (CsChannel cChannel : cPaoTuiChannels) {
                        Channel channel = new Channel();
                        channel.setImageUrl(cChannel.getImageUrl());
                        channel.setTag(cChannel.getTag());
                        channel.setDisplayTag(cChannel.getDisplayTag());
                        channel.setPriority(cChannel.getPriority());
                        channel.setLinkUrl(cChannel.getLinkUrl());
                        channel.setType(cChannel.getType());
                        channel.setSubTags(cChannel.getSubTags());
                        paotuiChannelList.add(channel);
                    }
                    params.put("PAOTUI_CHANNELS", paotuiChannelList);
                }
                String outOfServiceLink = respons.getOutOfServiceLink();
                // The out-of-service link is stored only when present, whereas the new user gifts
                // URL in the next step is stored even when null.
                if (outOfServiceLink != null)
                    params.put("PARA_OUT_OF_SERVICE_LINK", outOfServiceLink);
                params.put("PARA_NEW_USER_GIFTS_URL", respons.getNewUserGiftsUrl());
                // The full response is kept under PARA_RESPONSE so callers can reach fields not
                // copied above.
                params.put("PARA_RESPONSE", respons);
            }
        } catch (Exception ex) {
            // After an exception, the map keeps the lists stored before it; for example, a failure
            // inside the channel loop leaves TOPICS set but no CHANNELS.
            ex.printStackTrace();
        }
        return params;
    }

}
