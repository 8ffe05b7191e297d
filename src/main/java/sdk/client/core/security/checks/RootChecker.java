/*
 * Decides whether the device appears rooted by running many independent probes that
 * isDeviceCompromised joins with short-circuit OR, so the first true skips the rest. Probes look
 * up package names through the PackageManager of the Context given at construction, test for files
 * under each SearchPaths.binaryPaths directory, and search Build.TAGS. Others run shell commands
 * whose whole output is split into lines and scanned for names and attributes. Most probes answer
 * false when their input is missing, and isDeviceCompromised turns any escaping Exception into
 * false.
 */
package sdk.client.core.security.checks;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.mobile.core.main.util.ByteStrings;
import sdk.client.core.security.support.DebugLog;
import app.core.internal.lookup.util.SearchPaths;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.Set;

public class RootChecker {
    public final Context context;

    public RootChecker(Context context) {
        this.context = context;
    }

    /**
     * True only if the started process writes at least one line to standard output; any Throwable
     * while starting or reading gives false, and the process is destroyed on every path.
     */
    public final boolean canRunSuCommand() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{});
            return new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null;
        } catch (Throwable ignored) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Merges the fixed SearchPaths.secondaryNames with optional caller names; null or empty
     * extraNames leaves only the fixed list.
     */
    public final boolean checkKnownPackages(String[] extraNames) {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(Arrays.asList(SearchPaths.secondaryNames));
        if (extraNames != null && extraNames.length > 0) {
            arrayList.addAll(Arrays.asList(extraNames));
        }
        return hasAnyPackage(arrayList);
    }

    /**
     * Same as checkKnownPackages but starting from SearchPaths.primaryNames.
     */
    public final boolean checkPrimaryPackages(String[] extraNames) {
        ArrayList arrayList = new ArrayList(Arrays.asList(SearchPaths.primaryNames));
        if (extraNames != null && extraNames.length > 0) {
            arrayList.addAll(Arrays.asList(extraNames));
        }
        return hasAnyPackage(arrayList);
    }

    /**
     * Checks every directory instead of stopping at the first hit, so each existing path reaches
     * DebugLog; the result is true if any exists.
     */
    public final boolean hasBinaryAt(String fileName) {
        boolean found = false;
        for (String dir : SearchPaths.binaryPaths()) {
            String fullPath = dir + fileName;
            if (new File(dir, fileName).exists()) {
                DebugLog.consume(fullPath + ByteStrings.decode(new byte[0], new byte[0]));
                found = true;
            }
        }
        return found;
    }

    public final boolean hasKnownPackages() {
        return checkKnownPackages(null);
    }

    public final boolean hasMaliciousProcess() {
        // Two fixed key/value pairs: a line containing a key is a hit only if it also contains
        // that key's value wrapped in a decoded prefix and suffix.
        HashMap hashMap = new HashMap();
        hashMap.put(ByteStrings.decode(new byte[0], new byte[0]), ByteStrings.decode(new byte[0], new byte[0]));
        hashMap.put(ByteStrings.decode(new byte[0], new byte[0]), ByteStrings.decode(new byte[0], new byte[0]));
        String[] lines = runMountCommand();
        // No command output means no evidence, so the probe answers false.
        if (lines == null) {
            return false;
        }
        boolean found = false;
        for (String line : lines) {
            for (String key : (Set<String>) hashMap.keySet()) {
                if (line.contains(key)) {
                    String value = (String) hashMap.get(key);
                    String expected = ByteStrings.decode(new byte[0], new byte[0]) + value + ByteStrings.decode(new byte[0], new byte[0]);
                    if (line.contains(expected)) {
                        DebugLog.report(key + ByteStrings.decode(new byte[0], new byte[0]) + expected + ByteStrings.decode(new byte[0], new byte[0]));
                        found = true;
                    }
                }
            }
        }
        return found;
    }

    public final boolean hasRwSystemMount() {
        String name;
        String attributes;
        String[] lines = runPsCommand();
        if (lines == null) {
            return false;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        boolean found = false;
        for (String line : lines) {
            String[] split = line.split(" ");
            // Lines are split on single spaces, so runs of spaces make empty columns that shift
            // the indexes. Above API 23 at least 6 columns are needed, taking the name from column
            // 2 and attributes from column 5. At API 23 and below at least 4, taking columns 1 and
            // 3; shorter lines are only reported and skipped.
            if ((sdkInt <= 23 || split.length >= 6) && (sdkInt > 23 || split.length >= 4)) {
                if (sdkInt > 23) {
                    name = split[2];
                    attributes = split[5];
                } else {
                    name = split[1];
                    attributes = split[3];
                }
                for (String tertiaryName : SearchPaths.tertiaryNames) {
                    if (name.equalsIgnoreCase(tertiaryName)) {
                        if (Build.VERSION.SDK_INT > 23) {
                            // Above API 23 two decoded substrings are removed before the attribute
                            // text is split into single attributes.
                            attributes = attributes.replace(ByteStrings.decode(new byte[0], new byte[0]), "").replace(ByteStrings.decode(new byte[0], new byte[0]), "");
                        }
                        for (String attribute : attributes.split(ByteStrings.decode(new byte[0], new byte[0]))) {
                            if (attribute.equalsIgnoreCase(ByteStrings.decode(new byte[0], new byte[0]))) {
                                DebugLog.report(tertiaryName + ByteStrings.decode(new byte[0], new byte[0]) + line);
                                found = true;
                                // One matching attribute settles this name; break skips its
                                // remaining attributes, but other names and lines are still
                                // checked.
                                break;
                            }
                        }
                    }
                }
            } else {
                DebugLog.consume(ByteStrings.decode(new byte[0], new byte[0]) + line);
            }
        }
        return found;
    }

    public final boolean hasSuBinary() {
        return hasBinaryAt(ByteStrings.decode(new byte[0], new byte[0]));
    }

    public final boolean hasSuperuserPackage() {
        return checkPrimaryPackages(null);
    }

    public final boolean hasTestKeys() {
        String str = Build.TAGS;
        // A null TAGS value counts as no match.
        return str != null && str.contains(ByteStrings.decode(new byte[0], new byte[0]));
    }

    public boolean isDeviceCompromised() {
        try {
            return hasSuperuserPackage() || hasKnownPackages() || hasBinaryAt(SearchPaths.binaryName) || hasMaliciousProcess() || hasRwSystemMount() || hasTestKeys() || canRunSuCommand() || hasSuBinary();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final String[] runMountCommand() {
        try {
            InputStream inputStream = Runtime.getRuntime().exec(ByteStrings.decode(new byte[0], new byte[0])).getInputStream();
            if (inputStream == null) {
                return null;
            }
            // The delimiter makes next() return the output as one token, which is then split on
            // newlines. Empty output throws NoSuchElementException, which like an IOException
            // yields null.
            return new Scanner(inputStream).useDelimiter(ByteStrings.decode(new byte[0], new byte[0])).next().split("\n");
        } catch (IOException | NoSuchElementException e) {
            DebugLog.consume(e);
            return null;
        }
    }

    public final String[] runPsCommand() {
        try {
            InputStream inputStream = Runtime.getRuntime().exec(ByteStrings.decode(new byte[0], new byte[0])).getInputStream();
            if (inputStream == null) {
                return null;
            }
            // Same read-all-then-split steps as runMountCommand, with a different decoded command.
            return new Scanner(inputStream).useDelimiter(ByteStrings.decode(new byte[0], new byte[0])).next().split("\n");
        } catch (IOException | NoSuchElementException e) {
            DebugLog.consume(e);
            return null;
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a name that is not installed, so every name
     * that returns normally is a hit. All names are tried so each installed one is reported; a
     * null context gives false without any lookup.
     */
    public final boolean hasAnyPackage(List<String> list) {
        Context context = this.context;
        if (context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        boolean found = false;
        for (String str : list) {
            try {
                packageManager.getPackageInfo(str, 0);
                DebugLog.consume(str + ByteStrings.decode(new byte[0], new byte[0]));
                found = true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return found;
    }
}
