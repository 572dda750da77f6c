/*
 * Keeps a list of receivers and delivers each event to those whose runtime class equals the given
 * class; createtInstance lazily builds one shared bus.
 */
package com.solreza.core.eventbus;

import com.solreza.core.log.ILogger;

import java.util.ArrayList;

public class EventBus {

	public static ILogger logger = ILogger.getLogger();
	public ArrayList<EventReceiver> receiverList;
	public static EventBus _eventBus = null;

	public EventBus() {

		receiverList = new ArrayList<EventReceiver>();

	}

	public static EventBus createtInstance() {

		if (_eventBus == null) {

			_eventBus = new EventBus();

		}

		return _eventBus;

	}

	public void register(EventReceiver receiver) {

		// Duplicates are kept, so a receiver registered twice gets each event twice; unregister
		// removes one entry.
		receiverList.add(receiver);

	}

	public void unregister(EventReceiver receiver) {

		receiverList.remove(receiver);

	}

	public void sendEvent(Class<?> clazz, int eventId, Object eventObj) {

		for (EventReceiver receiver : receiverList) {

			// 只分发给类型完全匹配的接收者
			if (receiver != null && receiver.getClass() == clazz) {

				receiver.onEvent(eventId, eventObj);

			}

		}

	}

}
