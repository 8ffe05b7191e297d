package hotpatch;

import android.content.Context;

import com.tencent.tinker.lib.reporter.DefaultLoadReporter;

/**
 * Tinker's load reporter for this app (Tinker's default reporting).
 */
public class PatchFactory extends DefaultLoadReporter {

    /**
     * Adds nothing; all load reporting is DefaultLoadReporter's.
     */
    public PatchFactory(Context context) {
        super(context);
    }
}
