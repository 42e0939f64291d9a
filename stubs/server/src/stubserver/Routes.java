/*
 * Part of the backend stand-in (stubs/server): registers the routes of every area of the API.
 */
package stubserver;

final class Routes {

    private Routes() {
    }

    static void registerAll(StubServer server) {
        StartupRoutes.register(server);
        UserRoutes.register(server);
        HomeRoutes.register(server);
        SearchRoutes.register(server);
        ListRoutes.register(server);
        // Before TitleRoutes, so that v2/titles/weekly is not read as a title id.
        LegacyRoutes.register(server);
        TitleRoutes.register(server);
        BookshelfRoutes.register(server);
        PurchaseRoutes.register(server);
        CouponRoutes.register(server);
        GiftRoutes.register(server);
        WebRoutes.register(server);
    }
}
