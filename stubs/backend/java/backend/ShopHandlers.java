// Stand-in for the app's backend server: home page, goods lists, categories, search (issue 6).
package backend;

import java.util.Map;

final class ShopHandlers {
    private ShopHandlers() {}

    static void register(Map<String, Api.Handler> h) {
    }
}
