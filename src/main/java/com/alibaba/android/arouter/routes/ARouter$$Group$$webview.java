/*
 * Registers the "webview" route group: loadInto adds one activity route to WebAcitivity that
 * declares a single "url" parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import health.lm.com.component_base.webview.WebAcitivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$webview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap subclass maps each parameter name to its type code, and here holds
    // just the "url" entry.
    atlas.put("/webview/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebAcitivity.class, "/webview/webactivity", "webview", new HashMap<String, Integer>(){{put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
