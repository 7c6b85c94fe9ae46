/*
 * Collects static helpers used across the messaging code, alongside three abstract hooks for
 * subclasses. The task helpers form one path: forResult and submitCallable produce Task objects,
 * await and awaitTimed block a background thread until a Task completes, and both then pass it to
 * getResult to turn it into a value or an exception. loadDrawable shares the static enabled flag,
 * which it switches off after a missing-class error so later calls go straight to the
 * ResourcesCompat path. The rest stand alone: charset defaulting, instantiation checks,
 * progression arithmetic, plain-text sniffing and analytics event parameters.
 */
package app.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import analytics.AnalyticsService;

import exec.DirectExecutor;

import java.nio.charset.StandardCharsets;

import androidx.core.content.res.ResourcesCompat;
import compat.ThreadLocalHolder;

import kotlin.jvm.internal.Intrinsics;
import core.FirebaseApp;

import androidx.core.content.ContextCompat;

import exec.TaskRunnable;

import app.bootstrap.ServiceFactory;

import okio.Buffer;

import io.grpc.NameResolver;

import com.google.firebase.messaging.NotificationParams;

import resources.ResourceIdHolder;

import io.grpc.MethodDescriptor;

import tasks.FailureListener;
import tasks.Task;
import tasks.TaskCallbackRunnable;
import tasks.OnCanceledListener;
import tasks.TaskExecutors;
import tasks.TaskWaiter;

import text.CharsetResolver;

import androidx.appcompat.view.ContextThemeWrapper;

import common.CommonUtils;

import work.ObservableTask;
import work.TaskState;

import java.io.EOFException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.databinding.BaseDataBinding;

public abstract class MessagingUtils {
    public static final byte[] codeE = {48, 49, 53, 0};
    public static final byte[] codeF = {48, 49, 48, 0};
    public static final byte[] codeG = {48, 48, 57, 0};
    public static final byte[] codeH = {48, 48, 53, 0};
    public static final byte[] codeI = {48, 48, 49, 0};
    public static final byte[] codeJ = {48, 48, 49, 0};
    public static final byte[] codeK = {48, 48, 50, 0};
    public static volatile MethodDescriptor coreService = null;
    /**
     * Read and cleared only by loadDrawable; nothing here sets it back to true, so once false it
     * stays false.
     */
    public static volatile boolean enabled = true;
    public static final DirectExecutor cacheStore = new DirectExecutor(1);
    public static final ServiceFactory successKey = new ServiceFactory(24);
    public static final DirectExecutor policy = new DirectExecutor(2);

    public abstract Object allocateInstance(Class<?> type) throws IllegalAccessException, InvocationTargetException;

    public abstract void bindDataValue(int valueId, Object value, BaseDataBinding binding);

    public MessagingUtils() {
    }

    /**
     * The int argument is ignored; this behaves exactly like the no-argument constructor.
     */
    public MessagingUtils(int unused) {
    }

    public abstract NameResolver openWebSocket(URI url, NameResolver.Args path);

