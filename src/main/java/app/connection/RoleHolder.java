/*
 * Lets one class stand in for many unrelated helpers. Each constructor fixes a role by setting
 * kind and filling the two untyped slots, first and second, with what that role needs. The methods
 * then cast those slots to the types their role expects, so a method called on an instance built
 * for another role throws ClassCastException. The roles include a cross-process file lock, a
 * round-robin subchannel state listener, an HTTP/2 frame logger, a key-exchange init packet
 * builder and parser, JSON persistence of an installation entry, a header builder, a cached
 * availability check and a field-list toString helper. A few roles need their calls in order:
 * acquireLock before releaseLock, and getPersistFile resolves the file lazily before either
 * persistence method uses it.
 */
package app.connection;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseIntArray;

import callbacks.ApiClient;
import api.Continuations;

import app.rpc.CheckoutRepository;
import app.status.StateInfoRef;
import app.status.RoundRobinLoadBalancer;

import availability.ApiAvailability;
import availability.ApiAvailabilityLight;

import okio.Buffer;
import okio.ByteString;

import channel.ChannelRunnable;
import channel.LbHelperImpl;
import channel.ManagedChannelImpl;
import channel.SubchannelImpl;

import codec.PacketWriter;

import com.google.android.gms.common.internal.Preconditions;
import com.google.protobuf.CodedOutputStream;
import com.gunthercloud.dt2.R;

import kotlin.jvm.internal.Intrinsics;
import core.FirebaseApp;

import core.DiContainer;

import encoding.FieldDescriptor;

import io.grpc.okhttp.internal.framed.ErrorCode;

import headers.Headers;
import headers.HeadersBuilder;

import installations.PersistedEntry;
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;

import kex.KexParameters;

import io.grpc.Attributes;
import io.grpc.ConnectivityStateInfo;
import io.grpc.ConnectivityState;
import io.grpc.EquivalentAddressGroup;
import lb.ManagedRunnable;
import io.grpc.LoadBalancer.Subchannel;
import io.grpc.LoadBalancer.SubchannelStateListener;


import messaging.MessengerCompat;
import messaging.Rpc;
import messaging.RpcExecutors;

import packet.DigestBuffer;
import packet.PacketBuffer;

import parsing.PacketReader;

import proto.Protobuf;
import proto.ProtobufAnnotation;

import requests.PendingRequests;

import io.grpc.okhttp.internal.framed.Settings;

import shared.CryptoWishList;
import shared.InstallationEntryBuilder;
import shared.TaskRunnable;

import stream.OutputThread;
import stream.StreamConnection;

import tasks.CompletionSource;
import tasks.Continuation;
import tasks.OnCompleteListener;
import tasks.Task;

import transport.SettingParam;

import url.HttpUrl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nothing but the constructor ties a role to an instance; every method trusts that first and
 * second hold the objects its role stored there.
 */
public final class RoleHolder implements Continuation, OnCompleteListener, SubchannelStateListener {
    // Selects the role this instance plays; set by the constructor.
    public int kind;
    /**
     * The role's primary object, such as the logger, lock channel, cached packet bytes, persist
     * file, availability cache or request URL.
     */
    public Object first;
    /**
     * The role's companion object, such as the log level, FileLock, KexParameters, FirebaseApp,
     * availability checker or header builder.
     */
    public Object second;

    /**
     * Availability-cache role: first maps a minimum version to its last result, and second is the
     * checker asked on a cache miss.
     */
    public RoleHolder() {
        ApiAvailability availability = ApiAvailability.INSTANCE;
        this.kind = 9;
        this.first = new SparseIntArray();
        this.second = availability;
    }

    /**
     * Logs frames through the logger named after the okhttp client transport, at the given level.
     */
    public RoleHolder(Level level) {
        this(level, Logger.getLogger("io.grpc.okhttp.OkHttpClientTransport"));
    }

    /**
     * Frame-logger role; isLoggable needs both level and logger, so both are null-checked before
     * they are stored.
     */
    public RoleHolder(Level level, Logger logger) {
        this.kind = 22;
        Preconditions.checkNotNull(level, "level");
        this.second = level;
        Preconditions.checkNotNull(logger, "logger");
        this.first = logger;
    }

