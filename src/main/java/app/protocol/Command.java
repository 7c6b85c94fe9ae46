package app.protocol;

import app.ipc.MessageType;

/** Decodes the "key" of the engine's broadcasts. */
public final class Command {
    private Command() {
    }

    /** The message whose ordinal is the code; an unknown code reads as MSG_REGISTER_CLIENT, which no receiver acts on. */
    public static MessageType fromCode(int code) {
        MessageType[] types = MessageType.values();
        // A negative code or one at least the number of types falls back rather than throwing.
        return code >= 0 && code < types.length ? types[code] : MessageType.MSG_REGISTER_CLIENT;
    }
}
