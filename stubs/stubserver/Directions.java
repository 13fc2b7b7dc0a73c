// Stand-in for the school's driver service and the directions service, which can't be had here.
// This part answers /maps/api/directions/json with straight-line legs computed from the request.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.*;

/**
 * Answers directions requests with one straight-line leg between each pair of consecutive points,
 * from origin through waypoints to destination; each leg has a single step whose polyline joins
 * only its two ends, whereas the public Directions API follows roads.
 */
final class Directions {
    private static final double EARTH_RADIUS_M = 6371000;
    private static final double METRES_PER_SECOND = 30000.0 / 3600.0; // fixed 30 km/h

    private Directions() { }

    static JsonObject answer(StubServer.Data data, String rawQuery, StringBuilder note) {
        Map<String, String> q = new HashMap<String, String>();
        if (rawQuery != null) {
            for (String kv : rawQuery.split("&")) {
                int i = kv.indexOf('=');
                q.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
            }
        }
        String origin = q.get("origin"), destination = q.get("destination");
        // A missing origin or destination gives ZERO_RESULTS here, where the public Directions API
        // answers INVALID_REQUEST; no key parameter is checked, though the public API refuses
        // requests without one.
        if (origin == null || origin.trim().isEmpty() || destination == null || destination.trim().isEmpty()) {
            note.append(" -> ZERO_RESULTS (origin or destination missing)");
            return zero();
        }
        List<String> texts = new ArrayList<String>();
        texts.add(origin.trim());
        String waypoints = q.get("waypoints");
        if (waypoints != null) {
            for (String w : waypoints.split("\\|")) if (!w.trim().isEmpty()) texts.add(w.trim());
        }
        texts.add(destination.trim());
        List<double[]> points = new ArrayList<double[]>();
        for (String t : texts) {
            String[] ll = t.split(",");
            // Only "lat,lng" text is accepted; a place name or address, which the public API would
            // geocode, ends the request with ZERO_RESULTS.
            double[] p = ll.length == 2 ? StubServer.parsePoint(ll[0], ll[1]) : null;
            if (p == null) {
                note.append(" -> ZERO_RESULTS (bad point '").append(t).append("')");
                return zero();
            }
            points.add(p);
        }
        JsonArray legs = new JsonArray();
        long total = 0;
        for (int i = 0; i + 1 < points.size(); i++) {
            double[] a = points.get(i), b = points.get(i + 1);
            int metres = (int) Math.round(haversine(a, b));
            // Travel time assumes a fixed 30 km/h over the straight-line distance.
            int seconds = (int) Math.round(metres / METRES_PER_SECOND);
            total += metres;
            JsonObject step = StubServer.obj("start_location", latLng(a), "end_location", latLng(b),
                    "polyline", StubServer.obj("points", encode(a, b)));
            JsonArray steps = new JsonArray();
            steps.add(step);
            legs.add(StubServer.obj("start_location", latLng(a), "end_location", latLng(b),
                    "start_address", address(data, a, texts.get(i)), "end_address", address(data, b, texts.get(i + 1)),
                    "distance", StubServer.obj("value", metres,
                            "text", metres < 1000 ? metres + " m" : String.format(Locale.ROOT, "%.1f km", metres / 1000.0)),
                    "duration", StubServer.obj("value", seconds, "text", durationText(seconds)),
                    "steps", steps));
        }
        JsonArray routes = new JsonArray();
        routes.add(StubServer.obj("legs", legs));
        note.append(" points=").append(points.size()).append(" -> OK ").append(legs.size()).append(" legs, ").append(total).append(" m");
        return StubServer.obj("status", "OK", "routes", routes);
    }

    static double haversine(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Standard encoded-polyline format: 1e5 precision, zig-zag, 5-bit chunks + 63. */
    static String encode(double[]... points) {
        StringBuilder sb = new StringBuilder();
        long prevLat = 0, prevLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - prevLat, sb);
            encodeValue(lng - prevLng, sb);
            prevLat = lat;
            prevLng = lng;
        }
        return sb.toString();
    }

    private static void encodeValue(long v, StringBuilder sb) {
        long z = v < 0 ? ~(v << 1) : v << 1;
        while (z >= 0x20) {
            sb.append((char) ((0x20 | (z & 0x1f)) + 63));
            z >>= 5;
        }
        sb.append((char) (z + 63));
    }

    private static String durationText(int seconds) {
        int mins = Math.max(1, (int) Math.round(seconds / 60.0));
        String m = mins % 60 == 1 ? "1 min" : (mins % 60) + " mins";
        if (mins < 60) return m;
        String h = mins / 60 == 1 ? "1 hour" : (mins / 60) + " hours";
        return mins % 60 == 0 ? h : h + " " + m;
    }

    /** Name of a stop in the data at exactly this point, else the point's own text. */
    private static String address(StubServer.Data data, double[] p, String text) {
        for (StubServer.School s : data.schools.values()) {
            if (s.drivers == null) continue;
            for (StubServer.Driver d : s.drivers.values()) {
                for (StubServer.Route r : StubServer.list(d.routes)) {
                    for (StubServer.Stop st : StubServer.list(r.stops)) {
                        double[] q = StubServer.parsePoint(st.latitude, st.longitude);
                        if (q != null && Math.abs(q[0] - p[0]) < 1e-7 && Math.abs(q[1] - p[1]) < 1e-7) return st.name;
                    }
                }
            }
        }
        return text;
    }

    private static JsonObject latLng(double[] p) { return StubServer.obj("lat", p[0], "lng", p[1]); }

    private static JsonObject zero() { return StubServer.obj("status", "ZERO_RESULTS", "routes", new JsonArray()); }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s; // malformed %-escape: keep the raw text
        }
    }
}
