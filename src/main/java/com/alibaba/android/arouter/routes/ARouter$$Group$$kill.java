package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import cn.u3.mobile.process.ui.page.home.ProcessHomeActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of group "kill", in the form arouter-compiler generates from the @Route annotations.
 */
public class ARouter$$Group$$kill implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/kill/ProcessClearActivity", RouteMeta.build(RouteType.ACTIVITY, ProcessHomeActivity.class, "/kill/processclearactivity", "kill", null, -1, -2147483648));
  }
}
