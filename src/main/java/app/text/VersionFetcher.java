package app.text;

import com.google.protobuf.ExtensionRegistryLite;
import app.proto.MessageBuilder;
import com.google.protobuf.GeneratedMessageLite;

import d.g0_2;

import d8.k_2;

import j8.h_2;

import java.util.concurrent.TimeUnit;

import n8.l_2;

import s7.e1_2;
import s7.g1_2;
import s7.h1_2;

import app.proto.BaseState;
import app.proto.TextServiceStub;
import app.proto.VersionRequest;
import app.proto.VersionRequestBuilder;
import app.proto.VersionResponse;

/**
 * Sends one unary getVersion request carrying textKey through the client's stub and returns the
 * reported version.
 */
public final class VersionFetcher extends h_2 implements l_2 {
    public final TextServiceClient channelHolder;
    public final String textKey;

    public VersionFetcher(String str, TextServiceClient textServiceClient, h8.d_2 completion) {
        super(1, completion);
        this.textKey = str;
        this.channelHolder = textServiceClient;
    }

    @Override
    public final Object h(Object obj) {
        // Each call creates a new fetcher bound to the given completion and runs it right away, so
        // an instance is never reused.
        h8.d_2 completion = (h8.d_2) obj;
        return new VersionFetcher(this.textKey, this.channelHolder, completion).j(k_2.a);
    }

    @Override
    public final Object j(Object obj) {
        y4.a_2.B(obj);
        GeneratedMessageLite defaultRequest = VersionRequest.DEFAULT_INSTANCE;
        MessageBuilder builder = VersionRequest.newBuilder();
        String str = this.textKey;
        builder.copyOnWriteMessage();
        VersionRequest.setKey((VersionRequest) builder.message, str);
        VersionRequest request = (VersionRequest) builder.build();
        // The stub is read from the client's holder on every run and given a time unit of seconds
        // before use.
        g0_2 stub = (TextServiceStub) ((TextServiceStub) this.channelHolder.stub.getValue()).i(30, TimeUnit.SECONDS);
        s7.f_2 channel = (s7.f_2) stub.h;
        // the method descriptor is built once, with double-checked locking
        h1_2 method = BaseState.getVersionMethod;
        if (method == null) {
            synchronized (BaseState.class) {
                method = BaseState.getVersionMethod;
                if (method == null) {
                    e1_2 methodBuilder = h1_2.b();
                    methodBuilder.c = g1_2.UNARY;
                    // This full service and method name must match what the server exposes, or the
                    // call cannot be routed.
                    methodBuilder.d = h1_2.a("com.app.appText.TextService", "getVersion");
                    methodBuilder.e = true;
                    ExtensionRegistryLite registry = y7.c_2.a;
                    methodBuilder.a = new y7.b_2(defaultRequest);
                    VersionResponse defaultResponse = VersionResponse.DEFAULT_INSTANCE;
                    methodBuilder.b = new y7.b_2(defaultResponse);
                    method = BaseState.getVersionMethod = methodBuilder.a();
                }
            }
        }
        // The version is narrowed to int, so a value outside int range keeps only its low 32 bits.
        int version = (int) ((VersionResponse) z7.f_2.a(channel, method, (s7.d_2) stub.i, request)).getVersion();
        return new Integer(version);
    }
}
