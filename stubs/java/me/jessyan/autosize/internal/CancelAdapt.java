// Stand-in for AndroidAutoSize's CancelAdapt marker (me.jessyan:autosize, not served by Maven Central).
// No AutoSize engine reads it here.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
