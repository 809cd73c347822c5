/*
 * Part of the backend stand-in (see BackendServer): the chapter area. Chapters, topics, quizzes and
 * textbook solutions of every board and grade come from the Catalog (data/content.json); the LRS record,
 * the per-user entitlement allowance and the chapter notes (photo, name, privacy, favourites, upvotes, reports) are kept in
 * memory. Nothing of the real server is here.
 */
package backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.Reply;
import backend.BackendServer.Req;

final class ChapterRoutes {
    private final BackendServer s;
    private final Map<String, Object> data;
    /** user id + day + type -> asset ids entitled that day (a free user's allowance counts distinct assets of a type). */
    private final Map<String, Set<String>> entitled = new HashMap<>();
    private final Map<Long, Map<String, Object>> notes = new LinkedHashMap<>();
    private final Map<Long, byte[]> noteImages = new HashMap<>();
    private final Map<Long, Set<Long>> upvotes = new HashMap<>(), favourites = new HashMap<>(), reports = new HashMap<>();
    private long nextNoteId = 100;

    private ChapterRoutes(BackendServer s) { this.s = s; this.data = s.catalog.template; }

    static void register(BackendServer s) {
        ChapterRoutes c = new ChapterRoutes(s);
        s.route("GET /v1/content/getChapters", c::chapters);
        s.route("GET /v1/content/getTopics", r -> c.withChapter(r, (q, ch) -> Map.of("code", 200, "chapter", c.plain(ch))));
        s.route("GET /v1/content/getQuiz", r -> c.withChapter(r, c::quiz));
        s.route("GET /v1/content/getSolution", r -> c.withChapter(r, c::solutions));
        s.route("GET /v1/content/chapterNotesPage", r -> Reply.raw("text/html",
                ("<html><body><h1>Notes of " + r.param("chapter_id") + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)));
        s.route("GET /v1/content/placeholder.png", r -> Reply.raw("image/png", BackendServer.file("placeholder.png")));
        s.route("POST /lrs-insertion", r -> c.user(r) == null ? Reply.ok(BackendServer.UNAUTHORIZED) : c.kept(r, 200, "Recorded"));
        s.route("POST /entitlement", c::entitlement);
        s.route("GET /v1/note/getChapterNote", c::notes);
        s.route("GET /v1/note/noteImage", r -> Reply.raw("image/jpeg", c.noteImages.getOrDefault(Long.parseLong(r.param("note_id")), new byte[0])));
        s.route("POST /v1/note/saveChapterNote", c::saveNote);
        s.route("POST /v1/note/updateChapterNote", r -> c.ownNote(r, (u, n, b) -> {
            n.put("name", b.get("name"));
            n.put("privacy", b.get("privacy"));
            return "Note updated";
        }));
        s.route("POST /v1/note/deleteNote", r -> c.ownNote(r, (u, n, b) -> {
            c.notes.remove(id(n));
            return "Note deleted";
        }));
        s.route("POST /v1/note/saveReport", r -> c.anyNote(r, (u, n, b) -> {
            c.reports.computeIfAbsent(id(n), k -> new HashSet<>()).add(u);
            return "Note reported";
        }));
        s.route("POST /v1/note/saveFavouriteNote", r -> c.anyNote(r, (u, n, b) -> {
            Set<Long> fav = c.favourites.computeIfAbsent(id(n), k -> new HashSet<>());
            if ("1".equals(BackendServer.str(b.get("is_favourite")))) fav.add(u); else fav.remove(u);
            return "Favourites updated";
        }));
        s.route("POST /v1/note/saveUpvote", c::upvote);
    }

    interface ChapterAnswer { Object answer(Req r, Map<String, Object> chapter); }
    interface NoteChange { String change(long user, Map<String, Object> note, Map<String, Object> body); }

    // ------------------------------------------------------------------ content

