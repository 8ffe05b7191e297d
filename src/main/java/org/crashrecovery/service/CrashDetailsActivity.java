/*
 * Builds one selectable, scrolling text page from two sources: every String extra of the starting
 * intent, then the entries of the last file that CrashFiles.listPendingFiles returns. appendReport
 * reads that file as a zip and adds each entry's name followed by up to 64 KiB of its text. On a
 * read error it appends the exception in place of the remaining entries.
 */
package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import hera.store.CrashFiles;
import hera.util.HeraUtils;

/** Shows what the crash report that is about to be sent holds: the newest pending report's entries. */
public class CrashDetailsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Extras that are not Strings are skipped, and the order follows the Bundle's key set.
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    text.append(value).append("\n\n");
                }
            }
        }
        List<File> pending = CrashFiles.listPendingFiles(this);
        if (!pending.isEmpty()) {
            // Only the last pending file is shown; with none, the page holds the extras alone.
            appendReport(pending.get(pending.size() - 1), text);
        }
        TextView view = new TextView(this);
        view.setTextIsSelectable(true);
        view.setPadding(24, 24, 24, 24);
        view.setText(text);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(view);
        setContentView(scroll);
    }

    /** Each entry of the packed report: its name, and its text when it is short. */
    public static void appendReport(File file, StringBuilder text) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ZipInputStream zip = new ZipInputStream(in);
            // One 64 KiB buffer serves every entry, so a longer entry is cut at 65,536 bytes and
            // getNextEntry skips the rest.
            byte[] buffer = new byte[64 * 1024];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                text.append("== ").append(entry.getName()).append('\n');
                // Resets to zero for each entry so every entry fills the buffer from its start.
                int length = 0;
                int n;
                // Loops because a single read may return fewer bytes than asked; it stops at the
                // end of the entry or when the buffer is full.
                while (length < buffer.length && (n = zip.read(buffer, length, buffer.length - length)) > 0) {
                    length += n;
                }
                // A cut in the middle of a multi-byte UTF-8 character shows up as a replacement
                // character.
                text.append(new String(buffer, 0, length, StandardCharsets.UTF_8)).append("\n\n");
            }
        } catch (IOException e) {
            text.append(e);
        } finally {
            // Runs on success and on failure alike, so the file stream is released either way.
            HeraUtils.closeQuietly(in);
        }
    }
}
