/*
 * Lets the user pick an address from nearby POIs around the device location, from keyword search
 * results, or by creating one by hand. On create it builds the action bar and result list, asks
 * the inherited location client for a fix and loads the supported city list. The fix starts a
 * Baidu nearby search and, together with the city list, decides the city label that keyword
 * search, geocoding and manual creation all read. Typing starts one KeywordSearchTask per change;
 * clearing the field reruns the nearby search. A tapped row goes through selectAddress and then
 * saveAddress, which either stores the address in the session (goHome mode) or returns it to the
 * caller.
 */
package com.fennetor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.common.utils.utilcode.util.EmptyUtils;
import com.common.utils.utilcode.util.NetworkUtils;
import com.common.utils.utilcode.util.ToastUtils;
import com.hyphenate.chatlinqu.R;
import com.fennetor.customer.activity.CreateUnknownAddressActivity;
import com.fennetor.protocol.CsAddressSearchRequest;
import com.welrotra.datatype.UserAddress;
import com.umeng.analytics.MobclickAgent;

import app.task.AddressUpdateTask;
import app.list.adapter.AddressListAdapter;
import app.action.ActionRegistry;
import app.stats.EventLogger;
import app.common.UserManager;
import app.common.PrefsUtils;
import app.common.PriceFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommunitySearchActivity extends BaseActionBarActivity {

	public AddressListAdapter addressAdapter = null;
	public ListView resultList = null;
	public EditText searchInput = null;
	public String keyword = null;
	public String locatedCity = "";
	public String locatedDistrict = "";
	public List<String> cityList = null;
	/**
	 * Default city shown before location and the city list arrive; applyLocatedCity overwrites it,
	 * and openCitySelect passes it to the picker.
	 */
	public String cityName = "上海市";
	public TextView titleView = null;
	public TextView cityView = null;
	public ImageView cityArrow = null;
	public TextView streetView = null;
	public TextView addressView = null;
	/**
	 * Read from the NEED_GO_HOME extra in onCreate; it decides whether saveAddress persists the
	 * address itself or hands it back through setResult.
	 */
	public boolean goHome = false;
	public View footerHiddenView;

	/**
	 * Stays null until the first location callback, and searchNearbyPois does nothing while it is
	 * null.
	 */
	public LatLng currentLocation;

	public TextView locatingText;
	public View headerView;
	public View footerView;
	public View notFoundView;

	@NonNull
	public static Intent createIntent(Context context, boolean goHome) {
		Intent intent = new Intent(context,CommunitySearchActivity.class);
		intent.putExtra("NEED_GO_HOME", goHome);
		return intent;
	}

	public static void startFromContext(Context ctx, boolean goHome) {
		ctx.startActivity(createIntent(ctx,goHome));
	}

	/**
	 * Always launches with goHome false, so the picked address comes back in onActivityResult as
	 * the ADDRESS extra rather than being saved here.
	 */
	public static void startForResult(Activity ctx, int requestCode){
		ctx.startActivityForResult(createIntent(ctx,false),requestCode);
	}

	public View.OnKeyListener searchKeyListener = new View.OnKeyListener() {

		@Override
		public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
			// Enter is consumed whether or not the field is blank; a blank field only adds a
			// toast, and no search is started from here because the text watcher already searches
			// on every change.
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				// if keydown or keyup, the code will execute twice.
				if (UserManager.isBlank(searchInput.getText().toString())) {
					Toast.makeText(CommunitySearchActivity.this, "请输入搜索关键字",
							Toast.LENGTH_LONG).show();
				}
				return true;
			}
			return false;
		}
	};

	public TextWatcher searchTextWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			// Each edit triggers a search: non-empty text starts a keyword search, and empty text
			// falls back to the nearby POI search around currentLocation and removes the
			// right-hand drawable.
			if (s != null && s.length() > 0) {
				searchKeyword(s.toString());
			} else {
				searchNearbyPois(0);
                searchInput.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        null, null);
            }
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	};

	public View.OnTouchListener clearTouchListener = new View.OnTouchListener() {

		@Override
        public boolean onTouch(View v, MotionEvent event) {
            // The listener is attached to searchInput itself, so v is the edit text and the check
            // targets its rightmost 40 pixels.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                // 判断是否在右边的图片之内
                if (x > (v.getWidth() - 40)) {
                    if (searchInput.getText() != null
                            && searchInput.getText().length() != 0) {
                        // The touch is forwarded while the input type is TYPE_NULL and the saved
                        // type is restored afterwards, so the edit text handles the tap in a
                        // non-editable state.
                        int index = searchInput.getInputType();
                        searchInput
                                .setInputType(InputType.TYPE_NULL);
                        searchInput.onTouchEvent(event);
                        searchInput
                                .setInputType(index);
                        if (searchInput.getText().toString()
                                .length() > 0) {
                            prepareSearchResults();
                        }
                        // Consuming the event stops the normal touch handling from running a
                        // second time for the same tap.
                        return true;
                    }
                }
            }

            return false;

        }
	};

	/**
	 * Drops the "current location" header and, when there is text, hides the keyboard and empties
	 * the list ready for new results. Removing the header changes getHeaderViewsCount, which the
	 * item click handler uses to map list positions to adapter items.
	 */
	public final void prepareSearchResults() {
		headerView.setVisibility(View.GONE);
		resultList.removeHeaderView(headerView);
		keyword = searchInput.getText().toString();
		if (keyword != null && keyword.length() != 0) {
			locatingText.setVisibility(View.GONE);
			// 隐藏键盘
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// The flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
			imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 2);
			addressAdapter.clearAddresses();
		}
	}
	
	/**
	 * Fills gaps in the address before delivering it: the city falls back to the current city
	 * label, and the contact name and phone fall back to the session's current address when one
	 * exists.
	 */
	public final void saveAddress(UserAddress address, boolean setUserId) {
        if (UserManager.isBlank(address.getCity())) {
            address.setCity(cityView.getText().toString());
        }
        if (setUserId) {
            address.setUserId(UserManager.getCurrentUser().getId());
        }
		UserAddress origAddress = UserManager.getCurrentAddress();
		if (origAddress != null) {
			if (EmptyUtils.isEmpty(address.getContactName())) {
				address.setContactName(origAddress.getContactName());
			}

			if (EmptyUtils.isEmpty(address.getContactPhone())) {
				address.setContactPhone(origAddress.getContactPhone());
			}
		}
		// In goHome mode the address becomes the session address, is written to preferences and is
		// sent by AddressUpdateTask; otherwise it is returned as the ADDRESS extra and the screen
		// closes.
		if (goHome) {
			UserManager.getSession().setUserAddress(address);
			PrefsUtils.saveUserAddress();
			AddressUpdateTask addrUpdateTask = new AddressUpdateTask(this,
					address, goHome, true);
			addrUpdateTask.execute();
		} else {
			Intent data = new Intent();
			data.putExtra("ADDRESS", address);
			setResult( RESULT_OK, data );
			finish();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Request 10 comes from openCitySelect; the chosen city updates only the label and the
			// CURRENT_CITY preference, so cityName keeps its earlier value.
			if (requestCode == 10 && data != null) {
				String new_city = data
						.getStringExtra("CITY");
				if (!TextUtils.isEmpty(new_city)) {
					cityView.setText(new_city);
					PrefsUtils.setStringPreference("CURRENT_CITY",
							new_city);
				}
			} else if(requestCode == 13 && data != null) {
			    double lat = data.getDoubleExtra("LAT", 0d);
		        double lon = data.getDoubleExtra("LON", 0d);
		        
		        String addressStr = data.getStringExtra("ADDRESS_STR");
		        String doorNumberStr = data.getStringExtra("INTENT_KEY_DOOR_NUMBER_STR");
		        
		        UserAddress a = new UserAddress();
				a.setLatitude(lat);
				a.setLongitude(lon);
				// The single address string fills both the community name and the street;
				// saveAddress is called without setting the user id.
				a.setCommunityName(addressStr);
				a.setStreet(addressStr);
				a.setDoorNumber(doorNumberStr);
				a.setCity(cityView.getText().toString());
				saveAddress(a, false);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		goHome = intent.getBooleanExtra("NEED_GO_HOME", false);
		
		intent.getBooleanExtra("FROM_SYG_NATIVE", false);

		// 标题栏
		LayoutInflater inflaterActionBar = getLayoutInflater();
		View cv = inflaterActionBar.inflate(R.layout.action_bar_community_search, null);
		View v = cv.findViewById(R.id.btn_back);
		// In goHome mode the back button is hidden.
		v.setVisibility(goHome ? View.GONE : View.VISIBLE);
		v.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		titleView = (TextView) cv.findViewById(R.id.tv_name);
		titleView.setText("搜索地址");
		cityView = (TextView) cv.findViewById(R.id.tv_city);
		cityArrow = (ImageView) cv.findViewById(R.id.iv_city_arrow);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(cv);
		
		cityView.setText(cityName);
		init(R.layout.activity_community_search2);
		
		// Location is requested before searchInput and the header views are looked up here, while
		// onReceiveLocation uses those views.
		initLocation();

		searchInput = (EditText) findViewById(R.id.et_searchinput);
		searchInput.addTextChangedListener(searchTextWatcher);
		searchInput.setOnTouchListener(clearTouchListener);
		searchInput.setOnKeyListener(searchKeyListener);

		LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
		headerView = inflater.inflate(R.layout.header_loading, null, false);
		locatingText = (TextView) headerView.findViewById(R.id.tv_loaction);
		streetView = (TextView) headerView
				.findViewById(R.id.tv_street);
		addressView = (TextView) headerView
				.findViewById(R.id.tv_address);
		// Only when the inherited client is already running is a fix requested and the "locating"
		// text shown.
		if (!(locationClient == null || !locationClient.isStarted())) {
            locationClient.requestLocation();
            locatingText.setVisibility(View.VISIBLE);
        }

		resultList = (ListView) findViewById(android.R.id.list);
		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			    String label;
			    // The analytics label tells nearby results (empty input) apart from keyword
			    // results.
			    if (UserManager.isBlank(searchInput.getText().toString())) {
			        label = "附近地址";
			    } else {
			        label = "搜索表";
			    }
			    
			    EventLogger.logEventWithLabel(CommunitySearchActivity.this, "community_loation", label);
				// List positions include header rows, so the header count is subtracted to get the
				// adapter index; with the header present, position 1 maps to item 0.
				Object o = addressAdapter.getItem(
						position - resultList.getHeaderViewsCount());
				if (o != null) {
					UserAddress address = (UserAddress) o;
					selectAddress(address);
				}
			}
		});
		
		// The header is added before setAdapter and is not selectable, so it never reaches the
		// click handler as an item.
		resultList.addHeaderView(headerView, null, false);

		footerView = inflater.inflate(R.layout.footer_searchlist, null);
		footerHiddenView = footerView.findViewById(R.id.indicator);
		footerHiddenView.setVisibility(View.GONE);

		notFoundView = footerView.findViewById(R.id.v_not_found_address);
		// The "address not found" entry in the footer is shown only when this preference is on; it
		// opens manual address creation.
		if ( PrefsUtils.getBooleanPreference( "KEY_IS_NOT_FIND_ADDRESS_ENABLE" ) ) {
            notFoundView.setVisibility(View.VISIBLE);
            notFoundView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCreateAddress();
                }
            });
        } else {
            notFoundView.setVisibility(View.GONE);
        }
		resultList.addFooterView(footerView);
		addressAdapter = new AddressListAdapter(this);
		resultList.setAdapter(addressAdapter);
		// Both the city label and the title area open the city picker and log the same event.
		cityView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EventLogger.logEvent(CommunitySearchActivity.this, "community_city" );
                openCitySelect();
			}
		});
		
		findViewById(R.id.ll_title).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                EventLogger.logEvent( CommunitySearchActivity.this, "community_city" );
                openCitySelect();
            }
        });

		// Loads the supported city list in the background; its result feeds applyLocatedCity.
		new CityListTask(0).execute(new HashMap<String, Object>());
		
		if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("网络不给力");
        }
	}

    @Override
	public void onDestroy() {
        // Stops the location client when the activity is destroyed; onStop also unregisters and
        // stops it.
        locationClient.stop();
        super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the analytics page session started in onResume.
		MobclickAgent.onPageEnd( "CommunitySearchActivity" );
        MobclickAgent.onPause(this);
	}

	@Override
	public void onReceiveLocation(final BDLocation location) {
		Log.e("TAG", "curId = " + Thread.currentThread().getId());
		// All handling is posted to the UI thread because it touches views.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (location == null) {
					locatingText.setText(R.string.location_failed);
					return;
				}
				double lon = location.getLongitude();
				double lat = location.getLatitude();

				// currentLocation is assigned before the range check below, so a rejected fix
				// still becomes the centre for nearby searches started later by clearing the
				// input.
				CommunitySearchActivity.this.currentLocation = new LatLng(lat, lon);
				int locType = location.getLocType();
				Log.d("onReceiveLocation", "LocType:" + locType + ",lon:" + lon
						+ ",lat:" + lat);

				// Coordinates within 10 degrees of zero on either axis count as a failed fix; for
				// example lat 0 and lon 0 fail, while lat 31.2 and lon 121.5 pass.
				if (Math.abs(lon) < 10 || Math.abs(lat) < 10) {
					locatingText.setText(R.string.location_failed);
					return;
				}

				locatingText.setVisibility(View.GONE);
				// After one good fix the listener is removed and the client stopped, so later
				// fixes do not rerun the nearby search.
				locationClient.unRegisterLocationListener(CommunitySearchActivity.this);
				locationClient.stop();
				searchNearbyPois(0);
				String street = location.getStreet();
				String addr = location.getAddrStr();
				location.getCity();
				// With no street, the full address goes into the street line and the second line
				// is hidden; if both are empty, neither view changes.
				if (street == null || street.length() <= 0) {
					if (addr != null && addr.length() > 0) {
						streetView.setText(addr);
						addressView.setVisibility(View.GONE);
					}
				} else {
					streetView.setText(street);
					if (addr != null && addr.length() > 0) {
						addressView.setText(addr);
					}
				}
				cityView.setVisibility(View.VISIBLE);
				cityArrow.setVisibility(View.VISIBLE);
				locatedCity = location.getCity();
				locatedDistrict = location.getDistrict();
				// Either this call or the one in CityListTask sets the city, whichever runs after
				// both the city list and the located names are present.
				applyLocatedCity();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts the analytics page session that onPause ends.
		MobclickAgent.onPageStart( "CommunitySearchActivity" );
        MobclickAgent.onResume(this);
	}

	@Override
	public void onStop() {
		// The listener is removed and the client stopped whenever the activity leaves the screen;
		// nothing here restarts them on return.
		locationClient.unRegisterLocationListener(this);
		locationClient.stop();
		super.onStop();
	}

	/**
	 * Every call starts a separate task and each task clears the list before filling it, so the
	 * task that finishes last decides what is shown.
	 */
	public final void searchKeyword(String keyword) {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("TYPE",
				CsAddressSearchRequest.TYPE_AMAP);
		data.put("PARA_SUBTYPE",
				CsAddressSearchRequest.SUB_TYPE_PLACE_TEXT);
		// The search is scoped by the city label text, which may differ from cityName after a
		// picker result.
		data.put("CITY", cityView.getText().toString());
		data.put("PARA_KEYWORD", keyword);
		new KeywordSearchTask(data).execute();
	}

	/**
	 * Does nothing until both the city list and the located city and district are known. A located
	 * district that appears in the list is used as the city; otherwise the located city is used.
	 */
	public final void applyLocatedCity() {
		if (cityList != null && !TextUtils.isEmpty(locatedCity)
				&& !TextUtils.isEmpty(locatedDistrict)) {
			if (cityList.contains(locatedDistrict)) {
				cityView.setVisibility(View.VISIBLE);
				cityArrow.setVisibility(View.VISIBLE);
				cityView.setText(locatedDistrict);
				cityName = locatedDistrict;
			} else {
				cityView.setVisibility(View.VISIBLE);
				cityArrow.setVisibility(View.VISIBLE);
				cityView.setText(locatedCity);
				cityName = locatedCity;
			}
		}
	}

	/**
	 * The current city label is handed to the creation screen through the KEY_CUR_CITY preference;
	 * its result comes back as request 13.
	 */
	public final void openCreateAddress() {
		Intent i = new Intent(CommunitySearchActivity.this, CreateUnknownAddressActivity.class);
		
		PrefsUtils.setStringPreference("KEY_CUR_CITY", cityView.getText().toString());
		startActivityForResult(i, 13);
	}

    public class KeywordSearchTask extends
            AsyncTask<Map<String, Object>, Void, Map<String, Object>> {

        public Map<String, Object> params;

        public KeywordSearchTask(Map<String, Object> params) {
            super();
            this.params = params;
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        @Override
        public Map<String, Object> doInBackground(
                Map<String, Object>... dummy) {
            // The params map passed to the constructor is what is searched; execute() is called
            // with no arguments.
            return ActionRegistry.getAddressSearchAction().execute(params);
        }

        @Override
        public void onPostExecute(Map<String, Object> map) {
            // A STATUS of 0 means success; any other value only shows an error toast and leaves
            // the list untouched.
            int status = (Integer) map.get( "STATUS" );
            if (status == 0) {
                // The list is cleared before the empty check, so a successful search with no
                // matches leaves the list empty.
                addressAdapter.clearAddresses();
                @SuppressWarnings("unchecked")
                List<UserAddress> addressList = (List<UserAddress>) map
                        .get("USER_ADDRESS_LIST");
                if (addressList != null && addressList.size() > 0) {
                    for (UserAddress address : addressList) {
                        // A distance is set only when the session address has non-zero coordinates
                        // and the result has both coordinates; other results keep whatever
                        // distance they already had.
                        if (UserManager.getCurrentAddress() != null
                                && UserManager.getCurrentAddress().getLatitude() != 0
                                && UserManager.getCurrentAddress().getLongitude() != 0
                                && address.getLatitude() != null
                                && address.getLongitude() != null)
                            address.setDistance(PriceFormatter.getDistance(
                                    UserManager.getCurrentAddress().getLatitude(),
                                    UserManager.getCurrentAddress().getLongitude(),
                                    address.getLatitude(),
                                    address.getLongitude()));
                    }
                    // Sorts nearest first by comparing the sign of the difference; any exception
                    // during a comparison treats the pair as equal.
                    Collections.sort(addressList,new Comparator<UserAddress>() {
                        @Override
                        public int compare(UserAddress o1, UserAddress o2) {
                            try {
                                return (o1.getDistance() - o2.getDistance()) > 0 ? 1
                                        : ((o1.getDistance() - o2.getDistance()) < 0 ? -1 : 0);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            return 0;
                        }
                    });
                    resultList.setVisibility(View.VISIBLE);
                    addressAdapter.addAddresses(addressList);
                    addressAdapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(CommunitySearchActivity.this, "搜索出错了",
                        Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

	public class CityListTask extends
			AsyncTask<Map<String, Object>, Void, Map<String, Object>> {

		public CityListTask(int mode) {
		}

		@Override
		public void onCancelled() {
			super.onCancelled();
		}

		@Override
		public Map<String, Object> doInBackground(
				Map<String, Object>... dummy) {
			return ActionRegistry.getCityAction().execute(new HashMap<String, Object>());
		}

		@Override
		public void onPostExecute(Map<String, Object> map) {
			// STATUS 0 means the ALL_CITIES map, keyed by first letter, was returned.
			int status = (Integer) map
					.get("STATUS");
			if (status == 0) {
				cityList = new ArrayList<String>();
				Map<String, Object> allCities = (Map<String, Object>) map
						.get("ALL_CITIES");
				// All letter groups are flattened into one list of city names, in the map's key
				// order; only membership is used later.
				Set<String> firstLetters = allCities.keySet();
				for (String firstLetter : firstLetters) {
					List<String> cities = (List<String>) allCities.get(firstLetter);
					for (String city : cities) {
						cityList.add(city);
					}
				}
				// The located district or city may have arrived before the list, so the city is
				// applied again now.
				applyLocatedCity();
			}
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}
	}

	/**
	 * Runs only after a location fix. Asks for up to 30 POIs matching the keyword within 10,000
	 * metres, sorted nearest first.
	 */
	public final void searchNearbyPois(int page) {
        if (currentLocation == null) return;
		final PoiSearch poiSearch = PoiSearch.newInstance();
		PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
		nearbySearchOption.location(currentLocation);
		nearbySearchOption.pageCapacity(30);
		nearbySearchOption.pageNum(0);
		nearbySearchOption.radius(10000);
		nearbySearchOption.keyword("小区");
		nearbySearchOption.sortType(PoiSortType.distance_from_near_to_far);
		// The listener destroys the search instance after its first result, so each call needs a
		// new PoiSearch.
		poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
			@Override
			public void onGetPoiResult(PoiResult poiResult) {
				Log.e("TAG", "onGetPoiResult");
				hideLoading();
				poiSearch.destroy();
				// The list is cleared before the error check, so a failed search also empties it.
				addressAdapter.clearAddresses();
				if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
					List<PoiInfo> poiList = poiResult.getAllPoi();
					List<UserAddress> userAddresses = new ArrayList<UserAddress>();
					if (poiList != null && poiList.size() > 0) {
						resultList.setVisibility(View.VISIBLE);
						// Each POI becomes an address with its city, coordinates, name as the
						// community name and address as the street.
						for (PoiInfo poiInfo : poiList) {
							UserAddress userAddress = new UserAddress();
							userAddress.setCity(poiInfo.city);
							userAddress.setLatitude(poiInfo.location.latitude);
							userAddress.setLongitude(poiInfo.location.longitude);
							userAddress.setCommunityName(poiInfo.name);
							userAddress.setStreet(poiInfo.address);
							userAddresses.add(userAddress);
						}
						addressAdapter.addAddresses(userAddresses);
						// The adapter refresh is posted to the UI thread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								addressAdapter.notifyDataSetChanged();
							}
						});
					}
				} else {
					Toast.makeText(CommunitySearchActivity.this, "搜索附近出错了", Toast.LENGTH_LONG).show();
				}
			}
			@Override
			public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
			}

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                Log.e("TAG", "onGetPoiIndoorResult");
            }
        });
		poiSearch.searchNearby(nearbySearchOption);
	}

	/**
	 * Rows with both coordinates are saved directly with the user id; rows missing either
	 * coordinate are first geocoded from their community name within the current city label.
	 */
	public final void selectAddress(UserAddress address) {
		if (address != null) {
			if ( !(address.getLatitude() == null || address.getLongitude() == null) ) {
				saveAddress(address, true);
			} else {
				final String communityName = address.getCommunityName();
				final GeoCoder geoCoder = GeoCoder.newInstance();
				geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
					@Override
					public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
						geoCoder.destroy();
						if (geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
							LatLng ll = geoCodeResult.getLocation();
							// A new address is built from the geocode result, so only the
							// community name is carried over from the tapped row.
							UserAddress address = new UserAddress();
							address.setUserId(UserManager.getCurrentUser().getId());
							address.setCommunityName(communityName);
							address.setLatitude(ll.latitude);
							address.setLongitude(ll.longitude);
							// The id is set again only when a current user exists.
							if (UserManager.getCurrentUser() != null)
								address.setUserId(UserManager.getCurrentUser().getId());
							address.setCity(cityView.getText().toString());
							address.setStreet(geoCodeResult.getAddress());
							saveAddress(address, true);
						} else {
							Toast.makeText(CommunitySearchActivity.this, "没有找到地址", Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
					}
				});

				GeoCodeOption geoCodeOption = new GeoCodeOption().city(cityView.getText().toString()).address(address.getCommunityName());
				geoCoder.geocode(geoCodeOption);
			}
		}
	}

    public void openCitySelect() {
        Intent i = new Intent(CommunitySearchActivity.this,
                CitySelectNewActivity.class);
        // Passes cityName, the located or default city, rather than the label text; the pick
        // returns as request 10.
        i.putExtra("CITY", cityName);
        startActivityForResult(i, 10);
    }

	@Override
	public void onConnectHotSpotMessage(String message, int state) {
	}
}
