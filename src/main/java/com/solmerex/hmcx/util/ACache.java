/*
 * Maps each key straight to a file name under one directory, so both put forms share one namespace
 * and the last write for a key wins, whatever its type. Reads turn any failure into null, while
 * writes wrap an IOException in an unchecked RuntimeException.
 */
package com.solmerex.hmcx.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * Key-value cache kept as one file per key in a directory: strings as UTF-8 text, objects
 * serialized. A missing or unreadable key reads as null; putting null removes the key.
 */
public class ACache {
    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        // The mkdirs result is not checked; if the directory cannot be created, later writes fail
        // with RuntimeException.
        dir.mkdirs();
    }

    /**
     * Each call builds a new instance, and instances over the same directory see the same files.
     */
    public static ACache get(File dir) {
        return new ACache(dir);
    }

    public void put(String key, String value) {
        if (value == null) {
            remove(key);
            return;
        }
        try (OutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String getAsString(String key) {
        try (InputStream in = new FileInputStream(file(key))) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Copies in 1 KB chunks until read returns -1, so a file of any length is read whole.
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public Object getAsObject(String key) {
        // Reading a string entry as an object usually fails the stream header check, which gives
        // null.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(key)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    /**
     * The key is used unchanged as a file name, so it must be a valid name inside mDir.
     */
    private File file(String key) {
        return new File(mDir, key);
    }
}
