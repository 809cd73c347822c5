/*
 * The backend stand-in's video endpoints (see BackendServer): a topic's rapid-revise questions and the one tiny
 * media file that every entitled video plays. Content comes from the Catalog (data/content.json);
 * topics, the entitlement and continue-watching are served by ChapterRoutes and HomeRoutes.
 */
package backend;

final class VideoRoutes {
    private VideoRoutes() {}

    static void register(BackendServer s) {
        s.route("GET /v1/content/rapidRevise", r -> {
            if (s.session(r.bearer(), true) == null) return BackendServer.Reply.ok(BackendServer.UNAUTHORIZED);
            Object questions = s.catalog.rapidRevise.get(r.param("topic_id"));
            return BackendServer.Reply.ok(questions == null ? BackendServer.msg(404, "No questions")
                    : java.util.Map.of("code", 200, "quiz_questions", questions));
        });
        s.route("GET /static/topic.wav", r -> BackendServer.Reply.raw("audio/wav", BackendServer.file("topic.wav")));
    }
}
