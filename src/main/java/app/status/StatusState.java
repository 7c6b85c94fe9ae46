package app.status;

import io.grpc.LoadBalancer.PickResult;
import io.grpc.Status;

import androidx.core.util.ObjectsCompat;

import com.google.common.base.Preconditions;

import com.google.common.base.MoreObjects;

public final class StatusState extends BaseStatus {
    public final Status status;

    public StatusState(Status status) {
        // Rejects null, since resolveState and isSameAs call status methods directly.
        Preconditions.checkNotNull(status, "status");
        this.status = status;
    }

    @Override
    public final PickResult resolveState() {
        // An OK status picks nothing; any other status is returned as the pick error.
        return this.status.isOk() ? PickResult.withNoResult() : PickResult.withError(this.status);
    }

    @Override
    public final boolean isSameAs(BaseStatus statusState) {
        // A status of any other subclass is never treated as equal.
        if (statusState instanceof StatusState) {
            StatusState other = (StatusState) statusState;
            Status otherStatus = other.status;
            Status thisStatus = this.status;
            // Any two OK statuses count as the same even when they differ otherwise.
            if (ObjectsCompat.equals(thisStatus, otherStatus) || thisStatus.isOk() && other.status.isOk()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper tsb = MoreObjects.toStringHelper(StatusState.class.getSimpleName());
        tsb.add("status", this.status);
        return tsb.toString();
    }
}
