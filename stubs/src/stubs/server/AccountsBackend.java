package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the customer accounts backend (the "super orchestrator" gateway): a plain sign-in service that keeps
 * the accounts and bookmarks it is given in {@code accounts.json} of its data folder, signs up in one call or in steps
 * (the e-mail validation code it would send is written to {@code outbox/<email>.txt}), signs in with e-mail and
 * password or a refresh token, refuses a wrong password as "Incorrect username or password", and serves the
 * companies of {@code companies.json}. Answers carry their status in the envelope {@code {status, response, error}}.
 */
final class AccountsBackend implements StandInServer.Backend {

    private static final String WRONG_CREDENTIALS = "Incorrect username or password";

    private Map<String, JsonObject> accounts;
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Random random = new Random();

    @Override
    public synchronized void handle(StandInServer.Request request) throws IOException {
        load(request);
        String route = request.method() + " " + request.path;
        JsonObject body = request.body().isEmpty() ? new JsonObject() : request.json().getAsJsonObject();
        switch (route) {
            case "POST customers/login":
                login(request, body);
                return;
            case "POST customers/signup":
                signUp(request, body);
                return;
            case "POST customers/signup/step1":
                signUpStep1(request, body);
                return;
            case "POST customers/signup/step1/resend":
                resendCode(request, body);
                return;
            case "POST customers/signup/step2":
                signUpStep2(request, body);
                return;
            case "GET customers/check-email":
                checkEmail(request, request.query.get("email"));
                return;
            case "POST customers/password/forgot":
                forgotPassword(request, body);
                return;
            case "POST customers/password/reset":
                resetPassword(request, body);
                return;
            case "GET companies":
                answer(request, 200, request.document("companies.json"));
                return;
            default:
                break;
        }
        JsonObject account = signedIn(request);
        if (account == null) {
            error(request, 401, "Unauthorized", null);
            return;
        }
        JsonObject customer = account.getAsJsonObject("customer");
        if (route.startsWith("DELETE customers/me/bookmarks/")) {
            String id = request.path.substring("customers/me/bookmarks/".length());
            JsonArray bookmarks = customer.getAsJsonArray("fidBookmarks");
            for (int i = 0; i < bookmarks.size(); i++) {
                if (id.equals(bookmarks.get(i).getAsJsonObject().get("sitecoreId").getAsString())) {
                    bookmarks.remove(i);
                    save(request);
                    answer(request, 204, null);
                    return;
                }
            }
            error(request, 404, "Bookmark not found", null);
            return;
        }
        switch (route) {
            case "POST customers/signup/step3":
                if (account.get("step").getAsInt() != 2) {
                    error(request, 400, "Registration step already done", null);
                    return;
                }
                merge(customer, body);
                account.addProperty("step", 0);
                save(request);
                answer(request, 201, authentication(account));
                return;
            case "PATCH customers/me":
                merge(customer, body);
                save(request);
                answer(request, 200, customer);
                return;
            case "POST customers/password/change":
                if (!account.get("password").getAsString().equals(string(body, "oldPassword"))) {
                    error(request, 400, WRONG_CREDENTIALS, "NotAuthorizedException");
                    return;
                }
                account.addProperty("password", string(body, "newPassword"));
                save(request);
                answer(request, 204, null);
                return;
            case "POST customers/me/bookmarks":
                JsonArray bookmarks = customer.getAsJsonArray("fidBookmarks");
                for (JsonElement bookmark : bookmarks) {
                    if (bookmark.getAsJsonObject().get("sitecoreId").equals(body.get("sitecoreId"))) {
                        error(request, 409, "Already bookmarked", null);
                        return;
                    }
                }
                bookmarks.add(body);
                save(request);
                answer(request, 201, null);
                return;
            case "POST customers/me/push-token":
                account.add("pushToken", body);
                save(request);
                answer(request, 204, null);
                return;
            case "POST customers/logout":
                accessTokens.values().removeIf(string(customer, "email")::equals);
                answer(request, 204, null);
                return;
            case "DELETE customers/me":
                accounts.remove(string(customer, "email"));
                accessTokens.values().removeIf(string(customer, "email")::equals);
                save(request);
                answer(request, 204, null);
                return;
            default:
                error(request, 404, "No route " + route, null);
        }
    }

