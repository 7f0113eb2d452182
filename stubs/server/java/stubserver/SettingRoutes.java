package stubserver;

/** The backend stand-in's endpoints for settings and account. */
final class SettingRoutes {

    private SettingRoutes() {
    }

    static void install(BackendServer backend) {
    }
}
