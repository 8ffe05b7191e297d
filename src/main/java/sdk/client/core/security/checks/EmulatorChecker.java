/*
 * Decides whether the app seems to run in an unusual environment by combining four independent
 * probes. The files directory path and each line of a file opened by a decoded path are searched
 * for any entry of SearchPaths.suspiciousMarkers. The uid is reduced to its user part, and a
 * reflectively called method's result class name is compared with a decoded name. Each probe
 * catches its own exceptions and answers false on failure, and no state is kept between calls.
 */
package sdk.client.core.security.checks;

import android.content.Context;

import app.mobile.core.main.util.ByteStrings;
import sdk.client.core.security.support.DebugLog;
import app.core.internal.lookup.util.SearchPaths;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class EmulatorChecker {

    public boolean isCompromised(Context context) {
        // Short-circuit order: later probes run only while earlier ones return false, so the
        // reflective probe runs last and only when the other three found nothing.
        boolean compromised = hasSuspiciousFilesDir(context) || hasSuspiciousUid() || hasSuspiciousMapsEntry() || hasSuspiciousClassName();
        DebugLog.consume(ByteStrings.decode(new byte[0], new byte[0]) + compromised);
        return compromised;
    }

    public final boolean hasSuspiciousClassName() {
        try {
            Class<?> cls = Class.forName(ByteStrings.decode(new byte[0], new byte[0]));
            // Loads a class by name, creates an instance through its no-argument constructor, and
            // invokes a one-String method on it. Only the class name of the returned object is
            // kept; a null return makes getClass throw, which the catch turns into false.
            String name = cls.getMethod(ByteStrings.decode(new byte[0], new byte[0]), String.class).invoke(cls.newInstance(), ByteStrings.decode(new byte[0], new byte[0])).getClass().getName();
            // Any name other than the decoded reference name counts as a hit.
            if (!ByteStrings.decode(new byte[0], new byte[0]).equals(name)) {
                DebugLog.consume(ByteStrings.decode(new byte[0], new byte[0]) + name);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final boolean hasSuspiciousFilesDir(Context context) {
        try {
            String path = context.getFilesDir().getPath();
            // The first marker found anywhere in the path ends the search; an empty marker list
            // yields false.
            for (String str : SearchPaths.suspiciousMarkers) {
                if (path.contains(str)) {
                    DebugLog.consume(ByteStrings.decode(new byte[0], new byte[0]));
                    return true;
                }
            }
            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    public final boolean hasSuspiciousMapsEntry() {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(ByteStrings.decode(new byte[0], new byte[0])));
            String readLine;
            // Reads until readLine returns null, returning true at the first line that contains
            // any marker.
            do {
                readLine = bufferedReader.readLine();
                if (readLine != null) {
                    for (String str : SearchPaths.suspiciousMarkers) {
                        if (readLine.contains(str)) {
                            DebugLog.consume(ByteStrings.decode(new byte[0], new byte[0]) + str);
                            return true;
                        }
                    }
                }
            } while (readLine != null);
            return false;
        } catch (Exception ignored) {
            return false;
        } finally {
            // The reader is closed on every exit, including the early true return; a close failure
            // is ignored because the answer is already decided.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Integer division keeps only the user part of the uid: 1010123 gives 10 and returns true,
     * while 10123 gives 0 and returns false.
     */
    public final boolean hasSuspiciousUid() {
        try {
            // A non-zero Android user id means the app runs outside the primary user
            if (android.os.Process.myUid() / 100000 != 0) {
                DebugLog.consume(ByteStrings.decode(new byte[0], new byte[0]));
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
