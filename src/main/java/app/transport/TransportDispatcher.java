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
import java.util.concurrent.ScheduledExecutorService;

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

    public TransportDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Each kind expects a different type for que; a wrong pairing fails the cast.
     */
    @Override
    public Object apply(Object que) {
        Encoding encoding = SQLiteEventStore.PROTOBUF_ENCODING;

        switch (kind) {
            case 2: {
                // Lists only contexts that have events, mapping each row with kind 6.
                return SQLiteEventStore.tryWithCursor(((SQLiteDatabase) que).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new TransportDispatcher(6));
            }
            case 3: {
                throw new SynchronizationException("Timed out while trying to open db.", (Throwable) que);
            }
            case 4: {
                Cursor cursor = (Cursor) que;
                // An empty result counts as 0, unlike kind 10, which returns null.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }
            case 5: {
                throw new SynchronizationException("Timed out while trying to acquire the lock.", (Throwable) que);
            }
            case 6: {
                Cursor cursor = (Cursor) que;
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    TransportContextBuilder s = TransportContext.builder();
                    s.setBackendName(cursor.getString(1));
                    s.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // Extras may be null in the table; otherwise they are stored Base64-encoded.
                    s.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(s.build());
                }
                return arrayList;
            }
            case 7:
                return Boolean.valueOf(((Cursor) que).getCount() > 0);
            case 8:
                return Boolean.valueOf(((Cursor) que).moveToNext());
            // Joins all blobs in row order; the first pass sums their lengths so the copy needs
            // one allocation. Example: blobs of 3 and 5 bytes give 8 bytes.
            case 9: {
                ArrayList arrayList = new ArrayList();
                Cursor cursor = (Cursor) que;
                int i = 0;
                while (cursor.moveToNext()) {
                    byte[] bArr = cursor.getBlob(0);
                    arrayList.add(bArr);
                    i += bArr.length;
                }
                byte[] bArr2 = new byte[i];
                int i2 = 0;
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    byte[] bArr3 = (byte[]) arrayList.get(i3);
                    System.arraycopy(bArr3, 0, bArr2, i2, bArr3.length);
                    i2 += bArr3.length;
                }
                return bArr2;
            }
            case 10: {
                Cursor cursor = (Cursor) que;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            }
            // Kinds with no case of their own, such as 0, encode the payload to bytes.
            default: {
                MessagingClientEventExtension payload = (MessagingClientEventExtension) que;
                payload.getClass();
                ObjectEncoder encoder = ProtoEncoder.ENCODER;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // On an IOException the bytes written so far are still returned.
                    encoder.encode(payload, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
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
                return (ScheduledExecutorService) new ExecutorsRegistrar().getComponents().get(0).getFactory().create(components);
            case 1:
                return (ScheduledExecutorService) new ExecutorsRegistrar().getComponents().get(1).getFactory().create(components);
            case 2:
                return (ScheduledExecutorService) new ExecutorsRegistrar().getComponents().get(2).getFactory().create(components);
            case 3:
                return new ExecutorsRegistrar().getComponents().get(3).getFactory().create(components);
            case 4:
                return new TransportRegistrar().getComponents().get(0).getFactory().create(components);
            case 5:
                return new FirebaseInstallationsRegistrar().getComponents().get(0).getFactory().create(components);
            case 6:
                return new FirebaseMessagingRegistrar().getComponents().get(0).getFactory().create(components);
            default:
                // Double-checked creation so that only one shared instance is built across
                // threads.
                Set el = components.setOf(LibraryVersion.class);
                GlobalLibraryVersionRegistrar instance = GlobalLibraryVersionRegistrar.INSTANCE;
                if (instance == null) {
                    synchronized (GlobalLibraryVersionRegistrar.class) {
                        instance = GlobalLibraryVersionRegistrar.INSTANCE;
                        if (instance == null) {
                            instance = new GlobalLibraryVersionRegistrar(0);
                            GlobalLibraryVersionRegistrar.INSTANCE = instance;
                        }
                    }
                }
                return new DefaultUserAgentPublisher(el, instance);
        }
    }

    @Override
    public Object then(Task data) {
        Object que = FcmBroadcastProcessor.lock;
        return 403;
    }
}
