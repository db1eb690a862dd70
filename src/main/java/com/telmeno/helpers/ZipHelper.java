package com.telmeno.helpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipHelper {
    private ZipHelper() {
    }

    /** Zips the files of a folder (recursively, paths relative to it) into zipFile. */
    public static void zipFolder(String folder, String zipFile) throws IOException {
        File root = new File(folder);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : FileHelper.getFileRecursively(root)) {
                if (!file.isFile()) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(root.toURI().relativize(file.toURI()).getPath()));
                try (InputStream in = new FileInputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
        }
    }
}
