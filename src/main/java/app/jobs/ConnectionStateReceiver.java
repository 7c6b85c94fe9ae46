/*
 * Turns connection-state broadcasts into UI updates for one of two targets, a quick-settings tile
 * service or a view model, chosen by which constructor built the receiver. Each broadcast carries
 * an int extra under "key", which Command.fromCode decodes; the receiver then branches on the enum
 * ordinal. The target is held only through a SoftReference, so once it has been collected,
 * broadcasts are dropped with no effect. The tile path stores a state string and redraws the tile.
 * The view-model path sets a state string and, for some states, posts single-use events.
 */
package app.jobs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.service.quicksettings.Tile;

import com.quatanix.presenter.services.QSTileService;

import java.lang.ref.SoftReference;

import app.viewmodel.VpnViewModel;
import app.protocol.Command;
import app.ui.SingleUseEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionStateReceiver extends BroadcastReceiver {
    // 0 when the target is a QSTileService, 1 when it is a VpnViewModel
    public final int kind;
    /**
     * Holds the target, which is cast back to QSTileService or VpnViewModel according to kind.
     */
    public final SoftReference ref;

    /**
     * Tile constructor, which sets kind to 0.
     */
    public ConnectionStateReceiver(QSTileService service) {
        this.kind = 0;
        this.ref = new SoftReference<>(service);
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        SoftReference ref = this.ref;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                if (ref.get() != null) {
                    QSTileService service = (QSTileService) ref.get();
                    // A missing extra reads as 0, and that value still goes through
                    // Command.fromCode.
                    int code = intent.getIntExtra("key", 0);
                    // For the tile, 2 and 5 mean CONNECTED and 4, 7, 9 and 14 mean CONNECTING, all
                    // refreshed as active. 3 and 12 mean DISCONNECTED and refresh as inactive.
                    // Every other ordinal is ignored.
                    int ordinal = Command.fromCode(code).ordinal();
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            Intrinsics.checkNotNull(service);
                            service.connectionState = "DISCONNECTED";
                            QSTileService.refreshTile(service, Tile.STATE_INACTIVE);
                            return;
                        }
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                Intrinsics.checkNotNull(service);
                                service.connectionState = "CONNECTED";
                            } else {
                                if (ordinal != 7 && ordinal != 9) {
                                    if (ordinal == 12) {
                                        Intrinsics.checkNotNull(service);
                                        service.connectionState = "DISCONNECTED";
                                        QSTileService.refreshTile(service, Tile.STATE_INACTIVE);
                                        return;
                                    }
                                    if (ordinal != 14) {
                                        return;
                                    }
                                }
                                Intrinsics.checkNotNull(service);
                                service.connectionState = "CONNECTING";
                            }
                        } else {
                            Intrinsics.checkNotNull(service);
                            service.connectionState = "CONNECTING";
                        }
                    } else {
                        Intrinsics.checkNotNull(service);
                        service.connectionState = "CONNECTED";
                    }
                    // Only the CONNECTED and CONNECTING branches reach this line. Each
                    // DISCONNECTED branch returns after its own inactive refresh.
                    QSTileService.refreshTile(service, Tile.STATE_ACTIVE);
                }
                return;
            // Any kind other than 0 is treated as a view model. The only other value set is 1,
            // from the second constructor.
            default:
                {
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(intent, "intent");
                    VpnViewModel viewModel = (VpnViewModel) ref.get();
                    if (viewModel != null) {
                        int code = intent.getIntExtra("key", 0);
                        String state;
                        // Ordinals 2 and 5 both end as CONNECTED below, and 5 first posts started,
                        // connected-info and connected-status events. 3, 6 and 12 post a stopped
                        // event and set DISCONNECTED. 4 sets CONNECTING, 7 AUTH, 9 AUTH_FAILED
                        // plus an auth-failed event, 11 STOPPING and 14 NO_NETWORK. All others are
                        // ignored. Unlike the tile path, 6 and 11 are handled here, while 7 and 9
                        // get their own states here instead of CONNECTING.
                        switch (Command.fromCode(code).ordinal()) {
                            case 2:
                                break;
                            case 3:
                            case 6:
                            case 12:
                                viewModel.vpnStoppedSuccess.setValue(new SingleUseEvent(null));
                                viewModel.setConnectionState("DISCONNECTED");
                                return;
                            case 4:
                                viewModel.setConnectionState("CONNECTING");
                                return;
                            case 5:
                                viewModel.vpnStartedSuccess.setValue(new SingleUseEvent(null));
                                viewModel.connectedInfoEvent.setValue(new SingleUseEvent(null));
                                viewModel.connectedStatusEvent.setValue(new SingleUseEvent(null));
                                break;
                            case 7:
                                state = "AUTH";
                                viewModel.setConnectionState(state);
                                return;
                            case 9:
                                viewModel.setConnectionState("AUTH_FAILED");
                                viewModel.authFailedEvent.setValue(new SingleUseEvent(null));
                                return;
                            case 11:
                                state = "STOPPING";
                                viewModel.setConnectionState(state);
                                return;
                            case 14:
                                state = "NO_NETWORK";
                                viewModel.setConnectionState(state);
                                return;
                            default:
                                return;
                        }
                        // Only ordinals 2 and 5 break out of the switch to reach this line.
                        viewModel.setConnectionState("CONNECTED");
                    }
                    return;
                }
        }
    }

    /**
     * View-model constructor, which sets kind to 1.
     */
    public ConnectionStateReceiver(VpnViewModel viewModel) {
        this.kind = 1;
        this.ref = new SoftReference<>(viewModel);
    }
}
