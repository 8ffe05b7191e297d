/*
 * Runs a no-argument block at most once per process, using a static flag and lock shared by all
 * callers but separate from AttributionInitGuard's.
 */
package core.component.lifecycle;

import app.mobile.core.main.util.ByteStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class InitGuard {
    public static final InitGuard INSTANCE = new InitGuard();
    public static final AtomicBoolean invoked = new AtomicBoolean(false);
    public static final ReentrantLock lock = new ReentrantLock();

    public final void runOnce(Function0<Unit> block) {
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
        // Called outside the lock; later callers return at once, even while this block still runs
        // or after it has thrown.
        block.invoke();
    }
}
