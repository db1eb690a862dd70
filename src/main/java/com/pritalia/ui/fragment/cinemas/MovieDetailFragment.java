/*
 * Shows the detail page of one cinema movie: poster, trailer, credits, a one-line description, the
 * showtimes of one day, and footer buttons for the cinema's map and phone. afterSetContentView
 * reads the movie id from the arguments, asks the view model to load the movie and the theater,
 * and then reacts to its live data. A loaded movie fills the page through showMovie, the theater
 * enables the footer buttons, and an error state shows the error view. Showtimes are grouped by
 * day into listFutureSessions, which both the inline schedule list and the schedule dialog read.
 */
package com.pritalia.ui.fragment.cinemas;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.analytics.AnalyticsEnum;
import com.pritalia.databinding.FragmentFilmDetailBinding;
import com.pritalia.datas.bean.MovieAgenda;
import com.pritalia.extensions.ViewExtensionKt;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.VideoFullscreenActivity;
import com.pritalia.ui.common.State;
import com.pritalia.ui.component.OptionFooterView;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.DateUtils;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.MovieDetailViewModel;
import com.pritalia.ui.widget.AgendaDialogFragment;
import com.prinedor.proxyclient.model.remote.CenterMovieDetailInformation;
import com.prinedor.proxyclient.model.remote.CenterTheaterInformation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MovieDetailFragment extends URContainerFragment {
    @BindView(R.id.videoWebViewContainer)
    RelativeLayout videoContainer;
    @BindView(R.id.videoWebView)
    WebView videoWebview;
    @BindView(R.id.movie_img)
    ImageView movieImg;
    @BindView(R.id.movie_language)
    TextView movieLanguage;
    @BindView(R.id.titleTextView)
    TextView title;
    @BindView(R.id.releaseDateTextView)
    TextView releaseDate;
    @BindView(R.id.authorTextView)
    TextView directors;
    @BindView(R.id.actorsTextView)
    TextView actors;
    @BindView(R.id.descriTextView)
    TextView description;
    @BindView(R.id.nextTextView)
    TextView nextSession;
    @BindView(R.id.calendarToday)
    TextView calendarDate;
    @BindView(R.id.movie_plot)
    TextView moviePlot;
    @BindView(R.id.summaryTextView)
    TextView summary;
    @BindView(R.id.optionfooter)
    OptionFooterView footer;
    @BindView(R.id.schedulesLayout)
    LinearLayout schedulesLayout;
    @BindView(R.id.schedulesContainer)
    LinearLayout schedulesScrollViewContainer;
    @BindView(R.id.calendarLayout)
    RelativeLayout calendarLayout;

    /**
     * Last movie delivered by the view model; it stays null until the first delivery, so the video
     * and calendar click handlers check it before use.
     */
    private CenterMovieDetailInformation movie;
    private CenterTheaterInformation cinema;
    private MovieDetailViewModel movieDetailViewModel;
    /**
     * Set from the MOVIE_NEW argument; it only changes which title getTitle returns.
     */
    private boolean isNew = false;
    /**
     * Future showtimes keyed by their day with the time cleared, each list sorted ascending; the
     * map is replaced on every showMovie and handed whole to the schedule dialog.
     */
    private HashMap<Date, List<Date>> listFutureSessions = new HashMap<>();

    public MovieDetailFragment() {
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_film_detail;
    }

    @Override
    public String getTitle(@NonNull Context context) {
        return isNew ?
                getString("movies_release") :
                getString("movies_shown");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so the loaded movie and theater live in it
        // rather than in the view.
        movieDetailViewModel = ViewModelProviders.of(this).get(MovieDetailViewModel.class);
    }

    @Override
    protected void afterSetContentView() {
        final View rootView = getMainLayout();
        // Enregistrement de l'instance d'injection des vues ButterKnife
        ButterKnife.bind(this, rootView);

        // Récupération de l'instance du databinding
        FragmentFilmDetailBinding.bind(rootView).setMovie(movie);

        // Lecture des paramètres
        String movieId = null;
        final Bundle extras = this.getArguments();
        // Without arguments or without a MOVIE_ID, nothing is loaded, no observer is registered
        // and showMovie never runs.
        if (extras != null) {
            if (extras.containsKey("MOVIE_ID")) {
                movieId = extras.getString("MOVIE_ID");
            }
            if (extras.containsKey("MOVIE_NEW")) {
                this.isNew = extras.getBoolean("MOVIE_NEW", false);
            }
        }

        if (movieId != null) {
            // Loading starts before the observers attach; LiveData still hands each observer the
            // latest value once it becomes active, so an early result is not lost.
            movieDetailViewModel.loadMovieDetail(movieId);
            movieDetailViewModel.loadTheaterInfo();

            // Observer le film en cours
            Observer<CenterMovieDetailInformation> movieObserver = movie -> {
                // The lambda parameter shadows the field, hence the explicit this.
                this.movie = movie;
                showMovie();
            };
            movieDetailViewModel.movieDetailLiveData.observe(this, movieObserver);

            // Observer le status
            Observer<State> statusObserver = status -> {
                if (State.ERROR.equals(status)) {
                    showErrorView();
                }
            };
            movieDetailViewModel.status.observe(this, statusObserver);

            // Observer le cinéma du film
            Observer<CenterTheaterInformation> cinemaObserver = cinema -> {
                // The theater may arrive before or after the movie; the map button's analytics
                // callback falls back to an empty title when the movie is not loaded yet.
                this.cinema = cinema;
                showMapButton();
                showPhoneButton();
            };
            movieDetailViewModel.cinemaLiveData.observe(this, cinemaObserver);

            // Affiche le "Plot"
            moviePlot.setText(getString("movies.plot"));
        }
    }

    private void showMovie() {
        // On enlève le layout de loader
        removeLoader();

        // A null movie from the live data leaves the page unfilled, although the loader has
        // already been removed above.
        if (movie != null) {
            // Écriture de la page par analytics
            Analytics.getInstance(getContext())
                    .screenView(AnalyticsEnum.NAME_CINEMA_DETAIL,
                            "cinema",
                            movie.getTitle()
                    );

            // Initialisation de la vue vidéo
            if (!Utils.isStringEmpty(movie.getVideo())) {
                // A trailer URL, when present, is loaded inline in the WebView with JavaScript on;
                // without one the whole video block is hidden.
                videoWebview.setWebViewClient(new WebViewClient());
                videoWebview.setWebChromeClient(new WebChromeClient());
                videoWebview.getSettings().setJavaScriptEnabled(true);
                videoWebview.loadUrl(movie.getVideo());
            } else {
                videoContainer.setVisibility(View.GONE);
            }

            // Affichage de l'image
            if (StringUtils.isNotEmpty(movie.getVisual())) {
                ImageUtils.loadImageIntoView(getActivity(), movieImg, movie.getVisual(),
                        R.drawable.film_image_default);
            } else {
                movieImg.setImageResource(R.drawable.film_image_default);
            }

            // Affichage de la version
            if (StringUtils.isNotEmpty(movie.getVersion())) {
                movieLanguage.setText(movie.getVersion());
                movieLanguage.setVisibility(View.VISIBLE);
            } else {
                movieLanguage.setVisibility(View.GONE);
            }

            // Affichage du titre
            title.setText(movie.getTitle());

            // Affichage de la date de sortie
            releaseDate.setText(StringUtils.isNotEmpty(movie.getReleaseDate()) ?
                    getString("movies_release_date_with_param", movie.getReleaseDate()) : "");

            // Affichage des réalisateurs
            addInDescriptionValue(directors,
                    getString("movies_from"),
                    movie.getDirectors());

            // Affichage des acteurs
            addInDescriptionValue(actors,
                    getString("movies_with"),
                    movie.getActors());

            // Rassembler pour la description
            final int duration = movie.getDuration();
            // Durations over 60 minutes are split into hours and minutes, so 135 gives "2h 15min"
            // and 120 gives "2h 0min", while exactly 60 stays "60min".
            String strDuration = "";
            if (duration > 60) {
                strDuration += (duration / 60) + "h" + " " + (duration % 60) + "min";
            } else {
                strDuration += duration + "min";
            }

            // Each optional part gets a " - " separator when present and a single space when
            // missing, and a release year of 0 counts as missing. With every part present the text
            // reads like "2h 15min - Drama - 2019 - France".
            String strCategory;
            strCategory = movie.getCategory();
            strCategory = StringUtils.isNotEmpty(strCategory) ? " - " + strCategory : " ";

            String strReleaseYear;
            strReleaseYear = movie.getReleaseYear() != 0 ? " - " + movie.getReleaseYear() : " ";

            String strCountry;
            strCountry = movie.getProductionCountry();
            strCountry = StringUtils.isNotEmpty(strCountry) ? " - " + strCountry : " ";

            // Ajout de la description
            description.setText(
                    new StringBuilder(strDuration)
                            .append(strCategory)
                            .append(strReleaseYear)
                            .append(strCountry)
                            .toString());

            // Affichage des sessions
            listFutureSessions = regroupFutureSchedulesByDay(movie.getSchedules());
            // With no future showtime at all, the whole calendar block is hidden.
            if (listFutureSessions.isEmpty()) {
                calendarLayout.setVisibility(View.GONE);
            } else {
                // Today is looked up by its date with the time cleared, matching how
                // regroupFutureSchedulesByDay builds its keys, since HashMap lookup relies on Date
                // equality.
                final Date today = DateUtils.getDateWithoutTime(new Date());
                List<Date> todaySchedules = listFutureSessions.get(today);
                // Each day's list is kept sorted, so its first entry is the next showtime today.
                if (listFutureSessions.get(today) != null &&
                        !listFutureSessions.get(today).isEmpty()) {
                    // Ajout de la prochaine session disponible
                    nextSession.setText(getString("movies_next_screening_with_param",
                            DateUtils.getTimeInTheFuture(getActivity(), todaySchedules.get(0))));
                }

                schedulesLayout.setVisibility(View.VISIBLE);
                // When today has no showtime left, the earliest day present is shown instead;
                // sorting the keys picks that day, and the map is known to be non-empty in this
                // branch.
                if (todaySchedules == null || todaySchedules.isEmpty()) {
                    final List<Date> sortedList = new ArrayList<>(listFutureSessions.keySet());
                    Collections.sort(sortedList);
                    updateScheduleList(listFutureSessions.get(sortedList.get(0)));
                } else {
                    updateScheduleList(todaySchedules);
                }
            }

            // Affiche le résumé
            summary.setText(movie.getContent());
        }
    }

    private void showMapButton() {
        // Only the first location of the theater is used for directions, and nothing is shown when
        // the location list is null or empty.
        if (cinema != null && cinema.getLocations() != null && !cinema.getLocations().isEmpty()) {
            footer.showDirectionsButton();
            footer.setDirectionClickInfos(
                    cinema.getLocations().get(0), null, () ->
                            Analytics.getInstance(MovieDetailFragment.this.getContext())
                                    .mapGeoLocation("cinema",
                                            movie != null ? movie.getTitle() : ""));
        }
    }

    private void showPhoneButton() {
        // The phone button needs a non-empty phone number, and its analytics call carries no movie
        // detail.
        if (cinema != null && StringUtils.isNotEmpty(cinema.getPhone())) {
            footer.showPhoneButton();
            footer.setPhoneClickInfos(
                    cinema.getPhone(), () ->
                            Analytics.getInstance(MovieDetailFragment.this.getContext())
                                    .callUsage("cinema", ""));
        }
    }

    /**
     * Writes the prefix, a space and the value into the view, such as the "with" label followed by
     * the actors, or hides the view when the value is empty.
     */
    private static void addInDescriptionValue(final TextView textView,
                                              final String prefix,
                                              final String value) {
        if (StringUtils.isNotEmpty(value)) {
            textView.setText(prefix + " " + value);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Groups showtimes by calendar day, keeping only those still in the future; a null list gives
     * an empty map, and dates for which getDateWithoutTime returns null are skipped. For example,
     * showtimes at 20:30 and 14:00 on one day and 18:00 on the next give two keys, the first
     * mapping to the pair 14:00, 20:30.
     */
    private HashMap<Date, List<Date>> regroupFutureSchedulesByDay(final List<Date> list) {
        final HashMap<Date, List<Date>> scheduleMap = new HashMap<>();

        if (list != null) {
            for (Date date : list) {

                if (DateUtils.isDateInTheFuture(date)) {
                    // Remplir le HashMap avec tous les jours
                    final Date day = DateUtils.getDateWithoutTime(date);
                    if (day != null) {
                        // Vérifie si cette date est contenu dans la liste
                        if (!scheduleMap.containsKey(day)) {
                            // On ajoute cette date
                            final List<Date> item = new ArrayList<>();
                            item.add(date);
                            scheduleMap.put(day, item);

                        } else {
                            scheduleMap.get(day).add(date);
                            // Re-sorting after each insert keeps every list ascending whatever the
                            // input order, which the next-showtime lookup in showMovie relies on.
                            Collections.sort(scheduleMap.get(day));
                        }
                    }
                }
            }
        }

        return scheduleMap;
    }

    // On update la prochaine session et la liste des horaires de cette session
    public void updateScheduleList(final List<Date> scheduleList) {
        // A null or empty list gives an empty header; otherwise the header is the weekday, day and
        // month of the first showtime in the device locale, passed through capitalize.
        final String currentDay = scheduleList != null && !scheduleList.isEmpty()
                ? new SimpleDateFormat("EEEE dd MMMM", Locale.getDefault()).format(scheduleList.get(0))
                : "";
        calendarDate.setText(ViewExtensionKt.capitalize(currentDay));

        // One listener serves every row; it reads the clicked showtime back from the row's tag.
        View.OnClickListener onScheduleClickListener =
                view -> {
                    final Date clickedSchedule = (Date) view.getTag();
                    launchAgendaDialog(clickedSchedule);
                };

        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // Old rows are removed first, so choosing another day replaces the list instead of
        // appending to it.
        schedulesScrollViewContainer.removeAllViews();
        if (scheduleList != null) {
            for (int i = 0; i < scheduleList.size(); i++) {
                ViewGroup schedule = (ViewGroup) View.inflate(getActivity(), R.layout.film_schedule, null);
                schedule.setTag(scheduleList.get(i));

                ((TextView) schedule.findViewById(R.id.hourTxt)).setText(
                        sdf.format(scheduleList.get(i)));
                ((TextView) schedule.findViewById(R.id.hourTxt))
                        .setPaintFlags(((TextView) schedule.findViewById(R.id.hourTxt))
                                .getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                schedule.setOnClickListener(onScheduleClickListener);

                schedulesScrollViewContainer.addView(schedule);
            }
        }
    }

    private void launchAgendaDialog(Date date) {
        // Uses movie without a null check; schedule rows only exist once a movie has been loaded
        // and shown.
        AgendaDialogFragment dialog = AgendaDialogFragment.newInstance(
                new MovieAgenda(movie.getDuration(), movie.getTitle()),
                date);
        dialog.show(getFragmentManager(), "dialog");
    }

    @OnClick(R.id.videoWebViewOverlay)
    public void videoOverlayClicked() {
        if (movie != null && movie.getVideo() != null) {
            // Any URL containing "youtu", which covers both youtube.com and youtu.be links, is
            // handed to whichever app handles ACTION_VIEW; other videos open in
            // VideoFullscreenActivity under the videoURL extra.
            if (movie.getVideo().contains("youtu")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(movie.getVideo())));
            } else {
                Intent i = new Intent(getActivity(), VideoFullscreenActivity.class);
                i.putExtra("videoURL", movie.getVideo());
                startActivityForResult(i, 0);
            }
        }
    }

    @OnClick(R.id.calendarLayout)
    public void launchScheduleDialog() {
        if (movie != null) {
            ScheduleDialogFragment scheduleDialogFragment = new ScheduleDialogFragment();
            Bundle args = new Bundle();
            // The dialog gets the movie title under the MOVIE_ID key, the duration and the whole
            // day map; HashMap and Date are both Serializable, so the map fits in the Bundle.
            args.putString("MOVIE_ID", movie.getTitle());
            args.putInt("MOVIE_DURATION", movie.getDuration());
            args.putSerializable("SCHEDULE_KEY", listFutureSessions);
            scheduleDialogFragment.setArguments(args);
            scheduleDialogFragment.show(getFragmentManager(), "");
        }
    }
}
