package app.module.common.core.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cl.DetectionResult;

import cl.functions.callbacks.Consumer;

import defPackage.NonPaidMainActivity;

public final class NonPaidMainLauncher {
    public static final void launch(Context $this$launch, Consumer<? super Intent, DetectionResult> consumer) {
        Intent intent = new Intent($this$launch, NonPaidMainActivity.class);
        if (!($this$launch instanceof Activity)) {
            // A new task is required when starting from a non-activity context.
            intent.addFlags(268435456);
        }
        if (consumer != null) {
            consumer.invoke(intent);
        }
        $this$launch.startActivity(intent);
    }
}
