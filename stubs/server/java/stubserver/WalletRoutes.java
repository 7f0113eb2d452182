package stubserver;

/** The backend stand-in's endpoints for wallet, withdrawal, transfers, bills and bank cards. */
final class WalletRoutes {

    private WalletRoutes() {
    }

    static void install(BackendServer backend) {
    }
}
