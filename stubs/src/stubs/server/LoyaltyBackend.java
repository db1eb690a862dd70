package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the loyalty and premium engine ("LPE") behind the API gateway: the loyalty customers of
 * {@code customers.json} in its data folder ({@code {"<customerId>": {customer, messages, timeline, lastEvent}}}),
 * read, registered, updated, given bank errors and deleted there. A request is served only for the customer whose
 * access token it carries (the {@code sub} of the accounts stand-in's JWT). Answers carry their status in the
 * envelope {@code {status, result, message, error}}.
 */
final class LoyaltyBackend implements StandInServer.Backend {

    @Override
    public synchronized void handle(StandInServer.Request request) throws IOException {
        String caller = caller(request.header("Authorization"));
        if (caller == null) {
            answer(request, 401, null, "Unauthorized");
            return;
        }
        JsonElement stored = request.document("customers.json");
        JsonObject customers = stored == null ? new JsonObject() : stored.getAsJsonObject();
        String[] parts = request.path.split("/");
        String route = request.method() + " " + parts[0] + (parts.length > 2 ? "/" + parts[2] : "");
        JsonObject body = request.body().isEmpty() ? new JsonObject() : request.json().getAsJsonObject();
        String customerId = parts.length > 1 && "customers".equals(parts[0]) ? parts[1]
            : body.has("customerId") ? body.get("customerId").getAsString() : caller;
        if (!caller.equals(customerId)) {
            answer(request, 403, null, "Forbidden");
            return;
        }
        JsonObject entry = customers.has(customerId) ? customers.getAsJsonObject(customerId) : null;
        if ("POST customers".equals(route)) {
            if (entry != null) {
                answer(request, 409, null, "Customer already registered");
                return;
            }
            entry = new JsonObject();
            JsonObject customer = body.deepCopy();
            customer.addProperty("currentBalance", 0);
            entry.add("customer", customer);
            entry.add("messages", new JsonArray());
            entry.add("timeline", new JsonArray());
            customers.add(customerId, entry);
            save(request, customers);
            answer(request, 200, customer, null);
            return;
        }
        if (entry == null) {
            answer(request, 404, null, "Customer not found");
            return;
        }
        JsonObject result = new JsonObject();
        switch (route) {
            case "GET customers":
                answer(request, 200, entry.get("customer"), null);
                return;
            case "GET customers/messages":
            case "GET customers/timeline":
                String list = parts[2];
                result.add("customer", entry.get("customer"));
                result.add(list, entry.has(list) ? entry.get(list) : new JsonArray());
                answer(request, 200, result, null);
                return;
            case "GET customers/last-event":
                if (!entry.has("lastEvent")) {
                    answer(request, 404, null, "No event");
                    return;
                }
                answer(request, 200, entry.get("lastEvent"), null);
                return;
            case "GET tc-token":
                result.addProperty("token", UUID.randomUUID().toString());
                answer(request, 200, result, null);
                return;
            case "PUT customers":
                for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                    entry.getAsJsonObject("customer").add(field.getKey(), field.getValue());
                }
                save(request, customers);
                answer(request, 200, entry.get("customer"), null);
                return;
            case "POST bank-errors":
                JsonObject message = new JsonObject();
                message.add("type", body.get("error"));
                entry.getAsJsonArray("messages").add(message);
                save(request, customers);
                answer(request, 200, null, null);
                return;
            case "DELETE customers":
                customers.remove(customerId);
                save(request, customers);
                answer(request, 200, null, null);
                return;
            default:
                answer(request, 404, null, "no route " + request.path);
        }
    }

    /** The customer id ({@code sub}) of the access token, or null. */
    private static String caller(String header) {
        if (header == null) {
            return null;
        }
        String[] parts = (header.startsWith("Bearer ") ? header.substring(7) : header).split("\\.");
        if (parts.length < 2) {
            return null;
        }
        JsonObject claims = JsonParser.parseString(
            new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        return claims.has("sub") ? claims.get("sub").getAsString() : null;
    }

    private static void answer(StandInServer.Request request, int status, JsonElement result, String message)
            throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.add("result", result);
        envelope.addProperty("message", message);
        envelope.addProperty("error", message);
        request.json(200, envelope);
    }

    private static void save(StandInServer.Request request, JsonObject customers) throws IOException {
        request.data().mkdirs();
        Files.write(new File(request.data(), "customers.json").toPath(),
            StandInServer.GSON.toJson(customers).getBytes(StandardCharsets.UTF_8));
    }
}
