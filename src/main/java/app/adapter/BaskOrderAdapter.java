/*
 * Binds a list of CsBaskOrder posts to list rows, filling in the poster's avatar, name, time,
 * earnings, text, up to six thumbnails, rate and favorite counts, and the share, order and delete
 * actions. Rate and favorite taps change the item and its row at once, send the request through
 * RequestSender, and undo the change in that request's error callback. After each such change
 * broadcastOrder sends the item's new counts, and refreshItem applies counts that arrive from
 * elsewhere. Deleting goes through a confirm dialog (DeleteClickListener, then
 * ConfirmDeleteListener) before deleteOrder removes the item once the server answers. The orders
 * list is the shared state that getView, the click handlers and the response callbacks all index
 * by row position.
 */
package app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.wrapper.UIHelper;
import com.hyphenate.chatlinqu.R;
import com.solreza.core.RequestHandler;
import com.solreza.core.ResponseHandler;
import com.fennetor.customer.activity.ImagePagerActivity;
import com.fennetor.protocol.CsBaskOrder;
import com.fennetor.protocol.CsBaskOrderSearchRequest;
import com.fennetor.protocol.CsFavoriteBaskOrderRequest;
import com.fennetor.widget.RoundCornerImageView;
import com.umeng.analytics.MobclickAgent;

import app.common.UserManager;
import app.common.DateUtils;
import app.common.IntentNavigator;
import app.common.PriceFormatter;
import app.net.request.RequestSender;
import app.share.ShareManager;
import app.share.ShareParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用户晒单列表adapter
 */

public class BaskOrderAdapter extends BaseAdapter implements RequestHandler {
    /**
     * Backing data for getCount, getItem and getView; click handlers and response callbacks index
     * it by the position that was captured when the row was bound.
     */
    public List<CsBaskOrder> orders = new ArrayList<CsBaskOrder>();

    private UIHelper uiHelper;

    private LayoutInflater inflater;

    /**
     * tab 类型
     */
    private int tabType = 0;

    /**
     * Appends and refreshes only for a non-empty list; null or empty input leaves both the list
     * and the view untouched.
     */
    public void addOrders(List<CsBaskOrder> data) {
        if (data != null && data.size() > 0) {
            orders.addAll(data);
            notifyDataSetChanged();
        }
    }

    private Activity activity = null;

    /**
     * Sent with every broadcast and compared with 2 in getView to choose between the delete and
     * order buttons; the TAG_HOT default is always replaced by the constructor argument.
     */
    private Integer tag = CsBaskOrderSearchRequest.TAG_HOT;

