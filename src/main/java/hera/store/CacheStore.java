/*
 * Collects crash report material (files written into a directory, in-memory byte blobs and
 * key/value strings) and packs it into one zip archive. The archive opens with an entry that
 * carries a stack-trace signature and closes with an entry holding all values serialized. Before
 * packing, any item whose name starts with a registered filter key is checked against digest
 * caches kept in SharedPreferences; a hit is recorded as a value instead of being zipped. unpack
 * then walks an archive's entry names and saves the digests that packing recorded, so it depends
 * on a prior pack on the same instance. Across a Parcel the store travels as a path to a file
 * holding its Java-serialized form.
 */
package hera.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import common.file.name.rules.NameFilter;
import common.file.name.rules.NamePattern;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.mobile.core.main.util.ByteStrings;

import org.hera.crash.HeraStore;

import report.packing.PackedReport;

@SuppressWarnings("unused")
public class CacheStore implements Parcelable, HeraStore {

    /**
     * Created by the constructor if absent; FileStoreImpl writes into it and packFiles lists it.
     */
    public final File directory;
    /**
     * Target of the Java serialization done by writeToParcel and read back by CREATOR.
     */
    public final File parcelFile;
    public final MemoryStoreImpl memoryStore;
    public final FileStoreImpl fileStore;
    /**
     * Source of the stack signature; may be null, in which case packing records no signature.
     */
    public final Throwable crash;
    /**
     * Prefix key to strategy; names are matched with startsWith, and HashMap order decides which
     * of several overlapping prefixes is tried first.
     */
    public Map<String, FilterStrategy> filterStrategies = new HashMap<>();
    /**
     * Item name to content digest, filled on cache misses in resolveEntry and with the crash
     * signature under a fixed key in packFiles; unpack reads it back.
     */
    public Map<String, String> digests = new HashMap<>();

    /**
     * Nothing else creates the directory, so after clear() it stays absent until a new store is
     * built; a null listFiles result is tolerated by packFiles.
     */
    public CacheStore(File directory, File parcelFile, Throwable crash) {
        this.parcelFile = parcelFile;
        this.memoryStore = new MemoryStoreImpl();
        this.fileStore = new FileStoreImpl();
        this.directory = directory;
        if (!this.directory.exists()) {
            this.directory.mkdirs();
        }
        this.crash = crash;
    }

    /**
     * Tries each filter key that prefixes name. STACK looks up by the crash digest alone; other
     * strategies hash the content once, lazily, as a File or else as a byte[] (any other type
     * fails the cast), and look up with both digests. The first hit ends the loop and yields a
     * pair of a prefixed key name and the cached string.
     */
    private Pair<String, String> resolveEntry(Context context, String name, Object bytes, String digest) {
        String cached = null;
        String contentDigest = null;
        String matchedKey = null;
        FilterStrategy strategy = null;
        for (String key : filterStrategies.keySet()) {
            if (!name.startsWith(key)) {
                continue;
            }
            FilterStrategy keyStrategy = filterStrategies.get(key);
            if (keyStrategy != null) {
                if (keyStrategy == FilterStrategy.STACK) {
                    cached = StoreSupport.lookup(context, key, digest, null, FilterStrategy.STACK);
                } else {
                    if (contentDigest == null) {
                        if (bytes instanceof File) {
                            contentDigest = StoreSupport.fileDigest((File) bytes);
                        } else {
                            contentDigest = StoreSupport.bytesDigest((byte[]) bytes);
                        }
                    }
                    cached = StoreSupport.lookup(context, key, digest, contentDigest, keyStrategy);
                }
                strategy = keyStrategy;
            }
            // Set even when the key has no strategy, so the returned name is the last prefix
            // examined when the hit happened.
            matchedKey = key;
            if (cached != null) {
                break;
            }
        }
        if (cached != null) {
            return Pair.create(ByteStrings.decode(new byte[]{}, new byte[]{}) + matchedKey, cached);
        }
        // Only a miss under a non-STACK strategy has a content digest, so only those names get one
        // stored for unpack to find.
        if (strategy != null && contentDigest != null) {
            digests.put(name, contentDigest);
        }
        return null;
    }

