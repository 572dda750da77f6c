/*
 * Collects a door number for an address picked earlier and hands the completed address back to
 * whichever flow opened this screen. setupData reads the address and three routing flags from the
 * intent and shows its community name and street. Confirming writes the typed door number into
 * that same address object, then one of three branches picks the event receiver and the screens to
 * close. Each branch first stores an address that has no id in a history list kept as JSON in a
 * preference, newest first and capped at twenty entries.
 */
package com.fennetor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.framework.core.base.Controller;
import com.framework.core.view.annotation.ViewInject;
import com.framework.core.view.annotation.event.OnClick;
import com.google.gson.Gson;
import com.solreza.core.eventbus.EventBus;
import com.fennetor.customer.activity.SuiYiGouActivity;
import com.fennetor.customer.activity.SuiYiGouOrderConfirmActivity;
import com.fennetor.entity.HistoryAddress;
import com.fennetor.frame.ParentActivity;
import com.welrotra.datatype.UserAddress;

import app.fragments.WebViewFragment2;
import app.common.UserManager;

public class ShipForMeAddressSupplyActivity extends ParentActivity
{
	/**
	 * Comes from the "serialize_param" extra; the confirm handler changes it in place and passes
	 * this same instance to the event bus and to the history.
	 */
	public UserAddress address;

	@ViewInject(R.id.address_door_edit)
	public EditText doorNumberEdit;

	@ViewInject(R.id.address_text)
	public TextView addressText;

    /**
     * From the "serialize_dwparam" extra; true sends the address to WebViewFragment2 instead of
     * ShipForMeStepOneActivity, and it is only checked when fromSuiYiGouNative is false.
     */
    public boolean isFromStepOne = false;

    // 是否是从随意购套餐商品流程来的
    public boolean fromSuiYiGouNative = false;

    // 执行在哪 0，提交订单；1，提交选项
    public int sourceType = 0;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		init(R.layout.activity_ship_for_me_address_supply);
	}
	
	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void setupView() {
		showTitleOnly("补充地址", true);
	}

	@SuppressWarnings("unchecked")
	@OnClick(R.id.confirm_btn)
	public void doSelectReceiveAddress(View accountView)
	{
		// An empty field stores "", so a door number that came in with the address is cleared
		// rather than kept.
		String doorNumber = doorNumberEdit.getText().toString();
		if(!TextUtils.isEmpty(doorNumber))
			address.setDoorNumber(doorNumber);
		else
			address.setDoorNumber("");
		
		address.setDoorNumber(doorNumber);


        if (fromSuiYiGouNative) {

            try {
                // The event id is the "serialize_wparam" extra parsed from a String; a missing or
                // non-numeric value throws, is caught below, and the history save and screen
                // closing still run. Type 0 goes to order confirmation, any other value to
                // SuiYiGouActivity.
                if (sourceType == 0) {
                    com.solreza.core.eventbus.EventBus.createtInstance().sendEvent(SuiYiGouOrderConfirmActivity.class, Integer.valueOf((String) getIntent()
                            .getExtras().getSerializable("serialize_wparam")), address);
                } else {
                    com.solreza.core.eventbus.EventBus.createtInstance().sendEvent(SuiYiGouActivity.class, Integer.valueOf((String) getIntent()
                            .getExtras().getSerializable("serialize_wparam")), address);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            //保存地址到历史地址
            if (address.getId() == null) {
                saveAddressToHistory(address);
            }
            Controller.getInstance().finishActivity(ShipForMeAddressActivity.class);
            // Only type 0 returns to the order confirmation screen; for other types just the two
            // address screens are closed.
            if (sourceType == 0) {
                UserManager.backToActivity(SuiYiGouOrderConfirmActivity.class, true);
            }
            Controller.getInstance().finishActivity(ShipForMeAddressSupplyActivity.class);
            return;
        }
        // Plain flow: the receiver is ShipForMeStepOneActivity, reached through the framework
        // event bus rather than the one used by the other two routes.
        if (!isFromStepOne)
        {
            try {
                // 传值值去ShipForMeStepOneActivity
                com.framework.core.event.recever.EventBus.createtInstance().sendEvent(ShipForMeStepOneActivity.class, Integer.valueOf((String) getIntent().getExtras().getSerializable("serialize_wparam")), address);

            } catch (Exception e) {
                e.printStackTrace();
            }

            //保存地址到历史地址
            if (address.getId() == null)
            {
                saveAddressToHistory(address);
            }

            Controller.getInstance().finishActivity(ShipForMeAddressActivity.class);
            UserManager.backToActivity(ShipForMeStepOneActivity.class, true);
        } else {
            //保存地址到历史地址
            if (address.getId() == null)
            {
                saveAddressToHistory(address);
            }
            Controller.getInstance().finishActivity(ShipForMeAddressActivity.class);
            Controller.getInstance().finishActivity(ShipForMeAddressSupplyActivity.class);

            EventBus.createtInstance().sendEvent(WebViewFragment2.class, 3, address);
        }
		
	}

	@Override
	public void sendRequest() {
		
	}

	@Override
	public void setupData() {
		// Both of these extras are required: they are cast and unboxed with no fallback, unlike
		// the two flags read with defaults below.
		address = (UserAddress) getIntent().getExtras().getSerializable("serialize_param");
		isFromStepOne = (Boolean) getIntent().getExtras().getSerializable("serialize_dwparam");


        fromSuiYiGouNative = getIntent().getBooleanExtra("FROM_SYG_NATIVE", false);
        sourceType = getIntent().getIntExtra("INTENT_FROM_WHAT", 0);


		
		addressText.setText(address.getCommunityName() + " " + address.getStreet());
		if(!TextUtils.isEmpty(address.getDoorNumber()))
		{
			doorNumberEdit.setText(address.getDoorNumber());
			doorNumberEdit.setSelection(address.getDoorNumber().length());
		}
	}
	
	
	/**
	 * Deduplicates by joining community name, street and door number into one string and
	 * comparing. A match leaves the list as it is, but the list is still rewritten and logged. A
	 * new entry goes to index 0, and when the list already holds 20 or more the last one is
	 * dropped first, so 20 entries become 19 and then 20 again.
	 */
	public final void saveAddressToHistory( UserAddress userAddress )
	{
		Gson gson = new Gson();
		//获取历史地址
    	String addressJsonStr = UserManager.getPreference("addressHistory");
    	HistoryAddress historyAddress;
    	if( TextUtils.isEmpty(addressJsonStr) )
    		historyAddress = new HistoryAddress();
    	else 
    		historyAddress = gson.fromJson(addressJsonStr, HistoryAddress.class);

    	//存储操作
    	boolean isExist = true;
    	for( UserAddress historyAddressItem : historyAddress.getAddresses() )
    	{
    		if( (historyAddressItem.getCommunityName() + historyAddressItem.getStreet() + historyAddressItem.getDoorNumber()).equals(userAddress.getCommunityName() + userAddress.getStreet() + userAddress.getDoorNumber()) )
    		{
    			isExist = false;
    			break;
    		}
    	}
    	// isExist flips to false on a match, so true here means the address is not yet in the
    	// history.
    	if( isExist )
    	{
    		if( historyAddress.getAddresses().size() > 19 )
    			historyAddress.getAddresses().remove(historyAddress.getAddresses().size() - 1);
    		historyAddress.getAddresses().add(0, userAddress);
    	}
    		
    	
    	addressJsonStr = gson.toJson(historyAddress, HistoryAddress.class);
    	logger.e(addressJsonStr);
    	UserManager.savePreference("addressHistory", addressJsonStr);
	}

	

}
