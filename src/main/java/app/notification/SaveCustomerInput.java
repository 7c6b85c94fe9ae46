/*
 * Holds the four strings sent in one device registration, with value equality, hashing and a
 * readable string form that all cover the same four fields.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

public final class SaveCustomerInput {

    public final String userId;

    public final String token;

    public final String platform;

    public final String device;

    /**
     * Token and device must not be null, but userId may be. The platform does not come from the
     * caller and is always set to ANDROID.
     */
    public SaveCustomerInput(String userId, String token, String device) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(device, "device");
        this.userId = userId;
        this.token = token;
        this.platform = "ANDROID";
        this.device = device;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveCustomerInput)) {
            return false;
        }
        SaveCustomerInput saveCustomerInput = (SaveCustomerInput) obj;
        // areEqual counts two nulls as equal, so two inputs with null userId and the same token
        // and device are equal.
        return Intrinsics.areEqual(this.userId, saveCustomerInput.userId) && Intrinsics
                .areEqual(this.token, saveCustomerInput.token) && Intrinsics
                .areEqual(this.platform, saveCustomerInput.platform) && Intrinsics
                .areEqual(this.device, saveCustomerInput.device);
    }

    public final int hashCode() {
        // Combines the same four fields that equals compares, multiplying by 31 between each step.
        // A null userId, which the constructor allows, hashes as 0.
        int it = (this.userId == null ? 0 : this.userId.hashCode()) * 31;
        int it2 = (it + this.token.hashCode()) * 31;
        int it3 = (it2 + this.platform.hashCode()) * 31;
        return it3 + this.device.hashCode();
    }

    /**
     * Produces, for example, SaveCustomerInput(userId=null, token=t, platform=ANDROID, device=d).
     * A null userId prints as null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SaveCustomerInput(userId=");
        sb.append(this.userId);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(")");
        return sb.toString();
    }
}
