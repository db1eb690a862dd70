package com.telmeno.helpers;

import android.content.Context;

import java.io.File;

/**
 * Local paths of the SDK's files (under the app's external files, folder ".nao").
 */
public class LocalPathHelper {
    private final Context context;

    public LocalPathHelper(Context context) {
        this.context = context;
    }

    public String getNaoLogFilePath() {
        File root = context.getExternalFilesDir(".nao");
        if (root == null) {
            root = new File(context.getFilesDir(), ".nao");
        }
        root.mkdirs();
        return new File(root, "nao.log").getAbsolutePath();
    }
}
