/*
 * Shows a delivery person's profile: a header with photo, star rating, order count and speed sits
 * above a paged list of order comments, with buttons for chat, favorite and block. onCreate reads
 * the DeliverUser and an optional Order from the intent and builds the views. It then starts the
 * first comment page and a background fetch of the current favorite and block flags. Each
 * AsyncTask subclass calls an ActionRegistry action off the UI thread, then updates the shared
 * deliverUser flags and button labels in onPostExecute. The scroll listener chains later page
 * loads, starting one only after the previous load task has finished.
 */
package com.fennetor.activity.discard;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.hyphenate.chatlinqu.R;
import com.fennetor.activity.BaseActionBarActivity;
import com.fennetor.protocol.CsManageFavoriteDeliverRequest;
import com.welrotra.datatype.DeliverUser;
import com.welrotra.datatype.commerce.Order;

import app.action.ActionRegistry;
import app.common.OrderNavigator;
import app.common.PrefsUtils;
import app.common.UserManager;
import app.list.adapter.OrderAdapter;
import app.stats.EventLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliverInfoActivity extends BaseActionBarActivity {

    /**
     * Shared state read by every task and flipped by the favorite and block results; onCreate
     * dereferences it without a check, so the intent must carry it.
     */
    public DeliverUser deliverUser;
    public View footerView;
    public View headerView;
    public ListView listView;
    /**
     * May be null when the screen is not opened from an order; openChat and GetDeliverIsFavTask
     * check for that.
     */
    public Order order;
    public OrderAdapter adapter;
    /**
     * Holds the latest page load; the scroll listener reads its status to avoid overlapping loads,
     * so onCreate assigns it before any scrolling can happen.
     */
    public GetCommentListTask commentListTask;
    public TextView emptyView;
    public TextView chatButton;
    public TextView favoriteButton;
    public TextView blackListButton;


    /**
     * In-app chat is used only when an order exists and the order's own deliver user has a chat
     * id, and the order's daojia flag picks which chat to start. Otherwise a tel: URI built from
     * the login name is handed to callPhone.
     */
    public final void openChat() {
        EventLogger.logEventWithLabel(this, "deliveruser_btn", "聊天");
        if (order != null && order.getDeliverUser().getHxUserId() != null) {
            if (order.getIsDaojia()) {
                OrderNavigator.getInstance().startDaojiaChat(this, order.getId(), order.getDeliverUser());
            } else {
                OrderNavigator.getInstance().startChat(this, order.getId(), order.getDeliverUser());
            }
        } else {
            callPhone("tel:" + deliverUser.getLoginName());
        }
    }

    /**
     * Favorite and block exclude each other, so this refuses while the user is blocked. The button
     * stays disabled until AddToFavoriteTask re-enables it on either result, which keeps repeated
     * taps from starting overlapping requests.
     */
    public final void toggleFavorite() {
        if (deliverUser == null) {
            return;
        }
        if (deliverUser.getIsBlackList() != null && deliverUser.getIsBlackList().booleanValue()) {
            uiHelper.showMsg("请先取消屏蔽");
            return;
        }
        EventLogger.logEventWithLabel(this, "deliveruser_btn", "收藏");
        favoriteButton.setEnabled(false);
        AddToFavoriteTask addToFavoriteTask = new AddToFavoriteTask();
        addToFavoriteTask.execute();
    }

    /**
     * Mirrors toggleFavorite, refusing while the user is a favorite, but it neither logs an event
     * nor disables the button.
     */
    public final void toggleBlackList() {
        if (deliverUser == null) {
            return;
        }
        if (deliverUser.getIsFavorite() != null && deliverUser.getIsFavorite().booleanValue()) {
            uiHelper.showMsg("请先取消收藏");
            return;
        }
        new AddToBlackListTask().execute();
    }

    /**
     * Runs on every onResume, which comes after onCreate, so deliverUser is already set.
     */
    public final void loginChatUser() {
        PrefsUtils.getIntPreference(deliverUser.getHxUserId());
    }

    @Override
    public void onCreate(Bundle bundle) {
        final View titleView;
        super.onCreate(bundle);
        init(R.layout.activity_deliver_info);
        // Expected non-null; the title text below reads its name directly.
        deliverUser = (DeliverUser) getIntent().getSerializableExtra("DELIVER_USER");
        order = (Order) getIntent().getSerializableExtra("ORDER");
        titleView = getLayoutInflater().inflate(R.layout.activity_title, null);
        TextView textView = (TextView) titleView.findViewById(R.id.tv_title);
        textView.setText("配送员:" + deliverUser.getName());
        titleView.findViewById(R.id.ibBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        // The right-hand title item serves as the block toggle, and its label is later set from
        // the block flag.
        blackListButton = (TextView) titleView.findViewById(R.id.tv_right);
        blackListButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                toggleBlackList();

            }
        });
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(titleView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        listView = ((ListView) findViewById(R.id.lvComment));
        emptyView = ((TextView) findViewById(R.id.tvEmpty));
        adapter = new OrderAdapter(this);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headerView = layoutInflater.inflate(R.layout.deliver_info_header, null);
        ImageView profilePhotoView = (ImageView) headerView.findViewById(R.id.ivPhoto);
        if (deliverUser.getSmallPhotoUrl() != null) {
            UserManager.loadFadeImage(deliverUser.getSmallPhotoUrl(), profilePhotoView);
        }
        LinearLayout qualityLayout = (LinearLayout) headerView.findViewById(R.id.llQuality);
        // Resets all five stars first, so the layout must have at least five children.
        for (int i = 0; i < 5; i++) {
            qualityLayout.getChildAt(i).setBackgroundResource(R.drawable.star_normal);
        }
        if (deliverUser.getQuality() != null) {
            // Rounds to whole stars, so a quality of 3.5 becomes 4 and children 0 to 3 are marked
            // selected; the value is expected to be no more than 5, since each step indexes a
            // child.
            int quality = (int) Math.round(deliverUser.getQuality());
            for (int j = 0; j < quality; j++) {
                qualityLayout.getChildAt(j).setBackgroundResource(R.drawable.star_selected);
            }
        }
        TextView orderNumberView = (TextView) headerView.findViewById(R.id.tvSale);
        TextView estimateTimeView = (TextView) headerView.findViewById(R.id.tvTimeEstimateLable);
        // A missing order count shows as "0次".
        orderNumberView.setText(String.valueOf((deliverUser.getOrderNumber() == null ? 0 : deliverUser.getOrderNumber())) + "次");
        estimateTimeView.setText(deliverUser.getDeliverSpeed() + "分钟");
        chatButton = (TextView) headerView.findViewById(R.id.tv_chat);
        chatButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                openChat();
            }
        });
        favoriteButton = (TextView) headerView.findViewById(R.id.tv_btn_right);
        favoriteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                toggleFavorite();

            }
        });
        // Added as non-selectable, and added together with the footer before setAdapter is called
        // below.
        listView.addHeaderView(headerView, null, false);
        footerView = layoutInflater.inflate(R.layout.list_loading, null);
        // Loads the next page once the list comes to rest on its last row
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Latest values from onScroll, which onScrollStateChanged reads once scrolling stops.
            private int visibleCount;
            private int lastVisibleIndex;

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // One past the last visible position, counting the header row.
                lastVisibleIndex = firstVisibleItem + visibleItemCount;
                visibleCount = visibleItemCount;
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // With the header at position 0 and ten comments at 1 to 10, seeing the last
                    // comment gives lastVisibleIndex 11, and 11 - 1 equals the count of 10. The
                    // loading footer is removed after the first result, so it does not shift this
                    // check.
                    if (lastVisibleIndex - 1 == adapter.getCount()) {
                        // isVisible carries the server's HAS_MORE flag, and the FINISHED check
                        // keeps a second page request from starting while one is still running.
                        if (adapter.isVisible() && commentListTask.getStatus() == AsyncTask.Status.FINISHED) {
                            // Keeps the first visible row plus one as the position to restore. For
                            // example, first 3 and visible 8 give 11 - 8 + 1 = 4.
                            commentListTask = new GetCommentListTask(lastVisibleIndex - visibleCount + 1);
                            commentListTask.execute();
                        }
                    }
                }
            }
        });
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);

        // First page, selecting the top; the favorite fetch below runs alongside it.
        commentListTask = new GetCommentListTask(0);
        commentListTask.execute();
        new GetDeliverIsFavTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        loginChatUser();
    }

    public class GetDeliverIsFavTask extends AsyncTask<Void, Void, Map<String, Object>> {

        @Override
        public Map<String, Object> doInBackground(Void[] params) {
            Map<String, Object> para = new HashMap<>();
            // A current user is required; the order id is sent only when the screen came from an
            // order.
            para.put("USER_ID", UserManager.getCurrentUser().getId());
            para.put("DELIVER_USER_ID", deliverUser.getId());
            if (order != null) {
                para.put("ORDER_ID", order.getId());
            }

            return ActionRegistry.getMyDeliverProfileAction().execute(para);
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {
            // Status 0 means success; any other status leaves both labels as they were.
            if ((Integer) result.get("STATUS") == 0) {
                DeliverUser updatedUser = (DeliverUser) result.get("DELIVER_USER");
                // Copies only the two flags into the existing object, so the other fields that
                // came from the intent stay as they were.
                deliverUser.setIsFavorite(updatedUser.getIsFavorite());
                deliverUser.setIsBlackList(updatedUser.getIsBlackList());
                // runOnUiThread runs the runnable at once when called on the UI thread, where
                // onPostExecute runs.
                Runnable uiUpdater = new Runnable() {

                    public void run() {
                        if (deliverUser.getIsFavorite() != null && deliverUser.getIsFavorite()) {
                            favoriteButton.setText("取消收藏");
                        } else {
                            favoriteButton.setText("收藏");
                        }
                        if (deliverUser.getIsBlackList() != null && deliverUser.getIsBlackList()) {
                            blackListButton.setText("取消屏蔽");
                        } else {
                            blackListButton.setText("屏蔽");
                        }
                    }
                };
                runOnUiThread(uiUpdater);

            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    public class AddToBlackListTask extends AsyncTask<Void, Void, Map<String, Object>> {

        @Override
        public Map<String, Object> doInBackground(Void[] params) {
            Map<String, Object> para = new HashMap<>();
            para.put("USER_ID", UserManager.getCurrentUser().getId());
            para.put("DELIVER_USER_ID", deliverUser.getId());
            // The operation is chosen from the flag when the background work runs, and a null flag
            // counts as not blocked, so it sends AddBlackList.
            Object operation = deliverUser.getIsBlackList() != null && deliverUser.getIsBlackList() ?
                    CsManageFavoriteDeliverRequest.Operation.RemoveBlackList :
                    CsManageFavoriteDeliverRequest.Operation.AddBlackList;
            para.put("PARA_OPERATION", operation);
            return ActionRegistry.getFavoriteDeliverActionInstance().execute(para);
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {
            // On success the local flag is flipped rather than re-read, so it stays right only if
            // nothing changed it between request and result.
            if ((Integer) result.get("STATUS") == 0) {
                Runnable uiUpdater = new Runnable() {

                    public void run() {
                        if (deliverUser.getIsBlackList() != null ? deliverUser.getIsBlackList() : false) {
                            deliverUser.setIsBlackList(false);
                            Toast.makeText(DeliverInfoActivity.this, "该小邻哥可继续为您服务！", Toast.LENGTH_SHORT).show();
                            blackListButton.setText("屏蔽");

                        } else {
                            deliverUser.setIsBlackList(true);
                            Toast.makeText(DeliverInfoActivity.this, "已禁止该小邻哥为您服务！", Toast.LENGTH_SHORT).show();
                            blackListButton.setText("取消屏蔽");
                        }

                    }
                };
                runOnUiThread(uiUpdater);

            } else {
                // The flag is unchanged on failure, so the message names the operation that was
                // attempted.
                Toast.makeText(DeliverInfoActivity.this, deliverUser.getIsBlackList() != null && deliverUser.getIsBlackList() ? "取消屏蔽配送员失败！" : "屏蔽配送员失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    public class AddToFavoriteTask extends AsyncTask<Void, Void, Map<String, Object>> {

        @Override
        public Map<String, Object> doInBackground(Void[] params) {
            Map<String, Object> para = new HashMap<>();
            para.put("USER_ID", UserManager.getCurrentUser().getId());
            para.put("DELIVER_USER_ID", deliverUser.getId());
            // Same rule as blocking: a null favorite flag leads to Add.
            Object operation = deliverUser.getIsFavorite() != null && deliverUser.getIsFavorite() ?
                    CsManageFavoriteDeliverRequest.Operation.Remove :
                    CsManageFavoriteDeliverRequest.Operation.Add;
            para.put("PARA_OPERATION", operation);
            return ActionRegistry.getFavoriteDeliverActionInstance().execute(para);
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {
            if ((Integer) result.get("STATUS") == 0) {
                Runnable uiUpdater = new Runnable() {

                    public void run() {
                        // Re-enabled here and in the failure branch, undoing the disable made in
                        // toggleFavorite.
                        favoriteButton.setEnabled(true);
                        if (deliverUser.getIsFavorite() != null ? deliverUser.getIsFavorite() : false) {
                            deliverUser.setIsFavorite(false);
                            Toast.makeText(DeliverInfoActivity.this, "取消收藏成功！", Toast.LENGTH_SHORT).show();
                            favoriteButton.setText("收藏");

                        } else {
                            deliverUser.setIsFavorite(true);
                            Toast.makeText(DeliverInfoActivity.this, "收藏成功！可优先为您服务", Toast.LENGTH_SHORT).show();
                            favoriteButton.setText("取消收藏");
                        }

                    }
                };
                runOnUiThread(uiUpdater);

            } else {
                favoriteButton.setEnabled(true);
                Toast.makeText(DeliverInfoActivity.this, deliverUser.getIsFavorite() != null && deliverUser.getIsFavorite() ? "取消收藏配送员失败！" : "收藏配送员失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    public class GetCommentListTask extends AsyncTask<Void, Void, Map<String, Object>> {
        /**
         * Row to select after the page arrives, because setAdapter in onPostExecute resets the
         * scroll position.
         */
        public int selectPosition = 0;

        public GetCommentListTask(int pos) {
            selectPosition = pos;
        }

        @Override
        public Map<String, Object> doInBackground(Void[] params) {
            Map<String, Object> para = new HashMap<>();
            para.put("DELIVER_USER_ID", deliverUser.getId());
            // Pages hold ten comments.
            para.put("PAGE_SIZE", 10);
            // The adapter's position is updated from the server's START_INDEX after each page, so
            // the next request continues from there.
            para.put("START_INDEX", adapter.getPosition());
            return ActionRegistry.getOrderCommentSearchAction().execute(para);
        }

        @Override
        public void onPostExecute(Map<String, Object> result) {
            // The loading footer is added only in onCreate, so it shows just during the first
            // load.
            listView.removeFooterView(footerView);
            listView.setVisibility(View.VISIBLE);
            if ((Integer) result.get("STATUS") == 0) {
                // New orders are appended to the rows already loaded, not put in their place.
                List<Order> orders = (List<Order>) result.get("ORDER");
                if (orders != null && orders.size() > 0) {
                    adapter.addOrders(orders);
                }
                Integer startIndex = (Integer) result.get("START_INDEX");
                Boolean hasMore = (Boolean) result.get("HAS_MORE");
                if (startIndex != null) {
                    adapter.setPosition(startIndex);
                }
                if (hasMore != null) {
                    adapter.setVisible(hasMore);
                }
                // Setting the adapter again resets the scroll, which is why setSelection follows
                // at once.
                listView.setAdapter(adapter);
                listView.setSelection(selectPosition);
                // On success, an empty adapter swaps the list for the empty text.
                if (adapter.getCount() > 0) {
                    emptyView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
            // Also runs on failure, so earlier pages stay shown even when a later request fails.
            if (adapter.getCount() > 0) {
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onPreExecute() {
            // On the first load both views are hidden until the result decides between list and
            // empty text; on later loads the selection moves one row down.
            if (adapter.getCount() == 0) {
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
            } else {
                listView.setSelection(selectPosition + 1);
            }
            super.onPreExecute();
        }
    }

}
