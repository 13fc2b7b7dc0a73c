// Stand-in for the school's driver service (DriverService.svc) and the directions service,
// which can't be had here. Every answer is computed from the data file and the request.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the driver app's six POST operations and the directions path over the JDK HTTP server,
 * checking each request against the schools, drivers, routes and students read from a JSON data
 * file. OTPs, running flags, positions, attendance and alerts are held only in this process's
 * memory, so a restart forgets them. Every request adds one line to the log that received()
 * returns.
 */
public final class StubServer {
    private static final String SVC = "/qsdriverapp/DriverService.svc/";
    private static final List<String> OPS =
            Arrays.asList("SendOTP", "InitiateLogin", "StartStop", "RunningAPI", "MarkAttendance", "EmergencyAlert");

    // ---- data file shape (see stubs/sample-data.json) ----
    static final class Data { Map<String, School> schools; }
    static final class School { String name; String imagePngBase64; Settings settings; Map<String, Driver> drivers; }
    static final class Settings { String attendanceRequired; String apiRunningTime; }
    static final class Driver { String name; String startTime; List<Route> routes; }
    static final class Route { String id; String name; String pickTime; String dropTime; List<Stop> stops; }
    static final class Stop { String id; String name; String latitude; String longitude; boolean pickDrop; List<Student> students; }
    static final class Student { String id; String name; String rollNo; }

    /** A failed check: answered as isSuccess "0" with this message. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        Refusal(String message) { super(message); }
    }

    /** The one place for recorded state; every access holds this object's lock. */
    static final class State {
        private final List<String> lines = new ArrayList<String>();
        private final Map<String, String> otps = new HashMap<String, String>();
        private final Map<String, Boolean> running = new HashMap<String, Boolean>();
        private final Map<String, String> positions = new HashMap<String, String>();
        private final List<String> attendance = new ArrayList<String>();
        private final List<String> alerts = new ArrayList<String>();

        synchronized void log(String line) { lines.add(line); System.out.println(line); System.out.flush(); }
        synchronized List<String> lines() { return new ArrayList<String>(lines); }
        synchronized void putOtp(String key, String otp) { otps.put(key, otp); }
        synchronized String otp(String key) { return otps.get(key); }
        synchronized void setRunning(String key, boolean on) { running.put(key, on); }
        synchronized void putPosition(String key, String where) { positions.put(key, where); }
        synchronized void addAttendance(String entry) { attendance.add(entry); }
        synchronized void addAlert(String entry) { alerts.add(entry); }
    }

