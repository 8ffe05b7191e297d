/*
 * Forwards each click to the held DistanceActivity's onMeasureClicked, passing the clicked view.
 * onClick is final, so subclasses cannot change this behavior.
 */
package pelverio;

import android.view.View;

import org.brilaria.template.tools.distance.DistanceActivity;

public class DistanceClickListener implements View.OnClickListener {
    public final DistanceActivity activity;
    public DistanceClickListener(DistanceActivity distanceActivity) {
        activity = distanceActivity;
    }
    @Override
    final public void onClick(View view) {
        activity.onMeasureClicked(view);
    }
}
