/*
 * Each packet is written as its total length, then the header length and header bytes, then the
 * payload. With a 10-byte header and a 20-byte payload it writes int 32, short 10, the header and
 * the payload: 36 bytes in all.
 */
package com.jalderix.connsvr.sdk.codec;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * Writes MiniPackets in the form MiniPacketDecoder reads.
 */
public class MiniPacketEncoder extends MessageToByteEncoder<MiniPacket> {
    @Override
    protected void encode(ChannelHandlerContext ctx, MiniPacket msg, ByteBuf out) {
        byte[] header = msg.getPbHeader().toByteArray();
        ByteBuf payload = msg.getPayload();
        out.writeInt(2 + header.length + payload.readableBytes());
        out.writeShort(header.length);
        out.writeBytes(header);
        // Copies by index, so the payload's reader index stays where it was.
        out.writeBytes(payload, payload.readerIndex(), payload.readableBytes());
    }
}
