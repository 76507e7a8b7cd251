// Stand-in for the app's backend (ApiService, http://203.0.113.10/api/v1/) and for the Facebook
// Graph albums and photos: an in-memory server on 127.0.0.1 (JDK HttpServer + Gson).
package com.ixvodex.stub;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixvodex.model.AccountStatus;
import com.ixvodex.model.ErrorInfo;
import com.ixvodex.model.Photo;
import com.ixvodex.model.Profile;
import com.ixvodex.model.ProfileBasicData;
import com.ixvodex.model.SearchFilter;
import com.ixvodex.model.SearchResults;
import com.ixvodex.model.SeekPreferences;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Rules it applies:
 * - Callers are known by x-kiss-access-token = base64(userId:token); POST auth, graph and media
 *   need none. A user is online while one of its session tokens is valid (DELETE users ends one).
 * - search: candidates are other ACTIVE users who joined by searchDate, not reported by the searcher,
 *   not blocked by the searcher (DEFINITIVE for good, PARTIAL for 24 hours) and not DEFINITIVE-blocked
 *   by them, of the searcher's seekGender (BOTH or none = any) and age range. siteType (default: the
 *   searcher's own, else BOTH): REAL = candidates where both have coordinates within maxDistance km,
 *   nearest first; VIRTUAL = all candidates regardless of distance; BOTH = REAL ones, then the rest.
 *   Pages of PAGE_SIZE by offset; both paginations carry the next offset, the searcher's maxDistance,
 *   hasMorePages and the searchDate of the first page. minDistance is not used.
 * - Coordinates come from POST auth and from search's latitude/longitude (they replace the stored ones).
 * - like: at most likeLimit new likes per caller in 24 hours, then 502. A mutual like writes a
 *   combination for each user under combinations/<userId> in the realtime database.
 * - POST users turns a PENDING user ACTIVE (HIDDEN stays HIDDEN); PATCH users switches ACTIVE/HIDDEN.
 * - Facebook accounts are made on first sight of a token "fb-token-<account>": name, age, city and
 *   two albums whose photos are solid-colour PNGs served under /media/.
 */
public class StubApiServer {

    static final String BASE = "/api/v1/";
    static final int PAGE_SIZE = 10;
    static final long DAY = 24L * 60 * 60 * 1000;
    static final String[] CITIES = {"Lisboa", "Porto", "Curitiba", "Recife", "Campinas", "Santos"};

    private final Gson gson = new Gson();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, FacebookAccount> accounts = new HashMap<>();
    private final Map<String, Album> albums = new HashMap<>();
    private HttpServer server;
    private int likeLimit = 100;
    private int seq, userSeq;

    static class User {
        String id, externalId, deviceToken;
        AccountStatus status;
        Profile profile;
        Double latitude, longitude;
        long since = System.currentTimeMillis();
        Map<String, Long> likes = new LinkedHashMap<>();
        Map<String, String> blocks = new LinkedHashMap<>();
        Map<String, Long> blockTimes = new HashMap<>();
        Set<String> reports = new LinkedHashSet<>();
        Set<String> combinations = new LinkedHashSet<>();
        List<Map<String, String>> pushes = new ArrayList<>();
    }

    static class FacebookAccount {
        String name, city;
        int age;
        List<Album> albums = new ArrayList<>();
    }

