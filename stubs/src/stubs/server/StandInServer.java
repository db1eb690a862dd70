package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backends that cannot be had here (content API, accounts, queues, map bundles, video, ...):
 * one HTTP server on this machine's loopback, each backend under its own path prefix, each answering from its own
 * folder of the data folder that its user fills with JSON documents. Not the vendors' servers: a small replacement.
 * The one port takes websockets too: a connection that asks for an upgrade goes on to the websocket server of the
 * backend of its path, every other one to the HTTP server.
 */
public final class StandInServer {

    /** One backend: answers the requests under its prefix from its data folder. */
    public interface Backend {
        void handle(Request request) throws IOException;
    }

    /** A backend that also takes websockets under its prefix, on a websocket server of its own on the loopback. */
    public interface SocketBackend extends Backend {
        /** The port of its websocket server, started when first asked for. */
        int socketPort() throws IOException;

        void stop();
    }

    private static final Pattern UPGRADE = Pattern.compile("(?im)^upgrade:\\s*websocket");

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final ServerSocket front;
    private final HttpServer server;
    private final ExecutorService connections = Executors.newCachedThreadPool();
    private final File dataDir;
    private final Map<String, Backend> backends = new LinkedHashMap<>();

    private StandInServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(connections);
        server.createContext("/", this::dispatch);
    }

    /** Starts every stand-in backend on {@code port} (0: any free port), reading {@code dataDir}. */
    public static StandInServer start(File dataDir, int port) throws IOException {
        StandInServer s = new StandInServer(dataDir, port);
        Backends.register(s);
        s.server.start();
        s.connections.execute(s::accept);
        return s;
    }

    public void register(String prefix, Backend backend) {
        backends.put(prefix, backend);
    }

    /** Base URL of the backend under {@code prefix}, ending with '/'. */
    public String baseUrl(String prefix) {
        return "http://127.0.0.1:" + front.getLocalPort() + "/" + prefix + "/";
    }

    /** The JSON document {@code file}, or null when there is none */
    static JsonElement document(File file) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    public File dataDir(String prefix) {
        return new File(dataDir, prefix);
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        server.stop(0);
        for (Backend backend : backends.values()) {
            if (backend instanceof SocketBackend) {
                ((SocketBackend) backend).stop();
            }
        }
    }

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                connections.execute(() -> relay(client));
            } catch (IOException closed) {
                return;
            }
        }
    }

    /** Passes a connection on, both ways, to the HTTP server or, for a websocket upgrade, to its backend's websocket server. */
    private void relay(Socket client) {
        try (Socket from = client) {
            InputStream in = from.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            // the first request's head, up to its empty line
            for (int b, ended = 0; ended < 4 && (b = in.read()) >= 0; ) {
                head.write(b);
                ended = b == "\r\n\r\n".charAt(ended) ? ended + 1 : b == '\r' ? 1 : 0;
            }
            String request = head.toString("ISO-8859-1");
            Backend backend = backends.get(request.replaceFirst("(?s)^\\S+ /([^/?\\s]*).*", "$1"));
            int port = server.getAddress().getPort();
            if (UPGRADE.matcher(request).find() && backend instanceof SocketBackend) {
                port = ((SocketBackend) backend).socketPort();
            }
            try (Socket to = new Socket(InetAddress.getLoopbackAddress(), port)) {
                to.getOutputStream().write(head.toByteArray());
                Future<?> back = connections.submit(() -> copy(to, from));
                copy(from, to);
                back.get();
            }
        } catch (Exception e) {
            // the connection ends
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException e) {
            // one side closed
        } finally {
            try {
                to.shutdownOutput();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().substring(1);
            int slash = path.indexOf('/');
            String prefix = slash < 0 ? path : path.substring(0, slash);
            Backend backend = backends.get(prefix);
            Request request = new Request(this, exchange, prefix, slash < 0 ? "" : path.substring(slash + 1));
            if (backend == null) {
                request.error(404, "no backend " + prefix);
            } else {
                backend.handle(request);
            }
        } catch (RuntimeException e) {
            byte[] body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, body.length);
            exchange.getResponseBody().write(body);
        } finally {
            exchange.close();
        }
    }

    /** A request to one backend: its method, path below the prefix, query, headers and body, and the answer. */
    public static final class Request {
        public final StandInServer server;
        public final HttpExchange exchange;
        public final String prefix;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        private String body;

        Request(StandInServer server, HttpExchange exchange, String prefix, String path) {
            this.server = server;
            this.exchange = exchange;
            this.prefix = prefix;
            this.path = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        public String method() {
            return exchange.getRequestMethod();
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String body() throws IOException {
            if (body == null) {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                body = out.toString("UTF-8");
            }
            return body;
        }

        public JsonElement json() throws IOException {
            return JsonParser.parseString(body());
        }

        /** The data folder of this request's backend. */
        public File data() {
            return server.dataDir(prefix);
        }

        /** A JSON document of this backend's data folder, or null when there is none. */
        public JsonElement document(String name) throws IOException {
            return StandInServer.document(new File(data(), name));
        }

        public void json(int status, Object value) throws IOException {
            send(status, "application/json; charset=utf-8",
                    (value instanceof JsonElement ? value.toString() : GSON.toJson(value)).getBytes(StandardCharsets.UTF_8));
        }

        public void error(int status, String message) throws IOException {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("status", status);
            error.put("message", message);
            json(status, error);
        }

        public void send(int status, String contentType, byte[] bytes) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
            if (status != 204) {
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the stand-ins until stopped: {@code StandInServer <data folder> [port]}. */
    public static void main(String[] args) throws IOException {
        StandInServer s = start(new File(args.length > 0 ? args[0] : "stubs/data"), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("stand-in server at " + s.baseUrl("").replaceAll("/+$", "/"));
    }
}
