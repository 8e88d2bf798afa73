// Stand-in for the app's backend server: orders and after-sale (issue 8).
package backend;

import java.util.Map;

final class OrderHandlers {
    private OrderHandlers() {}

    static void register(Map<String, Api.Handler> h) {
    }
}
