package com.jalderix.socket.client;

/**
 * Told of the push connection's state by ClientSocketManager.
 */
public interface ConnectionLifecycleListener {
    void onConnectSuccess();

    /**
     * The connection could not be made; ClientSocketManager tries again after a few seconds.
     */
    void onConnectFailure();

    /**
     * The connection closed. reconnect is false only after ClientSocketManager.close().
     */
    void onConnectLost(boolean reconnect);
}
