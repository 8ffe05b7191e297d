/*
 * Copies view ids from the app's generated R class into static int constants under this package.
 * Some constant names match their resource names, such as back_button. Others use camelCase, such
 * as closeView, which reads R.id.close_view.
 */
package core.ui.common.res;

import fenbetro.fun.xm.R;

/** Resource ids used under this name; each resource is in src/main/res. */
public final class ResourceIds {
    public static final int angle_text = R.id.angle_text;
    public static final int angle_value_text = R.id.angle_value_text;
    public static final int back_button = R.id.back_button;
    public static final int back_image = R.id.back_image;
    public static final int camera_container = R.id.camera_container;
    public static final int closeView = R.id.close_view;
    public static final int confirmView = R.id.confirm_view;
    public static final int distance_text = R.id.distance_text;
    public static final int eye_height_text = R.id.eye_height_text;
    public static final int eye_height_value_text = R.id.eye_height_value_text;
    /**
     * The id-prefixed constants drop the underscores of their resources, so idAvgDecibel reads
     * R.id.id_avg_decibel. Their values are assigned by the resource compiler and may change
     * between builds, so they should not be stored or compared across builds.
     */
    public static final int idAvgDecibel = R.id.id_avg_decibel;
    public static final int idCompassView = R.id.id_compass_view;
    public static final int idCurrentDecibel = R.id.id_current_decibel;
    public static final int idDegreeText = R.id.id_degree_text;
    public static final int idDivider = R.id.id_divider;
    public static final int idGridView = R.id.id_grid_view;
    public static final int idHeaderBar = R.id.id_header_bar;
    public static final int idHeaderImage = R.id.id_header_image;
    public static final int idInputField = R.id.id_input_field;
    public static final int idRightIcon = R.id.id_right_icon;
    public static final int idRightText = R.id.id_right_text;
    public static final int idTextArea = R.id.id_text_area;
    public static final int idTimePicker = R.id.id_time_picker;
    public static final int idTitleBar = R.id.id_title_bar;
    public static final int measure_button = R.id.measure_button;
    public static final int measured_angle_text = R.id.measured_angle_text;
    public static final int mode_text = R.id.mode_text;
    public static final int reset_button = R.id.reset_button;
    public static final int result_text = R.id.result_text;
    public static final int saved_angle_text = R.id.saved_angle_text;
}