    /**
     * Takes an exclusive lock on a file in the app's files directory, blocking while another
     * process holds it. Returns a holder for releaseLock, or null on any failure, so callers must
     * handle null and go on without the lock.
     */
    public static RoleHolder acquireLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;

        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = (new RandomAccessFile(file, "rw")).getChannel();
            // lock() blocks until granted, and throws OverlappingFileLockException when this JVM
            // already holds a lock on the same file.
            lock = channel.lock();
            // The channel goes into first and the lock into second, the order in which releaseLock
            // casts them.
            return new RoleHolder(channel, 11, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);

            // Undoes whatever was acquired before the error, so that a failed attempt does not
            // keep the lock or the file open.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }

            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }

            return null;
        }
    }

    /**
     * Hex dump capped at 64 bytes. For example, a 100-byte buffer gives 128 hex characters
     * followed by "...". snapshot reads without consuming, so the buffer stays usable.
     */
    public static String truncatedBufferString(Buffer buffer) {
        long size = buffer.size();
        if (size <= 64L) {
            return buffer.snapshot().hex();
        } else {
            // size is above 64 in this branch, so length is always 64.
            int length = (int) Math.min(size, 64L);
            return buffer.snapshot(length).hex() + "...";
        }
    }

    /**
     * Listener for the subchannel in first, owned by the balancer in second. It must run inside
     * the channel's synchronization context, which the check below enforces.
     */
    @Override
    public final void onSubchannelState(ConnectivityStateInfo state) {
        RoundRobinLoadBalancer manager = (RoundRobinLoadBalancer) this.second;
        Subchannel subChannel = (Subchannel) this.first;
        HashMap subchannels = manager.subchannels;
        // Serves as a null check on the subchannel.
        subChannel.getClass();

        SubchannelImpl subchannelImpl = (SubchannelImpl) subChannel;
        subchannelImpl.channel.syncContext.throwIfNotInThisSynchronizationContext();
        Preconditions.checkState(subchannelImpl.started, "not started");
        List addressGroups = subchannelImpl.addressGroups;
        int groupCount = addressGroups.size();
        // The balancer gives each subchannel exactly one address group, and any other count is
        // rejected here.
        Preconditions.checkArgument(groupCount == 1, "%s does not have exactly one group", addressGroups);
        EquivalentAddressGroup group = (EquivalentAddressGroup) addressGroups.get(0);
        // Rebuilds the group with empty attributes to match the key shape of the balancer's map. A
        // subchannel no longer mapped to that key has been replaced or removed, and its updates
        // are ignored.
        EquivalentAddressGroup copy = new EquivalentAddressGroup(group.getAddresses(), Attributes.EMPTY);

        if (subchannels.get(copy) != subChannel) {
            return;
        }

        ConnectivityState transientFail = ConnectivityState.TRANSIENT_FAILURE;
        ConnectivityState idle = ConnectivityState.IDLE;

        ConnectivityState subChannelState = state.getState();

        // On failure or idle, marks the helper as refreshed by the balancer and queues a channel
        // task through the synchronization context.
        if (subChannelState == transientFail || subChannelState == idle) {
            LbHelperImpl helper = (LbHelperImpl) manager.helper;

            ManagedChannelImpl channel = helper.channel;

            channel.syncContext.throwIfNotInThisSynchronizationContext();
            helper.refreshedByBalancer = true;

            ChannelRunnable task = new ChannelRunnable(4, helper);

            channel.syncContext.execute(task);
        }

        // An idle subchannel is asked to reconnect at once instead of waiting for a pick.
        if (subChannelState == idle) {
            subChannel.requestConnection();
        }

        StateInfoRef holder = RoundRobinLoadBalancer.getSubchannelStateInfoRef(subChannel);

        // Keeps TRANSIENT_FAILURE sticky. For example, when the stored state is TRANSIENT_FAILURE
        // and CONNECTING arrives, nothing is recorded, so the balancer keeps treating the
        // subchannel as failed until READY, SHUTDOWN or a new failure comes in.
        if (((ConnectivityStateInfo) holder.value).getState().equals(transientFail) && (subChannelState.equals(ConnectivityState.CONNECTING) || subChannelState.equals(idle))) {

            return;
        }

        // Records the new state before the aggregate state is recomputed from all subchannels.
        holder.value = state;
        manager.updateBalancingState();

    }

    /**
     * Drops the completion source from the pending set once its task completes, whether it
     * succeeded or failed.
     */
    @Override
    public final void onComplete(Task task) {
        ((PendingRequests) this.second).pending.remove((CompletionSource) this.first);
    }

    /**
     * Appends to the packet buffer in second, the buffer that toBytes later drains.
     */
    public final void writeBytes(byte[] bytes) {
        ((PacketBuffer) this.second).writeBytes(bytes);
    }

    /**
     * Writes a big-endian 32-bit value. For example, 258 becomes 00 00 01 02.
     */
    public final void writeInt(int value) {
        ((PacketBuffer) this.second).writeByte((byte) (value >> 24));
        ((PacketBuffer) this.second).writeByte((byte) (value >> 16));
        ((PacketBuffer) this.second).writeByte((byte) (value >> 8));
        ((PacketBuffer) this.second).writeByte((byte) value);
    }

    /**
     * Creates the map on first use. A later call replaces the earlier component, because the key
     * is always the Protobuf class.
     */
    public final void registerComponent(ProtobufAnnotation component) {
        Map componentRegistry;
        if (((Map) this.second) == null) {
            this.second = new HashMap();
        }
        componentRegistry = (Map) this.second;
        componentRegistry.put(Protobuf.class, component);
    }

    /**
     * Releases the lock before closing its channel. Errors are only logged, so the caller never
     * sees a failure.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }

    }

    /**
     * Sets the runnable's cancelled flag, then cancels the scheduled future without interrupting a
     * run already in progress.
     */
    public final void cancelTimer() {
        ManagedRunnable timerService = (ManagedRunnable) this.first;
        timerService.isCancelled = true;
        ScheduledFuture oldTimeoutTask = (ScheduledFuture) this.second;
        oldTimeoutTask.cancel(false);
    }

    /**
     * Validates the name and value, removes every existing header with the same name (ignoring
     * case), then appends the new pair with its value trimmed.
     */
    public final void setHeader(String key, String value) {
        HeadersBuilder headersBuilder = (HeadersBuilder) this.second;
        headersBuilder.getClass();

        int length;
        int i;
        char c;
        // An empty name is rejected before the character scan.
        if (key.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        } else {
            length = key.length();

            for (i = 0; i < length; ++i) {
                c = key.charAt(i);
                // Only printable ASCII 0x20 to 0x7E passes. For example, a tab (0x09) or 'é'
                // (0xE9) throws with its code and index.
                if (c <= 31 || c >= 127) {
                    throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header name: %s", Integer.valueOf(c), Integer.valueOf(i), key));
                }
            }

            // A null value is rejected before its characters are scanned.
            if (value == null) {
                throw new IllegalArgumentException("value == null");
            } else {
                length = value.length();

                for (i = 0; i < length; ++i) {
                    c = value.charAt(i);
                    if (c <= 31 || c >= 127) {
                        throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header value: %s", Integer.valueOf(c), Integer.valueOf(i), value));
                    }
                }

                // The builder keeps one flat list alternating name and value, so names sit at even
                // indices.
                ArrayList namesAndValues = headersBuilder.namesAndValues;

                // The loop advances one name/value pair at a time.
                for (i = 0; i < namesAndValues.size(); i += 2) {
                    if (key.equalsIgnoreCase((String) namesAndValues.get(i))) {
                        // Removing twice at the same index drops the name and then its value. i -=
                        // 2 cancels the loop step, so the pair shifted into i is checked too. For
                        // example, with [A,1,B,2] and key "a", the list becomes [B,2] and i
                        // returns to 0.
                        namesAndValues.remove(i);
                        namesAndValues.remove(i);
                        i -= 2;
                    }
                }

                namesAndValues.add(key);
                // Validation ran on the untrimmed value; only the stored copy is trimmed.
                namesAndValues.add(value.trim());
            }
        }
    }

    /**
     * Serializes the entry to JSON, writes it to a temp file in the files directory, then renames
     * that file onto the persist file instead of writing the persist file in place. The status is
     * stored as its enum ordinal, which readPersistedState maps back with values().
     */
    public final void writePersistedState(PersistedEntry entry) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", entry.fid);
            json.put("Status", entry.status.ordinal());
            json.put("AuthToken", entry.authToken);
            json.put("RefreshToken", entry.refreshToken);
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", entry.expiresInSecs);
            json.put("FisError", entry.fisError);
            FirebaseApp firebaseApp = (FirebaseApp) this.second;
            firebaseApp.checkNotDeleted();
            // The temp file is created in the same directory as the persist file, so the rename
            // stays within one directory.
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", firebaseApp.applicationContext.getFilesDir());
            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                out.write(json.toString().getBytes("UTF-8"));
            }
            // renameTo reports failure by returning false, which is turned into an exception here.
            if (!tempFile.renameTo(this.getPersistFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
        }

    }

    public final void abort() {

        ((CheckoutRepository) ((TaskRunnable) this.second).repository).getClass();
        throw null;

    }

    /**
     * Resolves the persist file lazily under this instance's monitor, with a second check inside
     * the lock so it is built only once. The name embeds the app's persistence key, so each app
     * instance gets its own file.
     */
    public final File getPersistFile() {
        if (((File) this.first) == null) {
            synchronized (this) {
                if (((File) this.first) == null) {
                    FirebaseApp firebaseApp = (FirebaseApp) this.second;
                    firebaseApp.checkNotDeleted();
                    File filesDir = firebaseApp.applicationContext.getFilesDir();
                    String fileName = "PersistedInstallation." + ((FirebaseApp) this.second).getPersistenceKey() + ".json";
                    this.first = new File(filesDir, fileName);
                }
            }
        }

        return (File) this.first;
    }

    /**
     * Returns the cached result for the client's minimum version, where -1 marks a miss. On a
     * miss, a success (0) cached for any higher minimum version is reused. For example, if {20:0}
     * is cached, a request for 15 gives 0 without a check. Whatever is found, even a failure code,
     * is cached for later calls.
     */
    public final int getClientAvailability(Context context, ApiClient client) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(client);
        int minVersion = client.getMinApkVersion();
        int result = ((SparseIntArray) this.first).get(minVersion, -1);
        if (result == -1) {
            result = -1;

            // Reuse a success already recorded for a higher minimum version.
            for (int index = 0; index < ((SparseIntArray) this.first).size(); ++index) {
                int key = ((SparseIntArray) this.first).keyAt(index);
                if (key > minVersion && ((SparseIntArray) this.first).get(key) == 0) {
                    result = 0;
                    break;
                }
            }

            if (result == -1) {
                // Only when nothing cached applies does the real availability check run.
                result = ((ApiAvailabilityLight) this.second).checkAvailability(context, minVersion);
            }

            ((SparseIntArray) this.first).put(minVersion, result);
            return result;
        } else {
            return result;
        }
    }

    /**
     * Adds a "key=value" entry for the kind-7 toString. String concatenation prints a null value
     * as "null".
     */
    public final void addField(String key, Object value) {
        ((List) this.second).add(key + "=" + value);
    }

    /**
     * Writes the two's-complement bytes after a 4-byte length. For example, 128 gives toByteArray
     * 00 80, so the output is 00 00 00 02 00 80.
     */
    public final void writeBigInteger(BigInteger value) {
        byte[] bytes = value.toByteArray();
        int length = bytes.length;
        writeInt(length);
        writeBytes(bytes);
    }

    public final byte[] toBytes() {
        // The array is sized to what the buffer holds at this moment.
        byte[] packetBytes = new byte[((PacketBuffer) this.second).size()];
        ((PacketBuffer) this.second).readInto(packetBytes);
        return packetBytes;
    }

    /**
     * Returns the stored parameters, whether they were built locally or parsed from a received
     * packet.
     */
    public final KexParameters getConfig() {
        return (KexParameters) this.second;
    }

    /**
     * Builds the packet once and caches it in first. For a parsed instance, first already holds
     * the received bytes, which are returned unchanged.
     */
    public final byte[] encodeKexInit() {
        if (((byte[]) this.first) == null) {
            PacketWriter buffer = new PacketWriter();
            // Message code 20, the same code the parsing constructor requires.
            buffer.writeByte(20);
            buffer.writeBytes(((KexParameters) this.second).cookie, 16);

            // The ten name lists are written in the same order the parsing constructor reads them,
            // and changing either order breaks round-tripping.
            buffer.writeNameList(((KexParameters) this.second).kexAlgorithms);
            buffer.writeNameList(((KexParameters) this.second).serverHostKeyAlgorithms);
            buffer.writeNameList(((KexParameters) this.second).encryptionClientToServer);
            buffer.writeNameList(((KexParameters) this.second).encryptionServerToClient);
            buffer.writeNameList(((KexParameters) this.second).macClientToServer);
            buffer.writeNameList(((KexParameters) this.second).macServerToClient);

            buffer.writeNameList(((KexParameters) this.second).compressionClientToServer);
            buffer.writeNameList(((KexParameters) this.second).compressionServerToClient);
            buffer.writeNameList(((KexParameters) this.second).languagesClientToServer);
            buffer.writeNameList(((KexParameters) this.second).languagesServerToClient);

            buffer.writeBoolean(((KexParameters) this.second).firstKexPacketFollows);
            buffer.writeUInt32(((KexParameters) this.second).reserved);
            this.first = buffer.getBytes();
        }

        return (byte[]) this.first;
    }

    /**
     * Pairs the name in first with a snapshot copy of the map, so later registerComponent calls do
     * not change the result. A null map gives an empty map.
     */
    public final FieldDescriptor buildMetadata() {
        return new FieldDescriptor((String) this.first, ((Map) this.second) == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap((Map) this.second)));
    }

    /**
     * If the first task succeeded with a bundle holding "google.messenger", the request bundle is
     * sent again through Rpc and the nested task is unwrapped. In every other case, including
     * failure, the original task is returned unchanged.
     */
    @Override
    public final Object then(Task result) {
        Rpc manager = (Rpc) this.first;
        Bundle bundle = (Bundle) this.second;
        if (result.isSuccessful()) {
            Bundle token = (Bundle) result.getResult();
            if (token != null && token.containsKey("google.messenger")) {

                result = manager.send(bundle).continueWithTask(RpcExecutors.DIRECT, Continuations.UNWRAP);
            }
        }

        return result;
    }

    public final String getStringResource(String name) {
        // Looks the name up among string resources of the package stored in first. getIdentifier
        // returns 0 when none exists, which gives null.
        int identifier = ((Resources) this.second).getIdentifier(name, "string", (String) this.first);
        return identifier == 0 ? null : ((Resources) this.second).getString(identifier);
    }

    /**
     * Reports the boolean written right after the name lists.
     */
    public final boolean isFirstKexFollowing() {
        return ((KexParameters) this.second).firstKexPacketFollows;
    }

    /**
     * Each log method checks isLoggable first, so the message string is built only when the level
     * is enabled.
     */
    public final void logData(int direction, int streamId, Buffer data, int length, boolean endStream) {


        if (this.isLoggable()) {
            ((Logger) this.first).log((Level) this.second, FrameDirection.name(direction) + " DATA: streamId=" + streamId + " endStream=" + endStream + " length=" + length + " bytes=" + truncatedBufferString(data));
        }
    }

    /**
     * Copies the debug bytes into a Buffer so they can go through the same 64-byte truncation as
     * DATA frames.
     */
    public final void logGoAway(int direction, int lastStreamId, ErrorCode errorCode, ByteString debugData) {


        if (this.isLoggable()) {
            Logger logger = (Logger) this.first;
            Level level = (Level) this.second;

            String directionName = FrameDirection.name(direction);
            String errorText = String.valueOf(errorCode);
            int length = debugData.size();
            Buffer buffer = new Buffer();
            buffer.write(debugData);
            logger.log(level, directionName + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + errorText + " length=" + length + " bytes=" + truncatedBufferString(buffer));
        }

    }

    /**
     * Compares the logger with the level in second. Every log method gates on this call.
     */
    public final boolean isLoggable() {
        return ((Logger) this.first).isLoggable((Level) this.second);
    }

    /**
     * The ping payload is logged as a number, not as hex bytes.
     */
    public final void logPing(int direction, long data) {


        if (this.isLoggable()) {
            ((Logger) this.first).log((Level) this.second, FrameDirection.name(direction) + " PING: ack=false bytes=" + data);
        }
    }

    /**
     * Logs a stream reset with its stream id and error code.
     */
    public final void logRstStream(int direction, int streamId, ErrorCode errorCode) {


        if (this.isLoggable()) {
            ((Logger) this.first).log((Level) this.second, FrameDirection.name(direction) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode);
        }
    }

    /**
     * Collects only the parameters present in the settings. The EnumMap prints them in the enum's
     * declaration order.
     */
    public final void logSettings(int direction, Settings settings) {


        if (this.isLoggable()) {
            Logger logger = (Logger) this.first;
            Level level = (Level) this.second;
            StringBuilder builder = new StringBuilder();
            builder.append(FrameDirection.name(direction));
            builder.append(" SETTINGS: ack=false settings=");
            EnumMap map = new EnumMap(SettingParam.class);

            for (SettingParam param : SettingParam.values()) {
                if (settings.isSet(param.bit)) {
                    map.put(param, Integer.valueOf(settings.get(param.bit)));
                }
            }

            logger.log(level, builder.append(map.toString()).toString());
        }

    }

    /**
     * Logs the increment as given, with its stream id.
     */
    public final void logWindowUpdate(int direction, int streamId, long increment) {


        if (this.isLoggable()) {
            ((Logger) this.first).log((Level) this.second, FrameDirection.name(direction) + " WINDOW_UPDATE: streamId=" + streamId + " windowSizeIncrement=" + increment);
        }
    }

    /**
     * Text depends on kind: 24 prints the request URL, 7 prints the object's class name with the
     * added fields, 18 returns the string in first, and any other kind falls back to the default.
     */
    public final java.lang.String toString() {
        switch (kind) {
            case 24:
                return "Request{url=" + (HttpUrl) this.first + "}";

            case 7:
                // For example, with an Integer in first and fields ["a=1","b=2"], the result is
                // "Integer{a=1, b=2}".
                StringBuilder builder = new StringBuilder(100);
                builder.append(((Object) this.first).getClass().getSimpleName()).append('{');
                int size = ((List) this.second).size();

                for (int index = 0; index < size; ++index) {
                    builder.append((String) ((List) this.second).get(index));
                    if (index < size - 1) {
                        builder.append(", ");
                    }
                }

                return builder.append('}').toString();

            case 18:
                return (String) first;

            default:
                return super.toString();

        }
    }


    /**
     * Reads the whole persist file in 16 KB chunks. A missing file or bad JSON falls back to an
     * empty object, so every field takes its default, and the status defaults to ordinal 0.
     */
    public final PersistedEntry readPersistedState() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];

        JSONObject state;
        try {
            FileInputStream in = new FileInputStream(this.getPersistFile());

            try {
                // read returns -1 at end of file, which ends the loop and triggers the parse.
                while (true) {

                    int read = in.read(buffer, 0, buffer.length);
                    if (read < 0) {
                        state = new JSONObject(out.toString());
                        break;
                    }
                    out.write(buffer, 0, read);
                }
            } finally {
                // The stream is closed even when a read fails.
                in.close();
            }
        } catch (IOException | JSONException e) {
            state = new JSONObject();
        }

        String firebaseInstallationIdentifier = state.optString("Fid", (String) null);
        int registrationStatus = state.optInt("Status", 0);
        String authToken = state.optString("AuthToken", (String) null);
        String refreshToken = state.optString("RefreshToken", (String) null);
        long authTokenExpiry = state.optLong("TokenCreationEpochInSecs", 0L);
        long refreshTokenExpiry = state.optLong("ExpiresInSecs", 0L);
        String fisError = state.optString("FisError", (String) null);
        int initMarker = PersistedEntry.INIT_MARKER;

        InstallationEntryBuilder entryBuilder = new InstallationEntryBuilder();
        entryBuilder.tokenCreationEpochInSecs = 0L;
        // Defaults are set on the builder first and then overwritten by the stored values.
        entryBuilder.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION);
        entryBuilder.expiresInSecs = 0L;
        entryBuilder.fid = firebaseInstallationIdentifier;
        // Maps the stored ordinal back to the enum, mirroring ordinal() in writePersistedState.
        entryBuilder.setRegistrationStatus(RegistrationStatus.values()[registrationStatus]);
        entryBuilder.authToken = authToken;
        entryBuilder.refreshToken = refreshToken;
        entryBuilder.tokenCreationEpochInSecs = authTokenExpiry;
        entryBuilder.expiresInSecs = refreshTokenExpiry;
        entryBuilder.fisError = fisError;
        return entryBuilder.build();
    }


    /**
     * Dialog role: the task runnable goes in second and the dialog in first.
     */
    public RoleHolder(TaskRunnable taskRunnable, AlertDialog dialog) {
        this.kind = 6;
        this.second = taskRunnable;
        this.first = dialog;
    }

    /**
     * Builds the local side's parameters: a fresh random 16-byte cookie, algorithm lists taken
     * from the wish list, "none" compression in both directions, no languages, and no guessed
     * packet.
     */
    public RoleHolder(CryptoWishList wishList, SecureRandom random) {
        this.kind = 17;
        KexParameters config = new KexParameters();
        this.second = config;
        config.cookie = new byte[16];
        random.nextBytes(config.cookie);
        KexParameters params = (KexParameters) this.second;
        params.kexAlgorithms = (String[]) wishList.kexAlgorithms;
        params.serverHostKeyAlgorithms = (String[]) wishList.serverHostKeyAlgorithms;
        params.encryptionClientToServer = (String[]) wishList.encryptionClientToServer;
        params.encryptionServerToClient = (String[]) wishList.encryptionServerToClient;
        params.macClientToServer = (String[]) wishList.macClientToServer;
        params.macServerToClient = (String[]) wishList.macServerToClient;
        params.compressionClientToServer = new String[]{"none"};
        params.compressionServerToClient = new String[]{"none"};
        params.languagesClientToServer = new String[0];
        params.languagesServerToClient = new String[0];
        params.firstKexPacketFollows = false;
        params.reserved = 0;
    }

    /**
     * kind-7 toString role: the object's class name heads the output, and the list collects the
     * addField entries.
     */
    public RoleHolder(Object value) {
        this.kind = 7;
        Preconditions.checkNotNull(value);
        this.first = value;
        this.second = new ArrayList();
    }

    /**
     * Wraps the binder by its interface descriptor: a platform Messenger goes in first, or the
     * compat wrapper in second. The other slot is left null, so callers can tell which is set. Any
     * other descriptor logs a warning and throws RemoteException.
     */
    public RoleHolder(IBinder binder) throws RemoteException {
        this.kind = 2;
        String descriptor = binder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(descriptor)) {
            this.first = new Messenger(binder);
            this.second = null;
        } else {
            if (!"com.google.android.gms.iid.IMessengerCompat".equals(descriptor)) {
                String message = String.valueOf(descriptor);
                if (message.length() != 0) {
                    message = "Invalid interface descriptor: ".concat(message);
                } else {
                    message = new String("Invalid interface descriptor: ");
                }

                Log.w("MessengerIpcClient", message);
                throw new RemoteException();
            }

            this.second = new MessengerCompat(binder);
            this.first = null;
        }
    }

    /**
     * For any type but 15, second is the backing array and first is a stream writing into all of
     * it. For example, size 8 covers bytes 0 to 7. Type 15 only keeps a blank array in first.
     */
    public RoleHolder(int size, int type) {
        this.kind = type;
        if (type != 15) {
            byte[] buffer = new byte[size];
            this.second = buffer;
            this.first = CodedOutputStream.newInstance(buffer, 0, size);
            return;
        }
        this.first = new byte[size];
    }

    /**
     * Request role: takes the URL from the other holder's first and builds Headers from the
     * builder in its second.
     */
    public RoleHolder(RoleHolder other) {
        this.kind = 24;
        this.first = (HttpUrl) other.first;
        HeadersBuilder builder = (HeadersBuilder) other.second;
        builder.getClass();
        Headers headers = new Headers(builder);
        this.second = headers;
    }

    /**
     * The variant argument is not used, and construction is the same as the single-argument form.
     */
    public RoleHolder(RoleHolder other, int variant) {
        this(other);
    }

    /**
     * Digest role, with the same hasher in both slots.
     */
    public RoleHolder(DigestBuffer hasher) {
        this.kind = 16;
        this.first = hasher;
        this.second = hasher;
    }

    /**
     * Generic role: kind and both slots are taken exactly as given.
     */
    public RoleHolder(Object firstValue, int kind, Object secondValue) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
    }

    /**
     * Type 16 wraps a digest for the algorithm and turns a lookup failure into
     * IllegalArgumentException. Any other type stores the algorithm string in first, which kind
     * 18's toString returns.
     */
    public RoleHolder(String algorithm, int type) throws NoSuchAlgorithmException {
        this.kind = type;
        if (type != 16) {
            this.second = null;
            this.first = algorithm;
        } else {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance(algorithm);
            } catch (GeneralSecurityException e) {
                throw new IllegalArgumentException("Could not get Message digest instance", e);
            }

            DigestBuffer hasher = new DigestBuffer(digest);
            this.first = hasher;
            this.second = hasher;
        }

    }

    /**
     * The argument order differs from the three-argument constructor above: value goes to second
     * and firstValue to first.
     */
    public RoleHolder(Object value, Object firstValue, int kind) {
        this.kind = kind;
        this.second = value;
        this.first = firstValue;
    }

    /**
     * Timer role for cancelTimer; the future is null-checked so that cancel cannot fail later.
     */
    public RoleHolder(ManagedRunnable runnable, ScheduledFuture future) {
        this.kind = 21;
        this.first = runnable;
        Preconditions.checkNotNull(future, "future");
        this.second = future;
    }

    /**
     * The variant argument is not used.
     */
    public RoleHolder(ManagedRunnable runnable, ScheduledFuture future, int variant) {
        this(runnable, future);
    }

    /**
     * Parses a received packet. It keeps a copy of the first length bytes in first, so
     * encodeKexInit returns them unchanged. It throws IOException for a wrong message type, a
     * truncated cookie or leftover bytes.
     */
    public RoleHolder(byte[] message, int length) throws IOException {
        this.kind = 17;
        this.second = new KexParameters();
        byte[] payload = new byte[length];
        this.first = payload;
        System.arraycopy(message, 0, payload, 0, length);
        // The reader covers the same length bytes that were copied into first.
        PacketReader reader = new PacketReader(0, length, 1, message);
        int type = reader.readByte();
        if (type != 20) {
            throw new IOException("This is not a KexInitPacket! (" + type + ")");
        }

        KexParameters config = (KexParameters) this.second;
        int position = reader.position;
        int limit = reader.limit;
        // Checks that the cookie fits in what remains. For example, with length 10 and position 1,
        // 1 + 16 > 10 throws.
        if (position + 16 > limit) {
            throw new IOException("Packet too short.");
        }

        byte[] cookie = new byte[16];
        System.arraycopy(reader.data, position, cookie, 0, 16);
        // Moves the reader past the cookie so the name lists are read from the right offset.
        reader.position += 16;
        config.cookie = cookie;
        ((KexParameters) this.second).kexAlgorithms = reader.readNameList();
        ((KexParameters) this.second).serverHostKeyAlgorithms = reader.readNameList();
        ((KexParameters) this.second).encryptionClientToServer = reader.readNameList();
        ((KexParameters) this.second).encryptionServerToClient = reader.readNameList();
        ((KexParameters) this.second).macClientToServer = reader.readNameList();
        ((KexParameters) this.second).macServerToClient = reader.readNameList();
        ((KexParameters) this.second).compressionClientToServer = reader.readNameList();
        ((KexParameters) this.second).compressionServerToClient = reader.readNameList();
        ((KexParameters) this.second).languagesClientToServer = reader.readNameList();
        ((KexParameters) this.second).languagesServerToClient = reader.readNameList();
        ((KexParameters) this.second).firstKexPacketFollows = reader.readBoolean();
        ((KexParameters) this.second).reserved = reader.readUInt32();
        // Every byte up to the limit must be consumed, and any trailing byte is rejected.
        if (limit - reader.position != 0) {
            throw new IOException("Padding in KexInitPacket!");
        }
    }

    /**
     * Stores the package that owns a known string resource, so getStringResource looks names up in
     * that package.
     */
    public RoleHolder(Context context) {
        this.kind = 8;
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.second = resources;
        this.first = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Persistence role. first stays null until getPersistFile resolves it.
     */
    public RoleHolder(FirebaseApp firebaseApp) {
        this.kind = 12;
        this.second = firebaseApp;
    }

    /**
     * Starts the output thread at once. As a daemon, it does not keep the JVM alive on its own.
     */
    public RoleHolder(StreamConnection connection, int outputBufferSize, int outputQueueSize) {
        super();
        this.kind = 14;
        this.first = connection;

        this.second = new OutputThread(connection, outputBufferSize, outputQueueSize);
        ((OutputThread) this.second).setDaemon(true);
        ((OutputThread) this.second).start();
    }

    /**
     * Keeps the container in first, with a concurrent map in second that starts empty.
     */
    public RoleHolder(DiContainer koin) {
        this.kind = 26;
        Intrinsics.checkNotNull(koin, "_koin");

        this.first = koin;
        this.second = new ConcurrentHashMap();
    }

    /**
     * Type 1 puts a HashMap in second. Type 23 puts a HeadersBuilder there for setHeader. Any
     * other type puts an empty string in first and an empty list in second.
     */
    public RoleHolder(int type) {
        this.kind = type;
        if (type != 1) {
            if (type != 23) {
                this.first = "";
                this.second = new ArrayList();
            } else {
                HeadersBuilder builder = new HeadersBuilder(4);
                this.second = builder;
            }
        } else {
            this.second = new HashMap();
        }

    }
}
