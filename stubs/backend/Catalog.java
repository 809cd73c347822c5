/*
 * Part of the backend stand-in (see BackendServer): the content of every board and grade that getBoards offers
 * (data/boards.json), generated from the one template of data/content.json. Each board and grade gets the template's
 * books (each with its curriculum), chapters, topics with sub-topics and rapid revise, quizzes and textbook solutions,
 * its home page and its search content. Ids carry the board and grade ("{s}" in the template becomes
 * board_id-grade_id, e.g. book-sci-1-8), so every item is found again by its id alone.
 */
package backend;

import static backend.BackendServer.GSON;
import static backend.BackendServer.list;
import static backend.BackendServer.str;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {
    private static final String[] ROMAN = {"", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X", "XI", "XII"};
    private static final String BOOK_IMAGE = "{base}static/home.png", ITEM_IMAGE = "{base}v1/content/placeholder.png";

    final Map<String, Object> template = BackendServer.load("content");
    /** "board_id/grade_id" -> the home page of that board and grade. */
    final Map<String, Map<String, Object>> pages = new LinkedHashMap<>();
    /** "board_id/grade_id" -> its search content: topics, solutions, questions. */
    final Map<String, Map<String, List<Map<String, Object>>>> search = new HashMap<>();
    /** chapter id -> the chapter with its topics, quiz and solutions. */
    final Map<String, Map<String, Object>> chapters = new LinkedHashMap<>();
    /** topic id -> its rapid-revise questions. */
    final Map<String, List<Map<String, Object>>> rapidRevise = new HashMap<>();
    /** video id -> its topic. */
    final Map<String, Map<String, Object>> videos = new HashMap<>();

    Catalog(List<Map<String, Object>> boards) {
        for (Map<String, Object> board : boards) {
            Map<String, List<Map<String, Object>>> shelves = new LinkedHashMap<>();   // grade id -> its books
            for (Map<String, Object> grade : list(board.get("grades"))) shelves.put(str(grade.get("grade_id")), shelf(board, grade));
            for (Map<String, Object> grade : list(board.get("grades"))) {
                String gradeId = str(grade.get("grade_id"));
                Map<String, Object> page = BackendServer.msg(200, "Success");
                page.put("learn", "");
                page.put("books", books(shelves.get(gradeId)));
                page.put("curriculum", curricula(shelves.get(gradeId)));
                page.put("buckets", buckets(board.get("board_id") + "/" + gradeId));
                page.put("rail_2_show_flag", 1);
                page.put("rail_3_show_flag", 1);
                page.put("show_learn_card", 0);
                List<Map<String, Object>> others = new ArrayList<>();
                for (Map<String, Object> other : list(board.get("grades"))) {
                    if (other == grade) continue;
                    Map<String, Object> o = new LinkedHashMap<>(other);
                    o.put("books", books(shelves.get(str(other.get("grade_id")))));
                    o.put("curriculums", curricula(shelves.get(str(other.get("grade_id")))));
                    others.add(o);
                }
                page.put("other_grades", others);
                pages.put(board.get("board_id") + "/" + gradeId, page);
            }
        }
    }

    /** The template's books for one board and grade; their chapters, topics and questions are indexed on the way. */
    private List<Map<String, Object>> shelf(Map<String, Object> board, Map<String, Object> grade) {
        String gradeId = str(grade.get("grade_id"));
        Map<String, Object> where = new LinkedHashMap<>();
        for (String k : new String[] {"board_id", "board_name"}) where.put(k, board.get(k));
        for (String k : new String[] {"grade_id", "grade_name"}) where.put(k, grade.get(k));
        where.put("roman_grade", gradeId.matches("\\d+") && Integer.parseInt(gradeId) < ROMAN.length ? ROMAN[Integer.parseInt(gradeId)] : gradeId);
        Map<String, List<Map<String, Object>>> found = new LinkedHashMap<>();
        for (String kind : new String[] {"topics", "solutions", "questions"}) found.put(kind, new ArrayList<>());
        search.put(board.get("board_id") + "/" + gradeId, found);

        String json = GSON.toJson(template.get("books")).replace("{s}", board.get("board_id") + "-" + gradeId);
        List<Map<String, Object>> books = list(GSON.fromJson(json, Object.class));
        for (Map<String, Object> book : books) {
            book.putAll(where);
            Map<String, Object> owner = new LinkedHashMap<>(where);
            for (String k : new String[] {"subject_id", "subject_name", "book_id", "book_name", "curriculum_id", "curriculum_name"}) owner.put(k, book.get(k));
            int topics = 0;
            for (Map<String, Object> ch : list(book.get("chapters"))) {
                ch.putAll(owner);
                ch.put("asset_id", ch.get("chapter_id"));
                ch.put("chapter_notes_url", "{base}v1/content/chapterNotesPage?chapter_id=" + ch.get("chapter_id"));
                Map<String, Object> at = new LinkedHashMap<>(owner);
                for (String k : new String[] {"chapter_id", "chapter_name", "chapter_number"}) at.put(k, ch.get(k));
                at.put("chapter_index", ch.get("chapter_number"));
                Map<Object, Object> topicNames = new HashMap<>();
                for (Map<String, Object> topic : list(ch.get("topics"))) {
                    topic.putAll(at);
                    topic.put("asset_name", topic.get("topic_name"));
                    topic.put("image", image(ITEM_IMAGE));
                    for (Map<String, Object> sub : list(topic.get("sub_topics"))) sub.put("image", image(ITEM_IMAGE));
                    List<Map<String, Object>> revise = list(topic.remove("rapid_revise"));
                    for (int i = 0; i < revise.size(); i++) {
                        revise.get(i).putAll(at);
                        revise.get(i).put("number", i + 1);
                        revise.get(i).put("topic_id", topic.get("topic_id"));
                        revise.get(i).put("topic_name", topic.get("topic_name"));
                    }
                    rapidRevise.put(str(topic.get("topic_id")), revise);
                    videos.put(str(topic.get("asset_id")), topic);
                    topicNames.put(topic.get("topic_id"), topic.get("topic_name"));
                    found.get("topics").add(topic);
                    topics++;
                }
                List<Map<String, Object>> quiz = list(ch.get("quiz"));
                for (int i = 0; i < quiz.size(); i++) {
                    quiz.get(i).putAll(at);
                    quiz.get(i).put("number", i + 1);
                    quiz.get(i).put("topic_name", topicNames.get(quiz.get(i).get("topic_id")));
                    quiz.get(i).put("asset_name", quiz.get(i).get("topic_name") + " quiz");
                    found.get("questions").add(quiz.get(i));
                }
                for (Map<String, Object> sol : list(ch.get("solutions"))) {
                    sol.putAll(at);
                    sol.put("number", Integer.parseInt(str(sol.get("question_number"))));
                    sol.put("topic_name", topicNames.get(sol.get("topic_id")));
                    sol.put("asset_name", sol.get("topic_name"));
                    sol.put("image", image(ITEM_IMAGE));
                    found.get("solutions").add(sol);
                }
                chapters.put(str(ch.get("chapter_id")), ch);
            }
            book.put("topicCount", String.valueOf(topics));
            book.put("chapterCount", String.valueOf(list(book.get("chapters")).size()));
            book.put("image", image(BOOK_IMAGE));
        }
        return books;
    }

    /** The books as the home page lists them (without their chapters). */
    private static List<Map<String, Object>> books(List<Map<String, Object>> shelf) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> book : shelf) {
            Map<String, Object> b = new LinkedHashMap<>(book);
            b.remove("chapters");
            out.add(b);
        }
        return out;
    }

    /** Each book's curriculum, as the home page lists them. */
    private static List<Map<String, Object>> curricula(List<Map<String, Object>> shelf) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> book : shelf) {
            Map<String, Object> c = new LinkedHashMap<>();
            for (String k : new String[] {"curriculum_id", "curriculum_name", "board_id", "board_name", "grade_id", "grade_name",
                    "subject_id", "subject_name", "description", "chapterCount", "topicCount", "image"}) c.put(k, book.get(k));
            out.add(c);
        }
        return out;
    }

    /** The home page's rails: the newest videos, the first ones, and the most watched (the first; home plays it). */
    private List<Map<String, Object>> buckets(String boardAndGrade) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> topic : search.get(boardAndGrade).get("topics")) all.add(item(topic, ((Number) topic.get("total_duration")).longValue()));
        List<?> names = (List<?>) template.get("buckets");
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(Map.of("name", names.get(0), "items", all.subList(Math.max(0, all.size() - 2), all.size())));
        out.add(Map.of("name", names.get(1), "items", all.subList(0, Math.min(2, all.size()))));
        out.add(Map.of("name", names.get(2), "items", all.subList(0, Math.min(1, all.size()))));
        return out;
    }

    /** A topic's video as the home rails and continue learning show it, with the seconds watched (or its length). */
    static Map<String, Object> item(Map<String, Object> topic, long seconds) {
        Map<String, Object> v = new LinkedHashMap<>(topic);
        v.remove("sub_topics");
        v.put("asset_type", "video");
        v.put("type", 9);
        v.put("is_book", true);
        v.put("duration", seconds);
        return v;
    }

    private static Map<String, Object> image(String url) { return Map.of("list", url, "portrait", url); }

    /** The chapters of a book or, with no book id, of a curriculum, in order. */
    List<Map<String, Object>> chaptersOf(String bookId, String curriculumId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> ch : chapters.values())
            if (bookId != null && !bookId.isEmpty() ? bookId.equals(ch.get("book_id")) : str(curriculumId).equals(ch.get("curriculum_id"))) found.add(ch);
        return found;
    }
}
