/*
 * Pairs a cinema's store record with its list of movies and a list of carousel strings. The
 * constructor and the setters only assign the store and the movies. Nothing in this class assigns
 * carrousel, so getCarrousel returns null unless the field is filled from elsewhere.
 */
package com.pritalia.datas.bean;

import java.util.List;

public class ListMoviesWithCinemaInfo extends WSBean {

    private Store cinemaInfos;
    private List<Movie> movies;
    private List<String> carrousel;

    public ListMoviesWithCinemaInfo(Store cinemaInfos, List<Movie> movies) {
        this.cinemaInfos = cinemaInfos;
        this.movies = movies;
    }

    public Store getCinemaInfos() {
        return cinemaInfos;
    }

    public void setCinemaInfos(Store cinemaInfos) {
        this.cinemaInfos = cinemaInfos;
    }

    public List<Movie> getMovies() {
        return movies;
    }

    public void setMovies(List<Movie> movies) {
        this.movies = movies;
    }

    public List<String> getCarrousel() {
        return carrousel;
    }
}
