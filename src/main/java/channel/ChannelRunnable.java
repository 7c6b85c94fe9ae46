package channel;

/** Stands in for grpc's channel runnables, told apart by kind; kind 4 refreshes the channel's name resolution. */
public final class ChannelRunnable implements Runnable {
    public final int kind;
    public final LbHelperImpl helper;

    public ChannelRunnable(int kind, LbHelperImpl helper) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public void run() {
        // Any kind other than 4 does nothing when run.
        if (kind == 4) {
            helper.channel.nameResolver.refresh();
        }
    }
}
