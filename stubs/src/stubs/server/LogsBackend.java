package stubs.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

/**
 * Stand-in for the app's log collector ("new logger"): {@code POST logs/v<n>} appends the log, one JSON document a
 * line, to {@code logs.jsonl} of its data folder.
 */
final class LogsBackend implements StandInServer.Backend {

    @Override
    public synchronized void handle(StandInServer.Request request) throws IOException {
        if (!"POST".equals(request.method()) || !request.path.matches("logs/v\\d+")) {
            request.error(404, "no route " + request.path);
            return;
        }
        append(request, request.json().toString());
        request.send(200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
    }

    static void append(StandInServer.Request request, String line) throws IOException {
        request.data().mkdirs();
        Files.write(new File(request.data(), "logs.jsonl").toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8),
            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
}
