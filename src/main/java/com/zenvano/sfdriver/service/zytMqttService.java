package com.zenvano.sfdriver.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.zenvano.sfdriver.beans.response.PushAssign;
import com.zenvano.sfdriver.util.LogUtil;
import com.zenvano.sfdriver.util.SpUtil;
import com.zenvano.sfdriver.util.config.PropertyUtils;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;

import rxbus.RxBus;

/**
 * The app's MQTT client on the environment's api.mqtt.url. It subscribes to the driver's topic
 * "driver/" + the stored phone, and each message there is a PushAssign, the envelope the push
 * socket uses too: a system notification (notify "1") is posted on RxBus as its OrderAssignResp,
 * which MainTabActivity shows as the assignment, cancel or price dialog.
 */
public class zytMqttService extends Service {

    private static final String TAG = "zytMqttService";

    private MqttAsyncClient client;

    public static void startService(Context context) {
        context.startService(new Intent(context, zytMqttService.class));
    }

    public static void stopService(Context context) {
        context.stopService(new Intent(context, zytMqttService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * MainTabActivity starts the service again on every tab tap, and that is its reconnect: a
     * client that is connected or still connecting is left as it is.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (client == null) {
                client = new MqttAsyncClient(PropertyUtils.getApiMqttUrl(),
                    MqttAsyncClient.generateClientId(), new MemoryPersistence());
                client.setCallback(callback);
            }
            if (!client.isConnected()) {
                client.connect(new MqttConnectOptions());
            }
        } catch (MqttException e) {
            LogUtil.e(TAG, "mqtt connect: " + e);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (client != null) {
            try {
                client.disconnectForcibly(0, 1000, false);
                client.close();
            } catch (MqttException e) {
                LogUtil.e(TAG, "mqtt close: " + e);
            }
        }
    }

    private final MqttCallbackExtended callback = new MqttCallbackExtended() {

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            try {
                client.subscribe("driver/" + SpUtil.getString("phone"), 1);
            } catch (MqttException e) {
                LogUtil.e(TAG, "mqtt subscribe: " + e);
            }
        }

        @Override
        public void connectionLost(Throwable cause) {
            LogUtil.e(TAG, "mqtt lost: " + cause);
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            PushAssign pushAssign = new Gson().fromJson(
                new String(message.getPayload(), StandardCharsets.UTF_8), PushAssign.class);
            // notify "1" carries the notification; other messages are plain transmissions.
            if ("1".equals(pushAssign.notify)) {
                RxBus.getInstance().post(pushAssign.notification);
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    };
}
