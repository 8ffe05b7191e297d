/*
 * Looks for signs of method hooking in the running process through three probes that
 * hasAnyHookSignal joins with short-circuit OR. One probe loads a class whose name is stored
 * nibble-encoded in HookSignatures. Another scans the stack trace of the Throwable given at
 * construction, and the last scans a per-process file for lines with given endings and content.
 * The Throwable is the only state, so the frames it captured decide the stack probe.
 */
package sdk.client.core.security.checks;

import app.mobile.core.main.util.ByteStrings;
import sdk.core.base.util.NibbleCodec;
import sdk.client.core.security.HookSignatures;
import sdk.client.core.security.support.DebugLog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Locale;

public class HookChecker {

    public final Throwable throwable;

    public HookChecker(Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * Any Exception other than ClassNotFoundException also counts as a hit; only a plain not-found
     * result returns false.
     */
    public final boolean hasHookClass() {
        try {
            ClassLoader.getSystemClassLoader().loadClass(NibbleCodec.decode(HookSignatures.hookClassName));
            return true;
        } catch (Exception e) {
            return !(e instanceof ClassNotFoundException);
        }
    }

    /**
     * Returns true unless the trace looks clean: no frame holds the hook marker, and the
     * bottom-most frame holds the second marker. Example: three frames with the second marker only
     * in frame 2 give false, but with it only in frame 1 markerIsLast stays false and the result
     * is true.
     */
    public final boolean hasHookInStackTrace() {
        // Used as a flag; only 0 or 1 is ever stored.
        int hookFrameFound = 0;
        boolean markerSeen = false;
        boolean markerIsLast = false;
        try {
            StackTraceElement[] stackTrace = this.throwable.getStackTrace();
            // A null trace or an exception leaves markerSeen false, so the method then returns
            // true.
            if (stackTrace != null) {
                for (int index = 0; index < stackTrace.length; index++) {
                    String stackTraceElement = stackTrace[index].toString();
                    if (stackTraceElement.contains(NibbleCodec.decode(HookSignatures.hookFrameMarker))) {
                        DebugLog.trace(ByteStrings.decode(new byte[0], new byte[0]));
                        hookFrameFound = 1;
                    }
                    if (stackTraceElement.contains(ByteStrings.decode(new byte[0], new byte[0]))) {
                        markerSeen = true;
                        // The marker frame is expected to be the bottom-most one
                        if (stackTrace.length - 1 == index) {
                            markerIsLast = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DebugLog.trace(ByteStrings.decode(new byte[0], new byte[0]) + hookFrameFound + ByteStrings.decode(new byte[0], new byte[0]) + markerSeen + ByteStrings.decode(new byte[0], new byte[0]) + markerIsLast);
        return hookFrameFound != 0 || !markerSeen || !markerIsLast;
    }

    public boolean hasAnyHookSignal() {
        return hasHookClass() || hasHookInStackTrace() || hasSuspiciousMapping();
    }

    public boolean hasSuspiciousMapping() {
        HashSet hashSet = new HashSet();
        try {
            // The path is built from two decoded parts around the current process id.
            BufferedReader bufferedReader = new BufferedReader(new FileReader(ByteStrings.decode(new byte[0], new byte[0]) + android.os.Process.myPid() + ByteStrings.decode(new byte[0], new byte[0])));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // A line is kept only if it ends with one of two suffixes and, lower-cased with
                // Locale.ROOT so the match does not depend on the device language, contains a
                // third string.
                if ((!readLine.endsWith(ByteStrings.decode(new byte[0], new byte[0])) && !readLine.endsWith(ByteStrings.decode(new byte[0], new byte[0]))) || !readLine.toLowerCase(Locale.ROOT).contains(ByteStrings.decode(new byte[0], new byte[0]))) {
                    continue;
                }
                // The set drops duplicate lines; only whether it ends up empty matters.
                hashSet.add(readLine);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !hashSet.isEmpty();
    }
}
