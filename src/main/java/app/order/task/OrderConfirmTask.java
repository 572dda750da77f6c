/*
 * Sends an order status feedback request off the main thread and broadcasts the result to three
 * order screens. doInBackground runs the registered feedback action on the first parameter map.
 * onPostExecute fans the result out over two event buses, keyed by activity class and event code,
 * and then posts a LongValue of 0 on the greenrobot bus.
 */
package app.order.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.solreza.core.eventbus.EventBus;
import com.fennetor.activity.OrderConfirmActivity;
import com.fennetor.activity.ShipForMeActivity;
import com.fennetor.customer.activity.SuiYiGouOrderConfirmActivity;

import app.util.cache.LongValue;
import app.action.ActionRegistry;
import app.action.ProtocolAction;

import java.util.Map;

public class OrderConfirmTask extends AsyncTask<Map<String, Object>, Void, Map<String, Object>> {
	
	public OrderConfirmTask(Activity activity) {
	}

	@Override
	public Map<String, Object> doInBackground(Map<String, Object>... params) {
		// With no parameter map there is nothing to send, so null is returned and onPostExecute
		// broadcasts null.
		if (params == null || params.length == 0) {
			return null;
		}
		Map<String, Object> map = params[0];
		ProtocolAction pa = ActionRegistry.getOrderStatusFeedbackAction();
		Map<String, Object> resultMap = pa.execute(map);
		return resultMap;
	}

	@Override
	public void onPostExecute(Map<String, Object> result) {
		EventBus.createtInstance().sendEvent (SuiYiGouOrderConfirmActivity.class, 113,result);
		EventBus.createtInstance().sendEvent (OrderConfirmActivity.class, 114,result);
		com.framework.core.event.recever.EventBus.createtInstance().sendEvent (ShipForMeActivity.class, 115,result);
		org.greenrobot.eventbus.EventBus.getDefault().post(new LongValue(0L));

	}

	@Override
	public void onPreExecute() {

		super.onPreExecute();

	}


}
