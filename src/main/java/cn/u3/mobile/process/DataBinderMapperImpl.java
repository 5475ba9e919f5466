/*
 * Answers data-binding lookups for this module: binding objects for layouts, layout ids for tags,
 * and names for local ids. It also lists the mappers of four other modules. Both layout tables are
 * empty, so getDataBinder always returns null and getLayoutId always returns 0.
 * convertBrIdToString reads a fixed 70-entry table that is built when its holder class is first
 * loaded.
 */
package cn.u3.mobile.process;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with capacity 0 and never written, so get(layoutId) returns the default 0 for every
   * id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive index reaches the tag check. With the empty table this branch is skipped and
    // the method falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns early, before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    // A tag missing from the map yields null. Unboxing that would throw NullPointerException, so
    // it becomes 0 first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for a key it does not hold, such as 70 or -1, and that null is
    // passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added. Each call builds a new list of new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.u3.mobile.commonsdk.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  // Local ids, not this module's BR values
  private static class InnerBrLookup {
    /**
     * Keys run 0 through 69 in alphabetical order of their names, 70 in all. For example,
     * convertBrIdToString(1) returns album, while BR.album in this package is 5.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(70);

    static {
      sKeys.put(0,"_all");
      sKeys.put(1,"album");
      sKeys.put(2,"albumData");
      sKeys.put(3,"albumName");
      sKeys.put(4,"allFileSize");
      sKeys.put(5,"allSelectFileSize");
      sKeys.put(6,"allSize");
      sKeys.put(7,"allowPermissions");
      sKeys.put(8,"appFilePath");
      sKeys.put(9,"appFileSize");
      sKeys.put(10,"appIcon");
      sKeys.put(11,"appName");
      sKeys.put(12,"artist");
      sKeys.put(13,"audioArtistName");
      sKeys.put(14,"audioDownloadSize");
      sKeys.put(15,"audioDuration");
      sKeys.put(16,"audioPath");
      sKeys.put(17,"audioSize");
      sKeys.put(18,"audioUrl");
      sKeys.put(19,"backClick");
      sKeys.put(20,"check");
      sKeys.put(21,"childData");
      sKeys.put(22,"contactAdapter");
      sKeys.put(23,"content");
      sKeys.put(24,"contentEs");
      sKeys.put(25,"createTime");
      sKeys.put(26,"creationTime");
      sKeys.put(27,"data");
      sKeys.put(28,"datas");
      sKeys.put(29,"date");
      sKeys.put(30,"debug");
      sKeys.put(31,"deviceName");
      sKeys.put(32,"deviceState");
      sKeys.put(33,"displayName");
      sKeys.put(34,"downloadPauseStatus");
      sKeys.put(35,"duration");
      sKeys.put(36,"endClick");
      sKeys.put(37,"endText");
      sKeys.put(38,"fileName");
      sKeys.put(39,"filePath");
      sKeys.put(40,"fileSize");
      sKeys.put(41,"fileType");
      sKeys.put(42,"iconDrawable");
      sKeys.put(43,"id");
      sKeys.put(44,"imagePath");
      sKeys.put(45,"localPath");
      sKeys.put(46,"maxUrl");
      sKeys.put(47,"middleUrl");
      sKeys.put(48,"name");
      sKeys.put(49,"path");
      sKeys.put(50,"person");
      sKeys.put(51,"photoPath");
      sKeys.put(52,"photoUrl");
      sKeys.put(53,"player");
      sKeys.put(54,"progress");
      sKeys.put(55,"proxyClick");
      sKeys.put(56,"ringtoneName");
      sKeys.put(57,"select");
      sKeys.put(58,"selectListSize");
      sKeys.put(59,"selected");
      sKeys.put(60,"size");
      sKeys.put(61,"status");
      sKeys.put(62,"temp");
      sKeys.put(63,"tempValue");
      sKeys.put(64,"titleText");
      sKeys.put(65,"toolImage");
      sKeys.put(66,"toolName");
      sKeys.put(67,"videoPath");
      sKeys.put(68,"videoSize");
      sKeys.put(69,"year");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Never written, so every tag lookup misses.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
