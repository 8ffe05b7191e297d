// Stand-in for the install-referrer client (Google Play's Install Referrer library,
// com.android.installreferrer, which is served only from Google's Maven, not here). It answers no referrer:
// query gives an empty list, as on a device whose store keeps none for this install.
package sdk.common.install;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class InstallReferrers {

    private InstallReferrers() {
    }

    public static List<String> query(Context context) {
        return new ArrayList<>();
    }
}
