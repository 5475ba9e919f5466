/*
 * Assigns each bindable name a distinct int id: _all is 0 and the rest run from 1 to 293 without
 * gaps, in name order with upper case sorting before lower case. Binding classes pass such ids to
 * notifyPropertyChanged and compare them in setVariable. Because of this, one id names exactly one
 * variable or property.
 */
package cn.u3.mobile.home;

/**
 * Every field is a static final int set to a literal, so Java copies the value into each class
 * that uses it. Classes compiled against an older copy of this table keep the old numbers, so all
 * users must be rebuilt together.
 */
public class BR {
  /**
   * Kept at 0 for the whole-object case: a fieldId equal to _all means every property of the
   * observed object may have changed, not one named property.
   */
  public static final int _all = 0;

  /**
   * Named ids begin here at 1 and rise by one per name.
   */
  public static final int aberrationMode = 1;

  public static final int adapter = 2;

  /**
   * A name that only adds a digit sorts after its prefix, so adapter is 2, adapter1 is 3 and
   * adapter2 is 4, each its own id.
   */
  public static final int adapter1 = 3;

  public static final int adapter2 = 4;

  public static final int album = 5;

  public static final int albumChild = 6;

  public static final int albumData = 7;

  public static final int albumId = 8;

  public static final int albumName = 9;

  public static final int allDataSize = 10;

  public static final int allDataSizeUnit = 11;

  public static final int allDataTime = 12;

  public static final int allDataTimeUnit = 13;

  public static final int allFileSize = 14;

  public static final int allListSize = 15;

  public static final int allSelectFileSize = 16;

  public static final int allSize = 17;

  public static final int allUpdateComplete = 18;

  /**
   * allUpdateComplete is 18 and this is 19 because, after "all", upper-case U sorts before
   * lower-case o.
   */
  public static final int allowPermissions = 19;

  public static final int androidIcon = 20;

  public static final int androidVersion = 21;

  public static final int aperture = 22;

  public static final int apkAdapter = 23;

  public static final int apkSize = 24;

  public static final int appFilePath = 25;

  public static final int appFileSize = 26;

  public static final int appIcon = 27;

  public static final int appInfoAdapter = 28;

  public static final int appName = 29;

  public static final int appPackage = 30;

  public static final int appSize = 31;

  public static final int armCpu = 32;

  public static final int artist = 33;

  public static final int audioAdapter = 34;

  public static final int audioArtistName = 35;

  public static final int audioDownloadSize = 36;

  public static final int audioDuration = 37;

  public static final int audioPath = 38;

  public static final int audioSize = 39;

  public static final int audioUrl = 40;

  public static final int autoFocus = 41;

  public static final int backClick = 42;

  public static final int batteryHealth = 43;

  public static final int batteryInfoList = 44;

  public static final int batteryLevel = 45;

  public static final int batteryStatus = 46;

  public static final int batteryTechnology = 47;

  public static final int batteryTemperature = 48;

  public static final int batteryVoltage = 49;

  public static final int bigAdapter = 50;

  public static final int brand = 51;

  public static final int cacheSize = 52;

  public static final int cameraDetail = 53;

  public static final int cameraInfoAdapter1 = 54;

  public static final int cameraInfoAdapter2 = 55;

  public static final int cameraList = 56;

  public static final int canClick = 57;

  public static final int changeColor = 58;

  public static final int check = 59;

  public static final int childData = 60;

  public static final int click = 61;

  /**
   * click, clickProxy and proxyClick (194) are three separate ids. Notifying one of them does not
   * refresh a binding expression that reads another.
   */
  public static final int clickProxy = 62;

  public static final int combine = 63;

  public static final int compensationRange = 64;

  public static final int compensationRangeValue = 65;

  public static final int compressedAdapter = 66;

  public static final int compressibleAdapter = 67;

  public static final int contactAdapter = 68;

  public static final int contactDetails = 69;

  /**
   * Follows contactDetails (69) because at the fifth letter e sorts after a.
   */
  public static final int content = 70;

  public static final int contentEs = 71;

  public static final int coreFreq = 72;

  public static final int coreId = 73;

  public static final int cpuCoreAdapter = 74;

  public static final int cpuInfoAdapter = 75;

  public static final int cpuInfoArray = 76;

  public static final int cpuMaxFreq = 77;

  public static final int cpuMinFreq = 78;

  public static final int cpuModel = 79;

  public static final int createTime = 80;

  public static final int creationTime = 81;

  public static final int data = 82;

  public static final int dataPath = 83;

  public static final int dataSize = 84;

  /**
   * Comes after dataPath (83) and dataSize (84) because S sorts before s. It shares no id with
   * data (82).
   */
  public static final int datas = 85;

  public static final int date = 86;

  public static final int debug = 87;

  public static final int deleteClick = 88;

  public static final int description = 89;

  public static final int detailAdapter = 90;

  public static final int device = 91;

  public static final int deviceAppAdapter = 92;

