/*
 * Holds 18 distinct int constants between 2131689473 and 2131689497, listed out of numeric order
 * and with gaps, such as the absent 2131689474.
 */
package app.resources;

public final class StringResources {

	public static final int string1=2131689476;

	public static final int string2=2131689484;

	public static final int string3=2131689485;

	public static final int string4=2131689497;

	public static final int string5=2131689488;

	public static final int string6=2131689482;

	public static final int string7=2131689479;

	public static final int string8=2131689493;

	public static final int string9=2131689477;

	public static final int string10=2131689496;

	public static final int string11=2131689487;

	public static final int string12=2131689480;

	public static final int string13=2131689481;

	public static final int string14=2131689486;

	public static final int string15=2131689483;

	public static final int string16=2131689489;

	public static final int string17=2131689478;

	/**
	 * string18 holds the smallest value; no other field here is below 2131689476.
	 */
	public static final int string18=2131689473;
}