    /**
     * Returns the text after the last '/'; without a slash lastIndexOf gives -1, so the whole path
     * is returned. For "a/b.txt" index is 2 and the result is "b.txt"; for "a/" index equals the
     * length and the prefixed empty name is returned.
     */
    private String baseName(String path) {
        if (path == null) {
            return null;
        }
        try {
            int index = path.lastIndexOf('/') + 1;
            if (index == path.length()) {
                return prefixName("");
            }
            return path.substring(index);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Prepends the fixed prefix used for zip entry names; null stays null.
     */
    private String prefixName(String name) {
        if (name == null) {
            return null;
        }
        return ByteStrings.decode(new byte[]{}, new byte[]{}) + name;
    }

    public File getDirectory() {
        return directory;
    }

    /**
     * With plugins disabled the directory's files are not read, so only memory blobs, the crash
     * entry and the values snapshot are packed.
     */
    public PackedReport pack(Context context) throws IOException {
        return packFiles(context, false);
    }

    /**
     * Order matters: crash entry first, then directory files, derived flag values, memory blobs,
     * and the values snapshot last. The snapshot must come after every resolveEntry hit has been
     * stored through putValue, or those hits would be missing from the serialized values.
     */
    public PackedReport packFiles(Context context, boolean pluginEnable) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        // This entry carries no data; its information sits in the name and comment. The next
        // putNextEntry closes it implicitly.
        ZipEntry cr = new ZipEntry(ByteStrings.decode(new byte[]{}, new byte[]{}));
        String crashDigest = StoreSupport.crashSignature(crash);
        if (crashDigest != null) {
            cr.setComment(ByteStrings.decode(new byte[]{}, new byte[]{}) + crashDigest);
            digests.put(ByteStrings.decode(new byte[]{}, new byte[]{}), crashDigest);
        }
        zip.putNextEntry(cr);
        boolean nameFilterMatched = false;
        boolean namePatternMatched = false;
        if (pluginEnable) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Empty files are skipped entirely: not flagged, not filtered and not zipped.
                    if (file.length() > 0) {
                        String name = file.getName();

                        // Flags are raised for every non-empty matching file, even one later
                        // dropped as already cached.
                        if (NameFilter.matches(name)) {
                            nameFilterMatched = true;
                        }
                        if (NamePattern.matches(name)) {
                            namePatternMatched = true;
                        }
                        Pair<String, String> entry = resolveEntry(context, name, file, crashDigest);
                        if (entry != null) {
                            memoryStore.putValue(entry.first, entry.second);
                            continue;
                        }
                        zip.putNextEntry(new ZipEntry(prefixName(name)));
                        hera.util.HeraUtils.copyStream(new FileInputStream(file), zip);
                        zip.closeEntry();
                    }
                }
            }
        }
        // Derived values are written only when a fixed value already exists: two from the
        // name-match flags and a third chosen by whether that value contains a fixed substring.
        String values = memoryStore.getValue(ByteStrings.decode(new byte[]{}, new byte[]{}));
        if (values != null) {
            memoryStore.putValue(ByteStrings.decode(new byte[]{}, new byte[]{}),
                    namePatternMatched ? ByteStrings.decode(new byte[]{}, new byte[]{})
                            : ByteStrings.decode(new byte[]{}, new byte[]{}));
            memoryStore.putValue(ByteStrings.decode(new byte[]{}, new byte[]{}),
                    nameFilterMatched ? ByteStrings.decode(new byte[]{}, new byte[]{})
                            : ByteStrings.decode(new byte[]{}, new byte[]{}));
            if (values.contains(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
                memoryStore.putValue(ByteStrings.decode(new byte[]{}, new byte[]{}),
                        ByteStrings.decode(new byte[]{}, new byte[]{}));
            } else {
                memoryStore.putValue(ByteStrings.decode(new byte[]{}, new byte[]{}),
                        ByteStrings.decode(new byte[]{}, new byte[]{}));
            }
        }

        // resolveEntry and putValue touch only values and digests, so this iteration over the live
        // files map is not disturbed.
        Map<String, byte[]> files = memoryStore.getFiles();
        for (String key : files.keySet()) {
            byte[] value = files.get(key);
            // Null or empty blobs are skipped and never reach the archive.
            if (value != null && value.length != 0) {
                Pair<String, String> entry = resolveEntry(context, key, value, crashDigest);
                if (entry != null) {
                    memoryStore.putValue(entry.first, entry.second);
                    continue;
                }
                zip.putNextEntry(new ZipEntry(prefixName(key)));
                zip.write(value);
                zip.closeEntry();
            }
        }
        // Also stores the serialized values into the files map read below.
        memoryStore.snapshot();

        byte[] snapshot = files.get(ByteStrings.decode(new byte[]{}, new byte[]{}));

        zip.putNextEntry(new ZipEntry(prefixName(ByteStrings.decode(new byte[]{}, new byte[]{}))));
        zip.write(snapshot);
        zip.closeEntry();
        zip.flush();
        zip.close();

        // The report keeps both the whole archive and the serialized values bytes alone.
        byte[] packedBytes = bytes.toByteArray();
        return new PackedReport(packedBytes, snapshot);
    }

    /**
     * Entry contents are never read; only names matter. For each entry name, every filter key
     * prefixing its base name stores, in that key's preferences, the crash signature and the
     * content digest recorded during pack, with properties as the stored value.
     */
    public void unpack(Context context, byte[] data, String properties) {
        ByteArrayInputStream bytes = new ByteArrayInputStream(data);
        ZipInputStream zipInput = new ZipInputStream(bytes);
        try {
            String filePath = context.getFilesDir().getCanonicalPath();
            String offlineSignature = digests.get(ByteStrings.decode(new byte[]{}, new byte[]{}));
            ZipEntry eu;
            while ((eu = zipInput.getNextEntry()) != null) {
                // Reject entries that resolve outside the files directory.
                String outFilePath = new File(filePath, eu.getName()).getCanonicalPath();
                // The exception is caught below, so one escaping entry stops processing of all
                // later entries, while earlier saves stay committed.
                if (!outFilePath.startsWith(filePath)) {
                    throw new SecurityException(ByteStrings.decode(new byte[]{}, new byte[]{}) + eu.getName());
                }
                String name = baseName(eu.getName());
                String digest = digests.get(name);

                // No break: every matching prefix saves, each with its own strategy.
                for (String key : filterStrategies.keySet()) {
                    if (name.startsWith(key)) {
                        FilterStrategy strategy = filterStrategies.get(key);
                        Log.v(ByteStrings.decode(new byte[]{}, new byte[]{}),
                                ByteStrings.decode(new byte[]{}, new byte[]{}) + strategy
                                        + ByteStrings.decode(new byte[]{}, new byte[]{}) + name);
                        StoreSupport.saveDigests(context, key, offlineSignature, digest, strategy, properties);
                    }
                }
            }
        } catch (IOException | SecurityException ignore) {
        } finally {
            hera.util.HeraUtils.closeQuietly(zipInput);
            hera.util.HeraUtils.closeQuietly(bytes);
        }
    }

    /**
     * Removes the whole directory; a failure is silently ignored.
     */
    public void clear() {
        try {
            hera.util.HeraUtils.deleteDirectory(directory);
        } catch (IOException ignore) {
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FileStore getFileStore() {
        return fileStore;
    }

    @Override
    public MemoryStore getMemoryStore() {
        return memoryStore;
    }

    /**
     * A null strategy removes the key, so later names with that prefix are zipped without any
     * cache check.
     */
    @Override
    public void setFilterStrategy(String key, FilterStrategy filterStrategy) {
        if (filterStrategy == null) {
            filterStrategies.remove(key);
        } else {
            filterStrategies.put(key, filterStrategy);
        }
    }

    /**
     * Only the path goes into the Parcel; the object itself is written to that file. On an
     * IOException the path is still written, so the reader finds a missing or partial file and
     * CREATOR yields null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String fileName = parcelFile.getAbsolutePath();
        dest.writeString(fileName);
        ObjectOutputStream oos = null;
        try {
            File outFile = new File(fileName);
            outFile.getParentFile().mkdirs();
            oos = new ObjectOutputStream(new FileOutputStream(outFile));
            oos.writeObject(this);
        } catch (IOException e) {
            Log.e(ByteStrings.decode(new byte[]{}, new byte[]{}),
                    ByteStrings.decode(new byte[]{}, new byte[]{}), e);
        } finally {
            hera.util.HeraUtils.closeQuietly(oos);
        }
    }

    /**
     * Each method resolves name against directory at call time. putByFile only returns the File
     * for the caller to write, and putByStream truncates any existing file and leaves closing to
     * the caller.
     */
    public class FileStoreImpl implements FileStore {
        @Override
        public void putByCopy(String name, File file) throws IOException {
            hera.util.HeraUtils.copyFile(file, new File(directory, name));
        }

        @Override
        public File putByFile(String name) {
            return new File(directory, name);
        }

        @Override
        public FileOutputStream putByStream(String name) throws FileNotFoundException {
            return new FileOutputStream(new File(directory, name));
        }
    }

    /**
     * files holds blobs by name; values keeps insertion order, which serializeValues follows for
     * general entries.
     */
    public class MemoryStoreImpl implements MemoryStore {
        public Map<String, byte[]> files = new HashMap<>();
        public Map<String, String> values = new LinkedHashMap<>();

        /**
         * Runs under the instance lock. It copies files, adds the serialized values under a fixed
         * key and also stores them through putFile, so the size cap there applies to the copy
         * packFiles reads.
         */
        private Map<String, byte[]> snapshot() {
            synchronized (this) {
                HashMap<String, byte[]> result = new HashMap<>(files);
                result.put(ByteStrings.decode(new byte[]{}, new byte[]{}), serializeValues());
                putFile(ByteStrings.decode(new byte[]{}, new byte[]{}), serializeValues());
                return result;
            }
        }

        private Map<String, byte[]> getFiles() {
            return files;
        }

        /**
         * Builds one text record. Three fixed-key values come first, each wrapped; then every
         * other value appears as key=value with a separator, skipping four fixed keys. One more
         * fixed-key value follows with a newline, and trailing commas and newlines are stripped
         * before the closing '}'.
         */
        public byte[] serializeValues() {
            StringBuilder buf = new StringBuilder(ByteStrings.decode(new byte[]{}, new byte[]{}));
            String value = values.get(ByteStrings.decode(new byte[]{}, new byte[]{}));
            if (value != null) {
                buf.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
                buf.append(value);
                buf.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
            }
            value = values.get(ByteStrings.decode(new byte[]{}, new byte[]{}));
            if (value != null) {
                buf.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
                buf.append(value);
                buf.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
            }
            value = values.get(ByteStrings.decode(new byte[]{}, new byte[]{}));
            if (value != null) {
                buf.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
                buf.append(value);
                buf.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
            }
            for (String key : values.keySet()) {
                value = values.get(key);
                if (key.equals(ByteStrings.decode(new byte[]{}, new byte[]{}))
                        || key.equals(ByteStrings.decode(new byte[]{}, new byte[]{}))
                        || key.equals(ByteStrings.decode(new byte[]{}, new byte[]{}))
                        || key.equals(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
                    continue;
                }
                buf.append(key);
                buf.append('=');
                buf.append(value);
                // Removes one newline that a value ends with: "abc\n" yields "key=abc", while
                // "abc\n\n" keeps one newline.
                if (buf.charAt(buf.length() - 1) == '\n') {
                    buf.deleteCharAt(buf.length() - 1);
                }
                // The separator depends on whether the value has at least 15 characters, the same
                // minimum length parseTime requires; values are never null here, because putValue
                // substitutes a default.
                buf.append(value != null && value.length() >= 15
                        ? ByteStrings.decode(new byte[]{}, new byte[]{})
                        : ByteStrings.decode(new byte[]{}, new byte[]{}));
            }
            value = values.get(ByteStrings.decode(new byte[]{}, new byte[]{}));
            if (value != null) {
                buf.append(ByteStrings.decode(new byte[]{}, new byte[]{}));
                buf.append(value);
                buf.append("\n");
            }
            // Drop trailing separators before closing.
            while (true) {
                // A comma at index 0 is kept, while a newline anywhere at the end is always
                // stripped.
                int end = buf.length() - 1;
                if ((end > 0 && buf.charAt(end) == ',') || (buf.charAt(end) == '\n')) {
                    buf.deleteCharAt(end);
                } else {
                    break;
                }
            }
            buf.append('}');
            return buf.toString().getBytes(Charset.forName(ByteStrings.decode(new byte[]{}, new byte[]{})));
        }

        @Override
        public byte[] getFile(String name) {
            return files.get(name);
        }

        @Override
        public String getValue(String key) {
            return values.get(key);
        }

        /**
         * Reads the whole file into memory through the stream overload, then the byte overload
         * applies its size rule.
         */
        @Override
        public void putFile(String name, File file) throws FileNotFoundException {
            putFile(name, new FileInputStream(file));
        }

        @Override
        public void putFile(String name, InputStream inputStream) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            hera.util.HeraUtils.copyStream(inputStream, bytes);
            putFile(name, bytes.toByteArray());
        }

        @Override
        public void putFile(String name, String content) {
            putFile(name, content.getBytes(Charset.forName(ByteStrings.decode(new byte[]{}, new byte[]{}))));
        }

        /**
         * Null data is ignored. Anything over 3000 * 1024 = 3,072,000 bytes is replaced by a fixed
         * hint text, so oversized blobs are never kept. A repeated name overwrites the earlier
         * blob.
         */
        @Override
        public void putFile(String name, byte[] data) {
            if (data == null) {
                return;
            }
            byte[] value = data;
            if (data.length > 3000 * 1024) {
                String hint = ByteStrings.decode(new byte[]{}, new byte[]{});
                value = hint.getBytes(Charset.forName(ByteStrings.decode(new byte[]{}, new byte[]{})));
            }
            files.put(name, value);
        }

        /**
         * Keeps the key=value, comma-separated format readable. A null key is ignored; when a key
         * contains a fixed marker its commas become ';', another marker turns '=' into '-', and
         * values with a marker have commas turned into ';'. So "a,b" may be stored as "a;b".
         */
        @Override
        public void putValue(String key, String value) {
            if (key == null) {
                return;
            }
            if (key.contains(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
                key = key.replace(',', ';');
            }
            if (key.contains(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
                key = key.replace('=', '-');
            }
            if (value != null && value.contains(ByteStrings.decode(new byte[]{}, new byte[]{}))) {
                value = value.replace(',', ';');
            }

            // Values are cut to 500 characters except under two fixed keys; the replacements above
            // keep lengths, so the cut is not affected by them.
            if (!ByteStrings.decode(new byte[]{}, new byte[]{}).equals(key)
                    && !ByteStrings.decode(new byte[]{}, new byte[]{}).equals(key)) {
                if (value != null && value.length() > 500) {
                    value = value.substring(0, 500);
                }
            }
            values.put(key, value == null ? ByteStrings.decode(new byte[]{}, new byte[]{}) : value);
        }
    }

    /**
     * Static helpers for the digest cache: one preferences file per filter key, mapping a digest
     * to a stored string whose trailing timestamp decides expiry.
     */
    public static class StoreSupport {
        /**
         * 30 days, 2,592,000,000 ms; the long literal matters because the int product would pass
         * Integer.MAX_VALUE (2,147,483,647) and overflow.
         */
        public static long expireMillis = 30 * 24 * 60 * 60 * 1000L;

        public static String lookup(Context context, String key, String crashDigest, String digest, FilterStrategy strategy) {
            return findCached(context, key, crashDigest, digest, strategy);
        }

        @SuppressLint("ApplySharedPref")
        public static String findCached(Context context, String key, String digest1, String digest2, FilterStrategy strategy) {
            if (strategy == null) {
                return null;
            }
            String digest = null;
            String digest0 = null;
            SharedPreferences prefs = context.getSharedPreferences(preferencesName(key), 0);
            long expireTime = System.currentTimeMillis() - expireMillis;
            switch (strategy) {
                case BOTH:
                    digest = digest1 + digest2;
                    break;
                case ANY:
                    digest = digest1;
                    digest0 = digest2;
                    break;
                case REPORT:
                    digest = digest2;
                    break;
                case STACK:
                    digest = digest1;
                    break;
            }

            String[] digests = new String[]{digest, digest0};

            for (String key1 : digests) {
                if (key1 == null) {
                    continue;
                }
                String cached = prefs.getString(key1, null);
                if (cached == null) {
                    continue;
                }

                // Unparseable timestamps give 0 and so always count as expired and are removed.
                if (parseTime(cached) > expireTime) {
                    return cached;
                }
                prefs.edit().remove(key1).commit();
            }
            return null;
        }

        /**
         * Hashes frames 0, 2 and 3, never frame 1. A two-frame trace uses only frame 0, a
         * three-frame trace uses frames 0 and 2. A null crash or empty trace gives null.
         */
        public static String crashSignature(Throwable crash) {
            if (crash == null) {
                return null;
            }

            StackTraceElement[] trace = crash.getStackTrace();
            if (trace.length == 0) {
                return null;
            }

            StringBuilder ex = new StringBuilder(frameToString(trace[0]));
            if (trace.length >= 3) {
                ex.append(frameToString(trace[2]));
            }
            if (trace.length >= 4) {
                ex.append(frameToString(trace[3]));
            }

            return hera.util.HeraUtils.hash(ex.toString());
        }

        public static String fileDigest(File file) {
            return hera.util.HeraUtils.hashFile(file);
        }

        public static String bytesDigest(byte[] valueBytes) {
            return hera.util.HeraUtils.hashBytes(valueBytes);
        }

        @SuppressLint("ApplySharedPref")
        public static void saveDigests(Context context, String key, String digest1, String digest2, FilterStrategy filterStrategy, String url) {
            if (filterStrategy == null) {
                return;
            }
            String digest = null;
            String digest0 = null;

            switch (filterStrategy) {
                case BOTH:
                    if ((!TextUtils.isEmpty(digest1)) && (!TextUtils.isEmpty(digest2))) {
                        digest = digest1 + digest2;
                    }
                    break;
                case ANY:
                    digest0 = TextUtils.isEmpty(digest1) ? null : digest1;
                    digest = TextUtils.isEmpty(digest2) ? null : digest2;
                    break;
                case REPORT:
                    digest = TextUtils.isEmpty(digest2) ? null : digest2;
                    break;
                case STACK:
                    digest = TextUtils.isEmpty(digest1) ? null : digest1;
                    break;
            }
            String prefsName = preferencesName(key);

            SharedPreferences pm = context.getSharedPreferences(prefsName, 0);

            SharedPreferences.Editor editor = pm.edit();
            int appBuild = hera.util.HeraUtils.getVersionCode(context);
            // The default -1 makes the first save clear the file and store the version code; a
            // changed build also wipes all cached digests.
            if (pm.getInt(ByteStrings.decode(new byte[]{}, new byte[]{}), -1) != appBuild) {
                // Editor.clear() is applied first on commit whatever the call order, so the putInt
                // and putString calls after it survive.
                editor.clear();
                editor.putInt(ByteStrings.decode(new byte[]{}, new byte[]{}), appBuild);
            }
            // A second fixed marker must equal 1; any other stored value also wipes the file.
            if (pm.getInt(ByteStrings.decode(new byte[]{}, new byte[]{}), 1) != 1) {
                editor.clear();
                editor.putInt(ByteStrings.decode(new byte[]{}, new byte[]{}), 1);
            }

            // The stored string must end in an '_' timestamp that parseTime can read, or
            // findCached will treat it as expired.
            if (digest != null) {
                editor.putString(digest, url);
            }

            if (digest0 != null) {
                editor.putString(digest0, url);
            }
            editor.commit();
        }

        /**
         * A fixed prefix plus the filter key, giving each key its own preferences file.
         */
        public static String preferencesName(String key) {
            return ByteStrings.decode(new byte[]{}, new byte[]{}) + key;
        }

        /**
         * Class and method plus a native marker, a wrapped file name, or an unknown marker. Line
         * numbers are left out, so frames differing only in line give the same text.
         */
        public static String frameToString(StackTraceElement frame) {
            return new StringBuilder().append(frame.getClassName())
                    .append(ByteStrings.decode(new byte[]{}, new byte[]{})).append(frame.getMethodName())
                    .append(frame.isNativeMethod()
                            ? ByteStrings.decode(new byte[]{}, new byte[]{})
                            : frame.getFileName() != null
                            ? ByteStrings.decode(new byte[]{}, new byte[]{}) + frame.getFileName()
                            + ByteStrings.decode(new byte[]{}, new byte[]{})
                            : ByteStrings.decode(new byte[]{}, new byte[]{})).toString();
        }

        /**
         * Reads the seconds timestamp after the last '_' and returns it in milliseconds, or 0.
         */
        public static long parseTime(String fingerprint) {
            long expireTime = 0;
            if (fingerprint != null && fingerprint.length() >= 15) {
                String datetime;
                try {
                    int separator = fingerprint.lastIndexOf('_');
                    boolean hasSuffix = fingerprint.endsWith(ByteStrings.decode(new byte[]{}, new byte[]{}));
                    // With the fixed suffix, the last four characters are dropped before parsing.
                    // Without an '_', lastIndexOf is -1 and the whole string is parsed. For
                    // "item_1234567890" (15 characters) this gives 1234567890 and returns
                    // 1,234,567,890,000.
                    datetime = hasSuffix ? fingerprint.substring(separator + 1, fingerprint.length() - 4) : fingerprint.substring(separator + 1);
                    expireTime = Long.parseLong(datetime) * 1000;
                } catch (NumberFormatException ignore) {
                } catch (IndexOutOfBoundsException ignore) {
                }
            }
            return expireTime;
        }
    }

    /**
     * Reads the path and deserializes whatever that file holds at that moment; any IO or class
     * error is printed and null is returned to the caller.
     */
    public static final Parcelable.Creator<CacheStore> CREATOR = new Parcelable.Creator<CacheStore>() {
        @Override
        public CacheStore createFromParcel(Parcel source) {
            String fileName = source.readString();
            CacheStore store = null;
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(new FileInputStream(fileName));
                store = (CacheStore) ois.readObject();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                hera.util.HeraUtils.closeQuietly(ois);
            }
            return store;
        }

        @Override
        public CacheStore[] newArray(int size) {
            return new CacheStore[size];
        }
    };
}
