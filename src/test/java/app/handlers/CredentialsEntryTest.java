package app.handlers;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.widget.EditText;

import app.AppTestBase;
import app.databinding.FragmentConfigBindingImpl;

import com.quatanix.data.db.user.UserDatabase;
import com.quatanix.presenter.MainActivity;

import core.PlatformServices;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Credentials typed on the config screen, stored in the user table.
 */
public class CredentialsEntryTest extends AppTestBase {
    private static FragmentConfigBindingImpl fields(MainActivity activity) {
        return (FragmentConfigBindingImpl) ((ConfigFragment) activity.getSupportFragmentManager().findFragmentByTag("config")).binding;
    }

    private static List<String> storedUser() {
        UserDatabase database = PlatformServices.activeRegistry.get(UserDatabase.class);
        // Only user 1000 is read. This returns null until that row exists.
        try (Cursor row = database.getOpenHelper().getReadableDatabase().query("SELECT username, password, uuid FROM user WHERE uid = 1000")) {
            return row.moveToFirst() ? Arrays.asList(row.getString(0), row.getString(1), row.getString(2)) : null;
        }
    }

    /** Types into the field, then waits until the user is stored and published back. */
    private static void type(FragmentConfigBindingImpl screen, EditText field, String text, List<String> saved) {
        field.setText(text);
        // The wait also needs no pending bindings, so the screen holds the published values before
        // the next field is typed.
        waitFor(() -> saved.equals(storedUser()) && saved.get(0).equals(screen.viewModel.getUserLiveData().getValue().username) && !screen.hasPendingBindings());
    }

    /** The typed username, password and uuid are stored without spaces as user 1000 and fill a new screen's fields. */
    @Test
    public void typedCredentialsAreStoredAndShownAgain() {
        FragmentConfigBindingImpl typed = fields(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Typing starts only after the first user has been published.
        waitFor(() -> typed.viewModel.getUserLiveData().getValue() != null && !typed.hasPendingBindings());
        // Spaces are dropped anywhere in a value: "al ice" gives "alice", "se cret " gives
        // "secret" and " u-1" gives "u-1". Fields typed earlier keep their stored values.
        type(typed, typed.usernameInput, "al ice", Arrays.asList("alice", "", ""));
        type(typed, typed.passwordInput, "se cret ", Arrays.asList("alice", "secret", ""));
        type(typed, typed.secondPasswordInput, " u-1", Arrays.asList("alice", "secret", "u-1"));

        // A second activity has to fill its fields from the stored user.
        FragmentConfigBindingImpl shown = fields(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> "alice".equals(shown.usernameInput.getText().toString()));
        assertEquals("secret", shown.passwordInput.getText().toString());
        assertEquals("u-1", shown.secondPasswordInput.getText().toString());
    }
}
