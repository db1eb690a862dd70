/*
 * Store list row that keeps the creating context in a protected field. Its bind ignores the
 * CenterRetailer and leaves the row unchanged.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.widget.LinearLayout;

import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;
import com.prinedor.proxyclient.model.remote.CenterRetailer;

/**
 * Boutique item view
 */
public class GenericStoreItemView extends LinearLayout implements GenericListElementView<CenterRetailer> {
    protected Context mContext;
    public GenericStoreItemView(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void bind(CenterRetailer object, int screenWidth, int position) {


    }
}
