package stubs.server;

/** The stand-in backends that {@link StandInServer} runs, each under its prefix. */
final class Backends {

    private Backends() {
    }

    static void register(StandInServer server) {
        server.register("content", new ContentBackend());
        server.register("video", new VideoBackend(server.dataDir("video")));
        server.register("map", new MapBackend());
        server.register("accounts", new AccountsBackend());
        server.register("loyalty", new LoyaltyBackend());
        server.register("queue", new QueueBackend());
        server.register("giftcard", new GiftCardBackend());
        server.register("salesforce", new FormsBackend());
        server.register("proxy", new ServicesSpaceBackend());
        server.register("logger", new LogsBackend());
        server.register("lux", new LiveShoppingBackend());
        server.register("instantdeals", new InstantDealsBackend());
    }
}
