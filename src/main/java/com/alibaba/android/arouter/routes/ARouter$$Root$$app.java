/*
 * Maps each of the seven group names to the class that fills that group's routes, so a group's
 * table is needed only once a path in that group is looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Root route table of the app, in the form arouter-compiler generates: one group class per group.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each name here must equal the group string inside that class's RouteMeta entries.
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("my", ARouter$$Group$$my.class);
    routes.put("device", ARouter$$Group$$device.class);
    routes.put("wifimigration", ARouter$$Group$$wifimigration.class);
    routes.put("kill", ARouter$$Group$$kill.class);
    routes.put("slimming", ARouter$$Group$$slimming.class);
  }
}
