package app.handlers;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import app.AppTestBase;
import app.databinding.FragmentConfigBinding2;

import com.quatanix.data.db.user.UserDatabase;
import com.quatanix.presenter.MainActivity;

import core.PlatformServices;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CredentialsEntryTest extends AppTestBase {
    private static FragmentConfigBinding2 fields(MainActivity activity) {
        return (FragmentConfigBinding2) ((ConfigFragment) activity.getSupportFragmentManager().findFragmentByTag("config")).binding;
    }

    private static List<String> storedUser() {
        UserDatabase database = PlatformServices.activeRegistry.get(UserDatabase.class);
        try (Cursor row = database.getOpenHelper().getReadableDatabase().query("SELECT username, password, uuid FROM user WHERE uid = 1000")) {
            return row.moveToFirst() ? Arrays.asList(row.getString(0), row.getString(1), row.getString(2)) : null;
        }
    }

    /** J6: the typed username, password and uuid are stored without spaces as user 1000 and fill a new screen's fields. */
    @Test
    public void typedCredentialsAreStoredAndShownAgain() {
        FragmentConfigBinding2 typed = fields(Robolectric.buildActivity(MainActivity.class).setup().get());
        typed.usernameInput.setText("al ice");
        waitFor(() -> Arrays.asList("alice", "", "").equals(storedUser()));
        typed.passwordInput.setText("se cret ");
        waitFor(() -> Arrays.asList("alice", "secret", "").equals(storedUser()));
        typed.secondPasswordInput.setText(" u-1");
        waitFor(() -> Arrays.asList("alice", "secret", "u-1").equals(storedUser()));
        assertEquals("alice", typed.usernameInput.getText().toString());

        FragmentConfigBinding2 shown = fields(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> "alice".equals(shown.usernameInput.getText().toString()));
        assertEquals("secret", shown.passwordInput.getText().toString());
        assertEquals("u-1", shown.secondPasswordInput.getText().toString());
    }
}
