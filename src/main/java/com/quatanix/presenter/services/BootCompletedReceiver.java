/*
 * On a boot-completed broadcast, gets a KoinHolder from a lazily built holder and starts
 * ConnectOnStartJob with the context and that holder on a main-dispatcher scope; any other action
 * is ignored.
 */
package com.quatanix.presenter.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lazy.LazyImpl;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import app.jobs.ConnectOnStartJob;
import app.jobs.KoinHolder;
import app.jobs.KoinHolderFactory;

import app.util.AbstractClientBuilder;

import coroutines.Launcher;

public final class BootCompletedReceiver extends BroadcastReceiver {
  public final LazyImpl lazyKoin;

  public BootCompletedReceiver() {
    // KoinHolderFactory builds the holder on the first matching broadcast, not when the receiver
    // is constructed.
    this.lazyKoin = new LazyImpl(KoinHolderFactory.INSTANCE);
  }

  @Override
  public final void onReceive(final Context context, final Intent intent) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(intent, "intent");
    if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
      final KoinHolder koin = (KoinHolder) this.lazyKoin.getValue();
      // getClass throws NullPointerException for a null holder before any job is launched.
      koin.getClass();
      Launcher.launch(AbstractClientBuilder.ensureJob(Dispatchers.getMain()), null,
          new ConnectOnStartJob(context, koin, null), 3);
    }
  }
}
