/*
 * Gives blocking access to two calls of the remote text service through one gRPC stub held in a
 * lazy holder and shared by both fetchers.
 */
package app.text;

import app.channels.GetGRPCChannel;
import app.grpc.StubFactory;
import app.config.LabeledText;

import lazy.LazyImpl;
import kotlin.Unit;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TextServiceClient {
    public final LazyImpl stub;

    public TextServiceClient(GetGRPCChannel getGRPCChannel) {
        super();
        Intrinsics.checkNotNullParameter(getGRPCChannel, "getGRPCChannel");
        StubFactory factory = new StubFactory(getGRPCChannel, 1);
        // Both fetchers read the stub through this holder's getValue().
        this.stub = new LazyImpl(factory);
    }

    /** Every text of key from com.app.appText.TextService (blocking, 30-second deadline). */
    public final List<LabeledText> getAll(String key) {
        // Runs the fetcher body directly on the calling thread, with no coroutine continuation.
        return (List<LabeledText>) new AllTextsFetcher(key, this, null).invokeSuspend(Unit.INSTANCE);
    }

    /** The texts' version of key (blocking, 30-second deadline). */
    public final int getVersion(String key) {
        return (Integer) new VersionFetcher(key, this, null).invokeSuspend(Unit.INSTANCE);
    }
}
