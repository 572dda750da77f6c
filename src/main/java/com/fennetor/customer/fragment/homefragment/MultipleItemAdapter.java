/*
 * Feeds a RecyclerView home screen that mixes fixed sections with a paged list of orders.
 * Positions 0 to 3 always hold the channel grid, the banner, the topic strip and the order header.
 * The orders follow from position 4, and the last position is a footer showing loading text, so
 * the count is always the order count plus five. Callers push section data through the setters,
 * which refresh only that section's position, and grow the order list through appendOrders.
 * getItemViewType maps each position to an ITEM_TYPE ordinal, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder dispatches on the holder's class.
 */
package com.fennetor.customer.fragment.homefragment;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.wrapper.UIHelper;
import com.fennetor.fruit.R;
import com.fennetor.protocol.CsBanner;
import com.fennetor.protocol.CsOrder;
import com.fennetor.protocol.CsSuiyigouOrderItem;
import com.fennetor.widget.CustomBanner;
import com.welrotra.datatype.Banner;
import com.welrotra.datatype.Channel;
import com.welrotra.datatype.Topic;
import com.welrotra.datatype.converter.CommerceDataConverter;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderClickListener;
import unnamed.TopicClickListener;
import unnamed.ChannelPlaceholderClickListener;
import unnamed.ChannelClickListener;
import app.common.DateUtils;
import app.common.PriceFormatter;
import app.common.UserManager;
import com.bumptech.glide.Glide;

