/*
 * Registers the single activity route of the wifimigration group into the map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import cn.u3.mobile.wifimigration.ui.activity.WifiMigrationMainActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of group "wifimigration", in the form arouter-compiler generates from the @Route annotations.
 */
public class ARouter$$Group$$wifimigration implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key names WifiMigrationActivity while the target class is WifiMigrationMainActivity, so
    // callers must use the key exactly as written here.
    atlas.put("/wifimigration/WifiMigrationActivity", RouteMeta.build(RouteType.ACTIVITY, WifiMigrationMainActivity.class, "/wifimigration/wifimigrationactivity", "wifimigration", null, -1, -2147483648));
  }
}