    private void login(StandInServer.Request request, JsonObject body) throws IOException {
        JsonObject account;
        if (body.has("refresh") && body.get("refresh").getAsBoolean()) {
            String email = refreshTokens.get(string(body, "token"));
            account = email == null ? null : accounts.get(email);
            if (account == null) {
                error(request, 401, "Invalid refresh token", "NotAuthorizedException");
                return;
            }
        } else {
            account = accounts.get(string(body, "email"));
            if (account == null || !account.get("password").getAsString().equals(string(body, "password"))) {
                error(request, 400, WRONG_CREDENTIALS, "NotAuthorizedException");
                return;
            }
        }
        int step = account.get("step").getAsInt();
        if (step != 0) {
            JsonObject envelope = envelope(403, step == 2 ? authentication(account) : null);
            envelope.add("error", errorOf("Registration not finished", "UserNotConfirmedException", account));
            request.json(200, envelope);
            return;
        }
        answer(request, 200, authentication(account));
    }

    private void signUp(StandInServer.Request request, JsonObject body) throws IOException {
        if (exists(request, string(body, "email"))) {
            return;
        }
        JsonObject account = create(body, string(body, "password"), 0);
        merge(account.getAsJsonObject("customer"), body);
        save(request);
        answer(request, 201, authentication(account));
    }

    private void signUpStep1(StandInServer.Request request, JsonObject body) throws IOException {
        if (exists(request, string(body, "email"))) {
            return;
        }
        JsonObject account = create(body, string(body, "password"), 1);
        sendCode(request, account);
        save(request);
        answer(request, 204, null);
    }

    private void resendCode(StandInServer.Request request, JsonObject body) throws IOException {
        JsonObject account = accounts.get(string(body, "email"));
        if (account == null || account.get("step").getAsInt() != 1) {
            error(request, 400, "No registration waiting for a code", null);
            return;
        }
        sendCode(request, account);
        save(request);
        answer(request, 204, null);
    }

    private void signUpStep2(StandInServer.Request request, JsonObject body) throws IOException {
        JsonObject account = accounts.get(string(body, "email"));
        if (account == null || account.get("step").getAsInt() != 1
            || !account.get("code").getAsString().equals(string(body, "code"))) {
            error(request, 400, "Invalid verification code", "CodeMismatchException");
            return;
        }
        account.addProperty("step", 2);
        account.remove("code");
        save(request);
        answer(request, 201, authentication(account));
    }

    private void checkEmail(StandInServer.Request request, String email) throws IOException {
        if (!exists(request, email)) {
            answer(request, 204, null);
        }
    }

    private void forgotPassword(StandInServer.Request request, JsonObject body) throws IOException {
        JsonObject account = accounts.get(string(body, "email"));
        if (account == null) {
            error(request, 404, "User not found", "UserNotFoundException");
            return;
        }
        sendCode(request, account);
        save(request);
        answer(request, 204, null);
    }

    private void resetPassword(StandInServer.Request request, JsonObject body) throws IOException {
        JsonObject account = accounts.get(string(body, "email"));
        if (account == null || !account.has("code") || !account.get("code").getAsString().equals(string(body, "code"))) {
            error(request, 400, "Invalid verification code", "CodeMismatchException");
            return;
        }
        account.addProperty("password", string(body, "password"));
        account.remove("code");
        save(request);
        answer(request, 200, authentication(account));
    }

    /** Answers 409 with the existing account's origins, status and registration step when {@code email} has one. */
    private boolean exists(StandInServer.Request request, String email) throws IOException {
        JsonObject account = accounts.get(email);
        if (account == null) {
            return false;
        }
        JsonObject envelope = envelope(409, null);
        envelope.add("error", errorOf("Customer already exists", "UsernameExistsException", account));
        request.json(200, envelope);
        return true;
    }

