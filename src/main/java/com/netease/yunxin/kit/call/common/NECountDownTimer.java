/*
 * Runs a countdown that ticks about once a second and reports each tick, tagged with a call id,
 * and the finish to a TimerNotify callback. The public start and cancel methods only log and then
 * post the real work to one main-thread Handler shared by all instances, so state changes happen
 * there in the order they were requested. The isRunning flag makes start do nothing while a
 * countdown is active, and makes cancel do nothing when none is.
 */
package com.netease.yunxin.kit.call.common;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import com.netease.yunxin.kit.alog.ParameterMap;
import com.netease.yunxin.nertc.nertcvideocall.utils.CallLog;

public class NECountDownTimer {
  private static final String TAG = "NECountDownTimer";
  /**
   * Set by doStart and onTick, and cleared by doCancel and onFinish.
   */
  private boolean isRunning = false;
  private CountDownTimer countDownTimer;

  // Timer state is only changed on the main thread.
  private static final Handler handler = new Handler(Looper.getMainLooper());

  public void cancel() {
    CallLog.d(
        TAG,
        new ParameterMap("cancel")
            .append("isRunning", isRunning)
            .append("countDownTimer", countDownTimer)
            .toValue());
    handler.post(() -> doCancel());
  }

  public void start(String callId, long millisInFuture, TimerNotify notify) {

    CallLog.d(
        TAG,
        new ParameterMap("start")
            .append("isRunning", isRunning)
            .append("countDownTimer", countDownTimer)
            .append("callId", callId)
            .append("millisInFuture", millisInFuture)
            .append("notify", notify)
            .toValue());
    handler.post(() -> doStart(millisInFuture, notify, callId));
  }

  private void doCancel() {

    if (!isRunning) {
      return;
    }
    isRunning = false;
    if (countDownTimer != null) {
      countDownTimer.cancel();

      CallLog.d(TAG, "cancel");
    }
    countDownTimer = null;
  }

  private void doStart(long millisInFuture, TimerNotify notify, String callId) {
    // A second start while running is dropped, not restarted, so its duration, callId and notify
    // are ignored.
    if (this.isRunning) {
      return;
    }
    // This is non-null after a normal finish, because onFinish clears isRunning but keeps the old
    // timer.
    if (this.countDownTimer != null) {
      this.countDownTimer.cancel();

      CallLog.d(TAG, "cancel before start.");
    }
    this.countDownTimer =
        new CountDownTimer(millisInFuture, DateUtils.SECOND_IN_MILLIS) {

          @Override
          public void onTick(long millisUntilFinished) {

            CallLog.d(TAG, "onTick " + millisUntilFinished);

            NECountDownTimer.this.isRunning = true;
            if (notify != null) {
              notify.onTick(callId, millisUntilFinished);
            }
          }

          @Override
          public void onFinish() {

            CallLog.d(TAG, "onFinish");

            NECountDownTimer.this.isRunning = false;
            if (notify != null) {
              notify.onFinish();
            }
          }
        };
    this.countDownTimer.start();

    CallLog.d(TAG, "start");

    this.isRunning = true;
  }

  public interface TimerNotify {
    void onTick(String callId, long millisUntilFinished);

    void onFinish();
  }
}
