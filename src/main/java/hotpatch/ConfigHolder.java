package hotpatch;

import android.content.Context;

import com.tencent.tinker.lib.reporter.DefaultPatchReporter;

/**
 * Tinker's patch reporter for this app (Tinker's default reporting).
 */
public class ConfigHolder extends DefaultPatchReporter {

    /**
     * Adds nothing; all patch reporting is DefaultPatchReporter's.
     */
    public ConfigHolder(Context context) {
        super(context);
    }
}
