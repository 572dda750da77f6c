/*
 * Callback EventBus.sendEvent invokes with the event id and payload.
 */
package com.solreza.core.eventbus;

public interface EventReceiver {
	
	public abstract void onEvent(int eventId, Object eventObj);

}
