/*
 * Keeps the single AccountPartApi implementation in an atomic reference; register sets it only
 * while it is empty, and any later registration fails with AssertionError instead of replacing the
 * first.
 */
package sdk.accountkit.core.parts;

import java.util.concurrent.atomic.AtomicReference;

import app.mobile.core.main.util.ByteStrings;

import org.n.account.parts.api.AccountPartApi;

public class AccountPartHolder {

    public static final AtomicReference<AccountPartApi> api = new AtomicReference<>();

    // The implementation may only be registered once.
    public static void register(AccountPartApi value) {
        if (!api.compareAndSet(null, value)) {
            throw new AssertionError(ByteStrings.fromBytes(new byte[]{}, new byte[]{}));
        }
    }

}
