/*
 * Converts queue data from the bean layer into the proxy client's QueueStatus and QueueVisit
 * models and builds the wait and schedule strings shown for queues. Bookings are ordered through
 * sortAvailableBooking, which the next-booking and slot-filter helpers reuse, and
 * getNextAvailableScheduleTime builds on getNextAvailableBooking. Most helpers answer null, an
 * empty string or an empty list for null input and catch exceptions, printing them to standard
 * error, instead of throwing.
 */
package com.pritalia.helper;

import com.google.gson.Gson;
import com.pritalia.datas.bean.queue.ErrorResponse;
import com.pritalia.datas.bean.queue.LocationList;
import com.pritalia.datas.bean.queue.VisitResponseBody;
import com.pritalia.ui.utils.DateUtils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.AvailableBooking;
import com.prinedor.proxyclient.model.remote.QueueStatus;
import com.prinedor.proxyclient.model.remote.QueueVisit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

public class QueueUtils {


    /**
     * Any exception while reading the configuration, as well as a missing configuration or feature
     * set, reports the service as disabled.
     */
    public static boolean isQueueServiceEnabled() {
        try {
            return ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getFeatures() != null && ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasQueuingService();
        } catch(Exception e) {
            return false;
        }
    }

    /**
     * Returns the first entry whose id equals locationId, converted together with its bookings;
     * null when either input is null or no entry matches.
     */
    public static QueueStatus getQueueFromList(List<LocationList> listQueues, String locationId){
        if (listQueues == null || locationId == null) return null;

        for (LocationList locationList: listQueues) {
            if (locationId.equals(locationList.getId())) {
                return fromURWQueueToCardiQueue(locationList.getQueueStatus(), locationList.getAvailableBookings());
            }
        }

        return null;
    }

    public static QueueVisit getVisitFromList(List<VisitResponseBody> listVisits, String locationId){

        if (listVisits == null || locationId == null) return null;

        for (VisitResponseBody visit: listVisits) {

            if (locationId.equals(visit.getLocationId())) {
                return fromURWVisitToCardiVisit(visit);
            }
        }

        return null;
    }


    public static QueueStatus fromURWQueueToCardiQueue (com.pritalia.datas.bean.queue.QueueStatus queueUBL, List<AvailableBooking> listAvailableBookings) {
        if (queueUBL == null) return null;

        // The wait value is narrowed with intValue; the other fields and the booking list are
        // handed over as they are.
        return new QueueStatus(
                queueUBL.getWait().intValue(),
                queueUBL.getIsBookingOpen(),
                queueUBL.getIsWaitlistOpen(),
                queueUBL.getIsWaitlistFull(),
                queueUBL.getNumWaitingGuests(),
                queueUBL.getNumWaiting(),
                queueUBL.getMaxPartySize(),
                listAvailableBookings
        );
    }

    public static QueueVisit fromURWVisitToCardiVisit (VisitResponseBody visitUBL) {
        if (visitUBL == null) return null;

        return new QueueVisit(
                visitUBL.getScheduled(),
                visitUBL.getDate(),
                visitUBL.getPosition(),
                visitUBL.getEstWaitDuration()
        );
    }


    /**
     * Sorts the caller's list in place by ascending date and returns that same list; if a
     * comparison throws, for instance on a null date, it returns null.
     */
    public static List<com.pritalia.datas.bean.queue.AvailableBooking> sortAvailableBooking(List<com.pritalia.datas.bean.queue.AvailableBooking> availableBookingList) {
        if (availableBookingList == null) return null;

        try {
            Collections.sort(availableBookingList, (c1, c2) -> c1.getDate().compareTo(c2.getDate()));
            return availableBookingList;
        } catch (Exception e) {
            System.err.println(e.getLocalizedMessage());
        }

        return null;
    }

    public static com.pritalia.datas.bean.queue.AvailableBooking getNextAvailableBooking(List<com.pritalia.datas.bean.queue.AvailableBooking> availableBookingList) {
        List<com.pritalia.datas.bean.queue.AvailableBooking> availableBookingListSorted = sortAvailableBooking(availableBookingList);

        if (availableBookingListSorted == null) return null;

        try {
            // Only the earliest booking is checked: if it is not today, null is returned even when
            // later entries exist; an empty list throws on get(0) and also yields null.
            return DateUtils.isToday(availableBookingListSorted.get(0).getDate().getTime()) ? availableBookingListSorted.get(0) : null;
        } catch (Exception e) {
            System.err.println(e.getLocalizedMessage());
        }

        return null;
    }

