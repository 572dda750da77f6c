/*
 * Process-wide registry of ActionCallbacks, keyed by integer id and held weakly. The constructor
 * starts a Timer that fires after 1 ms and then every second, calling onComplete on each callback
 * that is still reachable. Entries are not removed after the call, so a callback fires on every
 * tick until it is unregistered. Unregistering the last id clears the map, cancels the timer and
 * drops the singleton.
 */
package app.util.cache;

import app.callback.ActionCallback;

import java.lang.ref.WeakReference;
import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class ReferenceCache  {
    public Timer timer = null;
    public static ReferenceCache instance = null;
    public static Object LOCK = new Object();
    public ConcurrentHashMap<Integer, WeakReference<ActionCallback>> refs = new ConcurrentHashMap<Integer, WeakReference<ActionCallback>>();

    public ReferenceCache(){
        this.startTimer();
    }

    /**
     * The instance is created lazily, inside the LOCK block, only when none exists.
     */
    public static ReferenceCache getInstance(){
        if(instance == null){
            synchronized (LOCK) {
                if(instance == null){
                    instance = new ReferenceCache();
                }
            }
        }
        return instance;
    }

    public void  register(Integer refId, ActionCallback callback){
        if(callback == null){
            return;
        }
        WeakReference<ActionCallback> refCall = refs.get(refId);
        // An existing live entry wins. Example: register(7, a) then register(7, b) keeps a; once a
        // has been collected, b replaces it.
        if(refCall == null || refCall.get() == null){
            refs.put(refId, new WeakReference<ActionCallback>(callback));
        }
    }

    public void unregister(Integer refId){
        if(refId == null){
            return;
        }
        refs.remove(refId);
        // This check runs after the removal, so unregistering an id that was never registered on
        // an empty map also stops the timer.
        int size = refs.size();
        if(size == 0){
            this.stopTimer();
        }
    }

    public final void startTimer(){
        if(this.timer != null){
            return;
        }
        this.timer = new Timer();
        // Callbacks run on the Timer's own background thread, not the main thread.
        this.timer.scheduleAtFixedRate(new ReferenceTimerTask(), 1, 1000);
    }

    public final void stopTimer(){
        try {
            if(refs != null) {
                refs.clear();
            }
            if(timer != null) {
                timer.cancel();
                timer = null;
            }

            // The next getInstance builds a fresh instance with a new timer. This instance no
            // longer ticks, because startTimer runs only from the constructor.
            instance = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void releaseIfAny(){
        try {
            int size = refs.size();
            if(size == 0){
                return;
            }
            this.releaseAll();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void releaseAll(){
        // ConcurrentHashMap enumeration tolerates register and unregister calls from other threads
        // during the loop.
        Enumeration<WeakReference<ActionCallback>> enumeration = this.refs.elements();
        if(enumeration == null){
            return;
        }
        WeakReference<ActionCallback> weakRef = null;
        ActionCallback  callback = null;
        while (enumeration.hasMoreElements()){
            weakRef = enumeration.nextElement();
            if(weakRef == null){
                continue;
            }
            callback = weakRef.get();
            if(callback == null){
                continue;
            }
            callback.onComplete();
        }
    }

    private class ReferenceTimerTask extends TimerTask{
        @Override
        public void run() {
            releaseIfAny();
        }
    }
}
