package app.text;

import com.google.protobuf.ExtensionRegistryLite;
import app.proto.MessageBuilder;
import com.google.protobuf.GeneratedMessageLite;

import d.g0_2;

import d8.k_2;

import j8.h_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import n8.l_2;

import s7.e1_2;
import s7.g1_2;
import s7.h1_2;

import app.config.LabeledText;
import app.proto.AllTextsRequest;
import app.proto.AllTextsRequestBuilder;
import app.proto.AllTextsResponse;
import app.proto.BaseState;
import app.proto.TextRecord;
import app.proto.TextServiceStub;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends one unary getAll request carrying textKey and turns every returned record into a
 * LabeledText.
 */
public final class AllTextsFetcher extends h_2 implements l_2 {
    public final TextServiceClient channelHolder;
    public final String textKey;

    public AllTextsFetcher(String str, TextServiceClient textServiceClient, h8.d_2 completion) {
        super(1, completion);
        this.textKey = str;
        this.channelHolder = textServiceClient;
    }

    @Override
    public final Object h(Object obj) {
        // Each call creates a new fetcher bound to the given completion and runs it right away, so
        // an instance is never reused.
        h8.d_2 completion = (h8.d_2) obj;
        return new AllTextsFetcher(this.textKey, this.channelHolder, completion).j(k_2.a);
    }

    @Override
    public final Object j(Object obj) {
        y4.a_2.B(obj);
        GeneratedMessageLite defaultRequest = AllTextsRequest.DEFAULT_INSTANCE;
        MessageBuilder builder = AllTextsRequest.newBuilder();
        String str = this.textKey;
        builder.copyOnWriteMessage();
        AllTextsRequest.setKey((AllTextsRequest) builder.message, str);
        AllTextsRequest request = (AllTextsRequest) builder.build();
        // The stub is read from the client's holder on every run and given a time unit of seconds
        // before use.
        g0_2 stub = (TextServiceStub) ((TextServiceStub) this.channelHolder.stub.getValue()).i(30, TimeUnit.SECONDS);
        s7.f_2 channel = (s7.f_2) stub.h;
        // the method descriptor is built once, with double-checked locking
        h1_2 method = BaseState.getAllMethod;
        if (method == null) {
            synchronized (BaseState.class) {
                method = BaseState.getAllMethod;
                if (method == null) {
                    e1_2 methodBuilder = h1_2.b();
                    methodBuilder.c = g1_2.UNARY;
                    // This full service and method name must match what the server exposes, or the
                    // call cannot be routed.
                    methodBuilder.d = h1_2.a("com.app.appText.TextService", "getAll");
                    methodBuilder.e = true;
                    ExtensionRegistryLite registry = y7.c_2.a;
                    methodBuilder.a = new y7.b_2(defaultRequest);
                    AllTextsResponse defaultResponse = AllTextsResponse.getDefaultInstance();
                    methodBuilder.b = new y7.b_2(defaultResponse);
                    method = BaseState.getAllMethod = methodBuilder.a();
                }
            }
        }
        AllTextsResponse response = (AllTextsResponse) z7.f_2.a(channel, method, (s7.d_2) stub.i, request);
        // Records keep their response order; an empty response gives an empty list, never null.
        ArrayList arrayList = new ArrayList();
        Iterable textsList = response.getTextsList();
        Intrinsics.checkNotNullExpressionValue(textsList, "response.textsList");
        Iterator it2 = textsList.iterator();
        while (it2.hasNext()) {
            TextRecord record = (TextRecord) it2.next();
            String label = record.getLabel();
            Intrinsics.checkNotNullExpressionValue(label, "it.label");
            String m = com.bumptech.glide.d_2.m(label);
            String text = record.getText();
            Intrinsics.checkNotNullExpressionValue(text, "it.text");
            // Label and text both pass through the same m conversion before they are stored.
            arrayList.add(new LabeledText(m, com.bumptech.glide.d_2.m(text)));
        }
        return arrayList;
    }
}
