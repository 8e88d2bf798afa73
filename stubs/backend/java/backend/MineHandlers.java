// Stand-in for the app's backend server: Mine tab: dashboard, profile, addresses, favourites, coupons, customer service (issue 9).
package backend;

import java.util.Map;

final class MineHandlers {
    private MineHandlers() {}

    static void register(Map<String, Api.Handler> h) {
    }
}
