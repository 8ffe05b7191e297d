/*
 * Closes the held DistanceActivity by calling finish on any click, whichever view was clicked.
 */
package pelverio;

import android.view.View;

import org.brilaria.template.tools.distance.DistanceActivity;

public class FinishClickListener implements View.OnClickListener {
    public final DistanceActivity activity;
    public FinishClickListener(DistanceActivity distanceActivity) {
        this.activity = distanceActivity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
