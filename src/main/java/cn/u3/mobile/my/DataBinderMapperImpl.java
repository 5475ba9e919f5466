/*
 * Maps this module's twelve data-binding layouts to their generated binding classes. A layout
 * resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant.
 * getDataBinder switches on that constant after checking that the root view's tag equals the
 * expected "layout/<name>_0" string. getLayoutId works the other way, turning such a tag string
 * into the resource id through the lazily built InnerLayoutIdLookup. convertBrIdToString turns a
 * binding variable id into its name through InnerBrLookup, and collectDependencies returns four
 * mappers from other packages.
 */
package cn.u3.mobile.my;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.my.databinding.MyAboutUsActivityBindingImpl;
import cn.u3.mobile.my.databinding.MyAudioItemBindingImpl;
import cn.u3.mobile.my.databinding.MyFeedbackActivityBindingImpl;
import cn.u3.mobile.my.databinding.MyFragmentHomeBindingImpl;
import cn.u3.mobile.my.databinding.MyPermissionSettingActivityBindingImpl;
import cn.u3.mobile.my.databinding.MyPermissionSettingItemBindingImpl;
import cn.u3.mobile.my.databinding.MyPhotoActivityBindingImpl;
import cn.u3.mobile.my.databinding.MyPhotoItemBindingImpl;
import cn.u3.mobile.my.databinding.MyRingActivityBindingImpl;
import cn.u3.mobile.my.databinding.MyRingDownloadAcItemBindingImpl;
import cn.u3.mobile.my.databinding.MyRingDownloadActivityBindingImpl;
import cn.u3.mobile.my.databinding.MySettingActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * treats 0 as "not one of these layouts". Each constant must therefore stay positive and
   * distinct.
   */
  private static final int LAYOUT_MYABOUTUSACTIVITY = 1;

  private static final int LAYOUT_MYAUDIOITEM = 3;

  private static final int LAYOUT_MYFEEDBACKACTIVITY = 4;

  private static final int LAYOUT_MYFRAGMENTHOME = 5;

  private static final int LAYOUT_MYPERMISSIONSETTINGACTIVITY = 6;

  private static final int LAYOUT_MYPERMISSIONSETTINGITEM = 7;

  private static final int LAYOUT_MYPHOTOACTIVITY = 8;

  private static final int LAYOUT_MYPHOTOITEM = 9;

  private static final int LAYOUT_MYRINGACTIVITY = 10;

  private static final int LAYOUT_MYRINGDOWNLOADACITEM = 11;

  private static final int LAYOUT_MYRINGDOWNLOADACTIVITY = 12;

  private static final int LAYOUT_MYSETTINGACTIVITY = 13;

  /**
   * The capacity of 12 equals the number of layouts put in the static block below. Adding a layout
   * means a new constant, a put here, a switch case and an InnerLayoutIdLookup key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Keys are resource ids and values are the local constants. A second put for a resource id
    // already present would replace the earlier mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_about_us_activity, LAYOUT_MYABOUTUSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_audio_item, LAYOUT_MYAUDIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_feedback_activity, LAYOUT_MYFEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_fragment_home, LAYOUT_MYFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_permission_setting_activity, LAYOUT_MYPERMISSIONSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_permission_setting_item, LAYOUT_MYPERMISSIONSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_photo_activity, LAYOUT_MYPHOTOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_photo_item, LAYOUT_MYPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_ring_activity, LAYOUT_MYRINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_ring_download_ac_item, LAYOUT_MYRINGDOWNLOADACITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_ring_download_activity, LAYOUT_MYRINGDOWNLOADACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_setting_activity, LAYOUT_MYSETTINGACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layoutId not put in the static block, the lookup returns the default 0, so the switch
    // is skipped and the method returns null. For example, R.layout.my_photo_item gives 9, which
    // selects the case that builds MyPhotoItemBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is checked before any binding is built. A missing tag on a known
      // layout throws a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MYABOUTUSACTIVITY: {
          // The literal is compared with equals against the tag object, so a tag that is not an
          // equal String fails. The case then throws an IllegalArgumentException that names the
          // layout and the tag received. Every case below follows the same check-then-construct
          // pattern with its own tag string.
          if ("layout/my_about_us_activity_0".equals(tag)) {
            return new MyAboutUsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_about_us_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYAUDIOITEM: {
          if ("layout/my_audio_item_0".equals(tag)) {
            return new MyAudioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_audio_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYFEEDBACKACTIVITY: {
          if ("layout/my_feedback_activity_0".equals(tag)) {
            return new MyFeedbackActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_feedback_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYFRAGMENTHOME: {
          if ("layout/my_fragment_home_0".equals(tag)) {
            return new MyFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPERMISSIONSETTINGACTIVITY: {
          if ("layout/my_permission_setting_activity_0".equals(tag)) {
            return new MyPermissionSettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_permission_setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPERMISSIONSETTINGITEM: {
          if ("layout/my_permission_setting_item_0".equals(tag)) {
            return new MyPermissionSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_permission_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPHOTOACTIVITY: {
          if ("layout/my_photo_activity_0".equals(tag)) {
            return new MyPhotoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_photo_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPHOTOITEM: {
          if ("layout/my_photo_item_0".equals(tag)) {
            return new MyPhotoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_photo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYRINGACTIVITY: {
          if ("layout/my_ring_activity_0".equals(tag)) {
            return new MyRingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_ring_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYRINGDOWNLOADACITEM: {
          if ("layout/my_ring_download_ac_item_0".equals(tag)) {
            return new MyRingDownloadAcItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_ring_download_ac_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYRINGDOWNLOADACTIVITY: {
          if ("layout/my_ring_download_activity_0".equals(tag)) {
            return new MyRingDownloadActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_ring_download_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MYSETTINGACTIVITY: {
          if ("layout/my_setting_activity_0".equals(tag)) {
            return new MySettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_setting_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an id this module does not know. Every known id either returns a binding or
    // throws inside the switch, because the lookup's values are exactly the twelve case constants.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. For a known layout whose first view has a tag,
      // execution still reaches the final return, because no case here builds a binding from
      // several views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, which is the same value returned for an unknown tag, so callers cannot
    // tell the two apart.
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static block. For example,
    // "layout/my_ring_activity_0" returns R.layout.my_ring_activity, which
    // INTERNAL_LAYOUT_ID_LOOKUP maps to local id 10. The null check on tmpVal avoids unboxing null
    // for an unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key that was never put. Any id outside 0 to 77 therefore
    // yields null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below. Each call creates new instances
    // rather than reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.u3.mobile.commonsdk.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids 0 to 77 are mapped to their names, with id 0 mapped to "_all". The
   * capacity of 78 equals the number of entries, and the keys are contiguous. The table is built
   * only when convertBrIdToString first touches this nested class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(78);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "album");
      sKeys.put(3, "albumData");
      sKeys.put(4, "albumName");
      sKeys.put(5, "allFileSize");
      sKeys.put(6, "allSelectFileSize");
      sKeys.put(7, "allSize");
      sKeys.put(8, "allowPermissions");
      sKeys.put(9, "appFilePath");
      sKeys.put(10, "appFileSize");
      sKeys.put(11, "appIcon");
      sKeys.put(12, "appName");
      sKeys.put(13, "artist");
      sKeys.put(14, "audioArtistName");
      sKeys.put(15, "audioDownloadSize");
      sKeys.put(16, "audioDuration");
      sKeys.put(17, "audioPath");
      sKeys.put(18, "audioSize");
      sKeys.put(19, "audioUrl");
      sKeys.put(20, "backClick");
      sKeys.put(21, "check");
      sKeys.put(22, "childData");
      sKeys.put(23, "click");
      sKeys.put(24, "contactAdapter");
      sKeys.put(25, "contactDetails");
      sKeys.put(26, "content");
      sKeys.put(27, "contentEs");
      sKeys.put(28, "createTime");
      sKeys.put(29, "creationTime");
      sKeys.put(30, "data");
      sKeys.put(31, "datas");
      sKeys.put(32, "date");
      sKeys.put(33, "debug");
      sKeys.put(34, "deviceName");
      sKeys.put(35, "deviceState");
      sKeys.put(36, "displayName");
      sKeys.put(37, "downloadPauseStatus");
      sKeys.put(38, "duration");
      sKeys.put(39, "endClick");
      sKeys.put(40, "endText");
      sKeys.put(41, "feedbackTv");
      sKeys.put(42, "fileName");
      sKeys.put(43, "filePath");
      sKeys.put(44, "fileSize");
      sKeys.put(45, "fileType");
      sKeys.put(46, "iconDrawable");
      sKeys.put(47, "id");
      sKeys.put(48, "imagePath");
      sKeys.put(49, "itemData");
      sKeys.put(50, "localPath");
      sKeys.put(51, "mViewModel");
      sKeys.put(52, "maxUrl");
      sKeys.put(53, "middleUrl");
      sKeys.put(54, "name");
      sKeys.put(55, "path");
      sKeys.put(56, "person");
      sKeys.put(57, "photoPath");
      sKeys.put(58, "photoUrl");
      sKeys.put(59, "player");
      sKeys.put(60, "position");
      sKeys.put(61, "progress");
      sKeys.put(62, "proxyClick");
      sKeys.put(63, "ringtoneName");
      sKeys.put(64, "select");
      sKeys.put(65, "selectListSize");
      sKeys.put(66, "selected");
      sKeys.put(67, "size");
      sKeys.put(68, "status");
      sKeys.put(69, "temp");
      sKeys.put(70, "tempValue");
      sKeys.put(71, "titleText");
      sKeys.put(72, "toolImage");
      sKeys.put(73, "toolName");
      sKeys.put(74, "videoPath");
      sKeys.put(75, "videoSize");
      sKeys.put(76, "viewModel");
      sKeys.put(77, "year");
    }
  }

  /**
   * The nested class is initialised only on first use, so the map is built when getLayoutId first
   * runs and not when the outer class loads. Its 12 keys mirror the 12 entries of
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares with equals, so renaming a tag
     * means changing it in both places. Values are resource ids, so a key found here always leads
     * getDataBinder to a matching case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/my_about_us_activity_0", R.layout.my_about_us_activity);
      sKeys.put("layout/my_audio_item_0", R.layout.my_audio_item);
      sKeys.put("layout/my_feedback_activity_0", R.layout.my_feedback_activity);
      sKeys.put("layout/my_fragment_home_0", R.layout.my_fragment_home);
      sKeys.put("layout/my_permission_setting_activity_0", R.layout.my_permission_setting_activity);
      sKeys.put("layout/my_permission_setting_item_0", R.layout.my_permission_setting_item);
      sKeys.put("layout/my_photo_activity_0", R.layout.my_photo_activity);
      sKeys.put("layout/my_photo_item_0", R.layout.my_photo_item);
      sKeys.put("layout/my_ring_activity_0", R.layout.my_ring_activity);
      sKeys.put("layout/my_ring_download_ac_item_0", R.layout.my_ring_download_ac_item);
      sKeys.put("layout/my_ring_download_activity_0", R.layout.my_ring_download_activity);
      sKeys.put("layout/my_setting_activity_0", R.layout.my_setting_activity);
    }
  }
}
