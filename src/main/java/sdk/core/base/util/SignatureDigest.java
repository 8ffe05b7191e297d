/*
 * Computes, once, a digest of the app's first signing signature using DigestUtil and a decoded
 * algorithm name.
 */
package sdk.core.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import sdk.client.core.SdkFacade;
import app.mobile.core.main.util.ByteStrings;

public class SignatureDigest {
    public static byte[] cachedDigest;

    static {
        ByteStrings.decode(new byte[]{}, new byte[]{});
        ByteStrings.decode(new byte[]{}, new byte[]{});
    }

    public static byte[] getDigest() {
        PackageManager pm;
        Signature sig;
        if (cachedDigest == null) {
            try {
                Context ctx = SdkFacade.getContext();
                pm = ctx.getPackageManager();
                // Only signatures[0] is used, so any additional signers do not affect the digest.
                sig = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0];
                cachedDigest = DigestUtil.digestBytes(ByteStrings.decode(new byte[]{}, new byte[]{}), sig.toByteArray());
            } catch (Exception e) {
            }
        }
        return cachedDigest;
    }
}
