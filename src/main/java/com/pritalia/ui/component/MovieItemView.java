/*
 * Cinema list row showing a movie's poster, language version, title, category, directors and
 * remaining showtimes. bind takes the Movie out of a MovieRowBean and filters its schedules down
 * to today's upcoming screenings. It then shows or hides the schedule block and the next-screening
 * line depending on whether any screenings remain.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.text.Html;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.datas.bean.Movie;
import com.pritalia.ui.bean.MovieRowBean;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;
import com.pritalia.ui.utils.DateUtils;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Custom view to display a movie in the cinema fragment (Movies list)
 */
public class MovieItemView extends FrameLayout implements GenericListElementView<MovieRowBean> {

    @BindView(R.id.movie_img)
    ImageView movieImg;
    @BindView(R.id.movie_language)
    TextView movieLanguage;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.descriTextView)
    TextView description;
    @BindView(R.id.actorsTextView)
    TextView actors;
    @BindView(R.id.scheduleHolder)
    LinearLayout scheduleContainer;
    @BindView(R.id.scheduleTextView)
    TextView schedule;
    @BindView(R.id.nextTextView)
    TextView nextSession;

    /**
     * Hour and minute in 24-hour form, e.g. "20:45"; the pattern uses the default locale and time
     * zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
    /**
     * Constructor
     *
     * @param context Application context
     */
    public MovieItemView(Context context) {
        super(context);

        ButterKnife.bind(this, inflate(context, R.layout.film_item, this));
    }

    @Override
    public void bind(MovieRowBean mb, int width, int position) {
        Movie m = mb.getMovie();

        // A missing visual falls back to the default film image, which is also passed along when a
        // visual URL exists.
        if(StringUtils.isNotEmpty(m.getVisual()))
            ImageUtils.loadImageIntoView(getContext(), movieImg, m.getVisual(), R.drawable.film_image_default);
        else
            movieImg.setImageResource(R.drawable.film_image_default);

        if (StringUtils.isNotEmpty(m.getVersion())) {
            movieLanguage.setText(m.getVersion());
            movieLanguage.setVisibility(VISIBLE);
        } else {
            movieLanguage.setVisibility(GONE);
        }

        // The two lists stay index-aligned: each kept Date has its formatted time at the same
        // position.
        List<Date> moviePlanning = new ArrayList<>();
        List<String> scheduleStrings = new ArrayList<>();

        for(Date date : m.getSchedules()){
            // Keep only today's upcoming screenings
            if (DateUtils.isToday(date.getTime()) && DateUtils.isDateInTheFuture(date)) {
                moviePlanning.add(date);
                scheduleStrings.add(dateFormat.format(date));
            }
        }
        // Update UI with planning
        if(!moviePlanning.isEmpty()){
            scheduleContainer.setVisibility(VISIBLE);
            schedule.setVisibility(VISIBLE);
            // Cleared before appending, because the view may still hold another movie's times.
            schedule.setText("");
            nextSession.setVisibility(VISIBLE);
            // The next-screening text uses the first kept date in schedule order, not the earliest
            // one.
            nextSession.setText(getContext().getString(R.string.movies_next_screening_with_param, DateUtils.getTimeInTheFuture(getContext(), moviePlanning.get(0))));
            for(String str: scheduleStrings){
                // Each time is underlined and followed by two non-breaking spaces. At 14:00, kept
                // times 15:00 and 20:45 show as "15:00  20:45  ".
                schedule.append(Html.fromHtml("<u>"+str+"</u>&nbsp;&nbsp;"));
            }

        } else {
            scheduleContainer.setVisibility(GONE);
            nextSession.setVisibility(GONE);
        }


        // Movie title
        title.setText(m.getName());

        // Movie category and directors
        String description = StringUtils.isNotEmpty(m.getCategory()) ? m.getCategory() : "";
        String actors = StringUtils.isNotEmpty(m.getDirectors()) ? m.getDirectors() : "";

        // The this prefix is needed because the local description and actors strings shadow the
        // view fields.
        this.actors.setText(actors);
        this.description.setText(description);

    }
}
