/*
 * Registers the two routes of the home group, a fragment and an activity, into the map passed to
 * loadInto; ARouter$$Root$$app names this class for the group home.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import cn.u3.mobile.home.ui.activity.HomeSearchActivity;
import cn.u3.mobile.home.ui.fragment.HomeFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table of group "home", in the form arouter-compiler generates from the @Route annotations.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the mixed case that callers use, while the path stored in RouteMeta is
    // lowercase.
    atlas.put("/home/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/home/homefragment", "home", null, -1, -2147483648));
    atlas.put("/home/HomeSearchActivity", RouteMeta.build(RouteType.ACTIVITY, HomeSearchActivity.class, "/home/homesearchactivity", "home", null, -1, -2147483648));
  }
}
