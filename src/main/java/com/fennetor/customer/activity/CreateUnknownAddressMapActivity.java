/*
 * Lets the user fine-tune a location on a Baidu map and hands it back as a point of interest. The
 * caller passes a starting latitude, longitude and keyword as intent extras, and the map is
 * centred there once onPostCreate runs. Every map movement rewrites the shared latitude and
 * longitude fields, so they hold the current map centre. Tapping tv_ok switches the screen into
 * confirm mode. Tapping tv_ensure posts that centre as a PoiInfo event to
 * CreateUnknownAddressActivity and closes both the search and map screens.
 */
package com.fennetor.customer.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.solreza.core.eventbus.EventBus;
import com.solreza.core.view.annotation.ViewInject;
import com.solreza.core.view.annotation.event.OnClick;
import com.fennetor.customer.R;
import com.fennetor.customer.parent.ParentActivity;

import java.util.HashMap;

public class CreateUnknownAddressMapActivity extends ParentActivity {
	@ViewInject(R.id.tv_ok)
	public TextView tvOk;
	@ViewInject(R.id.map_view)
	public MapView mapView;
	/**
	 * Current map centre: seeded from the intent, then overwritten on every map status change, so
	 * tvEnsureBtn sends wherever the user dragged to.
	 */
	public double latitude, longitude;
	@ViewInject(R.id.tv_ensure)
	public TextView ensureBtn;
	public String strLocationName;
	@ViewInject(R.id.tv_keyword)
	public TextView tvKeyWord;
	@ViewInject(R.id.iv_location)
	public View ivLocation;

	/**
	 * Scans only the MapView's direct children and hides the first ZoomControls found; if there is
	 * none, nothing changes.
	 */
	public final void hideZoomControls() {
		int count = mapView.getChildCount();
		View zoom = null;
		for (int i = 0; i < count; i++) {
			View child = mapView.getChildAt(i);
			if (child instanceof ZoomControls) {
				zoom = child;
				break;
			}
		}
		if (zoom != null)
			zoom.setVisibility(View.GONE);
	}

	public final void moveToLocation(double latitude, double longitude) {
		hideZoomControls();
		LatLng ll = new LatLng(latitude, longitude);
		// Centres on the given point at a fixed zoom of 18; because of onCreate's defaults,
		// missing extras centre the map on 0, 0.
		MapStatusUpdate u = MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().target(ll).zoom(18)
						.build());
		mapView.getMap().setMapStatus(u);
	}

	public final void hideAddressLabel() {
		tvOk.setVisibility(View.GONE);
		ivLocation.setVisibility(View.GONE);
		ensureBtn.setVisibility(View.VISIBLE);
	}

	/**
	 * Initial mode, set from setupView: the label and location pin are shown and the confirm
	 * button is hidden. hideAddressLabel is its exact inverse.
	 */
	public final void showAddressLabel() {
		tvOk.setVisibility(View.VISIBLE);
		ivLocation.setVisibility(View.VISIBLE);
		ensureBtn.setVisibility(View.GONE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(R.layout.activity_create_unknown_address_map);
		latitude = getIntent().getDoubleExtra("latitude", 0);
		longitude = getIntent().getDoubleExtra("longitude", 0);
		mapView.getMap().setOnMapStatusChangeListener(
				new BaiduMap.OnMapStatusChangeListener() {
					@Override
					public void onMapStatusChangeStart(MapStatus status) {
					}

					@Override
					public void onMapStatusChangeFinish(MapStatus status) {
					}

					@Override
					public void onMapStatusChange(MapStatus status) {
						// Only the continuous change callback is used, so the fields follow the
						// centre during a drag, not just when it ends.
						latitude = status.target.latitude;
						longitude = status.target.longitude;
					}
				});
		strLocationName = getIntent().getStringExtra("keyword");
		tvKeyWord.setText(Html
				.fromHtml("当前红标位置："
						+ "<font color='red'>"
						+ getIntent().getStringExtra("keyword")
						+ "</font>"
						+ " 附近，可拖动地图到您需要的位置"));
	}

	@Override
	public void onDestroy() {
		// The MapView has to be told of the activity's destruction so it can release its map
		// resources.
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Centring waits until onPostCreate, after onCreate has read the coordinates.
		moveToLocation(latitude, longitude);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void sendRequest() {
	}

	@Override
	public void setupData() {
		super.setupData();
	}

	@Override
	public void setupView() {
		getSupportActionBar().hide();
		setupTitleOnly("地图选点", true);
		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		showAddressLabel();

	}

	@OnClick(R.id.tv_ok)
	public void tvOkOnClick(View v) {
		hideAddressLabel();
	}

	@OnClick(R.id.tv_ensure)
	public void tvEnsureBtn(View v) {
		PoiInfo info = new PoiInfo();
		// The keyword gets a "nearby" suffix because the point is the dragged map centre, not a
		// geocoded address.
		info.address = strLocationName + "(附近)";
		info.location = new LatLng(latitude, longitude);
		// The PoiInfo goes to CreateUnknownAddressActivity with event code 0, and both picker
		// screens are then closed through mController.
		EventBus.createtInstance().sendEvent(
				CreateUnknownAddressActivity.class, 0, info);
		mController.finishActivity(CreateUnknownAddressSearchActivity.class);
		mController.finishActivity(CreateUnknownAddressMapActivity.class);
	}

	@Override
	public void setupResponse(int apiId, int errorCode,
			@SuppressWarnings("rawtypes") HashMap params) {
	}
}
