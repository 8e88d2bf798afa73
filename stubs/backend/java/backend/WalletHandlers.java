// Stand-in for the app's backend server: wallet, team, invitation and parcel (issue 10).
package backend;

import java.util.Map;

final class WalletHandlers {
    private WalletHandlers() {}

    static void register(Map<String, Api.Handler> h) {
    }
}
