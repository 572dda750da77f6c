/*
 * Wraps an Android Handler whose Handler.Callback is held only through a WeakReference, so queued
 * messages do not keep the callback alive. Once the callback has been collected, messages are
 * dropped silently. The send and remove methods delegate straight to the inner
 * WeakCallbackHandler. LinkedNode and NodeRunnable form a doubly linked list guarded by a shared
 * lock, in which each node's task unlinks the node and then runs a weakly held Runnable.
 */
package app.ui.dialog.handler;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** 
 * 通过弱引用持有回调，解决Handler定义为成员变量所引起的内存泄露。
 */  
public class SafeHandler {
	/**
	 * Built with the no-argument Handler constructor, so it binds to the constructing thread's
	 * Looper, and that thread must have one.
	 */
	public final WeakCallbackHandler handler; 
	/**
	 * The same lock is handed to every node, so all link changes are serialised.
	 */
	public Lock lock = new ReentrantLock();  
	public static class LinkedNode {  
	    @Nullable  
	    public LinkedNode next;  
	    @Nullable  
	    public LinkedNode prev;  
	  
	    @NonNull  
	    public Lock lock;  
	  
	    @NonNull  
	    public final NodeRunnable task;  
	  
	    /**
	     * The task holds both the runnable and its own node weakly, so a queued task keeps neither
	     * one alive.
	     */
	    public LinkedNode(@NonNull Lock lock,@NonNull Runnable runnable){  
	        this.lock = lock;  
	        this.task = new NodeRunnable(new WeakReference<>(runnable), new WeakReference<>(LinkedNode.this));  
	    }  
	  
	    /** 
	     * Remove myself from the linked list; 
	     */  
	    public NodeRunnable unlink(){  
	    	// The node splices its neighbours together, then clears its own links. A second call
	    	// finds both links null and changes nothing.
	    	lock.lock();  
	        try{  
	            if(next != null){  
	                next.prev = this.prev;  
	            }  
	  
	            if(prev != null){  
	                prev.next = this.next;  
	            }  
	  
	            this.next = null;  
	            this.prev = null;  
	        } finally {  
	        	lock.unlock();  
	        }  
	        return task;  
	    }  
	  
	} 
	public SafeHandler(@Nullable Handler.Callback callbacks){
		// 创建一个不保存引用的空节点
		new LinkedNode(lock, null);
		handler = new WeakCallbackHandler(new WeakReference<Handler.Callback>(callbacks)); 
	}
	public final boolean sendMessage(Message msg){
		return handler.sendMessage(msg); 
	}
	public final boolean sendMessageDelayed(Message msg, long delayMillis){
		return handler.sendMessageDelayed(msg, delayMillis);
	}
	/**
	 * A null token removes every pending callback and message.
	 */
	public final void removeCallbacks(Object token) {
		handler.removeCallbacksAndMessages(token);
	}
	public static class NodeRunnable implements Runnable {  
	  
	    public final WeakReference<LinkedNode> node;  
	    public final WeakReference<Runnable> runnable;  
	  
	    public NodeRunnable(WeakReference<Runnable> runnable, WeakReference<LinkedNode> node){  
	        this.runnable = runnable;  
	        this.node = node;  
	    }  
	  
	    @Override  
	    public void run(){  
	    	// Both references are read first. If the node has gone, unlinking is skipped; if the
	    	// runnable has been collected, nothing runs.
	    	Runnable runnable = this.runnable.get();  
	        LinkedNode node = this.node.get();  
	  
	        if(node != null){  
	            node.unlink();  
	        }  

	        if(runnable != null){     
	            runnable.run();  
	        }  
	    }  
	  
	   
	}
	/**
	 * Forwards each message to the weakly held callback. The callback's boolean result is ignored.
	 */
	public static class WeakCallbackHandler extends Handler  {  
	    public final WeakReference<Callback> callbackRef;  
	  
	    public WeakCallbackHandler(WeakReference<Callback> callbackRef){  
	        this.callbackRef = callbackRef;  
	    }  
	  
	    @Override  
	    public void handleMessage(@NonNull Message msg){  
	        // Guards against a null reference, since this public static class can be constructed
	        // directly.
	        if(this.callbackRef == null){  
	            return;  
	        }  
	  
	        final Callback callback = callbackRef.get();  
	        if(callback == null){  
	            return;  
	        }  

	        callback.handleMessage(msg);  
	    }  


	}  
}
