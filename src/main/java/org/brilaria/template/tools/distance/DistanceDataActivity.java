/*
 * Displays the results of one measurement. onCreate binds five text views and reads the Bundle
 * that DistanceActivity placed under an extra key. It then writes five strings from that Bundle
 * into the views, appending a suffix to three of them. The back text and the image each get their
 * own DataClickListener, and onBackClicked closes the screen.
 */
package org.brilaria.template.tools.distance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import core.ui.common.res.ResourceIds;
import res.res.app.values.ResourceLayouts;

import app.mobile.core.main.util.ByteStrings;

import pelverio.DataClickListener;

public class DistanceDataActivity extends androidx.appcompat.app.AppCompatActivity {

    public TextView measuredAngleView, angleValueView, distanceView, savedAngleView, eyeHeightView;
    public String measuredAngle, angleValue, distanceValue, savedAngle, eyeHeightValue;
    public TextView backButton;
    public ImageView previewImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceLayouts.activity_distance_data);

        measuredAngleView = findViewById(ResourceIds.measured_angle_text);
        angleValueView    = findViewById(ResourceIds.angle_value_text);
        distanceView      = findViewById(ResourceIds.distance_text);
        savedAngleView    = findViewById(ResourceIds.saved_angle_text);
        eyeHeightView     = findViewById(ResourceIds.eye_height_value_text);
        backButton        = findViewById(ResourceIds.back_button);
        previewImage      = findViewById(ResourceIds.back_image);

        backButton.setOnClickListener(new DataClickListener(this));
        previewImage.setOnClickListener(new DataClickListener(this));

        Intent intent = getIntent();
        // If the Intent carries no Bundle under this key, getBundleExtra returns null and the
        // getString calls below throw.
        Bundle bundle = intent.getBundleExtra(ByteStrings.decode(new byte[]{}, new byte[]{}));
        // The reads follow a different order from the writes in DistanceActivity, so each value is
        // matched to its view only by its key string.
        measuredAngle    = bundle.getString(ByteStrings.decode(new byte[]{}, new byte[]{}));
        eyeHeightValue   = bundle.getString(ByteStrings.decode(new byte[]{}, new byte[]{}));
        angleValue       = bundle.getString(ByteStrings.decode(new byte[]{}, new byte[]{}));
        distanceValue    = bundle.getString(ByteStrings.decode(new byte[]{}, new byte[]{}));
        savedAngle       = bundle.getString(ByteStrings.decode(new byte[]{}, new byte[]{}));

        measuredAngleView.setText(measuredAngle + ByteStrings.decode(new byte[]{}, new byte[]{}));
        angleValueView.setText(angleValue + ByteStrings.decode(new byte[]{}, new byte[]{}));
        distanceView.setText(distanceValue + ByteStrings.decode(new byte[]{}, new byte[]{}));
        // Eye height and savedAngle are shown as received, without a suffix.
        eyeHeightView.setText(eyeHeightValue);
        savedAngleView.setText(savedAngle);
    }



    /**
     * The (View) parameter gives the form Android expects of a click handler named in a layout.
     */
    public void onBackClicked(View view) {
        finish();
    }
}
