/*
 * Every packet is a MiniPacket whose Header carries only the message type, written to the given
 * channel for MiniPacketEncoder to frame.
 */
package com.jalderix.socket.utils;

import android.util.Base64;

import com.google.protobuf.ByteString;
import com.jalderix.connsvr.sdk.codec.MiniPacket;
import com.jalderix.connsvr.sdk.utils.SHA256SignUtil;
import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf.ConnSvrConnectReq;
import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf.Header;
import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf.MsgType;
import com.jalderix.socket.client.SocketConfig;

import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * The packets the client sends.
 */
public final class RequestUtil {

    /**
     * Answers the server's challenge: the random message signed with the private key fetched at
     * start, and the user's token.
     */
    public static void sendSecretChap(Channel channel, String randomMsg) throws GeneralSecurityException {
        SocketConfig config = SocketConfig.instance();
        // The Base64 text that ClientSocketManager stored after fetching it.
        String privateKey = SharedPrefsMgr.getInstance(config.getAppContext()).getString("private_key");
        // Signs the UTF-8 bytes of the challenge; a key that does not parse throws
        // GeneralSecurityException to the caller.
        byte[] chap = SHA256SignUtil.sign(randomMsg.getBytes(StandardCharsets.UTF_8),
                Base64.decode(privateKey, Base64.DEFAULT));
        ConnSvrConnectReq req = ConnSvrConnectReq.newBuilder()
                .setToken(config.getToken())
                .setChap(ByteString.copyFrom(chap))
                .build();
        send(channel, MsgType.mMsgTypeConnSvrConnectReq_VALUE, req.toByteArray());
    }

    public static void sendPushMessageResp(Channel channel) {
        // An empty payload; the type alone acknowledges a push.
        send(channel, MsgType.mMsgTypeAppPushMessageRsp_VALUE, new byte[0]);
    }

    public static void sendHeartbeat(Channel channel) {
        send(channel, MsgType.mMsgTypeConnSvrHeartbeatReq_VALUE, new byte[0]);
    }

    private static void send(Channel channel, int type, byte[] payload) {
        Header header = Header.newBuilder().setType(type).build();
        // wrappedBuffer wraps the array without copying, and the encoder releases the packet after
        // writing it. The method returns without waiting for the write.
        channel.writeAndFlush(new MiniPacket(header, Unpooled.wrappedBuffer(payload)));
    }

    private RequestUtil() {
    }
}
