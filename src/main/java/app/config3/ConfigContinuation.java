package app.config3;

import h8.d_2;

import j8.c_2;

public final class ConfigContinuation extends c_2 {
    public ConfigLoader caller;
    public Object value;
    public Object input;
    public int state;
    public final ConfigLoader service;

    public ConfigContinuation(ConfigLoader configLoader, d_2 completion) {
        super(completion);
        this.service = configLoader;
    }

    @Override
    public final Object j(Object obj) {
        this.input = obj;
        // Sets the top bit of state, then re-enters saveConfigs with a null first argument and
        // this continuation.
        this.state |= 0x80000000;
        return this.service.saveConfigs(null, this);
    }
}
