/*
 * Resets the distance screen's measuring state fields and its result text, then has the activity
 * refresh its action label to match the cleared state.
 */
package helpers;

import android.view.View;

import org.brilaria.template.tools.distance.DistanceActivity;

// Starts the measurement over: back to the first tap.
public class ResetClickListener implements View.OnClickListener {
    public final DistanceActivity activity;

    public ResetClickListener(DistanceActivity distanceActivity) {
        this.activity = distanceActivity;
    }

    @Override
    public void onClick(View view) {
        activity.measureState = 0;
        activity.measure_step = 0;
        activity.resultView.setText("");
        activity.updateActionLabel();
    }
}
