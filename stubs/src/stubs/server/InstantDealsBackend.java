package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the instant deals server of com.prinedor.instantdeals: the deals of {@code deals/<deal_id>.json}
 * (documents in the deal's own JSON shape), each listed with the calling user's redemptions ({@code X-User-Id}
 * header); a redemption is made by POST {@code deals/<id>/redemptions}, is ACTIVE for the deal's
 * {@code redeemable_period} minutes and EXPIRED after; a user may redeem a deal {@code limit_per_person} times
 * (0: no limit). Redemptions are kept in memory.
 */
final class InstantDealsBackend implements StandInServer.Backend {

    /** "user/deal" -> expiry times of the redemptions. */
    private final Map<String, List<Date>> redemptions = new ConcurrentHashMap<>();

    @Override
    public void handle(StandInServer.Request request) throws IOException {
        String[] path = request.path.split("/");
        String user = request.header("X-User-Id");
        if (path.length == 1 && path[0].equals("my-instant-deals")) {
            int perPage = request.query.containsKey("per_page") ? Integer.parseInt(request.query.get("per_page")) : Integer.MAX_VALUE;
            JsonArray data = new JsonArray();
            File[] files = new File(request.data(), "deals").listFiles((dir, name) -> name.endsWith(".json"));
            if (files != null) {
                Arrays.sort(files);
                for (File file : files) {
                    if (data.size() < perPage) {
                        data.add(deal(request, file.getName().replace(".json", ""), user));
                    }
                }
            }
            request.json(200, answer(data));
            return;
        }
        if (path.length < 2 || !path[0].equals("deals")) {
            request.error(404, "no such resource " + request.path);
            return;
        }
        JsonObject deal = deal(request, path[1], user);
        if (deal == null) {
            request.error(404, "no deal " + path[1]);
        } else if (path.length == 2) {
            request.json(200, answer(deal));
        } else if (path.length == 3 && path[2].equals("redemptions") && request.method().equals("GET")) {
            request.json(200, answer(deal.get("redemption_status")));
        } else if (path.length == 3 && path[2].equals("redemptions") && request.method().equals("POST")) {
            redeem(request, deal, path[1], user);
        } else {
            request.error(404, "no such resource " + request.path);
        }
    }

    private void redeem(StandInServer.Request request, JsonObject deal, String id, String user) throws IOException {
        if (user == null) {
            request.error(401, "no user");
            return;
        }
        if (deal.has("redeemable") && !deal.get("redeemable").getAsBoolean()) {
            request.error(422, "deal " + id + " cannot be redeemed");
            return;
        }
        List<Date> made = redemptions.computeIfAbsent(user + "/" + id, k -> new ArrayList<>());
        int limit = deal.has("limit_per_person") ? deal.get("limit_per_person").getAsInt() : 0;
        if (limit > 0 && made.size() >= limit) {
            request.error(422, "deal " + id + " already redeemed " + made.size() + " times");
            return;
        }
        int minutes = deal.has("redeemable_period") ? deal.get("redeemable_period").getAsInt() : 0;
        Date expiry = new Date(System.currentTimeMillis() + minutes * 60000L);
        made.add(expiry);
        request.json(201, answer(status(expiry)));
    }

    /** The deal document {@code id} with the redemptions of {@code user}, or null. */
    private JsonObject deal(StandInServer.Request request, String id, String user) throws IOException {
        JsonElement document = request.document("deals/" + id + ".json");
        if (document == null) {
            return null;
        }
        JsonObject deal = document.getAsJsonObject();
        JsonArray statuses = new JsonArray();
        for (Date expiry : redemptions.getOrDefault(user + "/" + id, new ArrayList<>())) {
            statuses.add(status(expiry));
        }
        deal.add("redemption_status", statuses);
        return deal;
    }

    private static JsonObject status(Date expiry) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject status = new JsonObject();
        status.addProperty("status", expiry.after(new Date()) ? "ACTIVE" : "EXPIRED");
        status.addProperty("expires_at", format.format(expiry));
        return status;
    }

    private static JsonObject answer(JsonElement data) {
        JsonObject answer = new JsonObject();
        JsonObject meta = new JsonObject();
        meta.addProperty("api_version", "1");
        answer.add("meta", meta);
        answer.add("data", data);
        answer.add("errors", null);
        return answer;
    }
}
