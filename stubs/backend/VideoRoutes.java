/*
 * The backend stand-in's video endpoints (see BackendServer): a chapter's topics, the entitlement that gives a
 * video's media URL and preview limit, continue-watching records, rapid-revise questions, and the media file
 * and placeholder image they name. Content comes from data/videos.json.
 *
 * Allowance: a user with a paid plan (subscription.is_free == 0) or an active free trial
 * (free_trial_validity.is_active == 1) is entitled to every asset. A free user is entitled to the first
 * FREE_ASSETS distinct assets of each type ("" for videos, "quiz"); past that each new asset answers code 402
 * (inside HTTP 200, as the app reads it) with the preview limit of data "preview" (allow_till seconds, popup).
 */
package backend;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class VideoRoutes {
    static final int FREE_ASSETS = 1;

    private VideoRoutes() {}

    static void register(BackendServer s) {
        Map<String, Object> data = BackendServer.load("videos");
        Map<Long, Set<String>> entitled = new HashMap<>();   // user -> "type:asset" entitled in full
        s.route("GET /v1/content/getTopics", r -> {
            if (s.session(r.bearer(), true) == null) return BackendServer.Reply.ok(BackendServer.UNAUTHORIZED);
            Object chapter = BackendServer.map(data.get("chapters")).get(r.param("chapter_id"));
            return BackendServer.Reply.ok(chapter == null ? BackendServer.msg(404, "No topics")
                    : based(s, Map.of("code", 200, "chapter", chapter)));
        });
        s.route("POST /entitlement", r -> {
            BackendServer.Session session = s.session(r.bearer(), true);
            if (session == null) return BackendServer.Reply.ok(BackendServer.UNAUTHORIZED);
            s.keep(r);
            Map<String, Object> body = BackendServer.map(r.json());
            String asset = BackendServer.str(body.get("type")) + ":" + BackendServer.str(body.get("video_id"));
            Set<String> mine = entitled.computeIfAbsent(session.userId, k -> new LinkedHashSet<>());
            boolean full = paid(s.users.get(session.userId)) || mine.contains(asset) || mine.size() < FREE_ASSETS
                    && mine.add(asset);
            Map<String, Object> answer = new LinkedHashMap<>(full ? Map.of("code", 200, "allow_till", 0)
                    : BackendServer.map(data.get("preview")));
            if (!full) answer.put("code", 402);
            answer.putAll(Map.of("url", data.get("media"), "key", "", "seek", 10, "subtitle", 1, "speed", 0, "profile", ""));
            return BackendServer.Reply.ok(based(s, answer));
        });
        s.route("POST /continue-watching", r -> {
            BackendServer.Session session = s.session(r.bearer(), true);
            if (session == null) return BackendServer.Reply.status(403, BackendServer.UNAUTHORIZED);
            s.keep(r);
            Map<String, Object> record = new LinkedHashMap<>(BackendServer.map(r.json()));
            record.put("updated_at", Instant.now().toString());
            continueWatching(s.users.get(session.userId)).removeIf(w -> w.get("video_id").equals(record.get("video_id")));
            continueWatching(s.users.get(session.userId)).add(0, record);
            return BackendServer.Reply.ok(BackendServer.msg(200, "Saved"));
        });
        s.route("GET /v1/content/rapidRevise", r -> {
            if (s.session(r.bearer(), true) == null) return BackendServer.Reply.ok(BackendServer.UNAUTHORIZED);
            Object questions = BackendServer.map(data.get("rapid_revise")).get(r.param("topic_id"));
            return BackendServer.Reply.ok(questions == null ? BackendServer.msg(404, "No questions")
                    : Map.of("code", 200, "quiz_questions", questions));
        });
        s.route("GET /static/topic.wav", r -> BackendServer.Reply.raw("audio/wav", BackendServer.file("topic.wav")));
        s.route("GET /static/topic.png", r -> BackendServer.Reply.raw("image/png", BackendServer.file("topic.png")));
    }

    /**
     * The user's continue-watching records, kept on the user under "continue_watching", latest first: each the
     * posted VideoSession (video_id, asset_type, duration and total_duration in seconds, initial_start) plus
     * updated_at.
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> continueWatching(Map<String, Object> user) {
        return (List<Map<String, Object>>) user.computeIfAbsent("continue_watching", k -> new ArrayList<>());
    }

    /** The content with "{base}" replaced by the server's base URL. */
    private static Object based(BackendServer s, Object content) {
        return BackendServer.GSON.fromJson(BackendServer.GSON.toJson(content).replace("{base}", s.baseUrl()), Object.class);
    }

    private static boolean paid(Map<String, Object> user) {
        return number(user.get("subscription"), "is_free", 1) == 0 || number(user.get("free_trial_validity"), "is_active", 0) == 1;
    }

    private static long number(Object block, String key, long otherwise) {
        return block instanceof Map<?, ?> m && m.get(key) instanceof Number n ? n.longValue() : otherwise;
    }
}
