package com.pritalia.ui.utils;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.pritalia.R;

/**
 * Swipes a Notif away on the screen.
 */
public class NotifSwiper implements View.OnTouchListener {
	
	/** Minimum speed to go away  */
	private final static double MAX_SPEED = 75.0e-8;

	/** X coordinate when user pressed on screen */
	private float downX;
	
	/** X coordinate of the last move event */
	private float currentX;
	
	/** id of the swipe view */
	private int id;
	
	/** Left margin when user pressed on screen */
	private int downMarginX;
	
	/** Current left margin of the view */
	private int marginX;
	
	/** Delta X of the last move event */
	private int deltaX;
	
	/** Current swipe speed (distance / time) */ 
	private float speed;
	
	/** Time of the last touch event */
	private long startTime;
	
	/** Layout params */
	private RelativeLayout.LayoutParams params;
	
	/** Animation hiding the notif after a delay */
	private Animation disappear;
	
	/** Used to know whether the animation is finished or not. To avoid conflicts while firing events quickly */
	private boolean animationFinished;
	
	/**
	 * Starts the auto-hide at once: after a 4000 ms start offset the notif animates out and
	 * becomes GONE, unless a swipe is in progress by then.
	 */
	public NotifSwiper(final View view) {
		this.id = view.getId();
		this.params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		view.setAlpha(1.0f);
		this.animationFinished = true;
		this.disappear = AnimationUtils.loadAnimation(view.getContext(), R.anim.notif_gone);
		this.disappear.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// nothing
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
				// nothing
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// animationFinished is false from ACTION_DOWN until the swipe or snap-back
				// animation ends, so the auto-hide never hides the view mid-gesture.
				if (animationFinished) {
					view.clearAnimation();
					view.setVisibility(View.GONE);
				}
			}
		});
		// Keeps the end state of the hide animation drawn until the visibility change takes over.
		this.disappear.setFillAfter(true);
		this.disappear.setStartOffset(4000);
		view.startAnimation(this.disappear);
	}
	
	/**
	 * Places the view relatively to parent's size.
	 * @param view
	 */
	public void initSizeAndPosition(final View view) {
		final Resources res = view.getContext().getResources();
		DisplayMetrics metrics = res.getDisplayMetrics();
		int screenWidth = metrics.widthPixels;
		// A 5 dp side margin truncated to pixels, e.g. density 2.0 gives 10 px on the left and a
		// width of screenWidth - 20, so both sides match.
		int density = (int) (5 * metrics.density);
		this.params.leftMargin = density;
		this.params.width = screenWidth - (2 * density);
		this.params.topMargin = res.getDimensionPixelOffset(R.dimen.status_bar_height);
		view.setLayoutParams(this.params);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// check that we are touching the correct notif
		if (view.getId() != this.id || view.hasOnClickListeners()) {
			// Not consumed, so touches on another view or on a clickable notif reach their normal
			// handling.
			return false;
		}
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A touch while a previous swipe or snap-back is still animating is ignored.
			if (!this.animationFinished) {
				return false;
			}
			this.animationFinished = false;
			// we're starting a new swipe, store start and current values
			this.startTime = System.nanoTime();
			// Cancels the pending auto-hide so it cannot run during the drag.
			view.clearAnimation();
			this.downX = event.getX();
			this.marginX = this.downMarginX = this.params.leftMargin;
			break;
		case MotionEvent.ACTION_MOVE:
			// compute the new marginX in pixels
			this.currentX = event.getX();
			// getX() is relative to the view, which moves with its margin, so the offset from
			// downX is added to the margin step by step. A positive value means the finger moved
			// left.
			this.deltaX = (int) (this.downX - this.currentX);
			this.marginX = this.marginX - this.deltaX;
			this.params.leftMargin = this.marginX;
			view.setLayoutParams(this.params);
			// Opacity falls linearly with the offset and reaches 0 at 4/5 of the width, e.g. width
			// 1000 and margin 400 give 1 - 400/800 = 0.5.
			view.setAlpha(Math.max(0, 1 - (Math.abs(this.params.leftMargin) / (1.0f * this.params.width * 4 / 5))));
			
			// compute speed
			long deltaTime = System.nanoTime() - this.startTime;
			// Pixels per nanosecond over the last move only, because startTime is reset on every
			// move. 75.0e-8 px/ns is 750 px/s.
			this.speed = Math.abs(this.downX - this.currentX) / deltaTime;
			this.startTime = System.nanoTime();
			break;
		case MotionEvent.ACTION_UP:
		// A cancelled gesture is settled the same way as a release.
		case MotionEvent.ACTION_CANCEL:
			// Dismisses when the last move was faster than 750 px/s or the view is dragged past
			// half its width. Otherwise it springs back.
			AnimationSet animations = new AnimationSet(true);
			// if the swipe is fast or far enough, hide the notif, otherwise go back to the start position
			if (this.speed > 75.0e-8 || Math.abs(this.params.leftMargin) > this.params.width / 2) {
				// the user has swiped, we'll hide the notif!
				TranslateAnimation moveAway;
				// The direction comes from the last move. -1 slides the view one full width to the
				// left.
				if (this.deltaX > 0) { // swipe from right to left
					moveAway = new TranslateAnimation(
							TranslateAnimation.RELATIVE_TO_SELF, 0,
							TranslateAnimation.RELATIVE_TO_SELF, -1,
							TranslateAnimation.RELATIVE_TO_SELF, 0,
							TranslateAnimation.RELATIVE_TO_SELF, 0);
				} else if (this.deltaX < 0) { // swipe from left to right
					moveAway = new TranslateAnimation(
							TranslateAnimation.RELATIVE_TO_SELF, 0,
							TranslateAnimation.RELATIVE_TO_SELF, 1,
							TranslateAnimation.RELATIVE_TO_SELF, 0,
							TranslateAnimation.RELATIVE_TO_SELF, 0);
				} else { // no delta on the last move, so we'll make it disappear by where user ended
					// deltaX is truncated to int, so a last move under one pixel uses the
					// unrounded difference. A difference of exactly zero exits to the right.
					if (downX - currentX > 0) { // swipe from right to left
						moveAway = new TranslateAnimation(
								TranslateAnimation.RELATIVE_TO_SELF, 0,
								TranslateAnimation.RELATIVE_TO_SELF, -1,
								TranslateAnimation.RELATIVE_TO_SELF, 0,
								TranslateAnimation.RELATIVE_TO_SELF, 0);
						// swipe from left to right
					} else {
						moveAway = new TranslateAnimation(
								TranslateAnimation.RELATIVE_TO_SELF, 0,
								TranslateAnimation.RELATIVE_TO_SELF, 1,
								TranslateAnimation.RELATIVE_TO_SELF, 0,
								TranslateAnimation.RELATIVE_TO_SELF, 0);
					}
				}
				animations.addAnimation(moveAway);
				// A fast flick only slides, in 200 ms. A slower release also fades, over 600 ms.
				if (this.speed > MAX_SPEED) {
					animations.setDuration(200);
				} else {
					AlphaAnimation af = new AlphaAnimation(1.0f, 0.0f);
					animations.addAnimation(af);
					animations.setDuration(600);
				}
				animations.setFillAfter(true);
				animations.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						// nothing
					}
					@Override
					public void onAnimationRepeat(Animation animation) {
						// nothing
					}
					@Override
					public void onAnimationEnd(Animation animation) {
						view.clearAnimation();
						view.setVisibility(View.GONE);
						// Restores the stored margin, alpha and touch state so the view starts
						// clean if shown again.
						params.leftMargin = downMarginX;
						view.setAlpha(1.0f);
						animationFinished = true;
					}
				});
			} else {
				// Slides from the dragged spot by the pixel distance back to the margin held at
				// ACTION_DOWN.
				TranslateAnimation moveAway = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, this.downMarginX - this.params.leftMargin, TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE, 0);
				animations.addAnimation(moveAway);
				animations.addAnimation(new AlphaAnimation(view.getAlpha(), 1.0f));
				animations.setDuration(250);
				animations.setFillAfter(true);
				animations.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						// The animation alpha is applied on top of the view alpha, so resetting it
						// lets the fade run from the dragged alpha to 1 without compounding.
						view.setAlpha(1.0f);
					}
					@Override
					public void onAnimationRepeat(Animation animation) {
						// nothing
					}
					@Override
					public void onAnimationEnd(Animation animation) {
						// The margin is committed only after the slide, and clearAnimation then
						// drops the filled-after offset so the view does not move twice. The
						// auto-hide restarts with its 4000 ms delay.
						params.leftMargin = downMarginX;
						view.setLayoutParams(params);
						view.clearAnimation();
						view.startAnimation(disappear);
						animationFinished = true;
					}
				});
			}
			view.startAnimation(animations);
			break;
		default:
			// nothing
		}
		// Consuming ACTION_DOWN keeps the MOVE and UP events of the gesture coming to this
		// listener.
		return true;
	}
}
