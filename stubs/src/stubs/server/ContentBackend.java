package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the mall's content API server (the backend of com.prinedor.proxyclient.api.ApiEndpoint).
 * Answers {@code apps/<path>} from the document {@code <path>.json} of its data folder (or {@code <path>.<lang>.json} for
 * the language of the {@code lang} parameter when there is one), in the envelope
 * {@code {meta, data}}. A document that is an array is a list: filtered by the query parameters of {@link #FILTERS},
 * sorted as {@link #SORTS} says and paged by {@code limit}/{@code page}; {@code apps/<list>/<id>} is its item with
 * that id (404 when none), {@code apps/retailers/<id>/related} the retailers sharing one of its categories.
 * {@code apps/offers/full} groups the offers of {@code offers.json} by commercial operation, {@code apps/retailers/full}
 * gives the retailers of a type with their categories. Every {@code {{base}}} in a document becomes this server's base
 * URL, so the configuration points the app's other backends at this machine. {@code POST customer/use} keeps each
 * use it gets, one JSON document a line, in {@code uses.jsonl} of its data folder.
 */
final class ContentBackend implements StandInServer.Backend {

    /** For each list: query parameter to the item field it filters on ('?' flag: only when "true", '~' text search). */
    private static final Map<String, Map<String, String>> FILTERS = new HashMap<>();
    /** For each list: the field it is sorted on ('-': newest first). */
    private static final Map<String, String> SORTS = new HashMap<>();

    static {
        FILTERS.put("retailers", filters("type", "type", "mainCategoryId", "categories.id", "onlyNew", "?newStore",
                "custom", "?custom", "filter", "~name", "ids", "id"));
        FILTERS.put("retailers/categories", filters("type", "type", "id", "id"));
        FILTERS.put("offers", filters("ids", "id", "storeId", "store.id", "custom", "?custom"));
        FILTERS.put("news", filters("categoryId", "category.id", "ids", "id", "storeId", "store.id"));
        FILTERS.put("movies", filters("released", "released"));
        FILTERS.put("services", filters("categoryId", "category.id", "ids", "id"));
        SORTS.put("retailers", "name");
        SORTS.put("retailers/categories", "name");
        SORTS.put("news", "-publicationDate");
        SORTS.put("movies", "-releaseDate");
        SORTS.put("services", "title");
        SORTS.put("services/categories", "name");
    }

    private static Map<String, String> filters(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Override
    public void handle(StandInServer.Request request) throws IOException {
        String path = request.path;
        if (path.equals("customer/use")) {
            keepUse(request);
            request.json(200, envelope(null, null));
            return;
        }
        if (path.equals("customer/bookingbugToken")) {
            JsonElement token = document(request, path);
            answer(request, token, path);
            return;
        }
        if (!path.startsWith("apps/")) {
            request.error(404, "unknown path " + path);
            return;
        }
        String name = path.substring("apps/".length());
        if (name.equals("offers/full")) {
            offersFull(request);
            return;
        }
        if (name.equals("retailers/full")) {
            retailersFull(request);
            return;
        }
        JsonElement doc = document(request, name);
        if (doc != null && doc.isJsonArray()) {
            List<JsonObject> items = select(request, name, doc.getAsJsonArray());
            request.json(200, envelope(page(request, items), pagination(request, items.size())));
            return;
        }
        if (doc != null) {
            request.json(200, envelope(doc, null));
            return;
        }
        String[] parts = name.split("/");
        if (parts.length == 3 && parts[0].equals("retailers") && parts[2].equals("related")) {
            related(request, parts[1]);
            return;
        }
        int slash = name.lastIndexOf('/');
        JsonElement list = slash < 0 ? null : document(request, name.substring(0, slash));
        answer(request, list != null && list.isJsonArray() ? byId(list.getAsJsonArray(), name.substring(slash + 1)) : null, path);
    }

    /** Appends the use the app posted ({@code {aaid, inside, center}}) as one line to {@code uses.jsonl} of the data folder. */
    private static synchronized void keepUse(StandInServer.Request request) throws IOException {
        request.data().mkdirs();
        Files.write(new File(request.data(), "uses.jsonl").toPath(), (request.json() + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private void answer(StandInServer.Request request, JsonElement data, String path) throws IOException {
        if (data == null) {
            request.error(404, "not found: " + path);
        } else {
            request.json(200, envelope(data, null));
        }
    }

    /** The document {@code <name>.<lang>.json} (else {@code <name>.json}) with {@code {{base}}} replaced by this server's base URL, or null. */
    private static JsonElement document(StandInServer.Request request, String name) throws IOException {
        String lang = request.query.get("lang");
        File file = new File(request.data(), name + "." + lang + ".json");
        if (lang == null || !file.isFile()) {
            file = new File(request.data(), name + ".json");
        }
        if (!file.isFile()) {
            return null;
        }
        String prefixUrl = request.server.baseUrl(request.prefix);
        String base = prefixUrl.substring(0, prefixUrl.length() - request.prefix.length() - 1);
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{{base}}", base));
    }

    /** The items of a list that its filters keep, sorted. */
    private static List<JsonObject> select(StandInServer.Request request, String name, JsonArray array) {
        Map<String, String> filters = FILTERS.getOrDefault(name, new HashMap<>());
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : array) {
            JsonObject item = element.getAsJsonObject();
            boolean keep = true;
            for (Map.Entry<String, String> filter : filters.entrySet()) {
                String value = request.query.get(filter.getKey());
                if (value != null && !value.isEmpty() && !matches(item, filter.getValue(), value)) {
                    keep = false;
                }
            }
            if (keep) {
                items.add(item);
            }
        }
        String sort = SORTS.get(name);
        if (sort != null) {
            boolean descending = sort.startsWith("-");
            String field = descending ? sort.substring(1) : sort;
            Comparator<JsonObject> order = Comparator.comparing(item -> first(values(item, field)), String.CASE_INSENSITIVE_ORDER);
            items.sort(descending ? order.reversed() : order);
        }
        return items;
    }

    private static boolean matches(JsonObject item, String field, String value) {
        if (field.startsWith("?")) {
            return !value.equals("true") || values(item, field.substring(1)).contains("true");
        }
        if (field.startsWith("~")) {
            return first(values(item, field.substring(1))).toLowerCase().contains(value.toLowerCase());
        }
        Set<String> wanted = new HashSet<>(Arrays.asList(value.split(",")));
        for (String v : values(item, field)) {
            if (wanted.contains(v)) {
                return true;
            }
        }
        return false;
    }

    /** The values at a dotted field path of an item, looking into every element of the arrays on the way. */
    private static List<String> values(JsonElement element, String path) {
        List<String> out = new ArrayList<>();
        if (element == null || element.isJsonNull()) {
            return out;
        }
        if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) {
                out.addAll(values(e, path));
            }
        } else if (path.isEmpty()) {
            out.add(element.getAsString());
        } else if (element.isJsonObject()) {
            int dot = path.indexOf('.');
            String key = dot < 0 ? path : path.substring(0, dot);
            out.addAll(values(element.getAsJsonObject().get(key), dot < 0 ? "" : path.substring(dot + 1)));
        }
        return out;
    }

    private static String first(List<String> values) {
        return values.isEmpty() ? "" : values.get(0);
    }

    private static int param(StandInServer.Request request, String name, int fallback) {
        String value = request.query.get(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    private static JsonArray page(StandInServer.Request request, List<JsonObject> items) {
        int limit = param(request, "limit", Math.max(items.size(), 1));
        int page = param(request, "page", 1);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(page * limit, items.size()); i++) {
            out.add(items.get(i));
        }
        return out;
    }

    private static JsonObject pagination(StandInServer.Request request, int total) {
        int limit = param(request, "limit", Math.max(total, 1));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("limit", limit);
        pagination.addProperty("page", param(request, "page", 1));
        pagination.addProperty("totalItems", total);
        pagination.addProperty("totalPages", (total + limit - 1) / limit);
        return pagination;
    }

    private static JsonObject envelope(JsonElement data, JsonObject pagination) {
        JsonObject meta = new JsonObject();
        meta.add("error", null);
        meta.addProperty("message", "OK");
        meta.add("pagination", pagination);
        meta.addProperty("status", 200);
        meta.addProperty("timestamp", Instant.now().toString());
        JsonObject envelope = new JsonObject();
        envelope.add("meta", meta);
        envelope.add("data", data);
        return envelope;
    }

    private static JsonObject byId(JsonArray array, String id) {
        for (JsonElement element : array) {
            if (values(element, "id").contains(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private void related(StandInServer.Request request, String id) throws IOException {
        JsonElement doc = document(request, "retailers");
        JsonObject retailer = doc == null ? null : byId(doc.getAsJsonArray(), id);
        if (retailer == null) {
            request.error(404, "no retailer " + id);
            return;
        }
        Set<String> categories = new HashSet<>(values(retailer, "categories.id"));
        JsonArray out = new JsonArray();
        for (JsonElement element : doc.getAsJsonArray()) {
            if (element != retailer && values(element, "categories.id").stream().anyMatch(categories::contains)) {
                out.add(element);
            }
        }
        request.json(200, envelope(out, null));
    }

    /** {@code {categories, items}}: the kept offers grouped by their commercial operation. */
    private void offersFull(StandInServer.Request request) throws IOException {
        JsonElement doc = document(request, "offers");
        JsonElement categories = document(request, "offers/categories");
        Map<String, JsonObject> operations = new LinkedHashMap<>();
        for (JsonObject offer : select(request, "offers", doc == null ? new JsonArray() : doc.getAsJsonArray())) {
            JsonObject op = offer.getAsJsonObject("commercialOperation");
            JsonObject operation = operations.computeIfAbsent(op.get("id").getAsString(), k -> {
                JsonObject o = op.deepCopy();
                o.add("items", new JsonArray());
                return o;
            });
            operation.getAsJsonArray("items").add(offer);
        }
        JsonArray items = new JsonArray();
        operations.values().forEach(items::add);
        JsonObject data = new JsonObject();
        data.add("categories", categories == null ? new JsonArray() : categories);
        data.add("items", items);
        request.json(200, envelope(data, null));
    }

    /** {@code {categories, subCategories, items}}: the retailers of a type, paged, with the categories of that type. */
    private void retailersFull(StandInServer.Request request) throws IOException {
        JsonElement retailers = document(request, "retailers");
        JsonElement categories = document(request, "retailers/categories");
        List<JsonObject> items = select(request, "retailers", retailers == null ? new JsonArray() : retailers.getAsJsonArray());
        JsonArray main = new JsonArray();
        JsonArray sub = new JsonArray();
        for (JsonObject category : select(request, "retailers/categories", categories == null ? new JsonArray() : categories.getAsJsonArray())) {
            (category.has("parentId") && !category.get("parentId").isJsonNull() ? sub : main).add(category);
        }
        JsonObject data = new JsonObject();
        data.add("categories", main);
        data.add("subCategories", sub);
        data.add("items", page(request, items));
        request.json(200, envelope(data, pagination(request, items.size())));
    }
}
