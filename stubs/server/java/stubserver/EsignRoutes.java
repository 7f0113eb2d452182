package stubserver;

/** The backend stand-in's endpoints for e-sign, web pages and face liveness. */
final class EsignRoutes {

    private EsignRoutes() {
    }

    static void install(BackendServer backend) {
    }
}
