package vendor.ui.window.style;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 窗口样式: the measure (camera) and result screens call these after setContentView.
 */
public final class WindowStyler {

    private WindowStyler() {
    }

    // Bars drawn by the window, status bar in the page's dark colour
    public static void applyBaseStyle(Activity activity) {
        Window window = activity.getWindow();
        // Without this flag, setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);
    }

    // The camera preview keeps the screen on while it runs
    public static void applyCameraStyle(Activity activity) {
        // The flag holds only while this activity's window is visible.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // Result pages: light status bar with dark icons
    public static void applyResultStyle(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.WHITE);
        // This replaces all system UI flags with just the light status bar, clearing any set
        // before. It gives dark icons on the white bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
