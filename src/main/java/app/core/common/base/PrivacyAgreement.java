package app.core.common.base;

import android.content.Context;

/**
 * Reads, grants and revokes the user's consent to the privacy agreement. HOLDER.get() gives the
 * shared implementation.
 */
public interface PrivacyAgreement {
    void revokePrivacyAgreement(Context context);

    boolean isPrivacyAgreementAgreed(Context context);

    void agreePrivacyAgreement(Context context);

    final class Holder {
        public static final Holder INSTANCE = new Holder();

        /**
         * Returns the PrivacyAgreementStore singleton, the same object on every call.
         */
        public final PrivacyAgreement get() {
            return PrivacyAgreementStore.INSTANCE;
        }
    }

    Holder HOLDER = Holder.INSTANCE;
}
