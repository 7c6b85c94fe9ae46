/*
 * Holds a user's username, password and uuid, any of which may be null, and compares, hashes and
 * prints them field by field.
 */
package app.category;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilders;

public final class UserUiModel {
    public final String username;
    public final String password;
    public final String uuid;

    public UserUiModel(String username, String password, String uuid) {
        this.username = username;
        this.password = password;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserUiModel)) {
            return false;
        }
        // Each field uses null-safe equality, so two models whose fields are all null are equal.
        UserUiModel userUiModel = (UserUiModel) obj;
        if (!Intrinsics.areEqual(this.username, userUiModel.username) || !Intrinsics.areEqual(this.password, userUiModel.password) || !Intrinsics.areEqual(this.uuid, userUiModel.uuid)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Null fields contribute 0, combined as ((username*31)+password)*31+uuid; username "a"
        // with the others null gives 97*31*31 = 93217, and all null gives 0.
        String username = this.username;
        int i = 0;
        int hashCode = (username == null ? 0 : username.hashCode()) * 31;
        String password = this.password;
        int hashWithPassword = (hashCode + (password == null ? 0 : password.hashCode())) * 31;
        String uuid = this.uuid;
        if (uuid != null) {
            i = uuid.hashCode();
        }
        return hashWithPassword + i;
    }

    @Override
    public final String toString() {
        // The password is printed along with the other fields, and a null username or password
        // appears as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("UserUIModel(username=");
        sb.append(this.username);
        sb.append(", password=");
        sb.append(this.password);
        sb.append(", uuid=");
        return StringBuilders.appendAndToString(sb, this.uuid, ")");
    }
}
