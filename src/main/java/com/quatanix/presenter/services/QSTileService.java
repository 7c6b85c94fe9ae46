/*
 * Backs a Quick Settings tile. Each time the tile starts listening a TileRegistrationJob runs,
 * each click runs a TileToggleJob, and refreshTile runs a TileUpdateJob with a status code and the
 * app's name. All three run on a main-dispatcher scope. connectionState, the receiver and the lazy
 * lookups are public mutable fields, and onStopListening unregisters any receiver set when the
 * tile stops listening.
 */
package com.quatanix.presenter.services;

import android.service.quicksettings.TileService;

import kotlin.Lazy;
import lazy.Lazies;
import lazy.LazyImpl;

import coroutines.Launcher;

import kotlinx.coroutines.internal.ContextScope;

import kotlin.jvm.internal.Ref.ObjectRef;

import suppliers.StateSupplier;

import v4.TileServiceUtils;

import kotlinx.coroutines.Dispatchers;

import app.jobs.CallbackKoinLookup;
import app.jobs.TileToggleJob;
import app.jobs.TileRegistrationJob;
import app.jobs.ConnectionStateReceiver;
import app.jobs.TileUpdateJob;

import app.util.AbstractClientBuilder;

public final class QSTileService extends TileService {
  public final ContextScope scope;

  public ConnectionStateReceiver receiver;

  public final Lazy lazyTunnelConfig;

  public final Lazy lazyItemFetcher;

  public final Lazy lazyUserLoader;

  public final Lazy lazyTextRepository;

  public final LazyImpl lazyTexts;

  public String connectionState;

  public QSTileService() {
    this.scope = AbstractClientBuilder.ensureJob(Dispatchers.getMain());
    // Holds "DISCONNECTED" until something else assigns a new state.
    this.connectionState = "DISCONNECTED";
    this.lazyTunnelConfig = Lazies.lazy(1, new CallbackKoinLookup(this, 4));
    this.lazyItemFetcher = Lazies.lazy(1, new CallbackKoinLookup(this, 5));
    this.lazyUserLoader = Lazies.lazy(1, new CallbackKoinLookup(this, 6));
    this.lazyTextRepository = Lazies.lazy(1, new CallbackKoinLookup(this, 7));
    final StateSupplier supplier = new StateSupplier(4, this);
    // The StateSupplier over this service runs on the first getValue call, not at construction.
    this.lazyTexts = new LazyImpl(supplier);
  }

  @Override
  public final void onStartListening() {
    super.onStartListening();
    Launcher.launch(this.scope, null, new TileRegistrationJob(this, null), 3);
  }

  @Override
  public final void onClick() {
    super.onClick();
    Launcher.launch(this.scope, null, new TileToggleJob(this, null), 3);
  }

  @Override
  public final void onStopListening() {
    super.onStopListening();
    final ConnectionStateReceiver receiver = this.receiver;
    if (receiver != null) {
      this.unregisterReceiver(receiver);
      // Clearing the field makes a later stop skip unregisterReceiver, which throws for a receiver
      // that is already unregistered.
      this.receiver = null;
    }
  }

  public static final void refreshTile(final QSTileService service, final int status) {
    // getClass throws NullPointerException for a null service before anything is launched.
    service.getClass();
    final ObjectRef appName = new ObjectRef();
    appName.element = TileServiceUtils.getAppName(service);
    // Both holders are mutable references passed to the job; appName already holds the name, while
    // appIcon starts with a null element.
    final ObjectRef appIcon = new ObjectRef();
    Launcher.launch(service.scope, null, new TileUpdateJob(appName, status, appIcon, service, null), 3);
  }

}
