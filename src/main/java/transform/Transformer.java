/*
 * Contract that maps an input Payload to a result Payload, given a ConnectionProxy.
 */
package transform;

import payload.Payload;

import vpn.session.ConnectionProxy;

public interface Transformer {

    Payload apply(Payload input, ConnectionProxy transformContext);

}
