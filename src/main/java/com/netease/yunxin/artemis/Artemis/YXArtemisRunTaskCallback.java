/*
 * BaseArtemisTask calls onCompleted with its taskId after aggregateResult, even when the check
 * itself threw.
 */
package com.netease.yunxin.artemis.Artemis;

/**
 * Told when a check task has finished.
 */
public interface YXArtemisRunTaskCallback {
    void onCompleted(String taskId);
}
