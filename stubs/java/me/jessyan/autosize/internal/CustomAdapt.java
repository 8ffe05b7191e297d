// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan:autosize, not served by Maven Central):
// only the members the app's fragments implement. No AutoSize engine reads it here.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
