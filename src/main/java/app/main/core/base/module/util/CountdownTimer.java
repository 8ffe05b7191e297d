/*
 * Wraps Android's CountDownTimer so callers pass plain callbacks: each tick hands onTickAction the
 * seconds part of the remaining time, and the end of the countdown runs onFinishAction.
 */
package app.main.core.base.module.util;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 倒计时
 */
public final class CountdownTimer extends CountDownTimer {
    public final Function1<Long, Unit> onTickAction;
    public final Function0<Unit> onFinishAction;

    public CountdownTimer(long millisInFuture, long countDownInterval, Function1<? super Long, Unit> onTickAction, Function0<Unit> onFinishAction) {
        super(millisInFuture, countDownInterval);
        this.onTickAction = (Function1<Long, Unit>) onTickAction;
        this.onFinishAction = onFinishAction;
    }

    @Override
    public void onFinish() {
        if (onFinishAction != null) {
            onFinishAction.invoke();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Keeps only the seconds within the current minute, e.g. 125000 ms gives 125000 % 60000 =
        // 5000, then 5000 / 1000 = 5.
        long seconds = millisUntilFinished % 60000 / 1000;
        if (onTickAction != null) {
            onTickAction.invoke(seconds);
        }
    }
}
