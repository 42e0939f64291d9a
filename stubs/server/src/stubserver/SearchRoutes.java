/*
 * Part of the backend stand-in (stubs/server): search and hashtags.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class SearchRoutes {

    private SearchRoutes() {
    }

    static void register(StubServer s) {
        s.get("v2/search", req -> {
            String text = req.param("text", "").trim().toLowerCase(Locale.ROOT);
            String[] keys = {"webComic", "eComic", "webNovel", "eNovel"};
            Map<String, Object> data = new LinkedHashMap<>();
            for (int k = 0; k < keys.length; k++) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonObject t : matches(req.store.titles(HomeRoutes.KINDS[k]), text)) list.add(HomeRoutes.title(req, t, req.user()));
                data.put(keys[k], list);
            }
            data.put("hashTag", hashtags(req, matchingTags(req, text)));
            return data;
        });
        s.post("v2/search/autocomplete", req -> {
            String text = req.param("text", "").trim().toLowerCase(Locale.ROOT);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject t : matches(HomeRoutes.popular(req.store.titles(), "viewCount"), text)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("titleId", HomeRoutes.id(t));
                item.put("titleName", HomeRoutes.str(t, "name"));
                item.put("type", HomeRoutes.kind(t));
                item.put("thumbnailUrl", HomeRoutes.url(req, HomeRoutes.str(t, "thumbnail")));
                item.put("authorName", HomeRoutes.str(t, "author"));
                list.add(item);
            }
            for (JsonElement tag : matchingTags(req, text)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("titleId", tag.getAsJsonObject().get("id").getAsInt());
                // the name without its "#", which the suggestion adds
                item.put("titleName", HomeRoutes.str(tag.getAsJsonObject(), "name").replace("#", ""));
                item.put("type", "tag");
                item.put("thumbnailUrl", "");
                item.put("authorName", "");
                list.add(item);
            }
            return HomeRoutes.page(list, 0, req.intParam("size", 20));
        });
        s.get("v2/search/genres", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement element : req.store.array("genres")) {
                JsonObject genre = element.getAsJsonObject();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("genreName", HomeRoutes.str(genre, "name"));
                item.put("id", genre.get("id").getAsInt());
                item.put("imageURL", HomeRoutes.url(req, HomeRoutes.str(genre, "image")));
                list.add(item);
            }
            return list;
        });
        // Titles of one genre and content type (webComic, eComic, webNovel, eNovel); no genre or type means all.
        s.get("v2/search/titles", req -> {
            int genreId = req.intParam("genreId", 0);
            String type = req.param("type", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject t : HomeRoutes.popular(req.store.titles(), "viewCount")) {
                boolean inGenre = genreId == 0;
                for (JsonElement g : t.getAsJsonArray("genres")) inGenre |= g.getAsInt() == genreId;
                if (inGenre && (type.isEmpty() || type.equalsIgnoreCase(HomeRoutes.kind(t)))) list.add(HomeRoutes.title(req, t, req.user()));
            }
            return list;
        });
        String[][] genreLists = {{"v2/titles/genre", "webcomic"}, {"v2/book/titles/genre", "ecomic"},
                {"v2/novel/titles/genre", "webnovel"}, {"v2/enovel/titles/genre", "enovel"}};
        for (String[] genreList : genreLists) {
            s.get(genreList[0], req -> {
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonObject t : req.store.titles(genreList[1])) list.add(HomeRoutes.title(req, t, req.user()));
                return Map.of("list", list);
            });
        }
        // Tags for a gender and an age ("all" or missing means any); a tag marked "all" suits every reader.
        s.get("v2/tag/list", req -> {
            JsonArray tags = new JsonArray();
            for (JsonElement tag : req.store.array("hashtags")) {
                if (suits(tag.getAsJsonObject(), "gender", req.param("gender", "all"))
                        && suits(tag.getAsJsonObject(), "age", req.param("age", "all"))) tags.add(tag);
            }
            return tagList(req, tags);
        });
        s.get("v2/tag/favorite/list", req -> {
            Set<Integer> favorites = tagFavorites(req.needUser());
            JsonArray tags = new JsonArray();
            for (JsonElement tag : req.store.array("hashtags")) {
                if (favorites.contains(tag.getAsJsonObject().get("id").getAsInt())) tags.add(tag);
            }
            return tagList(req, tags);
        });
        s.post("v2/tag/favorite/{id}", req -> {
            tagFavorites(req.needUser()).add(tag(req, req.pathInt("id")).get("id").getAsInt());
            return null;
        });
        s.delete("v2/tag/favorite/{id}", req -> {
            tagFavorites(req.needUser()).remove(tag(req, req.pathInt("id")).get("id").getAsInt());
            return null;
        });
        s.get("v2/tag/detail/{id}", req -> {
            JsonArray one = new JsonArray();
            one.add(tag(req, req.pathInt("id")));
            Map<String, Object> data = hashtags(req, one).get(0);
            boolean favorite = req.user() != null && tagFavorites(req.user()).contains(req.pathInt("id"));
            data.put("isFavorite", favorite);
            data.put("favorite", favorite);
            List<Map<String, Object>> titles = new ArrayList<>();
            for (JsonObject t : HomeRoutes.popular(req.store.titles(), "viewCount")) {
                if (!t.getAsJsonArray("hashtags").contains(one.get(0).getAsJsonObject().get("id"))) continue;
                Map<String, Object> title = HomeRoutes.title(req, t, req.user());
                title.remove("contentType"); // the tag screen's TitleVO keeps an int contentType, derived from level
                titles.add(title);
            }
            data.put("titles", titles);
            return data;
        });
    }

    /** Hashtags as the tag classes read them, with counts computed from the catalogue and the users. */
    static List<Map<String, Object>> hashtags(Req req, JsonArray tags) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement element : tags) {
            JsonObject tag = element.getAsJsonObject();
            int id = tag.get("id").getAsInt();
            int titleCount = 0;
            for (JsonObject t : req.store.titles()) if (t.getAsJsonArray("hashtags").contains(tag.get("id"))) titleCount++;
            int favoriteCount = 0;
            for (int i = 1; req.store.userById(i) != null; i++) if (tagFavorites(req.store.userById(i)).contains(id)) favoriteCount++;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("tagId", id);
            item.put("name", HomeRoutes.str(tag, "name"));
            item.put("_type", "hashtag");
            item.put("gender", HomeRoutes.str(tag, "gender"));
            item.put("age", HomeRoutes.str(tag, "age"));
            item.put("favoriteCount", favoriteCount);
            item.put("titleCount", titleCount);
            item.put("popular", (double) titleCount);
            item.put("relavancy", 1.0);
            list.add(item);
        }
        return list;
    }

    private static Map<String, Object> tagList(Req req, JsonArray tags) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", hashtags(req, tags));
        data.put("title", "");
        return data;
    }

    private static JsonObject tag(Req req, int id) {
        for (JsonElement tag : req.store.array("hashtags")) {
            if (tag.getAsJsonObject().get("id").getAsInt() == id) return tag.getAsJsonObject();
        }
        throw new StubServer.Fail(-1, "no hashtag " + id);
    }

    private static boolean suits(JsonObject tag, String key, String wanted) {
        return "all".equalsIgnoreCase(wanted) || "all".equalsIgnoreCase(HomeRoutes.str(tag, key))
                || wanted.equalsIgnoreCase(HomeRoutes.str(tag, key));
    }

    static Set<Integer> tagFavorites(Store.User user) {
        return user.state("tagFavorites", HashSet::new);
    }

    /** Titles whose name or author holds the keyword, ignoring case; no keyword matches nothing. */
    private static List<JsonObject> matches(List<JsonObject> titles, String text) {
        List<JsonObject> out = new ArrayList<>();
        if (text.isEmpty()) return out;
        for (JsonObject t : titles) {
            if (HomeRoutes.str(t, "name").toLowerCase(Locale.ROOT).contains(text)
                    || HomeRoutes.str(t, "author").toLowerCase(Locale.ROOT).contains(text)) out.add(t);
        }
        return out;
    }

    private static JsonArray matchingTags(Req req, String text) {
        JsonArray out = new JsonArray();
        String word = text.replace("#", "");
        if (word.isEmpty()) return out;
        for (JsonElement tag : req.store.array("hashtags")) {
            if (HomeRoutes.str(tag.getAsJsonObject(), "name").toLowerCase(Locale.ROOT).contains(word)) out.add(tag);
        }
        return out;
    }
}
