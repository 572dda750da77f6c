package com.framework.core.event.recever;

public interface EventReceiver {

	public abstract void onEvent(int eventId, Object eventObj);

}
