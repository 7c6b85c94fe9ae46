package app.rpc;

import h5.TaskSource;

import r4.ApiSettings;

/** Stands in for GMS's best-effort write call: the call, the task it completes, and how failures become exceptions. */
public final class BestEffortWriteCall {
    public final RemoteCallSpec call;
    public final TaskSource source;
    public final ApiSettings exceptionMapper;

    public BestEffortWriteCall(RemoteCallSpec call, TaskSource source, ApiSettings exceptionMapper) {
        this.call = call;
        this.source = source;
        this.exceptionMapper = exceptionMapper;
    }

    public void fail(int statusCode, String message) {
        source.task.setException(exceptionMapper.toException(statusCode, message));
    }
}
