package transform;

import payload.Payload;

import tunnel.TunnelEventHandler;

public interface Transformer {

    /**
     * Builds an output payload from input, with the handler given as context.
     */
    Payload apply(Payload input, TunnelEventHandler transformContext);

}
