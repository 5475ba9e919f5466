/*
 * Maps this module's data-binding layouts to their binding classes. getDataBinder turns an
 * R.layout id into a compact internal id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag, and builds the binding whose case matches. internalGetViewDataBinding1 takes ids the first
 * switch does not cover. getLayoutId goes the other way, from a root tag through
 * InnerLayoutIdLookup back to the R.layout id, and convertBrIdToString reads property names from
 * InnerBrLookup. The tables are filled once in static initialisers and only read afterwards, so no
 * call order is required.
 */
package cn.u3.mobile.slimming;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.slimming.databinding.SlimmingActivityAppClearBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityAppManagerBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityDocBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityHomeBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityPhotoBigBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityPhotoOtherBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityPhotoPreviewBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityPlayerBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityRecycleBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingIncludePhotoOtherBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-binding mapper for the layouts of this module. It turns a layout resource id plus its root
 * view into the matching binding class, turns a root tag back into a resource id, and turns a BR
 * id into its property name. The constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and
 * InnerLayoutIdLookup must list the same 10 layouts with the same pairing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids lie between 1 and 69. 0 is never used because it is the miss value of
   * INTERNAL_LAYOUT_ID_LOOKUP: a layout given id 0 would look unknown and always yield null. The
   * two switches use these as case labels, so each must stay a distinct compile-time constant.
   */
  private static final int LAYOUT_SLIMMINGACTIVITYAPPCLEAR = 1;

  private static final int LAYOUT_SLIMMINGACTIVITYAPPMANAGER = 2;

  private static final int LAYOUT_SLIMMINGACTIVITYDOC = 8;

  private static final int LAYOUT_SLIMMINGACTIVITYHOME = 9;

  private static final int LAYOUT_SLIMMINGACTIVITYPHOTOBIG = 12;

  private static final int LAYOUT_SLIMMINGACTIVITYPHOTOOTHER = 16;

  private static final int LAYOUT_SLIMMINGACTIVITYPHOTOPREVIEW = 17;

  private static final int LAYOUT_SLIMMINGACTIVITYPLAYER = 20;

  private static final int LAYOUT_SLIMMINGACTIVITYRECYCLE = 21;

  /**
   * Internal id 62 is not a case of the first switch in getDataBinder, so a view for this layout
   * falls through that switch into internalGetViewDataBinding1.
   */
  private static final int LAYOUT_SLIMMINGINCLUDEPHOTOOTHER = 62;

  /**
   * Keys are R.layout resource ids and values are the internal ids 1 to 69. The capacity of 10
   * equals the number of puts in the static block below, so the backing arrays are not regrown
   * during class initialisation.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // SparseIntArray keeps its keys sorted and binary-searches them, so the order of these puts
    // does not affect lookups. A second put with the same R.layout id would replace the first
    // internal id without any error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_app_clear, LAYOUT_SLIMMINGACTIVITYAPPCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_app_manager, LAYOUT_SLIMMINGACTIVITYAPPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_doc, LAYOUT_SLIMMINGACTIVITYDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_home, LAYOUT_SLIMMINGACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_photo_big, LAYOUT_SLIMMINGACTIVITYPHOTOBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_photo_other, LAYOUT_SLIMMINGACTIVITYPHOTOOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_photo_preview, LAYOUT_SLIMMINGACTIVITYPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_player, LAYOUT_SLIMMINGACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_recycle, LAYOUT_SLIMMINGACTIVITYRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_include_photo_other, LAYOUT_SLIMMINGINCLUDEPHOTOOTHER);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not in the table
   * and throws RuntimeException when a listed layout's root has no tag. It throws
   * IllegalArgumentException when the tag differs from the expected literal.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutId is an R.layout resource id and is translated into the compact internal id used by
    // the switch. Example: R.layout.slimming_include_photo_other gives 62, and any layout not listed
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A miss in SparseIntArray.get returns 0, so this test separates the ten listed layouts from
    // every other resource id.
    if(localizedLayoutId > 0) {
      // The tag is read and null-checked once, before the switch, so a missing tag fails the same
      // way for every listed layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against the one literal for its layout and then either returns
      // a new binding or throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_SLIMMINGACTIVITYAPPCLEAR: {
          // The literal is the receiver of equals, so a tag of any type is compared without a
          // cast. A non-String tag, or a string with another suffix, is unequal and reaches the
          // throw below, whose message embeds the tag's toString().
          if ("layout/slimming_activity_app_clear_0".equals(tag)) {
            return new SlimmingActivityAppClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_app_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYAPPMANAGER: {
          if ("layout/slimming_activity_app_manager_0".equals(tag)) {
            return new SlimmingActivityAppManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_app_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYDOC: {
          if ("layout/slimming_activity_doc_0".equals(tag)) {
            return new SlimmingActivityDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYHOME: {
          if ("layout/slimming_activity_home_0".equals(tag)) {
            return new SlimmingActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYPHOTOBIG: {
          if ("layout/slimming_activity_photo_big_0".equals(tag)) {
            return new SlimmingActivityPhotoBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_photo_big is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYPHOTOOTHER: {
          if ("layout/slimming_activity_photo_other_0".equals(tag)) {
            return new SlimmingActivityPhotoOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_photo_other is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYPHOTOPREVIEW: {
          if ("layout/slimming_activity_photo_preview_0".equals(tag)) {
            return new SlimmingActivityPhotoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_photo_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYPLAYER: {
          if ("layout/slimming_activity_player_0".equals(tag)) {
            return new SlimmingActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYRECYCLE: {
          if ("layout/slimming_activity_recycle_0".equals(tag)) {
            return new SlimmingActivityRecycleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_recycle is invalid. Received: " + tag);
        }
      }
      // Layouts 51..69 are handled by the second lookup method
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // Reached only when layoutId is not listed. Null tells the caller this mapper has no binding
    // for it, and the view is not touched.
    return null;
  }

  /**
   * Second switch for ids the first one did not match. Example:
   * R.layout.slimming_include_photo_other maps to 62, no case above matches it, and this method
   * compares the tag against the include layout's literal. The tag passed in has already been
   * checked for null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_SLIMMINGINCLUDEPHOTOOTHER: {
        if ("layout/slimming_include_photo_other_0".equals(tag)) {
          return new SlimmingIncludePhotoOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slimming_include_photo_other is invalid. Received: " + tag);
      }
    }
    // With the current tables each internal id has a case in one of the two switches. This null is
    // therefore returned only for an id that matches neither, such as one added to
    // INTERNAL_LAYOUT_ID_LOOKUP without a case.
    return null;
  }

  /**
   * Variant for a layout whose root is given as several views. Only views[0] is inspected; the
   * other views in the array are never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a listed layout, a first view without a tag throws. With a tag present, no case is
    // matched here and control reaches the final return.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this variant yields null for every layout id,
    // listed or not.
    return null;
  }

  /**
   * Reverse of the single-view getDataBinder: it maps a root tag to its R.layout id. A result of 0
   * means unknown, the same miss value that INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup here runs its static block. Keys are whole tags, so
    // "layout/slimming_activity_doc_0" gives R.layout.slimming_activity_doc. The same name without
    // "layout/" or without "_0" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because unboxing a missing entry would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the property name for a BR id. Ids outside 0 to 145 are absent, so SparseArray.get
   * returns null for them, and that null is passed straight through.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call that holds four other mappers, so layouts and BR ids defined
   * in those modules can be resolved through them instead of through this class. The capacity of 4
   * equals the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.u3.mobile.commonsdk.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for BR property names, keyed by BR id. Like InnerLayoutIdLookup, it is filled on first
   * access, which here comes from convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 146 equals the 146 puts for ids 0 to 145, so the backing arrays are sized
     * once.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(146);

    static {
      // Ids are put in ascending order, so each SparseArray.put appends after the current largest
      // key instead of shifting entries. Id 0, named _all, is the data-binding id that stands for
      // every property.
      sKeys.put(0, "_all");
      sKeys.put(1, "album");
      sKeys.put(2, "albumChild");
      sKeys.put(3, "albumData");
      sKeys.put(4, "albumId");
      sKeys.put(5, "albumName");
      sKeys.put(6, "allFileSize");
      sKeys.put(7, "allSelectFileSize");
      sKeys.put(8, "allSize");
      sKeys.put(9, "allowPermissions");
      sKeys.put(10, "androidIcon");
      sKeys.put(11, "appFilePath");
      sKeys.put(12, "appFileSize");
      sKeys.put(13, "appIcon");
      sKeys.put(14, "appInfoAdapter");
      sKeys.put(15, "appName");
      sKeys.put(16, "appPackage");
      sKeys.put(17, "appSize");
      sKeys.put(18, "artist");
      sKeys.put(19, "audioAdapter");
      sKeys.put(20, "audioArtistName");
      sKeys.put(21, "audioDownloadSize");
      sKeys.put(22, "audioDuration");
      sKeys.put(23, "audioPath");
      sKeys.put(24, "audioSize");
      sKeys.put(25, "audioUrl");
      sKeys.put(26, "backClick");
      sKeys.put(27, "bigAdapter");
      sKeys.put(28, "cacheSize");
      sKeys.put(29, "check");
      sKeys.put(30, "childData");
      sKeys.put(31, "click");
      sKeys.put(32, "compressedAdapter");
      sKeys.put(33, "compressibleAdapter");
      sKeys.put(34, "contactAdapter");
      sKeys.put(35, "content");
      sKeys.put(36, "contentEs");
      sKeys.put(37, "createTime");
      sKeys.put(38, "creationTime");
      sKeys.put(39, "data");
      sKeys.put(40, "dataSize");
      sKeys.put(41, "datas");
      sKeys.put(42, "date");
      sKeys.put(43, "debug");
      sKeys.put(44, "deleteClick");
      sKeys.put(45, "description");
      sKeys.put(46, "deviceName");
      sKeys.put(47, "deviceState");
      sKeys.put(48, "displayName");
      sKeys.put(49, "docAdapter");
      sKeys.put(50, "downloadPauseStatus");
      sKeys.put(51, "duration");
      sKeys.put(52, "endClick");
      sKeys.put(53, "endText");
      sKeys.put(54, "excelAdapter");
      sKeys.put(55, "fileAdapter");
      sKeys.put(56, "fileName");
      sKeys.put(57, "filePath");
      sKeys.put(58, "fileSize");
      sKeys.put(59, "fileType");
      sKeys.put(60, "filesPath");
      sKeys.put(61, "firstInstallTime");
      sKeys.put(62, "firstLetter");
      sKeys.put(63, "gridCount");
      sKeys.put(64, "groupName");
      sKeys.put(65, "hintText");
      sKeys.put(66, "homeAdapter");
      sKeys.put(67, "homeImageAdapter");
      sKeys.put(68, "icon");
      sKeys.put(69, "iconDrawable");
      sKeys.put(70, "id");
      sKeys.put(71, "imageChild");
      sKeys.put(72, "imageChildAdapter");
      sKeys.put(73, "imagePath");
      sKeys.put(74, "img");
      sKeys.put(75, "index");
      sKeys.put(76, "isShow");
      sKeys.put(77, "isSingle");
      sKeys.put(78, "isSystem");
      sKeys.put(79, "lastUpdateTime");
      sKeys.put(80, "length");
      sKeys.put(81, "likeAdapter");
      sKeys.put(82, "localPath");
      sKeys.put(83, "maxUrl");
      sKeys.put(84, "middleUrl");
      sKeys.put(85, "modeName");
      sKeys.put(86, "name");
      sKeys.put(87, "optimal");
      sKeys.put(88, "otherAdapter");
      sKeys.put(89, "packageName");
      sKeys.put(90, "packagePath");
      sKeys.put(91, "path");
      sKeys.put(92, "pdfAdapter");
      sKeys.put(93, "person");
      sKeys.put(94, "photoAdapter");
      sKeys.put(95, "photoPath");
      sKeys.put(96, "photoUrl");
      sKeys.put(97, "player");
      sKeys.put(98, "pptAdapter");
      sKeys.put(99, "previewAdapter");
      sKeys.put(100, "progress");
      sKeys.put(101, "proxyClick");
      sKeys.put(102, "recycleAdapter");
      sKeys.put(103, "repeatAdapter");
      sKeys.put(104, "ringtoneName");
      sKeys.put(105, "rubbishAdapter");
      sKeys.put(106, "rubbishEntity");
      sKeys.put(107, "screenShotsAdapter");
      sKeys.put(108, "select");
      sKeys.put(109, "selectListSize");
      sKeys.put(110, "selectSize");
      sKeys.put(111, "selected");
      sKeys.put(112, "show");
      sKeys.put(113, "showDecoration");
      sKeys.put(114, "signature");
      sKeys.put(115, "singleAdapter");
      sKeys.put(116, "size");
      sKeys.put(117, "sort1Click");
      sKeys.put(118, "sort1Text");
      sKeys.put(119, "sort2Click");
      sKeys.put(120, "sort2Text");
      sKeys.put(121, "space");
      sKeys.put(122, "state");
      sKeys.put(123, "status");
      sKeys.put(124, "success");
      sKeys.put(125, "systemAdapter");
      sKeys.put(126, "targetVersion");
      sKeys.put(127, "temp");
      sKeys.put(128, "tempValue");
      sKeys.put(129, "time");
      sKeys.put(130, "title");
      sKeys.put(131, "titleText");
      sKeys.put(132, "toolImage");
      sKeys.put(133, "toolName");
      sKeys.put(134, "txtAdapter");
      sKeys.put(135, "type");
      sKeys.put(136, "uid");
      sKeys.put(137, "versionCode");
      sKeys.put(138, "versionName");
      sKeys.put(139, "videoAdapter");
      sKeys.put(140, "videoAlbumAdapter");
      sKeys.put(141, "videoPath");
      sKeys.put(142, "videoSize");
      sKeys.put(143, "wxAdapter");
      sKeys.put(144, "wxImageAdapter");
      sKeys.put(145, "year");
    }
  }

  /**
   * Holder class: the tag table is built on the first getLayoutId call, not when the outer class
   * loads. It has one entry per layout: 10 tags, each ending in "_0" and naming the same R.layout
   * value that INTERNAL_LAYOUT_ID_LOOKUP maps.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(10) rounds the table to 16 buckets. At the default load factor of 0.75 that gives a
     * threshold of 12, so all 10 entries fit without a rehash. Each key must equal, character for
     * character, the tag literal its getDataBinder case compares against. Otherwise getLayoutId
     * resolves a tag that getDataBinder then rejects, or the reverse.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      // Each tag is "layout/", the layout name and "_0", in the same order as the constants 1 to
      // 62. The value is the layout's R.layout id, which is also its key in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/slimming_activity_app_clear_0", R.layout.slimming_activity_app_clear);
      sKeys.put("layout/slimming_activity_app_manager_0", R.layout.slimming_activity_app_manager);
      sKeys.put("layout/slimming_activity_doc_0", R.layout.slimming_activity_doc);
      sKeys.put("layout/slimming_activity_home_0", R.layout.slimming_activity_home);
      sKeys.put("layout/slimming_activity_photo_big_0", R.layout.slimming_activity_photo_big);
      sKeys.put("layout/slimming_activity_photo_other_0", R.layout.slimming_activity_photo_other);
      sKeys.put("layout/slimming_activity_photo_preview_0", R.layout.slimming_activity_photo_preview);
      sKeys.put("layout/slimming_activity_player_0", R.layout.slimming_activity_player);
      sKeys.put("layout/slimming_activity_recycle_0", R.layout.slimming_activity_recycle);
      // The include layout is listed like the activity layouts. Its R.layout id maps to internal
      // id 62 in INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId and getDataBinder agree on it as well.
      sKeys.put("layout/slimming_include_photo_other_0", R.layout.slimming_include_photo_other);
    }
  }
}
