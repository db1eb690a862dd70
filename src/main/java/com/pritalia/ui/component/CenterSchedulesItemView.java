/*
 * Shows one block of regular opening hours, made of a title and its schedule lines. ButterKnife
 * binds both text views in the constructor, and bind fills them from a RegularSchedules element.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;
import com.prinedor.proxyclient.model.remote.RegularSchedules;

public class CenterSchedulesItemView extends LinearLayout implements GenericListElementView<RegularSchedules> {
    @BindView(R.id.center_schedules_title)
    TextView title;
    @BindView(R.id.center_schedules_content)
    TextView schedule;

    public CenterSchedulesItemView(Context context) {
        super(context);
        ButterKnife.bind(this, inflate(context, R.layout.cell_center_schedules, this));
    }

    @Override
    public void bind(RegularSchedules element, int position, int width) {
        title.setText(element.getTitle());
        if(element!= null && element.getSchedules() != null){
            // A newline follows each schedule line, so "Mon 9-20" and "Sun 10-19" become two lines
            // plus a trailing line break. Without schedules the content view is left unchanged.
            StringBuilder schedules = new StringBuilder();
            for(String line: element.getSchedules()){
                schedules.append(line);
                schedules.append("\n");
            }
            schedule.setText(schedules.toString());
        }


    }
}
