/*
 * Shows a map centred on the user's current address, with markers for nearby delivery users, a
 * bubble with their count, a scrolling notice strip and a two-level category bar. onCreate starts
 * three AsyncTasks at once: nearby users, notices and categories. Categories are skipped when
 * FenneTorApp already holds them. Results land in shared fields (deliverUsers, nearbyCount,
 * categoryResponse, noticeTexts). Markers are drawn only once both the category icon URL and
 * deliverUsers are known, and either task can finish first. Both the category task and the
 * nearby-users path call renderCategories, which selects category 0 and redraws the markers with
 * that category's icon.
 */
package com.fennetor.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.common.R;
import com.framework.core.utils.UnitUtils;
import com.fennetor.protocol.CsPaotuiCategory;
import com.fennetor.protocol.CsPaotuiCategoryRequest;
import com.fennetor.protocol.CsPaotuiCategoryResponse;
import com.fennetor.protocol.CsPaotuiSubCategory;
import com.fennetor.widget.VerticalScrollTextView;
import com.welrotra.FenneTorApp;
import com.welrotra.datatype.DeliverUser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import app.action.ActionRegistry;
import app.action.NearbyDeliversTask;
import app.action.OrderMessagesTask;
import app.action.ProtocolAction;
import app.common.UrlRouter;
import app.common.UserManager;
import app.popup.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaotuiMapActivity extends BaseActionBarActivity {
	// 导入布局
	public LayoutInflater inflater;
	/**
	 * Nulled in onDestroy; late image-load callbacks check it before adding overlays.
	 */
	public MapView mapView = null;
	public BaiduMap baiduMap = null;
	/**
	 * Holds one inflated row per category; each row's tag is its index.
	 */
	public LinearLayout categoryContainer;
	/**
	 * Rebuilt by selectCategory with the rows of the chosen category only.
	 */
	public LinearLayout subCategoryContainer;
	/**
	 * Null until loaded or read from the FenneTorApp cache; every render path checks it is
	 * non-null and non-empty first.
	 */
	public CsPaotuiCategoryResponse categoryResponse;
	public RelativeLayout noticeLayout;
	public VerticalScrollTextView noticeScrollView;
	/**
	 * Written only by onReceiveLocation; map centring and requests use UserManager's current
	 * address instead.
	 */
	public double longitude;
	public double latitude;

	public List<String> noticeTexts = new ArrayList<String>();
	/**
	 * Together with subCategoryIndex, picks the sub-category whose link any marker tap opens.
	 */
	public int categoryIndex = 0;
	public int subCategoryIndex = 0;
	/**
	 * Stays 0 unless a successful nearby-users response carries TOTAL_COUNT; the bubble is shown
	 * only when it is positive.
	 */
	public int nearbyCount;
	/**
	 * Set on the UI thread by NearbyUsersLoadTask; addDeliverMarkers draws nothing while it is
	 * null or empty.
	 */
	public List<DeliverUser> deliverUsers;
	/**
	 * Delivery-user markers currently on the map, kept so each redraw can remove the previous set;
	 * the count bubble is not stored here.
	 */
	public ArrayList<Marker> markers = new ArrayList<Marker>();
	
	
	@Override
	public void onConnectHotSpotMessage(String connectMessoage, int statusCode) {
		
	}

	/**
	 * Keeps the first usable fix and then stops listening, so later location updates are ignored.
	 */
	@Override
	public void onReceiveLocation(BDLocation location) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (location == null) {
					return;
				}
				double longitude = location.getLongitude();
				double latitude = location.getLatitude();
				// Rejects fixes where either coordinate is within 10 degrees of zero, e.g. a (0,
				// 0) result from a failed fix.
				if((Math.abs(longitude)<10) || (Math.abs(latitude)<10))
					return;
				PaotuiMapActivity.this.longitude = longitude;
				PaotuiMapActivity.this.latitude = latitude;
				// locationClient and the listener registration come from the base class;
				// unregistering before stop means only this one fix is stored.
				PaotuiMapActivity.this.locationClient.unRegisterLocationListener(PaotuiMapActivity.this);
				locationClient.stop();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStatusBarColor();
		// 使用地图SDK前需先初始化
		SDKInitializer.initialize(getApplicationContext());
		setActionBarTitle("跑腿");
		// The layout passed here contains the MapView looked up just below, so the SDK
		// initialisation above must come first.
		super.init(R.layout.activity_map_take);
		this.mapView = (MapView) findViewById(com.hyphenate.easeui.R.id.bmapView);
		categoryContainer = (LinearLayout) findViewById(R.id.category_container);
		subCategoryContainer=(LinearLayout) findViewById(R.id.sub_category_container);
		noticeScrollView = (VerticalScrollTextView) findViewById(R.id.notice_scrollview);
		noticeLayout = (RelativeLayout) findViewById(R.id.notice_layout);
		inflater = this.getLayoutInflater();
		
		// 隐藏缩放控件
		mapView.showZoomControls(false);
		
		baiduMap = mapView.getMap();
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		
		// Captured once; the locate button below recentres on this address even if the current
		// address changes later.
		final double currentLatitude = UserManager.getCurrentAddress().getLatitude();
		final double currentLongitude = UserManager.getCurrentAddress().getLongitude();

		LatLng center = new LatLng(currentLatitude, currentLongitude);
		
		ImageView local = (ImageView)findViewById(R.id.local);
		local.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Recentres on the address captured in onCreate at zoom 15, the same view set when
				// the screen opens.
				LatLng center = new LatLng(currentLatitude, currentLongitude);
		        //定义地图状态
		        MapStatus mapStatus = new MapStatus.Builder()
		                .target(center)
		                .zoom(15)
		                .build();
		        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
		        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
		        //改变地图状态
		        baiduMap.setMapStatus(mapStatusUpdate);
		        
			}
		});
		
		// Initial view: the current address at zoom 15.
		MapStatus mghcMapStatus = new MapStatus.Builder().target(center).zoom(15).build();

		MapStatusUpdate mghcMapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(mghcMapStatus);

		baiduMap.setMapStatus(mghcMapStatusUpdate);
		
		baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {	
			@Override
			public boolean onMarkerClick(Marker marker) {
				// Taps before categories load are ignored.
				if (categoryResponse == null) {
					return false;
				}
				// Ignores which marker was tapped and routes to the selected sub-category's link
				// and name; returning false leaves the SDK's default marker handling in place.
				CsPaotuiSubCategory category = categoryResponse.getCategories().get(categoryIndex).getSubCategories().get(subCategoryIndex);		
				UrlRouter.routeUrl(PaotuiMapActivity.this, category.getLinkUrl(),category.getName());
				return false;
			}
		});
		
		noticeScrollView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Opens the notice currently shown by the scrolling view in a centred dialog.
				Dialog dialog = new MessageDialog(PaotuiMapActivity.this, R.style.ContactDialog,noticeScrollView.getCurrentText());		
				dialog.getWindow().getAttributes().gravity = Gravity.CENTER;			
				dialog.show();
			}
		});
		

		// Runs in parallel with the notice and category loads; its result triggers
		// showNearbyBubble.
		Map<String, Object> nearbyDeliverUserParams = new HashMap<String, Object>();
		nearbyDeliverUserParams.put("LATITUDE", UserManager.getCurrentAddress().getLatitude());
		nearbyDeliverUserParams.put("LONGITUDE", UserManager.getCurrentAddress().getLongitude());
		new NearbyUsersLoadTask().execute(nearbyDeliverUserParams);
			

		Map<String, Object> noticeParams = new HashMap<String, Object>();
		noticeParams.put("LATITUDE", UserManager.getCurrentAddress().getLatitude());
		noticeParams.put("LONGITUDE", UserManager.getCurrentAddress().getLongitude());
		new NoticeLoadTask().execute(noticeParams);

		// The category list is cached in FenneTorApp, so only the first visit requests it. On later
		// visits, categories render immediately from the cache.
		if(FenneTorApp.getCategory()==null){
			new CategoryLoadTask().execute();
		}else{
			categoryResponse = FenneTorApp.getCategory();
			if (categoryResponse != null
					&& categoryResponse.getCategories().size() > 0) {
				// Draws markers early with the first category's icon; renderCategories then
				// selects category 0 and calls addDeliverMarkers again.
				if(categoryResponse.getCategories().get(0).getIconUrl()!=null)
				addDeliverMarkers(categoryResponse.getCategories().get(0)
					.getIconUrl());

				renderCategories();
			}
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		// Nulling after destroy lets the pending image callback and showNearbyBubble skip adding
		// overlays to a destroyed map.
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			this.finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		mapView.onResume();
		super.onResume();
	}
	
	/**
	 * Clears current markers, loads the icon at 50x50 dp, then places one marker per delivery user
	 * with that bitmap. It can be called several times before a load finishes, for example from
	 * onCreate, renderCategories and showNearbyBubble. Each completion therefore clears markers
	 * again, so only the last completion's set stays on the map. Nothing happens on cancel or
	 * failure, so the markers stay cleared.
	 */
	public final void addDeliverMarkers(String url) {
		for(Marker marker:markers){
			marker.remove();
		}
		markers.clear();
		// The default avatar covers loading, empty and failed URLs; memory and disk caching let
		// repeated calls with the same icon URL be served from the cache.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.avatar_portrait_default)
				.showImageForEmptyUri(R.drawable.avatar_portrait_default)
				.showImageOnFail(R.drawable.avatar_portrait_default)
				.resetViewBeforeLoading(false).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		double currentLatitude = UserManager.getCurrentAddress().getLatitude();
		double currentLongitude = UserManager.getCurrentAddress().getLongitude();

		final LatLng latLng = new LatLng(currentLatitude, currentLongitude);
		
		ImageSize size=new ImageSize(UnitUtils.dip2px(PaotuiMapActivity.this, 50),UnitUtils.dip2px(PaotuiMapActivity.this, 50));

		ImageLoader.getInstance().loadImage(url,size, options, new ImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
				// Another call may have added markers since this load began, so they are removed
				// before this set is added.
				for(Marker marker:markers){
					marker.remove();
				}
				markers.clear();
				if (deliverUsers == null || deliverUsers.size() <= 0) {
					return;
				}
				for (final DeliverUser user : deliverUsers) {
					LatLng latLng = new LatLng(user.getLatitude(), user.getLongitude());
					BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(loadedImage);
					OverlayOptions overlayOptions = new MarkerOptions()
							.position(latLng)
							.icon(icon)
							.zIndex(9)
							.draggable(false);
					if(mapView!=null){
						Marker marker=(Marker)baiduMap.addOverlay(overlayOptions);
						
						markers.add(marker);
					}
						
				}
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			}

			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}
		});
	}
	
	/**
	 * Rebuilds the category row from categoryResponse and selects index 0. It needs at least one
	 * category, because selectCategory(0) indexes the list directly, so callers check size > 0
	 * first.
	 */
	public final void renderCategories(){
		categoryContainer.removeAllViews();
		for (int i = 0; i < categoryResponse.getCategories().size(); i++) {
			final CsPaotuiCategory category = categoryResponse
					.getCategories().get(i);
			LinearLayout categoryContent =(LinearLayout)this.inflater.inflate( R.layout.layout_map_paotui_category, null);
			// The tag carries the position to the shared click handler; the loop variable i is not
			// captured.
			categoryContent.setTag(i);
			// 创建LinearLayout.LayoutParams,确定宽高
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			
			categoryContainer.addView(categoryContent, layoutParams);
			TextView mCatagoryTextView=(TextView)categoryContent.findViewById(R.id.category_textview);
			mCatagoryTextView.setText(category.getName());
			categoryContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int selectIndex=(Integer)v.getTag();
					categoryIndex=selectIndex;
					// A new category always starts at its first sub-category, matching the
					// highlight selectCategory gives row 0.
					subCategoryIndex=0;
					selectCategory(selectIndex);
				}
			});

		}
		selectCategory(0);
	}
	
	/**
	 * Redraws markers with the category's icon, highlights the chosen category, and rebuilds the
	 * sub-category row with its first entry highlighted. Category rows use the selected shape and
	 * red text, and all others get a transparent background and grey text. It assumes the category
	 * has at least one sub-category, since child 0 is read after the loop.
	 */
	public final void selectCategory(int categoryPosition){
		CsPaotuiCategory category=categoryResponse.getCategories().get(categoryPosition);
		addDeliverMarkers(category.getIconUrl());
		
		for (int i = 0; i < categoryContainer.getChildCount(); i++) {
			TextView mCatagoryTextView=(TextView)categoryContainer.getChildAt(i).findViewById(R.id.category_textview);
			mCatagoryTextView.setBackgroundResource(R.drawable.transparent);
			mCatagoryTextView.setTextColor(Color.argb(255, 153, 153, 153));
		}
		TextView mCatagoryTextView=(TextView)categoryContainer.getChildAt(categoryPosition).findViewById(R.id.category_textview);
		mCatagoryTextView.setBackgroundResource(R.drawable.category_selected_shape);
		mCatagoryTextView.setTextColor(Color.parseColor("#f85444"));
		subCategoryContainer.removeAllViews();
		for(int i=0;i<categoryResponse.getCategories().get(categoryPosition).getSubCategories().size();i++){
			LinearLayout categoryContent =(LinearLayout)this.inflater.inflate( R.layout.layout_map_paotui_subcategory, null);
			categoryContent.setTag(i);
			// 创建LinearLayout.LayoutParams,确定宽高
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			
			subCategoryContainer.addView(categoryContent, layoutParams);
			
			TextView subCatagoryTextView=(TextView)categoryContent.findViewById(R.id.sub_category_textview);
			subCatagoryTextView.setText(categoryResponse.getCategories().get(categoryPosition).getSubCategories().get(i).getName());
			// Only recolours the rows and records subCategoryIndex; markers are not redrawn, since
			// the icon belongs to the category.
			categoryContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int selectIndex=(Integer)v.getTag();
					for (int j = 0; j < subCategoryContainer.getChildCount(); j++) {
						TextView subCatagoryTextView=(TextView)subCategoryContainer.getChildAt(j).findViewById(R.id.sub_category_textview);
						subCatagoryTextView.setTextColor(Color.parseColor("#999999"));
					}
					TextView subCatagoryTextView=(TextView)subCategoryContainer.getChildAt(selectIndex).findViewById(R.id.sub_category_textview);
					subCatagoryTextView.setTextColor(Color.parseColor("#f85444"));
					subCategoryIndex=selectIndex;
				}
			});
		}
		TextView subCatagoryTextView=(TextView)subCategoryContainer.getChildAt(0).findViewById(R.id.sub_category_textview);
		subCatagoryTextView.setTextColor(Color.parseColor("#f85444"));
		
	}

	/**
	 * Re-renders categories so markers get the now-loaded deliverUsers, then, if the count is
	 * positive, snapshots the bubble layout into a bitmap. That bitmap is placed as a marker at
	 * the current address. The bubble marker is not added to markers, so addDeliverMarkers never
	 * removes it, and each call adds another.
	 */
	public void showNearbyBubble() {
		if (categoryResponse != null
				&& categoryResponse.getCategories().size() > 0) {
			renderCategories();
		}
		if (nearbyCount > 0) {
			double currentLatitude = UserManager.getCurrentAddress().getLatitude();
			double currentLongitude = UserManager.getCurrentAddress().getLongitude();

			LatLng center = new LatLng(currentLatitude, currentLongitude);
			
			
			RelativeLayout mBubblePopView = (RelativeLayout) findViewById(R.id.bubble_pop);
			mBubblePopView.setVisibility(View.VISIBLE);
			TextView countTextView=(TextView)mBubblePopView.findViewById(R.id.count_text);
			countTextView.setText("当前有"+nearbyCount+"人为您服务");
			// The text changed just before, so the view is laid out again before its drawing cache
			// is captured as the marker image.
			mBubblePopView.requestLayout();
			mBubblePopView.setDrawingCacheEnabled(true);
			mBubblePopView.buildDrawingCache();
			Bitmap bitmap = mBubblePopView.getDrawingCache();
			if (bitmap != null) {
				//使用布局构造BitmapDescriptor
				BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(bitmap);
				OverlayOptions ooCircle = new MarkerOptions()
				.position(center)
				.icon(bd)
				.zIndex(10);
				if(mapView!=null){
					Marker marker=(Marker)baiduMap.addOverlay(ooCircle);
				}
					
			}

		}
	}

	/**
	 * 异步请求, 获取跑腿分类信息
	 */
	public class CategoryLoadTask extends AsyncTask<Void, Void, Map<String, Object>> {
		@Override
		public void onPreExecute() {
			showProgressBar();
			super.onPreExecute();
		}

		@Override
		public Map<String, Object> doInBackground(Void... params) {
			Map<String, Object> input = new HashMap<String, Object>();
			ProtocolAction statusQ = ActionRegistry.getPaotuiCategoryAction();
			CsPaotuiCategoryRequest request = new CsPaotuiCategoryRequest();
			input.put("request", request);
			return statusQ.execute(input);
		}

		@Override
		public void onPostExecute(Map<String, Object> output) {
			dismissProgressBar();
			// STATUS 0 is the success case; on any other status nothing is rendered and nothing is
			// cached.
			Integer status = (Integer) output.get("STATUS");
			if (status == 0) {
				categoryResponse = (CsPaotuiCategoryResponse) output.get("response");
				// Cached even when null or empty, so the next onCreate takes the cache branch.
				FenneTorApp.setCategory(categoryResponse);
				if (categoryResponse != null
						&& categoryResponse.getCategories().size() > 0) {
					renderCategories();
				}
			}
		}
	}

	/**
	 * 异步请求, 获取滚动消息列表
	 * 
	 */
	public class NoticeLoadTask extends AsyncTask<Map<String, Object>, Void, Map<String, Object>> {

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public Map<String, Object> doInBackground(Map<String, Object>... params) {
			// Returns null with no input map; onPostExecute reads from output without a null
			// check.
			if (params == null || params.length == 0) {
				return null;
			}
			Map<String, Object> input = params[0];
			ProtocolAction ruleQ = ActionRegistry.getOrderMessagesTask();
			return ruleQ.execute(input);
		}

		@Override
		public void onPostExecute(Map<String, Object> output) {
			Integer status = (Integer) output.get("STATUS");
			if (status == 0) {
				noticeTexts =  (List<String>) output.get(OrderMessagesTask.messagesKey);
				// An empty list on success leaves the notice layout's visibility unchanged; only a
				// non-zero status hides it.
				if (noticeTexts != null && noticeTexts.size() > 0) {
					noticeLayout.setVisibility(View.VISIBLE);
					noticeScrollView.setList(noticeTexts);
					noticeScrollView.startScrolling();
				}
			} else {
				noticeLayout.setVisibility(View.GONE);
			}
		}

		@Override
		public void onCancelled() {
			super.onCancelled();
		}
	}
	
	/**
	 * 异步请求, 返回自己附近的配送员信息列表的信息
	 * 
	 */
	public class NearbyUsersLoadTask extends AsyncTask<Map<String, Object>, Void, Map<String, Object>> {

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public Map<String, Object> doInBackground(Map<String, Object>... params) {
			if (params == null || params.length == 0) {
				return null;
			}
			Map<String, Object> input = params[0];
			ProtocolAction ruleQ = ActionRegistry.getNearbyDeliversTask();
			return ruleQ.execute(input);
		}

		@Override
		public void onPostExecute(Map<String, Object> output) {
			Integer status = (Integer) output.get("STATUS");
			if (status == 0) {
				// Delivery users are stored before showNearbyBubble, which redraws markers through
				// renderCategories when categories are already present.
				deliverUsers = (List<DeliverUser>) output.get(NearbyDeliversTask.resultKey);
				Integer totalCount = (Integer) output.get("TOTAL_COUNT");
				if (totalCount != null) {
					nearbyCount = totalCount;
				}
				showNearbyBubble();
			}
		}

		@Override
		public void onCancelled() {
			super.onCancelled();
		}
	}
	
}
