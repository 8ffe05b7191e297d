/*
 * Holds one int constant, read by name elsewhere.
 */
package app.resources;

public final class ThemeAttrs {

	public static final int themeAttr=2130968576;
}
