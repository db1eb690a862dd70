package com.pritalia.ui.utils;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /** Appends the text to the file of that name in the app's private files. */
    public static void writeTextToFile(Context context, String text, String filename) {
        try (FileOutputStream out = context.openFileOutput(filename, Context.MODE_APPEND)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
