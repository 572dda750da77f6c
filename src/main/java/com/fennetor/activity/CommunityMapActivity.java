/*
 * Shows a map centred on the coordinates passed in as "LAT" and "LON" at zoom 18, and lets the
 * user pan it and confirm the centre point. On confirm, the map's current target is returned as
 * "LAT"/"LON" in an OK result. If that point lies more than 3 distance units from the user's own
 * location, a confirm dialog must be accepted first. A location client started in onCreate fills
 * the latitude and longitude fields from the first usable fix and is then stopped, and onDestroy
 * stops it as well. The map view's pause, resume and destroy calls follow the activity's.
 */
package com.fennetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.fennetor.fruit.R;
import com.welrotra.datatype.commerce.Order;

import app.popup.ConfirmDialog;
import app.common.Analytics;
import app.common.PriceFormatter;
import app.common.UserManager;

public class CommunityMapActivity extends BaseActionBarActivity implements BDLocationListener
{
	MapView mapView     = null;
	BaiduMap baiduMap   = null;
	Order order         = null; 
	private LocationClient locationClient = null;
	
	TextView tvYesButton = null;
	
	/**
	 * Last accepted location fix, written on the UI thread by onReceiveLocation. Both stay 0 until
	 * a fix arrives, so the distance check measures from 0,0 before then.
	 */
	double longitude       = 0;
	double latitude        = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        locationClient = UserManager.createLocationClient(this);
        locationClient.start();
        // The map SDK is initialized with the application context before init is given the layout
        // that contains the map view.
        SDKInitializer.initialize(getApplicationContext());
        setActionBarTitle(getIntent().getStringExtra("ADDRESS_STR"));
        
        init(R.layout.community_mapview);
		mapView = (MapView)findViewById(R.id.bmapView);          
		mapView.showZoomControls(false);
		baiduMap = mapView.getMap();
       
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		
		// Missing extras default to 0, which centres the map on 0,0.
		double lat = getIntent().getDoubleExtra("LAT", 0);
		double lon = getIntent().getDoubleExtra("LON", 0);
		 
		LatLng latLng = new LatLng(lat, lon);
		MapStatusUpdate mapUpdate =
 				                      MapStatusUpdateFactory.newMapStatus(
													new MapStatus.Builder().target(latLng).zoom(18).build());	
		baiduMap.setMapStatus(mapUpdate);
			
			
		tvYesButton = (TextView) findViewById(R.id.tv_yes_button);
		tvYesButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Analytics.trackEvent(CommunityMapActivity.this, "map_confirm");
				
				// The confirmed point is the map's current centre, not the passed-in coordinates,
				// so panning changes what is returned.
				MapStatus status = baiduMap.getMapStatus();
				if (status != null) {
					final LatLng latLng = status.target;
					final double targetLatitude = latLng.latitude;
					final double targetLongitude = latLng.longitude;
					
					// 地图中心离当前定位较远时先让用户确认
					double distance = PriceFormatter.getDistance(targetLatitude, targetLongitude, latitude, longitude);
					// Distance is in whatever unit PriceFormatter.getDistance returns. Above 3,
					// the result is set only from the dialog's confirm callback.
					if (distance > 3)
					{
						ConfirmDialog dialog = new ConfirmDialog(CommunityMapActivity.this, R.style.myDialogTheme,
								new ConfirmDialog.OnConfirmListener() {
									@Override
									public void onConfirm(View v) {
										
										Analytics.trackEventWithLabel(CommunityMapActivity.this, "map_distance_promption", "确定");
										
										Intent intent = new Intent();
										intent.putExtra("LAT", targetLatitude);
										intent.putExtra("LON", targetLongitude);
										setResult(RESULT_OK, intent);
										finish();    	
										
									}
								}, "地图上的位置距您当前位置较远，请确认是否正确");
						dialog.show();
						
					}else{
						
						Intent intent = new Intent();
						intent.putExtra("LAT", targetLatitude);
						intent.putExtra("LON", targetLongitude);
						setResult(RESULT_OK, intent);
						finish();    	
												
					}
					
				}
				
			}
		});
		
		// Asks for a fix right away; the isStarted check skips the request for a client that is
		// not running.
		if (locationClient != null && locationClient.isStarted())
			locationClient.requestLocation();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch (item.getItemId()) {
	        case android.R.id.home:
	        	finish();
	        	break;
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
	

	@Override 
	public void onDestroy() {
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(this);
			locationClient.stop();
		}
		mapView.onDestroy();
		super.onDestroy();		
	}
	
	@Override
	public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {

	}

	@Override
	public void onReceiveLocation(final BDLocation location) {
        if (location != null) 
        	runOnUiThread(new Runnable() {
				@Override
				public void run() {
					double lon = location.getLongitude();
					double lat = location.getLatitude();
					// 过滤无效的定位坐标
					if (Math.abs(lon) < 10 || Math.abs(lat) < 10)
						return;
					longitude = lon;
					latitude = lat;
					// One accepted fix is enough, so the listener is removed and the client
					// stopped.
					locationClient.unRegisterLocationListener(CommunityMapActivity.this);
					locationClient.stop();
				}
			});
	}

}
