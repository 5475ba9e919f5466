package cn.u3.mobile.slimming;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.u3.mobile.slimming.databinding.SlimmingActivityAppClearBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityAppManagerBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityAudioBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityCompressPhotoBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityCompressPhotoProgressBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityCompressVideoBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityCompressVideoProgressBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityDocBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityHomeBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityImgHomeBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityPhotoAlbumBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityPhotoBigBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityPhotoDetailBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityPhotoLikeBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityPhotoMoveCopyBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityPhotoOtherBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityPhotoPreviewBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityPhotoRepeatBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityPhotoScreenBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityPlayerBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityRecycleBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityRubbishAnimBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityRubbishClearBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityRubbishSearchBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityVideoAlbumBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityVideoBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityWechatImageBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingActivityWeixinBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterAppClearBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterAppManagerBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterAudioBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterCompressPhotoBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterCompressVideo2BindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterCompressVideoBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterDialogCompressVideoBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterDocBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterHomeBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterImageChildBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterImageFatherBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterImageMainBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterImageMainGridBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterPhotoAlbumBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterPhotoBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterPhotoSimilarBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterRecycleAudioBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterRecycleFileBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterRecycleImageBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterRecycleVideoBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterRubbishChildBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterRubbishFatherBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterVideoAlbumBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterVideoChildBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterVideoFatherBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingAdapterWxBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingIncludeAppManagerBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingIncludeCompressHeadBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingIncludeCompressPhoto1BindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingIncludeCompressVideo1BindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingIncludeDeleteBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingIncludeGesture1BindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingIncludeGesture2BindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingIncludePhotoOtherBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingIncludePreviewBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingIncludeRecycleBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingIncludeRubbishHeaderBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingIncludeRubbishProcessBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingIncludeRubbishSuccessBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingIncludeShadowBindingImpl;
import cn.u3.mobile.slimming.databinding.SlimmingIncludeSortBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-binding mapper for the layouts of this module. It turns a layout resource id plus its root
 * view into the matching binding class, turns a root tag back into a resource id, and turns a BR
 * id into its property name. The constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and
 * InnerLayoutIdLookup must list the same 69 layouts with the same pairing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run 1 to 69 with no gaps. 0 is never used because it is the miss value of
   * INTERNAL_LAYOUT_ID_LOOKUP: a layout given id 0 would look unknown and always yield null. The
   * two switches use these as case labels, so each must stay a distinct compile-time constant.
   */
  private static final int LAYOUT_SLIMMINGACTIVITYAPPCLEAR = 1;

  private static final int LAYOUT_SLIMMINGACTIVITYAPPMANAGER = 2;

  private static final int LAYOUT_SLIMMINGACTIVITYAUDIO = 3;

  private static final int LAYOUT_SLIMMINGACTIVITYCOMPRESSPHOTO = 4;

  private static final int LAYOUT_SLIMMINGACTIVITYCOMPRESSPHOTOPROGRESS = 5;

  private static final int LAYOUT_SLIMMINGACTIVITYCOMPRESSVIDEO = 6;

  private static final int LAYOUT_SLIMMINGACTIVITYCOMPRESSVIDEOPROGRESS = 7;

  private static final int LAYOUT_SLIMMINGACTIVITYDOC = 8;

  private static final int LAYOUT_SLIMMINGACTIVITYHOME = 9;

  private static final int LAYOUT_SLIMMINGACTIVITYIMGHOME = 10;

  private static final int LAYOUT_SLIMMINGACTIVITYPHOTOALBUM = 11;

  private static final int LAYOUT_SLIMMINGACTIVITYPHOTOBIG = 12;

  private static final int LAYOUT_SLIMMINGACTIVITYPHOTODETAIL = 13;

  private static final int LAYOUT_SLIMMINGACTIVITYPHOTOLIKE = 14;

  private static final int LAYOUT_SLIMMINGACTIVITYPHOTOMOVECOPY = 15;

  private static final int LAYOUT_SLIMMINGACTIVITYPHOTOOTHER = 16;

  private static final int LAYOUT_SLIMMINGACTIVITYPHOTOPREVIEW = 17;

  private static final int LAYOUT_SLIMMINGACTIVITYPHOTOREPEAT = 18;

  private static final int LAYOUT_SLIMMINGACTIVITYPHOTOSCREEN = 19;

  private static final int LAYOUT_SLIMMINGACTIVITYPLAYER = 20;

  private static final int LAYOUT_SLIMMINGACTIVITYRECYCLE = 21;

  private static final int LAYOUT_SLIMMINGACTIVITYRUBBISHANIM = 22;

  private static final int LAYOUT_SLIMMINGACTIVITYRUBBISHCLEAR = 23;

  private static final int LAYOUT_SLIMMINGACTIVITYRUBBISHSEARCH = 24;

  private static final int LAYOUT_SLIMMINGACTIVITYVIDEO = 25;

  private static final int LAYOUT_SLIMMINGACTIVITYVIDEOALBUM = 26;

  private static final int LAYOUT_SLIMMINGACTIVITYWECHATIMAGE = 27;

  private static final int LAYOUT_SLIMMINGACTIVITYWEIXIN = 28;

  private static final int LAYOUT_SLIMMINGADAPTERAPPCLEAR = 29;

  private static final int LAYOUT_SLIMMINGADAPTERAPPMANAGER = 30;

  private static final int LAYOUT_SLIMMINGADAPTERAUDIO = 31;

  private static final int LAYOUT_SLIMMINGADAPTERCOMPRESSPHOTO = 32;

  private static final int LAYOUT_SLIMMINGADAPTERCOMPRESSVIDEO = 33;

  private static final int LAYOUT_SLIMMINGADAPTERCOMPRESSVIDEO2 = 34;

  private static final int LAYOUT_SLIMMINGADAPTERDIALOGCOMPRESSVIDEO = 35;

  private static final int LAYOUT_SLIMMINGADAPTERDOC = 36;

  private static final int LAYOUT_SLIMMINGADAPTERHOME = 37;

  private static final int LAYOUT_SLIMMINGADAPTERIMAGECHILD = 38;

  private static final int LAYOUT_SLIMMINGADAPTERIMAGEFATHER = 39;

  private static final int LAYOUT_SLIMMINGADAPTERIMAGEMAIN = 40;

  private static final int LAYOUT_SLIMMINGADAPTERIMAGEMAINGRID = 41;

  private static final int LAYOUT_SLIMMINGADAPTERPHOTO = 42;

  private static final int LAYOUT_SLIMMINGADAPTERPHOTOALBUM = 43;

  private static final int LAYOUT_SLIMMINGADAPTERPHOTOSIMILAR = 44;

  private static final int LAYOUT_SLIMMINGADAPTERRECYCLEAUDIO = 45;

  private static final int LAYOUT_SLIMMINGADAPTERRECYCLEFILE = 46;

  private static final int LAYOUT_SLIMMINGADAPTERRECYCLEIMAGE = 47;

  private static final int LAYOUT_SLIMMINGADAPTERRECYCLEVIDEO = 48;

  private static final int LAYOUT_SLIMMINGADAPTERRUBBISHCHILD = 49;

  private static final int LAYOUT_SLIMMINGADAPTERRUBBISHFATHER = 50;

  private static final int LAYOUT_SLIMMINGADAPTERVIDEOALBUM = 51;

  private static final int LAYOUT_SLIMMINGADAPTERVIDEOCHILD = 52;

  private static final int LAYOUT_SLIMMINGADAPTERVIDEOFATHER = 53;

  private static final int LAYOUT_SLIMMINGADAPTERWX = 54;

  private static final int LAYOUT_SLIMMINGINCLUDEAPPMANAGER = 55;

  private static final int LAYOUT_SLIMMINGINCLUDECOMPRESSHEAD = 56;

  private static final int LAYOUT_SLIMMINGINCLUDECOMPRESSPHOTO1 = 57;

  private static final int LAYOUT_SLIMMINGINCLUDECOMPRESSVIDEO1 = 58;

  private static final int LAYOUT_SLIMMINGINCLUDEDELETE = 59;

  private static final int LAYOUT_SLIMMINGINCLUDEGESTURE1 = 60;

  private static final int LAYOUT_SLIMMINGINCLUDEGESTURE2 = 61;

  private static final int LAYOUT_SLIMMINGINCLUDEPHOTOOTHER = 62;

  private static final int LAYOUT_SLIMMINGINCLUDEPREVIEW = 63;

  private static final int LAYOUT_SLIMMINGINCLUDERECYCLE = 64;

  private static final int LAYOUT_SLIMMINGINCLUDERUBBISHHEADER = 65;

  private static final int LAYOUT_SLIMMINGINCLUDERUBBISHPROCESS = 66;

  private static final int LAYOUT_SLIMMINGINCLUDERUBBISHSUCCESS = 67;

  private static final int LAYOUT_SLIMMINGINCLUDESHADOW = 68;

  private static final int LAYOUT_SLIMMINGINCLUDESORT = 69;

  /**
   * Keys are R.layout resource ids and values are the internal ids 1 to 69. The capacity of 69
   * equals the number of puts in the static block below, so the backing arrays are not regrown
   * during class initialisation.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not affect lookups. A repeated resource id would silently overwrite the earlier
    // value and leave one internal id unreachable. Each value here must match the constant whose
    // case builds that layout's binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_app_clear, LAYOUT_SLIMMINGACTIVITYAPPCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_app_manager, LAYOUT_SLIMMINGACTIVITYAPPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_audio, LAYOUT_SLIMMINGACTIVITYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_compress_photo, LAYOUT_SLIMMINGACTIVITYCOMPRESSPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_compress_photo_progress, LAYOUT_SLIMMINGACTIVITYCOMPRESSPHOTOPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_compress_video, LAYOUT_SLIMMINGACTIVITYCOMPRESSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_compress_video_progress, LAYOUT_SLIMMINGACTIVITYCOMPRESSVIDEOPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_doc, LAYOUT_SLIMMINGACTIVITYDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_home, LAYOUT_SLIMMINGACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_img_home, LAYOUT_SLIMMINGACTIVITYIMGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_photo_album, LAYOUT_SLIMMINGACTIVITYPHOTOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_photo_big, LAYOUT_SLIMMINGACTIVITYPHOTOBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_photo_detail, LAYOUT_SLIMMINGACTIVITYPHOTODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_photo_like, LAYOUT_SLIMMINGACTIVITYPHOTOLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_photo_move_copy, LAYOUT_SLIMMINGACTIVITYPHOTOMOVECOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_photo_other, LAYOUT_SLIMMINGACTIVITYPHOTOOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_photo_preview, LAYOUT_SLIMMINGACTIVITYPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_photo_repeat, LAYOUT_SLIMMINGACTIVITYPHOTOREPEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_photo_screen, LAYOUT_SLIMMINGACTIVITYPHOTOSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_player, LAYOUT_SLIMMINGACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_recycle, LAYOUT_SLIMMINGACTIVITYRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_rubbish_anim, LAYOUT_SLIMMINGACTIVITYRUBBISHANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_rubbish_clear, LAYOUT_SLIMMINGACTIVITYRUBBISHCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_rubbish_search, LAYOUT_SLIMMINGACTIVITYRUBBISHSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_video, LAYOUT_SLIMMINGACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_video_album, LAYOUT_SLIMMINGACTIVITYVIDEOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_wechat_image, LAYOUT_SLIMMINGACTIVITYWECHATIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_activity_weixin, LAYOUT_SLIMMINGACTIVITYWEIXIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_app_clear, LAYOUT_SLIMMINGADAPTERAPPCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_app_manager, LAYOUT_SLIMMINGADAPTERAPPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_audio, LAYOUT_SLIMMINGADAPTERAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_compress_photo, LAYOUT_SLIMMINGADAPTERCOMPRESSPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_compress_video, LAYOUT_SLIMMINGADAPTERCOMPRESSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_compress_video2, LAYOUT_SLIMMINGADAPTERCOMPRESSVIDEO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_dialog_compress_video, LAYOUT_SLIMMINGADAPTERDIALOGCOMPRESSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_doc, LAYOUT_SLIMMINGADAPTERDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_home, LAYOUT_SLIMMINGADAPTERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_image_child, LAYOUT_SLIMMINGADAPTERIMAGECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_image_father, LAYOUT_SLIMMINGADAPTERIMAGEFATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_image_main, LAYOUT_SLIMMINGADAPTERIMAGEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_image_main_grid, LAYOUT_SLIMMINGADAPTERIMAGEMAINGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_photo, LAYOUT_SLIMMINGADAPTERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_photo_album, LAYOUT_SLIMMINGADAPTERPHOTOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_photo_similar, LAYOUT_SLIMMINGADAPTERPHOTOSIMILAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_recycle_audio, LAYOUT_SLIMMINGADAPTERRECYCLEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_recycle_file, LAYOUT_SLIMMINGADAPTERRECYCLEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_recycle_image, LAYOUT_SLIMMINGADAPTERRECYCLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_recycle_video, LAYOUT_SLIMMINGADAPTERRECYCLEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_rubbish_child, LAYOUT_SLIMMINGADAPTERRUBBISHCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_rubbish_father, LAYOUT_SLIMMINGADAPTERRUBBISHFATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_video_album, LAYOUT_SLIMMINGADAPTERVIDEOALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_video_child, LAYOUT_SLIMMINGADAPTERVIDEOCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_video_father, LAYOUT_SLIMMINGADAPTERVIDEOFATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_adapter_wx, LAYOUT_SLIMMINGADAPTERWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_include_app_manager, LAYOUT_SLIMMINGINCLUDEAPPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_include_compress_head, LAYOUT_SLIMMINGINCLUDECOMPRESSHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_include_compress_photo1, LAYOUT_SLIMMINGINCLUDECOMPRESSPHOTO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_include_compress_video1, LAYOUT_SLIMMINGINCLUDECOMPRESSVIDEO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_include_delete, LAYOUT_SLIMMINGINCLUDEDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_include_gesture1, LAYOUT_SLIMMINGINCLUDEGESTURE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_include_gesture2, LAYOUT_SLIMMINGINCLUDEGESTURE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_include_photo_other, LAYOUT_SLIMMINGINCLUDEPHOTOOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_include_preview, LAYOUT_SLIMMINGINCLUDEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_include_recycle, LAYOUT_SLIMMINGINCLUDERECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_include_rubbish_header, LAYOUT_SLIMMINGINCLUDERUBBISHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_include_rubbish_process, LAYOUT_SLIMMINGINCLUDERUBBISHPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_include_rubbish_success, LAYOUT_SLIMMINGINCLUDERUBBISHSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_include_shadow, LAYOUT_SLIMMINGINCLUDESHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slimming_include_sort, LAYOUT_SLIMMINGINCLUDESORT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutId is an R.layout resource id and is translated into the compact internal id used by
    // the switch. Example: R.layout.slimming_include_sort gives 69, and any layout not listed
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a key it does not hold, and every internal id here is 1 or
    // more. So a positive value is the only sign that this module owns layoutId. Any other
    // resource id skips the tag check entirely and reaches the null at the end.
    if(localizedLayoutId > 0) {
      // The tag is read once and checked before the switch. A known layout whose root view has no
      // tag therefore fails with RuntimeException, never with the per-layout
      // IllegalArgumentException below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Covers internal ids 1 to 50. An id with no case here does not return: it leaves the switch
      // and continues in internalGetViewDataBinding1 with the same tag.
      switch(localizedLayoutId) {
        case  LAYOUT_SLIMMINGACTIVITYAPPCLEAR: {
          // The literal is the receiver of equals, so a tag that is not a String is simply
          // unequal: there is no cast and no ClassCastException. Such a tag, or a String with
          // another name or suffix, falls to the IllegalArgumentException, whose message includes
          // the received tag.
          if ("layout/slimming_activity_app_clear_0".equals(tag)) {
            return new SlimmingActivityAppClearBindingImpl(component, view);
          }
          // Reached when the tag is non-null but not the expected string. A wrong tag is not
          // treated as an unknown layout, so this throws instead of returning null.
          throw new IllegalArgumentException("The tag for slimming_activity_app_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYAPPMANAGER: {
          if ("layout/slimming_activity_app_manager_0".equals(tag)) {
            return new SlimmingActivityAppManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_app_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYAUDIO: {
          if ("layout/slimming_activity_audio_0".equals(tag)) {
            return new SlimmingActivityAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYCOMPRESSPHOTO: {
          if ("layout/slimming_activity_compress_photo_0".equals(tag)) {
            return new SlimmingActivityCompressPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_compress_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYCOMPRESSPHOTOPROGRESS: {
          if ("layout/slimming_activity_compress_photo_progress_0".equals(tag)) {
            return new SlimmingActivityCompressPhotoProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_compress_photo_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYCOMPRESSVIDEO: {
          if ("layout/slimming_activity_compress_video_0".equals(tag)) {
            return new SlimmingActivityCompressVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_compress_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYCOMPRESSVIDEOPROGRESS: {
          if ("layout/slimming_activity_compress_video_progress_0".equals(tag)) {
            return new SlimmingActivityCompressVideoProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_compress_video_progress is invalid. Received: " + tag);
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
        case  LAYOUT_SLIMMINGACTIVITYIMGHOME: {
          if ("layout/slimming_activity_img_home_0".equals(tag)) {
            return new SlimmingActivityImgHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_img_home is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYPHOTOALBUM: {
          if ("layout/slimming_activity_photo_album_0".equals(tag)) {
            return new SlimmingActivityPhotoAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_photo_album is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYPHOTOBIG: {
          if ("layout/slimming_activity_photo_big_0".equals(tag)) {
            return new SlimmingActivityPhotoBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_photo_big is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYPHOTODETAIL: {
          if ("layout/slimming_activity_photo_detail_0".equals(tag)) {
            return new SlimmingActivityPhotoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_photo_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYPHOTOLIKE: {
          if ("layout/slimming_activity_photo_like_0".equals(tag)) {
            return new SlimmingActivityPhotoLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_photo_like is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYPHOTOMOVECOPY: {
          if ("layout/slimming_activity_photo_move_copy_0".equals(tag)) {
            return new SlimmingActivityPhotoMoveCopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_photo_move_copy is invalid. Received: " + tag);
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
        case  LAYOUT_SLIMMINGACTIVITYPHOTOREPEAT: {
          if ("layout/slimming_activity_photo_repeat_0".equals(tag)) {
            return new SlimmingActivityPhotoRepeatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_photo_repeat is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYPHOTOSCREEN: {
          if ("layout/slimming_activity_photo_screen_0".equals(tag)) {
            return new SlimmingActivityPhotoScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_photo_screen is invalid. Received: " + tag);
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
        case  LAYOUT_SLIMMINGACTIVITYRUBBISHANIM: {
          if ("layout/slimming_activity_rubbish_anim_0".equals(tag)) {
            return new SlimmingActivityRubbishAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_rubbish_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYRUBBISHCLEAR: {
          if ("layout/slimming_activity_rubbish_clear_0".equals(tag)) {
            return new SlimmingActivityRubbishClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_rubbish_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYRUBBISHSEARCH: {
          if ("layout/slimming_activity_rubbish_search_0".equals(tag)) {
            return new SlimmingActivityRubbishSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_rubbish_search is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYVIDEO: {
          if ("layout/slimming_activity_video_0".equals(tag)) {
            return new SlimmingActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYVIDEOALBUM: {
          if ("layout/slimming_activity_video_album_0".equals(tag)) {
            return new SlimmingActivityVideoAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_video_album is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYWECHATIMAGE: {
          if ("layout/slimming_activity_wechat_image_0".equals(tag)) {
            return new SlimmingActivityWechatImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_wechat_image is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGACTIVITYWEIXIN: {
          if ("layout/slimming_activity_weixin_0".equals(tag)) {
            return new SlimmingActivityWeixinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_activity_weixin is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERAPPCLEAR: {
          if ("layout/slimming_adapter_app_clear_0".equals(tag)) {
            return new SlimmingAdapterAppClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_app_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERAPPMANAGER: {
          if ("layout/slimming_adapter_app_manager_0".equals(tag)) {
            return new SlimmingAdapterAppManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_app_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERAUDIO: {
          if ("layout/slimming_adapter_audio_0".equals(tag)) {
            return new SlimmingAdapterAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERCOMPRESSPHOTO: {
          if ("layout/slimming_adapter_compress_photo_0".equals(tag)) {
            return new SlimmingAdapterCompressPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_compress_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERCOMPRESSVIDEO: {
          if ("layout/slimming_adapter_compress_video_0".equals(tag)) {
            return new SlimmingAdapterCompressVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_compress_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERCOMPRESSVIDEO2: {
          if ("layout/slimming_adapter_compress_video2_0".equals(tag)) {
            return new SlimmingAdapterCompressVideo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_compress_video2 is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERDIALOGCOMPRESSVIDEO: {
          if ("layout/slimming_adapter_dialog_compress_video_0".equals(tag)) {
            return new SlimmingAdapterDialogCompressVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_dialog_compress_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERDOC: {
          if ("layout/slimming_adapter_doc_0".equals(tag)) {
            return new SlimmingAdapterDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERHOME: {
          if ("layout/slimming_adapter_home_0".equals(tag)) {
            return new SlimmingAdapterHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_home is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERIMAGECHILD: {
          if ("layout/slimming_adapter_image_child_0".equals(tag)) {
            return new SlimmingAdapterImageChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_image_child is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERIMAGEFATHER: {
          if ("layout/slimming_adapter_image_father_0".equals(tag)) {
            return new SlimmingAdapterImageFatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_image_father is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERIMAGEMAIN: {
          if ("layout/slimming_adapter_image_main_0".equals(tag)) {
            return new SlimmingAdapterImageMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_image_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERIMAGEMAINGRID: {
          if ("layout/slimming_adapter_image_main_grid_0".equals(tag)) {
            return new SlimmingAdapterImageMainGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_image_main_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERPHOTO: {
          if ("layout/slimming_adapter_photo_0".equals(tag)) {
            return new SlimmingAdapterPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERPHOTOALBUM: {
          if ("layout/slimming_adapter_photo_album_0".equals(tag)) {
            return new SlimmingAdapterPhotoAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_photo_album is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERPHOTOSIMILAR: {
          if ("layout/slimming_adapter_photo_similar_0".equals(tag)) {
            return new SlimmingAdapterPhotoSimilarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_photo_similar is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERRECYCLEAUDIO: {
          if ("layout/slimming_adapter_recycle_audio_0".equals(tag)) {
            return new SlimmingAdapterRecycleAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_recycle_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERRECYCLEFILE: {
          if ("layout/slimming_adapter_recycle_file_0".equals(tag)) {
            return new SlimmingAdapterRecycleFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_recycle_file is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERRECYCLEIMAGE: {
          if ("layout/slimming_adapter_recycle_image_0".equals(tag)) {
            return new SlimmingAdapterRecycleImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_recycle_image is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERRECYCLEVIDEO: {
          if ("layout/slimming_adapter_recycle_video_0".equals(tag)) {
            return new SlimmingAdapterRecycleVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_recycle_video is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERRUBBISHCHILD: {
          if ("layout/slimming_adapter_rubbish_child_0".equals(tag)) {
            return new SlimmingAdapterRubbishChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_rubbish_child is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIMMINGADAPTERRUBBISHFATHER: {
          if ("layout/slimming_adapter_rubbish_father_0".equals(tag)) {
            return new SlimmingAdapterRubbishFatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slimming_adapter_rubbish_father is invalid. Received: " + tag);
        }
      }
      // Layouts 51..69 are handled by the second lookup method
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // Null here means the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. It is an ordinary result,
    // not a failure; no exception is raised for an unknown id.
    return null;
  }

  /**
   * Second half of the dispatch. It is reached only for a positive internal id the first switch
   * did not match, and the tag has already been checked for null. The first switch covers 1 to 50
   * and this one covers 51 to 69, so while the lookup holds only 1 to 69 every owned layout hits a
   * case. An id in neither switch would return null even though the lookup knew the layout. Adding
   * a layout therefore needs four things to agree: a new constant, its INTERNAL_LAYOUT_ID_LOOKUP
   * entry, a case in one of the two switches, and its tag in InnerLayoutIdLookup.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Covers internal ids 51 to 69. The cases follow the same pattern as the first switch: an
    // exact tag match builds the binding, and anything else throws.
    switch(internalId) {
      case  LAYOUT_SLIMMINGADAPTERVIDEOALBUM: {
        if ("layout/slimming_adapter_video_album_0".equals(tag)) {
          return new SlimmingAdapterVideoAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slimming_adapter_video_album is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIMMINGADAPTERVIDEOCHILD: {
        if ("layout/slimming_adapter_video_child_0".equals(tag)) {
          return new SlimmingAdapterVideoChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slimming_adapter_video_child is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIMMINGADAPTERVIDEOFATHER: {
        if ("layout/slimming_adapter_video_father_0".equals(tag)) {
          return new SlimmingAdapterVideoFatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slimming_adapter_video_father is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIMMINGADAPTERWX: {
        if ("layout/slimming_adapter_wx_0".equals(tag)) {
          return new SlimmingAdapterWxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slimming_adapter_wx is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIMMINGINCLUDEAPPMANAGER: {
        if ("layout/slimming_include_app_manager_0".equals(tag)) {
          return new SlimmingIncludeAppManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slimming_include_app_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIMMINGINCLUDECOMPRESSHEAD: {
        if ("layout/slimming_include_compress_head_0".equals(tag)) {
          return new SlimmingIncludeCompressHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slimming_include_compress_head is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIMMINGINCLUDECOMPRESSPHOTO1: {
        if ("layout/slimming_include_compress_photo1_0".equals(tag)) {
          return new SlimmingIncludeCompressPhoto1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slimming_include_compress_photo1 is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIMMINGINCLUDECOMPRESSVIDEO1: {
        if ("layout/slimming_include_compress_video1_0".equals(tag)) {
          return new SlimmingIncludeCompressVideo1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slimming_include_compress_video1 is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIMMINGINCLUDEDELETE: {
        if ("layout/slimming_include_delete_0".equals(tag)) {
          return new SlimmingIncludeDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slimming_include_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIMMINGINCLUDEGESTURE1: {
        if ("layout/slimming_include_gesture1_0".equals(tag)) {
          return new SlimmingIncludeGesture1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slimming_include_gesture1 is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIMMINGINCLUDEGESTURE2: {
        if ("layout/slimming_include_gesture2_0".equals(tag)) {
          return new SlimmingIncludeGesture2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slimming_include_gesture2 is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIMMINGINCLUDEPHOTOOTHER: {
        if ("layout/slimming_include_photo_other_0".equals(tag)) {
          return new SlimmingIncludePhotoOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slimming_include_photo_other is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIMMINGINCLUDEPREVIEW: {
        if ("layout/slimming_include_preview_0".equals(tag)) {
          return new SlimmingIncludePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slimming_include_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIMMINGINCLUDERECYCLE: {
        if ("layout/slimming_include_recycle_0".equals(tag)) {
          return new SlimmingIncludeRecycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slimming_include_recycle is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIMMINGINCLUDERUBBISHHEADER: {
        if ("layout/slimming_include_rubbish_header_0".equals(tag)) {
          return new SlimmingIncludeRubbishHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slimming_include_rubbish_header is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIMMINGINCLUDERUBBISHPROCESS: {
        if ("layout/slimming_include_rubbish_process_0".equals(tag)) {
          return new SlimmingIncludeRubbishProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slimming_include_rubbish_process is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIMMINGINCLUDERUBBISHSUCCESS: {
        if ("layout/slimming_include_rubbish_success_0".equals(tag)) {
          return new SlimmingIncludeRubbishSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slimming_include_rubbish_success is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIMMINGINCLUDESHADOW: {
        if ("layout/slimming_include_shadow_0".equals(tag)) {
          return new SlimmingIncludeShadowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slimming_include_shadow is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIMMINGINCLUDESORT: {
        if ("layout/slimming_include_sort_0".equals(tag)) {
          return new SlimmingIncludeSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slimming_include_sort is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id outside 51 to 69. The lookup holds no such value, so owned
    // layouts never get here.
    return null;
  }

  /**
   * Overload for a layout given as several views; only views[0] is inspected. It builds no binding
   * for any input. Its observable effects are an early null for a null or empty array, and the
   * RuntimeException for an untagged first view of an owned layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns before the lookup, so views[0] is never read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an owned layout, only a null tag on the first view changes the outcome, by throwing.
    // Every other path, including a correctly tagged first view, ends at the null below. No
    // binding is ever built from a view array by this mapper.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining entries of the array are never touched.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers see a single miss value. A
    // null key is never handed to the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, because unboxing a missing entry would throw
    // NullPointerException. For example, "layout/slimming_include_sort_0" gives
    // R.layout.slimming_include_sort, while "layout/slimming_include_sort_1" or any unlisted
    // string gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 145; nothing here substitutes a default name. The ids
    // are dense and follow alphabetical order of the names, with 0 mapped to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.u3.mobile.commonsdk.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static block runs only when sKeys is first touched, which happens in
   * convertBrIdToString. The table is therefore not built until a BR id is first converted to a
   * name.
   */
  private static class InnerBrLookup {
    /**
     * Sized 146 for keys 0 to 145. The puts arrive in ascending key order, so each lands after the
     * last existing entry and nothing has to shift.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(146);

    static {
      // Id 0 is the special "_all" entry; the property names then follow from 1 in alphabetical
      // order.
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
   * loads. It has one entry per layout: 69 tags, each ending in "_0" and naming the same R.layout
   * value that INTERNAL_LAYOUT_ID_LOOKUP maps.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(69) rounds the table to 128 buckets. At the default load factor of 0.75 that gives a
     * threshold of 96, so all 69 entries fit without a rehash. Each key must equal, character for
     * character, the tag literal its getDataBinder case compares against. Otherwise getLayoutId
     * resolves a tag that getDataBinder then rejects, or the reverse.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      // Each tag is "layout/", the layout name and "_0", in the same order as the constants 1 to
      // 69. The value is the layout's R.layout id, which is also its key in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/slimming_activity_app_clear_0", R.layout.slimming_activity_app_clear);
      sKeys.put("layout/slimming_activity_app_manager_0", R.layout.slimming_activity_app_manager);
      sKeys.put("layout/slimming_activity_audio_0", R.layout.slimming_activity_audio);
      sKeys.put("layout/slimming_activity_compress_photo_0", R.layout.slimming_activity_compress_photo);
      sKeys.put("layout/slimming_activity_compress_photo_progress_0", R.layout.slimming_activity_compress_photo_progress);
      sKeys.put("layout/slimming_activity_compress_video_0", R.layout.slimming_activity_compress_video);
      sKeys.put("layout/slimming_activity_compress_video_progress_0", R.layout.slimming_activity_compress_video_progress);
      sKeys.put("layout/slimming_activity_doc_0", R.layout.slimming_activity_doc);
      sKeys.put("layout/slimming_activity_home_0", R.layout.slimming_activity_home);
      sKeys.put("layout/slimming_activity_img_home_0", R.layout.slimming_activity_img_home);
      sKeys.put("layout/slimming_activity_photo_album_0", R.layout.slimming_activity_photo_album);
      sKeys.put("layout/slimming_activity_photo_big_0", R.layout.slimming_activity_photo_big);
      sKeys.put("layout/slimming_activity_photo_detail_0", R.layout.slimming_activity_photo_detail);
      sKeys.put("layout/slimming_activity_photo_like_0", R.layout.slimming_activity_photo_like);
      sKeys.put("layout/slimming_activity_photo_move_copy_0", R.layout.slimming_activity_photo_move_copy);
      sKeys.put("layout/slimming_activity_photo_other_0", R.layout.slimming_activity_photo_other);
      sKeys.put("layout/slimming_activity_photo_preview_0", R.layout.slimming_activity_photo_preview);
      sKeys.put("layout/slimming_activity_photo_repeat_0", R.layout.slimming_activity_photo_repeat);
      sKeys.put("layout/slimming_activity_photo_screen_0", R.layout.slimming_activity_photo_screen);
      sKeys.put("layout/slimming_activity_player_0", R.layout.slimming_activity_player);
      sKeys.put("layout/slimming_activity_recycle_0", R.layout.slimming_activity_recycle);
      sKeys.put("layout/slimming_activity_rubbish_anim_0", R.layout.slimming_activity_rubbish_anim);
      sKeys.put("layout/slimming_activity_rubbish_clear_0", R.layout.slimming_activity_rubbish_clear);
      sKeys.put("layout/slimming_activity_rubbish_search_0", R.layout.slimming_activity_rubbish_search);
      sKeys.put("layout/slimming_activity_video_0", R.layout.slimming_activity_video);
      sKeys.put("layout/slimming_activity_video_album_0", R.layout.slimming_activity_video_album);
      sKeys.put("layout/slimming_activity_wechat_image_0", R.layout.slimming_activity_wechat_image);
      sKeys.put("layout/slimming_activity_weixin_0", R.layout.slimming_activity_weixin);
      sKeys.put("layout/slimming_adapter_app_clear_0", R.layout.slimming_adapter_app_clear);
      sKeys.put("layout/slimming_adapter_app_manager_0", R.layout.slimming_adapter_app_manager);
      sKeys.put("layout/slimming_adapter_audio_0", R.layout.slimming_adapter_audio);
      sKeys.put("layout/slimming_adapter_compress_photo_0", R.layout.slimming_adapter_compress_photo);
      sKeys.put("layout/slimming_adapter_compress_video_0", R.layout.slimming_adapter_compress_video);
      sKeys.put("layout/slimming_adapter_compress_video2_0", R.layout.slimming_adapter_compress_video2);
      sKeys.put("layout/slimming_adapter_dialog_compress_video_0", R.layout.slimming_adapter_dialog_compress_video);
      sKeys.put("layout/slimming_adapter_doc_0", R.layout.slimming_adapter_doc);
      sKeys.put("layout/slimming_adapter_home_0", R.layout.slimming_adapter_home);
      sKeys.put("layout/slimming_adapter_image_child_0", R.layout.slimming_adapter_image_child);
      sKeys.put("layout/slimming_adapter_image_father_0", R.layout.slimming_adapter_image_father);
      sKeys.put("layout/slimming_adapter_image_main_0", R.layout.slimming_adapter_image_main);
      sKeys.put("layout/slimming_adapter_image_main_grid_0", R.layout.slimming_adapter_image_main_grid);
      sKeys.put("layout/slimming_adapter_photo_0", R.layout.slimming_adapter_photo);
      sKeys.put("layout/slimming_adapter_photo_album_0", R.layout.slimming_adapter_photo_album);
      sKeys.put("layout/slimming_adapter_photo_similar_0", R.layout.slimming_adapter_photo_similar);
      sKeys.put("layout/slimming_adapter_recycle_audio_0", R.layout.slimming_adapter_recycle_audio);
      sKeys.put("layout/slimming_adapter_recycle_file_0", R.layout.slimming_adapter_recycle_file);
      sKeys.put("layout/slimming_adapter_recycle_image_0", R.layout.slimming_adapter_recycle_image);
      sKeys.put("layout/slimming_adapter_recycle_video_0", R.layout.slimming_adapter_recycle_video);
      sKeys.put("layout/slimming_adapter_rubbish_child_0", R.layout.slimming_adapter_rubbish_child);
      sKeys.put("layout/slimming_adapter_rubbish_father_0", R.layout.slimming_adapter_rubbish_father);
      sKeys.put("layout/slimming_adapter_video_album_0", R.layout.slimming_adapter_video_album);
      sKeys.put("layout/slimming_adapter_video_child_0", R.layout.slimming_adapter_video_child);
      sKeys.put("layout/slimming_adapter_video_father_0", R.layout.slimming_adapter_video_father);
      sKeys.put("layout/slimming_adapter_wx_0", R.layout.slimming_adapter_wx);
      sKeys.put("layout/slimming_include_app_manager_0", R.layout.slimming_include_app_manager);
      sKeys.put("layout/slimming_include_compress_head_0", R.layout.slimming_include_compress_head);
      sKeys.put("layout/slimming_include_compress_photo1_0", R.layout.slimming_include_compress_photo1);
      sKeys.put("layout/slimming_include_compress_video1_0", R.layout.slimming_include_compress_video1);
      sKeys.put("layout/slimming_include_delete_0", R.layout.slimming_include_delete);
      sKeys.put("layout/slimming_include_gesture1_0", R.layout.slimming_include_gesture1);
      sKeys.put("layout/slimming_include_gesture2_0", R.layout.slimming_include_gesture2);
      sKeys.put("layout/slimming_include_photo_other_0", R.layout.slimming_include_photo_other);
      sKeys.put("layout/slimming_include_preview_0", R.layout.slimming_include_preview);
      sKeys.put("layout/slimming_include_recycle_0", R.layout.slimming_include_recycle);
      sKeys.put("layout/slimming_include_rubbish_header_0", R.layout.slimming_include_rubbish_header);
      sKeys.put("layout/slimming_include_rubbish_process_0", R.layout.slimming_include_rubbish_process);
      sKeys.put("layout/slimming_include_rubbish_success_0", R.layout.slimming_include_rubbish_success);
      sKeys.put("layout/slimming_include_shadow_0", R.layout.slimming_include_shadow);
      sKeys.put("layout/slimming_include_sort_0", R.layout.slimming_include_sort);
    }
  }
}
