/*
 * Maps this module's layouts to their generated binding classes for the data binding runtime. A
 * layout id passed to getDataBinder is first turned into a small internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch then checks the root view's tag against the one string
 * expected for that layout and builds the binding. getLayoutId goes the other way, from tag string
 * to layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a numeric binding id
 * into its name through InnerBrLookup. All tables are static and filled in static initializers;
 * the two nested tables are built the first time their method touches them.
 */
package cn.u3.mobile.device;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.device.databinding.DeviceActivityAppDetailBindingImpl;
import cn.u3.mobile.device.databinding.DeviceActivityMainBindingImpl;
import cn.u3.mobile.device.databinding.DeviceAdapterAppChildNewBindingImpl;
import cn.u3.mobile.device.databinding.DeviceAdapterAppGroupNewBindingImpl;
import cn.u3.mobile.device.databinding.DeviceAdapterCameraBindingImpl;
import cn.u3.mobile.device.databinding.DeviceAdapterCpuInfoBindingImpl;
import cn.u3.mobile.device.databinding.DeviceAdapterSensorBindingImpl;
import cn.u3.mobile.device.databinding.DeviceAdapterTempBindingImpl;
import cn.u3.mobile.device.databinding.DeviceAdapterTemplateBindingImpl;
import cn.u3.mobile.device.databinding.DeviceFragmentAppBindingImpl;
import cn.u3.mobile.device.databinding.DeviceFragmentBasisBindingImpl;
import cn.u3.mobile.device.databinding.DeviceFragmentBatteryBindingImpl;
import cn.u3.mobile.device.databinding.DeviceFragmentCameraBindingImpl;
import cn.u3.mobile.device.databinding.DeviceFragmentCpuBindingImpl;
import cn.u3.mobile.device.databinding.DeviceFragmentNetworkBindingImpl;
import cn.u3.mobile.device.databinding.DeviceFragmentOverviewBindingImpl;
import cn.u3.mobile.device.databinding.DeviceFragmentScreenBindingImpl;
import cn.u3.mobile.device.databinding.DeviceFragmentSensorBindingImpl;
import cn.u3.mobile.device.databinding.DeviceFragmentStorageBindingImpl;
import cn.u3.mobile.device.databinding.DeviceFragmentSystemBindingImpl;
import cn.u3.mobile.device.databinding.DeviceFragmentTempBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for this module's 21 binding layouts. It turns a layout id or a root view
 * tag into the matching generated binding class, and it lists the mappers of the libraries it
 * depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids for the switch in getDataBinder. They must be distinct and nonzero, because 0 is
   * what INTERNAL_LAYOUT_ID_LOOKUP returns for a missing key. They run from 1 to 22, one per
   * layout; 8 is unused.
   */
  private static final int LAYOUT_DEVICEACTIVITYAPPDETAIL = 1;

  /**
   * Like every constant in this list, it is used only as a switch label and as a value in
   * INTERNAL_LAYOUT_ID_LOOKUP. Renumbering one is harmless as long as it stays positive and
   * unique.
   */
  private static final int LAYOUT_DEVICEACTIVITYMAIN = 2;

  private static final int LAYOUT_DEVICEADAPTERAPPCHILDNEW = 3;

  private static final int LAYOUT_DEVICEADAPTERAPPGROUPNEW = 4;

  private static final int LAYOUT_DEVICEADAPTERCAMERA = 5;

  private static final int LAYOUT_DEVICEADAPTERCPUINFO = 6;

  private static final int LAYOUT_DEVICEADAPTERSENSOR = 7;

  /**
   * Follows 7 directly. The switch only tests equality, so the skipped 8 changes no behaviour, and
   * 8 could be given to a new layout as long as no other constant holds it.
   */
  private static final int LAYOUT_DEVICEADAPTERTEMP = 9;

  private static final int LAYOUT_DEVICEADAPTERTEMPLATE = 10;

  private static final int LAYOUT_DEVICEFRAGMENTAPP = 11;

  private static final int LAYOUT_DEVICEFRAGMENTBASIS = 12;

  private static final int LAYOUT_DEVICEFRAGMENTBATTERY = 13;

  private static final int LAYOUT_DEVICEFRAGMENTCAMERA = 14;

  private static final int LAYOUT_DEVICEFRAGMENTCPU = 15;

  private static final int LAYOUT_DEVICEFRAGMENTNETWORK = 16;

  private static final int LAYOUT_DEVICEFRAGMENTOVERVIEW = 17;

  private static final int LAYOUT_DEVICEFRAGMENTSCREEN = 18;

  private static final int LAYOUT_DEVICEFRAGMENTSENSOR = 19;

  private static final int LAYOUT_DEVICEFRAGMENTSTORAGE = 20;

  private static final int LAYOUT_DEVICEFRAGMENTSYSTEM = 21;

  /**
   * The highest id, 22, is larger than the entry count of 21 because 8 is skipped. The
   * SparseIntArray capacity counts entries, not the largest value stored.
   */
  private static final int LAYOUT_DEVICEFRAGMENTTEMP = 22;

  /**
   * Maps an R.layout id to the internal id above. The initial capacity of 21 matches the number of
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Runs once when the class is initialized, so the table is full before either getDataBinder
    // overload can read it. Keys are R.layout ids and values are the constants above. A layout
    // added here also needs a case in the switch, or getDataBinder returns null for it. It also
    // needs a tag entry in InnerLayoutIdLookup, or getLayoutId returns 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_app_detail, LAYOUT_DEVICEACTIVITYAPPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_activity_main, LAYOUT_DEVICEACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_adapter_app_child_new, LAYOUT_DEVICEADAPTERAPPCHILDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_adapter_app_group_new, LAYOUT_DEVICEADAPTERAPPGROUPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_adapter_camera, LAYOUT_DEVICEADAPTERCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_adapter_cpu_info, LAYOUT_DEVICEADAPTERCPUINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_adapter_sensor, LAYOUT_DEVICEADAPTERSENSOR);
    // device_adapter_temp and device_adapter_template get separate ids, 9 and 10. Their tags are
    // compared as whole strings, so the shared name prefix never lets one match the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_adapter_temp, LAYOUT_DEVICEADAPTERTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_adapter_template, LAYOUT_DEVICEADAPTERTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_app, LAYOUT_DEVICEFRAGMENTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_basis, LAYOUT_DEVICEFRAGMENTBASIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_battery, LAYOUT_DEVICEFRAGMENTBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_camera, LAYOUT_DEVICEFRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_cpu, LAYOUT_DEVICEFRAGMENTCPU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_network, LAYOUT_DEVICEFRAGMENTNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_overview, LAYOUT_DEVICEFRAGMENTOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_screen, LAYOUT_DEVICEFRAGMENTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_sensor, LAYOUT_DEVICEFRAGMENTSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_storage, LAYOUT_DEVICEFRAGMENTSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_system, LAYOUT_DEVICEFRAGMENTSYSTEM);
    // This is the 21st put. The capacity given above is only an initial size, so further entries
    // still fit, but it then no longer equals the count.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_temp, LAYOUT_DEVICEFRAGMENTTEMP);
  }

  /**
   * Returns the binding for a single-root view, or null when the layout is not one of the 21
   * listed above. For a known layout, the view's tag must be present and must match that layout
   * exactly.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. Example:
    // R.layout.device_fragment_cpu gives 15, while any int not put in the static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely, so a view with no tag is accepted for them and
    // the method goes on to return null.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout id is known to be in the table.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with a null tag fails here with a plain RuntimeException, before the
        // switch. A wrong non-null tag gets the IllegalArgumentException from its case instead.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next. A
      // value with no case would reach the final return null, but the static block only stores
      // values that have cases.
      switch(localizedLayoutId) {
        case  LAYOUT_DEVICEACTIVITYAPPDETAIL: {
          // The string literal is the receiver of equals, so a tag of any type can be tested. A
          // tag that is not a String never equals it and leads to the exception below.
          if ("layout/device_activity_app_detail_0".equals(tag)) {
            return new DeviceActivityAppDetailBindingImpl(component, view);
          }
          // The message appends the received tag through string concatenation, which calls its
          // toString. Example: layout id R.layout.device_activity_app_detail with tag
          // layout/device_activity_main_0 lands here rather than building the main binding,
          // because the case is chosen by layout id, not by tag.
          throw new IllegalArgumentException("The tag for device_activity_app_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEACTIVITYMAIN: {
          if ("layout/device_activity_main_0".equals(tag)) {
            return new DeviceActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEADAPTERAPPCHILDNEW: {
          if ("layout/device_adapter_app_child_new_0".equals(tag)) {
            return new DeviceAdapterAppChildNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_adapter_app_child_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEADAPTERAPPGROUPNEW: {
          if ("layout/device_adapter_app_group_new_0".equals(tag)) {
            return new DeviceAdapterAppGroupNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_adapter_app_group_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEADAPTERCAMERA: {
          if ("layout/device_adapter_camera_0".equals(tag)) {
            return new DeviceAdapterCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_adapter_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEADAPTERCPUINFO: {
          if ("layout/device_adapter_cpu_info_0".equals(tag)) {
            return new DeviceAdapterCpuInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_adapter_cpu_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEADAPTERSENSOR: {
          if ("layout/device_adapter_sensor_0".equals(tag)) {
            return new DeviceAdapterSensorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_adapter_sensor is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEADAPTERTEMP: {
          if ("layout/device_adapter_temp_0".equals(tag)) {
            return new DeviceAdapterTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_adapter_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEADAPTERTEMPLATE: {
          if ("layout/device_adapter_template_0".equals(tag)) {
            return new DeviceAdapterTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_adapter_template is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTAPP: {
          if ("layout/device_fragment_app_0".equals(tag)) {
            return new DeviceFragmentAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTBASIS: {
          if ("layout/device_fragment_basis_0".equals(tag)) {
            return new DeviceFragmentBasisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_basis is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTBATTERY: {
          if ("layout/device_fragment_battery_0".equals(tag)) {
            return new DeviceFragmentBatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTCAMERA: {
          if ("layout/device_fragment_camera_0".equals(tag)) {
            return new DeviceFragmentCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTCPU: {
          // Trace: R.layout.device_fragment_cpu maps to 15 and selects this case. The tag
          // layout/device_fragment_cpu_0 passes, so a DeviceFragmentCpuBindingImpl for view is
          // returned; any other tag string throws on the next step.
          if ("layout/device_fragment_cpu_0".equals(tag)) {
            return new DeviceFragmentCpuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_cpu is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTNETWORK: {
          if ("layout/device_fragment_network_0".equals(tag)) {
            return new DeviceFragmentNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_network is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTOVERVIEW: {
          if ("layout/device_fragment_overview_0".equals(tag)) {
            return new DeviceFragmentOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTSCREEN: {
          if ("layout/device_fragment_screen_0".equals(tag)) {
            return new DeviceFragmentScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTSENSOR: {
          if ("layout/device_fragment_sensor_0".equals(tag)) {
            return new DeviceFragmentSensorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_sensor is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTSTORAGE: {
          if ("layout/device_fragment_storage_0".equals(tag)) {
            return new DeviceFragmentStorageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_storage is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTSYSTEM: {
          if ("layout/device_fragment_system_0".equals(tag)) {
            return new DeviceFragmentSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_system is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTTEMP: {
          if ("layout/device_fragment_temp_0".equals(tag)) {
            return new DeviceFragmentTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_temp is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known id
    // either returns or throws inside the switch.
    return null;
  }

  /**
   * Overload taking several root views. None of the 21 layouts has a case in this method, so its
   * only outcomes are null or the missing-tag exception raised for the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout id is not in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other entries of views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts and also for known ones whose first view carries a tag,
    // whatever that tag is.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id, returning 0 when the tag is null or
   * not listed. The first call reaching the map initializes InnerLayoutIdLookup, so its 21 puts
   * run then and not when this class loads.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before touching the map, so a null tag never causes InnerLayoutIdLookup to be
    // initialized.
    if (tag == null) {
      return 0;
    }
    // An exact string match is required. Example: layout/device_fragment_battery_0 yields
    // R.layout.device_fragment_battery, while layout/device_fragment_battery without the trailing
    // _0 yields null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null check avoids unboxing a null Integer, which would throw
    // NullPointerException. Returning 0 follows the same missing-value convention as
    // SparseIntArray.get above.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding id to its property name through InnerBrLookup. The first call
   * initializes that class and runs its 175 puts.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so an id outside 0 to 174 comes back as null
    // rather than throwing. Example: 29 gives batteryLevel, while 175 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the four libraries this module builds on, creating a new instance of each
   * on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of add calls below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.u3.mobile.commonsdk.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding id names. As a nested static class it is initialized on first access to
   * sKeys, which in this file happens only in convertBrIdToString, so the table is not built until
   * a name is asked for.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 175 equals the entry count, one name for each id from 0 to 174. A duplicate
     * key in a put would replace the earlier name instead of adding an entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(175);

    static {
      // Id 0 comes first under the name _all. The names after it are in character-code order with
      // ids rising in step; upper case sorts before lower case, as selectListSize before selected
      // shows.
      sKeys.put(0, "_all");
      sKeys.put(1, "aberrationMode");
      sKeys.put(2, "album");
      sKeys.put(3, "albumData");
      sKeys.put(4, "albumName");
      sKeys.put(5, "allFileSize");
      sKeys.put(6, "allSelectFileSize");
      sKeys.put(7, "allSize");
      sKeys.put(8, "allowPermissions");
      sKeys.put(9, "androidVersion");
      sKeys.put(10, "aperture");
      sKeys.put(11, "apkSize");
      sKeys.put(12, "appFilePath");
      sKeys.put(13, "appFileSize");
      sKeys.put(14, "appIcon");
      sKeys.put(15, "appName");
      sKeys.put(16, "appSize");
      sKeys.put(17, "armCpu");
      sKeys.put(18, "artist");
      sKeys.put(19, "audioArtistName");
      sKeys.put(20, "audioDownloadSize");
      sKeys.put(21, "audioDuration");
      sKeys.put(22, "audioPath");
      sKeys.put(23, "audioSize");
      sKeys.put(24, "audioUrl");
      sKeys.put(25, "autoFocus");
      sKeys.put(26, "backClick");
      sKeys.put(27, "batteryHealth");
      sKeys.put(28, "batteryInfoList");
      sKeys.put(29, "batteryLevel");
      sKeys.put(30, "batteryStatus");
      sKeys.put(31, "batteryTechnology");
      sKeys.put(32, "batteryTemperature");
      sKeys.put(33, "batteryVoltage");
      sKeys.put(34, "brand");
      sKeys.put(35, "cameraDetail");
      sKeys.put(36, "cameraInfoAdapter1");
      sKeys.put(37, "cameraInfoAdapter2");
      sKeys.put(38, "cameraList");
      sKeys.put(39, "changeColor");
      sKeys.put(40, "check");
      sKeys.put(41, "childData");
      sKeys.put(42, "click");
      sKeys.put(43, "combine");
      sKeys.put(44, "compensationRange");
      sKeys.put(45, "compensationRangeValue");
      sKeys.put(46, "contactAdapter");
      sKeys.put(47, "content");
      sKeys.put(48, "contentEs");
      sKeys.put(49, "coreFreq");
      sKeys.put(50, "coreId");
      sKeys.put(51, "cpuCoreAdapter");
      sKeys.put(52, "cpuInfoAdapter");
      sKeys.put(53, "cpuInfoArray");
      sKeys.put(54, "cpuMaxFreq");
      sKeys.put(55, "cpuMinFreq");
      sKeys.put(56, "cpuModel");
      sKeys.put(57, "createTime");
      sKeys.put(58, "creationTime");
      sKeys.put(59, "data");
      sKeys.put(60, "dataPath");
      sKeys.put(61, "datas");
      sKeys.put(62, "date");
      sKeys.put(63, "debug");
      sKeys.put(64, "detailAdapter");
      sKeys.put(65, "device");
      sKeys.put(66, "deviceAppAdapter");
      sKeys.put(67, "deviceInfoAdapter1");
      sKeys.put(68, "deviceInfoAdapter2");
      sKeys.put(69, "deviceInfoList1");
      sKeys.put(70, "deviceInfoList2");
      sKeys.put(71, "deviceName");
      sKeys.put(72, "deviceSensorAdapter");
      sKeys.put(73, "deviceState");
      sKeys.put(74, "deviceSystemAdapter");
      sKeys.put(75, "deviceTempAdapter");
      sKeys.put(76, "direction");
      sKeys.put(77, "displayName");
      sKeys.put(78, "documentSize");
      sKeys.put(79, "downloadPauseStatus");
      sKeys.put(80, "duration");
      sKeys.put(81, "endClick");
      sKeys.put(82, "endText");
      sKeys.put(83, "faceMode");
      sKeys.put(84, "fileName");
      sKeys.put(85, "filePath");
      sKeys.put(86, "fileSize");
      sKeys.put(87, "fileType");
      sKeys.put(88, "firstInstallTime");
      sKeys.put(89, "flash");
      sKeys.put(90, "flashMode");
      sKeys.put(91, "focalLength");
      sKeys.put(92, "freqWave");
      sKeys.put(93, "gpuRenderer");
      sKeys.put(94, "gpuVendor");
      sKeys.put(95, "gpuVersion");
      sKeys.put(96, "iconDrawable");
      sKeys.put(97, "id");
      sKeys.put(98, "imagePath");
      sKeys.put(99, "imageSize");
      sKeys.put(100, "index");
      sKeys.put(101, "info");
      sKeys.put(102, "installData");
      sKeys.put(103, "installPackagePath");
      sKeys.put(104, "installSourceName");
      sKeys.put(105, "installSourcePackage");
      sKeys.put(106, "installType");
      sKeys.put(107, "isFront");
      sKeys.put(108, "isSystem");
      sKeys.put(109, "isSystemApp");
      sKeys.put(110, "level");
      sKeys.put(111, "localPath");
      sKeys.put(112, "maxUrl");
      sKeys.put(113, "megaPixel");
      sKeys.put(114, "middleUrl");
      sKeys.put(115, "minSdkVersion");
      sKeys.put(116, "mobileInfo");
      sKeys.put(117, "model");
      sKeys.put(118, "name");
      sKeys.put(119, "nativeLib");
      sKeys.put(120, "otherSize");
      sKeys.put(121, "packageName");
      sKeys.put(122, "path");
      sKeys.put(123, "person");
      sKeys.put(124, "photoPath");
      sKeys.put(125, "photoUrl");
      sKeys.put(126, "player");
      sKeys.put(127, "preventFlicker");
      sKeys.put(128, "processName");
      sKeys.put(129, "progress");
      sKeys.put(130, "proxyClick");
      sKeys.put(131, "ramAvailSize");
      sKeys.put(132, "ramPercentage");
      sKeys.put(133, "ramTotalSize");
      sKeys.put(134, "recentInstallTime");
      sKeys.put(135, "resolution");
      sKeys.put(136, "ringtoneName");
      sKeys.put(137, "romAvailSize");
      sKeys.put(138, "romPercentage");
      sKeys.put(139, "romTotalSize");
      sKeys.put(140, "screenOff");
      sKeys.put(141, "screenOn");
      sKeys.put(142, "select");
      sKeys.put(143, "selectListSize");
      sKeys.put(144, "selected");
      sKeys.put(145, "sensorName");
      sKeys.put(146, "sensorPower");
      sKeys.put(147, "sensorSize");
      sKeys.put(148, "sensorVendor");
      sKeys.put(149, "showDrawable");
      sKeys.put(150, "showText");
      sKeys.put(151, "size");
      sKeys.put(152, "specialEffects");
      sKeys.put(153, "state");
      sKeys.put(154, "status");
      sKeys.put(155, "storageInfo");
      sKeys.put(156, "storageOccupyInfo");
      sKeys.put(157, "systemRomAvailSize");
      sKeys.put(158, "systemRomTotalSize");
      sKeys.put(159, "targetSdkVersion");
      sKeys.put(160, "temp");
      sKeys.put(161, "tempValue");
      sKeys.put(162, "timeSource");
      sKeys.put(163, "title");
      sKeys.put(164, "titleIcon");
      sKeys.put(165, "titleText");
      sKeys.put(166, "toolImage");
      sKeys.put(167, "toolName");
      sKeys.put(168, "uid");
      sKeys.put(169, "versionCode");
      sKeys.put(170, "versionName");
      sKeys.put(171, "videoPath");
      sKeys.put(172, "videoSize");
      sKeys.put(173, "wifiInfo");
      // Ids run 0 through 174 with no gaps, so the 175 entries match the capacity exactly.
      sKeys.put(174, "year");
    }
  }

  /**
   * Tag to R.layout id, the reverse of the tag check in getDataBinder. Each key must equal the
   * string its case compares against, and each value must be a key of INTERNAL_LAYOUT_ID_LOOKUP,
   * or getLayoutId and getDataBinder will disagree. With capacity 21, HashMap sizes its table to
   * 32 buckets with a threshold of 32 × 0.75 = 24, so the 21 entries fit without a resize.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initialized on first access, which here happens only in getLayoutId after its null check, so
     * the map is not built while only getDataBinder is used.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Values are R.layout ids rather than the LAYOUT_ constants, so a result from getLayoutId is
      // a key INTERNAL_LAYOUT_ID_LOOKUP knows. Example: this tag gives
      // R.layout.device_activity_app_detail, which that table maps to 1.
      sKeys.put("layout/device_activity_app_detail_0", R.layout.device_activity_app_detail);
      sKeys.put("layout/device_activity_main_0", R.layout.device_activity_main);
      sKeys.put("layout/device_adapter_app_child_new_0", R.layout.device_adapter_app_child_new);
      sKeys.put("layout/device_adapter_app_group_new_0", R.layout.device_adapter_app_group_new);
      sKeys.put("layout/device_adapter_camera_0", R.layout.device_adapter_camera);
      sKeys.put("layout/device_adapter_cpu_info_0", R.layout.device_adapter_cpu_info);
      sKeys.put("layout/device_adapter_sensor_0", R.layout.device_adapter_sensor);
      sKeys.put("layout/device_adapter_temp_0", R.layout.device_adapter_temp);
      sKeys.put("layout/device_adapter_template_0", R.layout.device_adapter_template);
      sKeys.put("layout/device_fragment_app_0", R.layout.device_fragment_app);
      sKeys.put("layout/device_fragment_basis_0", R.layout.device_fragment_basis);
      sKeys.put("layout/device_fragment_battery_0", R.layout.device_fragment_battery);
      sKeys.put("layout/device_fragment_camera_0", R.layout.device_fragment_camera);
      sKeys.put("layout/device_fragment_cpu_0", R.layout.device_fragment_cpu);
      sKeys.put("layout/device_fragment_network_0", R.layout.device_fragment_network);
      sKeys.put("layout/device_fragment_overview_0", R.layout.device_fragment_overview);
      sKeys.put("layout/device_fragment_screen_0", R.layout.device_fragment_screen);
      sKeys.put("layout/device_fragment_sensor_0", R.layout.device_fragment_sensor);
      sKeys.put("layout/device_fragment_storage_0", R.layout.device_fragment_storage);
      sKeys.put("layout/device_fragment_system_0", R.layout.device_fragment_system);
      // HashMap.put replaces the value on a duplicate key without any error, so each new layout
      // needs its own distinct tag string here.
      sKeys.put("layout/device_fragment_temp_0", R.layout.device_fragment_temp);
    }
  }
}
