// Stand-in for an IM SDK internal (obfuscated, not on Maven Central): the LBS client's wait for the "supportive" answer.
package com.netease.nimlib.push.net.lbs;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

public class c {
    public interface a_2 {
        void onObtainedSupportive(Boolean responseSupportive);
    }

    /** Stores the answer in the one-slot array, then wakes the waiter. */
    public static void e(Boolean[] flag, Semaphore semaphore, Boolean value) {
        flag[0] = value;
        semaphore.release();
    }

    /** Stores the answer in the one-slot array, then wakes the waiter. */
    public static void f(Boolean[] flag, CountDownLatch latch, Boolean value) {
        flag[0] = value;
        latch.countDown();
    }
}
