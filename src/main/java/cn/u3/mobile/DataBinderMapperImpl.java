/*
 * Lets the data binding runtime turn an inflated layout of this module into its binding object,
 * and translates between layout tags, layout resource ids and binding property ids. A layout
 * resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant.
 * getDataBinder then checks the root view's tag against that layout's exact tag string before
 * constructing the matching binding class. getLayoutId runs the other way, from tag string to
 * resource id, and convertBrIdToString turns a numeric property id into its name.
 * collectDependencies lists the mappers of other modules and libraries that sit alongside this
 * one.
 */
package cn.u3.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.databinding.ActivityMainBindingImpl;
import cn.u3.mobile.databinding.SplashActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 so that 0, which SparseIntArray.get returns for an unknown key, can
   * stand for "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_SPLASHACTIVITY = 2;

  /**
   * Capacity 2 matches the two entries added in the static block below; keys are layout resource
   * ids from R and values are the local constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    // Each put pairs a layout resource with the constant its switch case in getDataBinder uses, so
    // adding a layout needs an entry here, a case there and a tag key in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
  }

  /**
   * For layoutId R.layout.activity_main the lookup yields 1, the root tag must then equal
   * "layout/activity_main_0", and an ActivityMainBindingImpl is returned. Passing that same tag
   * with the splash layout id throws IllegalArgumentException, because each case compares only
   * against its own tag. An id missing from the table yields 0, and null is returned without
   * reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to be local, and a null tag is rejected before
      // the switch because each case needs a value to compare against.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The literal comes first, so a tag of any other type or text simply compares false and
          // falls through to the exception that reports what was received.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHACTIVITY: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new SplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids unknown here, since each switch case either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array yields null at once, and for a known layout id the
   * first view's tag must be non-null. Neither layout in this table has a case here, so a known id
   * also ends in null after that check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

  /**
   * Reverse of the tag check in getDataBinder: "layout/splash_activity_0" gives
   * R.layout.splash_activity, while null or any unlisted tag gives 0. Unboxing happens only after
   * the null test, because a missing HashMap key returns null.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup, so 2 gives "adapter". An id outside 0 to 293 comes back as
   * null from SparseArray.get, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding ten mappers, one per listed package. The initial
   * capacity of 10 equals that count, so the list does not grow while it is filled.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.u3.mobile.commonsdk.DataBinderMapperImpl());
    result.add(new cn.u3.mobile.device.DataBinderMapperImpl());
    result.add(new cn.u3.mobile.home.DataBinderMapperImpl());
    result.add(new cn.u3.mobile.my.DataBinderMapperImpl());
    result.add(new cn.u3.mobile.process.DataBinderMapperImpl());
    result.add(new cn.u3.mobile.slimming.DataBinderMapperImpl());
    result.add(new cn.u3.mobile.wifimigration.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class so that Java class initialization builds the 294-entry table only
   * when convertBrIdToString first reads sKeys, not when the outer mapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Ids run consecutively from 0 to 293, so a capacity of 294 holds every entry exactly; the
     * entries are never changed after the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(294);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "aberrationMode");
      sKeys.put(2, "adapter");
      sKeys.put(3, "adapter1");
      sKeys.put(4, "adapter2");
      sKeys.put(5, "album");
      sKeys.put(6, "albumChild");
      sKeys.put(7, "albumData");
      sKeys.put(8, "albumId");
      sKeys.put(9, "albumName");
      sKeys.put(10, "allDataSize");
      sKeys.put(11, "allDataSizeUnit");
      sKeys.put(12, "allDataTime");
      sKeys.put(13, "allDataTimeUnit");
      sKeys.put(14, "allFileSize");
      sKeys.put(15, "allListSize");
      sKeys.put(16, "allSelectFileSize");
      sKeys.put(17, "allSize");
      sKeys.put(18, "allUpdateComplete");
      sKeys.put(19, "allowPermissions");
      sKeys.put(20, "androidIcon");
      sKeys.put(21, "androidVersion");
      sKeys.put(22, "aperture");
      sKeys.put(23, "apkAdapter");
      sKeys.put(24, "apkSize");
      sKeys.put(25, "appFilePath");
      sKeys.put(26, "appFileSize");
      sKeys.put(27, "appIcon");
      sKeys.put(28, "appInfoAdapter");
      sKeys.put(29, "appName");
      sKeys.put(30, "appPackage");
      sKeys.put(31, "appSize");
      sKeys.put(32, "armCpu");
      sKeys.put(33, "artist");
      sKeys.put(34, "audioAdapter");
      sKeys.put(35, "audioArtistName");
      sKeys.put(36, "audioDownloadSize");
      sKeys.put(37, "audioDuration");
      sKeys.put(38, "audioPath");
      sKeys.put(39, "audioSize");
      sKeys.put(40, "audioUrl");
      sKeys.put(41, "autoFocus");
      sKeys.put(42, "backClick");
      sKeys.put(43, "batteryHealth");
      sKeys.put(44, "batteryInfoList");
      sKeys.put(45, "batteryLevel");
      sKeys.put(46, "batteryStatus");
      sKeys.put(47, "batteryTechnology");
      sKeys.put(48, "batteryTemperature");
      sKeys.put(49, "batteryVoltage");
      sKeys.put(50, "bigAdapter");
      sKeys.put(51, "brand");
      sKeys.put(52, "cacheSize");
      sKeys.put(53, "cameraDetail");
      sKeys.put(54, "cameraInfoAdapter1");
      sKeys.put(55, "cameraInfoAdapter2");
      sKeys.put(56, "cameraList");
      sKeys.put(57, "canClick");
      sKeys.put(58, "changeColor");
      sKeys.put(59, "check");
      sKeys.put(60, "childData");
      sKeys.put(61, "click");
      sKeys.put(62, "clickProxy");
      sKeys.put(63, "combine");
      sKeys.put(64, "compensationRange");
      sKeys.put(65, "compensationRangeValue");
      sKeys.put(66, "compressedAdapter");
      sKeys.put(67, "compressibleAdapter");
      sKeys.put(68, "contactAdapter");
      sKeys.put(69, "contactDetails");
      sKeys.put(70, "content");
      sKeys.put(71, "contentEs");
      sKeys.put(72, "coreFreq");
      sKeys.put(73, "coreId");
      sKeys.put(74, "cpuCoreAdapter");
      sKeys.put(75, "cpuInfoAdapter");
      sKeys.put(76, "cpuInfoArray");
      sKeys.put(77, "cpuMaxFreq");
      sKeys.put(78, "cpuMinFreq");
      sKeys.put(79, "cpuModel");
      sKeys.put(80, "createTime");
      sKeys.put(81, "creationTime");
      sKeys.put(82, "data");
      sKeys.put(83, "dataPath");
      sKeys.put(84, "dataSize");
      sKeys.put(85, "datas");
      sKeys.put(86, "date");
      sKeys.put(87, "debug");
      sKeys.put(88, "deleteClick");
      sKeys.put(89, "description");
      sKeys.put(90, "detailAdapter");
      sKeys.put(91, "device");
      sKeys.put(92, "deviceAppAdapter");
      sKeys.put(93, "deviceInfoAdapter1");
      sKeys.put(94, "deviceInfoAdapter2");
      sKeys.put(95, "deviceInfoList1");
      sKeys.put(96, "deviceInfoList2");
      sKeys.put(97, "deviceName");
      sKeys.put(98, "deviceSensorAdapter");
      sKeys.put(99, "deviceState");
      sKeys.put(100, "deviceSystemAdapter");
      sKeys.put(101, "deviceTempAdapter");
      sKeys.put(102, "direction");
      sKeys.put(103, "displayName");
      sKeys.put(104, "docAdapter");
      sKeys.put(105, "documentSize");
      sKeys.put(106, "downloadPauseStatus");
      sKeys.put(107, "duration");
      sKeys.put(108, "endClick");
      sKeys.put(109, "endText");
      sKeys.put(110, "endTextStatus");
      sKeys.put(111, "excelAdapter");
      sKeys.put(112, "faceMode");
      sKeys.put(113, "feedbackTv");
      sKeys.put(114, "fileAdapter");
      sKeys.put(115, "fileName");
      sKeys.put(116, "filePath");
      sKeys.put(117, "fileSize");
      sKeys.put(118, "fileType");
      sKeys.put(119, "filesPath");
      sKeys.put(120, "firstInstallTime");
      sKeys.put(121, "firstLetter");
      sKeys.put(122, "flash");
      sKeys.put(123, "flashMode");
      sKeys.put(124, "focalLength");
      sKeys.put(125, "freqWave");
      sKeys.put(126, "gpuRenderer");
      sKeys.put(127, "gpuVendor");
      sKeys.put(128, "gpuVersion");
      sKeys.put(129, "gridCount");
      sKeys.put(130, "groupName");
      sKeys.put(131, "hasAllSetting");
      sKeys.put(132, "haveSendDatas");
      sKeys.put(133, "hintText");
      sKeys.put(134, "homeAdapter");
      sKeys.put(135, "homeImageAdapter");
      sKeys.put(136, "homeTextRelatedAdapter");
      sKeys.put(137, "icon");
      sKeys.put(138, "iconDrawable");
      sKeys.put(139, "id");
      sKeys.put(140, "imageChild");
      sKeys.put(141, "imageChildAdapter");
      sKeys.put(142, "imagePath");
      sKeys.put(143, "imageSize");
      sKeys.put(144, "img");
      sKeys.put(145, "index");
      sKeys.put(146, "info");
      sKeys.put(147, "installData");
      sKeys.put(148, "installPackagePath");
      sKeys.put(149, "installSourceName");
      sKeys.put(150, "installSourcePackage");
      sKeys.put(151, "installType");
      sKeys.put(152, "isFront");
      sKeys.put(153, "isSendOrAccept");
      sKeys.put(154, "isShow");
      sKeys.put(155, "isSingle");
      sKeys.put(156, "isSystem");
      sKeys.put(157, "isSystemApp");
      sKeys.put(158, "itemData");
      sKeys.put(159, "lastUpdateTime");
      sKeys.put(160, "length");
      sKeys.put(161, "level");
      sKeys.put(162, "likeAdapter");
      sKeys.put(163, "localPath");
      sKeys.put(164, "mViewModel");
      sKeys.put(165, "maxUrl");
      sKeys.put(166, "megaPixel");
      sKeys.put(167, "middleUrl");
      sKeys.put(168, "minSdkVersion");
      sKeys.put(169, "mobileInfo");
      sKeys.put(170, "modeName");
      sKeys.put(171, "model");
      sKeys.put(172, "name");
      sKeys.put(173, "nativeLib");
      sKeys.put(174, "optimal");
      sKeys.put(175, "otherAdapter");
      sKeys.put(176, "otherSize");
      sKeys.put(177, "packageName");
      sKeys.put(178, "packagePath");
      sKeys.put(179, "path");
      sKeys.put(180, "pdfAdapter");
      sKeys.put(181, "person");
      sKeys.put(182, "photoAdapter");
      sKeys.put(183, "photoAlbum");
      sKeys.put(184, "photoPath");
      sKeys.put(185, "photoUrl");
      sKeys.put(186, "player");
      sKeys.put(187, "position");
      sKeys.put(188, "pptAdapter");
      sKeys.put(189, "preventFlicker");
      sKeys.put(190, "previewAdapter");
      sKeys.put(191, "processName");
      sKeys.put(192, "progress");
      sKeys.put(193, "progressRate");
      sKeys.put(194, "proxyClick");
      sKeys.put(195, "ramAvailSize");
      sKeys.put(196, "ramPercentage");
      sKeys.put(197, "ramTotalSize");
      sKeys.put(198, "recentInstallTime");
      sKeys.put(199, "recycleAdapter");
      sKeys.put(200, "repeatAdapter");
      sKeys.put(201, "resolution");
      sKeys.put(202, "resourceId");
      sKeys.put(203, "resources");
      sKeys.put(204, "ringtoneName");
      sKeys.put(205, "romAvailSize");
      sKeys.put(206, "romPercentage");
      sKeys.put(207, "romTotalSize");
      sKeys.put(208, "rubbishAdapter");
      sKeys.put(209, "rubbishEntity");
      sKeys.put(210, "screenOff");
      sKeys.put(211, "screenOn");
      sKeys.put(212, "screenShotsAdapter");
      sKeys.put(213, "select");
      sKeys.put(214, "selectListSize");
      sKeys.put(215, "selectSize");
      sKeys.put(216, "selected");
      sKeys.put(217, "sensorName");
      sKeys.put(218, "sensorPower");
      sKeys.put(219, "sensorSize");
      sKeys.put(220, "sensorVendor");
      sKeys.put(221, "show");
      sKeys.put(222, "showArrow");
      sKeys.put(223, "showClearText");
      sKeys.put(224, "showDecoration");
      sKeys.put(225, "showDrawable");
      sKeys.put(226, "showText");
      sKeys.put(227, "signature");
      sKeys.put(228, "singleAdapter");
      sKeys.put(229, "size");
      sKeys.put(230, "sort1Click");
      sKeys.put(231, "sort1Text");
      sKeys.put(232, "sort2Click");
      sKeys.put(233, "sort2Text");
      sKeys.put(234, "space");
      sKeys.put(235, "specialEffects");
      sKeys.put(236, "state");
      sKeys.put(237, "status");
      sKeys.put(238, "storageInfo");
      sKeys.put(239, "storageOccupyInfo");
      sKeys.put(240, "success");
      sKeys.put(241, "systemAdapter");
      sKeys.put(242, "systemRomAvailSize");
      sKeys.put(243, "systemRomTotalSize");
      sKeys.put(244, "targetSdkVersion");
      sKeys.put(245, "targetVersion");
      sKeys.put(246, "temp");
      sKeys.put(247, "tempValue");
      sKeys.put(248, "text");
      sKeys.put(249, "time");
      sKeys.put(250, "timeSource");
      sKeys.put(251, "title");
      sKeys.put(252, "titleIcon");
      sKeys.put(253, "titleText");
      sKeys.put(254, "toolImage");
      sKeys.put(255, "toolName");
      sKeys.put(256, "totalSize");
      sKeys.put(257, "transmissionAllCount");
      sKeys.put(258, "transmissionAllSize");
      sKeys.put(259, "transmissionAllStatus");
      sKeys.put(260, "transmissionAverageSpeed");
      sKeys.put(261, "transmissionFileSize");
      sKeys.put(262, "transmissionNumber");
      sKeys.put(263, "transmissionProgress");
      sKeys.put(264, "transmissionSpeed");
      sKeys.put(265, "transmissionStatus");
      sKeys.put(266, "transmissionTime");
      sKeys.put(267, "transmissionTimeUnit");
      sKeys.put(268, "transmissionTotalTime");
      sKeys.put(269, "txtAdapter");
      sKeys.put(270, "type");
      sKeys.put(271, "uid");
      sKeys.put(272, "versionCode");
      sKeys.put(273, "versionName");
      sKeys.put(274, "videoAdapter");
      sKeys.put(275, "videoAlbumAdapter");
      sKeys.put(276, "videoPath");
      sKeys.put(277, "videoSize");
      sKeys.put(278, "viewModel");
      sKeys.put(279, "viewStatus");
      sKeys.put(280, "wifiAcceptDataAdapter");
      sKeys.put(281, "wifiInfo");
      sKeys.put(282, "wifiOldSendLoadItem");
      sKeys.put(283, "wifiOldSendSelectFileAdapter");
      sKeys.put(284, "wifiOldSendViewModel");
      sKeys.put(285, "wifiSendDataAdapter");
      sKeys.put(286, "wifimAcceptDataViewModel");
      sKeys.put(287, "wifimImageNodeAdapter");
      sKeys.put(288, "wifimSelectAlbumAdapter");
      sKeys.put(289, "wifimSendDataViewModel");
      sKeys.put(290, "wifimVideoNodeAdapter");
      sKeys.put(291, "wxAdapter");
      sKeys.put(292, "wxImageAdapter");
      sKeys.put(293, "year");
    }
  }

  /**
   * Uses the same lazy holder arrangement as InnerBrLookup and is initialized on the first
   * getLayoutId call with a non-null tag, because a null tag returns before sKeys is read.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // Keys must match the tag strings that getDataBinder compares against; otherwise a tag
      // resolved here would later be rejected there.
      sKeys.put("layout/activity_main_0", cn.u3.mobile.R.layout.activity_main);
      sKeys.put("layout/splash_activity_0", cn.u3.mobile.R.layout.splash_activity);
    }
  }
}
