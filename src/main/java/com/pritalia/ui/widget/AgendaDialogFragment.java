/*
 * Builds a confirmation dialog whose positive button opens a calendar app's event editor,
 * prefilled for either a movie screening or a news event. The factory methods store the payload in
 * the fragment arguments. onCreateDialog reads them back and takes the movie branch when a movie
 * is present, otherwise the news branch. Start and end times and the location are computed once,
 * when the dialog is built, and captured by the button lambda. If no activity handles the calendar
 * intent, the tap does nothing. A news item without a start date gets only an error message and
 * the cancel button.
 */
package com.pritalia.ui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.format.DateUtils;

import androidx.fragment.app.DialogFragment;

import com.pritalia.R;
import com.pritalia.datas.bean.MovieAgenda;
import com.pritalia.datas.bean.NewsAgenda;
import com.pritalia.datas.bean.NewsType;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class AgendaDialogFragment extends DialogFragment {

    /**
     * Argument keys: the movie and its screening date are always stored together, while the news
     * item is stored alone under its own key.
     */
    private final static String MOVIE_KEY = "MOVIE_KEY";
    private final static String SCHEDULE_KEY = "SCHEDULE_KEY";
    private final static String EVENT_KEY = "EVENT_KEY";

    /**
     * Both values are required later: the movie supplies the duration and title, and the date
     * supplies the screening start.
     */
    public static AgendaDialogFragment newInstance(MovieAgenda movieAgenda, Date schedule) {
        AgendaDialogFragment frag = new AgendaDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(MOVIE_KEY, movieAgenda);
        args.putSerializable(SCHEDULE_KEY, schedule);
        frag.setArguments(args);
        return frag;
    }

    public static AgendaDialogFragment newInstance(NewsAgenda newsAgenda) {
        AgendaDialogFragment frag = new AgendaDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(EVENT_KEY, newsAgenda);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        MovieAgenda movieAgenda = (MovieAgenda) getArguments().getSerializable(MOVIE_KEY);
        Date schedule = (Date) getArguments().getSerializable(SCHEDULE_KEY);
        NewsAgenda newsAgenda = (NewsAgenda) getArguments().getSerializable(EVENT_KEY);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        if (movieAgenda != null) {
            final long beginTime = schedule.getTime();
            // The duration is multiplied by 60000, so it is treated as minutes: a 20:30 start with
            // a duration of 120 gives an end 7,200,000 ms later, at 22:30.
            final long endTime = schedule.getTime() + movieAgenda.getDuration() * 60000L;
            // The location is the app name string, a comma, and the address from the proxy
            // client's app configuration.
            final String location = getActivity().getString(R.string.pritalia_app_name) + ", "
                    + ProxyClient.INSTANCE.getAppConfiguration().getDetails().getAddress();

            alertDialogBuilder.setPositiveButton(getString(R.string.label_validate), (dialog, which) -> {
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setType("vnd.android.cursor.item/event");
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime);
                intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
                // When no installed app accepts an edit intent for the event MIME type,
                // ActivityNotFoundException is swallowed and the button just closes the dialog.
                try {
                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
                    intent.putExtra(CalendarContract.Events.TITLE, movieAgenda.getTitle());
                    startActivity(intent);
                } catch (NumberFormatException e) {
                    // ignored
                } catch (ActivityNotFoundException e) {
                    // no calendar application available
                }
            });

            // HH:mm in the default locale, so a screening at 8:30 pm shows as 20:30 in the
            // message.
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
            alertDialogBuilder.setTitle(getString(R.string.movies_alert_calendar_title));
            alertDialogBuilder.setMessage(getString(R.string.movies_notify_screening, formatter.format(schedule)));

        } else if (newsAgenda != null) {

            Date scheduleStart = newsAgenda.getFrom();

            // Without a start date no calendar entry can be built, so the branch falls through to
            // the error message below.
            if (scheduleStart != null) {

                Calendar calendarStart = GregorianCalendar.getInstance();
                calendarStart.setTime(scheduleStart);

                boolean allDay1 = false;
                // The start is shifted only when its hour is 0 and either the code is
                // GEOLOCATED_EVENT, or the code is EVENT and the hours text is empty. An EVENT
                // with hours text keeps its midnight start.
                if ((((calendarStart.get(Calendar.HOUR_OF_DAY) == 0) && (newsAgenda.getCode() == NewsType.GEOLOCATED_EVENT.getCode()))
                        || ((StringUtils.isEmpty(newsAgenda.getHours())) && (newsAgenda.getCode() == NewsType.EVENT.getCode()))) && calendarStart.get(Calendar.HOUR_OF_DAY) == 0) {
                    // A date-only start at 00:00 becomes 10:00 of the same day, and allDay1
                    // records the shift.
                    calendarStart.set(Calendar.HOUR_OF_DAY, 10);
                    allDay1 = true;
                }
                final long beginTime = calendarStart.getTimeInMillis();

                Date scheduleEnd = newsAgenda.getTo();
                Calendar calendarEnd;
                // The default end is two hours after the possibly shifted start (2 × 3,600,000
                // ms), so a 10:00 start ends at 12:00.
                long endTime = calendarStart.getTimeInMillis() + DateUtils.HOUR_IN_MILLIS * 2;

                boolean allDay2 = false;

                if (scheduleEnd != null) {

                    calendarEnd = GregorianCalendar.getInstance();
                    calendarEnd.setTime(scheduleEnd);

                    // An end equal to or before the start is ignored, and the two-hour default
                    // stays in place.
                    if (scheduleStart.after(scheduleEnd) || scheduleStart.equals(scheduleEnd)) {
                        endTime = calendarStart.getTimeInMillis() + DateUtils.HOUR_IN_MILLIS * 2;
                    } else {
                        // The same midnight rule is applied to the end date, which is moved to
                        // 22:00 instead of 10:00.
                        if (((newsAgenda.getCode() == NewsType.GEOLOCATED_EVENT.getCode()) && (calendarEnd.get(Calendar.HOUR_OF_DAY) == 0))
                                || ((StringUtils.isEmpty(newsAgenda.getHours())) && (newsAgenda.getCode() == NewsType.EVENT.getCode())
                                && calendarEnd.get(Calendar.HOUR_OF_DAY) == 0)) {
                            calendarEnd.set(Calendar.HOUR_OF_DAY, 22);
                            endTime = calendarEnd.getTimeInMillis();
                            allDay2 = true;
                        } else {
                            endTime = calendarEnd.getTimeInMillis();
                        }
                    }
                }
                final String location = getActivity().getString(R.string.pritalia_app_name) + ", "
                        + ProxyClient.INSTANCE.getAppConfiguration().getDetails().getAddress();
                final long finalEndTime = endTime;
                // The event is flagged all-day only when both ends were shifted. From midnight of
                // one day to midnight of a later day gives 10:00 to 22:00 plus the all-day flag. A
                // shifted start with a missing end stays timed.
                boolean finalAllDay = allDay1 && allDay2;

                alertDialogBuilder.setPositiveButton(getString(R.string.label_validate), (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_EDIT);
                    intent.setType("vnd.android.cursor.item/event");
                    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime);
                    // This false is a default. The later putExtra with the same key replaces it
                    // with true when finalAllDay holds.
                    intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
                    intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location);
                    try {
                        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, finalEndTime);
                    } catch (NumberFormatException e) {
                        // ignored
                    }

                    if (finalAllDay) {
                        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
                    }

                    intent.putExtra(CalendarContract.Events.TITLE, newsAgenda.getTitle());
                    // The description is the news content passed through StringUtils.filterHtml.
                    intent.putExtra(CalendarContract.Events.DESCRIPTION, StringUtils.filterHtml(newsAgenda.getContent()));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // no calendar application available
                    }
                });

                alertDialogBuilder.setTitle(getString(R.string.event_alert_calendar_title));
                alertDialogBuilder.setMessage(getString(R.string.event_alert_calendar_text, newsAgenda.getTitle()));
            } else {
                // In this case no title and no positive button are set, so only this message and
                // cancel appear.
                alertDialogBuilder.setMessage(getString(R.string.data_loading_error, newsAgenda.getTitle()));
            }
        }

        // A null listener means cancel only dismisses the dialog.
        alertDialogBuilder.setNegativeButton(getString(R.string.label_cancel), null);
        return alertDialogBuilder.create();
    }
}
