package com.quatanix.data.repository;

import androidx.fragment.app.q_2;

import com.bumptech.glide.f_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rpc.Channel;
import rpc.LoaderConfig;
import rpc.ChannelProvider;
import rpc.ChannelRegistry;

import channels.ChannelSource;

import text.HtmlText;

public final class GetGRPCChannelImpl implements ChannelSource {

    public static Channel channel;

    private final native String findGrpcHost();
    private final native int findGrpcPort();

    @Override
    public final Channel getChannel() {
        Channel current = channel;
        if (current == null || current.isShutdown()) {

            String host = findGrpcHost();
            int port = findGrpcPort();

            // Build the shared provider registry on first use
            ChannelRegistry registry;
            synchronized (ChannelRegistry.class) {
                if (ChannelRegistry.instance == null) {
                    List list = f_2.p(ChannelProvider.class, ChannelRegistry.getBuiltInProviderClasses(),
                            ChannelProvider.class.getClassLoader(), new LoaderConfig((HtmlText) null));
                    ChannelRegistry.instance = new ChannelRegistry();
                    for (ChannelProvider provider : (List<ChannelProvider>) list) {
                        ChannelRegistry.logger.fine("Service loader found " + provider);
                        if (provider.isAvailable()) {
                            ChannelRegistry.instance.addProvider(provider);
                        }
                    }
                    ChannelRegistry.instance.refreshProviders();
                }
                registry = ChannelRegistry.instance;
            }
            ChannelProvider provider = registry.getBestProvider();
            if (provider == null) {
                throw new q_2("No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact");
            }

            channel = provider.newChannelBuilder(host, port)
                    .usePlaintext()
                    .idleTimeout(TimeUnit.SECONDS)
                    .build();
        }
        return channel;
    }
}
