package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.channels.ServerSocketChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the video SDK's server (com.velsalin.fireworklibrary): OAuth guest authorization of the client ids
 * listed in {@code clients.json}, the GraphQL feeds (playlist, channel, discover, playlist group) paged over the video nodes of
 * {@code videos/<id>.json}, a video's data ({@code api/videos/<id>}), and the event pixels, appended to
 * {@code events.jsonl}. Data folder layout: {@code clients.json {"clients": [...]}}, {@code playlists/<id>.json
 * {"channelId", "name", "thumbnailUrl", "videos": [ids]}}, {@code channels/<id>.json {"videos": [ids]}}, {@code discover.json
 * {"videos": [ids]}}, {@code playlist_groups/<id>.json {"id": n, "name", "description", "channelId", "playlists": [ids]}}.
 * Ads: none (no ad settings, no ad videos).
 * Live streams, asked without a token as the SDK's live-stream clients do: a stream's detail
 * ({@code api/live_streams/<id>/detail}: {@code live_streams/<id>.json} without its history), and its history after
 * {@code since} ({@code .../messages}, {@code .../actions}: the document's {@code "messages"} and {@code "actions"}, and
 * the messages sent over the live chat socket), by pages; the live chat socket itself is {@link LiveChatSocket}.
 */
final class VideoBackend implements StandInServer.SocketBackend {

    private static final Pattern LIVE_STREAM = Pattern.compile("api/live_streams/([^/]+)/(detail|messages|actions)");
    private static final int HISTORY_PAGE = 50;

    private static final Pattern ROOT = Pattern.compile("\\{\\s*(playlistGroup|playlist|channel|discover)\\s*\\(([^)]*)\\)");
    private static final Pattern CONNECTION = Pattern.compile("(?:videos|playlists)Connection\\s*\\(([^)]*)\\)");
    private static final Pattern ARGUMENT = Pattern.compile("(\\w+)\\s*:\\s*(?:\"([^\"]*)\"|(\\d+))");

    /** Access token -> client id, refresh token -> client id. */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    private final File dataDir;
    private LiveChatSocket chat;

    VideoBackend(File dataDir) {
        this.dataDir = dataDir;
    }

