package app.config3;

import h8.d_2;

import j8.c_2;

public final class VersionContinuation extends c_2 {
    public ConfigLoader caller;
    public Object value;
    public int state;
    public final ConfigLoader service;

    public VersionContinuation(ConfigLoader configLoader, d_2 completion) {
        super(completion);
        this.service = configLoader;
    }

    @Override
    public final Object j(Object obj) {
        this.value = obj;
        // Sets the top bit of state, then re-enters getConfigVersion with this continuation
        // holding the result.
        this.state |= 0x80000000;
        return this.service.getConfigVersion(this);
    }
}
