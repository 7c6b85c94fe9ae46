package app.config;

import app.model.ConfigItem;

import configrpc.AllConfigResponse;

import lazy.LazyImpl;
import kotlin.Unit;

import java.util.List;

import app.grpc.StubFactory;

import release.VersionInfo;

import app.channels.GetGRPCChannel;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigClient {
    public final LazyImpl service;

    public ConfigClient(GetGRPCChannel getGRPCChannel) {
        super();
        Intrinsics.checkNotNullParameter(getGRPCChannel, "getGRPCChannel");

        // The channel getter is wrapped in StubFactory, and callers reach the stub through
        // service.getValue().
        StubFactory stubFactory = new StubFactory(getGRPCChannel, 2);
        this.service = new LazyImpl(stubFactory);
    }

    /** Every server config of key from com.app.config.ConfigService (blocking, 30-second deadline). */
    public final List<ConfigItem> getAll(String key) {
        return (List<ConfigItem>) new FetchAllConfigCall(key, this, null).invokeSuspend(Unit.INSTANCE);
    }

    /** The server configs' version of key (blocking, 30-second deadline). */
    public final VersionInfo getVersion(String key) {
        return (VersionInfo) new FetchVersionCall(key, this, null).invokeSuspend(Unit.INSTANCE);
    }

    /** The app config of key from com.app.appConfig.AppConfigService: a JSON array of {name, type, value}. */
    public final String getAppConfig(String key) {
        return ((AllConfigResponse) AppConfigCall.call(this, AppConfigCall.ALL, key)).getData();
    }

    /** The app config's version of key. */
    public final int getAppConfigVersion(String key) {
        return (int) ((app.proto.VersionResponse) AppConfigCall.call(this, AppConfigCall.VERSION, key)).getVersion();
    }
}
