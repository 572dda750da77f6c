package com.welrotra;

import com.facebook.soloader.SoLoader;

import app.common.AppSession;
import app.net.request.VolleyRequestManager;
import cart.Cart;

import stubserver.StubServer;

/**
 * The host's part of the program's start under Robolectric: Fresco's native loader in test mode and
 * the stand-in server on the port of the app's own host name (mapped to this machine by the
 * surefire argLine's hosts file), then the app's own onCreate.
 */
public class TestFenneTorApp extends FenneTorApp {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        StubServer.start("ccserver.app.example", 8080);
        // each test is a new process: what the app builds once per process (session, request queue, cart) starts afresh,
        // and the last test's answers still on the way are not delivered into it
        AppSession.instance = null;
        if (VolleyRequestManager.instance != null && VolleyRequestManager.instance.requestQueue != null) {
            VolleyRequestManager.instance.requestQueue.cancelAll(request -> true);
        }
        VolleyRequestManager.instance = null;
        Cart.instance = new Cart();
        super.onCreate();
    }
}
