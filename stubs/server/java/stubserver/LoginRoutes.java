package stubserver;

/** The backend stand-in's endpoints for sign-in and registration by SMS code (issue: sign-in). */
final class LoginRoutes {

    private LoginRoutes() {
    }

    static void install(BackendServer backend) {
    }
}
