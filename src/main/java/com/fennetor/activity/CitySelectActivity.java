/*
 * Lets the user pick a city and returns it to the caller. The city passed in under "CITY" becomes
 * the title and the tappable located-city label. Tapping that label or any list row ends the
 * activity with that name as an OK result under the same "CITY" key. Page views are reported to
 * the analytics SDK between resume and pause.
 */
package com.fennetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennetor.fruit.R;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import app.list.adapter.StringListAdapter;

public class CitySelectActivity extends BaseActionBarActivity {

	/**
	 * Page name reported to the analytics SDK; the start and end calls use the same value so the
	 * page time pairs up.
	 */
	private final String tag  = "CitySelectActivity";
	
	private StringListAdapter cityAdapter = null;
	
	ListView  listView   = null;
	TextView  tvFirstHeader = null;
	TextView  tvSecondHeader = null;
	TextView  tvGpsLocatedCity = null;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.city_select);
        
        listView = (ListView) findViewById(android.R.id.list);
        
        
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// List positions count header views, so subtracting them gives the adapter index;
				// with one header, row position 3 maps to adapter item 2.
				Object obj = cityAdapter.getItem(position - listView.getHeaderViewsCount());
				if (obj != null) {
					String cityName = (String) obj;
					selectCity(cityName);	
				}	
			}
		});


        tvGpsLocatedCity = (TextView)findViewById(R.id.tv_gps_located_city);
        tvGpsLocatedCity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				selectCity(tvGpsLocatedCity.getText().toString());
			}
		});
        
        
        
        cityAdapter = new StringListAdapter(CitySelectActivity.this);
        listView.setAdapter(cityAdapter);
        
        String cityCached = getIntent().getStringExtra("CITY");
        setActionBarTitle(cityCached);
        
        tvGpsLocatedCity.setText(cityCached);
        
        
        new HashMap<>();
   	
    }
     
    /**
     * Ends the activity, so it must be the last step; callers read the name from the result's
     * "CITY" extra.
     */
    public void selectCity(String cityName) {
    	Intent intent = new Intent();
		intent.putExtra("CITY", cityName);
		setResult(RESULT_OK, intent);
		finish();    	
    }
     

	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	@Override
	public void onResume() {
		super.onResume();
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
        MobclickAgent.onPageEnd(tag);
        MobclickAgent.onPause(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}

}
