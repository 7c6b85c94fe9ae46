/*
 * Logger that appends each call as a FormattedLogMessage to MessageStore's queue and notifies
 * subscribers. messages and pendingMessages are static, so every instance shares them. Each log
 * call trims, then adds, then flushes. The flush reloads logs on each pending subscriber's view
 * model and posts a newLog event to it.
 */
package v6;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import service.MessageStore;
import app.ui.SingleUseEvent;
import app.viewmodel.VpnViewModel;
import app.viewmodel.LogSubscriber;
import app.functions.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class MessageLog implements Logger {

    /**
     * Its monitor guards the size check and the removal. pendingMessages holds LogSubscriber
     * entries and is locked while they are notified.
     */
    public static final ArrayList messages = new ArrayList();
    public static final ArrayList pendingMessages = new ArrayList();

    public static void trimIfFull(){
        ArrayList list = messages;
        synchronized (list){
            // At 1000 or more entries, exactly one element is removed for each log call. For
            // example, size 1000 leads to one removeOldest call.
            if (messages.size() >= 1000){
                removeOldest();
            }
        }
    }

    /**
     * Takes the same lock as trimIfFull; Java monitors are reentrant, so calling this from inside
     * trimIfFull does not block.
     */
    public static void removeOldest(){
        ArrayList list = messages;
        synchronized (list){
            // Removes from messages the element equal to the first item of MessageStore's queue.
            messages.remove(CollectionsKt.first(MessageStore.getQueue()));
        }
    }

    public static void flushPending(){
        ArrayList list = pendingMessages;
        synchronized (list){
            Iterator pending = pendingMessages.iterator();

            // Every pending subscriber reloads its logs; a failure in one is printed and does
            // not stop the others.
            while(pending.hasNext()){
                LogSubscriber subscriber = (LogSubscriber) pending.next();
                VpnViewModel viewModel = subscriber.viewModel;
                try{
                    viewModel.loadLogs();
                    String content = null;
                    // Each flush posts an event with null content.
                    viewModel.newLog.postValue(new SingleUseEvent(content));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Synchronized on the instance, so concurrent log calls on one MessageLog run one at a time.
     */
    public final synchronized void log(String message, Object... args) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(args, "args");
        // Trimming happens before the add, and flushPending runs after it, so subscribers are
        // notified once the new entry is in the queue.
        trimIfFull();
        Object[] paramArgs = Arrays.copyOf(args, args.length);
        // The timestamp is taken when log is called, not when the message is later read or shown.
        LogMessage msg = new FormattedLogMessage(new LogFormatter(), System.currentTimeMillis(), message, paramArgs);
        MessageStore.getQueue().add(msg);
        flushPending();
    }

}
