/*
 * Persists lists of EventRecord and BatchRecord as serialized arrays in the app's private files
 * directory. A read consumes the file: the array is returned and the file is deleted, and a file
 * over 2 MB is reported through StatsReporter and deleted unread. A write first reads back what
 * the target file holds, adds the new records after them and rewrites the whole array. The merge
 * methods scan the files directory for names containing a fixed marker and read each match. They
 * then write the combined records to one target whose name starts with SessionStore.getPrefix().
 * Failures are swallowed and show up only as empty lists or false.
 */
package sdk.core.internal.storage;

import android.content.Context;

import data.model.record.BatchRecord;
import data.model.record.EventRecord;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import draralin.Siia.tteeist.enSttlcpf.StatsReporter;
import sdk.client.core.SdkFacade;
import app.mobile.core.main.util.ByteStrings;

public class EventFileStore {

    /**
     * Returns an empty list when the file is missing, unreadable or over the limit. After a good
     * read the list comes from Arrays.asList, which is fixed-size, so adding to it throws
     * UnsupportedOperationException.
     */
    public static List<EventRecord> readEvents(String filePath) {
        ObjectInputStream ois = null;
        List<EventRecord> events = new ArrayList<>();
        try {
            // This File is used only for the size check; openFileInput and deleteFile take the
            // bare filePath.
            File file = new File(SdkFacade.getContext().getFilesDir() + (ByteStrings.join(new byte[]{}, new byte[]{})) + filePath);
            // Files over 2 MB are reported and discarded unread
            if (fileSize(file) > 2 * 1024 * 1024) {
                // readEvents reports 31 and readBatch reports 30, so the two oversize cases can be
                // told apart.
                StatsReporter.reportCode(31);
                SdkFacade.getContext().deleteFile(filePath);
            } else {
                ois = new ObjectInputStream(SdkFacade.getContext().openFileInput(filePath));
                EventRecord[] evs = (EventRecord[])(ois.readObject());
                events = Arrays.asList(evs);
                // Deletion comes only after the read and cast succeed. A read that fails with
                // IOException or ClassNotFoundException leaves the file in place.
                SdkFacade.getContext().deleteFile(filePath);
            }
        } catch (FileNotFoundException e) {

        } catch (ClassNotFoundException e) {

        } catch (IOException e) {

        } finally {
            // Closes the stream whenever it was opened, including after an exception.
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {

                }
            }
        }

