package com.renlevex.visiomoveessential.utils;

import android.content.Context;

import com.renlevex.visiomoveessential.BuildConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Simple utility class to manage files.
 */
public class VMEFiles {
    /**
     * Delete the directory (and all its content) described by the path.
     *
     */
    public static void deleteRecursive(File fileOrDirectory) {
        // Children are deleted first because File.delete fails on a non-empty directory; failed
        // deletions are ignored.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        }

        //noinspection ResultOfMethodCallIgnored
        fileOrDirectory.delete();
    }


    /**
     * Find a file in a directory.
     *
     * @param fileOrDirectory the directory to search in.
     * @param name            the file name to search for.
     * @return The file, otherwise null.
     */
    public static File findFile(File fileOrDirectory, String name) {
        // Depth-first search that returns the first match; sibling order follows listFiles and is
        // not defined.
        if (fileOrDirectory.isFile() && fileOrDirectory.getName().equals(name)) {
            return fileOrDirectory;
        }

        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                File result = findFile(child, name);
                if (result != null) {
                    return result;
                }
            }
        }

        return null;
    }


    /**
     * Find a directory in a directory.
     *
     * @param fileOrDirectory the directory to search in.
     * @param name            the directory name to search for.
     * @return The directory, otherwise null.
     */
    public static File findDirectory(File fileOrDirectory, String name) {
        File result = null;
        // The starting directory itself matches when its name equals the name searched for.
        if (fileOrDirectory.isDirectory() && fileOrDirectory.getName().equals(name)) {
            return fileOrDirectory;
        }

        for (File child : fileOrDirectory.listFiles()) {
            if (child.isDirectory()) {
                result = findDirectory(child, name);
                if (result != null) {
                    return result;
                }
            }
        }

        return result;
    }


    /**
     * Returns the path with ".tmp" appended to its last name, recreated as a directory; for
     * example, "/data/venue" gives "/data/venue.tmp".
     */
    static String tempDirectory(String path) {
        File tmpDir = new File(path);
        String tmpDirName = tmpDir.getName() + ".tmp";
        String tmpDirPath = path.replace(tmpDir.getName(), tmpDirName);

        tmpDir = new File(tmpDirPath);
        // A leftover directory from an earlier run is removed so that no stale content remains.
        if (tmpDir.exists()) {
            deleteRecursive(tmpDir);
        }

        //noinspection ResultOfMethodCallIgnored
        tmpDir.mkdirs();
        return tmpDirPath;
    }


    static void safeRename(String oldpath, String newpath) {
        File oldFile = new File(oldpath);
        File newFile = new File(newpath);

        // renameTo does not replace an existing target, so the target is deleted first; a failed
        // rename is silent.
        if (newFile.exists()) {
            deleteRecursive(newFile);
        }

        //noinspection ResultOfMethodCallIgnored
        oldFile.renameTo(newFile);
    }


    /**
     * Return the persistent directory on the device (on external strorage if possible).
     *
     * @param context Context to the directory
     * @return the persistent directory for the application
     */
    public static String persistentDirectory(Context context) {
        File idfile = context.getExternalFilesDir(null);

        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is used instead.
        if (idfile == null) {
            idfile = context.getFilesDir();
        }

        return idfile.toString();
    }


    /**
     * Read a file on the filesystem.
     *
     * @param path the path to the file to get
     * @return the content as a String.
     */
    public static String readFile(String path) {
        // Returns an empty string when the file is missing or cannot be read.
        String content = "";
        int byteRead = 0;
        final int maxByteRead = 1024;

        byte[] stringByte = new byte[maxByteRead];

        try {
            File file = new File(path);

            if (file.exists()) {
                try (FileInputStream in = new FileInputStream(file)) {
                    ByteArrayOutputStream sBuffer = new ByteArrayOutputStream();

                    // Reads in 1024-byte chunks until read returns -1 at end of file.
                    while ((byteRead = in.read(stringByte, 0, maxByteRead)) >= 0) {
                        sBuffer.write(stringByte, 0, byteRead);
                    }

                    // Bytes are decoded with the platform default charset.
                    content = sBuffer.toString();
                }
            }
        } catch (Exception e) {
            if (BuildConfig.DEBUG) {
                e.printStackTrace();
            }

        }

        return content;
    }


    /**
     * Read a file from a zip file.
     *
     * @param fileName the path to the file to get
     * @param jsonFile the zip file.
     * @return the file content as a String.
     */
    public static String readFileFromStream(String fileName, ZipInputStream jsonFile) {
        int byteRead = 0;
        final int maxByteRead = 1024;
        String content = "";

        try {
            ZipEntry ze;

            // Only the base name of each entry is compared, so a file in any folder of the archive
            // matches. If several entries match, the content of the last one is returned.
            while ((ze = jsonFile.getNextEntry()) != null) {
                if (!ze.isDirectory()) {
                    File file = new File(ze.getName());
                    String name = file.getName();

                    // In case the file we find in the zip isn't the one we're searching, continue
                    if (!name.equals(fileName)) {
                        continue;
                    }

                    byte[] stringByte = new byte[maxByteRead];
                    ByteArrayOutputStream sBuffer = new ByteArrayOutputStream();

                    // Here read returns -1 at the end of the current entry, not the end of the
                    // archive.
                    while ((byteRead = jsonFile.read(stringByte, 0, maxByteRead)) >= 0) {
                        sBuffer.write(stringByte, 0, byteRead);
                    }

                    content = sBuffer.toString();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The stream is consumed to its end but not closed; that is left to the caller.
        return content;
    }
}
