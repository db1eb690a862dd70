/*
 * Copies files bundled in the application's assets into directories on the file system, reading
 * them through an AssetManager taken from the context. It also offers static helpers to create
 * directories, copy plain files and delete a directory with its direct entries.
 * copyAssetAllDirectories walks the asset tree recursively. An entry that lists no children is
 * treated as a file and handed to the two-argument copyAssetFile. An entry with children gets a
 * matching directory and is walked further. Every copy streams through a 2000-byte buffer and
 * reports failures through Log instead of throwing.
 */
package com.telmeno.helpers;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopier {
	/**
	 * Root of external storage with a trailing slash, computed once when the class is loaded.
	 */
	public static final String SDCARD_PATH = Environment.getExternalStorageDirectory().toString() + "/";
	private AssetManager assetManager;

	/**
	 * A null context leaves assetManager null, which turns every instance copy method into a
	 * no-op, and makes the two-argument copyAssetFile return false.
	 */
	public AssetCopier(ContextWrapper context) {
		if (context == null) {
			Log.alwaysError(this.getClass().getName(), "null reference in AssetCopier constructor");
			assetManager = null;
		} else {
			assetManager = context.getAssets();
		}
	}

	/**
	 * mkdirs also creates missing parent directories; its boolean result is not checked, and only
	 * thrown exceptions are logged.
	 */
	public static void createDirectory(String sPath) {
		Log.restricted("com.telmeno.helpers.AssetCopier", "creating directory : " + sPath);
		try {
			(new File(sPath)).mkdirs();
		} catch (Exception e) {
			Log.alwaysError("com.telmeno.helpers.AssetCopier", "ERROR : " + e.toString() + "\n");
		}
	}

	/**
	 * Copies a file byte for byte, truncating any existing destination; each failure is logged and
	 * the method returns without throwing.
	 */
	public static void copyFile(String source_filename, String destination_filename) {
		InputStream bis;
		try {
			bis = new FileInputStream(source_filename);
		} catch (IOException e) {
			Log.alwaysError("com.telmeno.helpers.AssetCopier", "ERROR in copyFile: " + e.toString());
			return;
		}
		byte[] buffer = new byte[2000];

		OutputStream os;
		try {
			os = new FileOutputStream(destination_filename);
		} catch (Exception e) {
			Log.alwaysError("com.telmeno.helpers.AssetCopier", "ERROR in copyFile: " + e.toString());
			// The source stream is already open at this point, so it is closed before giving up on
			// a destination that could not be opened.
			try {
				bis.close();
			} catch (IOException e2) {
			}
			return;
		}
		try {
			int bytes_read = 0;
			// read returns -1 at end of stream, which ends the loop.
			while ((bytes_read = bis.read(buffer)) > 0) {
				os.write(buffer, 0, bytes_read);
			}
			bis.close();
			os.close();
		} catch (IOException e) {
			Log.alwaysError("com.telmeno.helpers.AssetCopier", "ERROR in copyFile: " + e.toString());
		}
	}

	/*
	 * Recursively traverses a given subdirectory or directory of assets,
	 * creates the corresponding directories under 'lastDirectory' and copies
	 * all files into them. 'webkit', 'images', 'sounds' and '.jar' entries are
	 * skipped. Existing files are only overwritten if 'overwrite' is true.
	 */
	public void copyAssetAllDirectories(String asset, String lastDirectory, boolean overwrite, int level) {

		if (assetManager == null)
			return;

		try {
			String[] files = assetManager.list(asset);

			// An empty listing means the asset is a file; it is written to lastDirectory/asset
			// unless that file already exists and overwrite is false.
			if (files.length == 0) {
				if (new File(lastDirectory, asset).exists() && !overwrite)
					return;
				else {
					Log.alwaysWarn(this.getClass().getName(), "copyAssetFile : " + asset);
					copyAssetFile(asset, lastDirectory);
				}
			} else {

				// A non-empty listing means a directory, so its mirror is created before the
				// children are visited.
				createDirectory(lastDirectory + "/" + asset);

				for (int i = 0; i < files.length; i++) {

					// Children named webkit, images or sounds, or whose name contains .jar, are
					// neither copied nor descended into.
					if (!files[i].equals("webkit") && !files[i].equals("images") && !files[i].equals("sounds")
							&& !files[i].contains(".jar")) {

						// With level 0 and asset "", a child "data" is passed on as "data"; at
						// level 1 its child "a.txt" becomes "data/a.txt", so the asset path grows
						// with depth.
						Log.alwaysWarn(this.getClass().getName(), "copyAssetDirectory : " + asset + "/" + files[i]);
						/*
						 * as level of depth increases, start copying the
						 * asset name too which will be a sub text name for
						 * that level.
						 */
						copyAssetAllDirectories((level >= 1 ? (asset + "/" + files[i]) : files[i]), lastDirectory,
								overwrite, level + 1);
					}
				}
			}
		} catch (IOException ex) {
			// An IOException from list ends only this subtree; a caller one level up continues
			// with its next sibling.
			Log.alwaysError(this.getClass().getName(), "ERROR in copyAssetDirectory : " + ex.toString());
		}
	}

	/*
	 * Copies the files of one asset directory; existing files are only
	 * overwritten if 'overwrite' is true.
	 */
	public void copyAssetDirectory(String asset, String lastDirectory, boolean overwrite) {

		if (assetManager == null)
			return;

		// Only the direct entries of the asset directory are copied, into lastDirectory/asset;
		// nothing is recursed into.
		String newDirectory = lastDirectory + "/" + asset;
		createDirectory(newDirectory);

		try {

			String[] files = assetManager.list(asset);

			for (int i = 0; i < files.length; i++) {

				if (!(new File(newDirectory, files[i])).exists() || overwrite)
					copyAssetFile(files[i], asset, newDirectory);
			}
		} catch (IOException ex) {
			Log.alwaysError(this.getClass().getName(), "ERROR in copyAssetDirectory : " + ex.toString());
		}
	}

	/**
	 * Opens lastDirectory/asset in the assets, or asset alone when lastDirectory is empty, and
	 * writes to newDirectory/asset. For example, asset "a.txt", lastDirectory "cfg" and
	 * newDirectory "/x/cfg" read "cfg/a.txt" and write "/x/cfg/a.txt".
	 */
	public void copyAssetFile(String asset, String lastDirectory, String newDirectory) {

		if (assetManager == null)
			return;

		String newAssetFilePath = "";
		if (lastDirectory.length() > 0)
			newAssetFilePath = lastDirectory + "/" + asset;
		else
			newAssetFilePath = asset;

		InputStream bis;
		byte[] buffer = new byte[2000];
		try {
			bis = assetManager.open(newAssetFilePath);
		} catch (IOException e) {
			Log.restricted(this.getClass().getName(), "ERROR in copyAssetFile(): " + e.toString());
			return;
		}
		OutputStream os;
		try {
			os = new FileOutputStream(newDirectory + '/' + asset);
		} catch (Exception e) {
			Log.restricted(this.getClass().getName(), "ERROR in copyAssetFile(): " + e.toString());
			try {
				bis.close();
			} catch (IOException e2) {
			}
			return;
		}
		int bytes_read = 0;
		try {
			while ((bytes_read = bis.read(buffer)) > 0) {
				os.write(buffer, 0, bytes_read);
			}
			bis.close();
			os.close();
		} catch (IOException e) {
			Log.restricted(this.getClass().getName(), "ERROR in copyAssetFile(): " + e.toString());
		}
	}

	/**
	 * The destination keeps the full asset path: "data/a.txt" with destinationDirectory "/x" is
	 * written to "/x/data/a.txt", so "/x/data" must already exist. Returns true only when the
	 * whole copy completed.
	 */
	public boolean copyAssetFile(String sourceFullAssetPath, String destinationDirectory) {

		if (assetManager == null)
			return false;

		InputStream bis;
		byte[] buffer = new byte[2000];
		try {
			bis = assetManager.open(sourceFullAssetPath);
		} catch (IOException e) {
			Log.restricted(this.getClass().getName(), "ERROR in copyAssetFile(): " + e.toString());
			return false;
		}
		OutputStream os;
		try {
			os = new FileOutputStream(destinationDirectory + "/" + sourceFullAssetPath);
		} catch (Exception e) {
			Log.restricted(this.getClass().getName(), "ERROR in copyAssetFile(): " + e.toString());
			try {
				bis.close();
			} catch (IOException e2) {
			}
			return false;
		}
		try {
			int bytes_read = 0;
			while ((bytes_read = bis.read(buffer)) > 0) {
				os.write(buffer, 0, bytes_read);
			}
			bis.close();
			os.close();
		} catch (IOException e) {
			Log.alwaysError(this.getClass().getName(), "ERROR in copyAssetFile(): " + e.toString());
			return false;
		}
		return true;
	}

	/**
	 * Deletes the direct entries of fileToDelete, then fileToDelete itself, then base. File.delete
	 * removes only empty directories, so a subdirectory that still has content remains, and base
	 * goes only if nothing else is left in it.
	 */
	public static void deleteAllAssetsFromSDCard(File base, File fileToDelete) {
		try {
			if (fileToDelete != null) {
				if (fileToDelete.exists()) {
					if (fileToDelete.isDirectory()) {
						for (String fileInDir : fileToDelete.list()) {
							boolean fileDeleted = (new File(fileToDelete.getCanonicalPath() + "/" + fileInDir)).delete();
							if (!fileDeleted)
								Log.restricted(AssetCopier.class.getName(),
										"Error deleting file in " + fileToDelete.getCanonicalPath());
						}
					}
					boolean toBaseFileDeleted = fileToDelete.delete();
					if (!toBaseFileDeleted)
						Log.restricted(AssetCopier.class.getName(), "Error deleting " + fileToDelete.getCanonicalPath());
				}
			}
			// base is deleted even when fileToDelete is null or does not exist.
			boolean baseFileDeleted = base.delete();
			if (!baseFileDeleted)
				Log.restricted(AssetCopier.class.getName(),
						"Error deleting " + base.getCanonicalPath() + " (directory is probably not empty)");
		} catch (Exception e) {
			Log.restricted(AssetCopier.class.getName(), "Error managing data: " + e.getMessage());
		}
	}

	/*
	 * Returns true if the file 'force_asset_overwrite.json' exists in the
	 * assets.
	 */
	public boolean forceAssetsOverwrite() {

		boolean fileExists = false;

		InputStream is = null;

		// Opening the asset serves as an existence test; the stream is closed right away and never
		// read.
		try {
			/* check for existence of the file in assets */
			is = assetManager.open("force_asset_overwrite.json");
			fileExists = true;
		} catch (IOException e) {
			// A missing marker asset also ends up here and is logged as an error before false is
			// returned.
			Log.alwaysError(this.getClass().getName(), "ERROR in forceAssetsOverwrite(): " + e.toString());
		}

		try {
			if (is != null)
				is.close();
		} catch (IOException e) {
			Log.alwaysError(this.getClass().getName(), "ERROR in forceAssetsOverwrite(): " + e.toString());
		}

		return fileExists;
	}
}
