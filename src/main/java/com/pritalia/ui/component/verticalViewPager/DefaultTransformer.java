/*
 * Page transformer that makes a horizontal pager look vertical: translationX of -position × width
 * undoes each page's sideways offset, translationY of position × height stacks pages vertically,
 * and alpha fades to zero one page away.
 */
package com.pritalia.ui.component.verticalViewPager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class DefaultTransformer implements ViewPager.PageTransformer {

    public void transformPage(View view, float position) {
        float alpha = 0;
        if (0 <= position && position <= 1) {
            alpha = 1 - position;
        } else if (-1 < position && position < 0) {
            alpha = position + 1;
        }
        view.setAlpha(alpha);
        view.setTranslationX(view.getWidth() * -position);
        view.setTranslationY(position * view.getHeight());
    }
}
