/*
 * A draggable floating panel for a live shopping stream: it inflates its own layout, shows the
 * stream title and a playlist carousel, and passes taps on close, Watch Now and See Details to a
 * listener. The panel is its own touch listener. A press records the finger offset, each move
 * repositions the panel inside the parent minus its margins, and a release with little movement
 * counts as a click. setPipLiveShoppingListener and setData must both run before any of the
 * buttons is tapped.
 */
package com.pritalia.ui.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.pritalia.R
import com.pritalia.databinding.CustomLlLiveShoppingPipBinding
import com.pritalia.datas.bean.liveShopping.Videostream
import com.pritalia.helper.Utils
import com.pritalia.ui.utils.ScreenUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class MovablePipLiveShopping : FrameLayout, View.OnTouchListener {

  /**
   * Offset from the finger's raw screen position to the view's position, taken on press, so the
   * view stays under the same grab point while dragging.
   */
  private var dX = 0F
  private var dY = 0F
  /**
   * Raw screen coordinates of the press, compared with the release to tell a tap from a drag.
   */
  private var downRawX = 0F
  private var downRawY = 0F
  /**
   * Refreshed on every move event and reused on release; they stay 0 if a release comes without
   * any move.
   */
  var viewWidth = 0
  var viewHeight = 0
  var parentWidth = 0
  var parentHeight = 0
  /**
   * Snap target chosen on release: either the right limit or the left margin, depending on its
   * previous value.
   */
  var newX = 0F

  /**
   * The button handlers read this without a check, so a tap before setPipLiveShoppingListener
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var onPipLiveShoppingInterface: PipLiveShoppingInterface
  private var videoStreamModel: Videostream? = null
  lateinit var binding: CustomLlLiveShoppingPipBinding

  companion object {
    /**
     * Measured in raw pixels on each axis, not in dp.
     */
    private const val CLICK_DRAG_TOLERANCE = 10F // A tap often comes with a slight, unintentional drag, so we need to account for this.
  }

  /**
   * A null context throws NullPointerException at the !! before the view is built; all three
   * constructors then run the same init.
   */
  constructor(context: Context?) : super(context!!) {
    init()
  }

  constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
    init()
  }

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
    init()
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun init() {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // With attachToRoot set to true, the inflated layout becomes a child of this FrameLayout.
    binding = DataBindingUtil.inflate(inflater, R.layout.custom_ll_live_shopping_pip, this, true)
    binding.ivClose.setOnClickListener {
      onPipLiveShoppingInterface.onPipLiveShoppingClose()
    }

    binding.tvWatchNow.setOnClickListener {
      // This throws if setData has not been called yet, because the model is still null.
      onPipLiveShoppingInterface.onPipLiveShoppingWatchNow(videoStreamModel!!)
    }

    binding.tvSeeDetails.setOnClickListener {
      onPipLiveShoppingInterface.onPipLiveShoppingSeeDetails(videoStreamModel!!)
    }

    // Shift the starting position by 10dp on both axes, converted with the density of the device.
    x -= ScreenUtils.dpToPx(context, 10)
    y -= ScreenUtils.dpToPx(context, 10)
    // Touches on the panel itself go to onTouch below.
    setOnTouchListener(this)
    Utils.interceptFireworkInteractionVideo(context, videoStreamModel)
  }

  /**
   * Stores the model for the button callbacks and shows its name; the carousel loads only when
   * playlistId is present, and channelId must then be non-null.
   */
  fun setData(model: Videostream) {
    this.videoStreamModel = model
    binding.tvTitle.text = this.videoStreamModel!!.name
    model.playlistId?.let {
      binding.carouselViewPIP.setPlaylist(model.channelId!!, model.playlistId!!)
    }
  }

  override fun onTouch(
    view: View,
    motionEvent: MotionEvent
  ): Boolean {

    // Ensure we have the latest layoutParams
    var movablePipLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

    // Every handled branch returns true, so the following move and up events keep arriving; the
    // cast above throws if the layout params have no margins.
    return when (motionEvent.action) {
      MotionEvent.ACTION_DOWN -> {
        downRawX = motionEvent.rawX
        downRawY = motionEvent.rawY
        // Example: view.x 100 and rawX 150 give dX -50, so a later rawX of 400 places the view at
        // 350.
        dX = view.x - downRawX
        dY = view.y - downRawY
        true
      }
      MotionEvent.ACTION_MOVE -> { // Continuously check the size of the view in case it has been changed.
        viewWidth = view.width
        viewHeight = view.height

        // Get the parent's height and width.
        val viewParent = view.parent as View
        // The x clamp runs from leftMargin to parentWidth - viewWidth - rightMargin; with parent
        // 1080, view 300 and margins 20, x stays within 20..760, and the zero-length animation
        // moves it at once.
        parentWidth = viewParent.width
        parentHeight = viewParent.height

        // Our new position must reside in the confines of the parent,
        // inset from those dimensions by our margins.
        view.animate()
          .x(
            min(
              (parentWidth - viewWidth - movablePipLayoutParams.rightMargin)
                .toFloat(), max(movablePipLayoutParams.leftMargin.toFloat(), motionEvent.rawX + dX)
            )
          )
          .y(
            min(
              (parentHeight - viewHeight - movablePipLayoutParams.bottomMargin)
                .toFloat(), max(movablePipLayoutParams.topMargin.toFloat(), motionEvent.rawY + dY)
            )
          )
          .setDuration(0)
          .start()
        true
      }
      MotionEvent.ACTION_UP -> {

        var upRawX = motionEvent.rawX
        var upRawY = motionEvent.rawY
        var upDX = upRawX - downRawX
        var upDY = upRawY - downRawY
        // The threshold uses integer division of the right limit: with limit 760 the halfway point
        // is 380, so a newX above 380 becomes 760 and anything else becomes leftMargin.
        newX = if (newX > (parentWidth - viewWidth - movablePipLayoutParams.rightMargin) / 2) {
          (parentWidth - viewWidth - movablePipLayoutParams.rightMargin).toFloat()
        } else {
          movablePipLayoutParams.leftMargin.toFloat()
        }

        // Check if we touched the cart like a button, or dragging it. We allow for both to cover all situations.
        if (abs(upDX) < CLICK_DRAG_TOLERANCE && abs(upDY) < CLICK_DRAG_TOLERANCE) { // A click
          // Movement under 10 px on both axes counts as a tap and is reported through
          // performClick, whose result is returned.
          performClick()
        } else { // A drag
          true
        }
      }
      else -> {
        // Other actions, such as cancel, fall back to FrameLayout's own touch handling.
        super.onTouchEvent(motionEvent)
      }
    }
  }

  /**
   * The value called screenCenter holds the full display width, so the split falls at half of it:
   * on a 1080 px screen, x 500 goes to 0 and x 600 goes to 1080 minus the view width.
   */
  private fun resetPosition(view: View, x_cord_now: Float) {
    val screenCenter = context.resources.displayMetrics.widthPixels
    // Snap to the nearer side of the screen
    if (x_cord_now <= screenCenter / 2) {
      moveToLeft(view, 0F)
    } else {
      moveToRight(view, screenCenter.toFloat())
    }
  }

  private fun moveToRight(view: View, x_cord_now: Float) {
    // Right-aligns the view by subtracting its width from the given edge, with a 300 ms overshoot.
    view.animate()
      .x(x_cord_now - view.width)
      .setInterpolator(OvershootInterpolator())
      .setDuration(300)
      .start()
  }

  private fun moveToLeft(view: View, x_cord_now: Float) {
    view.animate()
      .x(x_cord_now)
      .setInterpolator(OvershootInterpolator())
      .setDuration(300)
      .start()
  }

  fun manageVisibilityOfPip(visible: Boolean) {
    // GONE also frees the panel's space in the parent layout, unlike INVISIBLE.
    this.visibility = if (visible) VISIBLE else GONE
  }

  fun setPipLiveShoppingListener(onPipLiveShoppingInterface: PipLiveShoppingInterface) {
    this.onPipLiveShoppingInterface = onPipLiveShoppingInterface
  }

  interface PipLiveShoppingInterface {
    fun onPipLiveShoppingClose()
    fun onPipLiveShoppingWatchNow(videostreamModel: Videostream)
    fun onPipLiveShoppingSeeDetails(videostreamModel: Videostream)
  }

  /**
   * A layout manager that refuses scrolling in both directions.
   */
  class CustomLinearLayoutManager(context: Context) : androidx.recyclerview.widget.LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false
  }

}
