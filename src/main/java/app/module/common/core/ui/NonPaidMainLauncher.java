/*
 * Starts NonPaidMainActivity from any context by building an intent for it, adding the new-task
 * flag for non-activity contexts, and letting an optional consumer edit the intent before it is
 * started.
 */
package app.module.common.core.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import defPackage.NonPaidMainActivity;

public final class NonPaidMainLauncher {
    public static final void launch(Context $this$launch, Function1<? super Intent, Unit> consumer) {
        Intent intent = new Intent($this$launch, NonPaidMainActivity.class);
        if (!($this$launch instanceof Activity)) {
            // A new task is required when starting from a non-activity context.
            intent.addFlags(268435456);
        }
        if (consumer != null) {
            // The consumer runs before startActivity, so anything it puts on the intent, such as
            // extras, is delivered.
            consumer.invoke(intent);
        }
        $this$launch.startActivity(intent);
    }
}
