/*
 * A click handler that opens a numeric dialog prefilled with the activity's current eyeHeight. On
 * OK, a non-empty entry is parsed to an int, stored through AppUtils.putPref under the key that
 * ByteStrings.decode returns, and then the activity is told to refresh its height.
 */
package pelverio;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import org.brilaria.template.tools.distance.DistanceActivity;

import app.mobile.core.main.util.ByteStrings;

// Opens the eye-height input; the value is stored where DistanceActivity reads it, then shown.
public class HeightInputOpener implements View.OnClickListener {
    /**
     * The dialog's owner, and both the source and the target of the height value.
     */
    public final DistanceActivity activity;

    public HeightInputOpener(DistanceActivity distanceActivity) {
        this.activity = distanceActivity;
    }

    @Override
    public void onClick(View view) {
        final EditText input = new EditText(activity);
        // Digit-only input keeps the text in a form that Integer.parseInt below accepts.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(String.valueOf(activity.eyeHeight));
        new AlertDialog.Builder(activity)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String text = input.getText().toString();
                    // An empty entry leaves both the stored value and the screen unchanged.
                    if (!text.isEmpty()) {
                        AppUtils.putPref(activity, ByteStrings.decode(new byte[]{}, new byte[]{}), Integer.parseInt(text));
                        // Runs after the write so that the activity picks up the new value.
                        activity.refreshEyeHeight();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
