/*
 * Backs a feedback form by keeping a list of picked images and sending the typed feedback. The
 * image list always ends in a slot that is either an "add" placeholder or, once the list is full,
 * a real image. parseUri fills that last slot from a picker result and removeImage deletes an
 * entry and restores the placeholder. submitData packs device details and the text held in
 * myFeedbackBean into JSON, encrypts it, posts it and sets isFinish when the server answers with
 * code 0.
 */
package cn.u3.mobile.my.viewmodel

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import cn.u3.mobile.commonsdk.app.data.bean.ResultData
import cn.u3.mobile.commonsdk.app.http.KEY_RSA
import cn.u3.mobile.commonsdk.app.utils.Logger
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.DevicesUtils
import cn.u3.mobile.my.R
import cn.u3.mobile.my.network.myApiService
import cn.u3.mobile.my.ui.data.bean.ImagePath
import cn.u3.mobile.my.ui.data.bean.MyFeedbackBean

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonObject

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.UnPeekLiveData
import me.hgj.jetpackmvvm.ext.requestNoCheck

class MyFeedbackViewModel : BaseViewModel() {


    /**
     * Holds the feedback text and contact details that submitData reads when it builds the
     * request.
     */
    var myFeedbackBean: MyFeedbackBean = MyFeedbackBean()

    /**意见反馈最大长度为200字*/
     var maxLength: Int = 200

    /**最少四个字*/
    var minLength: Int = 4

    /**
     * Set to true only when a submission returns code 0.
     */
    val isFinish: UnPeekLiveData<Boolean> = UnPeekLiveData()


    /**
     * 最多可选图片数（含末尾的"+"添加项）
     */
    private val mMaxNum = 3
    var selectImage: UnPeekLiveData<MutableList<ImagePath>> =
        UnPeekLiveData<MutableList<ImagePath>>()

    /**
     * Seeds the list with a lone "add" placeholder so that parseUri always has a last slot to
     * fill.
     */
    init {
        selectImage.value = mutableListOf()
        selectImage.value?.add(ImagePath().apply { add = true })
    }



    /**
     * 解析返回的数据
     */
    fun parseUri(data: Intent?) {
        // A result without a URI returns early and leaves the selection unchanged.
        val uri: Uri = data?.data ?: return
        val path: String? = Utils.getApp()
            .getContentResolver()
            .query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
            .let { cursor ->
                if (cursor == null) {
                     // With no cursor, the URI's own path is used as the image path.
                     uri.path
                } else {
                    cursor.use {
                        // An empty answer, or one without the data column, leaves the selection
                        // unchanged.
                        val column = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                        if (!it.moveToFirst() || column < 0) return
                        it.getString(column)
                    }
                }
            }
        selectImage.value?.let {
            // The placeholder becomes the picked image. For example, [add] becomes [img, add], and
            // a third pick turns [img, img, add] into [img, img, img] with no new placeholder.
            it[it.size - 1].imagePath = path
            it[it.size - 1].add = false
            if (it.size < mMaxNum) {
                it.add(ImagePath().apply { add = true })
            }
            // The list is changed in place, so assigning it back is what notifies observers.
            selectImage.value = selectImage.value
        }

    }

    /**
     * 删除已选图片
     */
    fun removeImage(position: Int) {
        selectImage.value?.let {
            selectImage.value?.removeAt(position)
            // Removing from [img, img, img] leaves [img, img], which gets a placeholder again.
            // Removing from [img, add] leaves [add], which already ends in one.
            if (it.size < mMaxNum && !it[it.size - 1].add) {
                it.add(ImagePath().apply { add = true })
            }
            selectImage.value = selectImage.value
        }
    }







    fun submitData() {
        requestNoCheck(
            {
                // Device details go into the same JSON object as the user's text, so one encrypted
                // payload carries all of them.
                val jsonObject = JsonObject().apply {
                    addProperty("pcguid", DevicesUtils.getMac())
                    addProperty("devType", DeviceUtils.getModel())
                    addProperty("model", Build.BRAND)
                    addProperty("devVersion", DeviceUtils.getSDKVersionCode())
                    addProperty("pcVersion", AppUtils.getAppVersionName())
                    addProperty("content", myFeedbackBean.feedbackTv)
                    addProperty("contactWay", myFeedbackBean.contactDetails)
                }
                // 反馈内容用RSA公钥加密后以Base64形式提交
                val encrypt = EncryptUtils.encryptRSA2Base64(
                    jsonObject.toString().toByteArray(),
                    EncodeUtils.base64Decode(KEY_RSA.toByteArray()),
                    1024, "RSA/None/PKCS1Padding"
                )
                // encrypt holds Base64 bytes, so they are turned back into text before posting.
                myApiService.mobileSubmit(String(encrypt))
            },
            {
                //请求成功，修改ui
                when (it.code) {
                    // Only code 0 confirms and closes the page; other codes say the submission failed.
                    0 -> {
                        ToastUtils.showShort(R.string.my_feedback_submitted_success)
                        isFinish.value = true
                    }
                    else -> ToastUtils.showShort(R.string.my_feedback_submitted_fail)
                }
            },
            {
                // Network or parsing failures are logged and shown with the same failure toast as
                // a non-zero code.
                Logger.d("request error >>> $it")
                ToastUtils.showShort(R.string.my_feedback_submitted_fail)
            },
            true
        )
    }



}
