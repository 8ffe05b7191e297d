/*
 * Forwards each click to the given DistanceDataActivity's onBackClicked, passing the clicked view
 * along.
 */
package pelverio;

import android.view.View;

import org.brilaria.template.tools.distance.DistanceDataActivity;

public class DataClickListener implements View.OnClickListener {
    public final DistanceDataActivity activity;
    public DataClickListener(DistanceDataActivity distanceActivity) {
        this.activity = distanceActivity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackClicked(view);
    }
}
