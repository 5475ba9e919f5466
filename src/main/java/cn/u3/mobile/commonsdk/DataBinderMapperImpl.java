/*
 * Connects this module's three layouts to their binding classes and connects binding variable ids
 * to their names. getDataBinder turns a layout resource id into a small local id, checks the root
 * view's tag against the tag string expected for that layout, and then builds the matching
 * binding. getLayoutId goes the other way, from a tag string to a layout resource id.
 * convertBrIdToString reads a fixed id-to-name table. collectDependencies returns the mappers of
 * three library packages.
 */
package cn.u3.mobile.commonsdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.commonsdk.databinding.AdapterRingtoneContactKeyBindingImpl;
import cn.u3.mobile.commonsdk.databinding.PublicIncludeBindingTitleBindingImpl;
import cn.u3.mobile.commonsdk.databinding.WebviewActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 3 and must stay above 0, because 0 is what the lookup returns on a
   * miss. Each id must be unique and match one case in getDataBinder's switch.
   */
  private static final int LAYOUT_ADAPTERRINGTONECONTACTKEY = 1;

  private static final int LAYOUT_PUBLICINCLUDEBINDINGTITLE = 2;

  private static final int LAYOUT_WEBVIEWACTIVITY = 3;

  /**
   * Maps resource ids from R.layout to the local ids above. The capacity of 3 matches the three
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // The keys are R.layout constants and the values are the local ids above. A put with a key
    // that is already present replaces the old value, so each layout must have its own resource
    // id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.u3.mobile.commonsdk.R.layout.adapter_ringtone_contact_key, LAYOUT_ADAPTERRINGTONECONTACTKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.u3.mobile.commonsdk.R.layout.public_include_binding_title, LAYOUT_PUBLICINCLUDEBINDINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.u3.mobile.commonsdk.R.layout.webview_activity, LAYOUT_WEBVIEWACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any layout id outside the three above
    // gives 0, skips the branch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag fails with a RuntimeException before the switch, even though the layout is
      // known.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default, so a positive local id with no case falls through to return
      // null.
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERRINGTONECONTACTKEY: {
          // The tag must match the whole string exactly. For example, a view inflated from
          // adapter_ringtone_contact_key but tagged with any other string gets an
          // IllegalArgumentException that includes the tag it received.
          if("layout/adapter_ringtone_contact_key_0".equals(tag)) {
            return new AdapterRingtoneContactKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_ringtone_contact_key is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLICINCLUDEBINDINGTITLE: {
          if("layout/public_include_binding_title_0".equals(tag)) {
            return new PublicIncludeBindingTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for public_include_binding_title is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWACTIVITY: {
          if("layout/webview_activity_0".equals(tag)) {
            return new WebviewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked, and a null tag throws. When the
    // tag is present, the method still returns null, because no layout here has a case for the
    // multi-view form.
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
    // A null tag gives 0, the same result as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // Unboxing happens only after the null check, so an unknown tag returns 0 instead of throwing.
    // For example, "layout/webview_activity_0" gives R.layout.webview_activity.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry. For example, 69 gives "year",
    // while 70 or -1 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table is built the first time sKeys is used, because a nested class is initialized only on
   * first access. Its keys run from 0 to 69 with no gaps, and 0 is "_all". The capacity of 70
   * matches the 70 entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(70);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "album");
      sKeys.put(2, "albumData");
      sKeys.put(3, "albumName");
      sKeys.put(4, "allFileSize");
      sKeys.put(5, "allSelectFileSize");
      sKeys.put(6, "allSize");
      sKeys.put(7, "allowPermissions");
      sKeys.put(8, "appFilePath");
      sKeys.put(9, "appFileSize");
      sKeys.put(10, "appIcon");
      sKeys.put(11, "appName");
      sKeys.put(12, "artist");
      sKeys.put(13, "audioArtistName");
      sKeys.put(14, "audioDownloadSize");
      sKeys.put(15, "audioDuration");
      sKeys.put(16, "audioPath");
      sKeys.put(17, "audioSize");
      sKeys.put(18, "audioUrl");
      sKeys.put(19, "backClick");
      sKeys.put(20, "check");
      sKeys.put(21, "childData");
      sKeys.put(22, "contactAdapter");
      sKeys.put(23, "content");
      sKeys.put(24, "contentEs");
      sKeys.put(25, "createTime");
      sKeys.put(26, "creationTime");
      sKeys.put(27, "data");
      sKeys.put(28, "datas");
      sKeys.put(29, "date");
      sKeys.put(30, "debug");
      sKeys.put(31, "deviceName");
      sKeys.put(32, "deviceState");
      sKeys.put(33, "displayName");
      sKeys.put(34, "downloadPauseStatus");
      sKeys.put(35, "duration");
      sKeys.put(36, "endClick");
      sKeys.put(37, "endText");
      sKeys.put(38, "fileName");
      sKeys.put(39, "filePath");
      sKeys.put(40, "fileSize");
      sKeys.put(41, "fileType");
      sKeys.put(42, "iconDrawable");
      sKeys.put(43, "id");
      sKeys.put(44, "imagePath");
      sKeys.put(45, "localPath");
      sKeys.put(46, "maxUrl");
      sKeys.put(47, "middleUrl");
      sKeys.put(48, "name");
      sKeys.put(49, "path");
      sKeys.put(50, "person");
      sKeys.put(51, "photoPath");
      sKeys.put(52, "photoUrl");
      sKeys.put(53, "player");
      sKeys.put(54, "progress");
      sKeys.put(55, "proxyClick");
      sKeys.put(56, "ringtoneName");
      sKeys.put(57, "select");
      sKeys.put(58, "selectListSize");
      sKeys.put(59, "selected");
      sKeys.put(60, "size");
      sKeys.put(61, "status");
      sKeys.put(62, "temp");
      sKeys.put(63, "tempValue");
      sKeys.put(64, "titleText");
      sKeys.put(65, "toolImage");
      sKeys.put(66, "toolName");
      sKeys.put(67, "videoPath");
      sKeys.put(68, "videoSize");
      sKeys.put(69, "year");
    }
  }

  /**
   * These three tag strings must stay identical to the ones compared in getDataBinder. Otherwise a
   * tag could resolve to a layout id here and still be rejected there as invalid.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/adapter_ringtone_contact_key_0", cn.u3.mobile.commonsdk.R.layout.adapter_ringtone_contact_key);
      sKeys.put("layout/public_include_binding_title_0", cn.u3.mobile.commonsdk.R.layout.public_include_binding_title);
      sKeys.put("layout/webview_activity_0", cn.u3.mobile.commonsdk.R.layout.webview_activity);
    }
  }
}
