package app.proto;

import com.google.protobuf.GeneratedMessageLite;

/** A GeneratedMessageLite.Builder that lets the calls filling a message reach its copy-on-write step and the message itself. */
public class MessageBuilder extends GeneratedMessageLite.Builder {
    public GeneratedMessageLite message;

    public MessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /** copyOnWrite, then message is the instance to write the fields to. */
    public final void copyOnWriteMessage() {
        copyOnWrite();
        // Read message only after this call; before it, message is null or left from an earlier
        // write.
        message = instance;
    }
}
