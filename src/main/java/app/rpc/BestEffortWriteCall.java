package app.rpc;

import tasks.CompletionSource;

import api.ApiSettings;

/** Stands in for GMS's best-effort write call: the call, the task it completes, and how failures become exceptions. */
public final class BestEffortWriteCall {
    public final RemoteCallSpec call;
    public final CompletionSource source;
    public final ApiSettings exceptionMapper;

    public BestEffortWriteCall(RemoteCallSpec call, CompletionSource source, ApiSettings exceptionMapper) {
        this.call = call;
        this.source = source;
        this.exceptionMapper = exceptionMapper;
    }

    /**
     * The status code and message go to exceptionMapper unchanged, and its exception fails the
     * task.
     */
    public void fail(int statusCode, String message) {
        source.task.setException(exceptionMapper.toException(statusCode, message));
    }
}
