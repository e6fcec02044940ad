// Stand-in for the app's story server (BuildConfig.SERVER_URL_PROD, which can't be had): a small HTTP server
// that answers the 12 calls of IRequestsInterface at /index.php, routed by the tx_lovely_lovely[...] and
// tx_coins_coins[...] query names. Stories, categories, languages, news, vouchers, shop accounts and seeded
// coin profiles are read from the JSON files in stubs/server/data; logins, coins, purchases and received stats
// are kept in memory while it runs. It also serves the stories' media (/media/...), a download for the
// connection speed test (/speedtest/...), and GET /__state, POST /__reset for checks.
package com.gardatra.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {

    /** Directory of the data files; when unset, stubs/server/data is looked up from the working directory upwards. */
    public static final String PROP_DATA_DIR = "lovery.stub.data";
    /** The settings the app reads (see com.gardatra.data.BuildConfig and ConnectionUtil). */
    public static final String PROP_SERVER_URL = "lovery.server.url";
    public static final String PROP_ONLINE_HOST = "lovery.online.host";
    public static final String PROP_ONLINE_PORT = "lovery.online.port";
    public static final String PROP_SPEEDTEST_URL = "lovery.speedtest.url";

    private static final String LOVELY = "tx_lovely_lovely";
    private static final String COINS = "tx_coins_coins";
    private static final Set<String> URL_KEYS = Set.of("cover", "avatar", "src", "resource");
    private static final Pattern GENERATED_PNG = Pattern.compile("([a-z]+)-[a-z0-9-]+\\.png");
    private static final Pattern SPEEDTEST_SIZE = Pattern.compile("(\\d+)MB\\.zip");

    private static StubServer shared;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Path dataDir;
    private final HttpServer http;
    /**
     * Daemon threads do not keep the JVM alive; main blocks on a latch instead.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "lovery-stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, byte[]> generatedImages = new ConcurrentHashMap<>();

    // Catalogue, read from the data files
    private JsonArray languages;
    private JsonArray categories;
    private JsonArray news;
    private JsonArray vouchers;
    private JsonArray accounts;
    private final Map<Integer, JsonObject> stories = new LinkedHashMap<>();
    // State that changes while running
    private final Map<String, String> tokens = new LinkedHashMap<>();          // token -> username
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();     // deviceId -> profile
    private final JsonArray purchases = new JsonArray();
    private final JsonArray stats = new JsonArray();
    private final Map<String, Integer> statsCounters = new LinkedHashMap<>();  // "storyId/eventId" -> count

    private StubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        load();
        // Data is loaded before the port is bound, so bad data files fail the start with no socket
        // open. The server listens on loopback only, and backlog 0 takes the system default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the data files found by {@link #findDataDir()}. */
    public static StubServer start(int port) throws IOException {
        return start(port, findDataDir());
    }

    public static StubServer start(int port, Path dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    /** One server per JVM on a free port, with the app's settings pointing at it (set before the app's classes load). */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = start(0).useForApp();
        }
        return shared;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public String speedTestUrl() {
        return baseUrl() + "speedtest/1MB.zip";
    }

    /** Sets the system properties that point the app (server URL, online check, speed test) at this server. */
    public StubServer useForApp() {
        System.setProperty(PROP_SERVER_URL, baseUrl());
        System.setProperty(PROP_ONLINE_HOST, "127.0.0.1");
        System.setProperty(PROP_ONLINE_PORT, String.valueOf(getPort()));
        System.setProperty(PROP_SPEEDTEST_URL, speedTestUrl());
        return this;
    }

    public void stop() {
        // Stops at once without waiting for running exchanges.
        http.stop(0);
        executor.shutdownNow();
        synchronized (StubServer.class) {
            if (shared == this) {
                shared = null;
            }
        }
    }

    /** Devices, issued tokens, purchases and received stats, as answered by GET /__state. */
    public synchronized JsonObject state() {
        JsonObject state = new JsonObject();
        JsonObject devicesJson = new JsonObject();
        devices.forEach(devicesJson::add);
        // Profiles are live objects changed by purchases, so they are copied before leaving the
        // lock.
        state.add("devices", devicesJson.deepCopy());
        JsonObject tokensJson = new JsonObject();
        tokens.forEach(tokensJson::addProperty);
        state.add("tokens", tokensJson);
        state.add("purchases", purchases.deepCopy());
        state.add("stats", stats.deepCopy());
        JsonObject counters = new JsonObject();
        statsCounters.forEach(counters::addProperty);
        state.add("statsCounters", counters);
        return state;
    }

    /** Forgets everything that changed since the start and reads the data files again. */
    public synchronized void reset() throws IOException {
        // Catalogue arrays are replaced; devices are reseeded from devices.json; tokens,
        // purchases, stats and counters are emptied.
        load();
    }

    /**
     * The property wins. Otherwise each directory is walked upwards from the working directory and
     * then from the code location; the first with stubs/server/data/stories.json is used, and the
     * other files are only checked when load reads them.
     */
    public static Path findDataDir() {
        String property = System.getProperty(PROP_DATA_DIR);
        if (property != null && !property.isEmpty()) {
            return Paths.get(property).toAbsolutePath();
        }
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get(System.getProperty("user.dir")).toAbsolutePath());
        try {
            starts.add(Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) {
            // no code source (e.g. run from a source file): the working directory is enough
        }
        for (Path start : starts) {
            for (Path dir = start; dir != null; dir = dir.getParent()) {
                Path candidate = dir.resolve("stubs/server/data");
                if (Files.isRegularFile(candidate.resolve("stories.json"))) {
                    return candidate;
                }
            }
        }
        throw new IllegalStateException("stubs/server/data not found; set -D" + PROP_DATA_DIR + "=<dir>");
    }

    // ---------------------------------------------------------------- data

    private synchronized void load() throws IOException {
        languages = readJson("languages.json").getAsJsonArray();
        categories = readJson("categories.json").getAsJsonArray();
        news = readJson("news.json").getAsJsonArray();
        vouchers = readJson("vouchers.json").getAsJsonArray();
        accounts = readJson("accounts.json").getAsJsonArray();
        stories.clear();
        for (JsonElement story : readJson("stories.json").getAsJsonArray()) {
            stories.put(story.getAsJsonObject().get("id").getAsInt(), story.getAsJsonObject());
        }
        devices.clear();
        for (Map.Entry<String, JsonElement> device : readJson("devices.json").getAsJsonObject().entrySet()) {
            devices.put(device.getKey(), newProfile(device.getKey(), device.getValue().getAsJsonObject()));
        }
        tokens.clear();
        // purchases and stats are final, so they are emptied in place rather than replaced.
        while (purchases.size() > 0) {
            purchases.remove(0);
        }
        while (stats.size() > 0) {
            stats.remove(0);
        }
        statsCounters.clear();
    }

    private JsonElement readJson(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8));
    }

    private JsonObject newProfile(String deviceId, JsonObject seed) {
        JsonObject profile = new JsonObject();
        profile.addProperty("user", deviceId);
        profile.addProperty("deviceName", str(seed, "deviceName", ""));
        profile.addProperty("language", integer(seed, "language", 2));
        profile.addProperty("coins", integer(seed, "coins", 0));
        // Seeded story ids are plain numbers, turned into {"id":n}; seeded episodes are copied as
        // they stand. The default language is 2 and coins default to 0.
        profile.add("stories", seed.has("stories") ? idObjects(seed.getAsJsonArray("stories")) : new JsonArray());
        profile.add("episodes", seed.has("episodes") ? seed.getAsJsonArray("episodes").deepCopy() : new JsonArray());
        profile.addProperty("subscriptionTimestamp", seed.has("subscriptionTimestamp") ? seed.get("subscriptionTimestamp").getAsLong() : 0L);
        return profile;
    }

    private static JsonArray idObjects(JsonArray ids) {
        JsonArray result = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject item = new JsonObject();
            item.addProperty("id", id.getAsInt());
            result.add(item);
        }
        return result;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/index.php")) {
                handleIndex(exchange);
            } else if (path.startsWith("/media/")) {
                handleMedia(exchange, path.substring("/media/".length()));
            } else if (path.startsWith("/speedtest/")) {
                handleSpeedTest(exchange, path.substring("/speedtest/".length()));
            } else if (path.equals("/__state")) {
                sendJson(exchange, 200, state());
            } else if (path.equals("/__reset") && "POST".equals(exchange.getRequestMethod())) {
                reset();
                sendJson(exchange, 200, statusOk());
            } else {
                sendJson(exchange, 404, statusError("Unknown route"));
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 500, statusError("Server error: " + e));
        } finally {
            exchange.close();
        }
    }

    private void handleIndex(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        String origin = origin(exchange);
        // A coins action takes precedence over the lovely parameters. An unknown controller or
        // action falls through to 404.
        if (query.containsKey(COINS + "[action]")) {
            String controller = query.get(COINS + "[controller]");
            String action = query.get(COINS + "[action]");
            // Coins calls carry their fields in a form-encoded body, while the route comes from
            // the query.
            Map<String, String> form = parseForm(readBody(exchange));
            if ("Readers".equals(controller)) {
                switch (action) {
                    case "getProfile":
                        sendJson(exchange, 200, getProfile(form));
                        return;
                    case "setCoins":
                        sendJson(exchange, 200, setCoins(form));
                        return;
                    case "setProfile":
                        sendJson(exchange, 200, buyStoryOrEpisode(form));
                        return;
                    default:
                }
            }
        } else {
            String controller = query.getOrDefault(LOVELY + "[controller]", "");
            String action = query.getOrDefault(LOVELY + "[action]", "");
            if ("User".equals(controller) && "shopLogin".equals(action)) {
                // Login is the only lovely call with a JSON body of credentials.
                sendJson(exchange, 200, login(readBody(exchange)));
                return;
            }
            if ("User".equals(controller) && "shopStories".equals(action)) {
                sendJson(exchange, 200, shopStories(query.get("token"), origin));
                return;
            }
            if ("Geschichten".equals(controller) && "stats".equals(action)) {
                JsonObject answer = receiveStats(readBody(exchange));
                // A body that is not a JSON object gives 400; stored stats answer 200.
                sendJson(exchange, answer.has("error") ? 400 : 200, answer);
                return;
            }
            if ("Geschichten".equals(controller) && ("endpoint".equals(action) || "cachedEndpoint".equals(action))) {
                if (query.containsKey("chats")) {
                    JsonObject answer = storyChat(query.get("chats"), origin);
                    // A non-numeric or unknown id answers 404.
                    sendJson(exchange, answer == null ? 404 : 200, answer == null ? statusError("Unknown story") : answer);
                    return;
                }
                if (query.containsKey("chatslist")) {
                    sendJson(exchange, 200, storiesList(origin));
                    return;
                }
                if (query.containsKey("cats")) {
                    sendJson(exchange, 200, categories.deepCopy());
                    return;
                }
                if (query.containsKey("languages")) {
                    sendJson(exchange, 200, languages.deepCopy());
                    return;
                }
                if (query.containsKey("voucher")) {
                    sendJson(exchange, 200, voucher(query.get("voucher")));
                    return;
                }
                if (query.containsKey("pm")) {
                    sendJson(exchange, 200, news.deepCopy());
                    return;
                }
            }
        }
        sendJson(exchange, 404, statusError("Unknown route"));
    }

    // ---------------------------------------------------------------- endpoints: catalogue

    private synchronized JsonObject storiesList(String origin) {
        JsonObject result = new JsonObject();
        for (JsonObject story : stories.values()) {
            // Keys are story ids as strings, in data-file order.
            result.add(story.get("id").getAsString(), simpleStory(story, origin));
        }
        return result;
    }

    private synchronized JsonObject storyChat(String id, String origin) {
        JsonObject story;
        try {
            // A blank "chats" value fails to parse and gives 404.
            story = stories.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
        if (story == null) {
            return null;
        }
        JsonObject result = new JsonObject();
        result.add(story.get("id").getAsString(), fullStory(story, origin));
        return result;
    }

    /** StoryDataSimple: the story in the catalogue, without users and messages. */
    private JsonObject simpleStory(JsonObject story, String origin) {
        JsonObject result = new JsonObject();
        result.add("id", story.get("id"));
        result.addProperty("title", str(story, "title", ""));
        result.addProperty("cover", url(origin, str(story, "cover", "")));
        result.addProperty("description", str(story, "description", ""));
        JsonArray episodes = new JsonArray();
        for (JsonElement element : array(story, "episodes")) {
            JsonObject episode = element.getAsJsonObject();
            JsonObject simple = new JsonObject();
            simple.add("id", episode.get("id"));
            simple.addProperty("title", str(episode, "title", ""));
            simple.addProperty("sorting", integer(episode, "sorting", 0));
            simple.addProperty("status", str(episode, "status", "active"));
            simple.addProperty("coins", integer(episode, "coins", 0));
            episodes.add(simple);
        }
        result.add("episodes", episodes);
        JsonArray categoryIds = new JsonArray();
        for (JsonElement id : array(story, "categories")) {
            JsonObject category = new JsonObject();
            category.addProperty("id", id.getAsInt());
            categoryIds.add(category);
        }
        result.add("categories", categoryIds);
        // A language id missing from languages.json yields a JSON null.
        result.add("language", language(integer(story, "language", 2)));
        result.addProperty("keywords", str(story, "keywords", ""));
        result.addProperty("status", str(story, "status", "active"));
        // Dates are seconds; a missing one becomes 0.
        result.addProperty("crdate", story.has("crdate") ? story.get("crdate").getAsLong() : 0L);
        result.addProperty("coins", integer(story, "coins", 0));
        // show_title and break are sent only when present and not null.
        if (story.has("show_title") && !story.get("show_title").isJsonNull()) {
            result.add("show_title", story.get("show_title"));
        }
        result.addProperty("publishDate", story.has("publishDate") ? story.get("publishDate").getAsLong() : 0L);
        if (story.has("break") && !story.get("break").isJsonNull()) {
            result.add("break", story.get("break").deepCopy());
        }
        return result;
    }

    /** StoryData: the story with its users, categories, messages and episodes, as the chat reads it. */
    private JsonObject fullStory(JsonObject story, String origin) {
        JsonObject result = new JsonObject();
        result.add("id", story.get("id"));
        result.addProperty("title", str(story, "title", ""));
        result.addProperty("cover", url(origin, str(story, "cover", "")));
        result.addProperty("description", str(story, "description", ""));
        result.addProperty("keywords", str(story, "keywords", ""));
        result.addProperty("status", str(story, "status", "active"));
        result.addProperty("coins", integer(story, "coins", 0));
        result.add("language", language(integer(story, "language", 2)));
        if (story.has("break") && !story.get("break").isJsonNull()) {
            result.add("break", story.get("break").deepCopy());
        }
        JsonArray users = array(story, "users");
        JsonArray episodes = new JsonArray();
        for (JsonElement element : array(story, "episodes")) {
            JsonObject episode = element.getAsJsonObject();
            JsonObject full = new JsonObject();
            full.add("id", episode.get("id"));
            full.addProperty("title", str(episode, "title", ""));
            // An episode without a cover uses the story cover.
            full.addProperty("cover", url(origin, str(episode, "cover", str(story, "cover", ""))));
            full.addProperty("sorting", integer(episode, "sorting", 0));
            full.addProperty("status", str(episode, "status", "active"));
            full.addProperty("coins", integer(episode, "coins", 0));
            full.add("messages", messages(array(episode, "messages"), users, story, origin));
            episodes.add(full);
        }
        result.addProperty("hasEpisodes", episodes.size() > 0);
        result.addProperty("isTalkAvatarHidden", bool(story, "isTalkAvatarHidden"));
        result.addProperty("textToSpeech", bool(story, "textToSpeech"));
        // Copied because absolutize rewrites in place; without the copy the first request's Host
        // would be written into the catalogue, and later requests would keep that origin.
        result.add("users", absolutize(users.deepCopy(), origin));
        JsonArray storyCategories = new JsonArray();
        for (JsonElement id : array(story, "categories")) {
            JsonObject category = category(id.getAsInt());
            if (category != null) {
                storyCategories.add(category);
            }
        }
        result.add("categories", storyCategories);
        result.add("messages", messages(array(story, "messages"), users, story, origin));
        result.add("episodes", episodes);
        return result;
    }

    /** Messages with the defaults filled in: position from the user, date from the story, empty lists, call ids. */
    private JsonArray messages(JsonArray source, JsonArray users, JsonObject story, String origin) {
        long storyDate = story.has("crdate") ? story.get("crdate").getAsLong() : 0L;
        JsonArray result = new JsonArray();
        for (JsonElement element : source) {
            // Works on a copy so that the filled-in defaults, call ids and absolute URLs never
            // reach the loaded story.
            JsonObject message = element.getAsJsonObject().deepCopy();
            int userId = integer(message, "userId", 0);
            if (!message.has("text")) {
                message.addProperty("text", "");
            }
            if (!message.has("position")) {
                // User 0 is centred. A user marked as sender is right, and everyone else,
                // including unknown ids, is left.
                message.addProperty("position", userId == 0 ? "CENTER" : isSender(users, userId) ? "RIGHT" : "LEFT");
            }
            if (!message.has("crdate")) {
                // Missing dates are spread one minute per order step: story crdate 1000 and order
                // 3 give 1180.
                message.addProperty("crdate", storyDate + 60L * integer(message, "order", 0));
            }
            JsonArray media = message.has("media") ? message.getAsJsonArray("media") : new JsonArray();
            for (JsonElement item : media) {
                fillMedia(item.getAsJsonObject());
            }
            message.add("media", media);
            JsonArray scripts = message.has("actionscript") ? message.getAsJsonArray("actionscript") : new JsonArray();
            for (JsonElement item : scripts) {
                JsonObject script = item.getAsJsonObject();
                for (String key : new String[]{"duration", "delay", "upto"}) {
                    if (!script.has(key)) {
                        script.addProperty(key, 0);
                    }
                }
                for (String key : new String[]{"isBackground", "loop"}) {
                    if (!script.has(key)) {
                        script.addProperty(key, false);
                    }
                }
                if (script.has("media") && script.get("media").isJsonObject()) {
                    fillMedia(script.getAsJsonObject("media"));
                }
                if (script.has("call") && script.get("call").isJsonObject()) {
                    // The call carries its script's id; a script without an id gives JSON null.
                    script.getAsJsonObject("call").add("actionscriptId", script.get("id"));
                }
            }
            message.add("actionscript", scripts);
            result.add(absolutize(message, origin));
        }
        return result;
    }

    private static void fillMedia(JsonObject media) {
        if (!media.has("playtime")) {
            media.addProperty("playtime", 0.0);
        }
    }

    private static boolean isSender(JsonArray users, int userId) {
        for (JsonElement user : users) {
            if (user.getAsJsonObject().get("id").getAsInt() == userId) {
                return bool(user.getAsJsonObject(), "sender");
            }
        }
        return false;
    }

    private JsonObject language(int id) {
        for (JsonElement language : languages) {
            if (language.getAsJsonObject().get("id").getAsInt() == id) {
                return language.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    /** StoryCategory as it is nested in a story: its translations as a list carrying their language code. */
    private JsonObject category(int id) {
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("id").getAsInt() == id) {
                JsonObject result = new JsonObject();
                result.addProperty("id", id);
                result.addProperty("title", str(category, "title", ""));
                result.addProperty("description", str(category, "description", ""));
                JsonArray translations = new JsonArray();
                if (category.has("translation") && category.get("translation").isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : category.getAsJsonObject("translation").entrySet()) {
                        JsonObject translation = entry.getValue().getAsJsonObject().deepCopy();
                        translation.addProperty("langCode", entry.getKey());
                        translations.add(translation);
                    }
                }
                result.add("translation", translations);
                return result;
            }
        }
        return null;
    }

    private synchronized JsonObject voucher(String code) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject result = new JsonObject();
        for (JsonElement element : vouchers) {
            JsonObject voucher = element.getAsJsonObject();
            // Codes match case-insensitively after trimming.
            if (str(voucher, "code", "").equalsIgnoreCase(code == null ? "" : code.trim())) {
                int duration = integer(voucher, "duration", 0);
                // Each voucher needs validFrom and validUntil; both bounds are inclusive, in epoch
                // seconds.
                long validFrom = voucher.get("validFrom").getAsLong();
                long validUntil = voucher.get("validUntil").getAsLong();
                boolean active = now >= validFrom && now <= validUntil;
                result.addProperty("active", active);
                result.addProperty("duration", duration);
                // a valid code starts its time now; an invalid one tells the period it was valid in
                result.addProperty("startTime", active ? now : validFrom);
                // Duration is in hours: 24 gives endTime = now + 86400.
                result.addProperty("endTime", active ? now + duration * 3600L : validUntil);
                return result;
            }
        }
        // An unknown code answers inactive with all values 0.
        result.addProperty("active", false);
        result.addProperty("duration", 0);
        result.addProperty("startTime", 0);
        result.addProperty("endTime", 0);
        return result;
    }

    // ---------------------------------------------------------------- endpoints: shop account

    private synchronized JsonObject login(String body) {
        JsonObject credentials;
        try {
            // A body that is not a JSON object gets the same answer as wrong credentials.
            credentials = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return statusError("Wrong username or password");
        }
        String login = str(credentials, "login", "");
        String password = str(credentials, "password", "");
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (str(account, "username", "").equals(login) && str(account, "password", "").equals(password)) {
                // 16 random bytes make a 32-character hex token. Every login adds a token, and
                // earlier ones stay valid.
                byte[] bytes = new byte[16];
                random.nextBytes(bytes);
                StringBuilder token = new StringBuilder();
                for (byte b : bytes) {
                    token.append(String.format("%02x", b));
                }
                tokens.put(token.toString(), login);
                JsonObject answer = statusOk();
                answer.addProperty("token", token.toString());
                return answer;
            }
        }
        return statusError("Wrong username or password");
    }

    private synchronized JsonObject shopStories(String token, String origin) {
        String username = token == null ? null : tokens.get(token);
        if (username == null) {
            return statusError("Invalid token");
        }
        JsonObject data = new JsonObject();
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (str(account, "username", "").equals(username)) {
                // Story ids not in the catalogue are skipped; every account with this username
                // adds its stories.
                for (JsonElement id : array(account, "stories")) {
                    JsonObject story = stories.get(id.getAsInt());
                    if (story != null) {
                        data.add(id.getAsString(), simpleStory(story, origin));
                    }
                }
            }
        }
        JsonObject answer = statusOk();
        answer.add("data", data);
        return answer;
    }

    // ---------------------------------------------------------------- endpoints: stats

    private synchronized JsonObject receiveStats(String body) {
        JsonObject data;
        try {
            data = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return statusError("Invalid stats");
        }
        JsonObject entry = data.deepCopy();
        entry.addProperty("received", System.currentTimeMillis() / 1000);
        stats.add(entry);
        for (JsonElement event : array(data, "events")) {
            JsonObject e = event.getAsJsonObject();
            // Events are counted per "storyId/eventId": two events of story 5 with eventId "open"
            // give "5/open" = 2; a missing storyId counts as 0.
            String key = integer(e, "storyId", 0) + "/" + str(e, "eventId", "");
            statsCounters.merge(key, 1, Integer::sum);
        }
        return statusOk();
    }

    // ---------------------------------------------------------------- endpoints: coins profile

    private JsonObject device(Map<String, String> form) {
        String deviceId = form.getOrDefault("deviceId", "");
        // Any deviceId, including a missing one, gets a fresh profile on first use. This method is
        // not synchronized itself, so callers must hold the server lock.
        JsonObject profile = devices.computeIfAbsent(deviceId, id -> newProfile(id, new JsonObject()));
        if (form.containsKey("deviceName")) {
            profile.addProperty("deviceName", form.get("deviceName"));
        }
        if (form.containsKey("language")) {
            profile.addProperty("language", parseInt(form.get("language"), 2));
        }
        return profile;
    }

    private synchronized JsonObject getProfile(Map<String, String> form) {
        return profileAnswer(device(form));
    }

    private synchronized JsonObject setCoins(Map<String, String> form) {
        int coins = parseInt(form.get("coins"), 0);
        // Only a positive amount is added; zero, negative or unparsable gives an error.
        if (coins <= 0) {
            return statusError("Invalid coins amount");
        }
        JsonObject profile = device(form);
        int balance = profile.get("coins").getAsInt() + coins;
        profile.addProperty("coins", balance);
        // Top-ups are logged with uid 0 and a positive amount, purchases with the negated price.
        logPurchase(profile, "coins", 0, coins, balance);
        return profileAnswer(profile);
    }

    private synchronized JsonObject buyStoryOrEpisode(Map<String, String> form) {
        int uid = parseInt(form.get("uid"), 0);
        // "1" or "true" in any case means a story; anything else means an episode.
        boolean isStory = "1".equals(form.get("is_story")) || "true".equalsIgnoreCase(form.get("is_story"));
        JsonObject story = null;
        JsonObject episode = null;
        if (isStory) {
            story = stories.get(uid);
        } else {
            // There is no break, so when two stories share an episode id, the last story in file
            // order wins.
            for (JsonObject candidate : stories.values()) {
                for (JsonElement element : array(candidate, "episodes")) {
                    if (element.getAsJsonObject().get("id").getAsInt() == uid) {
                        story = candidate;
                        episode = element.getAsJsonObject();
                    }
                }
            }
        }
        if (story == null) {
            return statusError(isStory ? "Unknown story" : "Unknown episode");
        }
        // Looked up only after the story or episode is found, so an unknown uid creates no
        // profile.
        JsonObject profile = device(form);
        int storyId = story.get("id").getAsInt();
        // Owning the story covers all its episodes. A repeat buy answers the profile unchanged,
        // with no charge and no log entry.
        if (ownsStory(profile, storyId) || (episode != null && ownsEpisode(profile, uid))) {
            return profileAnswer(profile);
        }
        // The price is the episode's coins for an episode and the story's coins for a story; a
        // missing price makes the item free.
        int price = integer(episode != null ? episode : story, "coins", 0);
        int balance = profile.get("coins").getAsInt();
        // On too few coins nothing is charged, but deviceName and language from the form are
        // already stored.
        if (balance < price) {
            return statusError("Not enough coins");
        }
        balance -= price;
        profile.addProperty("coins", balance);
        JsonObject item = new JsonObject();
        item.addProperty("id", uid);
        if (episode != null) {
            item.addProperty("storyId", storyId);
            // An episode purchase records its storyId, e.g. {"id":12,"storyId":3}.
            profile.getAsJsonArray("episodes").add(item);
        } else {
            profile.getAsJsonArray("stories").add(item);
        }
        logPurchase(profile, isStory ? "story" : "episode", uid, -price, balance);
        return profileAnswer(profile);
    }

    private static boolean ownsStory(JsonObject profile, int storyId) {
        for (JsonElement item : profile.getAsJsonArray("stories")) {
            if (item.getAsJsonObject().get("id").getAsInt() == storyId) {
                return true;
            }
        }
        return false;
    }

    private static boolean ownsEpisode(JsonObject profile, int episodeId) {
        for (JsonElement item : profile.getAsJsonArray("episodes")) {
            if (item.getAsJsonObject().get("id").getAsInt() == episodeId) {
                return true;
            }
        }
        return false;
    }

    private void logPurchase(JsonObject profile, String kind, int uid, int coins, int balance) {
        JsonObject entry = new JsonObject();
        entry.add("deviceId", profile.get("user"));
        entry.addProperty("kind", kind);
        entry.addProperty("uid", uid);
        entry.addProperty("coins", coins);
        entry.addProperty("balance", balance);
        entry.addProperty("time", System.currentTimeMillis() / 1000);
        purchases.add(entry);
    }

    /** ProfileResponse: the status envelope with the UserProfile under "data". */
    private static JsonObject profileAnswer(JsonObject profile) {
        JsonObject answer = statusOk();
        JsonObject data = new JsonObject();
        data.add("user", profile.get("user"));
        data.add("coins", profile.get("coins"));
        // The arrays are copied because sendJson serializes outside the lock, while a concurrent
        // purchase could add to the live profile arrays.
        data.add("stories", profile.get("stories").deepCopy());
        data.add("episodes", profile.get("episodes").deepCopy());
        data.add("subscriptionTimestamp", profile.get("subscriptionTimestamp"));
        answer.add("data", data);
        return answer;
    }

    // ---------------------------------------------------------------- media and speed test

    private void handleMedia(HttpExchange exchange, String name) throws IOException {
        Path file = dataDir.resolve("media").resolve(name).normalize();
        byte[] bytes;
        String type;
        // A file is served only for a plain name with no slash or backslash whose normalized path
        // stays under media and is a regular file.
        if (!name.contains("/") && !name.contains("\\") && file.startsWith(dataDir.resolve("media")) && Files.isRegularFile(file)) {
            bytes = Files.readAllBytes(file);
            type = mimeOf(name);
        } else {
            // Otherwise the name must look like "<kind>-<id>.png", e.g. "cover-ab12.png" gives
            // kind "cover".
            Matcher matcher = GENERATED_PNG.matcher(name);
            if (!matcher.matches()) {
                sendJson(exchange, 404, statusError("Unknown media"));
                return;
            }
            // Cached per name for the life of the server; reset does not clear it.
            bytes = generatedImages.computeIfAbsent(name, n -> generatePng(n, matcher.group(1)));
            type = "image/png";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        int start = 0;
        int end = bytes.length - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        boolean partial = false;
        if (range != null) {
            // A header that does not match (several ranges, other units, or "bytes=-") is ignored
            // and the whole file is sent with 200.
            Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
            if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                if (m.group(1).isEmpty()) {
                    // Suffix form: "bytes=-500" on a 2000-byte file gives 1500-1999; a suffix
                    // longer than the file starts at 0.
                    start = Math.max(0, bytes.length - Integer.parseInt(m.group(2)));
                } else {
                    start = Integer.parseInt(m.group(1));
                    if (!m.group(2).isEmpty()) {
                        // The end is clamped to the last byte, so "bytes=0-99999" on 2000 bytes
                        // gives 0-1999.
                        end = Math.min(end, Integer.parseInt(m.group(2)));
                    }
                }
                // A start past the end, or after a smaller end, answers 416 with the total length;
                // an empty file always lands here when a range is asked.
                if (start >= bytes.length || start > end) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                    exchange.sendResponseHeaders(416, -1);
                    return;
                }
                partial = true;
                exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
            }
        }
        int length = end - start + 1;
        // Length -1 tells the JDK server there is no body, so Content-Length is set by hand for
        // HEAD.
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
            exchange.sendResponseHeaders(partial ? 206 : 200, -1);
            return;
        }
        // For an empty file the length is 0, which makes the JDK server use chunked encoding.
        exchange.sendResponseHeaders(partial ? 206 : 200, length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes, start, length);
        }
    }

    private static String mimeOf(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".mp3")) return "audio/mpeg";
        if (lower.endsWith(".mp4")) return "video/mp4";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    /** A download of zeros for the connection speed test; "<n>MB.zip" gives n MiB, anything else 1 MiB. */
    private void handleSpeedTest(HttpExchange exchange, String name) throws IOException {
        Matcher matcher = SPEEDTEST_SIZE.matcher(name);
        // The size is clamped to 1..64 MiB: "10MB.zip" gives 10 MiB, "0MB.zip" gives 1 MiB,
        // "500MB.zip" gives 64 MiB.
        long size = (matcher.matches() ? Math.min(64, Math.max(1, Long.parseLong(matcher.group(1)))) : 1) * 1024 * 1024;
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(size));
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        exchange.sendResponseHeaders(200, size);
        byte[] chunk = new byte[64 * 1024];
        try (OutputStream out = exchange.getResponseBody()) {
            for (long sent = 0; sent < size; sent += chunk.length) {
                // The last write is trimmed to what remains; sizes here are whole MiB, so every
                // chunk is full.
                out.write(chunk, 0, (int) Math.min(chunk.length, size - sent));
            }
        } catch (IOException e) {
            // the speed test stops reading after a short sample
        }
    }

    /** A small PNG whose size follows its kind (cover, avatar, img) and whose colours follow its name. */
    private static byte[] generatePng(String name, String kind) {
        int width;
        int height;
        switch (kind) {
            case "cover":
                width = 360;
                height = 240;
                break;
            case "avatar":
                width = 96;
                height = 96;
                break;
            default:
                width = 320;
                height = 240;
        }
        int hash = name.hashCode();
        // The start colour comes from the low three bytes of the name's hash; the end colour is
        // the complement of those bytes rotated by one channel.
        int[] from = {(hash >> 16) & 0xff, (hash >> 8) & 0xff, hash & 0xff};
        int[] to = {255 - from[1], 255 - from[2], 255 - from[0]};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            // Every PNG scanline starts with its filter type byte, so a row holds 1 + width * 3
            // bytes.
            raw.write(0); // filter: none
            for (int x = 0; x < width; x++) {
                // t runs from 0 at the top-left corner towards 1 at the bottom-right, giving a
                // diagonal gradient.
                double t = (double) (x + y) / (width + height);
                boolean circle = "avatar".equals(kind)
                        && Math.hypot(x - width / 2.0, y - height / 2.0) < width / 4.0;
                for (int c = 0; c < 3; c++) {
                    int value = (int) (from[c] + (to[c] - from[c]) * t);
                    raw.write(circle ? 255 - value / 3 : value);
                }
            }
        }
        // Deflater's default zlib format is the stream an IDAT chunk holds.
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer header = ByteBuffer.allocate(13).putInt(width).putInt(height)
                .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        writeChunk(png, "IHDR", header.array());
        writeChunk(png, "IDAT", compressed.toByteArray());
        writeChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void writeChunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        // The PNG CRC covers the chunk type and data, not the length.
        crc.update(typeBytes);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        // The cast keeps the low 32 bits of the CRC, which putInt writes big-endian.
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject statusOk() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        return answer;
    }

    private static JsonObject statusError(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "error");
        answer.addProperty("error", message);
        return answer;
    }

    private void sendJson(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Parses a query string or a form body; names and values are percent-decoded, blank values kept. */
    static Map<String, String> parseForm(String encoded) {
        Map<String, String> result = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return result;
        }
        // Pairs without "=" get an empty value; a repeated name keeps its last value; URLDecoder
        // turns "+" into a space.
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return result;
    }

    private String origin(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        // Built from the Host header so that media URLs use the address the client used.
        return "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + getPort() : host);
    }

    private static String url(String origin, String value) {
        return value.startsWith("/") ? origin + value : value;
    }

    /** Turns the server-relative media paths ("/media/...") of known keys into absolute URLs. */
    private static JsonElement absolutize(JsonElement element, String origin) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                absolutize(item, origin);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (URL_KEYS.contains(entry.getKey()) && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                    entry.setValue(new JsonPrimitive(url(origin, value.getAsString())));
                } else {
                    absolutize(value, origin);
                }
            }
        }
        return element;
    }

    /**
     * A missing or non-array value reads as empty.
     */
    private static JsonArray array(JsonObject object, String key) {
        return object.has(key) && object.get(key).isJsonArray() ? object.getAsJsonArray(key) : new JsonArray();
    }

    /**
     * A missing or null value gives the fallback; a value of another type makes Gson throw.
     */
    private static String str(JsonObject object, String key, String fallback) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : fallback;
    }

    private static int integer(JsonObject object, String key, int fallback) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsInt() : fallback;
    }

    private static boolean bool(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() && object.get(key).getAsBoolean();
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Starts the server: {@code StubServer [port] [dataDir]}; port 0 takes a free one (default 8080). */
    public static void main(String[] args) throws IOException {
        // The default port is 8080. The latch is never counted down, so main waits until
        // interrupted or until the JVM exits and the hook stops the server.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("Lovery stub server: " + server.baseUrl() + " (data: " + server.dataDir + ")");
        System.out.println("App settings: -D" + PROP_SERVER_URL + "=" + server.baseUrl()
                + " -D" + PROP_ONLINE_HOST + "=127.0.0.1 -D" + PROP_ONLINE_PORT + "=" + server.getPort()
                + " -D" + PROP_SPEEDTEST_URL + "=" + server.speedTestUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        try {
            new CountDownLatch(1).await();
        } catch (InterruptedException e) {
            server.stop();
        }
    }
}