  public static final int deviceInfoAdapter1 = 93;

  /**
   * deviceInfoAdapter1 and deviceInfoAdapter2 (93, 94) come before deviceInfoList1 and
   * deviceInfoList2 (95, 96) because A sorts before L.
   */
  public static final int deviceInfoAdapter2 = 94;

  public static final int deviceInfoList1 = 95;

  public static final int deviceInfoList2 = 96;

  public static final int deviceName = 97;

  public static final int deviceSensorAdapter = 98;

  public static final int deviceState = 99;

  public static final int deviceSystemAdapter = 100;

  /**
   * deviceTempAdapter is 101 and data is 82 here. An if-chain in setVariable that tests one name
   * before the other relies only on the two ids differing, not on their order.
   */
  public static final int deviceTempAdapter = 101;

  public static final int direction = 102;

  public static final int displayName = 103;

  public static final int docAdapter = 104;

  public static final int documentSize = 105;

  public static final int downloadPauseStatus = 106;

  public static final int duration = 107;

  public static final int endClick = 108;

  public static final int endText = 109;

  public static final int endTextStatus = 110;

  public static final int excelAdapter = 111;

  public static final int faceMode = 112;

  public static final int feedbackTv = 113;

  public static final int fileAdapter = 114;

  public static final int fileName = 115;

  public static final int filePath = 116;

  public static final int fileSize = 117;

  public static final int fileType = 118;

  public static final int filesPath = 119;

  public static final int firstInstallTime = 120;

  public static final int firstLetter = 121;

  public static final int flash = 122;

  public static final int flashMode = 123;

  public static final int focalLength = 124;

  public static final int freqWave = 125;

  public static final int gpuRenderer = 126;

  public static final int gpuVendor = 127;

  public static final int gpuVersion = 128;

  public static final int gridCount = 129;

  public static final int groupName = 130;

  public static final int hasAllSetting = 131;

  public static final int haveSendDatas = 132;

  public static final int hintText = 133;

  public static final int homeAdapter = 134;

  public static final int homeImageAdapter = 135;

  public static final int homeTextRelatedAdapter = 136;

  public static final int icon = 137;

  public static final int iconDrawable = 138;

  public static final int id = 139;

  public static final int imageChild = 140;

  public static final int imageChildAdapter = 141;

  public static final int imagePath = 142;

  public static final int imageSize = 143;

  public static final int img = 144;

  public static final int index = 145;

  public static final int info = 146;

  public static final int installData = 147;

  public static final int installPackagePath = 148;

  public static final int installSourceName = 149;

  public static final int installSourcePackage = 150;

  public static final int installType = 151;

  public static final int isFront = 152;

  public static final int isSendOrAccept = 153;

  public static final int isShow = 154;

  public static final int isSingle = 155;

  public static final int isSystem = 156;

  /**
   * isSystem (156) and isSystemApp (157) are separate ids; the shorter name sorts first because it
   * is a prefix of the longer one.
   */
  public static final int isSystemApp = 157;

  public static final int itemData = 158;

  public static final int lastUpdateTime = 159;

  public static final int length = 160;

  public static final int level = 161;

  public static final int likeAdapter = 162;

  public static final int localPath = 163;

  /**
   * Sits between localPath (163) and maxUrl (165) because, after m, upper-case V sorts before a.
   */
  public static final int mViewModel = 164;

  public static final int maxUrl = 165;

  public static final int megaPixel = 166;

  public static final int middleUrl = 167;

  public static final int minSdkVersion = 168;

  public static final int mobileInfo = 169;

  public static final int modeName = 170;

  public static final int model = 171;

  public static final int name = 172;

  public static final int nativeLib = 173;

  public static final int optimal = 174;

  public static final int otherAdapter = 175;

  public static final int otherSize = 176;

  public static final int packageName = 177;

  public static final int packagePath = 178;

  public static final int path = 179;

  public static final int pdfAdapter = 180;

  public static final int person = 181;

  public static final int photoAdapter = 182;

  public static final int photoAlbum = 183;

  public static final int photoPath = 184;

  public static final int photoUrl = 185;

  public static final int player = 186;

  public static final int position = 187;

  public static final int pptAdapter = 188;

  public static final int preventFlicker = 189;

  public static final int previewAdapter = 190;

  public static final int processName = 191;

  public static final int progress = 192;

  public static final int progressRate = 193;

  public static final int proxyClick = 194;

  public static final int ramAvailSize = 195;

  public static final int ramPercentage = 196;

  public static final int ramTotalSize = 197;

  public static final int recentInstallTime = 198;

  /**
   * recycleAdapter (199) precedes repeatAdapter (200) because c sorts before p.
   */
  public static final int recycleAdapter = 199;

  public static final int repeatAdapter = 200;

  public static final int resolution = 201;

  public static final int resourceId = 202;

  public static final int resources = 203;

  public static final int ringtoneName = 204;

  public static final int romAvailSize = 205;

  public static final int romPercentage = 206;

