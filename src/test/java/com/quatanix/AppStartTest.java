package com.quatanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import app.AppTestBase;
import app.viewmodel.ConfigViewModel;
import app.data.DataSourceLoader;

import core.PlatformServices;

import org.junit.Test;

public class AppStartTest extends AppTestBase {
    /** The application reads its credentials and starts its container with the five modules. */
    @Test
    public void startReadsCredentialsAndStartsTheContainer() {
        assertEquals(DtApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertEquals("demo-user", Credentials.userId);
        assertEquals("demo-token", Credentials.token);
        DataSourceLoader loader = PlatformServices.activeRegistry.get(DataSourceLoader.class);
        // The loader is one shared instance.
        assertSame(loader, PlatformServices.activeRegistry.get(DataSourceLoader.class));
        ConfigViewModel first = PlatformServices.activeRegistry.get(ConfigViewModel.class);
        // Each lookup of the view model gives a new instance.
        assertEquals(false, first == PlatformServices.activeRegistry.get(ConfigViewModel.class));
    }
}
