/*
 * Part of the backend stand-in (see BackendServer): search over the Catalog's content of a board and grade (concept
 * videos, textbook solutions, quiz questions, paged per kind) and each user's recent search keywords.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SearchRoutes {
    static final int PAGE_SIZE = 10;
    static final int RECENT_KEPT = 10;

    private final BackendServer s;
    private final Map<Long, List<String>> recent = new HashMap<>();

    private SearchRoutes(BackendServer s) { this.s = s; }

    static void register(BackendServer s) {
        SearchRoutes r = new SearchRoutes(s);
        s.route("GET /search", r::search);
        s.route("GET /v1/user/getRecentKeyword", r::recentKeywords);
        s.route("POST /v1/user/setRecentKeyword", r::addRecentKeyword);
    }

    /** Items of each kind whose texts hold every word of search_text; asset_type (topic, solution, quiz) pages one kind. */
    private BackendServer.Reply search(BackendServer.Req r) {
        String text = BackendServer.str(r.param("search_text")).toLowerCase(Locale.ROOT);
        Map<String, List<Map<String, Object>>> content = s.catalog.search.getOrDefault(r.param("board_id") + "/" + r.param("grade_id"), Map.of());
        String kind = r.param("asset_type");
        int page = r.param("page") == null ? 1 : Math.max(1, Integer.parseInt(r.param("page")));
        Map<String, Object> result = new HashMap<>();
        int total = 0;
        String[][] kinds = {{"topics", "topic"}, {"solutions", "solution"}, {"questions", "quiz"}};
        for (String[] k : kinds) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> item : content.getOrDefault(k[0], List.of())) if (matches(item, text)) found.add(item);
            total += found.size();
            result.put(k[0] + "_count", found.size());
            boolean listed = kind == null || kind.equals(k[1]);
            int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
            result.put(k[0], listed ? found.subList(from, Math.min(found.size(), from + PAGE_SIZE)) : List.of());
        }
        result.put("total_results", total);
        return BackendServer.Reply.ok(Map.of("code", 200, "page", page, "search", result));
    }

    private static boolean matches(Map<String, Object> item, String text) {
        StringBuilder all = new StringBuilder();
        for (String f : new String[] {"topic_name", "description", "question", "quiz_text", "asset_name", "chapter_name"})
            all.append(BackendServer.str(item.get(f))).append(' ');
        String hay = all.toString().toLowerCase(Locale.ROOT);
        for (String word : text.split("\\s+")) if (!hay.contains(word)) return false;
        return !text.isBlank();
    }

    private BackendServer.Reply recentKeywords(BackendServer.Req r) {
        BackendServer.Session session = s.session(r.bearer(), true);
        if (session == null) return BackendServer.Reply.ok(BackendServer.UNAUTHORIZED);
        List<String> keywords = recent.getOrDefault(session.userId, List.of());
        return BackendServer.Reply.ok(Map.of("code", 200, "data", Map.of("keywords", keywords)));
    }

    /** The keyword goes first in the user's recent list, once, which keeps the latest RECENT_KEPT. */
    private BackendServer.Reply addRecentKeyword(BackendServer.Req r) {
        BackendServer.Session session = s.session(r.bearer(), true);
        if (session == null) return BackendServer.Reply.ok(BackendServer.UNAUTHORIZED);
        String keyword = r.json() instanceof Map<?, ?> body ? BackendServer.str(body.get("keyword")).trim() : "";
        if (keyword.isEmpty()) return BackendServer.Reply.ok(BackendServer.msg(400, "Keyword is required"));
        s.keep(r);
        List<String> keywords = recent.computeIfAbsent(session.userId, k -> new ArrayList<>());
        keywords.removeIf(keyword::equalsIgnoreCase);
        keywords.add(0, keyword);
        if (keywords.size() > RECENT_KEPT) keywords.subList(RECENT_KEPT, keywords.size()).clear();
        return BackendServer.Reply.ok(BackendServer.msg(200, "Keyword saved"));
    }
}
