/*
 * Tells the router which class holds the routes of the "webview" group, so that group can be
 * loaded by its name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$componentBase implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key matches the group name stored in the webview route's RouteMeta.
    routes.put("webview", ARouter$$Group$$webview.class);
  }
}
