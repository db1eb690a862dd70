/*
 * Extracts a zip stream into a temporary directory derived from the target path.
 * VMEFiles.safeRename then moves it to the target, and it is called only after unzip returns
 * without throwing. Every entry's canonical path must stay inside the extraction directory,
 * otherwise a SecurityException stops the extraction.
 */
package com.renlevex.visiomoveessential.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * This class provide an helper for Zip management
 */

public class VMEZip {
    static public void safeUnzip(ZipInputStream in, String out) throws IOException, SecurityException {
        String tempOut = VMEFiles.tempDirectory(out);
        unzip(in, tempOut);
        VMEFiles.safeRename(tempOut, out);
    }

    static private void unzip(ZipInputStream istream, String outputPath) throws IOException, SecurityException {
        try {
            ZipEntry entry;
            int size;
            byte[] buffer = new byte[8 * 1024];
            String canonicalOutputPath = new File(outputPath).getCanonicalPath();

            while ((entry = istream.getNextEntry()) != null) {
                File file = new File(outputPath, entry.getName());
                // Security : make sure the entry does not escape the output directory
                String canonicalFilePath = file.getCanonicalPath();
                // An entry "../x" under /data/out resolves to /data/x and fails both checks.
                // Appending the separator keeps a sibling such as /data/outside from passing as a
                // prefix of /data/out.
                if (!canonicalFilePath.equals(canonicalOutputPath)
                        && !canonicalFilePath.startsWith(canonicalOutputPath + File.separator)) {
                    throw new SecurityException();
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // A file entry may come before any directory entry for its parent, so its
                    // parent directories are created here.
                    if (file.getParentFile() != null) file.getParentFile().mkdirs();
                    FileOutputStream foutput = new FileOutputStream(file);
                    try {
                        // read returns -1 at the end of the current entry, not of the whole
                        // archive.
                        while ((size = istream.read(buffer)) != -1) {
                            foutput.write(buffer, 0, size);
                        }
                    } finally {
                        foutput.close();
                    }
                }
            }
        } finally {
            istream.closeEntry();
        }
    }
}
