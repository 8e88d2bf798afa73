// Stand-in for the app's backend server: goods details, reviews, collect, share, cart, checkout and payment (issue 7).
package backend;

import java.util.Map;

final class GoodsHandlers {
    private GoodsHandlers() {}

    static void register(Map<String, Api.Handler> h) {
    }
}
