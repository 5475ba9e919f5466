package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import cn.u3.mobile.device.ui.activity.DeviceMainActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of group "device", in the form arouter-compiler generates from the @Route annotations.
 */
public class ARouter$$Group$$device implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/device/DeviceMainActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceMainActivity.class, "/device/devicemainactivity", "device", null, -1, -2147483648));
  }
}
