package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the VisioMove map server and its statistics logger (com.renlevex SDK). From its folder
 * {@code <data>/map/}: {@code GET <hash>/descriptor.json} answers the bundle descriptor of map {@code <hash>},
 * {@code GET <hash>/<zip file>} the bundle archive it names; {@code POST stats/SDKStatLogger.php} (form fields log,
 * hash, compress, sdk_timestamp) appends the posted log to {@code stats/<hash>.json}.
 */
final class MapBackend implements StandInServer.Backend {

    @Override
    public void handle(StandInServer.Request request) throws IOException {
        if (request.path.equals("stats/SDKStatLogger.php")) {
            if (!request.method().equals("POST")) {
                request.error(405, "POST only");
                return;
            }
            logStatistics(request);
            return;
        }
        String[] parts = request.path.split("/");
        if (!request.method().equals("GET") || parts.length != 2 || parts[0].isEmpty() || parts[0].startsWith(".")
                || parts[1].startsWith(".")) {
            request.error(404, "no such map file " + request.path);
            return;
        }
        File file = new File(new File(request.data(), parts[0]), parts[1]);
        if (!file.isFile()) {
            request.error(404, "no such map file " + request.path);
            return;
        }
        request.send(200, parts[1].endsWith(".json") ? "application/json; charset=utf-8" : "application/zip",
                Files.readAllBytes(file.toPath()));
    }

    private static void logStatistics(StandInServer.Request request) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : request.body().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        String hash = form.get("hash");
        if (hash == null || hash.isEmpty() || hash.contains("/") || hash.startsWith(".") || form.get("log") == null) {
            request.error(400, "hash and log are required");
            return;
        }
        JsonElement log;
        try {
            log = JsonParser.parseString(form.get("log"));
        } catch (RuntimeException e) {
            request.error(400, "log is not JSON");
            return;
        }
        File dir = new File(request.data(), "stats");
        File file = new File(dir, hash + ".json");
        synchronized (MapBackend.class) {
            dir.mkdirs();
            JsonArray logs = file.isFile()
                    ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray()
                    : new JsonArray();
            logs.add(log);
            Files.write(file.toPath(), logs.toString().getBytes(StandardCharsets.UTF_8));
        }
        request.send(200, "text/plain; charset=utf-8", "OK".getBytes(StandardCharsets.UTF_8));
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }
}
