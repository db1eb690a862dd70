package com.pritalia.ui.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.common.URActivity;

/** The full terms of use of the sign-up form; their links open in the browser. */
public class RegistrationTermsActivity extends URActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CharSequence sequence = Utils.fromHtml(Utils.cleanHtmlString(getString("basic.legalConsent")));
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        for (URLSpan span : strBuilder.getSpans(0, sequence.length(), URLSpan.class)) {
            makeLinkClickable(strBuilder, span);
        }

        TextView terms = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        terms.setPadding(padding, padding, padding, padding);
        terms.setText(strBuilder);
        terms.setMovementMethod(LinkMovementMethod.getInstance());
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(terms);
        ((LinearLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0)).addView(scrollView);
    }

    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        strBuilder.setSpan(new RegistrationTermsActivityMakeLinkClickableClickableClosure(span, this), start, end, flags);
        strBuilder.removeSpan(span);
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.activity_registration_terms;
    }

    @Override
    public void onChangeMainFragment(boolean isMainFragment) {
    }
}
