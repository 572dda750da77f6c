/*
 * Shows a Baidu map centred on the passed LAT/LON at zoom 18 and returns the map centre at the
 * moment of confirmation as LAT/LON with RESULT_OK. A location client set up by initLocation
 * records the device position in selectedLatitude/selectedLongitude through onReceiveLocation.
 * When the confirmed centre is more than 3.0 from that position, as measured by
 * PriceFormatter.getDistance, a confirmation dialog must be accepted first. The MapView lifecycle
 * calls are forwarded from the activity's own lifecycle methods.
 */
package com.fennetor.activity.discard;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.hyphenate.easeui.R;
import com.fennetor.activity.BaseActionBarActivity;

import app.popup.ConfirmDialog;
import app.stats.EventLogger;
import app.common.PriceFormatter;

public class CommunityMapActivity extends BaseActionBarActivity {
	public MapView mapView = null;
	public BaiduMap baiduMap = null;
	public TextView confirmButton;
	/**
	 * Device position; it stays 0 until onReceiveLocation accepts a fix, and the distance check in
	 * the confirm listener reads it.
	 */
	public double selectedLongitude = 0;
	public double selectedLatitude = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLocation();
		// The Baidu SDK must be initialised before init inflates a layout that contains a MapView.
		SDKInitializer.initialize(getApplicationContext());
		setActionBarTitle(getIntent().getStringExtra("ADDRESS_STR"));

		init(R.layout.community_mapview);

		mapView = (MapView) findViewById(R.id.bmapView);
		mapView.showZoomControls(false);
		baiduMap = mapView.getMap();
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		// Missing extras default to 0, which centres the map on (0, 0).
		double lat = getIntent().getDoubleExtra("LAT", 0);
		double lon = getIntent().getDoubleExtra("LON", 0);
		LatLng latLng = new LatLng(lat, lon);
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18).build());

		baiduMap.setMapStatus(mapStatusUpdate);

		confirmButton = (TextView) findViewById(R.id.tv_yes_button);

		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EventLogger.logEvent(CommunityMapActivity.this, "map_confirm");
				// The status target is the current map centre after any panning by the user, not
				// the starting point.
				MapStatus status = baiduMap.getMapStatus();
				if (status != null) {
					final double lat = status.target.latitude;
					final double lon = status.target.longitude;
					// The 3.0 threshold is compared in whatever unit getDistance returns.
					double distance = PriceFormatter.getDistance(lat, lon, selectedLatitude, selectedLongitude);
					// ask for confirmation when the map point is far from the current location
					if (distance > 3.0) {
						// Only the confirm path returns a result, so dismissing the dialog leaves
						// the user on the map.
						new ConfirmDialog(CommunityMapActivity.this, R.style.myDialogTheme, new ConfirmDialog.OnConfirmListener() {

							@Override
							public void onConfirm(View view) {
								EventLogger.logEventWithLabel(CommunityMapActivity.this, "map_distance_promption", "确定");
								Intent intent = new Intent();
								intent.putExtra("LAT", lat);
								intent.putExtra("LON", lon);
								setResult(RESULT_OK, intent);
								finish();
							}

						}, "地图上的位置距您当前位置较远，请确认是否正确").show();
					} else {
						Intent intent = new Intent();
						intent.putExtra("LAT", lat);
						intent.putExtra("LON", lon);
						setResult(RESULT_OK, intent);
						finish();
					}

				}

			}
		});
		// A fresh fix is requested only when the client is already running.
		boolean isStart = locationClient.isStarted();
		if (locationClient != null && isStart) {
			locationClient.requestLocation();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);

	}

	@Override
	public void onDestroy() {
		// Each lifecycle override forwards to the MapView, as the Baidu MapView requires.
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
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
	public void onConnectHotSpotMessage(String s, int i) {

	}

	@Override
	public void onReceiveLocation(final BDLocation location) {
		if (location == null) {
			return;
		}

		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				double longitude = location.getLongitude();
				double latitude = location.getLatitude();
				// A fix is dropped when either coordinate is under 10 in magnitude; for example,
				// longitude 116.4 with latitude 9.8 is ignored.
				if (Math.abs(longitude) < 10 || Math.abs(latitude) < 10) {
					// ignore implausible coordinates
				} else {
					selectedLongitude = longitude;
					selectedLatitude = latitude;
					// After the first accepted fix, the listener is removed and the client
					// stopped, so later fixes never overwrite the stored position.
					locationClient.unRegisterLocationListener(CommunityMapActivity.this);
					locationClient.stop();
				}
			}
		});

	}
}
