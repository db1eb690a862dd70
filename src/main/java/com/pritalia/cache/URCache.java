package com.pritalia.cache;

import android.content.Context;

import com.URApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Objects kept across launches under a key, each in a file of the app's files folder (e.g. the gift cards the
 * customer added).
 */
public final class URCache {

    private URCache() {
    }

    private static File file(String key) {
        Context context = URApplication.Companion.getInstance();
        File folder = new File(context.getFilesDir(), "urcache");
        folder.mkdirs();
        return new File(folder, key);
    }

    /** The object kept under {@code key}, or null when there is none. */
    public static Object getObject(String key) {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public static void putObject(String key, Object value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject((Serializable) value);
        } catch (IOException e) {
            file(key).delete();
        }
    }
}
