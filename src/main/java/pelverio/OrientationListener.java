/*
 * OrientationSensor calls this once per updateOrientation pass, after the new azimuth has been
 * stored.
 */
package pelverio;

public interface OrientationListener {
    void onUpdate();
}
