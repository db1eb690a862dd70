/*
 * Turns the stock horizontal ViewPager into a vertical one. Before the base class handles each
 * touch event, it maps the event's vertical position onto the horizontal axis, and
 * DefaultTransformer draws the pages stacked vertically. It also uses reflection to replace the
 * base class's private scroller with ScrollerCustomDuration, whose scroll duration is multiplied
 * by a factor set through setScrollDurationFactor.
 */
package com.pritalia.ui.component.verticalViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class VerticalViewPager extends ViewPager {

  /**
   * Permits to change speed of viewPager scrolling
   * Permet de modifier le temps de scrolling du viewPager
   */
  public class ScrollerCustomDuration extends Scroller {

    /**
     * Multiplier applied to every requested scroll duration; 1 keeps the base timing.
     */
    private double mScrollFactor = 1;

    public ScrollerCustomDuration(Context context) {
      super(context);
    }

    public ScrollerCustomDuration(Context context, Interpolator interpolator) {
      super(context, interpolator);
    }

    public ScrollerCustomDuration(Context context, Interpolator interpolator, boolean flywheel) {
      super(context, interpolator, flywheel);
    }

    public void setScrollDurationFactor(double scrollFactor) {
      mScrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
      // With duration 250 ms and factor 2.5 the scroll lasts 625 ms; the int cast truncates, so
      // factor 0.001 gives 0.
      super.startScroll(startX, startY, dx, dy, (int) (duration * mScrollFactor));
    }
  }

  private ScrollerCustomDuration mScroller = null;

  public VerticalViewPager(final Context context) {
    this(context, null);
    postInitViewPager();
  }

  public VerticalViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    postInitViewPager();
    // Installs the transformer that stacks pages vertically; false keeps the normal drawing order
    // of pages.
    setPageTransformer(false, new DefaultTransformer());
  }

  /**
   * Swaps the X and Y coordinates of your touch event.
   */
  private MotionEvent swapTouchEvent(MotionEvent event) {
    float width = getWidth();
    float height = getHeight();

    // On a 1080×1920 view, a touch at (100, 960) becomes (540, about 177.8), so a vertical drag
    // reaches the base class as a horizontal one, scaled to the other axis.
    event.setLocation((event.getY() / height) * width, (event.getX() / width) * height);

    return event;
  }

  private void postInitViewPager() {
    try {
      // Reflection reaches the base class's private scroller and static interpolator by field
      // name; if either lookup fails, the catch leaves the stock scroller in place.
      Field scroller = ViewPager.class.getDeclaredField("mScroller");
      scroller.setAccessible(true);
      Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
      interpolator.setAccessible(true);


      // Reusing the base class's interpolator keeps the easing unchanged, so only the duration
      // differs.
      mScroller = new ScrollerCustomDuration(getContext(),
              (Interpolator) interpolator.get(null));
      scroller.set(this, mScroller);
    } catch (Exception e) {
      //ignored
    }
  }

  /**
   * Set the factor by which the duration will change
   *
   * @param scrollFactor Ratio que l'on veut appliquer pour le changement de duration
   */
  @SuppressWarnings("unused")
  public void setScrollDurationFactor(double scrollFactor) {
    mScroller.setScrollDurationFactor(scrollFactor);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // The base class reads the swapped coordinates, then the second swap restores the originals,
    // because applying the mapping twice gives back x and y and the same event still goes on to
    // child views.
    boolean intercepted = super.onInterceptTouchEvent(swapTouchEvent(event));
    swapTouchEvent(event);
    return intercepted;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return super.onTouchEvent(swapTouchEvent(event));
  }
}
