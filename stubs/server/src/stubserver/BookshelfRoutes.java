/*
 * Part of the backend stand-in (stubs/server): bookshelf: favorites and their alarms, read history, purchased titles.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BookshelfRoutes {

    private static final String[] COMIC = {"webcomic", "ecomic"};
    private static final String[] NOVEL = {"webnovel", "enovel"};

    private BookshelfRoutes() {
    }

    static void register(StubServer s) {
        for (String prefix : new String[] {"v2/", "v2/novel/"}) {
            String[] kinds = prefix.equals("v2/") ? COMIC : NOVEL;
            s.get(prefix + "bookshelf/favorites/hasBestChallenges", req -> favoriteList(req, kinds));
            s.post(prefix + "favorites", BookshelfRoutes::favoritePost);
            s.delete(prefix + "favorites", req -> removeFavorites(req, req.params("titleId")));
            s.put(prefix + "favorites/alarm", BookshelfRoutes::alarm);
            s.get(prefix + "bookshelf/purchased/title/all", req -> purchasedList(req, kinds));
        }
        s.get("v2/bookshelf/read/new/total", BookshelfRoutes::history);
        s.get("v2/bookshelf/read/new/total/history", BookshelfRoutes::restore);
    }

    /** The user's favorites of the path's kinds, latest update first, start (from 1) and count. */
    private static Object favoriteList(Req req, String[] kinds) {
        Store.User user = req.needUser();
        List<JsonObject> all = new ArrayList<>();
        for (int id : TitleRoutes.favorites(user)) {
            JsonObject t = req.store.title(id);
            if (List.of(kinds).contains(TitleRoutes.str(t, "kind"))) all.add(t);
        }
        all.sort(Comparator.comparing((JsonObject t) -> TitleRoutes.str(t, "updatedAt")).reversed());
        int start = Math.max(req.intParam("start", 1) - 1, 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject t : TitleRoutes.page(all, start, req.intParam("count", all.size()))) {
            Map<String, Object> m = TitleRoutes.summary(req, t);
            m.put("isAlarmOn", alarms(user).contains(TitleRoutes.id(t)));
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_type", "_favorite");
        m.put("title", "Favorites");
        m.put("list", list);
        m.put("startIndex", start);
        m.put("totalItemCount", all.size());
        return m;
    }

    /** POST favorites: ?titleId= adds one title (its alarm on); a {titleIdList} body removes those titles. */
    private static Object favoritePost(Req req) {
        JsonObject body = req.json();
        if (body.has("titleIdList")) {
            List<String> ids = new ArrayList<>();
            for (JsonElement id : body.getAsJsonArray("titleIdList")) ids.add(id.getAsString());
            return removeFavorites(req, ids);
        }
        Store.User user = req.needUser();
        int titleId = TitleRoutes.id(req.store.title(req.intParam("titleId", 0)));
        if (!TitleRoutes.favorites(user).add(titleId)) {
            throw new StubServer.Fail(TitleRoutes.FAVORITE_UNCHANGED, "Already a favorite.");
        }
        alarms(user).add(titleId);
        return 1;
    }

    /** Removes the titles from the favorites; the answer is how many were removed, and none is the app's unchanged code. */
    private static Object removeFavorites(Req req, List<String> titleIds) {
        Store.User user = req.needUser();
        int removed = 0;
        for (String id : titleIds) {
            int titleId = Integer.parseInt(id.trim());
            if (TitleRoutes.favorites(user).remove(titleId)) removed++;
            alarms(user).remove(titleId);
        }
        if (removed == 0) throw new StubServer.Fail(TitleRoutes.FAVORITE_UNCHANGED, "Not a favorite.");
        return removed;
    }

    /** PUT favorites/alarm?titleId=&enable=: 1 when the favorite's alarm is set, 0 when the title is no favorite. */
    private static Object alarm(Req req) {
        Store.User user = req.needUser();
        int titleId = TitleRoutes.id(req.store.title(req.intParam("titleId", 0)));
        if (!TitleRoutes.favorites(user).contains(titleId)) return 0;
        if (Boolean.parseBoolean(req.param("enable"))) alarms(user).add(titleId);
        else alarms(user).remove(titleId);
        return 1;
    }

    /** The titles of the path's kinds with a bought or running rented chapter. */
    private static Object purchasedList(Req req, String[] kinds) {
        Store.User user = req.needUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (String kind : kinds) {
            for (JsonObject t : req.store.titles(kind)) {
                int owned = 0;
                boolean read = false;
                List<JsonObject> chapters = TitleRoutes.chapterList(t);
                for (JsonObject c : chapters) {
                    int id = TitleRoutes.id(c);
                    if (TitleRoutes.purchased(user).contains(id) || TitleRoutes.rentedNow(user, id)) owned++;
                    read |= TitleRoutes.readChapter(user, id);
                }
                if (owned == 0) continue;
                Map<String, Object> m = TitleRoutes.summary(req, t);
                m.put("totalChapterCount", chapters.size());
                m.put("purchasedChapterCount", owned);
                m.put("isRead", read);
                m.put("isShortStory", false);
                list.add(m);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_type", "_purchased");
        m.put("title", "Purchased");
        m.put("list", list);
        return m;
    }

    /** The titles the user read, last read first, of one type (C, E, N, EN; all without one), start (from 0) and count. */
    private static Object history(Req req) {
        Store.User user = req.needUser();
        String type = req.param("type", "");
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonObject t : readTitles(req, user)) {
            if (!type.isEmpty() && !TitleRoutes.kindOfType(type).equals(TitleRoutes.str(t, "kind"))) continue;
            Map<String, Object> m = TitleRoutes.summary(req, t);
            m.put("genreList", ListRoutes.genreNames(req, t));
            m.put("isSame", false);
            all.add(m);
        }
        return TitleRoutes.page(all, req.intParam("start", 0), req.intParam("count", all.size()));
    }

    /** The read titles per kind for the history restore at start-up, each list paged by start (from 0) and count. */
    private static Object restore(Req req) {
        Store.User user = req.needUser();
        Map<String, Object> m = new LinkedHashMap<>();
        for (String kind : new String[] {"webcomic", "ecomic", "novel", "enovel", "challenge"}) {
            String catalogueKind = kind.equals("novel") ? "webnovel" : kind;
            List<Map<String, Object>> all = new ArrayList<>();
            for (JsonObject t : readTitles(req, user)) if (catalogueKind.equals(TitleRoutes.str(t, "kind"))) all.add(TitleRoutes.summary(req, t));
            Map<String, Object> section = new LinkedHashMap<>();
            section.put("_type", "_" + kind);
            section.put("list", TitleRoutes.page(all, req.intParam("start", 0), req.intParam("count", all.size())));
            m.put("_" + kind, section);
        }
        return m;
    }

    /** The titles in the user's history, last read first. */
    private static List<JsonObject> readTitles(Req req, Store.User user) {
        List<Map<String, Object>> history = new ArrayList<>(user.<List<Map<String, Object>>>state("history", ArrayList::new));
        history.sort(Comparator.comparingLong((Map<String, Object> e) -> TitleRoutes.millis(e.get("readAt"))).reversed());
        List<JsonObject> out = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        for (Map<String, Object> entry : history) {
            int titleId = ((Number) entry.get("titleId")).intValue();
            if (seen.add(titleId)) out.add(req.store.title(titleId));
        }
        return out;
    }

    private static Set<Integer> alarms(Store.User user) {
        return user.state("alarms", HashSet::new);
    }
}
