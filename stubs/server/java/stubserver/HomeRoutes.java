package stubserver;

/** The backend stand-in's endpoints for the home shell: unread badge, push registration, location, appointment messages, order assignment, app update. */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void install(BackendServer backend) {
    }
}
