package com.pritalia.datas.bean;

import java.io.Serializable;

/** What the calendar needs of a film's showing: its length in minutes and its title. */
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
