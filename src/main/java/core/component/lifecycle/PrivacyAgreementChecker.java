package core.component.lifecycle;

import android.content.Context;

/**
 * 隐私协议检测器
 */
public interface PrivacyAgreementChecker {
    /**
     * Reports, for a given Context, whether the user has agreed to the privacy agreement.
     */
    boolean isPrivacyAgreementAgreed(Context context);
}