        return events;
    }

    /**
     * Returns false for null or empty input without touching the file, and false after any
     * exception. Example: 3 stored records plus 2 new ones are written back as a 5-element array,
     * with the stored ones first.
     */
    public static boolean writeEvents(List<EventRecord> events, String filePath) {
        boolean success = true;
        ObjectOutputStream oos = null;
        try {
            if (events != null && events.size() > 0) {
                List<EventRecord> saved = new ArrayList<>();
                // readEvents deletes the file as it reads, so the old records now exist only in
                // saved until the rewrite below.
                saved.addAll(readEvents(filePath));
                saved.addAll(events);

                // MODE_PRIVATE replaces the file's contents, which is why the old records had to
                // be read into saved first.
                oos = new ObjectOutputStream(new BufferedOutputStream(SdkFacade.getContext().openFileOutput(filePath, Context.MODE_PRIVATE)));
                EventRecord[] evs = new EventRecord[saved.size()];
                saved.toArray(evs);
                oos.writeObject(evs);
            } else {
                success = false;
            }
        } catch (Exception e) {
            success = false;
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (Exception e) {

                }
            }
        }

        return success;
    }

    /**
     * Same steps as readEvents for BatchRecord arrays, but every Exception is caught, so any
     * failure yields an empty list.
     */
    public static List<BatchRecord> readBatch(String filePath) {
        ObjectInputStream ois = null;
        List<BatchRecord> events = new ArrayList<>();
        try {
            File file = new File(SdkFacade.getContext().getFilesDir() + (ByteStrings.join(new byte[]{}, new byte[]{})) + filePath);
            // Files over 2 MB are reported and discarded unread
            if (fileSize(file) > 2 * 1024 * 1024) {
                StatsReporter.reportCode(30);
                SdkFacade.getContext().deleteFile(filePath);
            } else {
                ois = new ObjectInputStream(SdkFacade.getContext().openFileInput(filePath));
                BatchRecord[] evs = (BatchRecord[])(ois.readObject());
                events = Arrays.asList(evs);
                SdkFacade.getContext().deleteFile(filePath);
            }
        } catch (Exception e) {

        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return events;
    }

    /**
     * Same read-append-rewrite cycle as writeEvents for BatchRecord; false for null, empty or
     * failing input.
     */
    public static boolean appendBatch(List<BatchRecord> batch, String filePath) {
        boolean success = true;
        ObjectOutputStream oos = null;
        try {
            if (batch != null && batch.size() > 0) {
                List<BatchRecord> saved = new ArrayList<>();
                saved.addAll(readBatch(filePath));
                saved.addAll(batch);

                oos = new ObjectOutputStream(new BufferedOutputStream(SdkFacade.getContext().openFileOutput(filePath, Context.MODE_PRIVATE)));
                BatchRecord[] evs = new BatchRecord[saved.size()];
                saved.toArray(evs);
                oos.writeObject(evs);
            } else {
                success = false;
            }
        } catch (Exception e) {
            success = false;
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (Exception e) {

                }
            }
        }

        return success;
    }

    /**
     * Returns 0 for a path that does not exist or is a directory, so the size check passes and the
     * open that follows decides.
     */
    public static long fileSize(File f) {
        if (f.exists() && f.isFile()) {
            return f.length();
        } else {
            return 0;
        }
    }


    /**
     * Folds every file whose name contains a fixed marker into one list, deleting each source as
     * it is read, then writes the list to one target name. It does nothing unless hasMatchingFile
     * finds a matching name other than the target.
     */
    public static void mergeLegacyFiles() {
        final File dir = new File(SdkFacade.getContext().getFilesDir() + "");
        List<EventRecord> threads = new ArrayList<>();
        final String[] files = dir.list();

        if (hasMatchingFile(files, ByteStrings.join(new byte[]{}, new byte[]{}))) {
            // files is non-null here because hasMatchingFile returns false for a null array.
            for (int i = 0; i < files.length; i++) {
                if (files[i] != null) {
                    if (files[i].contains(ByteStrings.join(new byte[]{}, new byte[]{}))) {
                        threads.addAll(readEvents(files[i]));
                    }
                }
            }
            // writeEvents also merges in whatever the target file already holds.
            writeEvents(threads, SessionStore.getPrefix() + ByteStrings.join(new byte[]{}, new byte[]{}) +  ByteStrings.join(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same steps as mergeLegacyFiles, with its own marker and target strings.
     */
    public static void mergeEventFiles() {
        final File dir = new File(SdkFacade.getContext().getFilesDir() + "");
        List<EventRecord> threads = new ArrayList<>();
        final String[] files = dir.list();

        if (hasMatchingFile(files, ByteStrings.join(new byte[]{}, new byte[]{}))) {
            for (int i = 0; i < files.length; i++) {
                if (files[i] != null) {
                    if (files[i].contains(ByteStrings.join(new byte[]{}, new byte[]{}))) {
                        threads.addAll(readEvents(files[i]));
                    }
                }
            }
            writeEvents(threads, SessionStore.getPrefix() + ByteStrings.join(new byte[]{}, new byte[]{}) +  ByteStrings.join(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Batch counterpart: reads each matching file with readBatch and appends the result to one
     * target through appendBatch.
     */
    public static void mergeBatches() {
        final File dir = new File(SdkFacade.getContext().getFilesDir() + "");
        List<BatchRecord> threads = new ArrayList<>();
        final String[] files = dir.list();

        if (hasMatchingFile(files, ByteStrings.join(new byte[]{}, new byte[]{}))) {
            for (int i = 0; i < files.length; i++) {
                if (files[i] != null) {
                    if (files[i].contains(ByteStrings.join(new byte[]{}, new byte[]{}))) {
                        threads.addAll(readBatch(files[i]));
                    }
                }
            }
            appendBatch(threads, SessionStore.getPrefix() + ByteStrings.join(new byte[]{}, new byte[]{}) +  ByteStrings.join(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true once a name contains prefix and is not exactly SessionStore.getPrefix() plus
     * prefix. Example: with names {"p_x", "a_x"}, prefix "_x" and getPrefix() "p", "p_x" is
     * skipped and "a_x" gives true. A null array gives false.
     */
    public static boolean hasMatchingFile(String[] files, String prefix) {
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (!files[i].contains(prefix)) continue;
                if (!files[i].equals(SessionStore.getPrefix() + prefix)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same steps as mergeBatches.
     */
    public static void mergeBatchesOnce() {
        final File dir = new File(SdkFacade.getContext().getFilesDir() + "");
        List<BatchRecord> threads = new ArrayList<>();
        final String[] files = dir.list();

        if (hasMatchingFile(files, ByteStrings.join(new byte[]{}, new byte[]{}))) {
            for (int i = 0; i < files.length; i++) {
                if (files[i] != null) {
                    if (files[i].contains(ByteStrings.join(new byte[]{}, new byte[]{}))) {
                        threads.addAll(readBatch(files[i]));
                    }
                }
            }
            appendBatch(threads, SessionStore.getPrefix() + ByteStrings.join(new byte[]{}, new byte[]{}) +  ByteStrings.join(new byte[]{}, new byte[]{}));
        }
    }
}