    /**
     * The activity is later used for resources, dialogs, starting activities and sending
     * broadcasts, so it must stay valid for as long as the adapter is in use.
     */
    public BaskOrderAdapter(Activity activity, Integer tag) {
        this.activity = activity;
        this.tag = tag;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        uiHelper = new UIHelper(activity);
    }

    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are told apart by position only.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        Log.e("TAG", "getView" + "=" + position);
        ViewHolder holder = null;
        // A fresh row is inflated and its views are looked up once and cached in a ViewHolder
        // stored as the view's tag; a recycled row reuses that holder. Because a recycled row
        // still shows the previous item, every view below must be set on every pass.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.list_item__bask_order, null);
            holder.avatar = (RoundCornerImageView) view.findViewById(R.id.avatar_imageview);
            holder.nameText = (TextView) view.findViewById(R.id.name_textview);
            holder.timeText = (TextView) view.findViewById(R.id.time_textview);
            holder.earningText = (TextView) view.findViewById(R.id.earning_textview);
            holder.orderDescText = (TextView) view.findViewById(R.id.order_detail_textview);
            holder.messageText = (TextView) view.findViewById(R.id.message_textview);
            holder.photo1 = (ImageView) view.findViewById(R.id.photo_imageview_1);
            holder.photo2 = (ImageView) view.findViewById(R.id.photo_imageview_2);
            holder.photo3 = (ImageView) view.findViewById(R.id.photo_imageview_3);
            holder.photo4 = (ImageView) view.findViewById(R.id.photo_imageview_4);
            holder.photo5 = (ImageView) view.findViewById(R.id.photo_imageview_5);
            holder.photo6 = (ImageView) view.findViewById(R.id.photo_imageview_6);
            holder.rateLayout = view.findViewById(R.id.rate_layout);
            holder.rateCountText = (TextView) view.findViewById(R.id.rate_count_textview);
            holder.rateIcon = (ImageView) view.findViewById(R.id.rate_imageview);
            holder.favoriteLayout = view.findViewById(R.id.favorite_layout);
            holder.favoriteCountText = (TextView) view.findViewById(R.id.favorite_count_textview);
            holder.favoriteIcon = (ImageView) view.findViewById(R.id.favorite_imageview);
            holder.orderButton = (TextView) view.findViewById(R.id.submit_order_btn);
            holder.deleteButton = (TextView) view.findViewById(R.id.delete_btn);
            holder.shareLayout = view.findViewById(R.id.share_layout);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CsBaskOrder order = orders.get(position);
        // 是圆形图片，需要预加载默认图片，加载网络图片后，将网络图片代替预加载图片
        holder.avatar.setBackgroundResource(R.drawable.default_user_photo);
        // The else branch sets the default image explicitly, so a recycled row whose new item has
        // no photo URL does not keep the previous poster's picture.
        if (order.getUserPhotoUrl() != null) {
            UserManager.loadDefaultImage(order.getUserPhotoUrl(), holder.avatar);
        } else {
            holder.avatar.setImageDrawable(activity.getResources().getDrawable(R.drawable.default_user_photo));
        }
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> listUrl = new ArrayList<>();
                // Tapping the avatar opens the image pager with one image; a null or empty photo
                // URL falls back to a fixed default image address.
                if (!TextUtils.isEmpty(order.getUserPhotoUrl())) {
                    listUrl.add(order.getUserPhotoUrl());
                } else {
                    listUrl.add("http://images.example/default_icon/default_user_photo.png");
                }
                openImagePager(0, listUrl);

            }
        });

        holder.nameText.setText(order.getUserName());
        holder.timeText.setText(DateUtils.formatDateTime(order.getCreateTime()));
        // Shown only when earnings are non-null and positive; INVISIBLE rather than GONE keeps the
        // view's space, so the row layout does not shift between items.
        if (order.getEarning() != null && order.getEarning() > 0) {
            holder.earningText.setText("已赚" + PriceFormatter.format(order.getEarning()) + "元");
            holder.earningText.setVisibility(View.VISIBLE);
        } else {
            holder.earningText.setVisibility(View.INVISIBLE);
        }
        holder.orderDescText.setText(order.getOrderDesc());
        holder.messageText.setText(order.getMessage());
        bindThumbnails(order, holder);
        // Concatenating with "" turns the count into text; passing the unboxed int straight to
        // setText would resolve to setText(int), which treats the number as a string resource id.
        holder.rateCountText.setText("" + order.getRateCount());
        // The boxed flag is unboxed here, so getHasRated must not return null; the same holds for
        // getHasFavorited below.
        if (order.getHasRated()) {
            holder.rateIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_dig_focused));
        } else {
            holder.rateIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_dig));
        }

        holder.favoriteCountText.setText("" + order.getFavoriteCount());
        if (order.getHasFavorited()) {
            holder.favoriteIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_favor_focused));
        } else {
            holder.favoriteIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_favor));
        }

        // Final copy so the click listeners can capture it; rate and favorite handlers update this
        // holder's views directly instead of rebinding the list.
        final ViewHolder holderRef = holder;
        holder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareOrder(holderRef, order);
            }
        });

        // tag 为 2 时显示删除按钮，隐藏下单按钮
        if (tag.intValue() == 2) {
            holder.orderButton.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.orderButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.GONE);
        }

        // Logs an analytics event, stops if the user is not logged in (requireLogin returning
        // false), and otherwise opens the item's order link in a web view.
        holder.orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity, "discover_baskOrder_goOrder", "一键下单");
                if (!UserManager.requireLogin(activity)) {
                    return;
                }
                // start web order view
                IntentNavigator.startWebView(activity, order.getOrderLink(), "", false);
            }
        });

        // The listener keeps the row position so the confirmed delete targets this item; nothing
        // is sent until the user confirms in the dialog.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));

        holder.rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateOrder(position, holderRef);
            }
        });

        holder.favoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                favoriteOrder(position, holderRef);
            }
        });

        return view;
    }

    /**
     * Requires login, then sends a delete request for the item's id with the current account id.
     * On any response it broadcasts the item's last state, removes it and refreshes, so later
     * items shift down by one position. The error callback does nothing, so a failed delete leaves
     * the list unchanged.
     */
    private void deleteOrder(final int position) {
        MobclickAgent.onEvent(activity, "discover_baskOrder_goOrder", "删除我的晒单");
        if (!UserManager.requireLogin(activity)) {
            return;
        }
        new RequestSender(activity, new ResponseHandler() {
            @Override
            public void preprocResponse(int requestCode, int responseCode, Object result) {
                // Wraps the raw result in a map under "responseObj" and forwards it to
                // setupResponse only while the activity reference is non-null; the rate and
                // favorite handlers repeat this pattern.
                if (activity != null) {
                    HashMap<String, Object> context = new HashMap<String, Object>();
                    context.put("responseObj", result);
                    setupResponse(requestCode, responseCode, context);
                }
            }

            @Override
            public void setupResponse(int requestCode, int responseCode, HashMap context) {
                broadcastOrder(orders.get(position));
                orders.remove(position);
                notifyDataSetChanged();
            }

            @Override
            public void doError(int requestCode, int responseCode, String errorString) {

            }
        }, this).deleteMyBaskOrder(new Integer(UserManager.getSession().getUser().getAccountId()), orders.get(position).getId());
    }

    /**
     * One-way action: an item already rated shows a message and sends nothing. Otherwise the
     * request is sent and the item is marked rated with its count raised by one before any reply
     * comes. If the request fails, doError lowers the count and clears the flag, so a count of 7
     * shows 8 at once and goes back to 7.
     */
    private void rateOrder(final int position, final ViewHolder holder) {
        MobclickAgent.onEvent(activity, "discover_baskOrder_rated");
        if (!UserManager.requireLogin(activity)) {
            return;
        }
        if (orders.get(position).getHasRated()) {
            uiHelper.showMsg("不能再赞了～");
            return;
        }
        new RequestSender(activity, new ResponseHandler() {
            @Override
            public void preprocResponse(int requestCode, int responseCode, Object result) {
                if (activity != null) {
                    HashMap<String, Object> context = new HashMap<String, Object>();
                    context.put("responseObj", result);
                    setupResponse(requestCode, responseCode, context);
                }
            }

            // Left empty because success needs no work: the item and row were already updated when
            // the request was sent.
            @Override
            public void setupResponse(int requestCode, int responseCode, HashMap context) {

            }

            @Override
            public void doError(int requestCode, int responseCode, String errorString) {
                // Reverses the optimistic change made at the end of rateOrder and broadcasts
                // again, so other pages that received the +1 also get the corrected count.
                orders.get(position).setRateCount(orders.get(position).getRateCount() - 1);
                orders.get(position).setHasRated(false);
                holder.rateCountText.setText("" + orders.get(position).getRateCount());
                holder.rateIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_dig));
                broadcastOrder(orders.get(position));
            }
        }, this)
                .rateBaskOrder(new Integer(UserManager.getSession().getUser().getAccountId()),
                        orders.get(position).getId());

        // Runs right after the send call returns, whatever the server later replies.
        orders.get(position).setRateCount(orders.get(position).getRateCount() + 1);
        orders.get(position).setHasRated(true);
        holder.rateCountText.setText("" + orders.get(position).getRateCount());
        holder.rateIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_dig_focused));
        broadcastOrder(orders.get(position));
    }

    /**
     * Toggles the favorite. On the user's own post, adding is refused with a message but removing
     * an existing favorite is still allowed. The account ids are compared by intValue, so neither
     * may be null. The item and row change right after the request is sent, and the handler's
     * doError undoes the change on failure.
     */
    private void favoriteOrder(final int position, final ViewHolder holder) {
        MobclickAgent.onEvent(activity, "discover_baskOrder_collection");
        if (!UserManager.requireLogin(activity)) {
            return;
        }
        if (orders.get(position).getAccountId().intValue() == UserManager.getCurrentUser().getAccountId().intValue()) {
            if (!orders.get(position).getHasFavorited()) {
                uiHelper.showMsg("不能收藏自己的晒单");
                return;
            }
        }

        // doError reads the flag after it was already flipped, so wasAdded true means the failed
        // request was an add: for a count of 3 that became 4, it subtracts 1 and shows the plain
        // icon again.
        ResponseHandler handler = new ResponseHandler() {
            @Override
            public void preprocResponse(int requestCode, int responseCode, Object result) {
                if (activity != null) {
                    HashMap<String, Object> context = new HashMap<String, Object>();
                    context.put("responseObj", result);
                    setupResponse(requestCode, responseCode, context);
                }
            }

            @Override
            public void setupResponse(int requestCode, int responseCode, HashMap context) {
                // Success needs no work; the flag is only read here, because the state was already
                // set when the request was sent.
                orders.get(position).getHasFavorited().booleanValue();
            }

            @Override
            public void doError(int requestCode, int responseCode, String errorString) {
                boolean wasAdded = orders.get(position).getHasFavorited();
                orders.get(position).setFavoriteCount(orders.get(position).getFavoriteCount() + (wasAdded ? -1 : 1));
                orders.get(position).setHasFavorited(!wasAdded);
                holder.favoriteCountText.setText("" + orders.get(position).getFavoriteCount());
                holder.favoriteIcon.setImageDrawable(activity.getResources().getDrawable(wasAdded ? R.drawable.icon_favor : R.drawable.icon_favor_focused));
                broadcastOrder(orders.get(position));
            }
        };

        RequestSender sender = new RequestSender(activity, handler, BaskOrderAdapter.this);
        boolean delta; // 将显示delta数字: +1或-1
        boolean hasFavorited;
        int drawableResId;
        CsFavoriteBaskOrderRequest.Operation operation;
        // The current flag selects the operation and the new display state: a favorited item gets
        // Remove with -1 and the plain icon, otherwise Add with +1 and the focused icon.
        if (orders.get(position).getHasFavorited()) {
            delta = false;
            operation = CsFavoriteBaskOrderRequest.Operation.Remove;
            drawableResId = R.drawable.icon_favor;
            hasFavorited = false;
        } else {
            delta = true;
            operation = CsFavoriteBaskOrderRequest.Operation.Add;
            drawableResId = R.drawable.icon_favor_focused;
            hasFavorited = true;
        }

        sender.favoriteBaskOrder(new Integer(UserManager.getSession().getUser().getAccountId()),
                orders.get(position).getId(),
                operation);

        // Applied right after the send call, so the row shows the new count before the server
        // answers.
        orders.get(position).setFavoriteCount(orders.get(position).getFavoriteCount() + (delta ? 1 : -1));
        orders.get(position).setHasFavorited(hasFavorited);

        holder.favoriteCountText.setText("" + orders.get(position).getFavoriteCount());
        holder.favoriteIcon.setImageDrawable(activity.getResources().getDrawable(drawableResId));
        broadcastOrder(orders.get(position));
    }

    /**
     * Places the item's thumbnails into six slots grouped as 0–2 and 3–5. GONE drops the second
     * group from the layout, and INVISIBLE keeps an empty slot's space. Four photos are laid out
     * as two pairs, in slots 0, 1, 3 and 4. A list longer than six matches no case, so the switch
     * changes no slot's image or visibility.
     */
    private void bindThumbnails(CsBaskOrder baskOrder, ViewHolder holder) {
        ImageView[] photoViews = new ImageView[6];
        photoViews[0] = holder.photo1;
        photoViews[1] = holder.photo2;
        photoViews[2] = holder.photo3;
        photoViews[3] = holder.photo4;
        photoViews[4] = holder.photo5;
        photoViews[5] = holder.photo6;

        if (baskOrder.getThumbPhotoList() != null && baskOrder.getThumbPhotoList().size() > 0) {
            switch (baskOrder.getThumbPhotoList().size()) {
                case 1:
                    uiHelper.displayImage(photoViews[0], baskOrder.getThumbPhotoList().get(0));
                    photoViews[0].setVisibility(View.VISIBLE);
                    photoViews[1].setVisibility(View.INVISIBLE);
                    photoViews[2].setVisibility(View.INVISIBLE);
                    photoViews[3].setVisibility(View.GONE);
                    photoViews[4].setVisibility(View.GONE);
                    photoViews[5].setVisibility(View.GONE);
                    break;
                case 2:
                    uiHelper.displayImage(photoViews[0], baskOrder.getThumbPhotoList().get(0));
                    uiHelper.displayImage(photoViews[1], baskOrder.getThumbPhotoList().get(1));
                    photoViews[0].setVisibility(View.VISIBLE);
                    photoViews[1].setVisibility(View.VISIBLE);
                    photoViews[2].setVisibility(View.INVISIBLE);
                    photoViews[3].setVisibility(View.GONE);
                    photoViews[4].setVisibility(View.GONE);
                    photoViews[5].setVisibility(View.GONE);
                    break;
                case 3:
                    uiHelper.displayImage(photoViews[0], baskOrder.getThumbPhotoList().get(0));
                    uiHelper.displayImage(photoViews[1], baskOrder.getThumbPhotoList().get(1));
                    uiHelper.displayImage(photoViews[2], baskOrder.getThumbPhotoList().get(2));
                    photoViews[0].setVisibility(View.VISIBLE);
                    photoViews[1].setVisibility(View.VISIBLE);
                    photoViews[2].setVisibility(View.VISIBLE);
                    photoViews[3].setVisibility(View.GONE);
                    photoViews[4].setVisibility(View.GONE);
                    photoViews[5].setVisibility(View.GONE);
                    break;
                case 4:
                    uiHelper.displayImage(photoViews[0], baskOrder.getThumbPhotoList().get(0));
                    uiHelper.displayImage(photoViews[1], baskOrder.getThumbPhotoList().get(1));
                    uiHelper.displayImage(photoViews[3], baskOrder.getThumbPhotoList().get(2));
                    uiHelper.displayImage(photoViews[4], baskOrder.getThumbPhotoList().get(3));
                    photoViews[0].setVisibility(View.VISIBLE);
                    photoViews[1].setVisibility(View.VISIBLE);
                    photoViews[2].setVisibility(View.INVISIBLE);
                    photoViews[3].setVisibility(View.VISIBLE);
                    photoViews[4].setVisibility(View.VISIBLE);
                    photoViews[5].setVisibility(View.INVISIBLE);
                    break;
                case 5:
                    uiHelper.displayImage(photoViews[0], baskOrder.getThumbPhotoList().get(0));
                    uiHelper.displayImage(photoViews[1], baskOrder.getThumbPhotoList().get(1));
                    uiHelper.displayImage(photoViews[2], baskOrder.getThumbPhotoList().get(2));
                    uiHelper.displayImage(photoViews[3], baskOrder.getThumbPhotoList().get(3));
                    uiHelper.displayImage(photoViews[4], baskOrder.getThumbPhotoList().get(4));
                    photoViews[0].setVisibility(View.VISIBLE);
                    photoViews[1].setVisibility(View.VISIBLE);
                    photoViews[2].setVisibility(View.VISIBLE);
                    photoViews[3].setVisibility(View.VISIBLE);
                    photoViews[4].setVisibility(View.VISIBLE);
                    photoViews[5].setVisibility(View.INVISIBLE);
                    break;
                case 6:
                    for (int i = 0; i < 6; i++) {
                        uiHelper.displayImage(photoViews[i], baskOrder.getThumbPhotoList().get(i));
                        photoViews[i].setVisibility(View.VISIBLE);
                    }
                    break;
            }

            // Every slot gets a listener, even hidden ones. A tap opens the full photo list, not
            // the thumbnails, at the slot's photo (with four photos, slots 3 and 4 hold the 3rd and 4th).
            for (int i = 0; i < 6; i++) {
                final int position = baskOrder.getThumbPhotoList().size() == 4 && i > 2 ? i - 1 : i;
                photoViews[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast requires getPhotoList to return an ArrayList at run time, or
                        // the tap throws ClassCastException; the index comes from the slot mapping
                        // computed above.
                        openImagePager(position, (ArrayList<String>) baskOrder.getPhotoList());
                    }
                });
            }
        } else {
            // With no thumbnails, all six slots are removed from the layout; their click listeners
            // are left as they were.
            for (int i = 0; i < 6; i++) {
                photoViews[i].setVisibility(View.GONE);
            }
        }

    }

    /**
     * Passes the URL list and the starting index to ImagePagerActivity as the "image_urls" and
     * "image_index" extras, then applies the zoom transition to the launch.
     */
    public void openImagePager(int position, ArrayList<String> imageUrls) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        // image_urls is Serializable
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", position);
        // Build.VERSION.SDK holds the API level as a string, so it is parsed to an int for the
        // check below.
        int sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK).intValue();
        activity.startActivity(intent);
        // overridePendingTransition exists from API level 5, so the zoom animation is applied only
        // on levels above 5.
        if (sdkVersion > 5)
            activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    /**
     * Caches each row's child views so that recycled rows skip the findViewById lookups; it is
     * stored as the row view's tag.
     */
    private class ViewHolder {
        /**
         * 头像
         */
        RoundCornerImageView avatar;

        /**
         * 姓名
         */
        TextView nameText;

        /**
         * 时间
         */
        TextView timeText;

        /**
         * 赚的钱
         */
        TextView earningText;

        /**
         * 需要购买的东西描述
         */
        TextView orderDescText;

        /**
         * 留言
         */
        TextView messageText;

        /**
         * The six thumbnail slots; bindThumbnails collects them into an array, and their order
         * decides which photo each slot shows.
         */
        ImageView photo1, photo2, photo3, photo4, photo5, photo6;

        /**
         * 赞
         */
        View rateLayout;

        /**
         * 赞个数
         */
        TextView rateCountText;

        /**
         * 赞后红心
         */
        ImageView rateIcon;

        /**
         * 收藏
         */
        View favoriteLayout;

        /**
         * 收藏个数
         */
        TextView favoriteCountText;

        /**
         * 收藏后星
         */
        ImageView favoriteIcon;

        TextView orderButton;

        TextView deleteButton;

        View shareLayout;
    }

    /**
     * Applies counts received from outside, the same fields that broadcastOrder sends. It updates
     * only the first item whose id equals baskOrderID, compared by intValue, so a null id throws.
     * It refreshes the list even when no item matches.
     */
    public void refreshItem(Integer baskOrderID, Boolean hasRate, Integer rateCount, Boolean hasFavorite, Integer favoriteCount) {
        Log.e("TAG", "adapter refreshList mtag＝" + tag);
        // 刷新item数量状态
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getId().intValue() == baskOrderID.intValue()) {
                Log.e("TAG", "adapter refreshList找到相同 mtag＝" + tag);
                orders.get(i).setHasRated(hasRate);
                orders.get(i).setRateCount(rateCount);
                orders.get(i).setHasFavorited(hasFavorite);
                orders.get(i).setFavoriteCount(favoriteCount);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only stored and returned; nothing else in this class reads it.
     */
    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public int getTabType() {
        return tabType;
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the view or add new data
     * through addOrders.
     */
    public void clear() {
        if (orders != null) {
            orders.clear();
        }
    }

    /**
     * 广播给其他页面
     *
     * @param order
     */
    private void broadcastOrder(CsBaskOrder order) {
        // The extras match the parameters of refreshItem, plus this adapter's tag, so a receiver
        // can update its own copy of the item and see which list sent the change.
        Intent intent = new Intent();
        intent.setAction("com.fennetor.fruit.receiver.updatebaskorder");
        intent.putExtra("baskOrderID", order.getId());
        intent.putExtra("hasRate", order.getHasRated());
        intent.putExtra("rateCount", order.getRateCount());
        intent.putExtra("hasFavorite", order.getHasFavorited());
        intent.putExtra("favoriteCount", order.getFavoriteCount());
        intent.putExtra("tag", tag);

        activity.sendBroadcast(intent);
    }

    /**
     * Empty, so requests sent with this adapter as their RequestHandler show no loading UI from
     * here; dismissLoading below is empty likewise.
     */
    @Override
    public void showLoading(int requestCode, String message) {

    }

    @Override
    public void dismissLoading(int requestCode) {

    }

    /**
     * 分享晒单
     *
     * @param holder
     * @param order
     */
    private void shareOrder(ViewHolder holder, CsBaskOrder order) {
        // Requires login, then fills ShareParams from the item's share entity. It appends
        // "&sharerAccountId=" plus the current account id to the share-entity URL, which assumes
        // that URL already has a query string. It throws if getShareEntity returns null.
        MobclickAgent.onEvent(activity, "discover_baskOrder_shared");
        if (!UserManager.requireLogin(activity)) {
            return;
        }
        ShareParams mShareParams = new ShareParams();
        mShareParams.setTitle(order.getShareEntity().getWxTitle());
        mShareParams.setDescription(order.getShareEntity().getWxContent());
        mShareParams.setUrl(order.getShareEntity().getWxImageUrl());
        mShareParams.setImageUrl(order.getShareEntity().getWxShareUrl() + "&sharerAccountId=" + UserManager.getCurrentUser().getAccountId());
        ShareManager.getInstance().share(activity, mShareParams, 3, null);
    }

    /**
     * Shows a confirm dialog for one row. The positive button hands this listener to
     * ConfirmDeleteListener, which calls deleteOrder with the stored position. The negative button
     * does nothing beyond closing the dialog.
     */
    private class DeleteClickListener implements View.OnClickListener {
        private final BaskOrderAdapter adapter;
        private final int position;

        private DeleteClickListener(BaskOrderAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            new AlertDialog.Builder(adapter.activity)
                    .setTitle("提示")
                    .setMessage("您确定要删除此晒单吗？")
                    .setPositiveButton("确定", new ConfirmDeleteListener(this))
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Reaches the adapter and position through the DeleteClickListener that created it, so the
     * delete uses the position captured when the row was bound.
     */
    private class ConfirmDeleteListener implements DialogInterface.OnClickListener {
        private final DeleteClickListener deleteClickListener;

        private ConfirmDeleteListener(DeleteClickListener deleteClickListener) {
            this.deleteClickListener = deleteClickListener;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            deleteClickListener.adapter.deleteOrder(deleteClickListener.position);
        }
    }

    /**
     * A flag kept for callers; it defaults to true, and nothing else in this class reads it.
     */
    public boolean getLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    private boolean loadMoreEnabled = true;
}
