package stubserver;

/** The backend stand-in's endpoints for order and vehicle photo uploads, and the storage (COS) uploads. */
final class UploadRoutes {

    private UploadRoutes() {
    }

    static void install(BackendServer backend) {
    }
}