    private Reply chapters(Req r) {
        if (user(r) == null) return Reply.ok(BackendServer.UNAUTHORIZED);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> ch : s.catalog.chaptersOf(r.param("book_id"), r.param("curriculum_id"))) found.add(plain(ch));
        if (found.isEmpty()) return Reply.ok(BackendServer.msg(404, "No chapters found for this book"));
        return Reply.ok(Map.of("code", 200, "message", "Success", "data", Map.of("total_chapters", found.size(), "chapters", found)));
    }

    private Reply withChapter(Req r, ChapterAnswer answer) {
        if (user(r) == null) return Reply.ok(BackendServer.UNAUTHORIZED);
        Map<String, Object> ch = s.catalog.chapters.get(r.param("chapter_id"));
        return Reply.ok(ch != null ? answer.answer(r, ch) : BackendServer.msg(404, "Chapter not found"));
    }

    /** A chapter as ChapterDetails without its quiz and solutions, with its topic count. */
    private Map<String, Object> plain(Map<String, Object> ch) {
        Map<String, Object> out = new LinkedHashMap<>(ch);
        out.remove("quiz");
        out.remove("solutions");
        out.put("total_topics", BackendServer.list(ch.get("topics")).size());
        out.put("total_quiz", BackendServer.list(ch.get("quiz")).size());
        out.put("total_solutions", BackendServer.list(ch.get("solutions")).size());
        return out;
    }

    private Map<String, Object> quiz(Req r, Map<String, Object> ch) {
        List<Map<String, Object>> quiz = new ArrayList<>();
        Set<Object> levels = new LinkedHashSet<>(), types = new LinkedHashSet<>();
        for (Map<String, Object> q : BackendServer.list(ch.get("quiz"))) {
            levels.add(q.get("level"));
            types.add(q.get("quiz_type"));
            String topic = r.param("topic_id"), level = r.param("level"), type = r.param("type");
            if (topic != null && !topic.isEmpty() && !topic.equals(q.get("topic_id"))) continue;
            if (level != null && !level.equals("0") && !level.equals(BackendServer.str(q.get("level")))) continue;
            if (type != null && !type.isEmpty() && !type.equals(q.get("quiz_type"))) continue;
            quiz.add(q);
        }
        Map<String, Object> chapter = plain(ch);
        chapter.put("quiz", quiz);
        return Map.of("code", 200, "chapter", chapter,
                "filter", Map.of("topics", chapter.get("topics"), "level", levels, "type", types));
    }

    private Map<String, Object> solutions(Req r, Map<String, Object> ch) {
        List<Map<String, Object>> all = BackendServer.list(ch.get("solutions")), onPage = new ArrayList<>();
        Set<Object> pages = new LinkedHashSet<>();
        for (Map<String, Object> sol : all) pages.add(((Number) sol.get("page_number")).intValue());
        String page = r.param("page");
        // Page 1 (the first load) means the first page that has solutions.
        Object wanted = "1".equals(page) && !pages.isEmpty() ? pages.iterator().next() : Integer.valueOf(page);
        for (Map<String, Object> sol : all) if (wanted.equals(((Number) sol.get("page_number")).intValue())) onPage.add(sol);
        Map<String, Object> chapter = plain(ch);
        chapter.put("solutions", onPage);
        return Map.of("code", 200, "chapter", chapter, "page", pages, "totalSolutionCount", all.size(), "message", "Success");
    }

    // ------------------------------------------------------------------ entitlement

    /**
     * A subscriber is entitled to every asset. A free user may open `free_per_day` distinct assets of a
     * type (quiz answers, videos) a day; opening one of those again is free, a new one past the allowance answers 402 (in the body).
     */
    private Reply entitlement(Req r) {
        Long u = user(r);
        if (u == null) return Reply.ok(BackendServer.UNAUTHORIZED);
        Map<String, Object> body = BackendServer.map(r.json()), allowance = BackendServer.map(data.get("allowance"));
        String asset = BackendServer.str(body.get("video_id"));
        Map<String, Object> reply = new LinkedHashMap<>();
        String media = BackendServer.str(data.get("media"));
        if (!subscribed(s.users.get(u))) {
            Set<String> today = entitled.computeIfAbsent(u + "/" + LocalDate.now() + "/" + BackendServer.str(body.get("type")), k -> new HashSet<>());
            if (!today.contains(asset) && today.size() >= ((Number) allowance.get("free_per_day")).intValue()) {
                // A video past the allowance still plays its preview, up to allow_till seconds.
                reply.putAll(BackendServer.map(data.get("preview")));
                reply.put("code", 402);
                reply.put("open_popup", allowance.get("open_popup"));
                reply.put("message", allowance.get("message"));
                reply.put("url", media);
                s.keep(r);
                return Reply.ok(reply);
            }
            today.add(asset);
        }
        s.keep(r);
        reply.put("code", 200);
        reply.put("message", "Success");
        reply.put("url", media);
        reply.put("key", "");
        reply.put("open_popup", 0);
        return Reply.ok(reply);
    }

    /** A paid subscription: a user-details `subscription` block that is not free and has not ended. */
    private static boolean subscribed(Map<String, Object> user) {
        if (!(user.get("subscription") instanceof Map<?, ?> sub)) return false;
        String end = BackendServer.str(sub.get("end_date"));
        return !"1".equals(BackendServer.str(sub.get("is_free")))
                && !BackendServer.str(sub.get("plan_id")).isEmpty()
                && (end.length() < 10 || !LocalDate.parse(end.substring(0, 10)).isBefore(LocalDate.now()));
    }

    // ------------------------------------------------------------------ notes

    /** The viewer's own notes as "private", everyone's public notes as "public" (less those it reported). */
    private Reply notes(Req r) {
        Long u = user(r);
        if (u == null) return Reply.ok(BackendServer.UNAUTHORIZED);
        List<Map<String, Object>> mine = new ArrayList<>(), shared = new ArrayList<>();
        for (Map<String, Object> n : notes.values()) {
            if (!n.get("chapter_id").equals(r.param("chapter_id"))) continue;
            long id = id(n);
            Map<String, Object> seen = new LinkedHashMap<>(n);
            seen.put("created_by", u.equals(n.get("user_id")));
            seen.put("is_favourite", favourites.getOrDefault(id, Set.of()).contains(u) ? 1 : 0);
            seen.put("is_upvote", upvotes.getOrDefault(id, Set.of()).contains(u) ? 1 : 0);
            seen.put("upvote_count", upvotes.getOrDefault(id, Set.of()).size());
            if (u.equals(n.get("user_id"))) mine.add(seen);
            if ("public".equals(n.get("privacy")) && !reports.getOrDefault(id, Set.of()).contains(u)) shared.add(seen);
        }
        Map<String, Object> lists = new LinkedHashMap<>();
        lists.put("private", mine);
        lists.put("public", shared);
        return Reply.ok(Map.of("code", 200, "message", "Success", "data", lists));
    }

    private Reply saveNote(Req r) {
        Long u = user(r);
        if (u == null) return Reply.ok(BackendServer.UNAUTHORIZED);
        Map<String, String> form = new HashMap<>();
        for (String pair : r.body().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        byte[] image;
        try { image = Base64.getMimeDecoder().decode(form.getOrDefault("image", "")); } catch (IllegalArgumentException e) { image = new byte[0]; }
        if (image.length == 0 || form.getOrDefault("chapter_id", "").isEmpty())
            return Reply.ok(Map.of("code", 400, "meessage", "A note needs a photo and a chapter"));
        s.keep(r);
        long id = ++nextNoteId;
        Map<String, Object> user = s.users.get(u), n = new LinkedHashMap<>();
        n.put("note_id", id);
        n.put("name", form.getOrDefault("image_text", ""));
        n.put("image_url", s.baseUrl() + "v1/note/noteImage?note_id=" + id);
        n.put("created_at", BackendServer.now());
        n.put("author_name", (BackendServer.str(user.get("first_name")) + " " + BackendServer.str(user.get("last_name"))).trim());
        n.put("privacy", "public".equals(form.get("privacy")) ? "public" : "private");
        n.put("is_default", false);
        n.put("status", 1);
        n.put("user_id", u);
        n.put("chapter_id", form.get("chapter_id"));
        notes.put(id, n);
        noteImages.put(id, image);
        return Reply.ok(Map.of("code", 200, "meessage", "Note saved", "id", id, "path", n.get("image_url")));
    }

    private Reply upvote(Req r) {
        Long u = user(r);
        Map<String, Object> n = u == null ? null : notes.get(noteId(r));
        if (n == null) return Reply.ok(u == null ? BackendServer.UNAUTHORIZED : BackendServer.msg(404, "Note not found"));
        s.keep(r);
        Set<Long> votes = upvotes.computeIfAbsent(id(n), k -> new HashSet<>());
        votes.add(u);
        return Reply.ok(Map.of("code", 200, "message", "Vote saved", "upvote_count", votes.size()));
    }

    private Reply ownNote(Req r, NoteChange change) { return note(r, true, change); }

    private Reply anyNote(Req r, NoteChange change) { return note(r, false, change); }

    private Reply note(Req r, boolean authorOnly, NoteChange change) {
        Long u = user(r);
        if (u == null) return Reply.ok(BackendServer.UNAUTHORIZED);
        Map<String, Object> n = notes.get(noteId(r));
        if (n == null) return Reply.ok(BackendServer.msg(404, "Note not found"));
        if (authorOnly && !u.equals(n.get("user_id"))) return Reply.ok(BackendServer.msg(403, "Only the author may change this note"));
        s.keep(r);
        return Reply.ok(BackendServer.msg(200, change.change(u, n, BackendServer.map(r.json()))));
    }

    // ------------------------------------------------------------------ helpers

    private Long user(Req r) {
        BackendServer.Session session = s.session(r.bearer(), true);
        return session == null ? null : session.userId;
    }

    private Reply kept(Req r, int code, String message) {
        s.keep(r);
        return Reply.ok(BackendServer.msg(code, message));
    }

    private static long noteId(Req r) {
        // The report sends the id as a string, the other note calls as a number.
        String id = BackendServer.str(BackendServer.map(r.json()).get("note_id")).replace(".0", "");
        return id.matches("\\d+") ? Long.parseLong(id) : -1;
    }

    private static long id(Map<String, Object> n) { return ((Number) n.get("note_id")).longValue(); }
}
