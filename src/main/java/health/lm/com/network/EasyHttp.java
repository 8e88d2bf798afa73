package health.lm.com.network;

import health.lm.com.network.request.PostRequest;

/**
 * 网络请求入口: the path is appended to the base URL (see PostRequest).
 */
public class EasyHttp {

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
