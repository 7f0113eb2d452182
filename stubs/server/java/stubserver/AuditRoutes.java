package stubserver;

/** The backend stand-in's endpoints for identity audit, certificates, role, carrier certificate, authorised payee. */
final class AuditRoutes {

    private AuditRoutes() {
    }

    static void install(BackendServer backend) {
    }
}
