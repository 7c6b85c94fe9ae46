package app.viewmodel;

/** A view model that MessageLog.flushPending tells of new log lines (one entry of MessageLog.pendingMessages). */
public final class LogSubscriber {
    /**
     * VpnViewModel.onCleared compares this by identity to remove the entry.
     */
    public final VpnViewModel viewModel;

    /**
     * The view model is stored as given, with no check on null.
     */
    public LogSubscriber(VpnViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
