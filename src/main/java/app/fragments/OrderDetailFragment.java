/*
 * Shows one order's details. An order response arrives through onSuccess or onOrderLoaded, is
 * converted into the order field, and renderOrder binds the money and address views, then fills
 * itemsContainer. Type 1 orders get one block per merchant, and other types get a single block
 * built by addOrderTypeView. A type 3 order with a record URL can play a voice clip through the
 * mediaPlayer field, which playRecord creates and stopRecord releases on a second tap, on
 * completion, on error and in onDestroyView. setupView must have found the views before any render
 * call.
 */
package app.fragments;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chatlinqu.R;
import com.fennetor.customer.activity.ImagePagerActivity;
import com.fennetor.customer.model.OrderGeneralOperationJsonModel;
import com.fennetor.customer.net.LQRequestAction;
import com.fennetor.protocol.CsGetOrderDetailResponse;
import com.fennetor.widget.item.order.OrderDetailAddressView;
import com.fennetor.widget.item.order.OrderDetailMoneyView;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.Merchant;
import com.welrotra.datatype.commerce.DaisongOrderItem;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.OrderItem;
import com.welrotra.datatype.commerce.Product;
import com.welrotra.datatype.commerce.SuiyigouOrderItem;
import com.welrotra.datatype.converter.CommerceDataConverter;

import app.common.UserManager;
import app.common.FrescoHelper;
import app.common.IntentNavigator;
import app.common.PriceFormatter;
import app.net.request.ResponseData;
import app.permissions.ListPageFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情
 *
 */
public class OrderDetailFragment extends ListPageFragment {

    /**
     * Holds the order from the most recent conversion; the render methods and playRecord read it.
     */
    public Order order;

    public OrderDetailMoneyView moneyView;
    public OrderDetailAddressView addressView;

    public LinearLayout itemsContainer;

    /**
     * Non-null only while a clip is loading or playing; playRecord treats its null state as the
     * play/stop toggle.
     */
    public MediaPlayer mediaPlayer;

    public void onOrderLoaded(CsGetOrderDetailResponse resp)
    {
        // A null response changes nothing. A null conversion result stores null in order and
        // leaves the views as they were.
        if (resp != null) {

            order = CommerceDataConverter.convert(resp.getOrder());

            if (order != null) {
                renderOrder();
            }
        }
    }

    public final void renderOrder()
    {
        WrapperObj<Order> w = new WrapperObj<>();
        w.setData(order);
        moneyView.bindData(w);

        WrapperObj<Order> addressData = new WrapperObj<>();
        addressData.setData(order);
        addressView.bindData(addressData);

        // When the type is null, the money and address views are still bound, but the items
        // container is neither cleared nor refilled.
        Byte type = order.getType();
        if (type != null) {
            // Clearing first means a reload replaces the item blocks instead of adding a second
            // copy.
            itemsContainer.removeAllViews();
            // 1：商家订单
            if (type == 1) {
                renderMerchantGroups();
            } else {
                addOrderTypeView(type);
            }
        }
    }

    @Override
    public void onSuccess(int actionCode, ResponseData responseData, Object data) {
        super.onSuccess(actionCode, responseData, data);
        if (actionCode == LQRequestAction.GET_ORDER_DETAIL.getCode()) {
            // The cast relies on the order-detail action always carrying a
            // CsGetOrderDetailResponse.
            CsGetOrderDetailResponse resp = (CsGetOrderDetailResponse) responseData.getTypedData();
            order = CommerceDataConverter.convert(resp.getOrder());

            if (order != null) {

                renderOrder();
            }
        }
    }

    @Override
    public void doError(int actionCode, int code, String message) {
        super.doError(actionCode, code, message);
        // Hides the progress indicator once the base class has handled the error.
        hideProgress();
    }

    @Override
    public OrderGeneralOperationJsonModel createModel() {
        return new OrderGeneralOperationJsonModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        getActivity().getIntent().getLongExtra("ORDER_ID", 0L);
        // The method returns the inherited rootView field, not the value init returns.
        init(R.layout.page_order_detail, container);

        return rootView;
    }

    @Override
    public void setupView(View rootView) {
        super.setupView(rootView);

        moneyView = (OrderDetailMoneyView) rootView.findViewById(R.id.order_money_view);
        addressView = (OrderDetailAddressView) rootView.findViewById(R.id.order_address_view);

        itemsContainer = (LinearLayout) rootView.findViewById(R.id.order_items_container);
    }

