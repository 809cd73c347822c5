/*
 * The quiz games' endpoints of the backend stand-in (see BackendServer): the game list and each
 * user's scores, arithmetic questions generated per level (the math quiz's and the cricket quiz's
 * six balls), score posts checked against the hash the app computes, and leaderboards and the
 * inter-school ranking built from the scores posted here. Game settings come from data/games.json.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class GamesRoutes {
    /** One posted score: the game, the player (id as posted), the score, the time it took, the school. */
    record Play(String game, long userId, long score, long time, String school, String initials) {}

    private final BackendServer s;
    private final Map<String, Object> data = BackendServer.load("games");
    private final List<Play> plays = new ArrayList<>();
    private final List<Play> livePlays = new ArrayList<>();   // save-score-live: the inter-school challenge

    private GamesRoutes(BackendServer s) { this.s = s; }

    static void register(BackendServer s) {
        GamesRoutes g = new GamesRoutes(s);
        s.route("GET /game-list", r -> BackendServer.Reply.ok(g.games()));
        s.route("GET /game-info", g::gameInfo);
        s.route("GET /games/thumb", r -> BackendServer.Reply.raw("image/png", BackendServer.file("thumb_" + r.param("game") + ".png")));
        s.route("GET /web/leaderboard", g::leaderboardPage);
        s.route("GET /msv/ipl-leaderboard", g::iplLeaderboard);
        s.route("GET /msv/ipl-score-analysis", g::iplAnalysis);
        s.route("GET /msv-liga-user-details", g::challengeUser);
        s.route("POST /getleaderboarddata-v2", g::schoolRanking);
        s.route("POST /save-score-live", g::saveScoreLive);
        // Paths with ids in them: msv/{uniqueId}/ipl-question/{n}, msv/{u}/{user}/{score}/{time}/ipl-score,
        // msv/liga/{game}/{u}/{user}/{type}/{level}, msv/liga/{game}/{u}/{user}/score/{total}.
        s.route("GET /msv/*", g::question);
        s.route("POST /msv/*", g::score);
    }

    // ---------------------------------------------------------------- game list and scores

    private List<Map<String, Object>> games() {
        String json = BackendServer.GSON.toJson(data.get("games")).replace("{base}", s.baseUrl());
        return BackendServer.list(BackendServer.GSON.fromJson(json, List.class));
    }

    private Map<String, Object> game(String id) {
        for (Map<String, Object> g : games()) if (id.equals(g.get("game_id"))) return g;
        return null;
    }

    /** The ids a user's scores are posted under: the old id where the user has one, else the id. */
    private static Set<Long> ids(BackendServer.Req r) {
        Set<Long> ids = new LinkedHashSet<>();
        for (String k : new String[] {"user_id", "old_user_id"}) {
            String v = r.param(k);
            if (v != null && v.matches("\\d+") && Long.parseLong(v) != 0) ids.add(Long.parseLong(v));
        }
        return ids;
    }

    /** The app's Math IQ of a score (the review screen's formula). */
    private static long miq(long score) { return (score - 48) * 14 / 34 + 99; }

    private BackendServer.Reply gameInfo(BackendServer.Req r) {
        Set<Long> ids = ids(r);
        List<Map<String, Object>> info = new ArrayList<>();
        for (Map<String, Object> g : games()) {
            String id = BackendServer.str(g.get("game_id"));
            long played = 0, best = 0, userBest = 0;
            for (Play p : plays) {
                if (!p.game.equals(id)) continue;
                best = Math.max(best, p.score);
                if (ids.contains(p.userId)) { played++; userBest = Math.max(userBest, p.score); }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("games_played", String.valueOf(played));
            m.put("highest_score", best);
            m.put("user_highest_score", userBest);
            m.put("miq", played == 0 ? 0 : miq(userBest));
            info.add(m);
        }
        return BackendServer.Reply.ok(Map.of("code", 200, "game_info", info));
    }

    /** The best scores of a game, one per player, highest first (quicker first on a tie). */
    private List<Play> ranked(List<Play> from, String game) {
        Map<Long, Play> best = new LinkedHashMap<>();
        for (Play p : from) {
            if (!p.game.equals(game)) continue;
            Play b = best.get(p.userId);
            if (b == null || p.score > b.score || p.score == b.score && p.time < b.time) best.put(p.userId, p);
        }
        List<Play> list = new ArrayList<>(best.values());
        list.sort(Comparator.comparingLong(Play::score).reversed().thenComparingLong(Play::time));
        return list;
    }

    private String name(long userId, String fallback) {
        Map<String, Object> u = s.users.get(userId);
        String n = u == null ? "" : (BackendServer.str(u.get("first_name")) + " " + BackendServer.str(u.get("last_name"))).trim();
        return n.isEmpty() ? fallback : n;
    }

    /** The leaderboard page a game's leaderboard_url names; its buttons call the app's JS bridge. */
    private BackendServer.Reply leaderboardPage(BackendServer.Req r) {
        String game = BackendServer.str(r.param("gameId"));
        StringBuilder html = new StringBuilder("<html><body><h1>Leaderboard</h1><ol>");
        for (Play p : ranked(plays, game))
            html.append("<li>").append(name(p.userId, p.initials).replace("<", "&lt;")).append(": ").append(p.score).append("</li>");
        html.append("</ol><button onclick=\"Android.backButtonTapped()\">Back</button>")
            .append("<button onclick=\"Android.closeButtonTapped()\">Close</button></body></html>");
        return BackendServer.Reply.raw("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private BackendServer.Reply iplLeaderboard(BackendServer.Req r) {
        String size = r.headers().getFirst("size");
        List<Play> top = ranked(plays, "ipl");
        int n = size == null || !size.matches("\\d+") ? top.size() : Math.min(top.size(), Integer.parseInt(size));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Play p : top.subList(0, n))
            out.add(Map.of("score", p.score, "time_taken", p.time, "user_id", String.valueOf(p.userId)));
        return BackendServer.Reply.ok(out);
    }

    /** How a cricket quiz score compares with the scores posted so far. */
    private BackendServer.Reply iplAnalysis(BackendServer.Req r) {
        Map<String, Object> texts = BackendServer.map(data.get("analysis"));
        String score = r.headers().getFirst("score"), high = r.headers().getFirst("highscore");
        long mine = score == null || !score.matches("-?\\d+") ? 0 : Long.parseLong(score), below = 0, all = 0;
        for (Play p : plays) if (p.game.equals("ipl")) { all++; if (p.score < mine) below++; }
        String text1 = BackendServer.str(texts.get("YES".equals(high) ? "high" : "other"));
        String text2 = String.format(BackendServer.str(texts.get("percent")), all == 0 ? 100 : below * 100 / all);
        return BackendServer.Reply.ok(Map.of("text1", text1, "text2", text2));
    }

    // ---------------------------------------------------------------- questions and score posts

    private BackendServer.Reply question(BackendServer.Req r) {
        String[] p = r.path().split("/");   // "", "msv", ...
        if (p.length == 5 && p[3].equals("ipl-question") && p[4].matches("\\d+")) {
            List<Object> teams = new ArrayList<>((List<?>) data.get("teams"));
            Collections.shuffle(teams, s.random);
            List<Map<String, Object>> questions = new ArrayList<>();
            for (int i = 0; i < Integer.parseInt(p[4]); i++) questions.add(arithmetic(i + 1));
            return BackendServer.Reply.ok(Map.of("teams", Map.of("team1", teams.get(0), "team2", teams.get(1)), "questions", questions));
        }
        if (p.length == 8 && p[2].equals("liga") && game(p[3]) != null && p[7].matches("\\d+")) {
            int level = Integer.parseInt(p[7]);
            if (p[6].equals("pre-algebra-question")) return BackendServer.Reply.ok(arithmetic(level));
            if (p[6].equals("algebra-question")) return BackendServer.Reply.ok(equation(level));
        }
        return BackendServer.Reply.status(404, BackendServer.msg(404, "Not found"));
    }

    private int between(int lo, int hi) { return lo + s.random.nextInt(hi - lo + 1); }

    /** A sum, difference or product; the numbers grow with the level. */
    private Map<String, Object> arithmetic(int level) {
        int max = 5 + 5 * level, a, b;
        long answer;
        String text;
        switch (level % 3) {
            case 1 -> { a = between(1, max); b = between(1, max); answer = a + b; text = a + " + " + b; }
            case 2 -> { a = between(2, max); b = between(1, a); answer = a - b; text = a + " - " + b; }
            default -> { a = between(2, 3 + level); b = between(2, 9); answer = (long) a * b; text = a + "*" + b; }
        }
        return question(level, "Solve", text, answer);
    }

    /** A linear equation in x; levels from 3 on add a coefficient. */
    private Map<String, Object> equation(int level) {
        int x = between(1, 5 + 2 * level), k = level < 3 ? 1 : between(2, 1 + level), c = between(1, 5 * level);
        String text = (k == 1 ? "" : String.valueOf(k)) + "x + " + c + " = " + (k * x + c);
        return question(level, "Find x", text, x);
    }

    private Map<String, Object> question(int level, String instruction, String text, long answer) {
        Set<String> options = new LinkedHashSet<>();
        options.add(String.valueOf(answer));
        while (options.size() < 4) options.add(String.valueOf(Math.max(0, answer + between(-10, 10))));
        List<String> shuffled = new ArrayList<>(options);
        Collections.shuffle(shuffled, s.random);
        Map<String, Object> points = BackendServer.map(data.get("points"));
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("InstructionText", instruction);
        q.put("QuestionText", text);
        q.put("FourOptions", shuffled);
        q.put("CorrectAnswer", String.valueOf(answer));
        q.put("CorrectP", ((Number) points.get("correct_per_level")).longValue() * level);
        q.put("IncorrectP", points.get("incorrect"));
        q.put("SkipP", points.get("skip"));
        q.put("Level", level);
        return q;
    }

    static String hash(String key) throws Exception {
        String encoded = Base64.getEncoder().encodeToString(key.getBytes(StandardCharsets.UTF_8));
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(encoded.getBytes(StandardCharsets.UTF_8)));
    }

    private static String initials(BackendServer.Req r) {
        return BackendServer.str(r.headers().getFirst("user-initials"));
    }

    /** The answers' own points, summed as the app sums them (a skip scores its skip points). */
    private static long answered(Object body, String pointsKey) {
        long sum = 0;
        if (body instanceof Map<?, ?> m && m.get("userResponse") instanceof List<?> answers)
            for (Object a : answers)
                if (a instanceof Map<?, ?> q && BackendServer.str(q.get(pointsKey)).matches("-?\\d+")) sum += Long.parseLong(BackendServer.str(q.get(pointsKey)));
        return sum;
    }

    private BackendServer.Reply score(BackendServer.Req r) throws Exception {
        String[] p = r.path().split("/");
        String hash = BackendServer.str(r.headers().getFirst("hash"));
        if (p.length == 7 && p[6].equals("ipl-score") && p[3].matches("\\d+") && p[4].matches("-?\\d+") && p[5].matches("\\d+")) {
            long userId = Long.parseLong(p[3]), total = Long.parseLong(p[4]);
            if (!hash.equals(hash(p[2] + userId + total)) || answered(r.json(), "Score") != total)
                return BackendServer.Reply.status(403, BackendServer.msg(403, "Score refused"));
            s.keep(r);
            plays.add(new Play("ipl", userId, total, Long.parseLong(p[5]), "", initials(r)));
            return BackendServer.Reply.ok(BackendServer.msg(200, "Score saved"));
        }
        if (p.length == 8 && p[2].equals("liga") && p[6].equals("score") && game(p[3]) != null
                && p[5].matches("\\d+") && p[7].matches("-?\\d+")) {
            long userId = Long.parseLong(p[5]), total = Long.parseLong(p[7]);
            if (!hash.equals(hash(p[3] + p[4] + userId + total)) || answered(r.json(), "Score") != total)
                return BackendServer.Reply.status(403, BackendServer.msg(403, "Score refused"));
            s.keep(r);
            plays.add(new Play(p[3], userId, total, 0, "", initials(r)));
            long step = ((Number) game(p[3]).get("star_step")).longValue();
            int stars = (int) Math.max(0, Math.min(5, total / step));
            String message = BackendServer.str(((List<?>) data.get("ratings")).get(stars));
            return BackendServer.Reply.ok(Map.of("message", message, "score", total, "star", stars));
        }
        return BackendServer.Reply.status(404, BackendServer.msg(404, "Not found"));
    }

    // ---------------------------------------------------------------- inter-school challenge

    private BackendServer.Reply saveScoreLive(BackendServer.Req r) {
        Map<String, Object> b = r.json() instanceof Map<?, ?> ? BackendServer.map(r.json()) : Map.of();
        String school = BackendServer.str(b.get("schoolName")).trim();
        if (school.isEmpty() || !(b.get("userID") instanceof Number id) || !(b.get("totalScore") instanceof Number total))
            return BackendServer.Reply.status(400, BackendServer.msg(400, "userID, totalScore and schoolName are required"));
        s.keep(r);
        livePlays.add(new Play(BackendServer.str(b.get("gameID")), id.longValue(), total.longValue(), 0, school,
            BackendServer.str(b.get("user-initials"))));
        return BackendServer.Reply.ok(BackendServer.msg(200, "Score saved"));
    }

    /** The user's challenge figures: Math IQ and sessions played, beside the schools taking part. */
    private BackendServer.Reply challengeUser(BackendServer.Req r) {
        Set<Long> ids = ids(r);
        long played = 0, best = -1;
        Set<String> schools = new LinkedHashSet<>();
        Set<Long> players = new LinkedHashSet<>();
        for (Play p : livePlays) {
            schools.add(p.school);
            players.add(p.userId);
            if (ids.contains(p.userId)) { played++; best = Math.max(best, p.score); }
        }
        Map<String, Object> figures = new LinkedHashMap<>();
        figures.put("game_details", game("prealgebra"));
        figures.put("miq", best < 0 ? 0 : miq(best));
        figures.put("played_session_prealgebra", played);
        figures.put("max_score_prealgebra", Math.max(best, 0));
        Map<String, Object> guest = new LinkedHashMap<>(figures);
        guest.put("total_school", schools.size());
        guest.put("total_school_players", players.size());
        return BackendServer.Reply.ok(Map.of("responseCode", 200, "response", Map.of("GuestUserData", guest, "RegisterUserData", figures)));
    }

    /** Schools ranked by the sum of their players' best scores; the star player is the school's best. */
    private BackendServer.Reply schoolRanking(BackendServer.Req r) {
        if (s.session(r.bearer(), true) == null) return BackendServer.Reply.ok(Map.of("responseCode", 403, "response", List.of()));
        Map<String, List<Play>> bySchool = new LinkedHashMap<>();
        for (Play p : ranked(livePlays, "prealgebra")) bySchool.computeIfAbsent(p.school, k -> new ArrayList<>()).add(p);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (List<Play> school : bySchool.values()) {
            Play star = school.get(0);
            Map<String, Object> u = s.users.get(star.userId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("score", school.stream().mapToLong(Play::score).sum());
            row.put("user_id", star.userId);
            row.put("UserScore", star.score);
            row.put("school_name", star.school);
            row.put("city", u == null ? "" : BackendServer.str(u.get("city")));
            row.put("star_player", name(star.userId, star.initials));
            row.put("video_url", "");
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong(m -> -((Number) m.get("score")).longValue()));
        for (int i = 0; i < rows.size(); i++) rows.get(i).put("rank", i + 1);
        return BackendServer.Reply.ok(Map.of("responseCode", 200, "response", rows, "sample_video", ""));
    }
}
