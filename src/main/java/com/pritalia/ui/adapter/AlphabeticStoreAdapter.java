package com.pritalia.ui.adapter;

import android.content.Context;

import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.common.genericlistadapter.AlphabeticListAdapter;
import com.pritalia.ui.component.GenericStoreItemView;
import com.pritalia.ui.component.StoreItemView;
import com.pritalia.ui.component.TouchPointView;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.TouchPoints;

import java.util.ArrayList;
import java.util.List;

/**
 * The A–Z list of stores or restaurants, in the sections the list gives them (new ones, personalised ones,
 * then letters), with the loyalty touch points between them; a filter keeps the retailers whose name holds a text.
 */
public class AlphabeticStoreAdapter extends AlphabeticListAdapter<GenericStoreItemView, CenterRetailer> {

    private static final int TYPE_TOUCH_POINT = 2;

    private final ContainerActivity mActivity;
    private List<CenterRetailer> mAllDatas = new ArrayList<>();

    public AlphabeticStoreAdapter(Context context, ContainerActivity activity, List<CenterRetailer> datas) {
        super(context, datas);
        mActivity = activity;
        mAllDatas = datas;
    }

    @Override
    public void updateDatas(List<CenterRetailer> datas) {
        mAllDatas = datas;
        super.updateDatas(datas);
    }

    public void filter(String text) {
        if (text == null || text.trim().isEmpty()) {
            super.updateDatas(mAllDatas, true);
            return;
        }
        String search = text.trim().toLowerCase();
        List<CenterRetailer> filtered = new ArrayList<>();
        for (CenterRetailer retailer : mAllDatas) {
            if (!(retailer instanceof TouchPoints) && retailer.getName() != null && retailer.getName().toLowerCase().contains(search)) {
                filtered.add(retailer);
            }
        }
        super.updateDatas(filtered, true);
    }

    @Override
    public GenericStoreItemView buildElementView(Context context, Object element) {
        return new StoreItemView(context, mActivity);
    }

    @Override
    public GenericStoreItemView buildSecondaryElementView(Context context, Object element) {
        return new TouchPointView(context);
    }

    @Override
    public GenericStoreItemView signInBlockView(Context context) {
        return null;
    }

    @Override
    protected int getItemViewTypeChild(Object object) {
        return object instanceof TouchPoints ? TYPE_TOUCH_POINT : 0;
    }

    @Override
    protected int getViewTypeCountChild() {
        return 2;
    }

    @Override
    protected String getSectionName(CenterRetailer element) {
        return element.getSectionName();
    }

    @Override
    protected boolean isSectionCustom(CenterRetailer element) {
        return element.isCustom();
    }

    @Override
    protected boolean isPlaceHolderForSignInBlock(CenterRetailer element) {
        return element.isPlaceHolderForSignInBlock();
    }

    @Override
    protected String getSectionScrolling(CenterRetailer element) {
        return element.getSectionScrolled();
    }

    @Override
    protected String getText(CenterRetailer element) {
        return element.getName();
    }
}
