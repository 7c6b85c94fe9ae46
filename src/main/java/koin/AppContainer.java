package koin;

import core.DiContainer;
import startup.DiApplication;

/** The app's container, as DtApplication starts it. */
public final class AppContainer extends DiApplication {
    public final DiContainer registry = core;
}
