package org.hera.crash.ndk;

/**
 * Stand-in for the crash SDK's native ANR capture (a native library this project does not have).
 * Capture of ANRs in native code is not rebuilt: nativeInit starts nothing.
 */
public final class ANRCapture {
    public static void nativeInit() {
    }
}
