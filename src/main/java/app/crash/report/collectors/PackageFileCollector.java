/*
 * Saves this package's log data into the crash store. It first scans a text file at a decoded path
 * and copies each section that mentions the package into a new store file, and stops there if any
 * section was found. If that file is missing or holds no match, it copies each file in a decoded
 * directory whose name contains the package name. Every failure is swallowed, so the crash report
 * still completes.
 */
package app.crash.report.collectors;

import android.content.Context;

import hera.util.DeviceInfoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;

import app.mobile.core.main.util.ByteStrings;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

public class PackageFileCollector extends BaseCollector {
    public Context context;

    public PackageFileCollector(Context context) {
        this.context = context;
    }

    /**
     * True only for a non-null name that starts with the decoded prefix.
     */
    public static boolean hasPrefix(String name) {
        return name != null && name.startsWith(ByteStrings.decode(new byte[0], new byte[0]));
    }

    @Override
    public void collect(HeraStore store, Thread thread, Throwable throwable) {
        boolean found = false;
        final String packageName = context.getPackageName();

        File file = new File(ByteStrings.decode(new byte[0], new byte[0]));
        if (file.exists()) {
            try {
                File outputFile = store.getFileStore().putByFile(ByteStrings.decode(new byte[0], new byte[0]));
                // The filter strategy is set to REPORT as soon as the output file is created,
                // before any line is copied.
                store.setFilterStrategy(ByteStrings.decode(new byte[0], new byte[0]), HeraStore.FilterStrategy.REPORT);
                BufferedReader reader = new BufferedReader(new FileReader(file));
                FileWriter writer = new FileWriter(outputFile);
                // Each line is written one step late through previousLine, so a section starts
                // with the line before its marker. Trace: for lines A, B (start marker with
                // package), C, D (end marker), the step at B writes A, at C writes B, and at D
                // writes C and then D.
                String previousLine = "";
                boolean inSection = false;
                // Copies each section that starts at a marker line naming this package, up to its end marker.
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    if (!inSection && line.contains(ByteStrings.decode(new byte[0], new byte[0])) && line.contains(packageName)) {
                        inSection = true;
                        found = true;
                    }
                    if (inSection) {
                        writer.write(previousLine + "\n");
                    }
                    // The end line is written directly because clearing inSection stops
                    // previousLine from ever being written for it.
                    if (inSection && line.contains(ByteStrings.decode(new byte[0], new byte[0]))) {
                        writer.write(line + "\n");
                        inSection = false;
                    }
                    previousLine = line;
                }
                writer.flush();
                DeviceInfoUtils.closeQuietly(writer);
                DeviceInfoUtils.closeQuietly(reader);
                // An empty output file is deleted when no section matched, leaving only the
                // directory fallback.
                if (!found && outputFile.exists()) {
                    outputFile.delete();
                }
            } catch (Throwable ignored) {
            }
            // found turns true at the first start marker, so even a copy stopped by an error skips
            // the fallback.
            if (found) {
                return;
            }
        }

        // Otherwise copies every file of the directory whose name contains the package name.
        File directory = new File(ByteStrings.decode(new byte[0], new byte[0]));
        if (directory.exists()) {
            File[] files = directory.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File parent, String name) {
                    return name.contains(packageName);
                }
            });
            if (files != null) {
                for (File entry : files) {
                    try {
                        String name = entry.getName();
                        // A name not starting with one decoded prefix gets a different decoded
                        // prefix added before it is copied.
                        if (!name.startsWith(ByteStrings.decode(new byte[0], new byte[]{-58, -90}))) {
                            name = ByteStrings.decode(new byte[0], new byte[]{7, -16}) + name;
                        }
                        store.getFileStore().putByCopy(name, entry);
                        store.setFilterStrategy(ByteStrings.decode(new byte[0], new byte[0]), HeraStore.FilterStrategy.REPORT);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }
}
