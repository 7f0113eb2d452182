/*
 * register and notify may run on different threads. The copy-on-write list lets notify iterate a
 * snapshot while callbacks are added.
 */
package com.jalderix.socket.client;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each push message to every registered callback.
 */
public final class CallbackManager {
    private static final CallbackManager INSTANCE = new CallbackManager();
    private final List<PushMessageCallback> callbacks = new CopyOnWriteArrayList<>();

    public static CallbackManager getInstance() {
        return INSTANCE;
    }

    public void register(PushMessageCallback callback) {
        // Adding the same callback twice makes it receive every message twice.
        callbacks.add(callback);
    }

    public void notify(int msgType, String msgBody) {
        for (PushMessageCallback callback : callbacks) {
            // An exception from one callback stops the ones after it and reaches the caller.
            callback.onReceive(msgType, msgBody);
        }
    }

    private CallbackManager() {
    }
}
