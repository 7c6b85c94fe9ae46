package com.quatanix.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.AppTestBase;
import app.databinding.FragmentConfigBindingImpl;
import app.handlers.ConfigFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Only checks that the main screen's pieces exist and show their initial texts.
 */
public class MainActivityTest extends AppTestBase {
    /** The main screen shows the status card with the backend's text, the credential fields and the refresh control. */
    @Test
    public void mainScreenShowsStatusAndCredentialFields() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The status text arrives asynchronously, so the test waits for it rather than asserting
        // right after setup.
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("Disconnected"));
        ConfigFragment fragment = (ConfigFragment) activity.getSupportFragmentManager().findFragmentByTag("config");
        FragmentConfigBindingImpl binding = (FragmentConfigBindingImpl) fragment.binding;
        assertNotNull(binding.refreshButton);
        assertNotNull(binding.usernameInput);
        assertTrue(binding.passwordInput instanceof EditText);
        assertTrue(binding.secondPasswordInput instanceof EditText);
        assertEquals("CONNECT", binding.connectButton.getText().toString());
    }
}
