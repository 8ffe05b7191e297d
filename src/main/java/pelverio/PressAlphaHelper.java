/*
 * Each time alphaRunnable runs, it dims the view to 30 percent opacity while the view is pressed
 * and restores full opacity otherwise. The view is held through a WeakReference, so the helper
 * does not keep it alive, and the runnable does nothing once the view has been collected.
 */
package pelverio;

import android.view.View;

import java.lang.ref.WeakReference;

public class PressAlphaHelper {
    public WeakReference<View> viewRef = null;
    public boolean active = true;
    public Runnable alphaRunnable = new Runnable() {
        @Override
        public void run() {
            View view = viewRef.get();
            if (view != null) {
                if (view.isPressed()) {
                    view.setAlpha(0.3f);
                } else {
                    view.setAlpha(1.0f);
                }
            }
        }
    };

    public PressAlphaHelper(View view) {
        viewRef = new WeakReference<>(view);
    }
}
