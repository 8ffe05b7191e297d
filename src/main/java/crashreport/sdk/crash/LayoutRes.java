/*
 * One fixed int resource-ID constant, inlined into callers at compile time.
 */
package crashreport.sdk.crash;

public final class LayoutRes {
    public static final int layoutRes = 2131427858;
}
