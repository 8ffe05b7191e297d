/*
 * Holds process-wide mutable float values. Size and height start at 40, while width, step and
 * smoothed start at zero.
 */
package pelverio;

public class Defaults {
    public static float defaultSize = 40.0f;
    public static float defaultWidth;
    public static float defaultHeight = 40.0f;
    public static float step;
    public static float smoothed;
}
