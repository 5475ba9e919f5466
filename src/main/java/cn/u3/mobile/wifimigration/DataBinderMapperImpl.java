/*
 * Connects this module's nineteen data-binding layouts to their generated binding classes, and
 * converts between layout ids, root-view tag strings and binding variable names. getDataBinder
 * turns an Android layout resource id into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP,
 * then checks the root view's tag against the expected "layout/<name>_0" string before it
 * constructs the binding. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns numeric variable ids into names through
 * InnerBrLookup. All three tables are static and are filled by static initializers when their
 * class is first loaded, so no setup call is needed before any method. collectDependencies lists
 * the mappers of four other libraries.
 */
package cn.u3.mobile.wifimigration;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.wifimigration.databinding.WifimAcceptDataActivityBindingImpl;
import cn.u3.mobile.wifimigration.databinding.WifimAcceptDataItemBindingImpl;
import cn.u3.mobile.wifimigration.databinding.WifimActivityMainBindingImpl;
import cn.u3.mobile.wifimigration.databinding.WifimAdapterWifiOldSendItemBindingImpl;
import cn.u3.mobile.wifimigration.databinding.WifimAlbumDetailActivityBindingImpl;
import cn.u3.mobile.wifimigration.databinding.WifimI4QcodeActivityBindingImpl;
import cn.u3.mobile.wifimigration.databinding.WifimNewReceivingActivityBindingImpl;
import cn.u3.mobile.wifimigration.databinding.WifimOldsendActivityBindingImpl;
import cn.u3.mobile.wifimigration.databinding.WifimPictureSelectionAlbumActivityBindingImpl;
import cn.u3.mobile.wifimigration.databinding.WifimScancodeMigrationActivityBindingImpl;
import cn.u3.mobile.wifimigration.databinding.WifimSelectAlbumItemBindingImpl;
import cn.u3.mobile.wifimigration.databinding.WifimSelectAppActivityBindingImpl;
import cn.u3.mobile.wifimigration.databinding.WifimSelectAppFragmentItemBindingImpl;
import cn.u3.mobile.wifimigration.databinding.WifimSelectAudioActivityBindingImpl;
import cn.u3.mobile.wifimigration.databinding.WifimSelectAudioFragmentItemBindingImpl;
import cn.u3.mobile.wifimigration.databinding.WifimSelectDocumentActivityBindingImpl;
import cn.u3.mobile.wifimigration.databinding.WifimSelectDocumentActivityItemBindingImpl;
import cn.u3.mobile.wifimigration.databinding.WifimSelectVideoActivityBindingImpl;
import cn.u3.mobile.wifimigration.databinding.WifimSendDataActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state is static and the class has no instance fields, so every instance answers the
 * same way.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run 1 to 22 (2, 10 and 22 went with header layouts no code uses). Each must be
   * unique and above zero, because zero is what the lookup returns for a layout it does not hold.
   */
  private static final int LAYOUT_WIFIMACCEPTDATAACTIVITY = 1;

  /**
   * Pairs with R.layout.wifim_accept_data_item in the static block and selects the
   * WifimAcceptDataItemBindingImpl case. The jump from 1 to 3 does no harm, because the switch
   * needs only distinct positive values, not consecutive ones.
   */
  private static final int LAYOUT_WIFIMACCEPTDATAITEM = 3;

  private static final int LAYOUT_WIFIMACTIVITYMAIN = 4;

  private static final int LAYOUT_WIFIMADAPTERWIFIOLDSENDITEM = 5;

  private static final int LAYOUT_WIFIMALBUMDETAILACTIVITY = 6;

  private static final int LAYOUT_WIFIMI4QCODEACTIVITY = 7;

  private static final int LAYOUT_WIFIMNEWRECEIVINGACTIVITY = 8;

  private static final int LAYOUT_WIFIMOLDSENDACTIVITY = 9;

  /**
   * The jump from 9 to 11 is harmless for the same reason. What matters is that this constant
   * appears both in a put call and in a switch case.
   */
  private static final int LAYOUT_WIFIMPICTURESELECTIONALBUMACTIVITY = 11;

  private static final int LAYOUT_WIFIMSCANCODEMIGRATIONACTIVITY = 12;

  private static final int LAYOUT_WIFIMSELECTALBUMITEM = 13;

  private static final int LAYOUT_WIFIMSELECTAPPACTIVITY = 14;

  private static final int LAYOUT_WIFIMSELECTAPPFRAGMENTITEM = 15;

  private static final int LAYOUT_WIFIMSELECTAUDIOACTIVITY = 16;

  private static final int LAYOUT_WIFIMSELECTAUDIOFRAGMENTITEM = 17;

  private static final int LAYOUT_WIFIMSELECTDOCUMENTACTIVITY = 18;

  private static final int LAYOUT_WIFIMSELECTDOCUMENTACTIVITYITEM = 19;

  private static final int LAYOUT_WIFIMSELECTVIDEOACTIVITY = 20;

  /**
   * Highest id in use. A new layout needs an unused positive value, a put below, a switch case and
   * an InnerLayoutIdLookup entry, or one of the lookup directions will miss it.
   */
  private static final int LAYOUT_WIFIMSENDDATAACTIVITY = 21;

  /**
   * Keyed by Android resource id, with the internal constant as the value. SparseIntArray.get
   * returns 0 for a missing key, so 0 means "not a layout of this module". The 22 is only an
   * initial capacity, and only 19 keys are stored.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each put pairs a resource id with its constant. If two layouts ever shared a resource id,
    // the later put would overwrite the earlier one, and that earlier layout's switch case could
    // no longer be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifim_accept_data_activity, LAYOUT_WIFIMACCEPTDATAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifim_accept_data_item, LAYOUT_WIFIMACCEPTDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifim_activity_main, LAYOUT_WIFIMACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifim_adapter_wifi_old_send_item, LAYOUT_WIFIMADAPTERWIFIOLDSENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifim_album_detail_activity, LAYOUT_WIFIMALBUMDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifim_i4_qcode_activity, LAYOUT_WIFIMI4QCODEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifim_new_receiving_activity, LAYOUT_WIFIMNEWRECEIVINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifim_oldsend_activity, LAYOUT_WIFIMOLDSENDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifim_picture_selection_album_activity, LAYOUT_WIFIMPICTURESELECTIONALBUMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifim_scancode_migration_activity, LAYOUT_WIFIMSCANCODEMIGRATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifim_select_album_item, LAYOUT_WIFIMSELECTALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifim_select_app_activity, LAYOUT_WIFIMSELECTAPPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifim_select_app_fragment_item, LAYOUT_WIFIMSELECTAPPFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifim_select_audio_activity, LAYOUT_WIFIMSELECTAUDIOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifim_select_audio_fragment_item, LAYOUT_WIFIMSELECTAUDIOFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifim_select_document_activity, LAYOUT_WIFIMSELECTDOCUMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifim_select_document_activity_item, LAYOUT_WIFIMSELECTDOCUMENTACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifim_select_video_activity, LAYOUT_WIFIMSELECTVIDEOACTIVITY);
    // Last of the 19 entries. Each constant from 1 to 21, except 2 and 10, is stored exactly once,
    // so every case in the switch below can be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifim_send_data_activity, LAYOUT_WIFIMSENDDATAACTIVITY);
  }

  /**
   * Builds the binding for a single root view. Returns null when the layout is not one of the 19
   * below, so a caller can try another mapper. Throws when the view has no tag or a tag that does
   * not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a resource id that is not in the table yields 0. The if below is then skipped and
    // the method returns null at the end without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only for layouts this class knows. A view from another module's layout
      // never reaches this point.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises a plain RuntimeException, which keeps it apart from the
        // IllegalArgumentException thrown by each case when the tag is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws. Because the lookup holds only these 19
      // constants, a positive id always matches some case, so the switch never falls through to
      // the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_WIFIMACCEPTDATAACTIVITY: {
          // The comparison runs literal.equals(tag), so a tag that is not a String is never equal
          // and ends in the throw below. Example: tag "layout/wifim_accept_data_activity_0" builds
          // the binding, while "layout/wifim_accept_data_item_0" with this layout id throws.
          if ("layout/wifim_accept_data_activity_0".equals(tag)) {
            return new WifimAcceptDataActivityBindingImpl(component, view);
          }
          // The message includes the tag actually received, which shows which layout's view was
          // passed with the wrong resource id.
          throw new IllegalArgumentException("The tag for wifim_accept_data_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIMACCEPTDATAITEM: {
          if ("layout/wifim_accept_data_item_0".equals(tag)) {
            return new WifimAcceptDataItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifim_accept_data_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIMACTIVITYMAIN: {
          if ("layout/wifim_activity_main_0".equals(tag)) {
            return new WifimActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifim_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIMADAPTERWIFIOLDSENDITEM: {
          if ("layout/wifim_adapter_wifi_old_send_item_0".equals(tag)) {
            return new WifimAdapterWifiOldSendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifim_adapter_wifi_old_send_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIMALBUMDETAILACTIVITY: {
          if ("layout/wifim_album_detail_activity_0".equals(tag)) {
            return new WifimAlbumDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifim_album_detail_activity is invalid. Received: " + tag);
        }
        // The literal must match the InnerLayoutIdLookup key for the same layout, character for
        // character, or getLayoutId and this case would disagree about the same view.
        case  LAYOUT_WIFIMI4QCODEACTIVITY: {
          if ("layout/wifim_i4_qcode_activity_0".equals(tag)) {
            return new WifimI4QcodeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifim_i4_qcode_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIMNEWRECEIVINGACTIVITY: {
          if ("layout/wifim_new_receiving_activity_0".equals(tag)) {
            return new WifimNewReceivingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifim_new_receiving_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIMOLDSENDACTIVITY: {
          if ("layout/wifim_oldsend_activity_0".equals(tag)) {
            return new WifimOldsendActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifim_oldsend_activity is invalid. Received: " + tag);
        }
        // Same pattern: an exact tag match builds the binding, and any other non-null tag throws
        // rather than returning null.
        case  LAYOUT_WIFIMPICTURESELECTIONALBUMACTIVITY: {
          if ("layout/wifim_picture_selection_album_activity_0".equals(tag)) {
            return new WifimPictureSelectionAlbumActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifim_picture_selection_album_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIMSCANCODEMIGRATIONACTIVITY: {
          if ("layout/wifim_scancode_migration_activity_0".equals(tag)) {
            return new WifimScancodeMigrationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifim_scancode_migration_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIMSELECTALBUMITEM: {
          if ("layout/wifim_select_album_item_0".equals(tag)) {
            return new WifimSelectAlbumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifim_select_album_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIMSELECTAPPACTIVITY: {
          if ("layout/wifim_select_app_activity_0".equals(tag)) {
            return new WifimSelectAppActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifim_select_app_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIMSELECTAPPFRAGMENTITEM: {
          if ("layout/wifim_select_app_fragment_item_0".equals(tag)) {
            return new WifimSelectAppFragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifim_select_app_fragment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIMSELECTAUDIOACTIVITY: {
          if ("layout/wifim_select_audio_activity_0".equals(tag)) {
            return new WifimSelectAudioActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifim_select_audio_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIMSELECTAUDIOFRAGMENTITEM: {
          if ("layout/wifim_select_audio_fragment_item_0".equals(tag)) {
            return new WifimSelectAudioFragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifim_select_audio_fragment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIMSELECTDOCUMENTACTIVITY: {
          if ("layout/wifim_select_document_activity_0".equals(tag)) {
            return new WifimSelectDocumentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifim_select_document_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIMSELECTDOCUMENTACTIVITYITEM: {
          if ("layout/wifim_select_document_activity_item_0".equals(tag)) {
            return new WifimSelectDocumentActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifim_select_document_activity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIMSELECTVIDEOACTIVITY: {
          if ("layout/wifim_select_video_activity_0".equals(tag)) {
            return new WifimSelectVideoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifim_select_video_activity is invalid. Received: " + tag);
        }
        // Last case. It follows the same build-or-throw rule as the other eighteen.
        case  LAYOUT_WIFIMSENDDATAACTIVITY: {
          if ("layout/wifim_send_data_activity_0".equals(tag)) {
            return new WifimSendDataActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifim_send_data_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the layout id is not registered here.
    return null;
  }

  /**
   * Handles layouts inflated as several root views. A null or empty array returns null before any
   * lookup. For a known layout it throws if the first view has no tag, and otherwise it still
   * returns null, because no layout here has a case for several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. The tags of the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag back to its resource id. Example: "layout/wifim_activity_main_0" returns
   * R.layout.wifim_activity_main, while null or any unlisted string returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first reference to InnerLayoutIdLookup here runs its static block, so the map is built
    // only when a tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed before unboxing, because HashMap.get returns null for an absent
    // key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for an id that is not stored. Example: 106 gives "viewModel", 0
   * gives "_all", and 118 or any negative id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list with four new mapper instances. The capacity of 4 matches the four
   * add calls, so the list never grows.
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
   * Kept in its own nested class so that its 118 strings are created only when convertBrIdToString
   * is first called, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity 118 equals the number of entries, ids 0 to 117, so the array is not resized
     * while the static block fills it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(118);

    static {
      // Id 0 is "_all", the id data binding uses to mean every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "album");
      sKeys.put(3, "albumData");
      sKeys.put(4, "albumName");
      sKeys.put(5, "allDataSize");
      sKeys.put(6, "allDataSizeUnit");
      sKeys.put(7, "allDataTime");
      sKeys.put(8, "allDataTimeUnit");
      sKeys.put(9, "allFileSize");
      sKeys.put(10, "allListSize");
      sKeys.put(11, "allSelectFileSize");
      sKeys.put(12, "allSize");
      sKeys.put(13, "allUpdateComplete");
      sKeys.put(14, "allowPermissions");
      sKeys.put(15, "apkAdapter");
      sKeys.put(16, "appFilePath");
      sKeys.put(17, "appFileSize");
      sKeys.put(18, "appIcon");
      sKeys.put(19, "appName");
      sKeys.put(20, "artist");
      sKeys.put(21, "audioArtistName");
      sKeys.put(22, "audioDownloadSize");
      sKeys.put(23, "audioDuration");
      sKeys.put(24, "audioPath");
      sKeys.put(25, "audioSize");
      sKeys.put(26, "audioUrl");
      sKeys.put(27, "backClick");
      sKeys.put(28, "canClick");
      sKeys.put(29, "check");
      sKeys.put(30, "childData");
      sKeys.put(31, "click");
      sKeys.put(32, "contactAdapter");
      sKeys.put(33, "content");
      sKeys.put(34, "contentEs");
      sKeys.put(35, "createTime");
      sKeys.put(36, "creationTime");
      sKeys.put(37, "data");
      sKeys.put(38, "datas");
      sKeys.put(39, "date");
      sKeys.put(40, "debug");
      sKeys.put(41, "deviceName");
      sKeys.put(42, "deviceState");
      sKeys.put(43, "displayName");
      sKeys.put(44, "docAdapter");
      sKeys.put(45, "downloadPauseStatus");
      sKeys.put(46, "duration");
      sKeys.put(47, "endClick");
      sKeys.put(48, "endText");
      sKeys.put(49, "excelAdapter");
      sKeys.put(50, "fileName");
      sKeys.put(51, "filePath");
      sKeys.put(52, "fileSize");
      sKeys.put(53, "fileType");
      sKeys.put(54, "hasAllSetting");
      sKeys.put(55, "haveSendDatas");
      sKeys.put(56, "iconDrawable");
      sKeys.put(57, "id");
      sKeys.put(58, "imagePath");
      sKeys.put(59, "isSendOrAccept");
      sKeys.put(60, "itemData");
      sKeys.put(61, "localPath");
      sKeys.put(62, "maxUrl");
      sKeys.put(63, "middleUrl");
      sKeys.put(64, "name");
      sKeys.put(65, "path");
      sKeys.put(66, "pdfAdapter");
      sKeys.put(67, "person");
      sKeys.put(68, "photoAlbum");
      sKeys.put(69, "photoPath");
      sKeys.put(70, "photoUrl");
      sKeys.put(71, "player");
      sKeys.put(72, "pptAdapter");
      sKeys.put(73, "progress");
      sKeys.put(74, "progressRate");
      sKeys.put(75, "proxyClick");
      sKeys.put(76, "resourceId");
      sKeys.put(77, "ringtoneName");
      sKeys.put(78, "select");
      sKeys.put(79, "selectListSize");
      sKeys.put(80, "selected");
      sKeys.put(81, "showArrow");
      sKeys.put(82, "size");
      sKeys.put(83, "status");
      sKeys.put(84, "temp");
      sKeys.put(85, "tempValue");
      sKeys.put(86, "text");
      sKeys.put(87, "titleText");
      sKeys.put(88, "toolImage");
      sKeys.put(89, "toolName");
      sKeys.put(90, "totalSize");
      sKeys.put(91, "transmissionAllCount");
      sKeys.put(92, "transmissionAllSize");
      sKeys.put(93, "transmissionAllStatus");
      sKeys.put(94, "transmissionAverageSpeed");
      sKeys.put(95, "transmissionFileSize");
      sKeys.put(96, "transmissionNumber");
      sKeys.put(97, "transmissionProgress");
      sKeys.put(98, "transmissionSpeed");
      sKeys.put(99, "transmissionStatus");
      sKeys.put(100, "transmissionTime");
      sKeys.put(101, "transmissionTimeUnit");
      sKeys.put(102, "transmissionTotalTime");
      sKeys.put(103, "txtAdapter");
      sKeys.put(104, "videoPath");
      sKeys.put(105, "videoSize");
      sKeys.put(106, "viewModel");
      sKeys.put(107, "wifiAcceptDataAdapter");
      sKeys.put(108, "wifiOldSendLoadItem");
      sKeys.put(109, "wifiOldSendSelectFileAdapter");
      sKeys.put(110, "wifiOldSendViewModel");
      sKeys.put(111, "wifiSendDataAdapter");
      sKeys.put(112, "wifimAcceptDataViewModel");
      sKeys.put(113, "wifimImageNodeAdapter");
      sKeys.put(114, "wifimSelectAlbumAdapter");
      sKeys.put(115, "wifimSendDataViewModel");
      sKeys.put(116, "wifimVideoNodeAdapter");
      // Last id, 117. The ids run from 0 with no gaps, which is why the capacity above is exactly
      // 118.
      sKeys.put(117, "year");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder. Its keys are the same 19 tag literals, and its
   * values are the same resource ids used in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with initial capacity 22 gets a table of 32 slots and resizes after 24 entries, so
     * the 19 entries below fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Keys follow the form "layout/" plus the layout name plus "_0", the same strings the switch
      // cases compare against.
      sKeys.put("layout/wifim_accept_data_activity_0", R.layout.wifim_accept_data_activity);
      sKeys.put("layout/wifim_accept_data_item_0", R.layout.wifim_accept_data_item);
      sKeys.put("layout/wifim_activity_main_0", R.layout.wifim_activity_main);
      sKeys.put("layout/wifim_adapter_wifi_old_send_item_0", R.layout.wifim_adapter_wifi_old_send_item);
      sKeys.put("layout/wifim_album_detail_activity_0", R.layout.wifim_album_detail_activity);
      sKeys.put("layout/wifim_i4_qcode_activity_0", R.layout.wifim_i4_qcode_activity);
      sKeys.put("layout/wifim_new_receiving_activity_0", R.layout.wifim_new_receiving_activity);
      sKeys.put("layout/wifim_oldsend_activity_0", R.layout.wifim_oldsend_activity);
      sKeys.put("layout/wifim_picture_selection_album_activity_0", R.layout.wifim_picture_selection_album_activity);
      sKeys.put("layout/wifim_scancode_migration_activity_0", R.layout.wifim_scancode_migration_activity);
      sKeys.put("layout/wifim_select_album_item_0", R.layout.wifim_select_album_item);
      sKeys.put("layout/wifim_select_app_activity_0", R.layout.wifim_select_app_activity);
      sKeys.put("layout/wifim_select_app_fragment_item_0", R.layout.wifim_select_app_fragment_item);
      sKeys.put("layout/wifim_select_audio_activity_0", R.layout.wifim_select_audio_activity);
      sKeys.put("layout/wifim_select_audio_fragment_item_0", R.layout.wifim_select_audio_fragment_item);
      sKeys.put("layout/wifim_select_document_activity_0", R.layout.wifim_select_document_activity);
      sKeys.put("layout/wifim_select_document_activity_item_0", R.layout.wifim_select_document_activity_item);
      sKeys.put("layout/wifim_select_video_activity_0", R.layout.wifim_select_video_activity);
      // Final entry. The nineteen keys here match the nineteen switch cases one to one.
      sKeys.put("layout/wifim_send_data_activity_0", R.layout.wifim_send_data_activity);
    }
  }
}
