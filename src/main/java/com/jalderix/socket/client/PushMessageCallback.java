package com.jalderix.socket.client;

/**
 * Receives the decrypted push messages; register it with CallbackManager.
 */
public interface PushMessageCallback {
    void onReceive(int msgType, String msgBody);
}
