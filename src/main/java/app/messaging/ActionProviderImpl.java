package app.messaging;

import action.ActionBase;

import base.ActionProvider;

import service.ActionContext;
import service.ActionOptions;
import service.LoadBalancer;

public final class ActionProviderImpl extends ActionBase {
    public ActionProviderImpl(ActionContext context, ActionOptions hParams) {
        super(context, hParams);
    }

    @Override // action.ActionBase
    public final ActionProvider createAction(LoadBalancer loadBalancer, ActionOptions hParams) {
        // Each call returns a new provider built from the given load balancer and options, not
        // from this instance's context.
        return new ActionProviderImpl(loadBalancer, hParams);
    }
}
