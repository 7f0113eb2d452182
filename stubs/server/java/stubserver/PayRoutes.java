package stubserver;

/** The backend stand-in's endpoints for paying the order deposit. */
final class PayRoutes {

    private PayRoutes() {
    }

    static void install(BackendServer backend) {
    }
}
