/*
 * Pages a ViewPager through a list of prebuilt channel page views, each holding a GridView whose
 * tag carries that page's channels. instantiateItem takes the GridView out of the page, adds it to
 * the pager and gives it a ChannelGridAdapter, whose cells show one channel's icon and name each.
 * Tapping a cell builds a link from the channel's URL and id plus the text and picture path held
 * by the shared SuiYiGouTopView, then hands it to UrlRouter. The top view is read at tap time, so
 * whatever it holds then goes into the link.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.wrapper.UIHelper;
import com.fennetor.widget.SuiYiGouTopView;
import com.welrotra.datatype.Channel;

import app.common.UserManager;
import app.common.UrlRouter;

import java.util.ArrayList;
import java.util.List;

public class ChannelPagerAdapter extends PagerAdapter {

    public String logTag = "SuiYiGouChannelPagerAdapter";
    public List<View> channelViews = new ArrayList<View>();
    public Activity activity = null;
    public SuiYiGouTopView topView;

    public ChannelPagerAdapter(List<View> list, Activity activity,
                               SuiYiGouTopView topView) {
        this.activity = activity;
        this.channelViews = list;
        new UIHelper(activity);
        this.topView = topView;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        Log.d(logTag, "destroyItem:" + position);
        ((ViewPager) container).removeView(this.channelViews.get(position
                % channelViews.size()));
    }

    @Override
    public int getCount() {
        return channelViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.d(logTag, "instantiateItem:" + position);
        // The GridView inside the page, not the page itself, is what gets added to the pager and
        // returned as the page key, and isViewFromObject matches it by identity.
        GridView gridView = (GridView) this.channelViews.get(
                position % channelViews.size()).findViewById(R.id.gv_channel);

        container.addView(gridView);

        // 获取 tag 中缓存的频道
        List<Channel> channels = (List<Channel>) gridView.getTag();

        // A new grid adapter is built on every instantiation from the channel list stored in the
        // grid's tag by whoever built the page.
        gridView.setAdapter(new ChannelGridAdapter(channels));
        return gridView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public class ChannelGridAdapter extends BaseAdapter {
        public List<Channel> channels;
        public LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public ChannelGridAdapter(List<Channel> list) {
            this.channels = list;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final Object getItem(int position) {
            return channels.get(position);
        }

        @Override
        public final int getCount() {
            return channels.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused.
            View view = inflater.inflate(R.layout.default_channel_grid_item,
                    null);
            final Channel channel = channels.get(position);

            ImageView icon = (ImageView) view.findViewById(R.id.channel_icon);

            UserManager.loadPlainImage(channel.getImageUrl(), icon);

            TextView text = (TextView) view.findViewById(R.id.channel_name);
            text.setText(channel.getDisplayTag());

            // Of the three size calls only the last takes effect, leaving the name at 12 dp.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds the channel id as a query parameter: "list" with id 7 becomes
                    // "list?channelId=7", "list?a=1" becomes "list?a=1&channelId=7", and a URL
                    // that already has "?" and channelId= is left as is.
                    String linkUrl = channel.getLinkUrl();
                    if (linkUrl.contains("?")) {
                        if (!linkUrl.contains("channelId=")) {
                            linkUrl += ("&channelId=" + channel.getId());
                        }
                    } else {
                        linkUrl += ("?channelId=" + channel.getId());
                    }

                    // productName is always appended with &, joining the top view text and this
                    // channel's tag with a comma and ending in a colon, all URI-encoded: text
                    // "shoes" and tag "red" give "shoes,red:", text "shoes," gives the same, and
                    // empty text gives "red:".
                    if (!TextUtils.isEmpty(getTopView(ChannelPagerAdapter.this).getContent())) {
                        if (getTopView(ChannelPagerAdapter.this).getContent().substring(getTopView(ChannelPagerAdapter.this).getContent().length() - 1, getTopView(ChannelPagerAdapter.this).getContent().length()).equals(",")) {
                            linkUrl += ("&productName=" + Uri.encode(getTopView(ChannelPagerAdapter.this).getContent() + channel.getDisplayTag() + ":"));
                        } else {
                            linkUrl += ("&productName=" + Uri.encode(getTopView(ChannelPagerAdapter.this).getContent() + "," + channel.getDisplayTag() + ":"));
                        }

                    } else {
                        linkUrl += ("&productName=" + Uri.encode(channel.getDisplayTag() + ":"));
                    }

                    // The local picture path is added only when the top view holds one.
                    if (!TextUtils.isEmpty(getTopView(ChannelPagerAdapter.this).getPicPath())) {
                        linkUrl += ("&androidlocalPicUrl=" + Uri.encode(getTopView(ChannelPagerAdapter.this).getPicPath()));
                    }
                    UrlRouter.routeUrl(activity, linkUrl, "");

                }
            });

            return view;
        }
    }

    /**
     * Static accessor the inner click listener uses to reach the adapter's current topView.
     */
    public static SuiYiGouTopView getTopView(ChannelPagerAdapter channelPagerAdapter) {
        return channelPagerAdapter.topView;
    }


}
