package com.pritalia.datas.bean;

import com.prinedor.proxyclient.model.remote.CenterNewsDetail;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** What the calendar needs of an event: its dates (yyyyMMddHHmmss in the content), hours, kind, title and text. */
public class NewsAgenda implements Serializable {

    private Date from;
    private Date to;
    private final String hours;
    private final int code;
    private final String title;
    private final String content;

    public NewsAgenda(CenterNewsDetail news) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        if (news.getValidity() != null) {
            try {
                from = news.getValidity().getFrom() == null ? null : format.parse(news.getValidity().getFrom());
                to = news.getValidity().getTo() == null ? null : format.parse(news.getValidity().getTo());
            } catch (ParseException e) {
                from = null;
                to = null;
            }
        }
        hours = news.getValidity() == null ? null : news.getValidity().getLabelHours();
        code = news.getCategory() == null ? NewsType.UNKNOWN.getCode() : news.getCategory().getCode();
        title = news.getTitle();
        content = news.getContent();
    }

    public Date getFrom() {
        return from;
    }

    public Date getTo() {
        return to;
    }

    public String getHours() {
        return hours;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
