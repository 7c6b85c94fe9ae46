package com.quatanix.data.repository;

import app.channels.KeyStore;

import io.grpc.Channel;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.util.concurrent.TimeUnit;

public final class GetGRPCChannelImpl implements KeyStore {

    public static Channel channel;

    private final native String findGrpcHost();
    private final native int findGrpcPort();

    @Override
    public final Channel getChannel() {
        Channel current = channel;
        if (current == null || ((ManagedChannel) current).isShutdown()) {

            String host = findGrpcHost();
            int port = findGrpcPort();

            channel = ManagedChannelBuilder.forAddress(host, port)
                    .usePlaintext()
                    .idleTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return channel;
    }
}
