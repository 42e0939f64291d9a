/*
 * Part of the backend stand-in (stubs/server): the website's pages that the app opens in its web
 * views (notices, terms, privacy and the customer centre's FAQ, from data/app.json "pages"), and
 * the customer centre's remote call, which gives the user of the request an access token.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.UUID;

final class WebRoutes {

    private WebRoutes() {
    }

    static void register(StubServer s) {
        for (Map.Entry<String, JsonElement> page : s.store.object("app").getAsJsonObject("pages").entrySet()) {
            JsonObject content = page.getValue().getAsJsonObject();
            String title = content.get("title").getAsString();
            String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                    + content.get("text").getAsString() + "</p></body></html>";
            s.get(page.getKey(), req -> new StubServer.Plain(html, "text/html; charset=utf-8"));
        }
        // Read as OcResult: {header, result: {content}}, the content being the user's access token.
        s.post("oc/remote", req -> {
            Store.User user = req.needUser();
            if (!String.valueOf(user.id).equals(req.param("usercode"))) throw new StubServer.Fail(-1, "not this user's code");
            Map<String, Object> header = Map.of("isSuccessful", true, "resultCode", 0, "resultMessage", "OK");
            String accessToken = user.state("ocAccessToken", () -> UUID.randomUUID().toString());
            return new StubServer.Plain(Map.of("header", header, "result", Map.of("content", accessToken)));
        });
    }
}
