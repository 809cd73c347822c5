/*
 * Part of the backend stand-in (see BackendServer): snap-a-question. Users' photographed questions are stored with
 * their subject and counted per day; the question page (s2s-mobile-new) lists them as a plain page whose buttons
 * call the app's JS bridge (Android.askQuestionButtonTap, Android.invokeBackPress); BACK, which the app hands
 * the page (onAndroidBackButtonPress), leaves as its Back button does. No one answers questions here:
 * a stored question stays unsolved. Users without an `s2s` block get the limits of data/snap.json.
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.nio.charset.StandardCharsets;

final class SnapRoutes {
    private final BackendServer s;
    private final Map<Long, List<Map<String, Object>>> queries = new HashMap<>();
    private final Map<Long, byte[]> images = new HashMap<>();
    private long nextQueryId = 100;

    private SnapRoutes(BackendServer s) { this.s = s; }

    static void register(BackendServer s) {
        Object limits = BackendServer.load("snap").get("s2s");
        for (Map<String, Object> user : s.users.values()) user.putIfAbsent("s2s", limits);
        SnapRoutes r = new SnapRoutes(s);
        s.route("GET /v1/s2s/getUserTodayQueries", r::todayQueries);
        s.route("POST /v1/s2s/saveQuery", r::saveQuery);
        s.route("GET /v1/s2s/queryImage", q -> BackendServer.Reply.raw("image/jpeg",
                r.images.getOrDefault(Long.parseLong(q.param("query_id")), new byte[0])));
        s.route("GET /s2s-mobile-new", r::page);
    }

    private List<Map<String, Object>> of(BackendServer.Session session) {
        return queries.computeIfAbsent(session.userId, k -> new ArrayList<>());
    }

    /** The questions the user asked today. */
    private BackendServer.Reply todayQueries(BackendServer.Req r) {
        BackendServer.Session session = s.session(r.bearer(), true);
        if (session == null) return BackendServer.Reply.ok(BackendServer.UNAUTHORIZED);
        String today = LocalDate.now().toString();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> q : of(session)) if (today.equals(q.get("date"))) list.add(q);
        return BackendServer.Reply.ok(Map.of("code", 200, "message", "Success", "data", list));
    }

    /** Form fields query_image (base64 JPEG), grade_id, grade_name, subject_id, subject_name, quiz_id. */
    private BackendServer.Reply saveQuery(BackendServer.Req r) {
        BackendServer.Session session = s.session(r.bearer(), true);
        if (session == null) return BackendServer.Reply.ok(BackendServer.UNAUTHORIZED);
        Map<String, String> form = BackendServer.query(r.body());
        byte[] image;
        try { image = Base64.getMimeDecoder().decode(form.getOrDefault("query_image", "")); } catch (IllegalArgumentException e) { image = new byte[0]; }
        if (image.length == 0 || form.getOrDefault("subject_id", "").isEmpty())
            return BackendServer.Reply.ok(BackendServer.msg(400, "A photo and a subject are needed"));
        s.keep(r);
        long id = ++nextQueryId;
        images.put(id, image);
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("query_id", id);
        q.put("query_text", "");
        q.put("is_solved", false);
        q.put("is_approved", true);
        q.put("query_image", s.baseUrl() + "v1/s2s/queryImage?query_id=" + id);
        q.put("subject_id", form.get("subject_id"));
        q.put("subject_name", form.getOrDefault("subject_name", ""));
        q.put("grade_id", form.getOrDefault("grade_id", ""));
        q.put("date", LocalDate.now().toString());
        of(session).add(q);
        Map<String, Object> m = BackendServer.msg(200, "Your question has been submitted");
        m.put("user_query_id", id);
        m.put("path", q.get("query_image"));
        return BackendServer.Reply.ok(m);
    }

    /** The user's questions, newest first, the one named by ques_no marked. */
    private BackendServer.Reply page(BackendServer.Req r) {
        BackendServer.Session session = s.session(r.param("token"), true);
        StringBuilder html = new StringBuilder("<html><body><h3>My questions</h3>");
        if (session == null) html.append("<p>Please sign in again.</p>");
        else {
            List<Map<String, Object>> list = new ArrayList<>(of(session));
            java.util.Collections.reverse(list);
            for (Map<String, Object> q : list)
                html.append("<div").append(String.valueOf(q.get("query_id")).equals(r.param("ques_no")) ? " class=\"current\">" : ">")
                    .append("<img width=\"96\" src=\"").append(q.get("query_image")).append("\"> ")
                    .append(q.get("subject_name")).append(": waiting for an answer</div>");
        }
        html.append("<button onclick=\"Android.askQuestionButtonTap()\">Ask question</button>")
            .append("<button onclick=\"Android.invokeBackPress()\">Back</button>")
            .append("<script>function onAndroidBackButtonPress(){Android.invokeBackPress();}</script></body></html>");
        return BackendServer.Reply.raw("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }
}
