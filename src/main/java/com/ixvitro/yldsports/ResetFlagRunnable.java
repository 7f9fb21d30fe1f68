/*
 * Runnable that sets IntegralActivity's exitPending flag back to false when it runs.
 */
package com.ixvitro.yldsports;

/**
 * 将exitPending标记重置为false的Runnable
 */
class ResetFlagRunnable implements Runnable {
    final IntegralActivity activity;
    @Override
    public void run() {
        activity.exitPending = false;
    }
    ResetFlagRunnable(IntegralActivity productActivity) {
        this.activity = productActivity;
    }
}
