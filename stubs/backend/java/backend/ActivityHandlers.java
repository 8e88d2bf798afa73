// Stand-in for the app's backend server: red packets, sign-in, lucky wheel, cards, messages (issue 11).
package backend;

import java.util.Map;

final class ActivityHandlers {
    private ActivityHandlers() {}

    static void register(Map<String, Api.Handler> h) {
    }
}