    public static Integer getNextAvailableScheduleTime(List<com.pritalia.datas.bean.queue.AvailableBooking> availableBookingList) {
        com.pritalia.datas.bean.queue.AvailableBooking availableBooking = getNextAvailableBooking(availableBookingList);

        if (availableBooking == null) return null;

        try {
            Date today = new Date();
            // Absolute difference, so a booking already in the past still gives a positive count.
            long diff = Math.abs(availableBooking.getDate().getTime() - today.getTime());

            // TimeUnit truncates, so 150000 ms gives 2 minutes; the long then goes through the
            // float overload of Math.round, which returns the int boxed into the Integer.
            return Math.round(TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS));

        } catch (Exception e) {
            System.err.println(e.getLocalizedMessage());
        }
        return null;
    }


    public static String getWaitStringValueSeconds(Integer waitTime, String textH, String textMin, boolean showTimeEvenIfZeroMin) {
        // Seconds become whole minutes by integer division, so 125 becomes 2 and 59 becomes 0.
        return getWaitStringValueMinutes(waitTime != null ? Integer.valueOf(waitTime/60) : waitTime, textH, textMin, showTimeEvenIfZeroMin);
    }

    public static String getWaitStringValueMinutes(Integer waitTime, String textH, String textMin, boolean showTimeEvenIfZeroMin) {
        String waitTimeFormatted = "";

        if(waitTime != null) {
            if (waitTime < 0)
                waitTime = 0;

            if (waitTime == 0 && !showTimeEvenIfZeroMin) {
                return "";
            }

            // Above 59 only whole hours are shown with textH, so 135 gives "2 h" when textH is
            // "h"; 45 gives "45" followed by textMin.
            if (waitTime > 59) {
                waitTimeFormatted = waitTime/60 + "";
            } else {
                waitTimeFormatted = waitTime + "";
                textH = textMin;
            }

        } else {
            // A null waitTime yields a single space, since both the number and the unit are empty.
            textH = "";
        }
        return waitTimeFormatted + " " + (textH != null ? textH : "");
    }


    public static String getYourScheduledStringValue(Date scheduledDate) {
        if (scheduledDate == null) return "";

        // Formats with the default time zone and locale, keeping only the clock time.
        return new SimpleDateFormat("HH:mm").format(scheduledDate);
    }

    public static boolean isCheckinNow(Date scheduledDate) {
        if (scheduledDate == null) return false;

        long diff = scheduledDate.getTime() - new Date().getTime();

        // True from the scheduled moment onward, including any time after it.
        return (diff <= 0);
    }

    private final static long minuteInMillies = 60000;

    public static String getScheduledWaitStringValue(Date scheduledDate, String textH, String textMin) {
        if (scheduledDate == null) return "";

        long diff = scheduledDate.getTime() - new Date().getTime();

        if (diff <= 0) return "";

        System.err.println("Dif in millis : " + diff);
        // Round up so that a partial minute counts as a full one
        int minutes = (int) Math.ceil(diff/(double) minuteInMillies);

        // For 3600001 ms the ceiling gives 61 minutes, printed as 1, textH, 1, textMin separated
        // by spaces; 90000 ms gives 2 followed by textMin.
        if (minutes > 59) {
            return minutes/60 + " " + textH + " " + minutes%60 + " " + textMin;
        } else {
            return minutes  + " " + textMin;
        }
    }

    public static List<com.pritalia.datas.bean.queue.AvailableBooking> getAvailableBookingWithEnoughSlots (List<com.pritalia.datas.bean.queue.AvailableBooking> availableBookingList, int nbGuests) {
        if(availableBookingList == null) return new ArrayList<>();

        List<com.pritalia.datas.bean.queue.AvailableBooking> selectedAvailableBooking = new ArrayList<>();

        for (com.pritalia.datas.bean.queue.AvailableBooking a: availableBookingList) {
            // A booking is kept when its free spots are at least nbGuests, so an equal count
            // qualifies.
            if (a.getNumAvailableSpots() >= nbGuests) selectedAvailableBooking.add(a);
        }

        // Sorting the new list leaves the caller's list in its order; a sort failure makes this
        // return null rather than an empty list.
        return sortAvailableBooking(selectedAvailableBooking);
    }



    public static ErrorResponse getErrorResponse(Throwable e) {
        try {
            if (e instanceof HttpException) {
                Gson gson = new Gson();

                // Reads the HTTP error body as text and maps its JSON onto ErrorResponse.
                return gson.fromJson(
                        ((HttpException) e).response().errorBody().string(),
                        ErrorResponse.class);

            }
        } catch (Exception exception) {
        }
        // Non-HTTP throwables and any read or parse failure end here with an empty ErrorResponse.
        return new ErrorResponse();
    }

}
