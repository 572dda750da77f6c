/*
 * Delivers events synchronously to registered receivers, choosing them by exact runtime class. One
 * lazily created shared instance holds the single list that register, sendEvent and unregister all
 * work on.
 */
package com.framework.core.event.recever;

import com.framework.core.log.MyLogger;

import java.util.ArrayList;

public class EventBus {

	public ArrayList<EventReceiver> receiverList = new ArrayList<EventReceiver>();

	public static MyLogger logger = MyLogger.getLogger();

	public static EventBus _eventBus = null;

	public static EventBus createtInstance() {
		if (_eventBus == null) {
			_eventBus = new EventBus();
		}
		return _eventBus;
	}

	/**
	 * 注册广播接收器
	 * 
	 * @param receiver
	 */
	public void register(EventReceiver receiver) {
		// Duplicates are kept, so a receiver registered twice gets each event twice, and
		// unregister removes only one entry.
		receiverList.add(receiver);
	}

	/**
	 * 发送事件<br>
	 * 在当前线程中同步调用所有类型与 classs 完全相同的接收器。
	 * 
	 * @param classs
	 * @param eventType
	 * @param obj
	 */
	public void sendEvent(Class<?> classs, int eventType, Object obj) {
		for (EventReceiver receiver : receiverList) {
			// Because this compares classes with ==, subclasses of classs are skipped. If onEvent
			// registers or unregisters a receiver, the list iterator throws
			// ConcurrentModificationException.
			if (receiver != null && receiver.getClass() == classs) {
				receiver.onEvent(eventType, obj);
			}
		}
	}

	/**
	 * 注销广播接收器
	 * 
	 * @param receiver
	 */
	public void unregister(EventReceiver receiver) {
		receiverList.remove(receiver);
	}
}
