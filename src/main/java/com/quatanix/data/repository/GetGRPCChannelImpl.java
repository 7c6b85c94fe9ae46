/*
 * Hands out one process-wide gRPC channel, built with TLS and a 30-second idle timeout to the host
 * and port returned by two native methods. The channel is rebuilt whenever none exists or the
 * cached one has been shut down.
 */
package com.quatanix.data.repository;

import app.channels.GetGRPCChannel;

import io.grpc.Channel;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.util.concurrent.TimeUnit;

public final class GetGRPCChannelImpl implements GetGRPCChannel {

    /**
     * The field is static, so every instance shares the cached channel; this class writes it only
     * while holding the class lock.
     */
    public static Channel channel;

    private final native String findGrpcHost();
    private final native int findGrpcPort();

    @Override
    public final Channel getChannel() {
        // One lock for the static channel, so two first calls build one channel, not two.
        synchronized (GetGRPCChannelImpl.class) {
            Channel current = channel;
            // The cast assumes the cached channel is a ManagedChannel, which holds for every
            // channel this method builds.
            if (current == null || ((ManagedChannel) current).isShutdown()) {

                String host = findGrpcHost();
                int port = findGrpcPort();

                channel = ManagedChannelBuilder.forAddress(host, port)
                        .useTransportSecurity()
                        .idleTimeout(30, TimeUnit.SECONDS)
                        .build();
            }
            return channel;
        }
    }
}
