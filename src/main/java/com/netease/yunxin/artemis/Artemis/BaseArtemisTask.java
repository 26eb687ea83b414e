/*
 * Runs one check as a fixed sequence: taskRun does the check, and finishTask, aggregateResult and
 * the optional completion callback always follow. Subclasses supply the three steps. The
 * descriptive fields are fixed at construction, while mCode starts from the parsed default error
 * code for the check to overwrite.
 */
package com.netease.yunxin.artemis.Artemis;

import org.json.JSONObject;

/**
 * A check task from the server's task list. run() runs the check, then reports its result and
 * tells the callback, also when the check ends early.
 */
public abstract class BaseArtemisTask implements Runnable {
    public final String taskName;
    public final String taskType;
    public final String taskId;
    public final int taskIndex;
    public final JSONObject taskParams;
    public final String taskVendor;
    public final String taskToken;
    public final int taskVendorResult;
    public final String taskDefaultErrCode;
    protected final String mReportAddr;
    /** The task's result code, 0 for success; until the check sets it, the default error code or -1. */
    protected int mCode;
    private final YXArtemisRunTaskCallback runTaskCallback;

    public BaseArtemisTask(String taskName, String taskType, String taskId, int taskIndex, JSONObject taskParams,
            String taskVendor, String taskToken, int taskVendorResult, String taskDefaultErrCode, String reportAddr,
            YXArtemisRunTaskCallback runTaskCallback) {
        this.taskName = taskName;
        this.taskType = taskType;
        this.taskId = taskId;
        this.taskIndex = taskIndex;
        this.taskParams = taskParams;
        this.taskVendor = taskVendor;
        this.taskToken = taskToken;
        this.taskVendorResult = taskVendorResult;
        this.taskDefaultErrCode = taskDefaultErrCode;
        this.mReportAddr = reportAddr;
        this.runTaskCallback = runTaskCallback;
        // Example: a default error code of "503" gives mCode 503. A null or non-numeric value
        // gives -1, since Integer.parseInt throws NumberFormatException for both.
        int code;
        try {
            code = Integer.parseInt(taskDefaultErrCode);
        } catch (NumberFormatException e) {
            code = -1;
        }
        mCode = code;
    }

    protected abstract void taskRun();

    protected abstract void finishTask();

    /** Reports the result. */
    protected abstract void aggregateResult();

    @Override
    public void run() {
        try {
            taskRun();
        } finally {
            finishTask();
            aggregateResult();
            if (runTaskCallback != null) {
                runTaskCallback.onCompleted(taskId);
            }
        }
    }
}
