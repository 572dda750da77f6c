/*
 * Shows a delivery person's profile above a paged list of order comments, and lets the user
 * contact, favourite or block that person. The profile comes in as a serialized "DELIVER_USER"
 * extra, with an optional "ORDER". A custom action bar title holds the back and block controls,
 * while the list header holds rating stars, service count, speed and the contact and favourite
 * buttons. On create, AsyncTasks fetch the first comment page and the current favourite and block
 * state; they call actions from ActionRegistry and treat a "STATUS" of 0 as success. The code
 * refuses to favourite a blocked person or block a favourited one, and each toggle changes the
 * local DeliverUser flags only after the server accepts it.
 */
package com.fennetor.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fennetor.fruit.R;
import com.fennetor.protocol.CsManageFavoriteDeliverRequest;
import com.welrotra.datatype.DeliverUser;
import com.welrotra.datatype.commerce.Order;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.action.ActionRegistry;
import app.common.ServiceManager;
import app.common.OrderNavigator;
import app.list.adapter.OrderAdapter;
import app.common.Analytics;
import app.common.UserManager;

public class DeliverInfoActivity extends BaseActionBarActivity {

	DeliverUser  deliverUser    = null;
	Order        order          = null;

	ListView commentListView          = null;
	OrderAdapter commentAdapter = null;
	View  headerView  = null;
	View footerView   = null;
	
	TextView tvEmpty = null;
	
	GetCommentListTask  currentCommentTask   = null;
	
	private TextView tvContactDeliver;             //联系配送员
	private TextView tvFavDeliver;				   //收藏配送员
	private TextView tvBlackDeliver;

	boolean hasUnreadMessage = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		init(R.layout.deliver_info);

		// deliverUser is dereferenced below without a null check, so the caller must supply
		// DELIVER_USER; ORDER may be absent.
		deliverUser = (DeliverUser) getIntent().getSerializableExtra(
				"DELIVER_USER");
		order = (Order) getIntent().getSerializableExtra("ORDER");
		
