package fenbetro.fun.xm;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under Robolectric (its host here): Android starts a new process (AppTestRunner: the manifest's
 * content providers, then the manifest's Application), then the launcher Activity. Prints the Activity that shows
 * and the texts on its screen, and saves a screenshot to app/target/start.png; on the first start it agrees to the
 * privacy dialog and shows the main screen that follows.
 * Run: mvn -B -q verify -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    static void texts(View view, List<String> out) {
        // A hidden view is skipped with all of its children, so only texts on screen are listed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out of the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static void screenshot(View root, File file) throws Exception {
        // At least 1×1, because a view that has not been laid out has width or height 0, which
        // createBitmap refuses.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the folder if it is missing; the relative path starts from the working
        // directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Activity activity = AppStart.launch();
        System.out.println("Activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        List<String> shown = new ArrayList<>();
        texts(root, shown);
        System.out.println("Texts: " + shown);
        screenshot(root, new File("target/start.png"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A start that shows no dialog prints only the launcher's screen and goes no further.
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            List<String> dialogTexts = new ArrayList<>();
            texts(dialogRoot, dialogTexts);
            System.out.println("Dialog: " + dialog.getClass().getName() + " " + dialogTexts);
            screenshot(dialogRoot, new File("target/start-dialog.png"));
            // the user agrees: the splash runs on to the main screen that the app chooses
            if (AppStart.agree(activity) != null) {
                // agree() returned a non-null Intent, which main() builds into the screen that the
                // splash chose.
                Activity main = AppStart.main();
                View mainRoot = main.getWindow().getDecorView();
                List<String> mainTexts = new ArrayList<>();
                texts(mainRoot, mainTexts);
                System.out.println("After agreeing: " + main.getClass().getName() + " " + mainTexts);
                screenshot(mainRoot, new File("target/start-main.png"));
            }
        }
    }
}
