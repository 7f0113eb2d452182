/*
 * Process-wide holder for the socket client's settings, created lazily through a holder class and
 * changed through chained setters that each return the same instance. Host and token start as
 * null, port as 0, and the address and key strings as "". Readers such as ClientChannelReader call
 * getAppContext, so setAppContext has to run before them.
 */
package com.jalderix.socket.client;

import android.content.Context;

public class SocketConfig {
    private String host,SOCKET_ADDRESS="";
    private int port;
    private Context appContext;
    private boolean debug = false;
    private String token;
    private String SOCKET_KEY="";

    /**
     * The JVM initializes this holder on the first call to instance(), so the single instance is
     * created lazily, and class-loading rules make that creation thread-safe.
     */
    private static final class SingletonHolder {
        private static final SocketConfig INSTANCE = new SocketConfig();
    }

    public static SocketConfig instance() {
        return SocketConfig.SingletonHolder.INSTANCE;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }


    public String getSocketAddress() {
        return SOCKET_ADDRESS;
    }

    public String getSocketKey() {
        return SOCKET_KEY;
    }

    public String getToken() {
        return token;
    }

    public boolean isDebug() {
        return debug;
    }

    public SocketConfig setAppContext(Context appContext) {
        // The application context is stored instead of the given one; a null argument throws
        // NullPointerException here.
        this.appContext = appContext.getApplicationContext();
        return this;
    }

    public SocketConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public SocketConfig setInetAddress(String host, int port) {
        this.host = host;
        this.port = port;
        return this;
    }

    public SocketConfig setSocketAddress(String socketAddress) {
        SOCKET_ADDRESS = socketAddress;
        return this;
    }

    public SocketConfig setSocketKey(String socketKey) {
        SOCKET_KEY = socketKey;
        return this;
    }

    public SocketConfig setToken(String token) {
        this.token = token;
        return this;
    }

    private SocketConfig() {
    }
}
