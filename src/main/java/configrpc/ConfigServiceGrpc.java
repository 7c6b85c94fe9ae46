package configrpc;

import s7.h1_2;

/** The method descriptors of com.app.config.ConfigService, built on first use. */
public final class ConfigServiceGrpc {
    public static volatile h1_2 getAllMethod;
    public static volatile h1_2 getVersionMethod;

    private ConfigServiceGrpc() {
    }
}