    private final Data data;
    private final State state = new State();
    private final Random random = new Random();
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    private StubServer(int port, Data data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("0.0.0.0", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    public static StubServer start(int port, String dataFile) throws IOException {
        Data d;
        try (Reader r = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            d = new Gson().fromJson(r, Data.class);
        } catch (JsonParseException e) {
            throw new IOException("Bad data file " + dataFile + ": " + e.getMessage(), e);
        }
        if (d == null || d.schools == null) throw new IOException("Data file has no \"schools\": " + dataFile);
        return new StubServer(port, d);
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    public List<String> received() { return state.lines(); }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: StubServer <port> <data-file.json>");
            System.exit(2);
        }
        StubServer s = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Stub server listening on port " + s.port());
        System.out.flush();
    }

    // ---- request handling: every request ends in exactly one logged line ----

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        StringBuilder note = new StringBuilder();
        int status = 200;
        String type = "text/plain; charset=utf-8", body = "Not found";
        try {
            if ("POST".equals(method) && path.startsWith(SVC) && OPS.contains(path.substring(SVC.length()))) {
                String op = path.substring(SVC.length());
                note.append(op);
                body = service(op, readBody(ex.getRequestBody()), note).toString();
                type = "application/json; charset=utf-8";
            } else if ("GET".equals(method) && "/maps/api/directions/json".equals(path)) {
                note.append("directions");
                body = Directions.answer(data, ex.getRequestURI().getRawQuery(), note).toString();
                type = "application/json; charset=utf-8";
            } else if ("GET".equals(method) && path.matches("/[^/]+") && data.schools.containsKey(path.substring(1))) {
                body = "Driver service for " + data.schools.get(path.substring(1)).name;
                note.append(path).append(" -> known school");
            } else {
                status = 404;
                note.append(path).append(" -> 404");
            }
        } catch (Exception e) { // never a 500 with a stack trace
            note.append(" -> error ").append(e);
            body = failure("Server error: " + e.getMessage()).toString();
            type = "application/json; charset=utf-8";
        }
        state.log(method + " " + note);
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private JsonObject service(String op, String body, StringBuilder note) {
        try {
            if ("SendOTP".equals(op)) return sendOtp(part(body, "_reqCommonInfo"), note);
            if ("InitiateLogin".equals(op)) return login(part(body, "_appCommonInfo"), note);
            if ("StartStop".equals(op)) return startStop(part(body, "_reqCommonInfo"), note);
            if ("RunningAPI".equals(op)) return running(part(body, "_reqCommonInfo"), note);
            if ("MarkAttendance".equals(op)) return attendance(part(body, "_reqAttendanceInfo"), note);
            return alert(part(body, "_reqCommonInfo"), note);
        } catch (Refusal e) {
            note.append(" -> refused: ").append(e.getMessage());
            return failure(e.getMessage());
        } catch (JsonParseException e) {
            note.append(" -> refused: bad JSON");
            return failure("Bad JSON: " + e.getMessage());
        }
    }

    private JsonObject sendOtp(JsonObject req, StringBuilder note) {
        driver(school(req, note), req, note);
        String otp = String.valueOf(1000 + random.nextInt(9000));
        state.putOtp(str(req, "cnKey") + "|" + str(req, "mobileNo"), otp);
        note.append(" -> OTP ").append(otp);
        return success("OTP sent", obj("OTP", otp));
    }

    private JsonObject login(JsonObject req, StringBuilder note) {
        School s = school(req, note);
        Driver d = driver(s, req, note);
        String otp = str(req, "OTP");
        note.append(" otp=").append(otp);
        String issued = state.otp(str(req, "cnKey") + "|" + str(req, "mobileNo"));
        if (issued == null || !issued.equals(otp)) throw new Refusal("Invalid OTP");
        JsonArray image = new JsonArray();
        for (byte b : Base64.getDecoder().decode(s.imagePngBase64 == null ? "" : s.imagePngBase64)) image.add(b);
        JsonArray routes = new JsonArray();
        for (Route r : list(d.routes)) {
            routes.add(obj("routeId", r.id, "routeName", r.name, "RoutePickTime", r.pickTime, "RouteDropTime", r.dropTime));
        }
        note.append(" -> logged in ").append(d.name).append(", ").append(routes.size()).append(" routes");
        return success("", obj("driverName", d.name, "schoolName", s.name, "schoolImage", image, "startTime", d.startTime,
                "lstRouteInfo", routes, "APIRunningTime", s.settings == null ? null : s.settings.apiRunningTime));
    }

    private JsonObject startStop(JsonObject req, StringBuilder note) {
        School s = school(req, note);
        Route rt = route(s, req, note);
        position(req, note);
        String appState = str(req, "AppState"), key = str(req, "cnKey") + "|" + rt.id;
        note.append(" state=").append(appState);
        if ("0".equals(appState)) {
            state.setRunning(key, false);
            note.append(" -> route stopped");
            return success("Route stopped", null);
        }
        if (!"1".equals(appState)) throw new Refusal("AppState must be 1 (start) or 0 (stop)");
        state.setRunning(key, true);
        JsonArray stops = new JsonArray(), students = new JsonArray();
        for (Stop st : list(rt.stops)) {
            stops.add(obj("BusStopId", st.id, "BusStopName", st.name, "Latitude", st.latitude,
                    "Longitude", st.longitude, "RouteId", rt.id, "IsRoutePickDrop", st.pickDrop));
            for (Student p : list(st.students)) {
                students.add(obj("StudentId", p.id, "StudentName", p.name, "RollNo", p.rollNo,
                        "BusStopId", st.id, "IsActive", true));
            }
        }
        Settings set = s.settings == null ? new Settings() : s.settings;
        JsonArray settings = new JsonArray();
        settings.add(obj("Key", "Attendance", "Value", set.attendanceRequired,
                "IsAttendanceRequired", set.attendanceRequired, "APIRunningTime", set.apiRunningTime));
        note.append(" -> route started, ").append(stops.size()).append(" stops, ").append(students.size()).append(" students");
        return success("", obj("routeInfoList", stops, "settingsList", settings, "studentList", students));
    }

    private JsonObject running(JsonObject req, StringBuilder note) {
        Route rt = route(school(req, note), req, note);
        double[] p = position(req, note);
        state.putPosition(str(req, "cnKey") + "|" + rt.id, p[0] + "," + p[1] + " at " + str(req, "currentTime"));
        note.append(" -> position recorded");
        return success("", obj("isSuccess", "1", "Message", "Location received"));
    }

    private JsonObject attendance(JsonObject req, StringBuilder note) {
        Route rt = route(school(req, note), req, note);
        String ids = str(req, "StudentId");
        note.append(" students=").append(ids);
        Set<String> onRoute = new HashSet<String>();
        for (Stop st : list(rt.stops)) for (Student p : list(st.students)) onRoute.add(p.id);
        List<String> marked = new ArrayList<String>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            String t = id.trim();
            if (t.isEmpty()) continue;
            if (!onRoute.contains(t)) throw new Refusal("Student " + t + " is not on route " + rt.id);
            marked.add(t);
        }
        if (marked.isEmpty()) throw new Refusal("No student ids given");
        state.addAttendance(str(req, "cnKey") + "|" + rt.id + "|" + marked + "|" + str(req, "currentTime"));
        note.append(" -> recorded");
        return success("Attendance marked", null);
    }

