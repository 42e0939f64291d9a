/*
 * Part of the backend stand-in (stubs/server): the catalogue read from stubs/server/data at start,
 * and the users with what their calls change, kept in memory.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

public final class Store {

    /** One account of the stand-in; what the app's calls change is kept here. */
    public static final class User {
        public final int id;
        public String token;
        public String loginType;
        public String nickname;
        public String gender = "";
        public String birthday = "";
        public String email = "";
        public int avatarId = 1;
        /** Paid coins and the free (event/bonus) coins, as the user endpoints report them. */
        public int coin;
        public int freeCoin;
        private final Map<String, Object> state = new HashMap<>();

        User(int id) {
            this.id = id;
            this.nickname = "reader" + id;
        }

        /** State that one area of the API keeps for this user, made on first use. */
        @SuppressWarnings("unchecked")
        public <T> T state(String key, Supplier<T> initial) {
            return (T) state.computeIfAbsent(key, k -> initial.get());
        }
    }

    public final Path dataDir;
    private final Map<String, JsonElement> data = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    /** Tokens handed out by the NeoID authenticate call, before v2/login turns them into a user. */
    public final Map<String, String> neoIdTokens = new HashMap<>();

    Store(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dataDir, "*.json")) {
            for (Path file : files) {
                String name = file.getFileName().toString().replaceAll("\\.json$", "");
                data.put(name, JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)));
            }
        }
    }

    /** A catalogue file, data/NAME.json, as read at start. */
    public JsonElement data(String name) {
        JsonElement element = data.get(name);
        if (element == null) throw new IllegalStateException("no catalogue file data/" + name + ".json");
        return element;
    }

    public JsonArray array(String name) {
        return data(name).getAsJsonArray();
    }

    public JsonObject object(String name) {
        return data(name).getAsJsonObject();
    }

    /** Every title of the catalogue (data/titles.json). */
    public List<JsonObject> titles() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : array("titles")) out.add(element.getAsJsonObject());
        return out;
    }

    /** Titles of one kind: webcomic, ecomic, webnovel or enovel. */
    public List<JsonObject> titles(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject title : titles()) if (kind.equals(title.get("kind").getAsString())) out.add(title);
        return out;
    }

    public JsonObject title(int id) {
        for (JsonObject title : titles()) if (title.get("id").getAsInt() == id) return title;
        throw new StubServer.Fail(-1, "no title " + id);
    }

    public JsonObject chapter(int titleId, int chapterId) {
        for (JsonElement chapter : title(titleId).getAsJsonArray("chapters")) {
            if (chapter.getAsJsonObject().get("id").getAsInt() == chapterId) return chapter.getAsJsonObject();
        }
        throw new StubServer.Fail(-1, "no chapter " + chapterId + " in title " + titleId);
    }

    /** A new account with a fresh token (guest or social login). */
    public User newUser(String loginType) {
        User user = new User(users.size() + 1);
        user.loginType = loginType;
        users.add(user);
        issueToken(user);
        return user;
    }

    public String issueToken(User user) {
        if (user.token != null) usersByToken.remove(user.token);
        user.token = UUID.randomUUID().toString();
        usersByToken.put(user.token, user);
        return user.token;
    }

    /** One more token for the user (a login or token change); the ones handed out before stay valid. */
    public String addToken(User user) {
        user.token = UUID.randomUUID().toString();
        usersByToken.put(user.token, user);
        return user.token;
    }

    /** Makes every token of the user unknown (account removed). */
    public void dropTokens(User user) {
        usersByToken.values().removeIf(u -> u == user);
        user.token = null;
    }

    public User userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    public User userById(int id) {
        return id >= 1 && id <= users.size() ? users.get(id - 1) : null;
    }

    /** The base address that image and page URLs in answers point at. */
    public String baseUrl(Req req) {
        return "http://127.0.0.1:" + req.server.port() + "/";
    }
}
