package app.config3;

import d8.i_2;

import app.message.BaseState;

import provider.ProviderLambda;

import store.KeyStore;

public final class ConfigClient extends BaseState {
    public final i_2 service;

    public ConfigClient(KeyStore getGRPCChannel) {
        super();
        o5.b_2.i("getGRPCChannel", getGRPCChannel);

        // The channel getter is wrapped in ProviderLambda, and callers reach the stub through
        // service.getValue().
        ProviderLambda time = new ProviderLambda(getGRPCChannel, 2);
        this.service = new i_2(time);
    }
}