    private JsonObject alert(JsonObject req, StringBuilder note) {
        school(req, note);
        String msg = str(req, "message");
        note.append(" route=").append(str(req, "RouteId")).append(" message=\"").append(msg).append('"');
        if (msg == null || msg.trim().isEmpty()) throw new Refusal("Alert message is empty");
        state.addAlert(str(req, "cnKey") + "|" + str(req, "RouteId") + "|" + str(req, "Latitude") + ","
                + str(req, "Longitude") + "|" + str(req, "currentTime") + "|" + msg);
        note.append(" -> alert recorded");
        return success("Alert sent", null);
    }

    // ---- checks ----

    private School school(JsonObject req, StringBuilder note) {
        String key = str(req, "cnKey");
        note.append(" school=").append(key);
        School s = key == null ? null : data.schools.get(key);
        if (s == null) throw new Refusal("Unknown school");
        return s;
    }

    private static Driver driver(School s, JsonObject req, StringBuilder note) {
        String mobile = str(req, "mobileNo");
        note.append(" mobile=").append(mobile);
        Driver d = mobile == null || s.drivers == null ? null : s.drivers.get(mobile);
        if (d == null) throw new Refusal("Mobile number is not registered");
        return d;
    }

    private static Route route(School s, JsonObject req, StringBuilder note) {
        String id = str(req, "RouteId");
        note.append(" route=").append(id);
        if (s.drivers != null) {
            for (Driver d : s.drivers.values()) for (Route r : list(d.routes)) if (r.id != null && r.id.equals(id)) return r;
        }
        throw new Refusal("Unknown route");
    }

    private static double[] position(JsonObject req, StringBuilder note) {
        String lat = str(req, "Latitude"), lng = str(req, "Longitude");
        note.append(" at=").append(lat).append(',').append(lng);
        double[] p = parsePoint(lat, lng);
        if (p == null) throw new Refusal("Latitude/Longitude are not numbers");
        return p;
    }

    /** Both texts as finite numbers, else null. */
    static double[] parsePoint(String lat, String lng) {
        try {
            double a = Double.parseDouble(lat.trim()), b = Double.parseDouble(lng.trim());
            return Double.isInfinite(a) || Double.isNaN(a) || Double.isInfinite(b) || Double.isNaN(b) ? null : new double[] {a, b};
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    // ---- JSON helpers ----

    private static JsonObject part(String body, String key) {
        JsonElement root = JsonParser.parseString(body);
        if (!root.isJsonObject()) throw new Refusal("Request body is not a JSON object");
        JsonElement p = root.getAsJsonObject().get(key);
        if (p == null || !p.isJsonObject()) throw new Refusal("Missing " + key);
        return p.getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** Object from key, value pairs; a null value leaves its key out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonObject success(String message, JsonObject result) {
        JsonObject o = obj("isSuccess", "1", "Message", message);
        if (result != null) o.add("result", result);
        return o;
    }

    private static JsonObject failure(String message) { return obj("isSuccess", "0", "Message", message); }

    static <T> List<T> list(List<T> l) { return l == null ? Collections.<T>emptyList() : l; }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