    @Override
    public synchronized int socketPort() throws IOException {
        if (chat == null) {
            chat = new LiveChatSocket(ServerSocketChannel.open()
                    .bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)), dataDir);
            chat.start();
        }
        return chat.getPort();
    }

    @Override
    public synchronized void stop() {
        if (chat != null) {
            try {
                chat.stop();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void handle(StandInServer.Request request) throws IOException {
        String path = request.path;
        Matcher liveStream = LIVE_STREAM.matcher(path);
        if (path.equals("oauth/token") && request.method().equals("POST")) {
            token(request);
        } else if (liveStream.matches() && request.method().equals("GET")) {
            liveStream(request, liveStream.group(1), liveStream.group(2));
        } else if (path.startsWith("trk/") || path.equals("play_segments")) {
            event(request);
        } else if (authorizedClient(request) == null) {
            request.error(401, "not authorized");
        } else if (path.equals("graphql")) {
            graphql(request);
        } else if (path.equals("api/ad_setting")) {
            request.send(204, "application/json", new byte[0]);
        } else if (path.equals("api/ad_videos") || path.equals("api/fwai/ad_videos")) {
            request.json(200, new JsonObject());
        } else if (path.equals("api/products")) {
            request.json(200, new JsonArray());
        } else if (path.startsWith("api/videos/") && request.method().equals("GET") && path.indexOf('/', 11) < 0) {
            JsonElement video = request.document("videos/" + path.substring(11) + ".json");
            if (video == null) {
                request.error(404, "no video " + path.substring(11));
            } else {
                request.json(200, video);
            }
        } else if (path.startsWith("api/") && request.method().equals("POST")) {
            event(request);
        } else {
            request.error(404, "unknown " + path);
        }
    }

    /** Guest authorization of a known client id, and token refresh. */
    private void token(StandInServer.Request request) throws IOException {
        Map<String, String> form = form(request.body());
        String clientId = form.get("client_id");
        String grantType = form.get("grant_type");
        if ("guest_uid".equals(grantType)) {
            if (!knownClient(request, clientId) || form.get("guest_uid") == null || form.get("guest_uid").isEmpty()) {
                request.error(401, "unknown client " + clientId);
                return;
            }
            request.json(200, tokens(clientId, "guest-" + form.get("guest_uid")));
        } else if ("refresh_token".equals(grantType)) {
            String owner = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
            if (owner == null || !owner.equals(clientId)) {
                request.error(401, "invalid refresh token");
                return;
            }
            request.json(200, tokens(clientId, null));
        } else {
            request.error(400, "unsupported grant type " + grantType);
        }
    }

    private boolean knownClient(StandInServer.Request request, String clientId) throws IOException {
        JsonElement clients = request.document("clients.json");
        if (clients == null || clientId == null) {
            return false;
        }
        for (JsonElement id : clients.getAsJsonObject().getAsJsonArray("clients")) {
            if (id.getAsString().equals(clientId)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject tokens(String clientId, String userId) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, clientId);
        refreshTokens.put(refresh, clientId);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", access);
        answer.addProperty("refresh_token", refresh);
        answer.addProperty("token_expires_in", 3600);
        answer.addProperty("refresh_token_expires_in", 5184000);
        if (userId != null) {
            JsonObject claims = new JsonObject();
            claims.addProperty("user_id", userId);
            claims.addProperty("oaid", clientId);
            Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
            answer.addProperty("id_token",
                    encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                            + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".");
        }
        return answer;
    }

    /** The client id of the request's bearer token ("bearer: <token>"), or null. */
    private String authorizedClient(StandInServer.Request request) {
        String authorization = request.header("Authorization");
        if (authorization == null) {
            return null;
        }
        String token = authorization.replaceFirst("(?i)^bearer:?\\s*", "");
        return accessTokens.get(token);
    }

    /** One page of a feed's videos (of a group's playlists), cursor = index of the page's last item. */
    private void graphql(StandInServer.Request request) throws IOException {
        String query = request.json().getAsJsonObject().get("query").getAsString();
        Matcher root = ROOT.matcher(query);
        Matcher pages = CONNECTION.matcher(query);
        if (!root.find() || !pages.find()) {
            request.error(400, "unsupported query");
            return;
        }
        Map<String, String> rootArguments = arguments(root.group(2));
        Map<String, String> pageArguments = arguments(pages.group(1));
        JsonElement feed;
        switch (root.group(1)) {
            case "playlist":
                feed = request.document("playlists/" + rootArguments.get("id") + ".json");
                if (feed != null && rootArguments.containsKey("channelId") && !rootArguments.get("channelId")
                        .equals(feed.getAsJsonObject().get("channelId").getAsString())) {
                    feed = null;
                }
                break;
            case "playlistGroup":
                feed = request.document("playlist_groups/" + rootArguments.get("id") + ".json");
                break;
            case "channel":
                feed = request.document("channels/" + rootArguments.get("id") + ".json");
                break;
            default:
                feed = request.document("discover.json");
                break;
        }
        if (feed == null) {
            request.error(404, "no " + root.group(1) + " " + rootArguments.get("id"));
            return;
        }
        boolean group = root.group(1).equals("playlistGroup");
        JsonArray ids = feed.getAsJsonObject().getAsJsonArray(group ? "playlists" : "videos");
        int first = Integer.parseInt(pageArguments.getOrDefault("first", "20"));
        int start = pageArguments.containsKey("after") ? Integer.parseInt(pageArguments.get("after")) + 1 : 0;
        int end = Math.min(ids.size(), start + first);
        JsonArray edges = new JsonArray();
        for (int i = start; i < end; i++) {
            JsonElement node = request.document((group ? "playlists/" : "videos/") + ids.get(i).getAsString() + ".json");
            if (node != null && group) {
                JsonObject playlist = new JsonObject();
                playlist.addProperty("id", ids.get(i).getAsString());
                playlist.add("name", node.getAsJsonObject().get("name"));
                playlist.add("thumbnailUrl", node.getAsJsonObject().get("thumbnailUrl"));
                node = playlist;
            }
            if (node != null) {
                JsonObject edge = new JsonObject();
                edge.add("node", node);
                edges.add(edge);
            }
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("hasNextPage", end < ids.size());
        pageInfo.addProperty("endCursor", end > start ? String.valueOf(end - 1) : null);
        JsonObject connection = new JsonObject();
        connection.add("pageInfo", pageInfo);
        connection.add("edges", edges);
        JsonObject node = new JsonObject();
        node.add(group ? "playlistsConnection" : "videosConnection", connection);
        if (group) {
            JsonObject groupFeed = feed.getAsJsonObject();
            JsonObject creator = new JsonObject();
            creator.add("id", groupFeed.get("channelId"));
            node.add("creator", creator);
            node.add("id", groupFeed.get("id"));
            node.add("name", groupFeed.get("name"));
            node.add("description", groupFeed.get("description"));
        }
        JsonObject data = new JsonObject();
        data.add(root.group(1), node);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        request.json(200, answer);
    }

    /** A live stream's detail, or one page of its messages or actions after {@code since} (seconds into the stream; 0: from its start) */
    private void liveStream(StandInServer.Request request, String id, String part) throws IOException {
        JsonElement document = request.document("live_streams/" + id + ".json");
        if (document == null) {
            request.error(404, "no live stream " + id);
            return;
        }
        JsonObject stream = document.getAsJsonObject();
        if (part.equals("detail")) {
            JsonObject detail = stream.deepCopy();
            detail.remove("messages");
            detail.remove("actions");
            request.json(200, detail);
            return;
        }
        List<JsonObject> entries = new ArrayList<>();
        if (stream.has(part)) {
            stream.getAsJsonArray(part).forEach(entry -> entries.add(entry.getAsJsonObject()));
        }
        LiveChatSocket socket;
        synchronized (this) {
            socket = chat;
        }
        if (part.equals("messages") && socket != null) {
            entries.addAll(socket.sent.getOrDefault(id, List.of()));
        }
        double since = Double.parseDouble(request.query.getOrDefault("since", "0"));
        entries.removeIf(entry -> since > 0 && elapsedTime(entry) <= since);
        entries.sort(Comparator.comparingDouble(VideoBackend::elapsedTime));
        // a page ends with all the entries of its last second
        int end = Math.min(HISTORY_PAGE, entries.size());
        while (end < entries.size() && elapsedTime(entries.get(end)) == elapsedTime(entries.get(end - 1))) {
            end++;
        }
        JsonArray page = new JsonArray();
        entries.subList(0, end).forEach(page::add);
        JsonObject answer = new JsonObject();
        answer.add("entries", page);
        if (end < entries.size()) {
            JsonObject next = new JsonObject();
            next.addProperty("since", elapsedTime(entries.get(end - 1)));
            answer.add("next_page", next);
        }
        request.json(200, answer);
    }

    private static double elapsedTime(JsonObject entry) {
        return entry.get("elapsed_time").getAsDouble();
    }

    /** Records an event pixel (path, query, body) as one line of events.jsonl. */
    private void event(StandInServer.Request request) throws IOException {
        JsonObject event = new JsonObject();
        event.addProperty("path", request.path);
        JsonObject query = new JsonObject();
        request.query.forEach(query::addProperty);
        event.add("query", query);
        event.addProperty("body", request.body());
        File folder = request.data();
        folder.mkdirs();
        synchronized (this) {
            try (OutputStream out = new FileOutputStream(new File(folder, "events.jsonl"), true)) {
                out.write((event + "\n").getBytes(StandardCharsets.UTF_8));
            }
        }
        request.send(204, "application/json", new byte[0]);
    }

    private static Map<String, String> arguments(String text) {
        Map<String, String> arguments = new LinkedHashMap<>();
        Matcher m = ARGUMENT.matcher(text);
        while (m.find()) {
            arguments.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        }
        return arguments;
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
