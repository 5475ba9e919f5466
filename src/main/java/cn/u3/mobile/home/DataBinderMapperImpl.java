/*
 * Routes data binding requests for this module's 19 layouts to the matching generated binding
 * classes. A layout resource id is first turned into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the binding is built. getLayoutId runs the reverse path, from a
 * tag back to the resource id, and convertBrIdToString turns a binding variable id into its name.
 * All three tables are static and filled once in static initializers, and nothing here writes to
 * them afterwards. collectDependencies hands back the mappers of four other modules.
 */
package cn.u3.mobile.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.home.databinding.HomeActivityScanConnectBindingImpl;
import cn.u3.mobile.home.databinding.HomeFragmentHomeBindingImpl;
import cn.u3.mobile.home.databinding.HomeIncludeScanBottomBindingImpl;
import cn.u3.mobile.home.databinding.HomeIncludeScanNumberBindingImpl;
import cn.u3.mobile.home.databinding.HomeIncludeScanningBindingImpl;
import cn.u3.mobile.home.databinding.HomeIncludeSearchTitleBindingImpl;
import cn.u3.mobile.home.databinding.HomeSearchActivity1BindingImpl;
import cn.u3.mobile.home.databinding.HomeSearchActivity2BindingImpl;
import cn.u3.mobile.home.databinding.HomeSearchActivity3BindingImpl;
import cn.u3.mobile.home.databinding.HomeSearchActivityBindingImpl;
import cn.u3.mobile.home.databinding.HomeSearchHistoryItemBindingImpl;
import cn.u3.mobile.home.databinding.HomeSearchRecyclerViewRingBindingImpl;
import cn.u3.mobile.home.databinding.HomeSearchRecyclerViewRingItemBindingImpl;
import cn.u3.mobile.home.databinding.HomeSearchRecyclerViewToolBindingImpl;
import cn.u3.mobile.home.databinding.HomeSearchRecyclerViewToolItemBindingImpl;
import cn.u3.mobile.home.databinding.HomeSearchRecyclerViewWallpaperBindingImpl;
import cn.u3.mobile.home.databinding.HomeSearchRecyclerViewWallpaperItemBindingImpl;
import cn.u3.mobile.home.databinding.HomeTextRelatedItemBindingImpl;
import cn.u3.mobile.home.databinding.HomeToolsItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every override answers only for this module's layouts and returns null or 0 for anything else.
 * Those are the values DataBinderMapper uses to mean "not handled here".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 2 to 21, and 1 and 8 are left unused. getDataBinder treats 0 as "not
   * found", so the only rules are that each id is unique and above zero, and that it matches its
   * case label below.
   */
  private static final int LAYOUT_HOMEACTIVITYSCANCONNECT = 2;

  private static final int LAYOUT_HOMEFRAGMENTHOME = 3;

  private static final int LAYOUT_HOMEINCLUDESCANBOTTOM = 4;

  private static final int LAYOUT_HOMEINCLUDESCANNUMBER = 5;

  private static final int LAYOUT_HOMEINCLUDESCANNING = 6;

  private static final int LAYOUT_HOMEINCLUDESEARCHTITLE = 7;

  private static final int LAYOUT_HOMESEARCHACTIVITY = 9;

  private static final int LAYOUT_HOMESEARCHACTIVITY1 = 10;

  private static final int LAYOUT_HOMESEARCHACTIVITY2 = 11;

  private static final int LAYOUT_HOMESEARCHACTIVITY3 = 12;

  private static final int LAYOUT_HOMESEARCHHISTORYITEM = 13;

  private static final int LAYOUT_HOMESEARCHRECYCLERVIEWRING = 14;

  private static final int LAYOUT_HOMESEARCHRECYCLERVIEWRINGITEM = 15;

  private static final int LAYOUT_HOMESEARCHRECYCLERVIEWTOOL = 16;

  private static final int LAYOUT_HOMESEARCHRECYCLERVIEWTOOLITEM = 17;

  private static final int LAYOUT_HOMESEARCHRECYCLERVIEWWALLPAPER = 18;

  private static final int LAYOUT_HOMESEARCHRECYCLERVIEWWALLPAPERITEM = 19;

  private static final int LAYOUT_HOMETEXTRELATEDITEM = 20;

  private static final int LAYOUT_HOMETOOLSITEM = 21;

  /**
   * Maps each R.layout id to the small local ids above. The capacity of 19 matches the 19 puts in
   * the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each put links an R.layout id to one local id. A layout missing from this block makes both
    // getDataBinder overloads return null for it, even if a switch case below handles its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_scan_connect, LAYOUT_HOMEACTIVITYSCANCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_home, LAYOUT_HOMEFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_include_scan_bottom, LAYOUT_HOMEINCLUDESCANBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_include_scan_number, LAYOUT_HOMEINCLUDESCANNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_include_scanning, LAYOUT_HOMEINCLUDESCANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_include_search_title, LAYOUT_HOMEINCLUDESEARCHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_search_activity, LAYOUT_HOMESEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_search_activity_1, LAYOUT_HOMESEARCHACTIVITY1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_search_activity_2, LAYOUT_HOMESEARCHACTIVITY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_search_activity_3, LAYOUT_HOMESEARCHACTIVITY3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_search_history_item, LAYOUT_HOMESEARCHHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_search_recycler_view_ring, LAYOUT_HOMESEARCHRECYCLERVIEWRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_search_recycler_view_ring_item, LAYOUT_HOMESEARCHRECYCLERVIEWRINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_search_recycler_view_tool, LAYOUT_HOMESEARCHRECYCLERVIEWTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_search_recycler_view_tool_item, LAYOUT_HOMESEARCHRECYCLERVIEWTOOLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_search_recycler_view_wallpaper, LAYOUT_HOMESEARCHRECYCLERVIEWWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_search_recycler_view_wallpaper_item, LAYOUT_HOMESEARCHRECYCLERVIEWWALLPAPERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_text_related_item, LAYOUT_HOMETEXTRELATEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tools_item, LAYOUT_HOMETOOLSITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it lacks. A layout id this module does not own
    // therefore yields 0, skips the whole block and reaches the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Reading the tag comes after the lookup. A view from an unknown layout returns null without
      // its tag ever being read, so such a view never causes the exception below.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to any binding class. The call
      // fails here rather than returning null, which would read as "layout not handled".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the exact string for its layout. For example, local id 21
      // (home_tools_item) accepts only "layout/home_tools_item_0" and builds
      // HomeToolsItemBindingImpl. Any other tag throws IllegalArgumentException quoting the value
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEACTIVITYSCANCONNECT: {
          // equals is called on the string literal, not on the tag. A tag of another type, such as
          // an Integer, simply fails the test and reaches the throw instead of causing a
          // ClassCastException.
          if ("layout/home_activity_scan_connect_0".equals(tag)) {
            return new HomeActivityScanConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_scan_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTHOME: {
          if ("layout/home_fragment_home_0".equals(tag)) {
            return new HomeFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEINCLUDESCANBOTTOM: {
          if ("layout/home_include_scan_bottom_0".equals(tag)) {
            return new HomeIncludeScanBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_include_scan_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEINCLUDESCANNUMBER: {
          if ("layout/home_include_scan_number_0".equals(tag)) {
            return new HomeIncludeScanNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_include_scan_number is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEINCLUDESCANNING: {
          if ("layout/home_include_scanning_0".equals(tag)) {
            return new HomeIncludeScanningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_include_scanning is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEINCLUDESEARCHTITLE: {
          if ("layout/home_include_search_title_0".equals(tag)) {
            return new HomeIncludeSearchTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_include_search_title is invalid. Received: " + tag);
        }
        // The plain search activity expects "layout/home_search_activity_0". The numbered variants
        // that follow expect "layout/home_search_activity_1_0" and so on, so the extra digit keeps
        // the four tags distinct.
        case  LAYOUT_HOMESEARCHACTIVITY: {
          if ("layout/home_search_activity_0".equals(tag)) {
            return new HomeSearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_activity is invalid. Received: " + tag);
        }
        // Layouts home_search_activity_1 to _3 share one naming pattern but build three different
        // binding classes. The tag and the class must be changed together if a layout is renamed.
        case  LAYOUT_HOMESEARCHACTIVITY1: {
          if ("layout/home_search_activity_1_0".equals(tag)) {
            return new HomeSearchActivity1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_activity_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESEARCHACTIVITY2: {
          if ("layout/home_search_activity_2_0".equals(tag)) {
            return new HomeSearchActivity2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_activity_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESEARCHACTIVITY3: {
          if ("layout/home_search_activity_3_0".equals(tag)) {
            return new HomeSearchActivity3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_activity_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESEARCHHISTORYITEM: {
          if ("layout/home_search_history_item_0".equals(tag)) {
            return new HomeSearchHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESEARCHRECYCLERVIEWRING: {
          if ("layout/home_search_recycler_view_ring_0".equals(tag)) {
            return new HomeSearchRecyclerViewRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_recycler_view_ring is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESEARCHRECYCLERVIEWRINGITEM: {
          if ("layout/home_search_recycler_view_ring_item_0".equals(tag)) {
            return new HomeSearchRecyclerViewRingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_recycler_view_ring_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESEARCHRECYCLERVIEWTOOL: {
          if ("layout/home_search_recycler_view_tool_0".equals(tag)) {
            return new HomeSearchRecyclerViewToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_recycler_view_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESEARCHRECYCLERVIEWTOOLITEM: {
          if ("layout/home_search_recycler_view_tool_item_0".equals(tag)) {
            return new HomeSearchRecyclerViewToolItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_recycler_view_tool_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESEARCHRECYCLERVIEWWALLPAPER: {
          if ("layout/home_search_recycler_view_wallpaper_0".equals(tag)) {
            return new HomeSearchRecyclerViewWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_recycler_view_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESEARCHRECYCLERVIEWWALLPAPERITEM: {
          if ("layout/home_search_recycler_view_wallpaper_item_0".equals(tag)) {
            return new HomeSearchRecyclerViewWallpaperItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_search_recycler_view_wallpaper_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETEXTRELATEDITEM: {
          if ("layout/home_text_related_item_0".equals(tag)) {
            return new HomeTextRelatedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_text_related_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETOOLSITEM: {
          if ("layout/home_tools_item_0".equals(tag)) {
            return new HomeToolsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tools_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every switch
    // case for a known id either returns or throws.
    return null;
  }

  /**
   * This overload receives several root views for one layout. It uses only the first one, and only
   * to check its tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] below from going
    // out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked, and a missing tag throws. No case
    // here builds a binding from several roots, so even a correctly tagged array ends in the null
    // return.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, because HashMap would accept a null key and simply
    // return null for it.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/home_fragment_home_0" yields R.layout.home_fragment_home. An unknown
    // tag yields null, which becomes 0. The null check has to come before unboxing, or a missing
    // key would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. Any id outside 0 to 82 therefore gives
    // null rather than an exception. For example, 80 yields "viewModel" and 0 yields "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, so callers may change it without affecting later calls.
    // The capacity of 4 equals the number of adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.u3.mobile.commonsdk.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids map to variable names. The keys are dense from 0 to 82 in increasing
   * order, which fills the initial capacity of 83 exactly. Adding a name means giving it the next
   * id and raising that capacity if it should stay exact.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(83);

    static {
      // Id 0 names _all, the id the data binding library uses when a change notice covers every
      // property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "adapter1");
      sKeys.put(3, "adapter2");
      sKeys.put(4, "album");
      sKeys.put(5, "albumData");
      sKeys.put(6, "albumName");
      sKeys.put(7, "allFileSize");
      sKeys.put(8, "allSelectFileSize");
      sKeys.put(9, "allSize");
      sKeys.put(10, "allowPermissions");
      sKeys.put(11, "appFilePath");
      sKeys.put(12, "appFileSize");
      sKeys.put(13, "appIcon");
      sKeys.put(14, "appName");
      sKeys.put(15, "artist");
      sKeys.put(16, "audioArtistName");
      sKeys.put(17, "audioDownloadSize");
      sKeys.put(18, "audioDuration");
      sKeys.put(19, "audioPath");
      sKeys.put(20, "audioSize");
      sKeys.put(21, "audioUrl");
      sKeys.put(22, "backClick");
      sKeys.put(23, "check");
      sKeys.put(24, "childData");
      sKeys.put(25, "clickProxy");
      sKeys.put(26, "contactAdapter");
      sKeys.put(27, "content");
      sKeys.put(28, "contentEs");
      sKeys.put(29, "createTime");
      sKeys.put(30, "creationTime");
      sKeys.put(31, "data");
      sKeys.put(32, "datas");
      sKeys.put(33, "date");
      sKeys.put(34, "debug");
      sKeys.put(35, "deviceName");
      sKeys.put(36, "deviceState");
      sKeys.put(37, "displayName");
      sKeys.put(38, "downloadPauseStatus");
      sKeys.put(39, "duration");
      sKeys.put(40, "endClick");
      sKeys.put(41, "endText");
      sKeys.put(42, "endTextStatus");
      sKeys.put(43, "fileName");
      sKeys.put(44, "filePath");
      sKeys.put(45, "fileSize");
      sKeys.put(46, "fileType");
      sKeys.put(47, "homeTextRelatedAdapter");
      sKeys.put(48, "iconDrawable");
      sKeys.put(49, "id");
      sKeys.put(50, "imagePath");
      sKeys.put(51, "itemData");
      sKeys.put(52, "localPath");
      sKeys.put(53, "maxUrl");
      sKeys.put(54, "middleUrl");
      sKeys.put(55, "name");
      sKeys.put(56, "path");
      sKeys.put(57, "person");
      sKeys.put(58, "photoPath");
      sKeys.put(59, "photoUrl");
      sKeys.put(60, "player");
      sKeys.put(61, "position");
      sKeys.put(62, "progress");
      sKeys.put(63, "proxyClick");
      sKeys.put(64, "resources");
      sKeys.put(65, "ringtoneName");
      sKeys.put(66, "select");
      sKeys.put(67, "selectListSize");
      sKeys.put(68, "selected");
      sKeys.put(69, "showClearText");
      sKeys.put(70, "size");
      sKeys.put(71, "status");
      sKeys.put(72, "temp");
      sKeys.put(73, "tempValue");
      sKeys.put(74, "titleText");
      sKeys.put(75, "toolImage");
      sKeys.put(76, "toolName");
      sKeys.put(77, "type");
      sKeys.put(78, "videoPath");
      sKeys.put(79, "videoSize");
      sKeys.put(80, "viewModel");
      sKeys.put(81, "viewStatus");
      sKeys.put(82, "year");
    }
  }

  /**
   * Reverse table from a root view tag to its R.layout id, with 19 entries, one per layout in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Lookups read the map without locking. That relies on all 19 puts finishing during class
     * initialization, which the JVM completes before any other thread can see the class.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key must be exactly the string that getDataBinder compares for the same layout. A tag
      // present in only one place makes getLayoutId and getDataBinder disagree about whether the
      // layout exists.
      sKeys.put("layout/home_activity_scan_connect_0", R.layout.home_activity_scan_connect);
      sKeys.put("layout/home_fragment_home_0", R.layout.home_fragment_home);
      sKeys.put("layout/home_include_scan_bottom_0", R.layout.home_include_scan_bottom);
      sKeys.put("layout/home_include_scan_number_0", R.layout.home_include_scan_number);
      sKeys.put("layout/home_include_scanning_0", R.layout.home_include_scanning);
      sKeys.put("layout/home_include_search_title_0", R.layout.home_include_search_title);
      sKeys.put("layout/home_search_activity_0", R.layout.home_search_activity);
      sKeys.put("layout/home_search_activity_1_0", R.layout.home_search_activity_1);
      sKeys.put("layout/home_search_activity_2_0", R.layout.home_search_activity_2);
      sKeys.put("layout/home_search_activity_3_0", R.layout.home_search_activity_3);
      sKeys.put("layout/home_search_history_item_0", R.layout.home_search_history_item);
      sKeys.put("layout/home_search_recycler_view_ring_0", R.layout.home_search_recycler_view_ring);
      sKeys.put("layout/home_search_recycler_view_ring_item_0", R.layout.home_search_recycler_view_ring_item);
      sKeys.put("layout/home_search_recycler_view_tool_0", R.layout.home_search_recycler_view_tool);
      sKeys.put("layout/home_search_recycler_view_tool_item_0", R.layout.home_search_recycler_view_tool_item);
      sKeys.put("layout/home_search_recycler_view_wallpaper_0", R.layout.home_search_recycler_view_wallpaper);
      sKeys.put("layout/home_search_recycler_view_wallpaper_item_0", R.layout.home_search_recycler_view_wallpaper_item);
      sKeys.put("layout/home_text_related_item_0", R.layout.home_text_related_item);
      sKeys.put("layout/home_tools_item_0", R.layout.home_tools_item);
    }
  }
}
