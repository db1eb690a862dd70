package com.pritalia.ui.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.pritalia.ui.URScreenComponent;

/**
 * Helper for activities.
 */
public class ScreenUtils {
	
	/** Okay label (as new label) */
	private static String okLabel;
	
	/** Cancel label */
	private static String cancelLabel;
	
	/**
	 * Displays main layout registered by given screen component.
	 * @param <T>
	 * @param screenComponent
	 */
	public static <T extends Activity & URScreenComponent> void initLayout(final T screenComponent) {
		// The screen component supplies its own main layout id.
		screenComponent.setContentView(screenComponent.getMainLayoutId());
	}
	
	/**
	 * Helper to get the screen density bucket.
	 * @return mdpi/xhdpi ...
	 */
	public static String getScreenDensity(final Context context) {
		// Only exact bucket values match. In-between densities and buckets above xxhdpi return
		// "unknown".
		int density = context.getResources().getDisplayMetrics().densityDpi;
		switch (density) {
		case DisplayMetrics.DENSITY_LOW:
			return "ldpi";
		case DisplayMetrics.DENSITY_MEDIUM:
			return "mdpi";
		case DisplayMetrics.DENSITY_TV:
			return "tv";
		case DisplayMetrics.DENSITY_HIGH:
			return "hdpi";
		case DisplayMetrics.DENSITY_XHIGH:
			return "xhdpi";
		case DisplayMetrics.DENSITY_XXHIGH:
			return "xxhdpi";
		default:
			return "unknown";
		}
	}
	
	/**
	 * Helper to get the current screen width.
	 * @param context
	 * @return width in pixel
	 */
	public static int getScreenWidth(final Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
	
	/**
	 * Displays an alert.
	 * @param message text to set
	 */
	public static void displayAlert(final Activity context, final String title, final String message) {
		// Posted to the UI thread, so this may be called from any thread.
		context.runOnUiThread(() -> {
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setTitle(title);
            alertDialog.setMessage(message);
            // The only button is the localized OK on the negative slot, and it just dismisses.
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, ScreenUtils.getOkLabel(context), (dialog, which) -> dialog.dismiss());
            alertDialog.show();
        });
	}
	
	/**
	 * Displays a confirm
	 * @param context
	 * @param message text to set
	 */
	public static void displayConfirm(final Activity context, final String title, final String message,
			final DialogInterface.OnClickListener onPositive,
			final DialogInterface.OnClickListener onNegative,
			final String textPositive,
			final String textNegative) {
		// A null listener is replaced by one that only dismisses, so both buttons always close the
		// dialog.
		final DialogInterface.OnClickListener emptyOnClickListener = (dialog, which) -> dialog.dismiss();
		context.runOnUiThread(() -> {
            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setTitle(title);
            alertDialog.setMessage(message);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, textPositive, onPositive == null ? emptyOnClickListener : onPositive);
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, textNegative, onNegative == null ? emptyOnClickListener : onNegative);
            alertDialog.show();
        });
	}

	/**
	 * Displays a confirm
	 * @param context
	 * @param message text to set
	 */
	public static void displayConfirm(final Activity context, final String title, final String message,
			final DialogInterface.OnClickListener onPositive,
			final DialogInterface.OnClickListener onNegative) {
		displayConfirm(context, title, message, onPositive, onNegative, ScreenUtils.getOkLabel(context), ScreenUtils.getCancelLabel(context));
	}
	
	/**
	 * Retrieves an "Okay" (depending on language).
	 * @param context
	 * @return text to set
	 */
	public static String getOkLabel(final Activity context) {
		// Both labels are cached together in static fields, so either getter fills both. They are
		// loaded once and kept for the life of the process.
		if (okLabel == null) {
			Configuration config = context.getResources().getConfiguration();
			DisplayMetrics metrics = new DisplayMetrics();
			context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// Resources built from the activity's assets, display metrics and configuration
			// resolve the platform strings for its current locale.
			Resources res = new Resources(context.getAssets(), metrics, config);
			okLabel = res.getString(android.R.string.ok);
			cancelLabel = res.getString(android.R.string.cancel);
		}
		return okLabel;
	}
	
	/**
	 * Retrieves a "Cancel" (depending on language).
	 * @param context
	 * @return text to set
	 */
	public static String getCancelLabel(final Activity context) {
		// Same lazy load as getOkLabel, which fills both fields.
		if (cancelLabel == null) {
			Configuration config = context.getResources().getConfiguration();
			DisplayMetrics metrics = new DisplayMetrics();
			context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			Resources res = new Resources(context.getAssets(), metrics, config);
			okLabel = res.getString(android.R.string.ok);
			cancelLabel = res.getString(android.R.string.cancel);
		}
		return cancelLabel;
	}
	
	/**
	 * Converts dp to px.
	 * @return integer in px
	 */
	public static int dpToPx(final Context context, final int dp) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		float pixelDensity = metrics.density;
		// Rounded to the nearest pixel, e.g. 16 dp at density 2.625 gives 42 px.
		return Math.round(dp * pixelDensity);
	}
	
	/**
	 * Converts px to dp.
	 * @return integer in dp
	 */
	public static int pxToDp(final Context context, final int px) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		float pixelDensity = metrics.density;
		// Rounded, e.g. 42 px at density 2.625 gives 16 dp. A round trip can be off by one.
		return Math.round(px / pixelDensity);
	}
}
