/*
 * Registers the "entrance" route group: loadInto adds one activity route, keyed by path, that
 * opens LoginActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lm.pinniuqi.ui.login.LoginActivity;

import java.util.Map;

public class ARouter$$Group$$entrance implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed-case path, while the stored path is lower-case; null means the
    // route declares no parameter types.
    atlas.put("/entrance/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/entrance/loginactivity", "entrance", null, -1, Integer.MIN_VALUE));
  }
}
