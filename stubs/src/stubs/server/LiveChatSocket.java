package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.File;
import java.io.IOException;
import java.nio.channels.ServerSocketChannel;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the video SDK's live chat server (com.velsalin.fireworklibrary.chat): Phoenix channels over the websocket
 * {@code <video>/socket/websocket}, each message a JSON array {@code [join_ref, ref, topic, event, payload]} (the channels
 * client's format 2.0.0). A join of {@code live_stream:<id>} is answered with the member's username (the one asked for,
 * else a guest name); heartbeats and the pushes the SDK sends (connect, heart, update_username, message) are answered;
 * a pushed message goes, with its sender's username and its time into the stream (from the stream's
 * {@code live_streams/<id>.json} {@code replay.started_at}), to every member of the stream's channel and into the
 * stream's history, which {@link VideoBackend}'s messages call answers with.
 */
final class LiveChatSocket extends WebSocketServer {

    private static final String STREAM_TOPIC = "live_stream:";

    private final File dataDir;
    private final AtomicInteger guests = new AtomicInteger();
    /** The messages sent over the socket, per stream id */
    final Map<String, List<JsonObject>> sent = new ConcurrentHashMap<>();

    LiveChatSocket(ServerSocketChannel channel, File dataDir) {
        super(channel);
        this.dataDir = dataDir;
    }

    @Override
    public void onOpen(WebSocket connection, ClientHandshake handshake) {
        if (!handshake.getResourceDescriptor().matches("/[^/]+/socket/websocket(\\?.*)?")) {
            connection.close(CloseFrame.POLICY_VALIDATION, "no socket at " + handshake.getResourceDescriptor());
        }
        // the connection's channels: topic -> its member's username
        connection.setAttachment(new ConcurrentHashMap<String, String>());
    }

    @Override
    public void onMessage(WebSocket connection, String text) {
        JsonArray message = JsonParser.parseString(text).getAsJsonArray();
        String topic = message.get(2).getAsString();
        String event = message.get(3).getAsString();
        JsonObject payload = message.get(4).isJsonObject() ? message.get(4).getAsJsonObject() : new JsonObject();
        Map<String, String> channels = connection.getAttachment();
        String username = channels.get(topic);
        JsonObject response = new JsonObject();
        String error = null;
        if (event.equals("heartbeat")) {
            // the socket is alive
        } else if (event.equals("phx_join")) {
            if (topic.startsWith(STREAM_TOPIC)) {
                String asked = text(payload, "username");
                username = asked.isEmpty() ? "guest" + guests.incrementAndGet() : asked;
                channels.put(topic, username);
                response.addProperty("username", username);
            } else {
                error = "unmatched topic";
            }
        } else if (username == null) {
            error = "unmatched topic";
        } else if (event.equals("phx_leave")) {
            channels.remove(topic);
        } else if (event.equals("update_username")) {
            String asked = text(payload, "username");
            if (asked.isEmpty()) {
                error = "the username can't be blank";
            } else {
                channels.put(topic, asked);
                response.addProperty("message", asked);
            }
        } else if (event.equals("message")) {
            broadcast(topic, username, text(payload, "text"));
        }
        if (error != null) {
            response.addProperty(event.equals("update_username") ? "message" : "reason", error);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", error == null ? "ok" : "error");
        reply.add("response", response);
        connection.send(message(message.get(0), message.get(1), topic, "phx_reply", reply));
    }

    /** A chat message of {@code username} to the members of the stream's channel, kept in the stream's history */
    private void broadcast(String topic, String username, String text) {
        String streamId = topic.substring(STREAM_TOPIC.length());
        JsonObject chat = new JsonObject();
        chat.addProperty("id", UUID.randomUUID().toString());
        chat.addProperty("username", username);
        chat.addProperty("user_type", "viewer");
        chat.addProperty("text", text);
        chat.addProperty("elapsed_time", elapsedTime(streamId));
        sent.computeIfAbsent(streamId, id -> new CopyOnWriteArrayList<>()).add(chat);
        String broadcast = message(null, null, topic, "message", chat);
        for (WebSocket member : getConnections()) {
            Map<String, String> channels = member.getAttachment();
            if (channels != null && channels.containsKey(topic)) {
                member.send(broadcast);
            }
        }
    }

    /** Seconds since the stream started, 0 when its data gives no start */
    private double elapsedTime(String streamId) {
        try {
            JsonObject replay = StandInServer.document(new File(dataDir, "live_streams/" + streamId + ".json"))
                    .getAsJsonObject().getAsJsonObject("replay");
            return Duration.between(Instant.parse(replay.get("started_at").getAsString()), Instant.now()).toMillis() / 1000.0;
        } catch (IOException | RuntimeException noStart) {
            return 0;
        }
    }

    private static String message(JsonElement joinRef, JsonElement ref, String topic, String event, JsonObject payload) {
        JsonArray message = new JsonArray();
        message.add(joinRef);
        message.add(ref);
        message.add(topic);
        message.add(event);
        message.add(payload);
        return message.toString();
    }

    private static String text(JsonObject payload, String name) {
        JsonElement value = payload.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    @Override
    public void onClose(WebSocket connection, int code, String reason, boolean remote) {
        // its channels end with it
    }

    @Override
    public void onError(WebSocket connection, Exception e) {
        // the connection closes
    }

    @Override
    public void onStart() {
        // listening on the channel it was given
    }
}
