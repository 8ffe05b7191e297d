/*
 * Runs a block with a UserAttribution at most once per process, however many threads call runOnce;
 * its static flag and lock are shared by every caller but separate from InitGuard's.
 */
package core.component.lifecycle;

import app.mobile.core.main.util.ByteStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import trade.component.runtime.UserAttribution;

public final class AttributionInitGuard {
    public static final AttributionInitGuard INSTANCE = new AttributionInitGuard();
    public static final AtomicBoolean invoked = new AtomicBoolean(false);
    public static final ReentrantLock lock = new ReentrantLock();

    public final void runOnce(UserAttribution userAttribution, Function1<? super UserAttribution, Unit> block) {
        Intrinsics.checkNotNull(userAttribution, ByteStrings.of(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNull(block, ByteStrings.of(new byte[]{}, new byte[]{}));
        lock.lock();
        try {
            // 只允许执行一次
            if (invoked.get()) {
                return;
            }
            invoked.compareAndSet(false, true);
        } finally {
            lock.unlock();
        }
        // The block runs outside the lock, so later callers return at once, even while it runs; if
        // it throws, the flag stays set.
        block.invoke(userAttribution);
    }
}
