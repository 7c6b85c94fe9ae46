package app.dialogs;

import android.content.DialogInterface;

import core.LazyHolder;
import app.ui.SingleUseEvent;
import checks.Assertions;
import jobs.StoppableJob;
import app.config4.DeviceInfoViewModel;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissHandler(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                DownloadFragment downloadFragment = (DownloadFragment) obj;
                int flag = DownloadFragment.FLAG;
                Assertions.checkParameter("this$0", downloadFragment);
                StoppableJob job = downloadFragment.downloadJob;
                if (job != null) {
                    job.stop();
                }
                return;
            }
            case 1: {
                ConfigDialogFragment configDialogFragment = (ConfigDialogFragment) obj;
                int flag = ConfigDialogFragment.NO_FLAGS;
                Assertions.checkParameter("this$0", configDialogFragment);
                configDialogFragment.saveScrollPosition();
                return;
            }
            default: {
                LazyHolder lazyHolder = (LazyHolder) obj;
                int flag = LoadingDialogFragment.NO_FLAGS;
                Assertions.checkParameter("$mainViewModel$delegate", lazyHolder);
                ((DeviceInfoViewModel) lazyHolder.getValue()).deviceModelText.j(new SingleUseEvent(null));
                return;
            }
        }
    }
}
