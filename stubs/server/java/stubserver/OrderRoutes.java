package stubserver;

/** The backend stand-in's endpoints for my orders and the order screens. */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static void install(BackendServer backend) {
    }
}
