/*
 * Binds one film row. It hands the movie to the data binding, lists today's upcoming screening
 * times and posts a details event on click. Times are parsed with the response format and shown
 * with the display format.
 */
package com.pritalia.ui.common.viewholder

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritalia.R
import com.pritalia.databinding.FilmItemBinding
import com.pritalia.event.NavEvent
import com.pritalia.ui.utils.DateUtils
import com.prinedor.proxyclient.model.remote.CenterMovie
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class MovieViewHolder(var view: View, var binding: FilmItemBinding) : RecyclerView.ViewHolder(view) {
    /**
     * SimpleDateFormat is not thread-safe, so each holder keeps its own instances, used on the
     * thread that binds.
     */
    var scheduleResponseDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
    var scheduleDisplayDateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    fun bind(movie: CenterMovie?) {
        binding.movie = movie
        // A null or empty visual shows the default film image.
        if (movie?.visual.isNullOrEmpty())
            binding.movieImg.setImageResource(R.drawable.film_image_default)
        val schedulesList: ArrayList<Date> = ArrayList()
        val scheduleDisplayDateFormatList: ArrayList<String> = ArrayList()
        try {
            for (scheduleDate in movie!!.schedules!!) {
                // Only screenings that fall today and are still in the future are kept. For
                // example, a "...T18:30" entry later today is displayed as "18:30".
                if (DateUtils.isToday(scheduleResponseDateFormat.parse(scheduleDate).getTime()) && DateUtils.isDateInTheFuture(scheduleResponseDateFormat.parse(scheduleDate))) {
                    schedulesList.add(scheduleResponseDateFormat.parse(scheduleDate))
                    scheduleDisplayDateFormatList.add(scheduleDisplayDateFormat.format(scheduleResponseDateFormat.parse(scheduleDate)))
                }
            }
        } catch (e: ParseException) {
        }
        if (!schedulesList.isEmpty()) {
            binding.scheduleHolder.visibility = View.VISIBLE
            binding.scheduleTextView.visibility = View.VISIBLE
            // The text is cleared before the times are appended, so rebinding a recycled holder
            // does not add them twice.
            binding.scheduleTextView.text = ""
            binding.nextTextView.visibility = View.VISIBLE
            // The "next screening" line uses the first kept time in the order the response lists
            // them.
            binding.nextTextView.text = view.context.getString(R.string.movies_next_screening_with_param, DateUtils.getTimeInTheFuture(view.context, schedulesList[0]))
            for (scheduleDate in scheduleDisplayDateFormatList) {
                // Each time is underlined and followed by two non-breaking spaces as a separator.
                binding.scheduleTextView.append(Html.fromHtml("<u>$scheduleDate</u>" + "&nbsp;&nbsp;"))
            }
        } else {
            binding.scheduleHolder.visibility = View.GONE
            binding.nextTextView.visibility = View.GONE
        }
        binding.root.setOnClickListener {
            if (movie != null) {
                val bundle = Bundle()
                bundle.putString("MOVIE_ID", movie.id)
                // A null newMovie flag is sent as false.
                bundle.putBoolean("MOVIE_NEW", movie.newMovie ?: false)
                EventBus.getDefault().post(NavEvent.GoMovieDetailsEvent(bundle))
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): MovieViewHolder {
            // Setup the binding
            val binding: FilmItemBinding = FilmItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            // Return the movie event view holder
            return MovieViewHolder(binding.root, binding)
        }
    }
}
