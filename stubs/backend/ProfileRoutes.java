/*
 * Part of the backend stand-in (see BackendServer): the onboarding and profile endpoints. Boards come
 * from data/boards.json, cities and schools from data/schools.json (schools registered here are added
 * to them); profile fields and settings posted by a signed-in user are stored on that user, so that
 * user-details and the next start reflect them. Plans are the user's "subscription_history".
 */
package backend;

import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import backend.BackendServer.Session;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.UNAUTHORIZED;
import static backend.BackendServer.list;
import static backend.BackendServer.load;
import static backend.BackendServer.map;
import static backend.BackendServer.msg;
import static backend.BackendServer.str;

final class ProfileRoutes {
    private static final List<String> PROFILE_FIELDS = List.of("first_name", "user_type", "registrationcountry",
            "registrationregion", "state", "city");

    private ProfileRoutes() {}

    static void register(BackendServer s) {
        List<Map<String, Object>> boards = list(load("boards").get("boards"));
        List<Map<String, Object>> cities = list(load("schools").get("cities"));
        Map<String, String> viewer = new LinkedHashMap<>();
        load("country").forEach((k, v) -> viewer.put(k, str(v)));

        s.route("GET /v1/content/getBoards", r -> new Reply(200, Map.of("code", 200, "message", "Success", "boards", boards), viewer));
        s.route("POST /v1/user/updateProfile", r -> updateProfile(s, r, boards, cities));
        s.route("POST /v1/user/setUserSetting", r -> setUserSetting(s, r));
        s.route("GET /v1/content/getCities", r -> {
            String name = lower(r.param("city_name"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> c : cities)
                if (str(c.get("country_code")).equalsIgnoreCase(str(r.param("country_code"))) && lower(c.get("city_name")).startsWith(name))
                    found.add(Map.of("city_id", c.get("city_id"), "city_name", c.get("city_name")));
            return Reply.ok(Map.of("code", 200, "countries", found));
        });
        s.route("GET /v1/content/getSchools", r -> {
            Map<String, Object> city = city(cities, r.param("country_code"), r.param("city"));
            List<Map<String, Object>> found = new ArrayList<>();
            if (city != null)
                for (Map<String, Object> school : list(city.get("schools")))
                    if (lower(school.get("school_name")).contains(lower(r.param("school_name")))) found.add(school);
            return Reply.ok(Map.of("code", 200, "schools", found));
        });
        s.route("POST /v1/user/registerSchool", r -> registerSchool(s, r, cities));
        s.route("POST /subscriptionhistory", r -> {
            Session session = s.session(r.bearer(), true);
            if (session == null) return Reply.ok(UNAUTHORIZED);
            Object history = s.users.get(session.userId).get("subscription_history");
            return Reply.ok(Map.of("code", 200, "data", history == null ? List.of() : history));
        });
        s.route("GET /web/invoice", r -> {
            Session session = s.session(r.param("token"), true);
            Object history = session == null ? null : s.users.get(session.userId).get("subscription_history");
            // The plan card hands its plan id as the invoice's; an order id is found as well.
            Map<String, Object> order = history == null ? null : find(list(history), "order_id", r.param("invoice_id"));
            if (order == null && history != null) order = find(list(history), "plan_id", r.param("invoice_id"));
            if (order == null) return new Reply(404, "<html><body><p>No such invoice</p></body></html>".getBytes(), Map.of("Content-Type", "text/html"));
            return Reply.raw("text/html", ("<html><body><h3>Invoice " + str(order.get("order_id")) + "</h3><p>" + str(order.get("display_title"))
                    + " " + str(order.get("plan_name")) + "</p><p>Valid till " + str(order.get("end_date")) + "</p></body></html>").getBytes());
        });
        s.route("POST /v1/user/requestCallback", r -> {
            if (s.session(r.bearer(), true) == null) return Reply.ok(UNAUTHORIZED);
            Map<String, Object> body = map(r.json());
            if (!str(body.get("mobile")).matches("\\d{10,15}") || str(body.get("reason")).isBlank())
                return Reply.ok(msg(400, "Please enter your mobile number and a reason"));
            s.keep(r);
            return Reply.ok(msg(200, "We will call you back shortly"));
        });
    }

    /** Stores the posted profile fields; a board, grade or school must be one the data knows. */
    private static Reply updateProfile(BackendServer s, Req r, List<Map<String, Object>> boards, List<Map<String, Object>> cities) {
        Session session = s.session(r.bearer(), true);
        if (session == null) return Reply.ok(UNAUTHORIZED);
        Map<String, Object> body = map(r.json()), user = s.users.get(session.userId);
        if (body.containsKey("board_id")) {
            Map<String, Object> board = find(boards, "board_id", body.get("board_id"));
            Map<String, Object> grade = board == null ? null : find(list(board.get("grades")), "grade_id", body.get("grade_id"));
            if (grade == null || str(body.get("first_name")).isBlank())
                return Reply.ok(msg(400, "Please enter your name and choose a board and grade"));
            user.put("board_id", board.get("board_id"));
            user.put("board_name", board.get("board_name"));
            user.put("grade_id", grade.get("grade_id"));
            user.put("grade_name", grade.get("grade_name"));
        }
        if (body.containsKey("school_id")) {
            Map<String, Object> school = null;
            for (Map<String, Object> c : cities) if (school == null) school = find(list(c.get("schools")), "school_id", body.get("school_id"));
            if (school == null) return Reply.ok(msg(400, "Unknown school"));
            user.put("school_id", school.get("school_id"));
            user.put("school_name", school.get("school_name"));
        }
        for (String field : PROFILE_FIELDS) if (body.containsKey(field)) user.put(field, str(body.get(field)).trim());
        s.keep(r);
        return Reply.ok(msg(200, "Profile updated successfully"));
    }

    /** Each {setting_name, setting_value} replaces the user's setting of that key, or is added. */
    private static Reply setUserSetting(BackendServer s, Req r) {
        Session session = s.session(r.bearer(), true);
        if (session == null) return Reply.ok(UNAUTHORIZED);
        Map<String, Object> user = s.users.get(session.userId);
        List<Map<String, Object>> settings = new ArrayList<>();
        if (user.get("user_settings") != null) for (Map<String, Object> kv : list(user.get("user_settings"))) settings.add(new LinkedHashMap<>(kv));
        for (Map<String, Object> posted : list(map(r.json()).get("settings"))) {
            Map<String, Object> kv = find(settings, "key", posted.get("setting_name"));
            if (kv == null) settings.add(kv = new LinkedHashMap<>(Map.of("key", str(posted.get("setting_name")))));
            kv.put("value", str(posted.get("setting_value")));
        }
        user.put("user_settings", settings);
        s.keep(r);
        return Reply.ok(msg(200, "Settings updated"));
    }

    /** A new school in the given city (the city is added if the data has none of that name). */
    private static Reply registerSchool(BackendServer s, Req r, List<Map<String, Object>> cities) {
        Map<String, Object> body = map(r.json());
        String name = str(body.get("name")).trim(), cityName = str(body.get("city")).trim();
        if (name.isEmpty() || cityName.isEmpty()) return Reply.ok(Map.of("code", 400, "message", "Please enter the school's name and city", "school_id", ""));
        Map<String, Object> city = city(cities, str(body.get("country")), cityName);
        if (city == null) {
            city = new LinkedHashMap<>(Map.of("city_id", (long) cities.size() + 1, "city_name", cityName,
                    "country_code", str(body.get("country")), "schools", new ArrayList<>()));
            cities.add(city);
        }
        long id = 0;
        for (Map<String, Object> c : cities) for (Map<String, Object> school : list(c.get("schools"))) id = Math.max(id, ((Number) school.get("school_id")).longValue());
        list(city.get("schools")).add(new LinkedHashMap<>(Map.of("school_id", id + 1, "school_name", name)));
        s.keep(r);
        return Reply.ok(Map.of("code", 200, "message", "School registered", "school_id", String.valueOf(id + 1)));
    }

    private static Map<String, Object> city(List<Map<String, Object>> cities, String countryCode, String name) {
        for (Map<String, Object> c : cities)
            if (str(c.get("country_code")).equalsIgnoreCase(str(countryCode)) && str(c.get("city_name")).equalsIgnoreCase(str(name).trim())) return c;
        return null;
    }

    /** The first item whose key holds the value (numbers compared as whole numbers), or null. */
    private static Map<String, Object> find(List<Map<String, Object>> items, String key, Object value) {
        for (Map<String, Object> item : items) {
            Object v = item.get(key);
            if (v instanceof Number n && value instanceof Number m ? n.longValue() == m.longValue() : str(v).equals(str(value))) return item;
        }
        return null;
    }

    private static String lower(Object o) { return str(o).trim().toLowerCase(Locale.ROOT); }
}
