/*
 * Text field that treats its right-hand compound drawable as an emoji button. The drawable
 * captured at construction can be shown or hidden. A touch released over it switches off
 * focusability and calls the registered listener.
 */
package com.velsalin.fireworklibrary.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatEditText

class EmojiEditText : AppCompatEditText {
    private var onClickEmojiListener: OnClickEmojiListener? = null
    private var emojiDrawable: Drawable? = null
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // Index 2 is the right slot in the left, top, right, bottom order. Only a drawable already
        // present when the constructor runs is captured. Otherwise emojiDrawable stays null and
        // the touch handling does nothing.
        emojiDrawable = compoundDrawables[2]
        if (emojiDrawable == null) {
            return
        }
        // setCompoundDrawables uses the drawable's existing bounds, so they are fixed here at the
        // intrinsic size. For example, a 48x48 drawable gets bounds 0,0,48,48.
        emojiDrawable?.setBounds(0, 0, emojiDrawable?.intrinsicWidth ?: 0, emojiDrawable?.intrinsicHeight ?: 0);
    }

    fun setOnClickEmojiListener(onClickEmojiListener: OnClickEmojiListener?) {
        this.onClickEmojiListener = onClickEmojiListener
    }

    /**
     * Swaps only the right slot and reuses the captured drawable, so hiding and showing keeps the
     * same instance and bounds.
     */
    fun setDrawableRightVisible(isVisible: Boolean) {
        if (isVisible) {
            setCompoundDrawables(compoundDrawables[0]
                ,compoundDrawables[1]
                , emojiDrawable
                ,compoundDrawables[3])
        }
        else {
            setCompoundDrawables(compoundDrawables[0]
                ,compoundDrawables[1]
                , null
                ,compoundDrawables[3])
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The hit area runs from the end of the text area to the inner edge of the right padding.
        // For example, width 500, totalPaddingRight 80 and paddingRight 16 accept x strictly
        // between 420 and 484.
        if (MotionEvent.ACTION_UP == event.action) {
            if (emojiDrawable != null) {
                // Touch released over the right-hand drawable area
                if (event.x > width - totalPaddingRight && event.x < width - paddingRight) {
                    // Turning focusability off keeps an emoji tap from focusing the field; a
                    // release anywhere else restores it.
                    isFocusableInTouchMode = false
                    isFocusable = false
                    onClickEmojiListener?.emojiClick()
                }
                else {
                    isFocusableInTouchMode = true
                    isFocusable = true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    interface OnClickEmojiListener {
        fun emojiClick()
    }

}
