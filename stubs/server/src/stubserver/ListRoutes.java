/*
 * Part of the backend stand-in (stubs/server): comic and novel lists: weekly, completed, rankings, e-comic/e-novel groups, sales.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class ListRoutes {

    private ListRoutes() {
    }

    static void register(StubServer s) {
        s.get("v2/titles/weekly/{day}", req -> weekly(req, "webcomic"));
        s.get("v2/novel/titles/weekly/{day}", req -> weekly(req, "webnovel"));
        s.get("v2/titles/completed", req -> completed(req, "webcomic"));
        s.get("v2/novel/titles/completed", req -> completed(req, "webnovel"));
        s.get("v2/titles/ranking", req -> ranking(req, "webcomic"));
        s.get("v2/book/titles/ranking", req -> ranking(req, "ecomic"));
        s.get("v2/novel/titles/ranking", req -> ranking(req, "webnovel"));
        s.get("v2/enovel/titles/ranking", req -> ranking(req, "enovel"));
        s.get("v2/recommends/books", req -> groups(req, "ecomic"));
        s.get("v2/recommends/enovels", req -> groups(req, "enovel"));
        s.get("v2/recommends/books/{groupId}", req -> group(req, "ecomic"));
        s.get("v2/recommends/enovels/{groupId}", req -> group(req, "enovel"));
        s.get("v2/sales", ListRoutes::sales);
    }

    /** The running titles of the kind published on the day (1 = Monday ... 7 = Sunday), paged by start (from 0) and count. */
    private static Object weekly(Req req, String kind) {
        String day = TitleRoutes.weekday(req.pathInt("day"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject t : req.store.titles(kind)) {
            if (!TitleRoutes.bool(t, "completed") && day != null && day.equals(TitleRoutes.str(t, "weekday"))) all.add(t);
        }
        int start = Math.max(req.intParam("start", 0), 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("filterFreeName", "Free");
        m.put("isFilterFree", false);
        m.put("startIndex", start);
        m.put("totalItemCount", all.size());
        m.put("titleMap", summaries(req, TitleRoutes.page(all, start, req.intParam("count", all.size()))));
        return m;
    }

    /** The completed titles of the kind, latest update first, paged by start (from 0) and count. */
    private static Object completed(Req req, String kind) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject t : req.store.titles(kind)) if (TitleRoutes.bool(t, "completed")) all.add(t);
        all.sort(Comparator.comparing((JsonObject t) -> TitleRoutes.str(t, "updatedAt")).reversed());
        int start = Math.max(req.intParam("start", 0), 0);
        Map<String, Object> m = listOf(req, "_completed", "Completed",
                TitleRoutes.page(all, start, req.intParam("count", all.size())));
        m.put("isFilterFree", false);
        m.put("filterFreeName", "Free");
        return m;
    }

    /**
     * The kind's titles by views, the first count of them; genres "1_4" keeps titles of any of those genres ("" keeps all).
     * type is "all" in every call the app makes.
     */
    private static Object ranking(Req req, String kind) {
        List<String> genres = new ArrayList<>();
        for (String g : req.param("genres", "").split("_")) if (!g.isBlank()) genres.add(g.trim());
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject t : TitleRoutes.byViews(req.store.titles(kind))) {
            boolean match = genres.isEmpty();
            for (JsonElement g : t.getAsJsonArray("genres")) match |= genres.contains(g.getAsString());
            if (match) all.add(t);
        }
        return listOf(req, "_ranking", "Top " + req.intParam("count", 50), TitleRoutes.page(all, 0, req.intParam("count", 50)));
    }

    /** One recommend group per genre of the kind's titles. */
    private static Object groups(Req req, String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int genre : genres(req.store.titles(kind))) list.add(groupHead(req, genre));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_type", "_recommend");
        m.put("title", kind.equals("ecomic") ? "E-Comic" : "E-Novel");
        m.put("list", list);
        return m;
    }

    /** A group's titles: its new ones, and all of them paged by start (from 0) and count. */
    private static Object group(Req req, String kind) {
        int groupId = req.pathInt("groupId");
        if (!genres(req.store.titles(kind)).contains(groupId)) throw new StubServer.Fail(-1, "no group " + groupId);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject t : req.store.titles(kind)) if (genres(List.of(t)).contains(groupId)) all.add(t);
        all.sort(Comparator.comparing((JsonObject t) -> TitleRoutes.str(t, "updatedAt")).reversed());
        List<JsonObject> fresh = new ArrayList<>();
        for (JsonObject t : all) if (TitleRoutes.bool(t, "isNew")) fresh.add(t);
        Map<String, Object> newGroup = groupHead(req, groupId);
        newGroup.put("list", groupTitles(req, fresh));
        Map<String, Object> allGroup = groupHead(req, groupId);
        allGroup.put("list", groupTitles(req, TitleRoutes.page(all, req.intParam("start", 0), req.intParam("count", all.size()))));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_new_title_genre", List.of(newGroup));
        m.put("_all_genre", List.of(allGroup));
        return m;
    }

    /** The titles on sale in data/sales.json that have not expired, and the packages of data/packages.json. */
    private static Object sales(Req req) {
        JsonObject sales = req.store.object("sales");
        List<Map<String, Object>> discounts = new ArrayList<>();
        for (JsonObject t : req.store.titles()) {
            if ((Integer) TitleRoutes.discount(req.store, TitleRoutes.id(t)).get("percentDiscount") == 0) continue;
            Map<String, Object> m = TitleRoutes.summary(req, t);
            m.put("genreList", genreNames(req, t));
            discounts.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("discountSectionName", TitleRoutes.str(sales, "discountSectionName"));
        m.put("discounts", discounts);
        m.put("packageSectionName", TitleRoutes.str(sales, "packageSectionName"));
        List<Map<String, Object>> packages = new ArrayList<>();
        for (JsonElement e : req.store.array("packages")) {
            JsonObject p = e.getAsJsonObject();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", TitleRoutes.id(p));
            item.put("thumbnailImageUrl", HomeRoutes.url(req, HomeRoutes.str(p, "thumbnail")));
            // SaleComicResponseMapper takes "_package" for a comic package, anything else for a novel one
            item.put("type", "comic".equals(HomeRoutes.str(p, "type")) ? "_package" : "_novel");
            packages.add(item);
        }
        m.put("packages", packages);
        return m;
    }

    /** The genre names of a title, as the sale and history classes read genreList. */
    static List<String> genreNames(Req req, JsonObject t) {
        List<String> names = new ArrayList<>();
        for (JsonElement g : t.getAsJsonArray("genres")) names.add(TitleRoutes.named(req.store, "genres", g.getAsInt()));
        return names;
    }

    private static Map<String, Object> listOf(Req req, String type, String title, List<JsonObject> titles) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_type", type);
        m.put("title", title);
        m.put("list", summaries(req, titles));
        return m;
    }

    private static List<Map<String, Object>> summaries(Req req, List<JsonObject> titles) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject t : titles) out.add(TitleRoutes.summary(req, t));
        return out;
    }

    private static List<Map<String, Object>> groupTitles(Req req, List<JsonObject> titles) {
        List<Map<String, Object>> out = summaries(req, titles);
        for (int i = 0; i < out.size(); i++) out.get(i).put("bannerImageUrl", req.store.baseUrl(req) + TitleRoutes.str(titles.get(i), "banner"));
        return out;
    }

    private static Map<String, Object> groupHead(Req req, int genre) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_type", "_group");
        m.put("groupId", genre);
        m.put("groupName", TitleRoutes.named(req.store, "genres", genre));
        m.put("listType", "GENRE");
        return m;
    }

    private static TreeSet<Integer> genres(List<JsonObject> titles) {
        TreeSet<Integer> out = new TreeSet<>();
        for (JsonObject t : titles) for (JsonElement g : t.getAsJsonArray("genres")) out.add(g.getAsInt());
        return out;
    }
}
