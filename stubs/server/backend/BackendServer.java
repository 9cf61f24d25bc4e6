// Stand-in for the app maker's backend (the server behind ApiService), on 127.0.0.1; see the class comment.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app maker's backend, the server behind {@code ch.telvoro.k.b.api.ApiService}.
 * Listens on 127.0.0.1 and serves the 16 endpoints at {@code <base>v1/<name>} with the base path
 * {@code /api/mobile/}, plus the web pages the configuration links to ({@code <base>page/<name>})
 * and the location report ({@code <base>report}). State lives in memory: registrations by device
 * (pending until the one-time code is verified), session tokens, the users' properties and photos.
 * Valuation, geocoding and the image check are in {@link Appraisal}.
 * Test API: {@link #shared()}, {@link #baseUrl()}, {@link #otp(String)}, {@link #stop()}.
 * Alone: {@code main([port])} prints the base URL.
 */
public class BackendServer {
    public static final String BASE_PATH = "/api/mobile/";

    private static BackendServer shared;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final Map<String, Registration> registrations = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Appraisal.Property> properties = new LinkedHashMap<>();
    private final Map<String, Appraisal.Photo> photos = new HashMap<>();
    private int nextId = 1000;

    private static class Registration {
        String email;
        String otp;
        int failures;
        boolean verified;
    }

    /** An answer other than 200, thrown by the endpoint code. */
    private static class Status extends RuntimeException {
        final int code;

        Status(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(BASE_PATH, this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening at " + server.baseUrl());
    }

    /** One server per class loader, started on a free port; sets {@code api.base.url} to it. */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            try {
                shared = new BackendServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("api.base.url", shared.baseUrl());
        }
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE_PATH;
    }

    /** The current one-time code of the latest registration with this e-mail, or null. */
    public synchronized String otp(String email) {
        for (Registration r : registrations.values()) {
            if (r.email.equalsIgnoreCase(email)) return r.otp;
        }
        return null;
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath().substring(BASE_PATH.length());
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        int code = 200;
        Object answer;
        try {
            answer = answer(ex, route, query);
            if (answer == null) code = 204;
        } catch (Status s) {
            code = s.code;
            answer = s.getMessage();
        } catch (RuntimeException e) {
            code = 400;
            answer = "malformed request: " + e;
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        boolean html = answer instanceof StringBuilder;
        byte[] bytes = answer == null ? new byte[0]
                : (html ? answer.toString() : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (html ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The answer body for 200 (null for 204; a StringBuilder is sent as an HTML page); other codes
     * are thrown as {@link Status}, other exceptions (malformed bodies) become 400.
     */
    private Object answer(HttpExchange ex, String route, Map<String, String> q) throws IOException {
        switch (route) {
            case "POST v1/registerApp": {
                JsonObject data = body(ex).getAsJsonObject("data");
                String email = text(data, "userEmail");
                if (!email.contains("@") || text(data, "contactPhone").isEmpty()) throw new Status(400, "invalid input");
                Registration r = new Registration();
                r.email = email;
                registrations.put(text(data, "deviceId"), r);
                sendOtp(r);
                return "OK";
            }
            case "POST v1/resendAppOtp": {
                JsonObject data = body(ex).getAsJsonObject("data");
                Registration r = registration(text(data, "deviceId"));
                r.email = text(data, "userEmail");
                r.verified = false;
                sendOtp(r);
                return "OK";
            }
            case "POST v1/validateOtp": {
                JsonObject data = body(ex).getAsJsonObject("data");
                Registration r = registration(text(data, "deviceId"));
                if (r.failures >= 3) throw new Status(429, "too many attempts");
                if (!r.email.equalsIgnoreCase(text(data, "userEmail")) || !r.otp.equals(text(data, "otp"))) {
                    r.failures++;
                    throw new Status(400, "wrong code");
                }
                r.verified = true;
                return "OK";
            }
            case "POST v1/mobileAuthLogin": {
                JsonObject device = body(ex);
                Registration r = registrations.get(text(device, "deviceId"));
                if (r == null || !r.verified || !r.email.equalsIgnoreCase(text(device, "userEmail"))) {
                    throw new Status(401, "unknown account");
                }
                String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                sessions.put(token, r.email);
                Map<String, String> answer = new LinkedHashMap<>();
                answer.put("token", token);
                answer.put("token_type", "Bearer");
                return answer;
            }
            case "GET v1/appDefaultParameterValues":
                return config();
            case "GET report":
                return Appraisal.reportPage(Double.parseDouble(q.get("latitude")), Double.parseDouble(q.get("longitude")));
            default:
                if (route.startsWith("GET page/")) return Appraisal.page(route.substring(9), q.get("lang"));
        }
        String user = user(ex);
        switch (route) {
            case "POST v1/reverseGeocode": {
                JsonObject c = body(ex);
                return Appraisal.nearest(num(c, "latitude"), num(c, "longitude")).toAnswer(text(c, "culture"));
            }
            case "POST v1/defaultAddressPrice": {
                JsonObject b = body(ex);
                Appraisal.Address a = Appraisal.nearest(num(b, "latitude"), num(b, "longitude"));
                return create(user, a, Appraisal.houseOrFlat(a), null, text(b, "culture"));
            }
            case "POST v1/defaultPrice": {
                JsonObject b = body(ex);
                Appraisal.Photo photo = Appraisal.photo(user, text(b, "imageBase64"));
                return create(user, Appraisal.nearest(num(b, "latitude"), num(b, "longitude")), photo.catCode, photo, text(b, "culture"));
            }
            case "POST v1/validateImage": {
                JsonObject b = body(ex);
                Appraisal.Photo photo = Appraisal.photo(user, text(b, "imageBase64"));
                String id = Long.toHexString(random.nextLong());
                photos.put(id, photo);
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("categoryCode", photo.catCode);
                answer.put("categoryText", Appraisal.categoryText(photo.catCode, text(b, "culture")));
                answer.put("imageId", id);
                return answer;
            }
            case "POST v1/defaultImagePrice": {
                JsonObject b = body(ex);
                Appraisal.Photo photo = photos.get(text(b, "imageId"));
                if (photo == null || !photo.owner.equals(user)) throw new Status(400, "unknown imageId");
                return create(user, Appraisal.nearest(num(b, "latitude"), num(b, "longitude")), photo.catCode, photo, text(b, "culture"));
            }
            case "POST v1/price":
            case "POST v1/reportPrice": {
                JsonObject b = body(ex);
                Appraisal.Property p = properties.get(text(b, "realEstateId"));
                if (p == null || !p.owner.equals(user)) throw new Status(400, "unknown realEstateId");
                p.update(b);
                if (route.endsWith("reportPrice")) {
                    System.out.println("[backend] valuation report of " + p.id + " e-mailed to " + user);
                    return p.toDetails(text(b, "culture"), (int) num(b, "yearlyRevenues"), (int) num(b, "ownCapital"));
                }
                return p.toDetails(text(b, "culture"), 0, 0);
            }
            case "GET v1/propertyList": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Appraisal.Property p : properties.values()) {
                    if (p.owner.equals(user)) rows.add(p.toListRow());
                }
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("data", rows);
                return answer;
            }
            case "GET v1/propertyImage": {
                Appraisal.Property p = properties.get(q.get("realEstateId"));
                if (p == null || !p.owner.equals(user) || p.photo == null) return null;
                Map<String, String> answer = new LinkedHashMap<>();
                answer.put("imageBase64", p.photo.base64);
                return answer;
            }
            case "DELETE v1/deleteObjects": {
                int deleted = 0;
                for (JsonElement id : JsonParser.parseString(read(ex)).getAsJsonArray()) {
                    Appraisal.Property p = properties.get(id.getAsString());
                    if (p != null && p.owner.equals(user)) {
                        properties.remove(p.id);
                        deleted++;
                    }
                }
                return deleted;
            }
            case "GET v1/locationReport": {
                double lat = Double.parseDouble(q.get("latitude"));
                double lon = Double.parseDouble(q.get("longitude"));
                Map<String, String> answer = new LinkedHashMap<>();
                answer.put("url", baseUrl() + "report?latitude=" + lat + "&longitude=" + lon + "&culture=" + q.get("culture"));
                return answer;
            }
            default:
                throw new Status(404, "no such endpoint: " + route);
        }
    }

    private Map<String, Object> create(String user, Appraisal.Address a, int catCode, Appraisal.Photo photo, String culture) {
        Appraisal.Property p = new Appraisal.Property(String.valueOf(nextId++), user, a, catCode, photo);
        if ("CH".equals(a.countryCode)) properties.put(p.id, p);
        return p.toDetails(culture, 0, 0);
    }

    private void sendOtp(Registration r) {
        r.otp = String.format("%06d", random.nextInt(1000000));
        r.failures = 0;
        System.out.println("[backend] one-time code for " + r.email + ": " + r.otp);
    }

    private Registration registration(String deviceId) {
        Registration r = registrations.get(deviceId);
        if (r == null) throw new Status(400, "no registration for this device");
        return r;
    }

    /** The e-mail of the session named by the Authorization header ("Bearer <token>"); 401 if none. */
    private String user(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String user = header != null && header.startsWith("Bearer ") ? sessions.get(header.substring(7)) : null;
        if (user == null) throw new Status(401, "missing or unknown session");
        return user;
    }

    private Map<String, Object> config() {
        String base = baseUrl();
        Map<String, Object> c = new LinkedHashMap<>();
        Object[] values = {"ancillaryCostsPercent", 1, "amortizationDivisor", 15, "interestsPercent", 5,
                "loanMinimumEquityRequiredPercent", 20.0, "loanMortgageAmountFormula", 80.0,
                "loanMaxGreenLimitPercent", 67.0, "loanMaxOrangeLimitPercent", 80.0, "otpRetryCount", 3,
                "minSurfaceLivingHouse", 50, "maxSurfaceLivingHouse", 500, "minSurfaceGroundHouse", 100,
                "maxSurfaceGroundHouse", 3000, "minRoomNbHouse", 2, "maxRoomNbHouse", 15, "minBuildYearHouse", 1900,
                "minSurfaceLivingFlat", 20, "maxSurfaceLivingFlat", 300, "minRoomNbFlat", 1, "maxRoomNbFlat", 10,
                "minBuildYearFlat", 1900, "reappraiseDelayInSeconds", "1", "alertDismissDelayInSeconds", "1",
                "contactUsEmail", "info@example.ch", "forceUpdateMinVersion", 0, "registrationFirstNameMaxLength", 50,
                "registrationLastNameMaxLength", 50, "registrationEmailMaxLength", 100,
                "registrationPhoneNumberMaxLength", 15, "otpPhoneNumberMaxLength", 15, "delay", 1, "mapZoomLevel", 16.0,
                "showAppClosureMessage", false, "playStoreLink", base + "page/store", "yearlyRevenueMin", 0,
                "yearlyRevenueMax", 1000, "ownCapitalMin", 0, "ownCapitalMax", 5000,
                "affordabilityYellowLimit", 33, "affordabilityRedLimit", 40};
        for (int i = 0; i < values.length; i += 2) c.put((String) values[i], values[i + 1]);
        String[][] texts = {{"DE", "Bitte aktualisieren Sie die App.", "Die App wird eingestellt."},
                {"FR", "Veuillez mettre à jour l'application.", "L'application sera arrêtée."},
                {"IT", "Si prega di aggiornare l'app.", "L'app verrà chiusa."}};
        for (String[] t : texts) {
            String lang = "?lang=" + t[0].toLowerCase();
            c.put(t[0] + "_forceUpdateMessage", t[1]);
            c.put(t[0] + "_AppClosureMessage", t[2]);
            c.put(t[0] + "_TelvoroWeblink", base + "page/bank" + lang);
            c.put(t[0] + "_contactRequestPage", base + "page/contact" + lang);
            c.put(t[0] + "_faqUrl", base + "page/faq" + lang);
            c.put(t[0] + "_termsAndConditionsUrl", base + "page/terms" + lang);
            c.put(t[0] + "_DataSecurity", base + "page/datasecurity" + lang);
            c.put(t[0] + "_defaultLocationInfoPage", base + "page/location" + lang);
            c.put(t[0] + "_affordabilityInfoPage", base + "page/affordability" + lang);
            c.put(t[0] + "_belehnungInfoPage", base + "page/loantovalue" + lang);
        }
        Map<String, Object> bank = new LinkedHashMap<>();
        Object[] bankValues = {"bankId", "1", "bankName", "Example Bank", "sortId", 1, "de", "Beispielbank",
                "fr", "Banque exemple", "it", "Banca esempio"};
        for (int i = 0; i < bankValues.length; i += 2) bank.put((String) bankValues[i], bankValues[i + 1]);
        c.put("bankCombo", List.of(bank));
        c.put("allowedDomainsInAppBrowser", List.of("127.0.0.1", "localhost"));
        return c;
    }

    private static String read(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        return JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A required text field; missing or null is a malformed body. */
    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) throw new IllegalArgumentException("missing " + key);
        return e.getAsString();
    }

    /** A required number, sent by the app as a decimal string. */
    static double num(JsonObject o, String key) {
        return Double.parseDouble(text(o, key));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }
}
