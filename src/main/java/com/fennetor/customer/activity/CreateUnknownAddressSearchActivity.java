/*
 * Takes a typed street address, geocodes it within the current city through Baidu's GeoCoder, and
 * on a hit opens CreateUnknownAddressMapActivity centred on the result. The city is read from
 * preferences in onCreate and reused for every search. The typed text travels on as the map
 * screen's keyword. A failed lookup stays on this screen, swaps the prompt and tip texts for a
 * not-found message and shows a toast.
 */
package com.fennetor.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.solreza.core.view.annotation.ViewInject;
import com.solreza.core.view.annotation.event.OnClick;
import com.fennetor.customer.R;
import com.fennetor.customer.parent.ParentActivity;
import com.fennetor.protocol.CsGetCommentOptionsResponse;

import app.common.PrefsUtils;

import java.util.HashMap;

public class CreateUnknownAddressSearchActivity extends ParentActivity {
	@ViewInject(R.id.et_search_content)
	public EditText searchInput;
	/**
	 * City name from the KEY_CUR_CITY preference, passed with each geocode request.
	 */
	public String city;
	@ViewInject(R.id.tv_prompt)
	public TextView promptText;
	@ViewInject(R.id.tv_tip)
	public TextView tipText;

	/** 创建Geo搜索实例 */
	public final void geocodeAddress(final String address) {
		// Resets the prompt and clears the tip on each search so an earlier not-found message does
		// not linger.
		promptText.setText("请输入街道门牌号\n如：冠生园路231号");
		tipText.setText("");
		// Each search creates its own GeoCoder and destroys it inside its own callback, so
		// repeated searches never share one listener.
		final GeoCoder geocode = GeoCoder.newInstance();
		geocode.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
			@Override
			public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
			}

			@Override
			public void onGetGeoCodeResult(GeoCodeResult result) {
				geocode.destroy();
				// Only NO_ERROR counts as found; any other error code takes the failure branch.
				if (result.error.equals(SearchResult.ERRORNO.NO_ERROR)) {
					LatLng laction = result.getLocation();
					openMapActivity(laction.latitude, laction.longitude, address);
				}
				else {
					promptText.setText("没有搜索到地址！");
					tipText.setText("请核实道路名是否正确，或选择就近的道路试试");
					Toast.makeText(CreateUnknownAddressSearchActivity.this,
							"没有搜到,请确定您的地址真实存在", Toast.LENGTH_LONG).show();
				}
			}
		});

		// 发起地理编码请求(地址->经纬度)
		geocode.geocode(new GeoCodeOption().city(city).address(address));
	}

	public final void openMapActivity(double latitude, double longitude,
			String kWord) {
		// The extra names latitude, longitude and keyword match what
		// CreateUnknownAddressMapActivity reads in onCreate.
		Intent intent = new Intent(this, CreateUnknownAddressMapActivity.class);
		intent.putExtra("latitude", latitude);
		intent.putExtra("longitude", longitude);
		intent.putExtra("keyword", kWord);
		this.startActivity(intent);
	}

	@OnClick(R.id.iv_left_button)
	public void leftBtnOnClick(View v) {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(R.layout.activity_create_unknown_search);
		city = PrefsUtils.getStringPreference("KEY_CUR_CITY");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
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
		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@OnClick(R.id.tv_search)
	public void tvSearchOnClick(View v) {
		// Blank input shows a message and never reaches the geocoder.
		if (TextUtils.isEmpty(searchInput.getText().toString())) {
			uiHelper.showMsg("请输入搜索内容");
			return;
		}
		else {
			geocodeAddress(searchInput.getText().toString());
		}
	}

	@Override
	public void setupResponse(int apiId, int errorCode,
			@SuppressWarnings("rawtypes") HashMap params) {
		// Responses with apiId 2 are unpacked as comment-options responses; other ids are ignored.
		if (apiId == 2) {
			handleCommentOptions((CsGetCommentOptionsResponse) uiHelper
					.obtainResponse(params));
		}
	}

	public final void handleCommentOptions(CsGetCommentOptionsResponse response) {
	}
}
