package app.message;

import provider.ActionProvider;

import session.ActionContext;

import session.ActionOptions;

import session.LoadBalancer;

import store.AbstractStoreFactory;

public final class FilterSession extends AbstractStoreFactory {
    public FilterSession(ActionContext actionContext, ActionOptions options) {
        super(actionContext, options);
    }

    @Override
    public final ActionProvider create(LoadBalancer channel,
                                       ActionOptions options) {
        // Each call returns a new session, with the channel serving as its ActionContext.
        return new FilterSession(channel, options);
    }
}
