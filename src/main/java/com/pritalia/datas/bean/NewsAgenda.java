package com.pritalia.datas.bean;

import com.prinedor.proxyclient.model.remote.CenterNewsDetail;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * What an event puts into the calendar: its title, text, category code, validity and hours
 */
public class NewsAgenda implements Serializable {

    private final String title;
    private final String content;
    private final int code;
    private final String from;
    private final String to;
    private final String hours;

    public NewsAgenda(CenterNewsDetail news) {
        title = news.getTitle();
        content = news.getContent();
        code = news.getCategory() != null ? news.getCategory().getCode() : 0;
        from = news.getValidity() != null ? news.getValidity().getFrom() : null;
        to = news.getValidity() != null ? news.getValidity().getTo() : null;
        hours = news.getValidity() != null ? news.getValidity().getLabelHours() : null;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getCode() {
        return code;
    }

    public String getHours() {
        return hours;
    }

    public Date getFrom() {
        return parse(from);
    }

    public Date getTo() {
        return parse(to);
    }

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
