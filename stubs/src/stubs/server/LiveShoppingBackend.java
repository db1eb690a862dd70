package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the live-shopping listing service: {@code GET videostreams?status=a,b&featured=true&page=&per_page=}
 * answers the video streams of {@code videostreams.json} in its data folder whose status is one of those asked (and
 * featured when asked), a page of them with its paging metadata.
 */
final class LiveShoppingBackend implements StandInServer.Backend {

    @Override
    public void handle(StandInServer.Request request) throws IOException {
        if (!"GET".equals(request.method()) || !"videostreams".equals(request.path)) {
            request.error(404, "no route " + request.path);
            return;
        }
        List<String> statuses = Arrays.asList(request.query.getOrDefault("status", "").split(","));
        boolean featured = "true".equals(request.query.get("featured"));
        int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
        int perPage = Integer.parseInt(request.query.getOrDefault("per_page", "10"));
        JsonElement all = request.document("videostreams.json");
        JsonArray matching = new JsonArray();
        if (all != null) {
            for (JsonElement stream : all.getAsJsonArray()) {
                JsonObject object = stream.getAsJsonObject();
                if (statuses.contains(object.get("status").getAsString())
                    && (!featured || object.has("featured") && object.get("featured").getAsBoolean())) {
                    matching.add(object);
                }
            }
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(page * perPage, matching.size()); i++) {
            data.add(matching.get(i));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("api_version", "1");
        meta.addProperty("origin", "stand-in");
        meta.addProperty("page", page);
        meta.addProperty("page_count", (matching.size() + perPage - 1) / perPage);
        meta.addProperty("per_page", perPage);
        meta.addProperty("total", matching.size());
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("errors", new JsonArray());
        answer.add("meta", meta);
        request.json(200, answer);
    }
}
