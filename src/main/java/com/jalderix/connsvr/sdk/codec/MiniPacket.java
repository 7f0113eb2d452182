package com.jalderix.connsvr.sdk.codec;

import com.jalderix.protocol.protobuf.SfdyConnSvrCommonProtobuf.Header;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DefaultByteBufHolder;

/**
 * One packet of the connection protocol: a protobuf Header and the payload its type names.
 * Releasing the packet releases the payload.
 */
public class MiniPacket extends DefaultByteBufHolder {
    private final Header pbHeader;

    public MiniPacket(Header pbHeader, ByteBuf payload) {
        super(payload);
        this.pbHeader = pbHeader;
    }

    public Header getPbHeader() {
        return pbHeader;
    }

    public ByteBuf getPayload() {
        return content();
    }

    @Override
    public String toString() {
        return "MiniPacket{type=" + pbHeader.getType() + ", payload=" + content().readableBytes() + " bytes}";
    }
}
