/*
 * Shows the how-it-works texts from localized keys and embeds an IlogsActionsFragment below them.
 * The child receives "from" = "ilogsPage", which makes it cast its parent to this class for its
 * title and show the larger account details block for users without iLogs. Views are bound once
 * when the content is set, and the child is added in that same step.
 */
package com.pritalia.ui.fragment.ilogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.ui.fragment.common.URContainerFragment;

public class IlogsDetailsFragment extends URContainerFragment {
    @BindView(R.id.title_ilogs_details_section_1)
    TextView titleSection1;
    @BindView(R.id.title_ilogs_details_section_2)
    TextView titleSection2;
    @BindView(R.id.title_ilogs_details_section_3)
    TextView titleSection3;
    @BindView(R.id.subtitle_hw_ilogs)
    TextView subTitleHWSection;
    @BindView(R.id.title_hw_ilogs)
    TextView titleHWSection;
    @BindView(R.id.description_ilogs_details_section_1)
    TextView descriptionSection1;
    @BindView(R.id.description_ilogs_details_section_2)
    TextView descriptionSection2;
    @BindView(R.id.description_ilogs_details_section_3)
    TextView descriptionSection3;

    /**
     * Binding must come before initView, because initView writes straight into the bound text
     * views.
     */
    @Override
    protected void afterSetContentView() {
        View view = getMainLayout();
        ButterKnife.bind(this, view);
        initView();
    }

    @Override
    public String getTitle(Context context) {
        // The child IlogsActionsFragment returns this same title when "from" is "ilogsPage".
        return getString("smartparker.ilogs.title.section", new Object[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each call replaces whatever child sits in the container with a new one. The commit is
     * asynchronous, so the child's own setup runs after this method returns.
     */
    private void initView() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "ilogsPage");
        IlogsActionsFragment childFragment = new IlogsActionsFragment();
        childFragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction().replace(R.id.ilogs_action_fragment_container, childFragment).commit();


        // The heading and subtitle come first, then three numbered title and description pairs
        // with the same keys IlogsHowWorksFragment uses.
        titleHWSection.setText(getString("smartparker.ilogs.how.works.title", new Object[0]));
        subTitleHWSection.setText(getString("smartparker.ilogs.how.works.subtitle", new Object[0]));

        titleSection1.setText(getString("smartparker.ilogs.how.works.section.one.title", new Object[0]));
        titleSection2.setText(getString("smartparker.ilogs.how.works.section.two.title", new Object[0]));
        titleSection3.setText(getString("smartparker.ilogs.how.works.section.three.title", new Object[0]));

        descriptionSection1.setText(getString("smartparker.ilogs.how.works.section.one.description", new Object[0]));
        descriptionSection2.setText(getString("smartparker.ilogs.how.works.section.two.description", new Object[0]));
        descriptionSection3.setText(getString("smartparker.ilogs.how.works.section.three.description", new Object[0]));
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.ilogs_details_fragment;
    }
}
