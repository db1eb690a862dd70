/*
 * Shows the how-it-works heading, subtitle and three numbered title and description pairs, with
 * the same view ids and keys as IlogsDetailsFragment. Views are not bound but looked up with
 * findViewById, and the texts are written on every resume.
 */
package com.pritalia.ui.fragment.ilogs;

import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.ui.fragment.common.URContainerFragment;

public class IlogsHowWorksFragment extends URContainerFragment {

    @Override
    protected void afterSetContentView() {
        getMainLayout();
    }


    @Override
    public void onResume() {
        // The texts are set again on every resume, before the superclass resume runs.
        initView();
        super.onResume();
    }

    private void initView() {
        // Each cast expects a TextView under that id. A view of another type throws
        // ClassCastException, and a missing id gives null, which fails on setText.
        TextView titleHWSection = (TextView) findViewById(R.id.title_hw_ilogs);
        TextView subTitleHWSection = (TextView) findViewById(R.id.subtitle_hw_ilogs);
        TextView titleSection1 = (TextView) findViewById(R.id.title_ilogs_details_section_1);
        TextView titleSection2 = (TextView) findViewById(R.id.title_ilogs_details_section_2);
        TextView titleSection3 = (TextView) findViewById(R.id.title_ilogs_details_section_3);
        TextView descriptionSection1 = (TextView) findViewById(R.id.description_ilogs_details_section_1);
        TextView descriptionSection2 = (TextView) findViewById(R.id.description_ilogs_details_section_2);
        TextView descriptionSection3 = (TextView) findViewById(R.id.description_ilogs_details_section_3);

        // The heading and subtitle come first, then the three numbered sections below.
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
        return R.layout.ilogs_how_works;
    }
}
