/*
 * Routes calls from several callback interfaces through one switch on kind. apply does event-store
 * work: it lists the transport contexts that have stored events, reduces cursors to a count, flag,
 * id or joined byte array, raises SynchronizationException on timeouts, and otherwise encodes a
 * messaging event to protobuf bytes. create builds Firebase components from factories at fixed
 * registrar positions, or else a user-agent publisher. In apply, kind 2 runs the context query and
 * passes its cursor to a new kind-6 dispatcher.
 */
package app.transport;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import messaging.FcmBroadcastProcessor;
import messaging.ProtoEncoder;

import tasks.Continuation;
import tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import datatransport.Encoding;
import datatransport.PriorityMapping;
import datatransport.SQLiteEventStore;
import datatransport.StoreFunction;
import datatransport.SynchronizationException;
import datatransport.TransportContext;
import datatransport.TransportContextBuilder;

import encoding.ObjectEncoder;

import versions.DefaultUserAgentPublisher;
import versions.GlobalLibraryVersionRegistrar;
import versions.LibraryVersion;
import versions.VersionExtractor;

/**
 * One class serves several callback roles; kind picks the branch in each method, and the same
 * number means different things in apply and create.
 */
public final class TransportDispatcher implements StoreFunction, VersionExtractor, ComponentFactory, Continuation, ComponentRegistrarProcessor {

    // Selects which callback the interface methods run.
    public final int kind;

    /**
     * There is no range check: any int is accepted, and numbers without a case fall to each
     * method's default branch.
     */
    public TransportDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Each kind expects a different type for input; a wrong pairing fails the cast.
     */
    @Override
    public Object apply(Object input) {
        Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;

        switch (kind) {
            case 2: {
                // Lists each distinct context that has at least one row in events; the cursor is
                // handed to tryWithCursor together with a kind-6 dispatcher.
                return SQLiteEventStore.tryWithCursor(((SQLiteDatabase) input).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new TransportDispatcher(6));
            }
            case 3: {
                // Kinds 3 and 5 never return; input must be the Throwable that becomes the cause.
                throw new SynchronizationException("Timed out while trying to open db.", (Throwable) input);
            }
            case 4: {
                Cursor cursor = (Cursor) input;
                // An empty cursor yields 0, whereas kind 10 yields null.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }
            case 5: {
                throw new SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) input);
            }
            case 6: {
                Cursor cursor = (Cursor) input;
                ArrayList contexts = new ArrayList();
                while (cursor.moveToNext()) {
                    TransportContextBuilder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    // Columns follow the kind-2 query order: 1 is backend_name, 2 is the priority
                    // int mapped through PriorityMapping, and 3 is extras; column 0, the id, is
                    // not read.
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    String extras = cursor.getString(3);
                    // Extras are stored as Base64 text; a null column keeps extras null rather
                    // than an empty array.
                    builder.extras = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                    contexts.add(builder.build());
                }
                return contexts;
            }
            case 7:
                // Checks for any rows without moving the cursor; kind 8 instead advances it.
                return Boolean.valueOf(((Cursor) input).getCount() > 0);
            case 8:
                return Boolean.valueOf(((Cursor) input).moveToNext());
            case 9: {
                ArrayList blobs = new ArrayList();
                Cursor cursor = (Cursor) input;
                int totalLength = 0;
                // Two passes: the first collects every blob and sums their lengths, the second
                // copies them end to end. Example: blobs of 3 and 5 bytes give an 8-byte array
                // with the second blob starting at offset 3; no rows give an empty array.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    blobs.add(blob);
                    totalLength += blob.length;
                }
                byte[] joined = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < blobs.size(); index++) {
                    byte[] part = (byte[]) blobs.get(index);
                    System.arraycopy(part, 0, joined, offset, part.length);
                    offset += part.length;
                }
                return joined;
            }
            case 10: {
                Cursor cursor = (Cursor) input;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            }
            default: {
                // Reached by any kind outside 2 to 10; the getClass calls throw
                // NullPointerException when payload or encoder is null.
                MessagingClientEventExtension payload = (MessagingClientEventExtension) input;
                payload.getClass();
                ObjectEncoder encoder = ProtoEncoder.ENCODER;
                encoder.getClass();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    // An IOException is swallowed, so whatever bytes were written before it are
                    // returned, possibly none.
                    encoder.encode(payload, out);
                } catch (IOException ignored) {
                }
                return out.toByteArray();
            }
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar component) {
        return component.getComponents();
    }

    @Override
    public Object create(ComponentContainer components) {

        switch (kind) {
            case 0:
                // Kinds 0 to 3 each use the factory at that same index in a newly built
                // ExecutorsRegistrar list.
                return new ExecutorsRegistrar().getComponents().get(0).getFactory().create(components);
            case 1:
                return new ExecutorsRegistrar().getComponents().get(1).getFactory().create(components);
            case 2:
                return new ExecutorsRegistrar().getComponents().get(2).getFactory().create(components);
            case 3:
                return new ExecutorsRegistrar().getComponents().get(3).getFactory().create(components);
            case 4:
                // Kinds 4 to 6 use the first component of the transport, installations and
                // messaging registrars.
                return new TransportRegistrar().getComponents().get(0).getFactory().create(components);
            case 5:
                return new FirebaseInstallationsRegistrar().getComponents().get(0).getFactory().create(components);
            case 6:
                return new FirebaseMessagingRegistrar().getComponents().get(0).getFactory().create(components);
            default:
                // The default covers kind 7 and any number outside 0 to 6; it gathers every
                // LibraryVersion registered in the container.
                Set versions = components.setOf(LibraryVersion.class);
                GlobalLibraryVersionRegistrar instance = GlobalLibraryVersionRegistrar.INSTANCE;
                // Checks once without the lock and again inside it, so when two threads both see
                // null, only the first to enter creates and stores the shared registrar.
                if (instance == null) {
                    synchronized (GlobalLibraryVersionRegistrar.class) {
                        instance = GlobalLibraryVersionRegistrar.INSTANCE;
                        if (instance == null) {
                            instance = new GlobalLibraryVersionRegistrar(0);
                            GlobalLibraryVersionRegistrar.INSTANCE = instance;
                        }
                    }
                }
                return new DefaultUserAgentPublisher(versions, instance);
        }
    }

    @Override
    public Object then(Task task) {
        Object lock = FcmBroadcastProcessor.lock;
        // Returns 403 for every task and every kind.
        return 403;
    }
}
