/*
 * The backend stand-in's home endpoints (part of BackendServer, a stand-in written for tests and
 * local runs): the home page of each board and grade from the Catalog, user settings (the
 * grades the user explores), what the user watched (continue-watching) served back as the
 * continue-learning rail and ranked against the other users, feedback, and the plain web pages
 * the app opens under its base URL (math gym, free book).
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeRoutes {
    private HomeRoutes() {}

    static void register(BackendServer s) {
        // user id -> video id -> the last watch record (VideoSession), in the order first watched
        Map<Long, Map<String, Map<String, Object>>> watched = new HashMap<>();

        s.route("GET /v1/content/homepage", r -> {
            Object page = s.catalog.pages.get(r.param("board_id") + "/" + r.param("grade_id"));
            return BackendServer.Reply.ok(page != null ? page : BackendServer.msg(404, "No content for this board and grade yet"));
        });
        s.route("POST /continue-watching", r -> {
            Map<String, Object> user = user(s, r);
            if (user == null) return BackendServer.Reply.status(403, BackendServer.UNAUTHORIZED);
            s.keep(r);
            Map<String, Object> session = map(r.json());
            watched.computeIfAbsent((Long) user.get("id"), k -> new LinkedHashMap<>())
                .put(BackendServer.str(session.get("video_id")), session);
            return BackendServer.Reply.ok(BackendServer.msg(200, "Saved"));
        });
        s.route("POST /continue-learning", r -> {
            Map<String, Object> user = user(s, r);
            if (user == null) return BackendServer.Reply.ok(BackendServer.UNAUTHORIZED);
            // The watched videos, with the time watched, grouped by chapter.
            Map<String, Map<String, Object>> chapters = new LinkedHashMap<>();
            for (Map<String, Object> session : watched.getOrDefault((Long) user.get("id"), Map.of()).values()) {
                Map<String, Object> topic = s.catalog.videos.get(BackendServer.str(session.get("video_id")));
                if (topic == null) continue;
                Map<String, Object> asset = Catalog.item(topic, session.get("duration") instanceof Number n ? n.longValue() : 0);
                Map<String, Object> chapter = chapters.computeIfAbsent(BackendServer.str(asset.get("chapter_id")), id -> {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("id", id);
                    c.put("chapter_id", id);
                    c.put("chapter_name", asset.get("chapter_name"));
                    c.put("name", asset.get("book_name"));
                    c.put("sub_desc", asset.get("subject_name"));
                    c.put("chapter_index", asset.get("chapter_index"));
                    c.put("assets", new ArrayList<>());
                    return c;
                });
                ((List<Object>) chapter.get("assets")).add(asset);
            }
            Map<String, Object> reply = BackendServer.msg(200, "Success");
            reply.put("book", new ArrayList<>(chapters.values()));
            return BackendServer.Reply.ok(reply);
        });
        s.route("POST /v1/user/getUserRank", r -> {
            Map<String, Object> user = user(s, r);
            if (user == null) return BackendServer.Reply.ok(BackendServer.UNAUTHORIZED);
            long mine = watchedSeconds(watched.get((Long) user.get("id")));
            Map<String, Object> reply = BackendServer.msg(200, mine == 0 ? "Watch a video to get your rank" : "");
            // Ranked by the time watched: one more than the users who watched longer.
            int rank = 1;
            for (Map<String, Map<String, Object>> other : watched.values()) if (watchedSeconds(other) > mine) rank++;
            reply.put("rank", rank);
            reply.put("footer", "Your rank among " + Math.max(s.users.size(), rank) + " learners");
            return BackendServer.Reply.ok(reply);
        });
        s.route("POST /v1/user/userFeedback", r -> {
            if (user(s, r) == null) return BackendServer.Reply.status(403, BackendServer.UNAUTHORIZED);
            s.keep(r);
            return BackendServer.Reply.ok(BackendServer.msg(200, "Thank you for your feedback"));
        });
        s.route("GET /web/math-gym", r -> page(s, r, "math-gym.html"));
        s.route("GET /web/genius-hunt", r -> page(s, r, "genius-hunt.html"));
        s.route("GET /static/home.png", r -> BackendServer.Reply.raw("image/png", BackendServer.file("home.png")));
    }

    private static Map<String, Object> user(BackendServer s, BackendServer.Req r) {
        BackendServer.Session session = s.session(r.bearer(), true);
        return session == null ? null : s.users.get(session.userId);
    }

    // The pages are for a signed-in user: the token comes as the t or token query value.
    private static BackendServer.Reply page(BackendServer s, BackendServer.Req r, String file) {
        String token = r.param("t") != null ? r.param("t") : r.param("token");
        if (s.session(token, true) == null)
            return BackendServer.Reply.raw("text/html", "<html><body>Please sign in again.</body></html>".getBytes(StandardCharsets.UTF_8));
        return BackendServer.Reply.raw("text/html", BackendServer.file(file));
    }

    private static long watchedSeconds(Map<String, Map<String, Object>> videos) {
        long total = 0;
        if (videos != null) for (Map<String, Object> v : videos.values())
            if (v.get("duration") instanceof Number n) total += n.longValue();
        return total;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }
}
