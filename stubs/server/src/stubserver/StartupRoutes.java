/*
 * Part of the backend stand-in (stubs/server): start-up and app configuration.
 */
package stubserver;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class StartupRoutes {

    private StartupRoutes() {
    }

    static void register(StubServer s) {
        // The maintenance window of data/app.json (yyyy-MM-dd'T'HH:mm:ssZ, as toDateLong parses it); it lies in the
        // past, so not under maintenance, unless a test moves it.
        s.get("maintenance.json", req -> req.store.object("app").get("maintenance"));
        // The splash "stop service" file, not wrapped; open "n" = the service runs.
        s.get("static-web/forward.json", req -> new StubServer.Plain(req.store.object("app").get("forward")));
        s.get("v2/application", req -> {
            JsonObject apps = req.store.object("app").getAsJsonObject("applications");
            JsonObject app = apps.getAsJsonObject(req.param("appId", "10021"));
            if (app == null) throw new StubServer.Fail(-1, "unknown appId " + req.param("appId"));
            return app;
        });
        // The in-app review is offered to a device until it reports one.
        s.get("v2/inappreview/open", req -> {
            Map<String, Integer> reviewed = reviews(req);
            boolean open = !reviewed.containsKey(req.param("deviceIdentifier", ""));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("open", open);
            data.put("isOpen", open);
            data.put("day", reviewed.size() + 1);
            return data;
        });
        s.post("v2/inappreview/regist", req -> {
            JsonObject body = req.json();
            String device = body.has("deviceIdentifier") ? body.get("deviceIdentifier").getAsString() : "";
            reviews(req).put(device, body.has("day") ? body.get("day").getAsInt() : 0);
            return true;
        });
    }

    /** Device identifier to the day it reported a review, for the request's user. */
    private static Map<String, Integer> reviews(Req req) {
        return req.needUser().state("inAppReviews", HashMap::new);
    }
}
