package com.pritalia.ui.bean;

import com.pritalia.datas.bean.Movie;

/**
 * A row of the movie list: a header (type 0) or a movie.
 */
public class MovieRowBean {

    private final int type;
    private final Movie movie;

    public MovieRowBean(int type, Movie movie) {
        this.type = type;
        this.movie = movie;
    }

    public int getType() {
        return type;
    }

    public Movie getMovie() {
        return movie;
    }
}
