/*
 * A started, unbound service whose onStartCommand passes the intent to a StartForegroundJob on an
 * IO-dispatcher scope. It holds lazily looked-up dependencies, a receiver, a text list and a
 * task-removed flag as public mutable fields. tearDown unregisters the receiver if one is set,
 * stops the service and removes its foreground notification.
 */
package com.quatanix.presenter.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import kotlin.Lazy;
import lazy.Lazies;

import coroutines.Launcher;

import kotlinx.coroutines.internal.ContextScope;

import kotlin.jvm.internal.Intrinsics;

import app.category.AppTextList;

import kotlinx.coroutines.Dispatchers;

import app.jobs.CallbackKoinLookup;
import app.jobs.LimiterReceiver;
import app.jobs.StartForegroundJob;

import app.util.AbstractClientBuilder;

public final class LimiterAndroidService extends Service {
  public static final int DEFAULT_INT = 0;

  public final ContextScope scope = AbstractClientBuilder.ensureJob(Dispatchers.getIO());

  public final Lazy lazyTextRepository = Lazies.lazy(1, new CallbackKoinLookup(this, 1));

  public final Lazy lazyLimiterRepository = Lazies.lazy(1, new CallbackKoinLookup(this, 2));

  public final Lazy lazyUserLoader = Lazies.lazy(1, new CallbackKoinLookup(this, 3));

  public LimiterReceiver receiver;

  public AppTextList texts;

  public boolean taskRemoved;

  @Override
  public final IBinder onBind(final Intent intent) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    // Returning null means clients cannot bind to this service; it is driven only through start
    // commands.
    return null;
  }

  @Override
  public final int onStartCommand(Intent intent, final int flags, final int startId) {
      Launcher.launch(this.scope, null, new StartForegroundJob(this, intent, null), 3);
      // START_NOT_STICKY: if the process is killed, the system will not recreate the service
      // on its own.
      return START_NOT_STICKY;
  }


  @Override
  public final void onTaskRemoved(final Intent intent) {
    // Only records that the app's task was removed; nothing is stopped here.
    this.taskRemoved = true;
  }

  public final void tearDown() {
    final LimiterReceiver receiver = this.receiver;
    if (receiver != null) {
      this.unregisterReceiver(receiver);
      // Clearing the field makes a second tearDown skip unregisterReceiver, which throws
      // IllegalArgumentException for a receiver that is no longer registered.
      this.receiver = null;
    }
    this.stopSelf();
    // Passing true also removes the foreground notification.
    this.stopForeground(true);
  }
}