		View titleView = getLayoutInflater().inflate(R.layout.deliver_info_title_view, null);
		TextView tvTitle = (TextView) titleView.findViewById(R.id.tv_title);
		tvTitle.setText("配送员:"+ deliverUser.getName());
		titleView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvBlackDeliver = (TextView) titleView.findViewById(R.id.tv_refuse_deliver);
		tvBlackDeliver.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleBlackList();
			}
		});
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(titleView, new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
		
		commentListView = (ListView) findViewById(R.id.lv_deliver_comment);
		tvEmpty = (TextView) this.findViewById(R.id.tv_empty);
		
		commentAdapter = new OrderAdapter(this);

		// 加载头和尾视图
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		headerView = inflater.inflate(R.layout.deliver_info_header, null);
		
		
		ImageView ivPortrait = (ImageView) headerView
				.findViewById(R.id.iv_portrait);
		if (deliverUser.getSmallPhotoUrl() != null) {
			UserManager.loadDefaultImage(deliverUser.getSmallPhotoUrl(), ivPortrait);
		}

		LinearLayout rbQuality = (LinearLayout) headerView
				.findViewById(R.id.rb_merchant_quality);
		// All five stars are reset to empty first, then the first round(quality) are filled: a
		// quality of 3.6 fills 4 stars and 2.4 fills 2. The rating layout needs at least as many
		// children as the rounded score.
		for (int i = 0; i < 5; i++) {
			View ivStar = rbQuality.getChildAt(i);
			ivStar.setBackgroundResource(R.drawable.ic_start_n);
		}		
		if (deliverUser.getQuality() != null) {
			int score = (int) Math.round(deliverUser.getQuality());
			for (int i = 0; i < score; i++) {
				View ivStar = rbQuality.getChildAt(i);
				ivStar.setBackgroundResource(R.drawable.ic_star_s);
			}
		}

		TextView tvServiceTimes = (TextView) headerView.findViewById(R.id.tv_service_times);
		// A null order count shows as 0 times.
		tvServiceTimes.setText((deliverUser.getOrderNumber() == null ?  0 : deliverUser.getOrderNumber()) + "次");
		
		TextView tvDeliverSpeed = (TextView) headerView
				.findViewById(R.id.tv_deliver_speed);
		tvDeliverSpeed.setText(deliverUser.getDeliverSpeed() + "分钟");
		
		
		tvContactDeliver = (TextView)headerView.findViewById(R.id.tv_contact_deliver);
		tvContactDeliver.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				contactDeliver();	
            }
		});
		tvFavDeliver  = (TextView)headerView.findViewById(R.id.tv_fav_deliver);
		tvFavDeliver.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleFavorite();
            }
		});
		
		// The header is added as non-selectable; it takes list position 0, so every adapter row
		// sits one position later.
		commentListView.addHeaderView(headerView, null, false);
		footerView = inflater.inflate(R.layout.load_more_footer, null);
		// 滑动到底部时加载下一页评论
		commentListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			private int endIndex = 0;
			private int visibleCount = 0;

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// endIndex is one past the last visible list position, counting the header.
				endIndex = firstVisibleItem + visibleItemCount;
				visibleCount = visibleItemCount;
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					// The next page loads only when scrolling has stopped on the last comment row,
					// the adapter reports more pages, and the previous page request has finished.
					// Example: a header plus 10 comments, with first visible 5 and 6 visible,
					// gives endIndex 11; 11 - 1 equals the 10 comments, so a task starts with
					// position 11 - 6 + 1 = 6.
					if ((endIndex - 1) == (commentAdapter.getCount())
							&& commentAdapter.isVisible()
							&& currentCommentTask.getStatus() == AsyncTask.Status.FINISHED) {
						currentCommentTask = new GetCommentListTask(endIndex
								- visibleCount + 1);
						currentCommentTask.execute();
					}
				}
			}
		});

		commentListView.addFooterView(footerView);
		commentListView.setAdapter(commentAdapter);

		// currentCommentTask must be set before any scroll event, because the scroll listener
		// reads its status.
		currentCommentTask = new GetCommentListTask(0);
		currentCommentTask.execute();
		new GetDeliverIsFavTask().execute();
		
	}
	
	private void toggleBlackList() {
		if (deliverUser != null) {
			// A favourited person cannot be blocked; the user is asked to unfavourite first.
			if (deliverUser.getIsFavorite() != null && deliverUser.getIsFavorite()) {
				uiHelper.showMsg("请先取消收藏");
			} else {
				new AddToBlackListTask().execute();
			}
		}
	}
	
	//聊天或者打电话
	private void contactDeliver() {
		Analytics.trackEventWithLabel(this, "deliveruser_btn", "聊天");
		// Chat is used only when an order was passed in and the order's own delivery user has a
		// non-null getHxUserId; the order's daojia flag then picks which chat screen opens.
		// Otherwise the dialer opens with the login name as the number.
		if (order != null && order.getDeliverUser().getHxUserId() != null) {
			boolean isDaojia = order.getIsDaojia();
			if (isDaojia) {
				OrderNavigator.getInstance().startDaojiaChat(this, order.getId(), order.getDeliverUser());
			} else {
				OrderNavigator.getInstance().startChat(this, order.getId(), order.getDeliverUser());
			}

		} else {
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ deliverUser.getLoginName())));
		}
	}
	
	/**
	 * A blocked person cannot be favourited. Unlike blocking, this path also records an analytics
	 * event and disables the button.
	 */
	private void toggleFavorite() {
		if (deliverUser != null) {
			if (deliverUser.getIsBlackList() != null && deliverUser.getIsBlackList()) {
				uiHelper.showMsg("请先取消屏蔽");
			} else {
				Analytics.trackEventWithLabel(this, "deliveruser_btn", "收藏");
				// The button stays disabled until AddToFavoriteTask's onPostExecute, which stops a
				// second request from starting while one is running.
				tvFavDeliver.setEnabled(false);
				new AddToFavoriteTask().execute();
			}
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();

		checkHxUnread();
	}
	
	private void checkHxUnread() {
		int count = ServiceManager.getInstance().getUnreadCount(deliverUser.getHxUserId());
		if (count > 0) {
		}
	}
	
	
	/**
	 * Fetches one page of 10 comments starting at the adapter's stored position and appends it.
	 * The constructor's position is only used to restore the scroll selection.
	 */
	public class GetCommentListTask extends AsyncTask<Void, Void, Map<String, Object>> {

		private int position = 0;
		
		public GetCommentListTask(int position) {
			this.position = position;
		}
		
		@Override
		protected void onPreExecute() {
			// On the first load, both the list and the empty text are hidden, so neither shows
			// until results arrive. Later loads move the selection to just past position.
			if (commentAdapter.getCount() == 0) {
				tvEmpty.setVisibility(View.GONE);
				commentListView.setVisibility(View.GONE);
			}else{
				commentListView.setSelection(position+1);
			}
			
			super.onPreExecute();
		}

		@Override
		protected Map<String, Object> doInBackground(Void... params) {
			return requestComments(params);
		}

		@Override
		protected void onPostExecute(Map<String, Object> result) {
			onCommentsLoaded(result);
		}

		protected Map<String, Object> requestComments(Void... v) {
			Map<String, Object> paras = new HashMap<String, Object>();
            
			paras.put("DELIVER_USER_ID", deliverUser.getId());
			paras.put("PAGE_SIZE", 10);
			// The start index comes from the adapter, which onCommentsLoaded advances to the
			// server's returned START_INDEX, so each request continues where the last page ended.
			paras.put("START_INDEX", commentAdapter.getPosition());

			Map<String, Object> map = ActionRegistry.getOrderCommentSearchAction().execute(paras);

			return map;
		}

		protected void onCommentsLoaded(Map<String, Object> map) {

			// The loading footer is removed as soon as any response comes back, whether it
			// succeeded or not.
			commentListView.removeFooterView(footerView);
			commentListView.setVisibility(View.VISIBLE);
			Integer status = (Integer) map.get("STATUS");
			if (status == 0) {
				List<Order> orders = (List<Order>) map.get("ORDER");
				if (orders != null && orders.size() > 0) {
					commentAdapter.addOrders(orders);
				}

				Integer startIndex = (Integer) map.get("START_INDEX");
				Boolean hasMore = (Boolean) map.get("HAS_MORE");

				// A missing START_INDEX or HAS_MORE keeps the adapter's previous value. HAS_MORE
				// drives the isVisible check that allows the next page to load.
				if (startIndex != null) {
					commentAdapter.setPosition(startIndex);
				}
				if (hasMore != null) {
					commentAdapter.setVisible(hasMore);
				}

				// Setting the adapter again resets the list's scroll, so the selection is restored
				// to position afterwards.
				commentListView.setAdapter(commentAdapter);
				commentListView.setSelection(position);
				
				if (commentAdapter.getCount() > 0) {
				  tvEmpty.setVisibility(View.GONE);
				  commentListView.setVisibility(View.VISIBLE);
				}
				else {
				  commentListView.setVisibility(View.GONE);
				  tvEmpty.setVisibility(View.VISIBLE);
				}
			}
			// Even on failure, comments that were already loaded stay visible.
			if (commentAdapter.getCount() > 0) {
				tvEmpty.setVisibility(View.GONE);
				commentListView.setVisibility(View.VISIBLE);
			}
			
			commentAdapter.notifyDataSetChanged();
		}

	}
	
	/**
	 * Sends an add or remove favourite request depending on the current flag, then flips the flag
	 * and the button label on success.
	 */
	public class AddToFavoriteTask extends
			AsyncTask<Void, Void, Map<String, Object>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Map<String, Object> doInBackground(Void... params) {
			return requestFavoriteChange(params);
		}

		@Override
		protected void onPostExecute(Map<String, Object> result) {
			tvFavDeliver.setEnabled(true);
			onFavoriteChanged(result);
		}

		protected Map<String, Object> requestFavoriteChange(Void... v) {
			Map<String, Object> paras = new HashMap<String, Object>();
			
			paras.put("USER_ID", UserManager.getCurrentUser().getId());
			paras.put("DELIVER_USER_ID", deliverUser.getId());
			// A null flag counts as not favourited, so the request is Add.
			paras.put("PARA_OPERATION", deliverUser.getIsFavorite() != null
					&& deliverUser.getIsFavorite() ? CsManageFavoriteDeliverRequest.Operation.Remove
					: CsManageFavoriteDeliverRequest.Operation.Add);

			return ActionRegistry.getFavoriteDeliverActionInstance().execute(paras);
		}

		protected void onFavoriteChanged(Map<String, Object> map) {
			Integer status = (Integer) map.get("STATUS");
			if (status == 0) {
				Runnable mUpdateResults = new Runnable() {
					@Override
					public void run() {
						if (deliverUser.getIsFavorite() != null
								&& deliverUser.getIsFavorite()) {
							deliverUser.setIsFavorite(false);
							Toast.makeText(DeliverInfoActivity.this,
									"取消收藏成功！", Toast.LENGTH_SHORT).show();
							tvFavDeliver.setText("收藏");
						} else {
							deliverUser.setIsFavorite(true);
							Toast.makeText(DeliverInfoActivity.this,
									"收藏成功！可优先为您服务", Toast.LENGTH_SHORT).show();
							tvFavDeliver.setText("取消收藏");
						}
					}
				};

				// onPostExecute already runs on the UI thread, so runOnUiThread runs the update
				// immediately.
				DeliverInfoActivity.this.runOnUiThread(mUpdateResults);
			} else {
				// On failure the flag is unchanged, so the message names the operation that was
				// attempted.
				Toast.makeText(
						DeliverInfoActivity.this,
						deliverUser.getIsFavorite() != null
								&& deliverUser.getIsFavorite() ? "取消收藏配送员失败！"
								: "收藏配送员失败", Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Fetches the viewer's relation to this delivery person and copies the favourite and block
	 * flags into deliverUser, where the two toggles later read them.
	 */
	public class GetDeliverIsFavTask extends
			AsyncTask<Void, Void, Map<String, Object>> {

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
		}

		@Override
		protected Map<String, Object> doInBackground(Void... params) {
			return requestFavStatus(params);
		}

		@Override
		protected void onPostExecute(Map<String, Object> result) {
			onFavStatusLoaded(result);
		}

		protected Map<String, Object> requestFavStatus(Void... v) {
			Map<String, Object> paras = new HashMap<String, Object>();
			
			paras.put("USER_ID", UserManager.getCurrentUser().getId());
			paras.put("DELIVER_USER_ID", deliverUser.getId());
			// ORDER_ID is sent only when an order was passed in.
			if (order != null) {
				paras.put("ORDER_ID", order.getId());
			}

			return ActionRegistry.getMyDeliverProfileAction().execute(paras);
		}

		protected void onFavStatusLoaded(Map<String, Object> map) {
			Integer status = (Integer) map.get("STATUS");
			if (status == 0) {
				// A success response must carry DELIVER_USER, because it is dereferenced without a
				// check.
				DeliverUser doDeliverUser = (DeliverUser) map.get("DELIVER_USER");
				deliverUser.setIsFavorite(doDeliverUser.getIsFavorite());
				deliverUser.setIsBlackList(doDeliverUser.getIsBlackList());
				
				Runnable mUpdateResults = new Runnable() {
					@Override
					public void run() {
						if (deliverUser.getIsFavorite() != null && deliverUser.getIsFavorite()) {
							tvFavDeliver.setText("取消收藏");
						} else {
							tvFavDeliver.setText("收藏");
						}
						
						if (deliverUser.getIsBlackList() != null && deliverUser.getIsBlackList()) {
							tvBlackDeliver.setText("取消屏蔽");
						} else {
							tvBlackDeliver.setText("屏蔽");
						}
					}
				};

				DeliverInfoActivity.this.runOnUiThread(mUpdateResults);
			} 
		}
	}
	
	/**
	 * Works like AddToFavoriteTask but for blocking: the current block flag picks RemoveBlackList
	 * or AddBlackList, and success flips that flag.
	 */
	public class AddToBlackListTask extends AsyncTask<Void, Void, Map<String, Object>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Map<String, Object> doInBackground(Void... params) {
			return requestBlackListChange(params);
		}

		@Override
		protected void onPostExecute(Map<String, Object> result) {
			onBlackListChanged(result);
		}

		protected Map<String, Object> requestBlackListChange(Void... v) {
			Map<String, Object> paras = new HashMap<String, Object>();
			
			paras.put("USER_ID", UserManager.getCurrentUser().getId());
			paras.put("DELIVER_USER_ID", deliverUser.getId());
			paras.put("PARA_OPERATION", deliverUser.getIsBlackList() != null
					&& deliverUser.getIsBlackList() ? CsManageFavoriteDeliverRequest.Operation.RemoveBlackList
					: CsManageFavoriteDeliverRequest.Operation.AddBlackList);

			return ActionRegistry.getFavoriteDeliverActionInstance().execute(paras);
		}

		protected void onBlackListChanged(Map<String, Object> map) {
			Integer status = (Integer) map.get("STATUS");
			if (status == 0) {
				Runnable mUpdateResults = new Runnable() {
					@Override
					public void run() {
						// A null block flag is treated as not blocked, matching the AddBlackList
						// choice in requestBlackListChange.
						boolean currentStatus = deliverUser.getIsBlackList() != null ? deliverUser.getIsBlackList() : false;
						if (currentStatus) {
							deliverUser.setIsBlackList(false);
							Toast.makeText(DeliverInfoActivity.this,
									"该小邻哥可继续为您服务！", Toast.LENGTH_SHORT).show();
							tvBlackDeliver.setText("屏蔽");
						} else {
							deliverUser.setIsBlackList(true);
							Toast.makeText(DeliverInfoActivity.this,
									"已禁止该小邻哥为您服务！", Toast.LENGTH_SHORT).show();
							tvBlackDeliver.setText("取消屏蔽");
						}
					}
				};

				DeliverInfoActivity.this.runOnUiThread(mUpdateResults);
			} else {
				Toast.makeText(
						DeliverInfoActivity.this,
						deliverUser.getIsBlackList() != null
								&& deliverUser.getIsBlackList() ? "取消屏蔽配送员失败！"
								: "屏蔽配送员失败", Toast.LENGTH_SHORT).show();
			}
		}

	}

	
}
