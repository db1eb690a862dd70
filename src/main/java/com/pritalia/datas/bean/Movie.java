package com.pritalia.datas.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/** A film on at the mall's cinema, with its screenings. */
public class Movie implements Serializable {

    private String id;
    private String name;
    private String visual;
    private String version;
    private String category;
    private String directors;
    private List<Date> schedules;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVisual() {
        return visual;
    }

    public String getVersion() {
        return version;
    }

    public String getCategory() {
        return category;
    }

    public String getDirectors() {
        return directors;
    }

    public List<Date> getSchedules() {
        return schedules;
    }
}
