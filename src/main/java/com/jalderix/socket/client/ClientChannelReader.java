/*
 * Netty inbound handler that acts on decoded MiniPacket frames according to their header type. On
 * a connect challenge it sends back the challenge's random message. On a successful connect
 * response it decrypts the session AES key with the RSA private key from shared preferences, then
 * starts heartbeats. Push messages are decrypted with that key, acknowledged and passed to
 * CallbackManager. mAesKey is shared by all these paths, so a push can only use the key from the
 * most recent successful connect response, and exceptionCaught clears it.
 */
package com.jalderix.socket.client;

import android.util.Base64;

import com.google.protobuf.ByteString;
import com.jalderix.connsvr.sdk.codec.MiniPacket;
import com.jalderix.connsvr.sdk.utils.AesUtil;
import com.jalderix.connsvr.sdk.utils.ByteBufUtils;
import com.jalderix.connsvr.sdk.utils.SHA256SignUtil;
import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf.AppPushMessageReq;
import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf.ConnSvrConnectChallenge;
import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf.ConnSvrConnectRsp;
import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf.Header;
import com.jalderix.socket.utils.RequestUtil;
import com.jalderix.socket.utils.SharedPrefsMgr;
import com.jalderix.socket.utils.SocketSdkUtils;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.util.ReferenceCountUtil;

import java.util.Locale;

/**
 * Sharable lets one instance sit in several pipelines, and then all of those channels share the
 * single mAesKey field.
 */
@ChannelHandler.Sharable
final class ClientChannelReader extends ChannelInboundHandlerAdapter {
    //服务端通过rsa秘钥对，返回给客户端通信用的aes秘钥，客户端再用rsa秘钥对将aes秘钥解开
    private byte[] mAesKey;

    public ClientChannelReader() {
    }

    //收到服务端消息时触发
    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        //打印出服务器向客户端发送的消息
        if (msg==null || !(msg instanceof MiniPacket)){
            SocketSdkUtils.log("msg is null or msg is not MiniPacket type---"+(msg==null?"":msg.toString()));
            return;
        }
        SocketSdkUtils.log("Client---client receive server---"+msg.toString());
        MiniPacket miniPacket = (MiniPacket) msg;

        Header header = miniPacket.getPbHeader();
        ByteBuf payload = miniPacket.getPayload();
        int type = header.getType();

        // Header types handled are 257 challenge, 514 connect response, 516 heartbeat receipt and
        // 259 push; any other type skips every branch and only reaches the release at the end.
        if (type == 257) { // connect challenge
            if (payload == null) {
                SocketSdkUtils.log("mMsgTypeConnSvrConnectChallenge response ---> payload is null");
                return;
            }

            // The whole payload is read into bytes and parsed as the challenge, and its random
            // message is sent back as a UTF-8 string.
            ConnSvrConnectChallenge rsp = ConnSvrConnectChallenge.parseFrom(ByteBufUtils.getBytesFromByteBuf(payload));
            ByteString randomMsg = rsp.getRandomMsg();
            String randomStr = randomMsg.toStringUtf8();
            RequestUtil.sendSecretChap(ctx.channel(), randomStr);
        } else if (type == 514) { // connect response
            SocketSdkUtils.log("msg type : mMsgTypeConnSvrConnectRsp_VALUE");
            if (payload == null) {
                SocketSdkUtils.log("mMsgTypeConnSvrConnectRsp ---> payload is null");
                return;
            }
            ConnSvrConnectRsp rsp = ConnSvrConnectRsp.parseFrom(ByteBufUtils.getBytesFromByteBuf(payload));
            ByteString secureKey = rsp.getSecureKey();
            com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf.RspMsg rspMsg  = rsp.getRspMsg();
            int rspCode = rspMsg.getRspCode();
            String rspMsg1 = rspMsg.getRspMsg();
            // Only response code 0 replaces mAesKey and starts heartbeats; a non-zero code is only
            // logged, and any earlier key stays in place.
            if (rspCode == 0) {

                SharedPrefsMgr spm = SharedPrefsMgr.getInstance(SocketConfig.instance().getAppContext());
                // The private key is stored as a Base64 string under "private_key" and is decoded
                // with Base64.DEFAULT before the decrypt call.
                String private_key = spm.getString("private_key");

                //用本地rsa私钥解开服务端返回的aes秘钥
                mAesKey = SHA256SignUtil.decryptByPrivateKey(secureKey.toByteArray(), Base64.decode(private_key, Base64.DEFAULT));
                // Heartbeats start only after the key is set, so later pushes can be decrypted.
                HeartbeatAlarmManager.getInstance().send();
            } else {
                SocketSdkUtils.log(String.format(
                        Locale.getDefault(),
                        "msg type : mMsgTypeConnSvrConnectRsp_VALUE, resp code = %d, resp msg = %s",
                        rspCode, rspMsg1
                ));
            }
        }else if (type == 516) { // heartbeat response
            SocketSdkUtils.log("收到心跳回执，msg type : mMsgTypeConnSvrHeartbeatRsp_VALUE");
        }else if (type == 259) { // push message
            SocketSdkUtils.log("收到push消息，msg type : mMsgTypeAppPushMessageReq_VALUE");
            // Decryption uses the current mAesKey; if decryption or parsing throws, Netty routes
            // the exception to exceptionCaught, so no acknowledgement is sent and no callback
            // runs.
            AppPushMessageReq req = AppPushMessageReq.parseFrom(AesUtil.decrypt(ByteBufUtils.getBytesFromByteBuf(payload),mAesKey));
            int pushType = req.getType();
            String payload1 = req.getPayload();

            // The acknowledgement is sent before the callback, so a callback that throws has no
            // effect on the ack.
            RequestUtil.sendPushMessageResp(ctx.channel());
            //收到消息，回调
            CallbackManager.getInstance().notify(pushType,payload1);
        }

        ReferenceCountUtil.release(msg);
    }

    //出现异常的时候触发
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        cause.printStackTrace();
        ctx.close();
        // After the key is cleared, pushes cannot use a key until a new connect response with code
        // 0 stores one again.
        mAesKey = null;
    }



    //读写空闲时发送心跳包
    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent event = (IdleStateEvent) evt;
            // Writer-idle and reader-idle send the same heartbeat; ALL_IDLE and any other state do
            // nothing.
            switch (event.state()) {
                case WRITER_IDLE: {
                    //发送心跳包
                    RequestUtil.sendHeartbeat(ctx.channel());
                    SocketSdkUtils.log("client send heartbeat write-idle");
                    break;
                }
                case READER_IDLE: {
                    //发送心跳包
                    RequestUtil.sendHeartbeat(ctx.channel());
                    SocketSdkUtils.log("client send heartbeat reader-idle");
                    break;
                }
                default:
                    break;
            }
        } else {
            // Non-idle events are passed to the next handler so handlers later in the pipeline
            // still receive them.
            super.userEventTriggered(ctx, evt);
        }
    }
}
