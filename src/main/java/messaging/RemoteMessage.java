package messaging;

import android.os.BaseBundle;

import androidx.collection.SimpleArrayMap;

/** firebase-messaging's RemoteMessage as the compiled code reads it: the message's extras, and the data map built from them. */
public final class RemoteMessage {
    public final BaseBundle bundle;
    public SimpleArrayMap data;

    public RemoteMessage(com.google.firebase.messaging.RemoteMessage message) {
        // data is left null here; only the extras are taken from the message.
        this.bundle = message.toIntent().getExtras();
    }
}
