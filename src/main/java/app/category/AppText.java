/*
 * Immutable pair of a label and a value with value-based equality, so two instances holding equal
 * strings compare equal and hash alike.
 */
package app.category;

import kotlin.jvm.internal.Intrinsics;

public final class AppText {
    public final String label;
    public final String value;

    public AppText(String label, String value) {
        // Both arguments are rejected when null, so equals and hashCode can dereference the fields
        // without null checks.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(value, "value");
        this.label = label;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppText)) {
            return false;
        }
        AppText appText = (AppText) obj;
        if (!Intrinsics.areEqual(this.label, appText.label) || !Intrinsics.areEqual(this.value, appText.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The label hash is weighted by 31 before the value's is added: label "a" with value "b"
        // gives 97*31+98 = 3105, and swapping them gives 3135.
        return this.value.hashCode() + (this.label.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppTextUi(label=");
        sb.append(this.label);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(")");
        return sb.toString();
    }
}
