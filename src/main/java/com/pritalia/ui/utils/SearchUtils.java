package com.pritalia.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Helper for searches.
 */
public class SearchUtils {
	
	/**
	 * Fades the given view in or out.
	 */
	public static void fadeView(final Context context, final View view2fade, final boolean show) {
		// play fade in or fade out animation
		Animation animationFadeIn = AnimationUtils.loadAnimation(context, show ? android.R.anim.fade_in : android.R.anim.fade_out);
		// Visibility changes at once. The fade is only attached with setAnimation and runs when
		// the view next draws, rather than being started explicitly.
		view2fade.setVisibility(show ? View.VISIBLE : View.GONE);
		view2fade.setAnimation(animationFadeIn);
	}
}
