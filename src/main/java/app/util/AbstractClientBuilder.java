/*
 * Static helpers used around client building: a Safe-Parcelable reader, Okio and coroutine
 * adapters, component and view-model factories, and reflection over WebView and resource caches.
 * Each field reader first turns the header int into a size with readSize, then reads the value and
 * jumps to the field's end, so a caller can step through a parcel field by field. readObjectHeader
 * gives the object's end offset, and checkOverread compares the final position with it.
 * getProcessName and flushThemedResourceCache keep their lookups in static fields, so later calls
 * reuse the first result.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.StrictMode;
import android.util.Log;
import android.util.LongSparseArray;
import android.webkit.WebView;

import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.lifecycle.SavedStateHandleController;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.core.util.Pools;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import callbacks.ApiClient;
import api.ClientSettings;

import callbacks.ClientOptions;
import callbacks.ConnectionCallbacks;
import callbacks.ConnectionFailedListener;

import kotlin.ranges.RangesKt;

import com.bumptech.glide.util.pool.FactoryPools;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;

import components.Component;
import components.ComponentBuilder;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Qualified;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.internal.ContextScope;

import factories.DefaultViewModelFactory;
import factories.StateViewModelFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.HashMap;
import java.util.HashSet;
import java.util.logging.Logger;

import components.InstanceFactory;

import params.ViewModelParameters;

import qualifiers.Qualifier;

import kotlin.ranges.LongRange;

import kotlin.reflect.KClass;

import kotlin.Result.Failure;

import kotlin.jvm.internal.ClassReference;

import scope.DependencyScope;

import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;
import streams.StreamLogging;

import kotlinx.coroutines.internal.Symbol;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

import app.transport.TransportDispatcher;

import versions.LibraryVersion;
import versions.VersionFactory;

import viewmodelstate.ViewModelOwner;

public abstract class AbstractClientBuilder {
    public static final Symbol noDecision = new Symbol("NO_DECISION");
    public static Field field;
    public static boolean fieldChecked;
    public static Field field2;
    public static boolean field2Checked;
    public static Context appContext;
    public static Class themedCacheClass;
    public static boolean field3Checked;
    public static Field unthemedEntriesCache;
    public static boolean unthemedFieldChecked;
    public static Field field3;
    public static boolean themedCacheLoaded;
    /**
     * Cached by getProcessName; it stays null while the name cannot be read, so each later call
     * tries again.
     */
    public static String processName;
    /**
     * Cached pid; zero means it has not been fetched yet.
     */
    public static int processId;
    public static Boolean hasDecision;

    /**
     * Builds a thread-safe pool holding up to size instances; the factory creates new ones when
     * the pool is empty.
     */
    public static Pools.Pool newFuture(int size, FactoryPools.Factory initializer) {
        return FactoryPools.threadSafe(size, initializer);
    }

    /**
     * Each subclass decides which concrete client it builds from the looper, settings, options and
     * the two connection listeners.
     */
    public abstract ApiClient buildApiClient(Context context, Looper looper, ClientSettings client,
                                             ClientOptions options, ConnectionCallbacks callbacks,
                                             ConnectionFailedListener listener);

    /**
     * Throws ParseException unless the size read from start equals expected. readBoolean and readInt require
     * exactly 4.
     */
    public static void validateSize(Parcel parcel, int start, int expected) {
        int size = AbstractClientBuilder.readSize(parcel, start);
        if (size != expected) {
            String msg = "Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")";
            throw new SafeParcelReader.ParseException(msg, parcel);
        }
    }

    /**
     * Gives a packed duration: the value in nanoseconds shifted left by one (low bit 0), or,
     * outside the nanosecond range, the value in milliseconds through toOddLong (low bit 1). For
     * example, 5 SECONDS becomes 5_000_000_000 ns, encoded as 10_000_000_000.
     */
    public static final long delayFromUnits(long value, DurationUnit sourceUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "unit");
        DurationUnit target = DurationUnit.NANOSECONDS;
        // Converts the largest allowed nanosecond magnitude into the source unit, so the range
        // test below happens before any conversion that could overflow.
        long limit = DurationUnitKt.convertDurationUnitOverflow(4611686018426999999L, target, sourceUnit);
        LongRange range = new LongRange(-limit, limit);
        if (range.contains(value)) {
            long nanos = DurationUnitKt.convertDurationUnitOverflow(value, sourceUnit, target);
            long encoded = nanos << 1;
            return encoded;
        }
        DurationUnit millis = DurationUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter(millis, "targetUnit");
        long converted = DurationUnitKt.convertDurationUnit(value, sourceUnit, millis);
        // Clamps the millisecond count to the range that survives the left shift in toOddLong
        // without overflow.
        return AbstractClientBuilder.toOddLong(RangesKt.coerceIn(converted, -4611686018427387903L, 4611686018427387903L));
    }

    /**
     * Reads the object's header int and gives the offset where the object ends; the parcel is left
     * just past the header and any size int.
     */
    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = AbstractClientBuilder.readSize(parcel, header);
        int start = parcel.dataPosition();
        // Only the low 16 bits carry the field id; for an object header they must match this id.
        if ((char) header == '\u4f45') {
            int end = start + size;
            // end < start catches an int overflow from a negative or huge size; end must also lie
            // inside the parcel's data.
            if (end >= start && end <= parcel.dataSize()) {
                return end;
            } else {
                String msg = "Size read is invalid start=" + start + " end=" + end;
                throw new SafeParcelReader.ParseException(msg, parcel);
            }
        }
        throw new SafeParcelReader.ParseException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(header))), parcel);
    }

    /**
     * A size of zero stands for a null field and gives null without reading anything.
     */
    public static Parcelable readParcelable(Parcel parcel, int start, Parcelable.Creator creator) {
        int size = AbstractClientBuilder.readSize(parcel, start);
        int pos = parcel.dataPosition();
        if (size != 0) {
            Parcelable result = (Parcelable) creator.createFromParcel(parcel);
            // Moves to the field's end, whatever the creator consumed, so the next field is read
            // from the right offset.
            parcel.setDataPosition(pos + size);
            return result;
        } else {
            return null;
        }
    }

    public static String readString(Parcel parcel, int start) {
        int size = AbstractClientBuilder.readSize(parcel, start);
        int pos = parcel.dataPosition();
        if (size != 0) {
            String result = parcel.readString();
            parcel.setDataPosition(pos + size);
            return result;
        } else {
            return null;
        }
    }

    public static final Failure wrapFailure(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "exception");
        return new Failure(error);
    }

    /**
     * Takes characters from a and b in turn, so a must be the same length as b or one longer. For
     * example, "ace" and "bd" give "abcde"; "ab" and "abc" throw.
     */
    public static String interleave(String a, String b) {
        int diff = a.length() - b.length();
        if (diff < 0 || diff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(a.length() + b.length());
        for (int i = 0; i < a.length(); i++) {
            sb.append(a.charAt(i));
            if (b.length() > i) {
                sb.append(b.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Adds a fresh Job when the context has none, so the scope always carries one that can be
     * cancelled.
     */
    public static final ContextScope ensureJob(CoroutineContext dispatcher) {
        if (dispatcher.get(Job.Key) == null) {
            JobImpl job = new JobImpl(null);
            dispatcher = dispatcher.plus(job);
        }
        return new ContextScope(dispatcher);
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline and trims it; the result is null when the pid is
     * not positive or the read fails.
     */
    public static String getProcessName() {
        try {
            if (processName == null) {
                int pid = processId;
                if (pid == 0) {
                    pid = android.os.Process.myPid();
                    processId = pid;
                }
                String name = null;
                BufferedReader br = null;
                if (pid > 0) {
                    try {
                        StringBuilder sb = new StringBuilder();
                        sb.append("/proc/");
                        sb.append(pid);
                        sb.append("/cmdline");
                        String path = sb.toString();
                        // The file is opened while disk reads are allowed, and the old StrictMode
                        // policy is restored even when the open throws.
                        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskReads();
                        try {
                            br = new BufferedReader(new FileReader(path));
                        } finally {
                            StrictMode.setThreadPolicy(old);
                        }
                        String line = br.readLine();
                        // An empty file makes readLine return null; checkNotNull then throws,
                        // which escapes the IOException catch and is rethrown by the outer catch.
                        Preconditions.checkNotNull(line);
                        name = line.trim();
                    } catch (IOException ex) {
                        // an unreadable cmdline leaves the name unset
                    } finally {
                        IOUtils.closeQuietly(br);
                    }
                }
                processName = name;
            }
            return processName;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This does nothing unless the view model's map holds a SavedStateHandleController under the
     * tag that is not yet attached.
     */
    public static final void attachSavedState(ViewModel viewModel, SavedStateRegistry registry, Lifecycle lifecycle) {
        Intrinsics.checkNotNullParameter(registry, "registry");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        LegacySavedStateHandleController.attachHandleIfNeeded(viewModel, registry, lifecycle);
    }

    /**
     * Wraps the source in an Okio buffer so callers can make small reads on it.
     */
    public static final BufferedSource asNonNullSource(Source source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        return Okio.buffer(source);
    }

    /**
     * Builds a component that always hands out the same LibraryVersion for name and value through
     * an InstanceFactory; the sets it is given are copies.
     */
    public static Component createComponent(String name, String value) {
        LibraryVersion source = new LibraryVersion(name, value);
        HashSet deps = new HashSet();
        HashSet ifaces = new HashSet();
        HashSet keys = new HashSet();
        deps.add(Qualified.unqualified(LibraryVersion.class));
        InstanceFactory factory = new InstanceFactory(0, source);
        Component component = new Component(null, new HashSet(deps), new HashSet(ifaces), 0, 1, factory, keys);
        return component;
    }

    public static Bundle readBundle(Parcel parcel, int start) {
        int size = AbstractClientBuilder.readSize(parcel, start);
        int pos = parcel.dataPosition();
        if (size != 0) {
            Bundle result = parcel.readBundle();
            parcel.setDataPosition(pos + size);
            return result;
        } else {
            return null;
        }
    }

    /**
     * The boolean is stored as a 4-byte int; any nonzero value is true.
     */
    public static boolean readBoolean(Parcel parcel, int start) {
        AbstractClientBuilder.validateSize(parcel, start, 4);
        return parcel.readInt() != 0;
    }

    public static int readInt(Parcel parcel, int start) {
        AbstractClientBuilder.validateSize(parcel, start, 4);
        return parcel.readInt();
    }

    // The high 16 bits hold the size unless they mark a size stored in the next int.
    public static int readSize(Parcel parcel, int start) {
        // If the high half is all ones (0xffff0000 == -65536), the real size is in the next int.
        // Otherwise it is the high half itself: for example 0x00040002 gives size 4 and field id
        // 2.
        int result = start & 0xffff0000;
        if (result != -65536) {
            return start >> 16 & 0xffff;
        }
        return parcel.readInt();
    }

    /**
     * Gives an Okio sink over the socket; the output stream is fetched first only to check that it
     * is not null.
     */
    public static final Sink newBufferedSink(Socket socket) throws IOException {
        Logger logger = StreamLogging.logger;
        OutputStream out = socket.getOutputStream();
        Intrinsics.checkNotNullExpressionValue(out, "getOutputStream()");
        return Okio.sink(socket);
    }

    /**
     * Throws unless reading stopped exactly at end, the offset that readObjectHeader gave.
     */
    public static void checkOverread(Parcel parcel, int end) {
        int pos = parcel.dataPosition();
        if (pos != end) {
            String msg = "Overread allowed size end=" + end;
            throw new SafeParcelReader.ParseException(msg, parcel);
        }
    }

    public static Object[] readTypedArray(Parcel parcel, int start, Parcelable.Creator creator) {
        int size = AbstractClientBuilder.readSize(parcel, start);
        int pos = parcel.dataPosition();
        if (size != 0) {
            // The typed array handles its own length prefix, and the position is then moved to the
            // field's end.
            Object[] result = parcel.createTypedArray(creator);
            parcel.setDataPosition(pos + size);
            return result;
        } else {
            return null;
        }
    }

    /**
     * True when both are the same reference or both are null, and false when only a is null. In
     * every other case the answer is a.equals(b), which gets null when b is null.
     */
    public static boolean equalsNullable(Object a, Object b) {
        boolean result = true;
        if (a != b) {
            if (a == null) {
                result = false;
            } else {
                result = a.equals(b);
            }
        }
        return result;
    }

    public static final Source newBufferedSource(Socket socket) throws IOException {
        Logger logger = StreamLogging.logger;
        InputStream input = socket.getInputStream();
        Intrinsics.checkNotNullExpressionValue(input, "getInputStream()");
        return Okio.source(socket);
    }

    /**
     * Shifts left and sets the low bit, which marks the millisecond form in delayFromUnits; for
     * example 3 becomes 7.
     */
    public static final long toOddLong(long value) {
        return (value << 1) + 1;
    }

    /**
     * Finds the class loader of the installed WebView provider and calls its static
     * createWebViewProviderFactory. On API 28 and above the loader comes from WebView directly;
     * below that it is the loader of the factory object that WebView.getFactory returns.
     */
    public static InvocationHandler loadWebViewFactory() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        int version = Build.VERSION.SDK_INT;
        ClassLoader loader = null;
        if (version >= 28) {
            loader = WebView.getWebViewClassLoader();
        } else {
            Class factoryClass = WebView.class;
            try {
                Method method = factoryClass.getDeclaredMethod("getFactory", new Class[0]);
                method.setAccessible(true);
                Object result = method.invoke(null, new Object[0]);
                factoryClass = result.getClass();
                loader = factoryClass.getClassLoader();
            }
            catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            catch (InvocationTargetException e2) {
                throw new RuntimeException(e2);
            }
            catch (IllegalAccessException e3) {
                throw new RuntimeException(e3);
            }
        }
        // Loaded with initialize=false; the class is initialized only when the method below is
        // invoked.
        Class<?> reflectionUtil = Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, loader);
        Method createFactoryMethod = reflectionUtil.getDeclaredMethod("createWebViewProviderFactory", new Class[0]);
        return (InvocationHandler) createFactoryMethod.invoke(null, new Object[0]);
    }

    /**
     * Rethrows the wrapped exception when result is a Result Failure; any other value returns
     * normally.
     */
    public static final void throwIfFailed(Object result) {
        try {
            boolean failure = result instanceof Failure;
            if (failure) {
                throw ((Failure) result).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Skips a field without reading it; when the size was stored in its own int, readSize has
     * already moved past that int.
     */
    public static void skipField(Parcel parcel, int start) {
        int size = AbstractClientBuilder.readSize(parcel, start);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * Clears the mUnthemedEntries LongSparseArray inside the given ThemedResourceCache object
     * through reflection. The class and field lookups run at most once each, because the flags are
     * set even when a lookup fails, and a failed lookup turns later calls into no-ops.
     */
    public static void flushThemedResourceCache(Object themeResources) {
        if (!themedCacheLoaded) {
            try {
                themedCacheClass = Class.forName("android.content.res.ThemedResourceCache");
            }
            catch (ClassNotFoundException e) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", e);
            }
            themedCacheLoaded = true;
        }
        Class themedCache = themedCacheClass;
        if (themedCache == null) {
            return;
        }
        if (!unthemedFieldChecked) {
            try {
                Field request = themedCache.getDeclaredField("mUnthemedEntries");
                unthemedEntriesCache = request;
                request.setAccessible(true);
            }
            catch (NoSuchFieldException e2) {
                Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", e2);
            }
            unthemedFieldChecked = true;
        }
        Field entries = unthemedEntriesCache;
        if (entries == null) {
            return;
        }
        LongSparseArray sparseArray = null;
        try {
            Object unthemedEntries = entries.get(themeResources);
            sparseArray = (LongSparseArray) unthemedEntries;
        }
        catch (IllegalAccessException e3) {
            Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", e3);
        }
        if (sparseArray != null) {
            sparseArray.clear();
        }
    }

    /**
     * Builds a LibraryVersion component with instantiation mode 1 and a required Context
     * dependency, made by a VersionFactory that holds the dispatcher and name.
     */
    public static Component createContextComponent(String name, TransportDispatcher dispatcher) {
        ComponentBuilder builder = new ComponentBuilder(LibraryVersion.class, new Class[0]);
        builder.instantiation = 1;
        Class appContext = Context.class;
        builder.add(Dependency.required(appContext));
        VersionFactory factory = new VersionFactory(0, dispatcher, name);
        builder.factory = factory;
        Component result = builder.build();
        return result;
    }

    /**
     * Gets the owner from ownerProducer and wraps its store and registry owner with the class,
     * qualifier and parameters. It then asks a ViewModelProvider on that store for the model, so
     * the instance is reused while the store lives.
     */
    public static final ViewModel resolveViewModel(DependencyScope scope, Qualifier qualifier,
                                                                  Function0 ownerProducer, ClassReference modelClass,
                                                                  Function0 parameters) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        ViewModelOwner owner = (ViewModelOwner) ownerProducer.invoke();
        ViewModelParameters params = new ViewModelParameters(modelClass, qualifier, parameters, null, owner.store,
                owner.registryOwner);
        ViewModelProvider provider = new ViewModelProvider((ViewModelStore) params.store,
                (SavedStateRegistryOwner) params.registryOwner != null && (Bundle) params.state != null
                        ? new StateViewModelFactory(scope, params)
                        : new DefaultViewModelFactory(scope, params));
        Class type = JvmClassMappingKt.getJavaClass((KClass) params.modelClass);
        Qualifier key = (Qualifier) params.qualifier;
        // With a qualifier, its string form becomes the provider key, so models of one class with
        // different qualifiers are kept apart in the same store.
        return key != null ? provider.get(String.valueOf(key), type) : provider.get(type);
    }

    /**
     * True only when the error has a cause and its own message contains "getsockname failed".
     */
    public static final boolean isGetsocknameError(AssertionError error) {
        Logger logger = StreamLogging.logger;
        Throwable cause = error.getCause();
        boolean result = false;
        if (cause != null) {
            String message = error.getMessage();
            if (message == null ? false : message.contains("getsockname failed")) {
                result = true;
            }
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable goes on unchanged while the checked-exception
        // rules are still met; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