    /**
     * A null from getInstantiationError means a concrete class and the call returns quietly; any
     * message becomes an AssertionError.
     */
    public static void assertInstantiable(Class<?> rawType) {
        String exceptionMessage = getInstantiationError(rawType);
        if (exceptionMessage != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(exceptionMessage));
        }
    }

    /**
     * Builds a fresh Task and completes it with the given value before returning it.
     */
    public static Task forResult(Object result) {
        Task task;
        task = new Task();
        task.setResult(result);
        return task;
    }

    /**
     * Blocks until the task finishes and returns its value through getResult. The main-thread
     * check comes before the null check, so a null task on the main thread reports the thread
     * error.
     */
    public static Object await(Task task) throws InterruptedException, ExecutionException {
        boolean isMainThread;
        isMainThread = Looper.getMainLooper() == Looper.myLooper();
        if (isMainThread) {
            throw new IllegalStateException("Must not be called on the main application thread");
        } else if (task == null) {
            throw new NullPointerException("Task must not be null");
        } else {
            // An already complete task skips listener registration and the latch entirely.
            if (task.isComplete()) {
                return getResult(task);
            }
            // The same waiter is attached on TaskExecutors.executor as completion, cancel and
            // failure listener, so every outcome is covered.
            TaskWaiter waiter = new TaskWaiter((Object) null);
            DirectExecutor executor = TaskExecutors.executor;
            task.addListener(executor, waiter);
            task.listeners.add(new TaskCallbackRunnable(executor, (OnCanceledListener) waiter));
            task.flushListeners();
            task.listeners.add(new TaskCallbackRunnable(executor, (FailureListener) waiter));
            task.flushListeners();
            ((CountDownLatch) waiter.latch).await();
            return getResult(task);
        }
    }

    /**
     * A null executor fails before any Task exists. Otherwise the Task is returned at once without
     * waiting; when the callable runs is up to the executor.
     */
    public static Task submitCallable(Executor executor, Callable callable) {
        Task task;
        if (executor == null) {
            throw new NullPointerException("Executor must not be null");
        }
        task = new Task();
        executor.execute(new TaskRunnable(task, callable, 17));
        return task;
    }

    /**
     * Same flow as await, plus a null check on units and a bounded wait.
     */
    public static Object awaitTimed(Task task, long time, TimeUnit units) throws InterruptedException, ExecutionException, TimeoutException {
        boolean isMainThread;
        isMainThread = Looper.getMainLooper() == Looper.myLooper();
        if (isMainThread) {
            throw new IllegalStateException("Must not be called on the main application thread");
        } else if (task == null) {
            throw new NullPointerException("Task must not be null");
        } else if (units == null) {
            throw new NullPointerException("TimeUnit must not be null");
        } else {
            if (task.isComplete()) {
                return getResult(task);
            }
            TaskWaiter waiter = new TaskWaiter((Object) null);
            DirectExecutor executor = TaskExecutors.executor;
            task.addListener(executor, waiter);
            task.listeners.add(new TaskCallbackRunnable(executor, (OnCanceledListener) waiter));
            task.flushListeners();
            task.listeners.add(new TaskCallbackRunnable(executor, (FailureListener) waiter));
            task.flushListeners();
            // A false return means the time ran out, for example 5 SECONDS on a task that never
            // finishes, and becomes TimeoutException; the listeners added above are not removed.
            if (((CountDownLatch) waiter.latch).await(time, units)) {
                return getResult(task);
            }
            throw new TimeoutException("Timed out waiting for Task");
        }
    }

    /**
     * Calls prepare on the shared state before setting the critical flag, and returns the same
     * task so calls can be chained.
     */
    public static final ObservableTask markCritical(ObservableTask task) {
        TaskState state = task.state;
        state.prepare();
        state.critical = true;
        return task;
    }

    /**
     * Starts from UTF-8 and lets the resolver replace it; a null resolver or a null answer from it
     * both yield UTF-8.
     */
    public static Charset resolveCharset(CharsetResolver processor) {
        Charset charset = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullParameter(charset, "defaultValue");
        if (processor != null) {
            charset = processor.resolve(charset);
        }
        return charset == null ? StandardCharsets.UTF_8 : charset;
    }

    public static void checkEmpty(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            CommonUtils.consume(iterator.next());
            // any element ends in a NullPointerException
            throw null;
        }
    }

    /**
     * Checks in a fixed order: success returns the value, cancellation becomes
     * CancellationException, and anything else is an ExecutionException wrapping the task's stored
     * exception.
     */
    public static Object getResult(Task task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.canceled) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    /**
     * Interfaces are tested first because their modifier bits also carry ABSTRACT; reversing the
     * checks would report every interface as an abstract class. Concrete classes give null.
     */
    public static String getInstantiationError(Class<?> rawType) {
        String message;
        int modifiers = rawType.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            message = "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + rawType.getName();
        } else if (Modifier.isAbstract(modifiers)) {
            message = "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: " + rawType.getName();
        } else {
            message = null;
        }
        return message;
    }

    /**
     * Tries ContextCompat first while enabled, wrapping context in the given theme when one is
     * supplied, and otherwise falls back to ResourcesCompat with an explicit theme.
     */
    public static Drawable loadDrawable(Context packageContext, Context context, int resourceId, Resources.Theme theme) {
        try {
            if (enabled) {
                Context themedContext = theme != null ? new ContextThemeWrapper(context, theme) : context;
                return ContextCompat.getDrawable(themedContext, resourceId);
            }
        } catch (NoClassDefFoundError e) {
            // A missing class disables the ContextCompat path for all later calls; this call then
            // continues to the ResourcesCompat fallback.
            enabled = false;
        } catch (IllegalStateException e2) {
            // Within the same package the error is rethrown. For a different package the load is
            // retried on the plain context, without the theme wrapper.
            if (packageContext.getPackageName().equals(context.getPackageName())) {
                throw e2;
            }
            Object holder = ResourceIdHolder.INSTANCE;
            return ContextCompat.getDrawable(context, resourceId);
        } catch (Resources.NotFoundException e3) {
        }
        // Reached when enabled is false, after a missing-class error, or after
        // Resources.NotFoundException; with no theme given, the context's own theme is used.
        Resources.Theme resolvedTheme = theme;
        if (resolvedTheme == null) {
            resolvedTheme = context.getTheme();
        }
        Resources res = context.getResources();
        ThreadLocal cache = ThreadLocalHolder.threadLocal;
        return ResourcesCompat.getDrawable(res, resourceId, resolvedTheme);
    }

    // Last element of the progression from start towards end with the given step.
    public static final int adjustRangeEnd(int start, int end, int step) {
        // For a positive step, end moves down by the gap between the two residues mod step. Start
        // 0, end 10, step 3 gives residues 0 and 1, so end becomes 9, the last of 0, 3, 6, 9. When
        // start is not below end, end comes back unchanged.
        if (step > 0) {
            if (start < end) {
                // Residues are normalised into 0..step-1 because Java's % keeps the sign of the
                // dividend: -1 % 3 is -1, corrected to 2.
                int endMod = (end % step) < 0 ? (end % step) + step : end % step;
                int startMod = (start % step) < 0 ? (start % step) + step : start % step;
                end -= (endMod - startMod < 0 ? (endMod - startMod) + step : endMod - startMod) % step;
            }
        } else if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
        } else if (start > end) {
            // Mirror case with -step as the modulus. Start 10, end 0, step -3 gives residues 1 and
            // 0, so end rises by 1 to 1, the last of 10, 7, 4, 1.
            int startMod = (start % (-step)) < 0 ? (start % (-step)) + (-step) : start % (-step);
            int endMod = (end % (-step)) < 0 ? (end % (-step)) + (-step) : end % (-step);
            end += (startMod - endMod < 0 ? (startMod - endMod) + (-step) : startMod - endMod) % (-step);
        }
        return end;
    }

    /**
     * Looks at no more than the first 64 bytes, copied into a scratch buffer so source is not
     * consumed. It decodes up to 16 code points and returns false at the first control character
     * that is not whitespace, so tabs and newlines pass. An empty source, or a clean run that ends
     * early, gives true.
     */
    public static final boolean isPlainText(Buffer source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        try {
            Buffer buffer = new Buffer();
            source.copyTo(buffer, 0L, source.size() <= 64 ? source.size() : 64L);
            for (int i = 0; i < 16; i++) {
                if (buffer.exhausted()) {
                    return true;
                }
                int codePoint = buffer.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    public static void logEvent(String eventName, Bundle data) {
        String topic;
        String keyPrefix;
        try {
            // No default app means no event; only the error is logged.
            FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.");
            return;
        }
        // A null bundle becomes an empty one, so every lookup below simply returns null.
        if (data == null) {
            data = new Bundle();
        }
        Bundle params = new Bundle();
        String composerId = data.getString("google.c.a.c_id");
        // Composer id and label are copied even when empty, whereas the message label and channel
        // below are skipped when empty.
        if (composerId != null) {
            params.putString("_nmid", composerId);
        }
        String composerLabel = data.getString("google.c.a.c_l");
        if (composerLabel != null) {
            params.putString("_nmn", composerLabel);
        }
        String messageLabel = data.getString("google.c.a.m_l");
        if (!TextUtils.isEmpty(messageLabel)) {
            params.putString("label", messageLabel);
        }
        String messageChannel = data.getString("google.c.a.m_c");
        if (!TextUtils.isEmpty(messageChannel)) {
            params.putString("message_channel", messageChannel);
        }
        String from = data.getString("from");
        // Only senders of the form /topics/name are kept: from /topics/news becomes _nt, and any
        // other sender is dropped.
        if (from == null || !from.startsWith("/topics/")) {
            topic = null;
        } else {
            topic = from;
        }
        if (topic != null) {
            params.putString("_nt", topic);
        }
        String messageTime = data.getString("google.c.a.ts");
        if (messageTime != null) {
            // A value that is not a valid int, such as 12ab, is logged as a warning and left out
            // without stopping the event; the same holds for the device-time value below.
            try {
                params.putInt("_nmt", Integer.parseInt(messageTime));
            } catch (NumberFormatException e2) {
                Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e2);
            }
        }
        if (data.containsKey("google.c.a.udt")) {
            keyPrefix = data.getString("google.c.a.udt");
        } else {
            keyPrefix = null;
        }
        if (keyPrefix != null) {
            try {
                params.putInt("_ndt", Integer.parseInt(keyPrefix));
            } catch (NumberFormatException e3) {
                Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e3);
            }
        }
        // keyPrefix is reused here for the message kind: display when NotificationParams treats
        // the extras as a notification, data otherwise.
        if (NotificationParams.isNotification(data)) {
            keyPrefix = "display";
        } else {
            keyPrefix = "data";
        }
        // The message kind is attached only for the _nr and _nf events.
        if ("_nr".equals(eventName) || "_nf".equals(eventName)) {
            params.putString("_nmc", keyPrefix);
        }
        // The assembled bundle is printed only when debug logging is on for the FirebaseMessaging
        // tag.
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Logging to scion event=" + eventName + " scionPayload=" + params);
        }
        FirebaseApp app = FirebaseApp.getInstance();
        app.ensureActive();
        // no analytics component is used here, so only the warning is logged
        CommonUtils.consume(app.components.get(AnalyticsService.class));
        Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing");
    }

    /**
     * True only when the intent exists, is not the direct-boot receive action, and its extras hold
     * google.c.a.e equal to the string 1. Any other value, missing extras or a null intent gives
     * false.
     */
    public static boolean hasAnalyticsFlag(Intent intent) {
        boolean result;
        if (intent != null && !"com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                result = "1".equals(extras.getString("google.c.a.e"));
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }
}
