package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the stores' queue service: the locations of {@code locations.json} in its data folder (each with its
 * {@code id}, {@code queue_status} and {@code available_bookings}), and the customers' visits, kept while it runs: a
 * place in a queue (WAITING, refused when the waitlist is closed or the customer is already in it) takes the next
 * position, with an estimated wait of the queue's wait per place ahead; a booking (BOOKED) is kept for its date; a
 * cancellation (CANCELLED with the visit's id) ends the visit and moves the visitors behind forward. Errors answer
 * their HTTP status with {@code {message}}.
 */
final class QueueBackend implements StandInServer.Backend {

    private final List<JsonObject> visits = new ArrayList<>();

    @Override
    public synchronized void handle(StandInServer.Request request) throws IOException {
        String[] parts = request.path.split("/");
        JsonElement stored = request.document("locations.json");
        JsonArray locations = stored == null ? new JsonArray() : stored.getAsJsonArray();
        if ("GET".equals(request.method()) && "locations".equals(request.path)) {
            request.json(200, locations);
        } else if ("GET".equals(request.method()) && parts.length == 2 && "locations".equals(parts[0])) {
            JsonObject location = location(locations, parts[1]);
            if (location == null) {
                error(request, 404, "Location not found");
            } else {
                request.json(200, location);
            }
        } else if (parts.length == 3 && "customers".equals(parts[0]) && "visits".equals(parts[2])) {
            if ("GET".equals(request.method())) {
                JsonArray answer = new JsonArray();
                for (JsonObject visit : active(parts[1], request.query.get("locationId"))) {
                    answer.add(visit);
                }
                request.json(200, answer);
            } else {
                postVisit(request, parts[1], request.json().getAsJsonObject(), locations);
            }
        } else {
            error(request, 404, "no route " + request.path);
        }
    }

    private void postVisit(StandInServer.Request request, String customerId, JsonObject body, JsonArray locations)
            throws IOException {
        String state = body.get("state").getAsString();
        String locationId = body.get("locationId").getAsString();
        if ("CANCELLED".equals(state)) {
            for (JsonObject visit : active(customerId, locationId)) {
                if (visit.get("id").getAsString().equals(body.get("id").getAsString())) {
                    visit.addProperty("state", "CANCELLED");
                    request.json(200, visit);
                    return;
                }
            }
            error(request, 404, "Visit not found");
            return;
        }
        JsonObject location = location(locations, locationId);
        if (location == null) {
            error(request, 404, "Location not found");
            return;
        }
        if (!active(customerId, locationId).isEmpty()) {
            error(request, 409, "Customer already has a visit at this location");
            return;
        }
        JsonObject queue = location.getAsJsonObject("queue_status");
        JsonObject visit = new JsonObject();
        visit.addProperty("id", UUID.randomUUID().toString());
        visit.addProperty("customerId", customerId);
        visit.addProperty("locationId", locationId);
        visit.addProperty("state", state);
        visit.add("partySize", body.get("partySize"));
        if ("BOOKED".equals(state)) {
            if (!queue.get("isBookingOpen").getAsBoolean()) {
                error(request, 400, "Booking is closed");
                return;
            }
            visit.addProperty("scheduled", true);
            visit.add("date", body.get("date"));
        } else {
            if (!queue.get("isWaitlistOpen").getAsBoolean()) {
                error(request, 400, "Waitlist is closed");
                return;
            }
            visit.addProperty("scheduled", false);
            visit.addProperty("date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date()));
        }
        visits.add(visit);
        positions(locationId, queue);
        request.json(200, visit);
    }

    /** Numbers the waiting visits of a location in their order of arrival. */
    private void positions(String locationId, JsonObject queue) {
        int position = 0;
        for (JsonObject visit : visits) {
            if (locationId.equals(visit.get("locationId").getAsString()) && "WAITING".equals(visit.get("state").getAsString())) {
                position++;
                visit.addProperty("position", position);
                visit.addProperty("estWaitDuration", queue.get("wait").getAsInt() * (position - 1));
            }
        }
    }

    private List<JsonObject> active(String customerId, String locationId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject visit : visits) {
            if (customerId.equals(visit.get("customerId").getAsString())
                && (locationId == null || locationId.equals(visit.get("locationId").getAsString()))
                && !"CANCELLED".equals(visit.get("state").getAsString())) {
                result.add(visit);
            }
        }
        return result;
    }

    private static JsonObject location(JsonArray locations, String id) {
        for (JsonElement location : locations) {
            if (id.equals(location.getAsJsonObject().get("id").getAsString())) {
                return location.getAsJsonObject();
            }
        }
        return null;
    }

    private static void error(StandInServer.Request request, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        request.json(status, error);
    }
}
