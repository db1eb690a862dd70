/*
 * Text view that treats all non-null text it receives as HTML with clickable links. It rewrites
 * the pritalia scheme to the app's configured scheme before parsing.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pritalia.R;
import com.pritalia.helper.Utils;

public class HtmlTextView extends AppCompatTextView {
    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null text hides the view instead of clearing it, and the earlier text stays set.
        if (text != null) {
            String scheme = getContext().getString(R.string.app_scheme) + "://";
            text = text.toString().replace("pritalia://", scheme);
            super.setText(Utils.fromHtml(text.toString()), type);
            setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            setVisibility(GONE);
        }

    }
}
