package stubs.server;

/** The stand-in backends that {@link StandInServer} runs, each under its prefix. */
final class Backends {

    private Backends() {
    }

    static void register(StandInServer server) {
        server.register("content", new ContentBackend());
        server.register("video", new VideoBackend());
        server.register("map", new MapBackend());
        server.register("instantdeals", new InstantDealsBackend());
    }
}
