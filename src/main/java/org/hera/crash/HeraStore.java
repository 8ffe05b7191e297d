/*
 * Declares the store that one crash report is built in: a MemoryStore for values and in-memory
 * file contents, a FileStore for files written to disk, and a FilterStrategy set per key. Every
 * interface here extends Serializable, so a store can be serialized only when the state its
 * implementation holds is serializable too.
 */
package org.hera.crash;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/** The store one crash report is collected into: values and small files in memory, big files on disk. */
public interface HeraStore extends Serializable {

    enum FilterStrategy {
        STACK,
        REPORT,
        BOTH,
        ANY
    }

    FileStore getFileStore();

    MemoryStore getMemoryStore();

    void setFilterStrategy(String key, FilterStrategy filterStrategy);

    interface MemoryStore extends Serializable {
        byte[] getFile(String name);

        String getValue(String key);

        /**
         * The only putFile overload that declares a checked exception, since it is handed a File
         * to read.
         */
        void putFile(String name, File file) throws FileNotFoundException;

        void putFile(String name, InputStream inputStream);

        void putFile(String name, String content);

        void putFile(String name, byte[] data);

        void putValue(String key, String value);
    }

    interface FileStore extends Serializable {
        void putByCopy(String name, File file) throws IOException;

        File putByFile(String name);

        /**
         * The caller gets an open FileOutputStream and has to close it.
         */
        FileOutputStream putByStream(String name) throws FileNotFoundException;
    }
}
