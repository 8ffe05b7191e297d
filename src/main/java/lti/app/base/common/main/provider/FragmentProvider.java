/*
 * Finds a single FragmentProvider implementation through ServiceRegistry and caches it; callers
 * then use isAvailable and the two create methods on the result. getInstance uses double-checked
 * locking. The volatile field is read without the lock, and only a missing value takes LOCK and
 * checks again before loading.
 */
package lti.app.base.common.main.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.NotImplementedError;

import app.mobile.core.main.util.ByteStrings;
import lti.service.base.common.loader.ServiceRegistry;

public interface FragmentProvider {
    public static final Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        public static volatile FragmentProvider cachedInstance;
        public static final Companion INSTANCE = new Companion();
        public static final ReentrantLock LOCK = new ReentrantLock();

        public final FragmentProvider getInstance() {
            FragmentProvider obj;
            if (cachedInstance == null) {
                ReentrantLock reentrantLock = LOCK;
                reentrantLock.lock();
                try {
                    // The second check stops a thread that waited on the lock from loading again
                    // after another thread has stored the instance.
                    if (cachedInstance == null) {
                        Class targetClass = FragmentProvider.class;
                        obj = null;
                        List sourceList$iv$iv = ServiceRegistry.INSTANCE.loadAll(targetClass);
                        int count = sourceList$iv$iv.size();
                        switch (count) {
                            // With no implementation the cache stays null and the method returns
                            // null, so every later call repeats the lookup under the lock.
                            case 0:
                                break;
                            case 1:
                                obj = (FragmentProvider) CollectionsKt.first(sourceList$iv$iv);
                                break;
                            // Two or more implementations fail with NotImplementedError, whose
                            // message includes the count (for example 2) and the class, instead of
                            // picking one.
                            default:
                                StringBuilder sb = new StringBuilder();
                                sb.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
                                sb.append(count);
                                sb.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
                                sb.append(targetClass);
                                sb.append(".");
                                throw new NotImplementedError(sb.toString());
                        }
                        cachedInstance = obj;
                    }
                    Unit detectionResult = Unit.INSTANCE;
                } finally {
                    reentrantLock.unlock();
                }
            }
            obj = cachedInstance;
            return obj;
        }
    }

    boolean isAvailable();

    Fragment createFragment(Context context);

    Fragment createAlternateFragment(Context context);
}
