package stubs.server;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the former content proxy: {@code GET services-space/<id>} and {@code GET services-plus/<id>} answer
 * the documents {@code services-space/<id>.json} and {@code services-plus/<id>.json} of its data folder (404 when
 * there is none); {@code POST <center>/logs/v<n>} appends the log to {@code logs.jsonl}.
 */
final class ServicesSpaceBackend implements StandInServer.Backend {

    @Override
    public void handle(StandInServer.Request request) throws IOException {
        String[] parts = request.path.split("/");
        if ("GET".equals(request.method()) && parts.length == 2
            && ("services-space".equals(parts[0]) || "services-plus".equals(parts[0]))) {
            JsonElement document = request.document(parts[0] + "/" + parts[1] + ".json");
            if (document == null) {
                request.error(404, "no " + request.path);
            } else {
                request.json(200, document);
            }
        } else if ("POST".equals(request.method()) && parts.length == 3 && "logs".equals(parts[1])) {
            synchronized (this) {
                LogsBackend.append(request, request.json().toString());
            }
            request.send(200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
        } else {
            request.error(404, "no route " + request.path);
        }
    }
}
