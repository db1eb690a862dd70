/*
 * Reacts to a day chosen in the schedule dialog's spinner. The selected Date key picks that day's
 * showtimes from the map, and those showtimes are shown in the dialog and also pushed to the movie
 * detail page behind it, so both show the same day.
 */
package com.pritalia.ui.fragment.cinemas;

import android.view.View;
import android.widget.AdapterView;

import com.pritalia.ui.activity.ContainerActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

class ScheduleSpinnerListener implements AdapterView.OnItemSelectedListener {

	final ScheduleDialogFragment fragment;
	final int					 movieDuration;
	final String				 movieName;
	/**
	 * Raw map expected to hold Date day keys mapped to List<Date> showtimes; the casts in
	 * onItemSelected depend on that.
	 */
	final HashMap				 schedulesMap;

	ScheduleSpinnerListener(final ScheduleDialogFragment fragment,
			final String movieName, final int movieDuration, final HashMap schedulesMap) {

		this.fragment = fragment;
		this.movieName = movieName;
		this.movieDuration = movieDuration;
		this.schedulesMap = schedulesMap;
	}

	@Override
	public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long arg3) {

		// The spinner's adapter items are expected to be Dates that serve as keys of schedulesMap.
		final Date key = (Date) this.fragment.spinner.getAdapter().getItem(position);
		this.fragment.fillSchedulesListView(this.movieName, this.movieDuration,
				(List<Date>) this.schedulesMap.get(key));

		// Mise à jour de la schedule quand l'utilisateur sélectionne une autre journée dans le Spinner
		final MovieDetailFragment movieDetailFragment = (MovieDetailFragment) ((ContainerActivity) this.fragment.getActivity()).getCurrentFragment();
		if (movieDetailFragment != null) {
			movieDetailFragment.updateScheduleList((List<Date>) this.schedulesMap.get(key));
		}
	}

	@Override
	public void onNothingSelected(final AdapterView<?> arg0) {

		// Ne rien faire
	}
}
