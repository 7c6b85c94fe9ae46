package com.google.protobuf;

import headers.HeadersBuilder;

import java.security.DigestException;
import java.security.MessageDigest;

import packet.PacketBuffer;

/** R8-merged class: (builder, 0) is okhttp's Headers, (1, digest) trilead's HashForSSH2Types. */
public final class x_2 implements PacketBuffer {
    public String[] namesAndValues;
    public MessageDigest digest;

    public x_2(HeadersBuilder builder, int kind) {
        namesAndValues = (String[]) builder.namesAndValues.toArray(new String[0]);
    }

    public x_2(int kind, MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public void writeByte(byte value) {
        digest.update(value);
    }

    @Override
    public void writeBytes(byte[] bytes) {
        digest.update(bytes);
    }

    @Override
    public int size() {
        return digest.getDigestLength();
    }

    @Override
    public void readInto(byte[] out) {
        try {
            digest.digest(out, 0, out.length);
        } catch (DigestException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
