package stubserver;

/** The backend stand-in's endpoints for comments, shipper rating and franchise contracts. */
final class DiscussRoutes {

    private DiscussRoutes() {
    }

    static void install(BackendServer backend) {
    }
}
