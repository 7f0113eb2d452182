package stubserver;

/** The backend stand-in's endpoints for the follow, messages and mine tabs. */
final class TabRoutes {

    private TabRoutes() {
    }

    static void install(BackendServer backend) {
    }
}
