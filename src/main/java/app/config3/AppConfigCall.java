package app.config3;

import com.google.protobuf.MessageLite;
import app.proto.MessageBuilder;

import configrpc.AllConfigRequest;
import configrpc.AllConfigResponse;
import configrpc.ConfigServiceStub;

import d.g0_2;

import java.util.concurrent.TimeUnit;

import s7.e1_2;
import s7.g1_2;
import s7.h1_2;

/**
 * A call to com.app.appConfig.AppConfigService, which serves the app config (the APP_* keys):
 * getAll {app_id: key} -> {data: JSON array of {name, type, value}}, getVersion {app_id: key} -> {version}.
 */
final class AppConfigCall {
    static final h1_2 ALL = method("getAll", AllConfigResponse.DEFAULT_INSTANCE);
    static final h1_2 VERSION = method("getVersion", app.proto.VersionResponse.DEFAULT_INSTANCE);

    private AppConfigCall() {
    }

    private static h1_2 method(String name, MessageLite response) {
        e1_2 methodBuilder = h1_2.b();
        methodBuilder.c = g1_2.UNARY;
        methodBuilder.d = h1_2.a("com.app.appConfig.AppConfigService", name);
        methodBuilder.e = true;
        methodBuilder.a = new y7.b_2(AllConfigRequest.DEFAULT_INSTANCE);
        methodBuilder.b = new y7.b_2(response);
        return methodBuilder.a();
    }

    static Object call(ConfigClient client, h1_2 method, String key) {
        MessageBuilder builder = AllConfigRequest.newBuilder();
        builder.copyOnWriteMessage();
        AllConfigRequest.setAppId((AllConfigRequest) builder.message, key);
        g0_2 stub = ((ConfigServiceStub) client.service.getValue()).i(30, TimeUnit.SECONDS);
        return z7.f_2.a(stub.h, method, stub.i, builder.build());
    }
}
