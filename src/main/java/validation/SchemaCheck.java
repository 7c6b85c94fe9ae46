package validation;

import androidx.room.RoomOpenHelper;

/** Room's RoomOpenHelper.ValidationResult, message first. */
public final class SchemaCheck extends RoomOpenHelper.ValidationResult {

    public SchemaCheck(String message, boolean valid) {
        super(valid, message);
    }
}
