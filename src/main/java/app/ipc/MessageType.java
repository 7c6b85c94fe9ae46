package app.ipc;

import android.content.Context;
import android.content.Intent;

import com.sshlib.service.VpnServiceManager;

/**
 * Messages between the app and the VPN engine. MSG_REGISTER_CLIENT asks for the current state and
 * MSG_STATE_STOP stops the VPN; every other message is a state the engine broadcasts on
 * "DT_ACTION_ACTIVITY" with its ordinal as the int extra "key".
 */
public enum MessageType {
    /**
     * Ordinals travel as the "key" extra, so reordering or inserting constants changes what
     * receivers read.
     */
    MSG_REGISTER_CLIENT,
    MSG_UNREGISTER_CLIENT,
    MSG_STATE_CONNECTED,
    MSG_STATE_DISCONNECTED,
    MSG_STATE_STARTING,
    MSG_STATE_START_SUCCESS,
    MSG_STATE_START_FAILED,
    MSG_STATE_AUTH,
    MSG_STATE_AUTH_SUCCESS,
    MSG_STATE_AUTH_FAILED,
    MSG_STATE_STOP,
    MSG_STATE_STOPPING,
    MSG_STATE_STOP_SUCCESS,
    MSG_STATE_RECONNECTING,
    MSG_STATE_NO_NETWORK;

    public final void send(Context context) {
        switch (this) {
            case MSG_REGISTER_CLIENT:
                VpnServiceManager.register(context);
                return;
            case MSG_STATE_STOP:
                VpnServiceManager.stop();
                return;
            default:
                // The state is stored before the broadcast, so a receiver reading
                // VpnServiceManager.state on receipt sees this message.
                VpnServiceManager.state = this;
                sendDirect(context);
        }
    }

    /** Broadcasts this message without making it the engine's current state. */
    public final void sendDirect(Context context) {
        // setPackage limits delivery to this app's own receivers.
        context.sendBroadcast(new Intent("DT_ACTION_ACTIVITY").setPackage(context.getPackageName()).putExtra("key", ordinal()));
    }
}
