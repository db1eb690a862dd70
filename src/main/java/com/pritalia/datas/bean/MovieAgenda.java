package com.pritalia.datas.bean;

import java.io.Serializable;

/**
 * What a screening puts into the calendar: the movie's title and duration in minutes
 */
public class MovieAgenda implements Serializable {

    private final int duration;
    private final String title;

    public MovieAgenda(int duration, String title) {
        this.duration = duration;
        this.title = title;
    }

    public int getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }
}
