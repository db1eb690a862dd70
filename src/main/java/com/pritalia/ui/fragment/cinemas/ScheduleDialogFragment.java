package com.pritalia.ui.fragment.cinemas;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.datas.bean.MovieAgenda;
import com.pritalia.ui.widget.AgendaDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The screenings of a movie: a day picked in the spinner shows its hours; an hour opens the add-to-calendar dialog.
 */
public class ScheduleDialogFragment extends DialogFragment {

    @BindView(R.id.dayspinner)
    Spinner spinner;
    @BindView(R.id.add_movie_reminder)
    TextView addMovieReminder;
    @BindView(R.id.schedulesContainer)
    LinearLayout schedulesContainer;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.schedule_dialog_fragment, null);
        ButterKnife.bind(this, view);

        String movieName = getArguments().getString("MOVIE_ID");
        int movieDuration = getArguments().getInt("MOVIE_DURATION");
        HashMap<Date, List<Date>> schedules = (HashMap<Date, List<Date>>) getArguments().getSerializable("SCHEDULE_KEY");

        List<Date> days = new ArrayList<>(schedules.keySet());
        Collections.sort(days);
        final SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE dd MMMM", Locale.getDefault());
        spinner.setAdapter(new ArrayAdapter<Date>(getActivity(), android.R.layout.simple_spinner_dropdown_item, days) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView text = (TextView) super.getView(position, convertView, parent);
                text.setText(dayFormat.format(getItem(position)));
                return text;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView text = (TextView) super.getDropDownView(position, convertView, parent);
                text.setText(dayFormat.format(getItem(position)));
                return text;
            }
        });
        spinner.setOnItemSelectedListener(new ScheduleSpinnerListener(this, movieName, movieDuration, schedules));

        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }

    void fillSchedulesListView(final String movieName, final int movieDuration, final List<Date> schedules) {
        final SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        schedulesContainer.removeAllViews();
        if (schedules == null) {
            return;
        }
        for (final Date schedule : schedules) {
            View cell = View.inflate(getActivity(), R.layout.film_schedule, null);
            TextView hour = cell.findViewById(R.id.hourTxt);
            hour.setText(hourFormat.format(schedule));
            hour.setPaintFlags(hour.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            cell.setOnClickListener(v -> AgendaDialogFragment.newInstance(new MovieAgenda(movieDuration, movieName), schedule)
                    .show(getFragmentManager(), "dialog"));
            schedulesContainer.addView(cell);
        }
    }
}
