/*
 * Static file-system helpers for writing, appending, copying, moving, renaming, deleting, listing
 * and reading files, built on java.io.File and streams. move and rename work by copying the file
 * or directory tree with copyDirectory or copyFile, then removing the source with the recursive
 * delete. The listing helpers return absolute paths. getFilesByExtension and getPathsByExtension
 * create an instance of this class as a FilenameFilter, whose only state is the suffix it matches.
 * Most methods pass IOException to the caller instead of logging it, while a few return null for
 * missing or empty input.
 */
package com.telmeno.helpers;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Also serves as a FilenameFilter; the extension it holds already includes the leading dot, which
 * callers add.
 */
public class FileHelper implements FilenameFilter {

    private String extension;

    public FileHelper(String extension) {
        this.extension = extension;
    }

    /**
     * Appends line exactly as given, with no newline added. When the file is absent it delegates
     * to writeStringAsFile, which also creates missing parent folders.
     */
    public static void addStringToFile(String line, String path) throws IOException {
        if (!exist(path)) {
            writeStringAsFile(line, path);
        } else {
            // Create file
            File file = new File(path);
            // The true flag opens the stream in append mode; the writer uses the platform default
            // charset.
            FileOutputStream fOut = new FileOutputStream(file, true);
            OutputStreamWriter osw = new OutputStreamWriter(fOut);

            // Write the string to the file
            osw.append(line);

            // Ensure that everything is really written out
            osw.flush();
            osw.close();
        }
    }

	/**
	 * Unlike addStringToFile, this appends a line separator after the line and does not create
	 * missing parent folders; the writer is closed in finally, and close errors are swallowed.
	 */
	public static void append(String fileName, String line) throws IOException {
		BufferedWriter writer = null;
		try {
			writer = new BufferedWriter(new FileWriter(fileName, true));
			writer.write(line);
			writer.newLine();
			writer.flush();
		} finally {
			try {
				if (writer != null)
					writer.close();
			} catch (IOException e) {
			}
		}
	}

    /**
     * Copy one directory to another. If the target directory exists then files are added into it. It behaves
     * file.copyTo(file) - move files to the directory. Uses recursion to copy sub directories.
     * 
     * @param root
     *            The source directory for root
     * @param newRoot
     *            The target directory for root
     */
    public static void copyDirectory(File root, File newRoot) throws IOException {
        // mkdir creates only the last level, so the parent of newRoot must exist; deeper levels
        // are created one per recursive call.
        if (!newRoot.exists())
            newRoot.mkdir();
        File[] files = root.listFiles();
        for (File file : files) {
            String fileAfterRootPath = file.getName();
            File newFile = new File(newRoot, fileAfterRootPath);
            if (file.isDirectory()) {
                copyDirectory(file, newFile);
            } else {
                // A file of the same name already in newRoot is overwritten.
                copyFile(file, newFile);
            }
        }
    }

    /**
     * Copy one directory to another. If the target directory exists then files are added into it. It behaves
     * file.copyTo(file) - move files to the directory. Uses recursion to copy sub directories.
     * 
     * @param rootName
     *            The source directory for root
     * @param newRootName
     *            The target directory for root
     */
    public static void copyDirectory(String rootName, String newRootName) throws IOException {
        copyDirectory(new File(rootName), new File(newRootName));
    }

    /**
     * A missing src is ignored without error; an existing dst is truncated by FileOutputStream
     * before the bytes are written.
     */
    public static void copyFile(File src, File dst) throws IOException {
        if (src.exists()) {
            if (!dst.exists())
                dst.createNewFile();
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new FileInputStream(src);
                out = new FileOutputStream(dst);

                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // Copies in 1024-byte chunks until read returns -1.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            }
        }

    }

