/*
 * Starts a new ShopServer before the app's own start, and the tests reach it through the static
 * server field. On every start after the first it stops the previous server and shuts down
 * RequestManager's queue.
 */
package com.eltalin.xys;

import com.android.volley.RequestQueue;
import com.eltalin.xys.controller.CustomeApplication;
import com.eltalin.xys.net.RequestManager;

import org.robolectric.util.ReflectionHelpers;

import stub.server.ShopServer;

/**
 * The app as the tests and the start command run it: a fresh stand-in server is started before the
 * app, which reads its address from the xys.server setting at start. As a new process would, each
 * start also begins with a new request queue, so no reply meant for an earlier test's screens
 * arrives in a later test.
 */
public class ServerApplication extends CustomeApplication {

    static ShopServer server;

    @Override
    public void onCreate() {
        if (server != null) {
            server.stop();
            RequestQueue queue = ReflectionHelpers.getField(RequestManager.getInstance(), "queue");
            // A filter that accepts every request cancels all pending ones before stop(), so their
            // replies are not delivered.
            queue.cancelAll(request -> true);
            queue.stop();
            ReflectionHelpers.setStaticField(RequestManager.class, "instance", null);
        }
        server = ShopServer.start();
        super.onCreate();
    }
}
