/*
 * Shows the same how-it-works texts as IlogsHowWorksFragment in a dialog without a title bar, with
 * a button that closes it. Texts are looked up through the owning activity's getString(key, args),
 * so the activity passed in must be a URActivity. Everything is set up in onCreate, and the dialog
 * itself is the close button's click listener.
 */
package com.pritalia.ui.fragment.ilogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.ui.activity.common.URActivity;

public class IlogsInformationsDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept only to reach the activity's localized string lookup. Each use casts it to URActivity,
     * so any other activity type throws ClassCastException.
     */
    private Activity mActivity;

    public IlogsInformationsDialog(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this call
        // must precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ilogs_informations);

        TextView titleHWSection = findViewById(R.id.title_hw_ilogs);
        TextView subTitleHWSection = findViewById(R.id.subtitle_hw_ilogs);
        TextView titleSection1 = findViewById(R.id.title_ilogs_details_section_1);
        TextView titleSection2 = findViewById(R.id.title_ilogs_details_section_2);
        TextView titleSection3 = findViewById(R.id.title_ilogs_details_section_3);
        TextView descriptionSection1 = findViewById(R.id.description_ilogs_details_section_1);
        TextView descriptionSection2 = findViewById(R.id.description_ilogs_details_section_2);
        TextView descriptionSection3 = findViewById(R.id.description_ilogs_details_section_3);
        Button closeButton = findViewById(R.id.button_close_dialog_ilogs);

        // Every text uses an empty argument array, so the keys are read without formatting values.
        titleHWSection.setText(((URActivity)mActivity).getString("smartparker.ilogs.how.works.title", new Object[0]));
        subTitleHWSection.setText(((URActivity)mActivity).getString("smartparker.ilogs.how.works.subtitle", new Object[0]));

        titleSection1.setText(((URActivity)mActivity).getString("smartparker.ilogs.how.works.section.one.title", new Object[0]));
        titleSection2.setText(((URActivity)mActivity).getString("smartparker.ilogs.how.works.section.two.title", new Object[0]));
        titleSection3.setText(((URActivity)mActivity).getString("smartparker.ilogs.how.works.section.three.title", new Object[0]));

        descriptionSection1.setText(((URActivity)mActivity).getString("smartparker.ilogs.how.works.section.one.description", new Object[0]));
        descriptionSection2.setText(((URActivity)mActivity).getString("smartparker.ilogs.how.works.section.two.description", new Object[0]));
        descriptionSection3.setText(((URActivity) mActivity).getString("smartparker.ilogs.how.works.section.three.description", new Object[0]));

        // Only the close button is registered. onClick ignores which view was clicked, so any view
        // given this listener would close the dialog.
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Closes the dialog. The activity reference stays in the field.
        dismiss();
    }
}