    public static void copyFile(String srFile, String dtFile) throws Exception {
        File f1 = new File(srFile);
        File f2 = new File(dtFile);
        copyFile(f1, f2);
    }

    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. The result reports
     * only the final delete of file itself, and a child that could not be removed makes that final
     * delete fail.
     */
    public static boolean delete(File file) throws IOException {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    delete(f);
                }
            }
        }
        return file.delete();
    }

    public static boolean delete(String file) throws Exception {
        return delete(new File(file));
    }

    /**
     * Prunes empty directories bottom-up and never deletes plain files. For example, with a/b/c
     * all empty, c is deleted first, then b, then a.
     */
    public static void deleteAllEmptyFolders(File root) {
        if (root.isDirectory()) {
            File[] files = root.listFiles();
            int length = files.length;
            if (length == 0 || root.listFiles().length == 0) {
                root.delete();
            } else {
                for (int i = 0; i < length; i++) {
                    deleteAllEmptyFolders(files[i]);
                }
                // The directory is listed again because the recursion may have removed children.
                if (root.listFiles().length == 0) {
                    root.delete();
                }
            }
        }
    }
    /**
     * Delete all the empty subdirectories of a directory while keeping the specified directory itself intact. If the
     * directory does not exist, no action is taken.
     * @param root
     */
    public static void deleteAllEmptyFoldersExceptRoot(File root) {
        // Applies deleteAllEmptyFolders to each entry, so empty subtrees are removed but root
        // stays even when it ends up empty.
        if (root.exists() && root.isDirectory()) {
            File[] files = root.listFiles();
            for (File f : files) {
                deleteAllEmptyFolders(f);
            }
        }

    }

    public static boolean exist(String file) {
        File f = new File(file);
        return f.exists();
    }

    /**
     * nameFilter is a regular expression that String.matches applies to the whole name, so "a.*"
     * accepts "ab.txt" while "b" does not.
     */
    public static ArrayList<String> filterByName(String path, String nameFilter) {
        ArrayList<String> retList = new ArrayList<String>();
        File file = new File(path);
        if (file.exists()) {
            File[] list = file.listFiles();
            for (File f : list) {
                if (f.getName().matches(nameFilter)) {
                    retList.add(f.getAbsolutePath());
                }
            }
        }
        return retList;
    }

    /**
     * Reads the whole file into one array sized by file.length cast to int, then deletes the file
     * after a successful read. It returns null when the file is missing or reading fails, and in
     * that case the file is kept.
     */
    public static byte[] getDataFromFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists())
            return null;
        byte[] fileData = new byte[(int) file.length()];
        DataInputStream dis;
        try {
            dis = new DataInputStream(new FileInputStream(file));
            dis.readFully(fileData);
            dis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        file.delete();
        return fileData;
    }

    /**
     * Takes an abstract path of a file and returns the extension of that file
     * 
     * @param filePath
     *            the path of a file
     * @return
     */
    public static String getFileExtension(String filePath) {
        // An extension counts only when the last dot comes after the last separator. "dir.v2/file"
        // gives i=3 and p=6, so "" is returned, while "dir/file.tar.gz" returns "gz".
        int i = filePath.lastIndexOf('.');
        int p = Math.max(filePath.lastIndexOf('/'), filePath.lastIndexOf('\\'));

        if (i > p) {
            return filePath.substring(i + 1);
        }
        return "";
    }

    /**
     * Collects the plain files of the whole tree depth-first; directories are not included, and a
     * directory whose listing is null adds nothing.
     */
    public static List<File> getFileRecursively(File dir) {
        ArrayList<File> files = new ArrayList<File>();
        File[] listFiles = dir.listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                if (file.isDirectory()) {
                    files.addAll(getFileRecursively(file));
                } else if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    /**
     * Returns the raw listFiles result, so it is null when dir is not a listable directory;
     * extension is given without the dot.
     */
    public static File[] getFilesByExtension(String extension, String dir) {
        File folder = new File(dir);
        FileHelper filenameFilter = new FileHelper("." + extension);
        File[] files = folder.listFiles(filenameFilter);
        return files;
    }

    /**
     * Searches only the direct subfolders of path, not path itself or deeper levels. It matches
     * names that contain name with its last extension stripped, so "report.pdf" matches
     * "report.txt" and "old_report". It returns null for a null or empty name, and an empty list
     * when path is missing.
     */
    public static ArrayList<String> getFilesByName(String name, String path) {
        if (name != null && !name.contentEquals("")) {
            ArrayList<String> files = new ArrayList<String>();
            ArrayList<String> folders = getSubfolderPaths(path);
            if (folders == null) {
                return files;
            }
            for (String folder : folders) {
                File dir = new File(folder);
                File[] listFiles = dir.listFiles();
                for (File file : listFiles) {
                    if (file.getName().contains(name.lastIndexOf(".") >= 0 ? name.substring(0, name.lastIndexOf(".")) : name)) {
                        files.add(file.getAbsolutePath());
                    }
                }
            }
            return files;
        }
        return null;
    }

    /**
     * Lists the absolute path of every direct entry, files and directories alike, and returns null
     * for a null or empty folderPath.
     */
    public static ArrayList<String> getFilesName(String folderPath) {
        if (folderPath != null && !folderPath.contentEquals("")) {
            ArrayList<String> files = new ArrayList<String>();

            File dir = new File(folderPath);

            File[] listFiles = dir.listFiles();
            for (File file : listFiles) {

                files.add(file.getAbsolutePath());

            }
            return files;
        }
        return null;
    }

    public static String getFolderPath(String fileName) {
        File file = new File(fileName);
        // getAbsoluteFile comes first so that a bare name such as "a.txt" resolves to the working
        // directory as its parent instead of null.
        return file.getAbsoluteFile().getParentFile().getAbsolutePath();
    }

    public static String getNameFromPath(String fileName) {
        if (fileName != null && !fileName.contentEquals("")) {
            File file = new File(fileName);
            return file.getName();
        }
        return null;
    }

    public static ArrayList<String> getPathsByExtension(String extension, String dir) {
        ArrayList<String> files = new ArrayList<String>();
        File folder = new File(dir);
        FileHelper filenameFilter = new FileHelper("." + extension);
        File[] fileList = folder.listFiles(filenameFilter);
        if (fileList != null) {
            for (File f : fileList) {
                files.add(f.getAbsolutePath());
            }
        }
        return files;
    }

    /**
     * Returns direct subdirectories only, skipping any named .svn in any letter case. It returns
     * null for a null or missing path, and an empty list when there are no subdirectories.
     */
    public static ArrayList<String> getSubfolderPaths(String sPath) {
        if (sPath == null) {
            return null;
        }
        ArrayList<String> sList = new ArrayList<String>();
        File pathDir = new File(sPath);
        if (!pathDir.exists()) {
            return null;
        }
        File[] fileList = pathDir.listFiles();
        if (fileList != null && fileList.length > 0) {
            // File.compareTo orders the entries by path name, so the result is sorted.
            Arrays.sort(fileList);

            for (File file : fileList) {
                if (file.isDirectory() && !file.getName().equalsIgnoreCase(".svn")) {
                    sList.add(file.getAbsolutePath());
                }
            }
        }
        return sList;
    }

    /**
     * Collects .xml files one level below root; files lying directly in root are not included, and
     * the suffix match is case-sensitive.
     */
    public static ArrayList<String> getXMLPathsInSubFolders(String root) {
        ArrayList<String> xml_list = new ArrayList<String>();
        ArrayList<String> subFolders = getSubfolderPaths(root);
        if (subFolders == null) {
            return xml_list;
        }
        for (String folder : subFolders) {
            ArrayList<String> files = getPathsByExtension("xml", folder);
            xml_list.addAll(files);
        }
        return xml_list;
    }

    public static final void mkdir(String src) {
        if (!new File(src).exists()) {
            new File(src).mkdirs();
        }
    }

    /**
     * Move a file or directory to a destination path.
     * @param srFile
     * @param dstFile
     * @throws Exception
     */
    public static void move(String srFile, String dstFile) throws Exception {
        // dstFile is the full target path, not a folder to move into. The source is deleted only
        // after the copy returns, so an exception from the copy leaves it in place.
        File src = new File(srFile);
        if (src.exists()) {
            File dest = new File(dstFile);
            if (!dest.exists() && src.isDirectory())
                dest.mkdir();
            if (src.isDirectory()) {
                copyDirectory(src, dest);
            } else {
                copyFile(src, dest);
            }
            delete(src);
        }
    }

    /**
     * Each line read gets "\n" appended whatever its original terminator, so CRLF input comes back
     * as LF and a last line without a newline gains one. A line that is exactly one space comes
     * out as two spaces.
     */
    public static String readFileAsString(String filePath) throws java.io.IOException {
        StringBuffer fileData = new StringBuffer();
        BufferedReader reader = new BufferedReader(new FileReader(filePath));
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.equalsIgnoreCase(" ")) {
                fileData.append(" ");
            } else if (line.equalsIgnoreCase("\n")) {
                fileData.append("\n");
            }
            fileData.append(line).append("\n");
        }
        reader.close();
        return fileData.toString();
    }

    /**
     * Joins lines with "\n" in the same way, decoding with the default charset.
     */
    public static String readTextFileAsString(String fileName) throws java.io.IOException {
        FileInputStream fstream = new FileInputStream(fileName);
        BufferedReader br = new BufferedReader(new InputStreamReader(fstream));
        String tempString;
        tempString = br.readLine();
        StringBuilder StringBld = new StringBuilder();
        while (tempString != null) {
            StringBld.append(tempString).append("\n");
            tempString = br.readLine();
        }
        br.close();
        return StringBld.toString();
    }

    /**
     * Read the first N bytes of a text file represented by a File object and return it as a string.
     * 
     * @param size
     *            number of characters to return. if 0 then read entire file, if x<0 then read the last |x| characters
     *            from the end of the file, if x>0 then read the first x bytes from the beginning of the file. If the
     *            file length in bytes is smaller than size, then size equals file length.
     * @return the text of the file as a string
     */
    public static String readTextFileForSize(File f, int size, String cutSign) throws IOException {
        InputStream iStream = new FileInputStream(f);
        BufferedInputStream bistr = new BufferedInputStream(iStream);
        try {
            long fileSize = f.length();
            // size < 0 reads the tail. size == 0 with a file length of zero or less reads the
            // stream until a short read. size == 0 with a known length, and any size > 0, go to
            // the head branch, where 0 means the whole file.
            if (size <= 0 && (fileSize <= 0 || size != 0)) {
                /* size < 0, read last size characters */
                if (size < 0) {
                    byte[] buf = null;
                    byte[] buf2 = null;
                    boolean first = true;

                    // The file is read in blocks of |size| bytes: buf2 keeps the last full block
                    // and buf receives the next read.
                    while (true) {

                        boolean first2 = (buf != null);

                        if (buf == null) {
                            buf = new byte[-size];
                        }

                        int rsize = bistr.read(buf);
                        if (rsize != buf.length) {
                            if (buf2 == null && rsize <= 0) {
                                return "";
                            } else if (buf2 == null) {
                                return new String(buf, 0, rsize);
                            } else {
                                if (rsize > 0) {
                                    // The last full block is shifted left by rsize and the new
                                    // bytes fill its end. With size -4 and "abcdefghij", buf2 ends
                                    // at "efgh", the short read gives "ij", and the result is
                                    // "ghij" with cutSign in front.
                                    System.arraycopy(buf2, rsize, buf2, 0, buf2.length - rsize);
                                    System.arraycopy(buf, 0, buf2, buf2.length - rsize, rsize);
                                } else {
                                    // An end of stream right after a full block: first2 is false
                                    // only when buf2 holds the file's first block, meaning the
                                    // file is exactly |size| bytes and nothing was cut.
                                    first = first2;
                                }
                                if (cutSign != null && first) {
                                    return cutSign + new String(buf2);
                                } else {
                                    return new String(buf2);
                                }
                            }
                        } else {
                            // The full block becomes the newest candidate tail, and the old buf2
                            // array is reused for the next read.
                            byte tmp[] = buf2;
                            buf2 = buf;
                            buf = tmp;
                            continue;
                        }
                    }
                }
                /*
                 * size == 0 with an unknown file length, read rest of the stream.
                 */
                else {
                    ByteArrayOutputStream bstr = new ByteArrayOutputStream();
                    byte[] buf = new byte[1024];
                    int rsize;
                    do {
                        rsize = bistr.read(buf);
                        if (rsize > 0) {
                            bstr.write(buf, 0, rsize);
                        }
                    } while (rsize == 1024);
                    return bstr.toString();
                }
            } else // size > 0, read first size characters
            {
                byte[] buf = null;
                int readSize = size;
                // readSize is clamped to a known file length: size 0 reads the whole file, and
                // size 100 on a 40-byte file reads 40 bytes.
                if (fileSize > 0 && (size == 0 || fileSize < size)) {
                    readSize = (int) fileSize;
                }
                // One extra byte is requested so that a read longer than readSize shows the file
                // goes on. For example, size 5 on a 40-byte file reads 6 bytes, returns the first
                // 5 and appends cutSign.
                buf = new byte[readSize + 1];
                int rsize = bistr.read(buf);
                if (rsize <= 0) {
                    return "";
                }
                if (rsize <= readSize) {
                    return new String(buf, 0, rsize);
                }
                if (cutSign == null) {
                    return new String(buf, 0, readSize);
                }
                return new String(buf, 0, readSize) + cutSign;
            }
        } finally {
            bistr.close();
            iStream.close();
        }

    }

    /**
     * The new name is placed in the same parent directory. The source is copied and then deleted
     * rather than renamed in place, so renaming a directory copies the whole tree.
     */
    public static void rename(String srFile, String newName) throws Exception {
        File src = new File(srFile);
        if (src.exists()) {
            String dstPath = src.getParent();
            if (src.isDirectory()) {
                copyDirectory(srFile, dstPath + File.separator + newName);
            } else {
                copyFile(srFile, dstPath + File.separator + newName);
            }
            delete(srFile);
        }
    }

    public static void rmdir(String src) {
        rmdir(src, true);
    }

    /**
     * Subdirectories are always removed, because the recursive call uses the one-argument form
     * with deleteRoot true; deleteRoot false keeps only the top directory.
     */
    public static void rmdir(String src, boolean deleteRoot) {
        File dir = new File(src);
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            for (File f : files) {
                if (f.isDirectory()) {
                    rmdir(f.getAbsolutePath());
                } else {
                    f.delete();
                }
            }
            if (deleteRoot)
                dir.delete();
        }
    }

    /**
     * Writes a string to a file, replacing any previous content. If the parent folder does not exist, it is created.
     * 
     * @param text
     *            the string to write
     * @param fileName
     *            the file name
     */
    public static void writeStringAsFile(final String text, String fileName) throws IOException {
        // Replaces existing content using FileWriter with the default charset; a missing parent
        // folder is created with mkdirs first.
        File file = new File(fileName);

        String folderPath = getFolderPath(fileName);
        if (!exist(folderPath)) {
            mkdir(folderPath);
        }

        FileWriter writer = new FileWriter(file);

        writer.write(text);

        writer.close();
    }

    /**
     * The suffix match is case-sensitive, so a ".xml" filter rejects "A.XML".
     */
    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(extension);
    }
}
