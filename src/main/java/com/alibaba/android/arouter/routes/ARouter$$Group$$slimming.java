/*
 * Registers the single activity route of the slimming group into the map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import cn.u3.mobile.slimming.ui.page.home.SlimmingNewHomeActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of group "slimming", in the form arouter-compiler generates from the @Route annotations.
 */
public class ARouter$$Group$$slimming implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Callers navigate by the key; the class, the group name and the lowercase path travel in the
    // RouteMeta.
    atlas.put("/slimming/SlimmingNewHomeActivity", RouteMeta.build(RouteType.ACTIVITY, SlimmingNewHomeActivity.class, "/slimming/slimmingnewhomeactivity", "slimming", null, -1, -2147483648));
  }
}