    static class Album {
        String id, name;
        List<String> photoIds = new ArrayList<>();
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Starts a server on a free port and points the app at it (system property ixvodex.api.url). */
    public static StubApiServer start() throws IOException {
        StubApiServer stub = new StubApiServer();
        stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        stub.server.createContext("/", stub::handle);
        stub.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-api-server");
            t.setDaemon(true);
            return t;
        }));
        stub.server.start();
        System.setProperty("ixvodex.api.url", stub.root() + BASE);
        return stub;
    }

    /** Stops the server; the property keeps pointing at the closed port, never at the fixed address. */
    public void stop() {
        server.stop(0);
    }

    public synchronized void setLikeLimit(int likeLimit) {
        this.likeLimit = likeLimit;
    }

    /** A complete profile for addUser: two photos served here, basic data, seeking ages 18-99 within 100 km. */
    public synchronized Profile newProfile(String name, int age, String gender, String seekGender) {
        JsonObject p = new JsonObject();
        p.addProperty("name", name);
        p.addProperty("age", age);
        p.addProperty("city", CITIES[Math.abs(name.hashCode()) % CITIES.length]);
        JsonArray photos = new JsonArray();
        for (int i = 0; i < 2; i++) {
            JsonObject photo = new JsonObject();
            photo.addProperty("id", "photo-" + (++seq));
            photo.addProperty("url", media("photo-" + seq));
            photos.add(photo);
        }
        p.add("photos", photos);
        JsonObject preferences = new JsonObject();
        preferences.addProperty("seekGender", seekGender);
        preferences.addProperty("siteType", "BOTH");
        preferences.addProperty("maxDistance", 100);
        preferences.addProperty("minAgeSeek", 18);
        preferences.addProperty("maxAgeSeek", 99);
        p.add("preferences", preferences);
        JsonObject basic = new JsonObject();
        basic.addProperty("gender", gender);
        basic.addProperty("about", "Hi, I am " + name + ".");
        basic.addProperty("height", 1.70);
        basic.addProperty("weight", 65);
        p.add("profileBasicData", basic);
        return gson.fromJson(p, Profile.class);
    }

    /** Adds a user (signed in elsewhere, so online); externalId and coordinates may be null. Returns its id. */
    public synchronized String addUser(String externalId, Profile profile, AccountStatus status, Double latitude, Double longitude) {
        User u = newUser(externalId, gson.fromJson(gson.toJson(profile), Profile.class), status);
        u.latitude = latitude;
        u.longitude = longitude;
        sessions.put(UUID.randomUUID().toString(), u.id);
        return u.id;
    }

    /** Records a like from one user to another as POST users/{id}/like would. */
    public synchronized void like(String fromUserId, String toUserId) {
        recordLike(user(fromUserId), toUserId);
    }

    public synchronized String userIdOf(String externalId) {
        for (User u : users.values()) {
            if (externalId.equals(u.externalId)) return u.id;
        }
        return null;
    }

    public synchronized AccountStatus status(String userId) {
        return user(userId).status;
    }

    /** The profile as its owner gets it (with likes and combinations). */
    public synchronized Profile profileOf(String userId) {
        return gson.fromJson(view(user(userId), user(userId)), Profile.class);
    }

    public synchronized Set<String> likesOf(String userId) {
        return new LinkedHashSet<>(user(userId).likes.keySet());
    }

    /** Blocked user id -> PARTIAL or DEFINITIVE. */
    public synchronized Map<String, String> blocksOf(String userId) {
        return new LinkedHashMap<>(user(userId).blocks);
    }

    public synchronized Set<String> reportsOf(String userId) {
        return new LinkedHashSet<>(user(userId).reports);
    }

    /** Push messages sent to the user: combinationId, type, message, userId, and from (the sender). */
    public synchronized List<Map<String, String>> pushesTo(String userId) {
        return new ArrayList<>(user(userId).pushes);
    }

    public synchronized String deviceTokenOf(String userId) {
        return user(userId).deviceToken;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            if (path.matches("/media/[A-Za-z0-9_-]+\\.png")) {
                String name = path.substring("/media/".length(), path.length() - 4);
                send(ex, 200, "image/png", png(name.hashCode() * 0x9E3779B1 | 0x303030, 200, 200));
                return;
            }
            if (!path.startsWith(BASE) || path.length() == BASE.length()) throw new Fail(404, "Not found: " + path);
            String[] p = path.substring(BASE.length()).split("/");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object result;
            synchronized (this) {
                result = route(ex, ex.getRequestMethod(), p, query, body.isEmpty() ? null : gson.fromJson(body, JsonObject.class));
            }
            send(ex, 200, "application/json; charset=utf-8", result == null ? null : gson.toJson(result).getBytes(StandardCharsets.UTF_8));
        } catch (Fail f) {
            sendError(ex, f.code, f.getMessage());
        } catch (RuntimeException e) {
            sendError(ex, 400, "Bad request: " + e);
        } catch (Throwable e) {
            sendError(ex, 500, String.valueOf(e));
        }
    }

    private Object route(HttpExchange ex, String method, String[] p, Map<String, String> query, JsonObject body) {
        if (p[0].equals("graph") && method.equals("GET")) return graph(p, query);
        if (p[0].equals("auth") && p.length == 1 && method.equals("POST")) return auth(require(body));
        User me = caller(ex);
        String id = p.length > 1 ? p[1] : null;
        if (p.length > 1 && (p[0].equals("report") || !p[1].equals("device"))) p[1] = "{id}";
        switch (method + " " + String.join("/", p)) {
            case "POST users":
                return updateUser(me, require(body));
            case "PATCH users":
                if (me.status != AccountStatus.ACTIVE && me.status != AccountStatus.HIDDEN) throw new Fail(409, "Profile not active");
                me.status = require(body, "isVisible").getAsBoolean() ? AccountStatus.ACTIVE : AccountStatus.HIDDEN;
                return null;
            case "DELETE users":
                sessions.remove(token(ex)[1]);
                return null;
            case "PUT users/device":
                me.deviceToken = require(body, "pushToken").getAsString();
                return null;
            case "GET users/{id}":
                return view(user(id), me);
            case "POST users/{id}/like":
                recordLike(me, id);
                return null;
            case "POST users/{id}/block":
                block(me, user(id), query.get("blockType"));
                return null;
            case "POST report/{id}":
                me.reports.add(user(id).id);
                return null;
            case "GET search":
                return search(me, query);
            case "POST push":
                Map<String, String> push = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> e : require(body).entrySet()) push.put(e.getKey(), e.getValue().getAsString());
                push.put("from", me.id);
                user(require(body, "userId").getAsString()).pushes.add(push);
                return null;
            default:
                throw new Fail(404, "Not found: " + method + " " + String.join("/", p));
        }
    }

    private User caller(HttpExchange ex) {
        String[] t = token(ex);
        if (t == null || !t[0].equals(sessions.get(t[1]))) throw new Fail(401, "Invalid access token");
        return users.get(t[0]);
    }

    /** {userId, token} from x-kiss-access-token, or null. */
    private String[] token(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("x-kiss-access-token");
        if (header == null) return null;
        try {
            String credentials = new String(Base64.getMimeDecoder().decode(header), StandardCharsets.UTF_8);
            int colon = credentials.indexOf(':');
            return colon < 0 ? null : new String[]{credentials.substring(0, colon), credentials.substring(colon + 1)};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // ---- API work ----

    private JsonObject auth(JsonObject request) {
        String externalId = require(request, "externalId").getAsString();
        String id = userIdOf(externalId);
        User u;
        if (id == null) {
            JsonObject social = request.getAsJsonObject("socialData");
            if (social == null || social.get("token") == null) throw new Fail(400, "socialData.token is required");
            FacebookAccount fb = account(social.get("token").getAsString());
            JsonObject p = new JsonObject();
            p.addProperty("name", fb.name);
            p.addProperty("age", fb.age);
            p.addProperty("city", fb.city);
            p.add("photos", new JsonArray());
            p.add("preferences", new JsonObject());
            p.add("profileBasicData", new JsonObject());
            u = newUser(externalId, gson.fromJson(p, Profile.class), AccountStatus.PENDING);
        } else {
            u = users.get(id);
        }
        if (request.has("latitude") && request.has("longitude")) {
            u.latitude = request.get("latitude").getAsDouble();
            u.longitude = request.get("longitude").getAsDouble();
        }
        JsonObject session = new JsonObject();
        if (u.status != AccountStatus.BLOCKED && u.status != AccountStatus.DELETED) {
            String token = UUID.randomUUID().toString();
            sessions.put(token, u.id);
            session.addProperty("token", token);
        }
        JsonObject account = new JsonObject();
        account.addProperty("id", u.id);
        account.add("profile", view(u, u));
        account.addProperty("status", u.status.name());
        session.add("user", account);
        return session;
    }

    private Object updateUser(User me, JsonObject account) {
        JsonObject p = account.getAsJsonObject("profile");
        if (p == null) throw new Fail(400, "profile is required");
        if (p.has("photos")) {
            List<Photo> photos = gson.fromJson(p.get("photos"), new TypeToken<List<Photo>>() {}.getType());
            for (Photo photo : photos) {
                if (photo.getId() == null) photo.setId("photo-" + (++seq));
            }
            me.profile.setPhotos(photos);
        }
        if (p.has("preferences")) me.profile.setPreferences(gson.fromJson(p.get("preferences"), SeekPreferences.class));
        if (p.has("profileBasicData")) me.profile.setProfileBasicData(gson.fromJson(p.get("profileBasicData"), ProfileBasicData.class));
        if (me.status == AccountStatus.PENDING) me.status = AccountStatus.ACTIVE;
        return null;
    }

    private void recordLike(User from, String toId) {
        User to = user(toId);
        if (to == from) throw new Fail(400, "Cannot like yourself");
        if (from.likes.containsKey(to.id)) return;
        long now = System.currentTimeMillis();
        if (from.likes.values().stream().filter(t -> t > now - DAY).count() >= likeLimit) throw new Fail(502, "Like limit reached");
        from.likes.put(to.id, now);
        if (to.likes.containsKey(from.id)) {
            String combinationId = UUID.randomUUID().toString();
            writeCombination(from, to, combinationId, now);
            writeCombination(to, from, combinationId, now);
        }
    }

    private void writeCombination(User owner, User other, String combinationId, long now) {
        owner.combinations.add(other.id);
        Map<String, Object> c = new HashMap<>();
        c.put("combinationId", combinationId);
        c.put("profileId", other.id);
        if (other.profile.getName() != null) c.put("userName", other.profile.getName());
        List<Photo> photos = other.profile.getPhotos();
        if (photos != null && !photos.isEmpty()) c.put("userPicture", photos.get(0).getUrl());
        c.put("creationDate", now);
        c.put("isNew", true);
        FirebaseDatabase.getInstance().getReference().child("combinations").child(owner.id).push().setValue(c);
    }

    private void block(User me, User target, String type) {
        if (!"PARTIAL".equals(type) && !"DEFINITIVE".equals(type)) throw new Fail(400, "blockType must be PARTIAL or DEFINITIVE");
        if (!"DEFINITIVE".equals(me.blocks.get(target.id))) me.blocks.put(target.id, type);
        me.blockTimes.put(target.id, System.currentTimeMillis());
    }

    private SearchResults search(User me, Map<String, String> query) {
        if (query.get("latitude") != null && query.get("longitude") != null) {
            me.latitude = Double.valueOf(query.get("latitude"));
            me.longitude = Double.valueOf(query.get("longitude"));
        }
        SeekPreferences prefs = me.profile.getPreferences() != null ? me.profile.getPreferences() : new SeekPreferences();
        String siteType = query.getOrDefault("siteType", prefs.getSiteType() != null ? prefs.getSiteType() : "BOTH");
        if (!siteType.matches("REAL|VIRTUAL|BOTH")) throw new Fail(400, "siteType must be REAL, VIRTUAL or BOTH");
        long date = query.containsKey("searchDate") ? Instant.parse(query.get("searchDate")).toEpochMilli() : System.currentTimeMillis();
        int offset = Math.max(0, Integer.parseInt(query.getOrDefault("offset", "0")));
        List<User> real = new ArrayList<>();
        List<User> all = new ArrayList<>();
        for (User u : users.values()) {
            if (!matches(me, u, prefs, date)) continue;
            all.add(u);
            Double d = distance(me, u);
            if (d != null && (prefs.getMaxDistance() == null || d <= prefs.getMaxDistance())) real.add(u);
        }
        real.sort(Comparator.comparingDouble(u -> distance(me, u)));
        List<User> list = new ArrayList<>(siteType.equals("VIRTUAL") ? all : real);
        if (siteType.equals("BOTH")) {
            for (User u : all) {
                if (!real.contains(u)) list.add(u);
            }
        }
        List<Profile> page = new ArrayList<>();
        for (User u : list.subList(Math.min(offset, list.size()), Math.min(offset + PAGE_SIZE, list.size()))) {
            page.add(gson.fromJson(view(u, me), Profile.class));
        }
        SearchResults results = new SearchResults();
        results.setSearchData(page);
        results.setRealPagination(pagination(offset + page.size(), list.size(), prefs, date));
        results.setVirtualPagination(pagination(offset + page.size(), list.size(), prefs, date));
        return results;
    }

    private boolean matches(User me, User u, SeekPreferences prefs, long date) {
        if (u == me || u.status != AccountStatus.ACTIVE || u.since > date || me.reports.contains(u.id)) return false;
        String block = me.blocks.get(u.id);
        if ("DEFINITIVE".equals(block) || "PARTIAL".equals(block) && me.blockTimes.get(u.id) > System.currentTimeMillis() - DAY) return false;
        if ("DEFINITIVE".equals(u.blocks.get(me.id))) return false;
        String seek = prefs.getSeekGender();
        ProfileBasicData basic = u.profile.getProfileBasicData();
        if (seek != null && !seek.equals("BOTH") && (basic == null || !seek.equals(basic.getGender()))) return false;
        Integer age = u.profile.getAge();
        if (prefs.getMinAgeSeek() != null && (age == null || age < prefs.getMinAgeSeek())) return false;
        return prefs.getMaxAgeSeek() == null || age != null && age <= prefs.getMaxAgeSeek();
    }

    private SearchFilter pagination(int next, int total, SeekPreferences prefs, long date) {
        SearchFilter f = new SearchFilter();
        f.setOffset(next);
        f.setMaxDistance(prefs.getMaxDistance() == null ? null : prefs.getMaxDistance().floatValue());
        f.setHasMorePages(next < total);
        f.setSearchDate(Instant.ofEpochMilli(date).toString());
        return f;
    }

    /** A user's profile as the viewer gets it: distance and online state; likes and combinations for the owner only. */
    private JsonObject view(User u, User viewer) {
        JsonObject o = gson.toJsonTree(u.profile).getAsJsonObject();
        o.addProperty("userId", u.id);
        o.remove("likes");
        o.remove("combinations");
        if (u == viewer) {
            JsonArray likes = new JsonArray();
            for (String id : u.likes.keySet()) {
                JsonObject like = new JsonObject();
                like.addProperty("userId", id);
                likes.add(like);
            }
            o.add("likes", likes);
            o.add("combinations", gson.toJsonTree(u.combinations));
        }
        Double d = u == viewer ? null : distance(viewer, u);
        o.addProperty("distance", d == null ? 0 : d);
        o.addProperty("isOnline", sessions.containsValue(u.id));
        return o;
    }

    /** Haversine distance in km, or null when either user has no coordinates. */
    private static Double distance(User a, User b) {
        if (a.latitude == null || a.longitude == null || b.latitude == null || b.longitude == null) return null;
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private User newUser(String externalId, Profile profile, AccountStatus status) {
        User u = new User();
        u.id = "user-" + (++userSeq);
        u.externalId = externalId;
        u.profile = profile;
        u.status = status;
        users.put(u.id, u);
        return u;
    }

    private User user(String id) {
        User u = id == null ? null : users.get(id);
        if (u == null) throw new Fail(404, "User not found: " + id);
        return u;
    }

    // ---- Facebook Graph ----

    private FacebookAccount account(String token) {
        // Any token is accepted and gets a made-up account on first use, whereas the Graph API
        // answers an unknown or expired token with an error.
        return accounts.computeIfAbsent(token, t -> {
            String name = t.startsWith("fb-token-") ? t.substring("fb-token-".length()) : t;
            FacebookAccount a = new FacebookAccount();
            a.name = name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
            a.age = 20 + Math.abs(name.hashCode()) % 20;
            a.city = CITIES[Math.abs(name.hashCode()) % CITIES.length];
            String[][] made = {{"Profile Pictures", "3"}, {"Mobile Uploads", "2"}};
            for (String[] m : made) {
                Album album = new Album();
                album.id = "album-" + (++seq);
                album.name = m[0];
                for (int i = 0; i < Integer.parseInt(m[1]); i++) album.photoIds.add("fbphoto-" + (++seq));
                albums.put(album.id, album);
                a.albums.add(album);
            }
            return a;
        });
    }

    private JsonObject graph(String[] p, Map<String, String> query) {
        String token = query.get("access_token");
        if (token == null) throw new Fail(400, "access_token is required");
        FacebookAccount account = account(token);
        JsonArray data = new JsonArray();
        if (p.length == 3 && p[1].equals("me") && p[2].equals("albums")) {
            for (Album album : account.albums) {
                JsonObject a = new JsonObject();
                a.addProperty("id", album.id);
                a.addProperty("name", album.name);
                a.add("cover_photo", graphPhoto(album.photoIds.get(0)));
                data.add(a);
            }
        } else if (p.length == 3 && p[2].equals("photos") && account.albums.contains(albums.get(p[1]))) {
            for (String id : albums.get(p[1]).photoIds) data.add(graphPhoto(id));
        } else {
            throw new Fail(404, "Not found: " + String.join("/", p));
        }
        JsonObject response = new JsonObject();
        // Only data is sent here, while Graph edge responses also carry paging cursors.
        response.add("data", data);
        return response;
    }

    /** A Graph photo: {id, images:[{source}]}. */
    private JsonObject graphPhoto(String id) {
        // Each photo gets one image entry with only a source, while Graph lists several sizes,
        // each with width and height.
        JsonObject photo = new JsonObject();
        photo.addProperty("id", id);
        JsonObject image = new JsonObject();
        image.addProperty("source", media(id));
        JsonArray images = new JsonArray();
        images.add(image);
        photo.add("images", images);
        return photo;
    }

    private String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private String media(String name) {
        return root() + "/media/" + name + ".png";
    }

    // ---- helpers ----

    private static JsonObject require(JsonObject body) {
        if (body == null) throw new Fail(400, "A JSON body is required");
        return body;
    }

    private static JsonElement require(JsonObject body, String field) {
        JsonElement e = require(body).get(field);
        if (e == null || e.isJsonNull()) throw new Fail(400, field + " is required");
        return e;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private void sendError(HttpExchange ex, int code, String message) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(new ErrorInfo(code, message)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        if (bytes == null) {
            ex.sendResponseHeaders(code, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    /** A width x height PNG of one RGB colour. */
    static byte[] png(int rgb, int width, int height) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                z.write(0);
                for (int x = 0; x < width; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