    private JsonObject create(JsonObject body, String password, int step) {
        JsonObject customer = new JsonObject();
        String customerId = String.valueOf(1000 + accounts.size() + 1);
        customer.addProperty("customerId", customerId);
        customer.addProperty("email", string(body, "email"));
        customer.addProperty("origin", body.has("origin") ? string(body, "origin") : "email");
        customer.addProperty("barCode", String.format("%013d", Long.parseLong(customerId)));
        customer.add("fidBookmarks", new JsonArray());
        JsonObject account = new JsonObject();
        account.add("customer", customer);
        account.addProperty("password", password);
        account.addProperty("step", step);
        accounts.put(string(body, "email"), account);
        return account;
    }

    private static void merge(JsonObject customer, JsonObject body) {
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            switch (field.getKey()) {
                case "customerId":
                case "email":
                case "password":
                case "token":
                case "refresh":
                case "fidBookmarks":
                case "barCode":
                    break;
                default:
                    customer.add(field.getKey(), field.getValue());
            }
        }
    }

    private void sendCode(StandInServer.Request request, JsonObject account) throws IOException {
        String code = String.format("%06d", random.nextInt(1000000));
        account.addProperty("code", code);
        File outbox = new File(request.data(), "outbox");
        outbox.mkdirs();
        String email = string(account.getAsJsonObject("customer"), "email");
        Files.write(new File(outbox, email + ".txt").toPath(), code.getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject signedIn(StandInServer.Request request) {
        String header = request.header("Authorization");
        if (header == null) {
            return null;
        }
        String email = accessTokens.get(header.startsWith("Bearer ") ? header.substring(7) : header);
        return email == null ? null : accounts.get(email);
    }

    /** The customer and a new access token (an unsigned JWT valid one hour) and refresh token. */
    private JsonObject authentication(JsonObject account) {
        JsonObject customer = account.getAsJsonObject("customer");
        String email = string(customer, "email");
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", string(customer, "customerId"));
        claims.addProperty("email", email);
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + 3600);
        claims.addProperty("jti", UUID.randomUUID().toString());
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String accessToken = base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
            + "." + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8))
            + "." + base64.encodeToString("unsigned".getBytes(StandardCharsets.UTF_8));
        String refreshToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, email);
        refreshTokens.put(refreshToken, email);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("accessToken", accessToken);
        tokens.addProperty("refreshToken", refreshToken);
        JsonObject authentication = new JsonObject();
        if (account.get("step").getAsInt() == 0) {
            authentication.add("customer", customer);
        }
        authentication.add("tokens", tokens);
        return authentication;
    }

    private static JsonObject errorOf(String message, String code, JsonObject account) {
        JsonObject details = new JsonObject();
        details.addProperty("message", message);
        details.addProperty("code", code);
        if (account != null) {
            JsonArray origins = new JsonArray();
            origins.add(string(account.getAsJsonObject("customer"), "origin"));
            details.add("origins", origins);
            int step = account.get("step").getAsInt();
            details.addProperty("status", step == 0 ? "complete" : "partial");
            details.addProperty("currentRegistrationStep", step);
        }
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.add("details", details);
        return error;
    }

    private static JsonObject envelope(int status, JsonElement response) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.add("response", response);
        return envelope;
    }

    private static void answer(StandInServer.Request request, int status, JsonElement response) throws IOException {
        request.json(200, envelope(status, response));
    }

    private static void error(StandInServer.Request request, int status, String message, String code) throws IOException {
        JsonObject envelope = envelope(status, null);
        envelope.add("error", errorOf(message, code, null));
        request.json(200, envelope);
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private void load(StandInServer.Request request) throws IOException {
        if (accounts == null) {
            accounts = new LinkedHashMap<>();
            JsonElement stored = request.document("accounts.json");
            if (stored != null) {
                for (Map.Entry<String, JsonElement> entry : stored.getAsJsonObject().entrySet()) {
                    accounts.put(entry.getKey(), entry.getValue().getAsJsonObject());
                }
            }
        }
    }

    private void save(StandInServer.Request request) throws IOException {
        JsonObject all = new JsonObject();
        accounts.forEach(all::add);
        request.data().mkdirs();
        Files.write(new File(request.data(), "accounts.json").toPath(),
            StandInServer.GSON.toJson(all).getBytes(StandardCharsets.UTF_8));
    }
}
