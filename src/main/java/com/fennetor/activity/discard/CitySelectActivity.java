/*
 * Lets the user pick a city, either from a list or by tapping the current-city text, and returns
 * it to the caller with RESULT_OK under the "CITY" extra. The incoming "CITY" extra sets both the
 * action bar title and that text. Analytics page tracking is started in onResume and ended in
 * onPause.
 */
package com.fennetor.activity.discard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennetor.activity.BaseActionBarActivity;
import com.umeng.analytics.MobclickAgent;

import app.list.adapter.StringListAdapter;

import java.util.HashMap;
import com.fennetor.fruit.R;

public class CitySelectActivity extends BaseActionBarActivity {
	public StringListAdapter adapter = null;
	public ListView listView = null;

	public TextView cityText = null;

	/**
	 * Used by both click paths, so the caller always gets a city string under "CITY", passed back
	 * unchanged even when empty.
	 */
	public void finishWithCity(String city) {
		Intent intent = new Intent();
		intent.putExtra("CITY", city);
		this.setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(R.layout.city_select);

		listView = (ListView) findViewById(android.R.id.list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// List positions count header views, so the header count is subtracted to get the
				// adapter index; with one header, position 1 maps to index 0. The adapter is
				// assigned later in onCreate, but before any click can arrive.
				Object item = adapter.getItem(position - listView.getHeaderViewsCount());
				if (null != item) {
					finishWithCity((String) item);
				}
			}
		});

		cityText = (TextView) findViewById(R.id.tv_gps_located_city);
		cityText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finishWithCity(cityText.getText().toString());
			}
		});

		adapter = new StringListAdapter(this);

		listView.setAdapter(adapter);

		String curCity = getIntent().getStringExtra("CITY");
		setActionBarTitle(curCity);
		cityText.setText(curCity);
		HashMap<String, String> map = new HashMap<String, String>();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The page end is logged before the session pause, mirroring the start-then-resume order
		// in onResume.
		MobclickAgent.onPageEnd("CitySelectActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("CitySelectActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
