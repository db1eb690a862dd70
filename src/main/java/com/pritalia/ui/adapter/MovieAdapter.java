/*
 * Shows a cinema's movie list in a RecyclerView with two row kinds: header rows inflated from a
 * layout and MovieItemView rows. Position 0, and every row whose MovieRowBean type equals
 * ITEM_HEADER, use the header layout. Only movie rows are bound. Tapping a movie opens a
 * MovieDetailFragment with the movie passed in its arguments.
 */
package com.pritalia.ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.datas.bean.Movie;
import com.pritalia.datas.bean.Store;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.bean.MovieRowBean;
import com.pritalia.ui.component.MovieItemView;
import com.pritalia.ui.fragment.cinemas.MovieDetailFragment;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * ITEM_HEADER is compared against the type stored in each row bean, while ITEM_MOVIE and
     * ITEM_MOVIE_HEADER are the view types the adapter returns.
     */
    private static final int ITEM_HEADER = 0;
    private static final int ITEM_MOVIE = 1;
    private static final int ITEM_MOVIE_HEADER = 2;

    Store selectedCinema;
    private List<Object> mData;
    private ContainerActivity mActivity;

    public MovieAdapter(ContainerActivity activity){
        mData = new ArrayList<>();
        mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows get full-width, wrap-height params set by hand, because they are inflated
        // without a parent.
        if(viewType == ITEM_MOVIE_HEADER){
           View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.film_header, null);
           RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
           view.setLayoutParams(lp);
           return new MyMovieViewHolder(view);
        } else {

            MovieItemView movieItemView = new MovieItemView(parent.getContext());

            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            movieItemView.setLayoutParams(lp);



            return new MyMovieViewHolder(movieItemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        // Header rows are left as inflated, with no data bound to them.
        if(viewType == ITEM_MOVIE) {
            ((MyMovieViewHolder) holder).bind((MovieRowBean) mData.get(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is never cast, so it may hold any object. Every other entry must be a
        // MovieRowBean or the cast throws.
        if(position != 0 && ((MovieRowBean)mData.get(position)).getType() != ITEM_HEADER){
         return ITEM_MOVIE;
        } else return ITEM_MOVIE_HEADER;
    }

    @Override
    public int getItemCount() {

        return mData.size();
    }

    /**
     * Replaces the list reference and the selected cinema without notifying the adapter, so the
     * caller must trigger the refresh.
     */
    public void setData(Store selectedCinema, List<Object> data){
       mData = data;
       this.selectedCinema = selectedCinema;
    }

    public class MyMovieViewHolder extends RecyclerView.ViewHolder {

        MovieItemView mView;

        private MyMovieViewHolder(View itemView) {
            super(itemView);

            // mView is set only for movie rows; header holders leave it null, which is safe
            // because bind is only called for ITEM_MOVIE rows.
            if(itemView instanceof MovieItemView){
                mView = ((MovieItemView)itemView);
                if(mActivity != null && mActivity.getResources()!=null){
                    int color = mActivity.getResources().getColor(R.color.LIGHT_GREY);
                    mView.setBackgroundColor(color);
                }


            }

        }

        public void bind(MovieRowBean data, int position) {

            // The position is passed to the item view twice.
            mView.bind(data,position,position);
            mView.setOnClickListener(v -> {
                Movie li = data.getMovie();
                // Rows with no movie stay inert. Otherwise the movie is serialized under
                // "MOVIE_KEY" and the detail fragment replaces the main fragment through the
                // activity.
                if (li != null) {
                    URContainerFragment mainContainerFragment = new MovieDetailFragment();
                    Bundle args = new Bundle();
                    args.putSerializable("MOVIE_KEY", li);
                    mainContainerFragment.setArguments(args);
                    mActivity.changeMainFragment(mainContainerFragment, true, true);

                }
            });
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView cinemaLocation;
        View myView;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
            cinemaLocation = (TextView) itemView.findViewById(com.pritalia.parquesur.R.id.zoneTextView);
        }

        /**
         * With no cinema the whole row is hidden. With an empty area level only the location text
         * is hidden. Otherwise the area level is shown.
         */
        public void bind(Store selectedCinema) {
            if(selectedCinema == null){
                myView.setVisibility(View.GONE);
            } else if(StringUtils.isNotEmpty(selectedCinema.getAreaLevel())){
                cinemaLocation.setText(selectedCinema.getAreaLevel());
            } else {
                cinemaLocation.setVisibility(View.GONE);
            }

        }
    }
}
