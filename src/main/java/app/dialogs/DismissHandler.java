/*
 * Dismiss listener that runs one of three actions chosen by kind, with the target typed Object and
 * cast in each branch. Kind 0 stops a DownloadFragment's check-user job, kind 1 saves a
 * ConfigDialogFragment's scroll position, and any other kind posts an empty SingleUseEvent to the
 * VpnViewModel's closeLimiterEvent.
 */
package app.dialogs;

import android.content.DialogInterface;

import kotlin.Lazy;
import app.ui.SingleUseEvent;
import kotlin.jvm.internal.Intrinsics;
import jobs.StoppableJob;
import app.viewmodel.VpnViewModel;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    /**
     * Must match kind: a DownloadFragment for 0, a ConfigDialogFragment for 1, and a Lazy yielding
     * a VpnViewModel otherwise, or the cast throws ClassCastException.
     */
    public final Object target;

    public DismissHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                DownloadFragment checkUserFragment = (DownloadFragment) target;
                int initMarker = DownloadFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(checkUserFragment, "this$0");
                StoppableJob job = checkUserFragment.checkUserJob;
                // Null when no check is running, for example after onDestroy has cleared it.
                if (job != null) {
                    job.stop();
                }
                return;
            }
            case 1: {
                ConfigDialogFragment configDialogFragment = (ConfigDialogFragment) target;
                int initMarker = ConfigDialogFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(configDialogFragment, "this$0");
                configDialogFragment.saveScrollPosition();
                return;
            }
            default: {
                Lazy mainViewModelLazy = (Lazy) target;
                int initMarker = LoadingDialogFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(mainViewModelLazy, "$mainViewModel$delegate");
                ((VpnViewModel) mainViewModelLazy.getValue()).closeLimiterEvent.setValue(new SingleUseEvent(null));
                return;
            }
        }
    }
}