  public static final int romTotalSize = 207;

  public static final int rubbishAdapter = 208;

  public static final int rubbishEntity = 209;

  public static final int screenOff = 210;

  /**
   * screenOff (210) precedes screenOn (211) because f sorts before n.
   */
  public static final int screenOn = 211;

  public static final int screenShotsAdapter = 212;

  public static final int select = 213;

  public static final int selectListSize = 214;

  public static final int selectSize = 215;

  /**
   * select (213) and selected (216) are different ids; code that notifies select leaves
   * expressions bound to selected untouched.
   */
  public static final int selected = 216;

  public static final int sensorName = 217;

  public static final int sensorPower = 218;

  public static final int sensorSize = 219;

  public static final int sensorVendor = 220;

  /**
   * show and the five names that extend it, showArrow through showText, take 221 to 226, each a
   * separate id.
   */
  public static final int show = 221;

  public static final int showArrow = 222;

  public static final int showClearText = 223;

  public static final int showDecoration = 224;

  public static final int showDrawable = 225;

  public static final int showText = 226;

  public static final int signature = 227;

  public static final int singleAdapter = 228;

  public static final int size = 229;

  /**
   * The digit decides the order here: sort1Click is 230 and sort1Text 231, then sort2Click is 232
   * and sort2Text 233.
   */
  public static final int sort1Click = 230;

  public static final int sort1Text = 231;

  public static final int sort2Click = 232;

  public static final int sort2Text = 233;

  public static final int space = 234;

  public static final int specialEffects = 235;

  public static final int state = 236;

  public static final int status = 237;

  public static final int storageInfo = 238;

  public static final int storageOccupyInfo = 239;

  public static final int success = 240;

  public static final int systemAdapter = 241;

  public static final int systemRomAvailSize = 242;

  public static final int systemRomTotalSize = 243;

  public static final int targetSdkVersion = 244;

  public static final int targetVersion = 245;

  public static final int temp = 246;

  /**
   * temp is 246 and tempValue is 247, so each needs its own notifyPropertyChanged call.
   */
  public static final int tempValue = 247;

  public static final int text = 248;

  public static final int time = 249;

  public static final int timeSource = 250;

  public static final int title = 251;

  public static final int titleIcon = 252;

  public static final int titleText = 253;

  public static final int toolImage = 254;

  public static final int toolName = 255;

  public static final int totalSize = 256;

  public static final int transmissionAllCount = 257;

  public static final int transmissionAllSize = 258;

  public static final int transmissionAllStatus = 259;

  public static final int transmissionAverageSpeed = 260;

  public static final int transmissionFileSize = 261;

  public static final int transmissionNumber = 262;

  public static final int transmissionProgress = 263;

  public static final int transmissionSpeed = 264;

  public static final int transmissionStatus = 265;

  public static final int transmissionTime = 266;

  public static final int transmissionTimeUnit = 267;

  /**
   * The transmission names fill 257 to 268. transmissionTime (266) precedes transmissionTimeUnit
   * (267) as its prefix, and transmissionTotalTime comes last because i sorts before o.
   */
  public static final int transmissionTotalTime = 268;

  public static final int txtAdapter = 269;

  public static final int type = 270;

  public static final int uid = 271;

  public static final int versionCode = 272;

  public static final int versionName = 273;

  public static final int videoAdapter = 274;

  public static final int videoAlbumAdapter = 275;

  public static final int videoPath = 276;

  public static final int videoSize = 277;

  /**
   * Distinct from mViewModel (164), so a setVariable call with one id never reaches a variable
   * declared under the other name.
   */
  public static final int viewModel = 278;

  public static final int viewStatus = 279;

  public static final int wifiAcceptDataAdapter = 280;

  public static final int wifiInfo = 281;

  public static final int wifiOldSendLoadItem = 282;

  /**
   * Sits between wifiOldSendLoadItem (282) and wifiOldSendViewModel (284) because L sorts before S
   * and S before V.
   */
  public static final int wifiOldSendSelectFileAdapter = 283;

  public static final int wifiOldSendViewModel = 284;

  public static final int wifiSendDataAdapter = 285;

  /**
   * Follows wifiSendDataAdapter (285) because at the fifth character upper-case S sorts before
   * lower-case m. So every wifim name comes after every wifi name that has a capital letter there.
   */
  public static final int wifimAcceptDataViewModel = 286;

  public static final int wifimImageNodeAdapter = 287;

  public static final int wifimSelectAlbumAdapter = 288;

  public static final int wifimSendDataViewModel = 289;

  public static final int wifimVideoNodeAdapter = 290;

  /**
   * The wx names follow all wifi names because x sorts after i.
   */
  public static final int wxAdapter = 291;

  public static final int wxImageAdapter = 292;

  /**
   * This is the highest id, and the table holds 294 constants counting _all. A new name that sorts
   * before year would move year to 294 and shift every id after the insertion point.
   */
  public static final int year = 293;
}
