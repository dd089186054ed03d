package com.eltalin.xys;

import com.eltalin.xys.controller.CustomeApplication;

import stub.server.ShopServer;

/**
 * The app as the tests and the start command run it: a fresh stand-in server is started before the
 * app, which reads its address from the xys.server setting at start.
 */
public class ServerApplication extends CustomeApplication {

    static ShopServer server;

    @Override
    public void onCreate() {
        if (server != null) {
            server.stop();
        }
        server = ShopServer.start();
        super.onCreate();
    }
}