public class MultipleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final LayoutInflater inflater;
    /**
     * The four header sections plus the footer; getItemCount, the insert offset in appendOrders
     * and the footer position all depend on this value being 5.
     */
    private int fixedItemCount = 5;  // 固定的item条数
    /**
     * Text shown in the footer row; it is replaced through setLoadingText, which also rebinds the
     * footer.
     */
    private String loadingTextString = "正在获取订单中";
    /**
     * status, hasMore and loading are only stored and returned by their accessors; no binding or
     * counting logic in this adapter reads them, so the paging caller decides what they mean.
     */
    private Integer status = 0;
    /**
     * No setter exists, so the page size stays 10 for the adapter's lifetime.
     */
    private Integer pageSize = 10;
    private Boolean hasMore = true;
    private Boolean loading = false;
    /**
     * 各区item的数据
     */
    private List<Channel> channels;
    private List<Banner> banners;
    private List<Topic> topics;
    /**
     * Null until the first appendOrders; a null list and an empty list both produce zero order
     * rows.
     */
    private List<CsOrder> orders;
    /**
     * One instance is shared by every filled channel slot; the slots differ only by the index tag
     * set in bindChannels.
     */
    private View.OnClickListener itemClickListener = new ChannelClickListener(this);

    // 供外部的点击监听器读取适配器的数据
    public static List getOrders(MultipleItemAdapter adapter) {
        return adapter.orders;
    }

    public static Activity getActivity(MultipleItemAdapter adapter) {
        return adapter.activity;
    }

    public static List getTopics(MultipleItemAdapter adapter) {
        return adapter.topics;
    }

    public static List getChannels(MultipleItemAdapter adapter) {
        return adapter.channels;
    }

    /**
     * The inflater is kept for the topic item views; the row views themselves are inflated from
     * the parent's context in onCreateViewHolder.
     */
    public MultipleItemAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
    }

    public Boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
    }

    public Boolean getLoading() {
        return loading;
    }

    public void setLoading(Boolean load) {
        loading = load;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * 设置各区item数据
     */
    public void setChannels(List<Channel> channels) {
        this.channels = channels;
        notifyItemChanged(0);  // 0位是大分区域的位置
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
        notifyItemChanged(1);  // 1位是广告条区域的位置
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
        notifyItemChanged(2);  // 2位是特别专题区域的位置
    }

    /**
     * The first list passed becomes the backing list itself and is not copied, so later appends
     * and clearOrders act on that same object. orderList must not be null, because its size is
     * read. Example: with 10 orders held and 10 appended, rows are inserted at 4 + 10 = 14 for 10
     * items, and the footer moves from 14 to 24.
     */
    public void appendOrders(List<CsOrder> orderList) {
        // The old size is captured before adding, because it is the list index of the first new
        // order.
        int insertStart = orders == null ? 0 : orders.size();
        if (orders == null) {
            orders = orderList;
        } else {
            orders.addAll(orderList);
        }
        notifyItemRangeInserted(fixedItemCount - 1 + insertStart, orderList.size());  // 4位之后是分页加载的item
    }

    public void setLoadingText(String loadingText) {
        loadingTextString = loadingText;
        // The footer is always the last position, so only the footer row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    public void clearOrders() {
        if (orders != null) {
            orders.clear();
        }
        // The count falls back to 5, leaving the header sections and the footer; a full refresh is
        // used because every order row disappears at once.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view is inflated without a parent, so no layout params come from the XML root; they
        // are set by hand to give every row full width and wrapped height.
        RecyclerView.ViewHolder holder;
        if (viewType == ITEM_TYPE.ITEM_TYPE_CHANNEL.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_fragment_rv_channel, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ChannelHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_BANNER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_fragment_rv_banner, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new BannerHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_TOPIC.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_fragment_rv_topic, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new TopicHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_ORDER_HISTORY_HEADER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_fragment_rv_order_history_header, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new OrderHeaderHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_ORDER_HISTORY.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_fragment_rv_history_order, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new OrderHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_FOOTER.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_fragment_rv_footer, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FooterHolder(view);
        } else {
            // Any view type not matched above falls back to an order row.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_fragment_rv_history_order, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new OrderHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Dispatch goes by holder class rather than position; OrderHeaderHolder has no branch
        // because its layout is shown without data.
        if (viewHolder instanceof ChannelHolder) {
            bindChannels(viewHolder);
        } else if (viewHolder instanceof BannerHolder) {
            bindBanner(viewHolder);
        } else if (viewHolder instanceof TopicHolder) {
            bindTopics(viewHolder);
        } else if (viewHolder instanceof OrderHolder) {
            bindOrder(viewHolder, position);
        } else if (viewHolder instanceof FooterHolder) {
            bindFooter(viewHolder);
        }
    }

    private void bindFooter(RecyclerView.ViewHolder viewHolder) {
        FooterHolder holder = (FooterHolder) viewHolder;
        holder.footerText.setText(loadingTextString);
    }

    /**
     * Position 4 onward maps to order index position minus 4, so position 6 shows orders.get(2).
     * The coordinates come from the first entry of the order's suiyigou item list, cast to
     * CsSuiyigouOrderItem, so each order needs at least one such item. Line one shows the
     * description; line two shows either a distance from the user's current address in kilometers,
     * or a fixed phrase, followed by the end time formatted as time ago.
     */
    private void bindOrder(RecyclerView.ViewHolder viewHolder, int position) {
        if (orders != null) {
            OrderHolder holder = (OrderHolder) viewHolder;
            holder.line1.setText(orders.get(position - 4).getDescription());

            Double lat = ((CsSuiyigouOrderItem) orders.get(position - 4).getSuiyigouOrderItems().get(0))
                    .getPurchaseLatitude();
            Double lng = ((CsSuiyigouOrderItem) orders.get(position - 4).getSuiyigouOrderItems().get(0))
                    .getPurchaseLongitude();
            String date = DateUtils.formatTimeAgo(
                    orders.get(position - 4).getEndTime());
            // Both coordinates must be present; if either one is null, the fixed phrase is used
            // instead of a distance.
            if (lat != null && lng != null) {
                String distanceString = PriceFormatter.formatDistance(
                        UserManager.getCurrentAddress().getLatitude(),
                        UserManager.getCurrentAddress().getLongitude(),
                        lat,
                        lng);
                String unit = UserManager.getSession().getApplication()
                        .getResources().getString(R.string.kilometer);
                holder.line2.setText("距您" + distanceString + unit + "  " + date);
            } else {
                holder.line2.setText("小邻哥就近购买  " + date);
            }
            // A null or empty photo URL shows the default portrait; setting it explicitly keeps a
            // recycled row from showing the previous order's photo.
            if (!TextUtils.isEmpty(orders.get(position - 4).getPhotoUrl())) {
                UserManager.loadFadeImage(orders.get(position - 4).getPhotoUrl(), holder.userPhoto);
            } else {
                holder.userPhoto.setImageResource(R.drawable.icon_default_portrait);
            }

            // The tag stores the order's index in the order list, not the adapter position, so it
            // matches what getOrders returns.
            holder.orderBackground.setTag(position - 4);
            holder.orderBackground.setOnClickListener(new OrderClickListener(this));
        }
    }

    private void bindTopics(RecyclerView.ViewHolder viewHolder) {
        // Topic holders are recycled, so the old item views are removed first; without this, each
        // rebind would add a second copy of every topic.
        clearTopicViews(viewHolder);

        TopicHolder holder = (TopicHolder) viewHolder;
        if (topics != null) {
            for (int i = 0; i < topics.size(); i++) {
                View item = inflater.inflate(R.layout.home_fragment_rv_topic_item, null);
                ImageView topicItem = (ImageView) item.findViewById(R.id.iv_topic);
                new UIHelper(activity)
                        .displayImage_ARGB8888(topicItem, topics.get(i).getImageUrl());
                // Each topic view gets its own listener, and the tag holds that topic's index in
                // the topic list.
                item.setTag(i);
                item.setOnClickListener(new TopicClickListener(this));
                holder.topicContainer.addView(item);
            }
        }
    }

    private void clearTopicViews(RecyclerView.ViewHolder viewHolder) {
        TopicHolder holder = (TopicHolder) viewHolder;
        holder.topicContainer.removeAllViews();
    }

    private void bindBanner(RecyclerView.ViewHolder viewHolder) {
        // Clearing first means a null banner list leaves an empty banner instead of whatever data
        // the recycled holder showed before.
        clearBanner(viewHolder);

        if (banners != null) {
            BannerHolder holder = (BannerHolder) viewHolder;
            List<CsBanner> bannerList = new ArrayList<>();
            for (int i = 0; i < banners.size(); i++) {
                // Each Banner is converted to the CsBanner type that CustomBanner takes, keeping
                // the original order.
                bannerList.add(CommerceDataConverter.convert(banners.get(i)));
            }

            holder.bannerView.reset();
            holder.bannerView.setBannerList(bannerList, activity);
        }
    }

    private void clearBanner(RecyclerView.ViewHolder viewHolder) {
        BannerHolder holder = (BannerHolder) viewHolder;
        holder.bannerView.reset();
        holder.bannerView.setBannerList(new ArrayList<CsBanner>(), activity);
    }

    private void bindChannels(RecyclerView.ViewHolder viewHolder) {
        // All seven slots are first reset to a blank drawable and a placeholder listener, and the
        // real channels then overwrite slots from index 0. Example: with 5 channels, slots 0 to 4
        // get channel images and itemClickListener, while slots 5 and 6 keep the placeholder.
        // Channels beyond the seventh are not shown.
        bindChannelPlaceholders(viewHolder);

        if (channels != null) {
            ChannelHolder holder = (ChannelHolder) viewHolder;
            // Bounded both by the list size and by the seven slots that exist in the layout.
            for (int i = 0; i < channels.size() && i < 7; i++) {
                holder.channelLayouts.get(i).setTag(i);
                holder.channelLayouts.get(i).setOnClickListener(itemClickListener);

                Glide.with(activity)
                        .load(channels.get(i).getImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.channelImages.get(i));
            }
        }
    }

    private void bindChannelPlaceholders(RecyclerView.ViewHolder viewHolder) {
        ChannelHolder holder = (ChannelHolder) viewHolder;
        for (int i = 0; i < holder.channelLayouts.size(); i++) {
            holder.channelLayouts.get(i).setTag(i);
            holder.channelLayouts.get(i).setOnClickListener(new ChannelPlaceholderClickListener(this));

            // The blank drawable also goes through Glide, so it replaces any earlier Glide request
            // still targeting the same ImageView.
            Glide.with(activity)
                    .load(Integer.valueOf(R.drawable.item_white_no_diver))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.channelImages.get(i));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order, so positions 0 to 3 always take priority over the footer test.
        // With no orders the count is 5 and position 4 is the footer; with 3 orders the count is
        // 8, positions 4 to 6 are orders and 7 is the footer.
        return position == 0 ? ITEM_TYPE.ITEM_TYPE_CHANNEL.ordinal() :
                position == 1 ? ITEM_TYPE.ITEM_TYPE_BANNER.ordinal() :
                        position == 2 ? ITEM_TYPE.ITEM_TYPE_TOPIC.ordinal() :
                                position == 3 ? ITEM_TYPE.ITEM_TYPE_ORDER_HISTORY_HEADER.ordinal() :
                                        position == (getItemCount() - 1) ? ITEM_TYPE.ITEM_TYPE_FOOTER.ordinal() :
                                                ITEM_TYPE.ITEM_TYPE_ORDER_HISTORY.ordinal();
    }

    @Override
    public int getItemCount() {
        // Never below 5, so the header sections and the footer always exist even before any data
        // arrives.
        return (orders == null ? 0 : orders.size()) + fixedItemCount;
    }

    public static class ChannelHolder extends RecyclerView.ViewHolder {
        /**
         * The two lists are index-aligned: entry i of each holds the layout and image of the same
         * on-screen slot, and the bind methods index both by channel position.
         */
        List<RelativeLayout> channelLayouts;
        List<ImageView> channelImages;
        RelativeLayout channel1Layout;
        ImageView channel1Image;
        RelativeLayout channel2Layout;
        ImageView channel2Image;
        RelativeLayout channel3Layout;
        ImageView channel3Image;
        RelativeLayout channel4Layout;
        ImageView channel4Image;
        RelativeLayout channel5Layout;
        ImageView channel5Image;
        RelativeLayout channel6Layout;
        ImageView channel6Image;
        RelativeLayout channel7Layout;
        ImageView channel7Image;

        public ChannelHolder(View itemView) {
            super(itemView);

            channelLayouts = new ArrayList<>();
            channelImages = new ArrayList<>();

            channel1Layout = (RelativeLayout) itemView.findViewById(R.id.rl_channel_1);
            channel1Image = (ImageView) itemView.findViewById(R.id.iv_channel_1);
            channel2Layout = (RelativeLayout) itemView.findViewById(R.id.rl_channel_2);
            channel2Image = (ImageView) itemView.findViewById(R.id.iv_channel_2);
            channel3Layout = (RelativeLayout) itemView.findViewById(R.id.rl_channel_3);
            channel3Image = (ImageView) itemView.findViewById(R.id.iv_channel_3);
            channel4Layout = (RelativeLayout) itemView.findViewById(R.id.rl_channel_4);
            channel4Image = (ImageView) itemView.findViewById(R.id.iv_channel_4);
            channel5Layout = (RelativeLayout) itemView.findViewById(R.id.rl_channel_5);
            channel5Image = (ImageView) itemView.findViewById(R.id.iv_channel_5);
            channel6Layout = (RelativeLayout) itemView.findViewById(R.id.rl_channel_6);
            channel6Image = (ImageView) itemView.findViewById(R.id.iv_channel_6);
            channel7Layout = (RelativeLayout) itemView.findViewById(R.id.rl_channel_7);
            channel7Image = (ImageView) itemView.findViewById(R.id.iv_channel_7);

            channelLayouts.clear();
            // The order of these adds decides which on-screen slot each channel index lands in.
            channelLayouts.add(channel1Layout);
            channelLayouts.add(channel2Layout);
            channelLayouts.add(channel3Layout);
            channelLayouts.add(channel4Layout);
            channelLayouts.add(channel5Layout);
            channelLayouts.add(channel6Layout);
            channelLayouts.add(channel7Layout);

            channelImages.clear();
            channelImages.add(channel1Image);
            channelImages.add(channel2Image);
            channelImages.add(channel3Image);
            channelImages.add(channel4Image);
            channelImages.add(channel5Image);
            channelImages.add(channel6Image);
            channelImages.add(channel7Image);
        }
    }

    public static class BannerHolder extends RecyclerView.ViewHolder {
        /**
         * The banner widget whose list bindBanner and clearBanner replace on every bind.
         */
        CustomBanner bannerView;

        public BannerHolder(View itemView) {
            super(itemView);
            bannerView = (CustomBanner) itemView.findViewById(R.id.cb);
        }
    }

    public static class TopicHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the inflated topic item views; it is emptied and refilled on each bind.
         */
        LinearLayout topicContainer;

        public TopicHolder(View itemView) {
            super(itemView);
            topicContainer = (LinearLayout) itemView.findViewById(R.id.ll_topic_bg);
        }
    }

    public static class OrderHeaderHolder extends RecyclerView.ViewHolder {
        public OrderHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    public static class OrderHolder extends RecyclerView.ViewHolder {
        /**
         * The whole-row view that carries the click listener and the order-index tag.
         */
        View orderBackground;
        ImageView userPhoto;
        TextView line1;
        TextView line2;

        public OrderHolder(View itemView) {
            super(itemView);
            orderBackground = itemView.findViewById(R.id.ll_near_by_order_bg);
            userPhoto = (ImageView) itemView.findViewById(R.id.iv_user_photo);
            line1 = (TextView) itemView.findViewById(R.id.tv_line1);
            line2 = (TextView) itemView.findViewById(R.id.tv_line2);
        }
    }

    public static class FooterHolder extends RecyclerView.ViewHolder {
        /**
         * Shows loadingTextString; it is rebound whenever setLoadingText runs.
         */
        TextView footerText;

        public FooterHolder(View itemView) {
            super(itemView);
            footerText = (TextView) itemView.findViewById(R.id.tv_footer);
        }
    }

    /**
     * Ordinals serve as view type ids; getItemViewType and onCreateViewHolder both compare
     * ordinals, so reordering the constants changes the ids but keeps the two methods consistent.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_CHANNEL,  // 大类
        ITEM_TYPE_BANNER,  // 广告条
        ITEM_TYPE_TOPIC,   // 特别专题
        ITEM_TYPE_ORDER_HISTORY_HEADER,  // 附近购
        ITEM_TYPE_ORDER_HISTORY,
        ITEM_TYPE_FOOTER,
    }
}
