package service;

import java.util.ArrayList;

import v6.MessageLog;

/** The VPN log's one list of lines (v6.MessageLog.messages). */
public final class MessageStore {
    private MessageStore() {
    }

    public static ArrayList getQueue() {
        // Returns the shared list itself, not a copy, so callers must lock on it.
        return MessageLog.messages;
    }
}
