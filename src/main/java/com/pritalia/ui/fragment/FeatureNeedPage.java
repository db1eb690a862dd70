package com.pritalia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.datas.FeatureNeed;

/**
 * One page of FeatureNeedsActivity: the picture, title and text of one need (geolocated push has its own layout)
 */
public class FeatureNeedPage extends Fragment {

    private static final String FEATURE_NEED_ARG = "feature_need";

    @BindView(R.id.page_feature_need_classic)
    LinearLayout mLayoutClassic;
    @BindView(R.id.page_feature_need_push_geo)
    LinearLayout mLayoutGeoPush;
    @BindView(R.id.page_feature_need_image_view)
    ImageView mImageView;
    @BindView(R.id.page_feature_need_title_text_view)
    TextView mTitleTextView;
    @BindView(R.id.page_feature_need_content_text_view)
    TextView mContentTextView;
    @BindView(R.id.page_feature_need_push_geo_image_view)
    ImageView mPushImageView;
    @BindView(R.id.page_feature_need_push_geo_title_text_view)
    TextView mPushTitleTextView;
    @BindView(R.id.page_feature_need_push_geo_content_text_view)
    TextView mPushContentTextView;

    public static FeatureNeedPage newInstance(FeatureNeed featureNeed) {
        FeatureNeedPage page = new FeatureNeedPage();
        Bundle args = new Bundle();
        args.putSerializable(FEATURE_NEED_ARG, featureNeed);
        page.setArguments(args);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_feature_need, container, false);
        ButterKnife.bind(this, view);

        FeatureNeed featureNeed = (FeatureNeed) getArguments().getSerializable(FEATURE_NEED_ARG);
        boolean geoPush = featureNeed.getType() == FeatureNeed.FeatureNeedType.GEONOTIFICATION;
        mLayoutClassic.setVisibility(geoPush ? View.GONE : View.VISIBLE);
        mLayoutGeoPush.setVisibility(geoPush ? View.VISIBLE : View.GONE);
        (geoPush ? mPushImageView : mImageView).setImageResource(featureNeed.getImage());
        (geoPush ? mPushTitleTextView : mTitleTextView).setText(featureNeed.getTitle());
        (geoPush ? mPushContentTextView : mContentTextView).setText(featureNeed.getContent());
        return view;
    }
}
