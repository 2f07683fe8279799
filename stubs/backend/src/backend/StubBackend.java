/*
 * Stand-in for the app's backend, which cannot be had. A small in-memory HTTP server written from
 * the app's own calls (Retrofit/ApiWebservices, the uploads, the version check, the web pages):
 * form-encoded POSTs with P_* fields in, JSON with the models' X_* keys out. Reference data (states,
 * districts, areas, categories, news, newest app version) comes from backend-data.json.
 * Plain Java 17 (com.sun.net.httpserver) and Gson; nothing is persisted.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubBackend {

    // ---- reference data (backend-data.json) ----
    record State(String id, String name) {}
    record City(String id, String name, String state) {}
    record Area(String id, String name, String city, String pin) {}
    record Category(String id, String name, String code, String photo, String contact1, String email1,
                    String mobile1, String contact2, String email2, String mobile2) {}
    record News(String id, String type, String sendTo, String time, String title, String details) {}
    static class Data {
        String version;
        List<State> states;
        List<City> cities;
        List<Area> areas;
        List<Category> categories;
        List<News> news;
    }

    // ---- stored state, readable by tests ----
    public static class User {
        public final String uid, role;
        public String mobile, password, name, email, token, fcmToken;
        /** Profile as the profile model's X_* keys (customer or seller). */
        public final Map<String, String> profile = new LinkedHashMap<>();
        public final Set<String> cats = new LinkedHashSet<>(), areas = new LinkedHashSet<>();
        User(String uid, String role) { this.uid = uid; this.role = role; }
        /** XSID: customer id (X_CID) or seller id (X_DID), the upload id. */
        public String profileId() { return profile.get(role.equals("CUST") ? "X_CID" : "X_DID"); }
    }

    public static class Order {
        public final String id, buyerUid, catId, date;
        public String sellerUid, expDate, info, img, status, amount, buyerName, buyerMobile, buyerAddr, areaId;
        Order(String id, String buyerUid, String catId, String date) {
            this.id = id; this.buyerUid = buyerUid; this.catId = catId; this.date = date;
        }
    }

    public record Feedback(String uid, String role, String title, String text, String time) {}

    static final String[] CUST_KEYS = {"X_CID", "X_CNAME", "X_CPHOTO", "X_GENDER", "X_DATEOFBIRTH", "X_BLOODGRP",
            "X_MOBILE", "X_EMAIL", "X_CADDR1", "X_CPIN1", "X_CSTATE1", "X_CSTATENM1", "X_CDIST1", "X_CDISTNM1",
            "X_CAREA1", "X_CAREANM1", "X_AREA1", "X_CADDR2", "X_PIN2", "X_CSTATE2", "X_CSTATENM2", "X_CDIST2",
            "X_CDISTNM2", "X_CAREA2", "X_CAREANM2", "X_SAMEAS", "X_ACTIVE"};
    static final String[] SELLER_KEYS = {"X_DID", "X_DNAME", "X_DPHOTO", "X_MOBILE", "X_EMAIL", "X_DATEOFBIRTH",
            "X_DATEOFJOIN", "X_GENDER", "X_MSTATUS", "X_BLOODGRP", "X_DADDR1", "X_DPIN1", "X_DSTATE1", "X_DSTATENM1",
            "X_DDIST1", "X_DDISTNM1", "X_COMPID", "X_DBRNO", "X_LAT", "X_LANG", "X_LLADDR", "X_SHOPIMG", "X_ACTIVE"};
    /** Request field -> profile key, set only when the field is non-empty. */
    static final String[][] CUST_FIELDS = {{"P_FNAME", "X_CNAME"}, {"P_ADD1", "X_CADDR1"}, {"P_PIN1", "X_CPIN1"},
            {"P_ADD2", "X_CADDR2"}, {"P_PIN2", "X_PIN2"}, {"P_SAMEAS", "X_SAMEAS"}, {"P_GENDER", "X_GENDER"},
            {"P_MOBNO", "X_MOBILE"}, {"P_EMAIL", "X_EMAIL"}, {"P_DATEOFBIRTH", "X_DATEOFBIRTH"}, {"P_BG", "X_BLOODGRP"}};
    static final String[][] SELLER_FIELDS = {{"P_FNAME", "X_DNAME"}, {"P_ADD", "X_DADDR1"}, {"P_PIN", "X_DPIN1"},
            {"P_GENDER", "X_GENDER"}, {"P_MOBNO", "X_MOBILE"}, {"P_EMAIL", "X_EMAIL"}, {"P_DATEOFBIRTH", "X_DATEOFBIRTH"},
            {"P_JOINDATE", "X_DATEOFJOIN"}, {"P_BG", "X_BLOODGRP"}, {"P_MSTATUS", "X_MSTATUS"}, {"P_LAT", "X_LAT"},
            {"P_LANG", "X_LANG"}, {"P_LLADDR", "X_LLADDR"}};
    static final Map<String, String> UPLOAD_KIND = Map.of("menu", "order", "customer", "CUST", "aduser", "DBOY", "wallete", "DBOY");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Data data;
    /** Newest app version answered by the version check; tests may change it. */
    public volatile String version;
    private final List<User> users = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private int nextUid = 101, nextCid = 501, nextDid = 801, nextOrder = 1001;
    private HttpServer server;
    private ExecutorService pool;

    /** Thrown to answer with a bare HTTP status (401 session ended, 306 no address, 403 wrong role...). */
    static class Http extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Http(int code) { super(null, null, false, false); this.code = code; }
    }

    public StubBackend() {
        try (InputStream in = open()) {
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("backend-data.json not readable", e);
        }
        version = data.version;
    }

    private static InputStream open() throws IOException {
        InputStream in = StubBackend.class.getResourceAsStream("/backend-data.json");
        return in != null ? in : Files.newInputStream(Path.of("stubs/backend/data/backend-data.json"));
    }

    public static StubBackend start(int port) throws IOException {
        StubBackend b = new StubBackend();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-backend"); t.setDaemon(true); return t; });
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public int port() { return server.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { server.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws IOException {
        StubBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub backend running at " + b.baseUrl());
    }

    // ---- read access for tests ----
    public synchronized List<User> users() { return new ArrayList<>(users); }
    public synchronized User user(String mobile, String role) {
        return users.stream().filter(u -> u.mobile.equals(mobile) && u.role.equals(role)).findFirst().orElse(null);
    }
    public synchronized List<Order> orders() { return new ArrayList<>(orders); }
    public synchronized Order order(String id) { return orders.stream().filter(o -> o.id.equals(id)).findFirst().orElse(null); }
    public synchronized List<Feedback> feedback() { return new ArrayList<>(feedback); }
    /** Stored uploads by "folder/name". */
    public synchronized Map<String, byte[]> uploads() { return new LinkedHashMap<>(uploads); }
    public void setVersion(String v) { version = v; }

    // ---- HTTP plumbing ----
    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            Object reply;
            synchronized (this) { reply = route(ex, path, body); }
            if (reply instanceof byte[] b) {
                out = b;
                type = path.toLowerCase().endsWith(".png") ? "image/png" : path.toLowerCase().matches(".*\\.jpe?g$") ? "image/jpeg" : "application/octet-stream";
            } else if (path.endsWith(".html")) {
                out = reply.toString().getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (reply instanceof String s) {
                out = s.getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            } else {
                out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Http h) {
            code = h.code;
            out = gson.toJson(Map.of("X_STS", "0", "X_MSG", "HTTP " + code)).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static Map<String, String> form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return into;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return into;
    }

    private Object route(HttpExchange ex, String path, byte[] body) {
        String ctype = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        if (path.startsWith("uploads")) {
            if (ex.getRequestMethod().equals("GET")) {
                byte[] file = path.startsWith("uploads/") ? uploads.get(path.substring("uploads/".length())) : null;
                if (file == null) throw new Http(404);
                return file;
            }
            return upload(ctype, body);
        }
        Map<String, String> p = form(ex.getRequestURI().getRawQuery(), new HashMap<>());
        if (!ctype.startsWith("multipart/")) form(new String(body, StandardCharsets.UTF_8), p);
        String host = Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("127.0.0.1:" + port());
        switch (path) {
            case "wser/common/versioncheck.php": return Map.of("version", version);
            case "manogat.html": return page("Manogat", "A word from the Navi Mumbai Bazaar team: shop local, support the sellers of your area.");
            case "terms.html": return page("Terms and conditions", "Orders are placed with the sellers directly. Prices and delivery are agreed with the seller.");
            case "getLoginRes": return login(p);
            case "getSignUpRes": return signUp(p);
            case "getForgetPassRes": return forgot(p);
            case "getAllCatListModel": return catList(null);
            case "getAreaListModel": return areaList(null);
        }
        if (!path.startsWith("get")) throw new Http(404);
        User u = session(p);
        switch (path) {
            case "getLogoutRes": u.token = null; return b("1", "Logged out");
            case "getUpdateTokenRes":
                if (p.get("P_FCMTOKEN") != null) u.fcmToken = p.get("P_FCMTOKEN");
                return b("1", "Token updated");
            case "getChangepasswordLoginRes": return changePassword(u, p);
            case "getAddFeedbackSujjestionRes": return addFeedback(u, p);
            case "getImageListRes": return imagePaths("http://" + host + "/");
            case "getStateListModel": return a("1", "States", "X_STATE_LIST",
                    data.states.stream().map(s -> row("X_SID", s.id(), "X_SNAME", s.name(), "X_STS", "1")).toList());
            case "getCityListModel": return a("1", "Cities", "X_CITY_LIST", data.cities.stream()
                    .filter(c -> c.state().equals(p.get("P_STATEID")))
                    .map(c -> row("X_SID", c.id(), "X_SNAME", c.name(), "X_STS", "1")).toList());
            case "getAreaListModelByCity": return areaList(p.get("P_DISTID"));
            case "getNewsListRes": return news(u);
            case "getBuyerProfileModel":
            case "getCustProfileRes": return profile(role(u, "CUST"));
            case "getSelerProfileModel": return profile(role(u, "DBOY"));
            case "getUpdateBuyerProfileRes": return updateProfile(role(u, "CUST"), p, "X_C", CUST_FIELDS);
            case "getUpdateSellerProfileRes": return updateProfile(role(u, "DBOY"), p, "X_D", SELLER_FIELDS);
            case "getCategoriesRes": return categories(address(u));
            case "getCatSellerListModel": return catSellers(address(u), p.get("P_MCID"));
            case "getOrderPlace": return placeOrder(role(u, "CUST"), p);
            case "getBuyerOrderListModel": return buyerOrders(role(address(u), "CUST"));
            case "getCancelOrderRes": return buyerCancel(role(u, "CUST"), p);
            case "getSelerCatListModel": return catList(role(address(u), "DBOY"));
            case "getUpdateCatModel": return updateSet(role(u, "DBOY"), p.get("P_CATIDS"), true);
            case "getSellerAreasModel": return sellerAreas(role(address(u), "DBOY"), p.get("P_DISTID"));
            case "getUpdateAreaModel": return updateSet(role(u, "DBOY"), p.get("P_AREAIDS"), false);
            case "getOrderByuerListModel": return sellerFeed(role(address(u), "DBOY"), p.get("P_MCID"));
            case "getAcceptOrderRes": return accept(role(u, "DBOY"), p);
            case "getCanclDelverOrderRes": return cancelDeliver(role(u, "DBOY"), p);
            case "getAcceptedOrdersModel": return acceptedOrders(role(address(u), "DBOY"));
            default: throw new Http(404);
        }
    }

    // ---- small helpers ----
    private static String s(Object o) { return o == null ? "" : o.toString(); }
    private static boolean has(String v) { return v != null && !v.isEmpty(); }
    private static String now(String pattern) { return new SimpleDateFormat(pattern).format(new Date()); }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] instanceof List ? kv[i + 1] : s(kv[i + 1]));
        return m;
    }
    /** Envelope style A (X_STS, X_MSG) with an optional list. */
    private static Map<String, Object> a(String sts, String msg, String listKey, List<?> list) {
        Map<String, Object> m = row("X_STS", sts, "X_MSG", msg);
        if (listKey != null) m.put(listKey, list);
        return m;
    }
    /** Envelope style B (XSTS, XMSG). */
    private static Map<String, Object> b(String sts, String msg) { return row("XSTS", sts, "XMSG", msg); }
    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
    }

    private User session(Map<String, String> p) {
        String uid = p.get("P_UID"), token = p.get("P_TOKEN");
        return users.stream().filter(u -> u.uid.equals(uid) && u.token != null && u.token.equals(token))
                .findFirst().orElseThrow(() -> new Http(401));
    }
    private static User role(User u, String role) { if (!u.role.equals(role)) throw new Http(403); return u; }
    /** HTTP 306 while the caller's profile has no address. */
    private static User address(User u) {
        if (s(u.profile.get(u.role.equals("CUST") ? "X_CADDR1" : "X_DADDR1")).isEmpty()) throw new Http(306);
        return u;
    }
    private User byUid(String uid) { return users.stream().filter(u -> u.uid.equals(uid)).findFirst().orElse(null); }
    private Area area(String id) { return data.areas.stream().filter(x -> x.id().equals(id)).findFirst().orElse(null); }
    private City city(String id) { return data.cities.stream().filter(x -> x.id().equals(id)).findFirst().orElse(null); }
    private State state(String id) { return data.states.stream().filter(x -> x.id().equals(id)).findFirst().orElse(null); }
    private Category cat(String id) { return data.categories.stream().filter(x -> x.id().equals(id)).findFirst().orElse(null); }

    /** Sets district and its state: keys pre+"DIST"+n, pre+"DISTNM"+n, pre+"STATE"+n, pre+"STATENM"+n. */
    private void setDistrict(Map<String, String> prof, String pre, int n, City c) {
        State st = state(c.state());
        prof.put(pre + "DIST" + n, c.id());
        prof.put(pre + "DISTNM" + n, c.name());
        prof.put(pre + "STATE" + n, c.state());
        prof.put(pre + "STATENM" + n, st == null ? "" : st.name());
    }
    private void setArea(Map<String, String> prof, int n, Area ar) {
        prof.put("X_CAREA" + n, ar.id());
        prof.put("X_CAREANM" + n, ar.name());
        if (n == 1) prof.put("X_AREA1", ar.id());
        setDistrict(prof, "X_C", n, city(ar.city()));
    }

    // ---- account ----
    private Object login(Map<String, String> p) {
        String mobile = s(p.get("P_USERNAME")).trim();
        User u = users.stream().filter(x -> x.mobile.equals(mobile) && x.password.equals(p.get("P_PASSWORD")))
                .findFirst().orElse(null);
        if (u == null) return row("X_STS", "0", "X_MSG", "Invalid mobile number or password", "X_UID", "", "X_ULOGID", "",
                "X_UFNAME", "", "X_UMOB", "", "X_UEML", "", "X_UROLE", "", "X_TOKEN", "");
        u.token = UUID.randomUUID().toString().replace("-", "");
        if (p.get("P_FCMTOKEN") != null) u.fcmToken = p.get("P_FCMTOKEN");
        return row("X_STS", "1", "X_MSG", "Login successful", "X_UID", u.uid, "X_ULOGID", u.uid, "X_UFNAME", u.name,
                "X_UMOB", u.mobile, "X_UEML", u.email, "X_UROLE", u.role, "X_TOKEN", u.token);
    }

    private Object signUp(Map<String, String> p) {
        String role = s(p.get("P_UROLE")), mobile = s(p.get("P_MOBNO")).trim();
        Area ar = area(p.get("P_AREAID"));
        Category c = cat(p.get("P_CATIDS"));
        String err = !role.equals("CUST") && !role.equals("DBOY") ? "Invalid role"
                : mobile.isEmpty() || !has(p.get("P_PASSWORD")) || !has(p.get("P_FNAME")) ? "Name, mobile and password are required"
                : ar == null ? "Please select a valid area"
                : role.equals("DBOY") && c == null ? "Please select a valid category" : null;
        if (err == null && user(mobile, role) != null) return signUpReply("100", "Mobile number already registered", null);
        if (err != null) return signUpReply("0", err, null);
        User u = new User(String.valueOf(nextUid++), role);
        u.mobile = mobile;
        u.password = p.get("P_PASSWORD");
        u.name = p.get("P_FNAME");
        u.email = s(p.get("P_EMAIL"));
        u.fcmToken = p.get("P_FCMTOKEN");
        for (String k : role.equals("CUST") ? CUST_KEYS : SELLER_KEYS) u.profile.put(k, "");
        u.profile.put("X_MOBILE", mobile);
        u.profile.put("X_EMAIL", u.email);
        u.profile.put("X_ACTIVE", "Y");
        if (role.equals("CUST")) {
            u.profile.put("X_CID", String.valueOf(nextCid++));
            u.profile.put("X_CNAME", u.name);
            setArea(u.profile, 1, ar);
        } else {
            u.profile.put("X_DID", String.valueOf(nextDid++));
            u.profile.put("X_DNAME", u.name);
            u.profile.put("X_DATEOFJOIN", now("dd-MM-yyyy"));
            setDistrict(u.profile, "X_D", 1, city(ar.city()));
            u.cats.add(c.id());
            u.areas.add(ar.id());
        }
        users.add(u);
        return signUpReply("1", "Registered successfully", u);
    }

    private static Object signUpReply(String sts, String msg, User u) {
        return row("X_STS", sts, "X_MSG", msg, "X_ULOGID", u == null ? "" : u.uid, "X_UID", u == null ? "" : u.uid,
                "X_UROLE", u == null ? "" : u.role, "X_UMOB", u == null ? "" : u.mobile, "X_UEML", u == null ? "" : u.email,
                "X_UNAME", u == null ? "" : u.name, "X_TOKEN", "");
    }

    private Object forgot(Map<String, String> p) {
        if (user(s(p.get("P_MOBNO")).trim(), s(p.get("P_UROLE"))) == null) throw new Http(406);
        return a("1", "Your password has been sent to your registered mobile number", null, null);
    }

    private Object changePassword(User u, Map<String, String> p) {
        if (!u.password.equals(p.get("P_OLDPASSWORD"))) return b("0", "Invalid current password");
        if (!has(p.get("P_NEWPASSWORD"))) return b("0", "New password is required");
        u.password = p.get("P_NEWPASSWORD");
        return b("1", "Password changed successfully");
    }

    private Object addFeedback(User u, Map<String, String> p) {
        String title = s(p.get("P_TITLE")), text = s(p.get("P_FEEDBACK"));
        if (title.isEmpty() && text.isEmpty()) return b("0", "Please enter your feedback");
        feedback.add(new Feedback(u.uid, u.role, title, text, now("dd-MM-yyyy HH:mm:ss")));
        return b("1", "Thank you for your feedback");
    }

    private Object imagePaths(String base) {
        String up = base + "uploads/";
        return row("X_STS", "1", "X_MSG", "Image paths", "X_MIMG_PATH", up + "menu/", "X_CIMG_PATH", up + "customer/",
                "X_DIMG_PATH", up + "aduser/", "X_WALL_PATH", up + "wallete/", "X_OIMG_PATH", up + "offer/",
                "X_FIMG_PATH", up + "food/", "X_MC_IMAGES", up + "menucard/", "X_TIFF_IMAGES", up + "tiffin/");
    }

    private Object news(User u) {
        List<Map<String, Object>> list = data.news.stream()
                .filter(n -> n.sendTo().equals("ALL") || n.sendTo().equals(u.role))
                .map(n -> row("X_NID", n.id(), "X_NTYPE", n.type(), "X_NNAME", n.title(), "X_NDETIALS", n.details(),
                        "X_NSENDTO", n.sendTo(), "X_NSENDTIME", n.time(), "X_STS", "1")).toList();
        return a(list.isEmpty() ? "0" : "1", list.isEmpty() ? "No news" : "News", "X_CITY_LIST", list);
    }

    // ---- profiles ----
    private Object profile(User u) {
        Map<String, Object> m = a("1", "Profile", null, null);
        m.putAll(u.profile);
        return m;
    }

    private Object updateProfile(User u, Map<String, String> p, String pre, String[][] fields) {
        String mobile = s(p.get("P_MOBNO")).trim();
        if (!mobile.isEmpty() && !mobile.equals(u.mobile) && user(mobile, u.role) != null)
            return row("XSTS", "0", "XMSG", "Mobile number already registered", "XSID", "");
        for (String[] f : fields) if (has(p.get(f[0]))) u.profile.put(f[1], p.get(f[0]).trim());
        String id = u.profileId();
        if (has(p.get("P_EXT"))) u.profile.put(pre + "PHOTO", id + "." + p.get("P_EXT").replaceFirst("^\\.", ""));
        if (u.role.equals("CUST")) {
            for (int n = 1; n <= 2; n++) {
                Area ar = area(p.get("P_AREAID" + n));
                City c = city(p.get("P_DISTID" + n));
                if (ar != null) setArea(u.profile, n, ar);
                else if (c != null) setDistrict(u.profile, pre, n, c);
            }
        } else {
            City c = city(p.get("P_DISTID"));
            if (c != null) setDistrict(u.profile, pre, 1, c);
            if (has(p.get("P_SIMG"))) u.profile.put("X_SHOPIMG", id + "." + p.get("P_SIMG").replaceFirst("^\\.", ""));
            if (has(p.get("P_CATIDS"))) updateSet(u, p.get("P_CATIDS"), true);
        }
        if (!mobile.isEmpty()) u.mobile = mobile;
        u.name = u.profile.get(pre + "NAME");
        u.email = u.profile.get("X_EMAIL");
        return row("XSTS", "1", "XMSG", "Profile updated successfully", "XSID", id);
    }

    // ---- reference lists ----
    /** All categories; for a seller with X_SCAT "Y" on the ones it serves. */
    private Object catList(User seller) {
        return a("1", "Categories", "X_MENU_LIST", data.categories.stream().map(c -> row("X_MCID", c.id(),
                "X_MCNAME", c.name(), "X_SCAT", seller != null && seller.cats.contains(c.id()) ? "Y" : "N", "X_STS", "1")).toList());
    }

    private Object categories(User u) {
        return a("1", "Categories", "X_MENU_LIST", data.categories.stream().map(c -> row("X_MCID", c.id(),
                "X_MCNAME", c.name(), "X_CATCODE", c.code(), "X_CPHOTO", c.photo(), "X_CPNAME1", c.contact1(),
                "X_CPEMAIL1", c.email1(), "X_CPMOB1", c.mobile1(), "X_CPNAME2", c.contact2(), "X_CPEMAIL2", c.email2(),
                "X_CPMOB2", c.mobile2(), "X_STS", "1")).toList());
    }

    /** Areas (all, or of one district) in AreaListModel's keys. */
    private Object areaList(String dist) {
        return a("1", "Areas", "X_AREA_LIST", data.areas.stream().filter(x -> dist == null || x.city().equals(dist))
                .map(x -> row("X_AID", x.id(), "X_ANAME", x.name(), "X_ACITY", x.city(), "X_APINCD", x.pin(), "X_STS", "1")).toList());
    }

    private Object sellerAreas(User u, String dist) {
        String d = has(dist) ? dist : u.profile.get("X_DDIST1");
        return a("1", "Areas", "X_AREA_LIST", data.areas.stream().filter(x -> x.city().equals(d))
                .map(x -> row("X_CAID", x.id(), "X_ARNAME", x.name(), "X_SAREA", u.areas.contains(x.id()) ? "Y" : "N", "X_STS", "1")).toList());
    }

    /** Replaces a seller's category set (cats) or area set from a CSV of known ids. */
    private Object updateSet(User u, String csv, boolean cats) {
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        for (String id : s(csv).split(",")) if (!id.isBlank()) ids.add(id.trim());
        if (ids.isEmpty() || !ids.stream().allMatch(id -> cats ? cat(id) != null : area(id) != null))
            return row("XSTS", "0", "XMSG", cats ? "Invalid categories" : "Invalid areas", "XSID", u.profileId());
        Set<String> set = cats ? u.cats : u.areas;
        set.clear();
        set.addAll(ids);
        return row("XSTS", "1", "XMSG", cats ? "Categories updated" : "Areas updated", "XSID", u.profileId());
    }

    private Object catSellers(User u, String catId) {
        if (cat(catId) == null) return a("0", "Invalid category", "X_SELLER_LIST", List.of());
        return a("1", "Sellers", "X_SELLER_LIST", users.stream()
                .filter(x -> x.role.equals("DBOY") && x.cats.contains(catId) && x.areas.contains(u.profile.get("X_CAREA1")))
                .map(x -> { Map<String, String> d = x.profile;
                    return row("X_UID", x.uid, "X_SELID", d.get("X_DID"), "X_SNAME", d.get("X_DNAME"), "X_SADDR", d.get("X_DADDR1"),
                            "X_SMOB", d.get("X_MOBILE"), "X_SSTATEID", d.get("X_DSTATE1"), "X_SSTATENM", d.get("X_DSTATENM1"),
                            "X_SDISTID", d.get("X_DDIST1"), "X_SDISTNM", d.get("X_DDISTNM1"), "X_LAT", d.get("X_LAT"),
                            "X_LANG", d.get("X_LANG"), "X_LLADDR", d.get("X_LLADDR"), "X_STS", "1"); }).toList());
    }

    // ---- orders ----
    private Object placeOrder(User u, Map<String, String> p) {
        String catId = p.get("P_MCID"), sel = s(p.get("P_SELID"));
        User seller = byUid(sel);
        if (cat(catId) == null) return row("XSTS", "0", "XMSG", "Invalid category", "XLID", "");
        if (!sel.equals("NO") && (seller == null || !seller.role.equals("DBOY") || !seller.cats.contains(catId)))
            return row("XSTS", "0", "XMSG", "Invalid seller", "XLID", "");
        Order o = new Order(String.valueOf(nextOrder++), u.uid, catId, now("dd-MM-yyyy"));
        o.sellerUid = sel;
        o.expDate = s(p.get("P_EXPDATE"));
        o.info = s(p.get("P_ORDINFO"));
        o.img = has(p.get("P_EXT")) ? o.id + "." + p.get("P_EXT").replaceFirst("^\\.", "") : "";
        o.status = "P";
        o.amount = "";
        o.buyerName = u.profile.get("X_CNAME");
        o.buyerMobile = u.profile.get("X_MOBILE");
        o.buyerAddr = u.profile.get("X_CADDR1");
        o.areaId = u.profile.get("X_CAREA1");
        orders.add(o);
        return row("XSTS", "1", "XMSG", "Order placed successfully", "XLID", o.id);
    }

    private List<Order> newestFirst() { List<Order> l = new ArrayList<>(orders); Collections.reverse(l); return l; }

    private Object buyerOrders(User u) {
        return a("1", "Orders", "X_ORD_LIST", newestFirst().stream().filter(o -> o.buyerUid.equals(u.uid)).map(o -> {
            User sl = byUid(o.sellerUid);
            Map<String, String> d = sl == null ? Map.of() : sl.profile;
            return row("X_ORDID", o.id, "X_MCAT", cat(o.catId).name(), "X_ORDDATE", o.date, "X_EXPDATE", o.expDate,
                    "X_ORDINFO", o.info, "X_ORDSTS", o.status, "X_SELNAME", d.get("X_DNAME"), "X_SMOBNO", d.get("X_MOBILE"),
                    "X_SADDR", d.get("X_DADDR1"), "X_ORDAMT", o.amount, "X_ACTIVE", "Y", "X_ORDIMG", o.img);
        }).toList());
    }

    /** An order row for the seller side (feed and accepted list share the keys). */
    private Map<String, Object> sellerRow(Order o) {
        User sl = byUid(o.sellerUid);
        return row("X_ORDID", o.id, "X_CUID", o.buyerUid, "X_CUNM", o.buyerName, "X_CUMOB", o.buyerMobile,
                "X_CUADDR", o.buyerAddr, "X_AREAID", o.areaId, "X_SELID", o.sellerUid, "X_SELNM", sl == null ? "" : sl.name,
                "X_MCAT", cat(o.catId).name(), "X_ORDDATE", o.date, "X_ORDEXPDATE", o.expDate, "X_ORDINFO", o.info,
                "X_ORDIMG", o.img, "X_ORDSTS", o.status, "X_ORDAMT", o.amount, "X_STS", "1");
    }

    private boolean visible(User s, Order o) {
        return o.sellerUid.equals(s.uid) || (o.sellerUid.equals("NO") && o.status.equals("P") && s.cats.contains(o.catId)
                && s.areas.contains(o.areaId));
    }

    private Object sellerFeed(User u, String catId) {
        boolean all = !has(catId) || catId.equals("0");
        return a("1", "Orders", "X_SELLER_ORDER_LIST", newestFirst().stream()
                .filter(o -> visible(u, o) && (all || o.catId.equals(catId))).map(this::sellerRow).toList());
    }

    private Object acceptedOrders(User u) {
        // accepted by this seller: A, D, or C after acceptance (accepting sets an amount)
        return a("1", "Orders", "X_SELLER_ACCEPTED_LIST", newestFirst().stream()
                .filter(o -> o.sellerUid.equals(u.uid) && !o.status.equals("P") && !o.amount.isEmpty())
                .map(this::sellerRow).toList());
    }

    private Object buyerCancel(User u, Map<String, String> p) {
        Order o = order(p.get("P_ORDID"));
        if (o == null || !o.buyerUid.equals(u.uid) || !o.status.equals("P") || !"C".equals(p.get("P_ORDSTS")))
            return b("0", "This order cannot be cancelled");
        o.status = "C";
        return b("1", "Order cancelled");
    }

    private Object accept(User u, Map<String, String> p) {
        Order o = order(p.get("P_ORDID"));
        if (o == null || !"A".equals(p.get("P_ORDSTS"))) return b("0", "Invalid order");
        if (o.status.equals("P") && visible(u, o)) {
            o.status = "A";
            o.sellerUid = u.uid;
            o.amount = "0.00";
            return b("1", "Order accepted");
        }
        if (o.status.equals("A") && o.sellerUid.equals(u.uid) && has(p.get("P_ORDAMT"))) {
            o.amount = p.get("P_ORDAMT").trim();
            return b("1", "Bill amount saved");
        }
        return b("0", "This order cannot be changed");
    }

    private Object cancelDeliver(User u, Map<String, String> p) {
        Order o = order(p.get("P_ORDID"));
        String sts = s(p.get("P_ORDSTS"));
        if (o == null || !o.status.equals("A") || !o.sellerUid.equals(u.uid) || !(sts.equals("D") || sts.equals("C")))
            return b("0", "This order cannot be changed");
        o.status = sts;
        return b("1", sts.equals("D") ? "Order delivered" : "Order cancelled");
    }

    // ---- uploads: multipart parts "file", "folder", "id"; stored as <folder>/<id>.<ext> ----
    private Object upload(String ctype, byte[] body) {
        int bi = ctype.indexOf("boundary=");
        if (!ctype.startsWith("multipart/form-data") || bi < 0) throw new Http(400);
        String boundary = "--" + ctype.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        Map<String, String> fields = new HashMap<>();
        String fileName = null;
        byte[] file = null;
        for (String part : all.split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = new String(part.substring(0, h).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(h + 4, Math.max(h + 4, part.length() - 2)); // drop the CRLF before the boundary
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (name.group(1).equals("file") && fn.find()) {
                fileName = fn.group(1);
                file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8).trim());
            }
        }
        String folder = s(fields.get("folder")), id = s(fields.get("id")), kind = UPLOAD_KIND.get(folder);
        if (kind == null) throw new Http(404);
        if (file == null || file.length == 0 || !has(fileName)) throw new Http(400);
        boolean known = kind.equals("order") ? order(id) != null
                : users.stream().anyMatch(x -> x.role.equals(kind) && id.equals(x.profileId()));
        if (!known) throw new Http(404);
        String base = fileName.replace('\\', '/');
        base = base.substring(base.lastIndexOf('/') + 1);
        String name = base.contains(".") ? id + base.substring(base.lastIndexOf('.')) : id;
        uploads.put(folder + "/" + name, file);
        return "Uploaded " + folder + "/" + name;
    }
}
