package messaging;

import android.os.Bundle;

import java.io.IOException;

import tasks.Task;

/** Stands in for cloud-messaging's Rpc, which sends through Google Play services; without them every send fails. */
public class Rpc {
    public Task send(Bundle data) {
        // This fails at once without any send attempt; callers see an IOException.
        return Task.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
    }
}
