package stubserver;

/** The backend stand-in's endpoints for the grab-order list, its filters, the city picker. */
final class GrabRoutes {

    private GrabRoutes() {
    }

    static void install(BackendServer backend) {
    }
}
