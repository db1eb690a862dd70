package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the Salesforce form service: {@code POST forms/<srId>/steps} records the step (its values) in
 * {@code steps-<srId>.json} of its data folder, in the order received.
 */
final class FormsBackend implements StandInServer.Backend {

    @Override
    public synchronized void handle(StandInServer.Request request) throws IOException {
        String[] parts = request.path.split("/");
        if (!"POST".equals(request.method()) || parts.length != 3 || !"forms".equals(parts[0]) || !"steps".equals(parts[2])) {
            request.error(404, "no route " + request.path);
            return;
        }
        String name = "steps-" + parts[1] + ".json";
        JsonElement stored = request.document(name);
        JsonArray steps = stored == null ? new JsonArray() : stored.getAsJsonArray();
        steps.add(request.json());
        request.data().mkdirs();
        Files.write(new File(request.data(), name).toPath(), steps.toString().getBytes(StandardCharsets.UTF_8));
        request.send(204, "application/json", new byte[0]);
    }
}