    public final void addOrderTypeView(byte orderType)
    {
        View v = getActivity().getLayoutInflater().inflate(R.layout.order_type_item, null);

        TextView titleView = (TextView) v.findViewById(R.id.order_tag);
        TextView noteView = (TextView) v.findViewById(R.id.order_note);
        LinearLayout photoLayout = (LinearLayout) v.findViewById(R.id.photo_layout);

        // This fixed tag is used whenever the order's own tag is empty.
        String tag = "帮您跑腿";
        if (!TextUtils.isEmpty(order.getTag())) {
            tag = order.getTag();
        }
        titleView.setText(tag);

        // If no branch below fills the note, the note view is hidden.
        String note = "";

        // 3：随意购，2：代送
        if (orderType == 3) {

            LinearLayout subtypeLayout = (LinearLayout) v.findViewById(R.id.subtype_layout);
            subtypeLayout.setVisibility(View.VISIBLE);

            TextView locationView = (TextView) v.findViewById(R.id.order_name);

            final LinearLayout recordLayout = (LinearLayout) v.findViewById(R.id.order_record_layout);

            subtypeLayout.setVisibility(View.VISIBLE);
            TextView timeView = (TextView) v.findViewById(R.id.order_time);

            final ImageView recordBtn = (ImageView) v.findViewById(R.id.img_action);

            List<SuiyigouOrderItem> sItems = order.getSuiyigouOrderItems();
            // Only the first item is shown; any further items are ignored.
            if (sItems != null && sItems.size() != 0) {
                SuiyigouOrderItem item = sItems.get(0);
                if (!TextUtils.isEmpty(item.getProductName())) {
                    note = item.getProductName();
                }

                String adds = item.getPurchaseAddress();
                // An empty purchase address shows a fixed fallback sentence after the prefix
                // instead of a blank.
                locationView.setText("购买地：" + (TextUtils.isEmpty(adds) ? "您没有指定购买地址" : adds));

                final List<String> photoUrls = item.getPhotoUrls();
                if (photoUrls != null && photoUrls.size() != 0) {
                    photoLayout.setVisibility(View.VISIBLE);
                    photoLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the photo row opens the viewer at the first photo, with the
                            // whole list.
                            openImageViewer(0, (ArrayList<String>) photoUrls);
                        }
                    });
                } else {
                    photoLayout.setVisibility(View.GONE);
                }
            }

            // The recording row appears only when there is a record URL; the length shows as
            // seconds plus a double quote, so 12 becomes 12".
            if (!TextUtils.isEmpty(order.getRecordUrl())) {

                recordLayout.setVisibility(View.VISIBLE);
                recordBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        playRecord(recordBtn);
                    }
                });

                timeView.setText(order.getRecordSeconds() + "\"");

            } else {
                recordLayout.setVisibility(View.GONE);
            }

        } else if (orderType == 2) {

            List<DaisongOrderItem> items = order.getDaisongOrderItems();

            if (items != null && items.size() != 0) {

                DaisongOrderItem item = items.get(0);
                if (!TextUtils.isEmpty(item.getProductName())) {
                    // The note is prefixed as an item to deliver and stays empty when the product
                    // name is empty.
                    note = "代送物品：" + item.getProductName();
                }

                final List<String> photoUrls = item.getPhotoUrls();
                if (photoUrls != null && photoUrls.size() != 0) {
                    photoLayout.setVisibility(View.VISIBLE);
                    photoLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImageViewer(0, (ArrayList<String>) photoUrls);
                        }
                    });
                } else {
                    photoLayout.setVisibility(View.GONE);
                }
            }

        } else {
            // For any type other than 2 or 3, only a negative order type uses the order comment as
            // the note; type 4, for example, leaves the note empty.
            if (order.getType() < 0) {

                if (!UserManager.isBlank(order.getComment())) {
                    note = order.getComment();
                }
            }
        }

        if (!TextUtils.isEmpty(note)) {
            noteView.setVisibility(View.VISIBLE);
            noteView.setText(note);
        } else {
            noteView.setVisibility(View.GONE);
        }

        itemsContainer.addView(v);
    }

    public final void renderMerchantGroups()
    {
        // Groups items by merchant id while keeping the merchants in first-seen order: items
        // A(m1), B(m2), C(m1) give merchants [m1, m2] and the map m1:[A, C], m2:[B]. A Merchant is
        // built for every item, but only the first one per id is kept.
        Map<Long, List<OrderItem>> allItemsMap = new HashMap<>();
        List<Merchant> merchants = new ArrayList<>();
        List<OrderItem> allItems = order.getOrderItems();
        if (allItems != null && allItems.size() > 0) {
            for (OrderItem orderItem : allItems) {
                Product product = orderItem.getProduct();

                Merchant merchant = new Merchant();
                merchant.setId(product.getMerchantId());
                merchant.setName(product.getMerchantName());
                merchant.setSmallPhotoUrl(product.getMerchantPhotoUrl());

                List<OrderItem> merchantItems = allItemsMap.get(merchant.getId());
                if (merchantItems == null) {
                    merchantItems = new ArrayList<>();
                    merchantItems.add(orderItem);
                    allItemsMap.put(product.getMerchantId(), merchantItems);

                    merchants.add(merchant);
                } else {
                    merchantItems.add(orderItem);
                }
            }
        }

        for (int i = 0; i < merchants.size(); ++i) {
            final Merchant merchant = merchants.get(i);
            View v = getActivity().getLayoutInflater().inflate(R.layout.order_merchant_item, null);
            TextView nameView = (TextView) v.findViewById(R.id.merchant_name);
            View top = v.findViewById(R.id.merchant_top);
            top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a merchant's header opens that merchant's products by id and name.
                    IntentNavigator.startProduct(getActivity(), merchant.getId(), merchant.getName());
                }
            });
            nameView.setText(merchant.getName());

            SimpleDraweeView photoView = (SimpleDraweeView) v.findViewById(R.id.merchant_photo);
            String photoUrl = merchant.getSmallPhotoUrl();
            FrescoHelper.loadImage(photoUrl, photoView);

            LinearLayout productsContainer = (LinearLayout) v.findViewById(R.id.merchant_items_layout);

            List<OrderItem> merchantItems = allItemsMap.get(merchant.getId());
            if (merchantItems != null && merchantItems.size() > 0)
            {
                for (OrderItem item : merchantItems) {
                    View oItemView = getActivity().getLayoutInflater().inflate(R.layout.order_merchant_subitem, null);
                    TextView name = (TextView) oItemView.findViewById(R.id.product_name);
                    TextView count = (TextView) oItemView.findViewById(R.id.product_count);
                    TextView price = (TextView) oItemView.findViewById(R.id.product_price);

                    Product product = item.getProduct();
                    // Copies the line's unit price onto the product object itself, so the product
                    // now carries the price charged in this order.
                    product.setUnitPrice(item.getUnitPrice());

                    name.setText(product.getName());
                    count.setText(item.getCount() + "x");
                    price.setText(String.format(getContext().getString(R.string.format_product_price), PriceFormatter.formatPrice(item.getUnitPrice().doubleValue())));

                    // Only status 1 shows the extra tag on an item row; a null status or any other
                    // value leaves it hidden.
                    if (item.getStatus() != null && item.getStatus() == 1) {
                        View tView = oItemView.findViewById(R.id.stuff_tag);
                        tView.setVisibility(View.VISIBLE);
                    }
                    productsContainer.addView(oItemView);
                }
            }

            itemsContainer.addView(v);
        }
    }

    public void openImageViewer(int index, ArrayList<String> urls) {
        Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", index);
        // The SDK level is parsed from the string field. Above 5, the transition is overridden
        // right after startActivity, which is when overridePendingTransition takes effect.
        int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        getActivity().startActivity(intent);
        if (sdkVersion > 5) {
            //执行特定的进入和退出动画
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_null);
        }
    }


    /**
     * Stops and releases the player, then nulls the field, so the next playRecord call starts a
     * new player; calling it with no player does nothing.
     */
    public final void stopRecord()
    {
        try {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException e) {
                    // stop() is not allowed before preparation completes; release() below still frees the player.
                }
                mediaPlayer.release();

                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases any playing clip before the views go away, so no completion callback touches
        // this page afterwards.
        stopRecord();
        super.onDestroyView();
    }

    public final void playRecord(final ImageView imageView)
    {
        try {
            Log.e("TAG","play_url = " + order.getRecordUrl());

            // A tap while a player exists acts as stop: it releases the player, restores the
            // static icon and returns.
            if (mediaPlayer != null) {
                stopRecord();
                imageView.setBackgroundResource(R.drawable.voice_to_icon);
                return;
            }

            imageView.setBackgroundResource(R.drawable.anim_play_main_frame);
            final AnimationDrawable animation = (AnimationDrawable) imageView.getBackground();

            // Starting the frame animation is posted to the view's queue rather than done inline;
            // stop then start begins it from the first frame.
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    if (!animation.isRunning()) {
                        animation.stop();
                        animation.start();
                    }
                }
            });

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(order.getRecordUrl());
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    Log.e("TAG", "process = " + percent);

                }
            });//网络流媒体的缓冲监听

            //注册一个监听器
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                // Playback starts only here, after prepareAsync finishes loading the stream.
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.e("TAG","onPrepared  ");
                    // 准备完成后回调
                    mp.start();//开始播放

                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // On completion the player is released and the field cleared, so the next tap
                    // plays the clip again instead of acting as stop.
                    OrderDetailFragment.this.stopRecord();
                    imageView.setBackgroundResource(R.drawable.voice_to_icon);
                    animation.stop();

                }
            });
            // prepareAsync() loads the stream at the record URL without blocking the calling thread.
            // Errors here, or from setDataSource, release the player and restore the static icon.
            mediaPlayer.prepareAsync();//把文件装载流与解码器绑定

        } catch (Exception e) {
            e.printStackTrace();
            stopRecord();
            imageView.setBackgroundResource(R.drawable.voice_to_icon);
        }
    }
}
