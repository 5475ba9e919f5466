/*
 * Shows the images held in PhotoBigViewModel.bigSource in a RecyclerView and lets the user select,
 * sort, delete and preview them. Images arrive through the "next_photo_big" event, which clears
 * their checks before filling bigSource. Later events from preview and restore screens remove or
 * add photos. Click handlers in the inner proxy class forward to the view model, and on back the
 * collected deletedPhotos are posted as "result_delete_photo".
 */
package cn.u3.mobile.slimming.ui.page.img

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.ext.addEventLiveData
import cn.u3.mobile.commonsdk.app.ext.showSuccess
import cn.u3.mobile.commonsdk.app.ui.adapter.OnTransferPosListener
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.data.mode.ImageChild
import cn.u3.mobile.slimming.databinding.SlimmingActivityPhotoBigBinding
import cn.u3.mobile.slimming.state.PhotoBigViewModel
import cn.u3.mobile.slimming.ui.adapter.img.SliPhotoScreenAdapter
import cn.u3.mobile.slimming.utils.observerStateSlimming
import cn.u3.mobile.slimming.utils.sort
import cn.u3.mobile.slimming.utils.startPreviewPager
import com.chad.library.adapter.base.listener.OnItemClickListener

class SlimmingPhotoBigActivity:BaseActivity<PhotoBigViewModel,SlimmingActivityPhotoBigBinding>() {
    override fun layoutId(): Int {
        return R.layout.slimming_activity_photo_big
    }

    @Point(pid = 48016.0, value = "进入过大图片")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.data = mViewModel
        mDatabind.click = PhotoBigProxyClick()
        // The adapter must be built after mDatabind.click is assigned, because it reads the
        // proxy's singleSelected listener through the !! above.
        val adapter = SliPhotoScreenAdapter(mDatabind.click!!.singleSelected)
        adapter.setOnItemClickListener(mDatabind.click!!.previewClick)
        mDatabind.bigAdapter = adapter
        observerStateSlimming(this,
            findViewById(R.id.sli_big_rv),
            mViewModel.bigSource).apply {
            // post delays the empty check until the RecyclerView's queued work runs. bigSource
            // must hold a list by then or the !! throws, and an empty list passes true to
            // showSuccess.
            findViewById<RecyclerView>(R.id.sli_big_rv).post {
                showSuccess(mViewModel.bigSource.value!!.size == 0)
            }
        }

    }

    override fun createObserver() {
        addEventLiveData(this,"next_photo_big",this,Observer<List<ImageChild>> {
            // Every incoming image is unchecked first, so selection always starts empty.
            it.forEach { p->p.setCheck(false) }
            mViewModel.bigSource.value = (it)
        },true)
        addEventLiveData(this,"result_preview_delete",this,Observer<List<ImageChild>> {
            mViewModel.notifyDeletePhoto(it)
        },false)

        addEventLiveData(this,"result_recycle_photo_restore",this,Observer<List<ImageChild>> {
            // Empty restore results are ignored, so the view model never handles an add with
            // nothing to add.
            if(it.size > 0) {
                mViewModel.notifyAddPhoto(it)
            }
        },false)
    }


    override fun onBackKeyDown() {
        super.onBackKeyDown()
        // Runs after the base back handling and hands deletedPhotos to whichever screen listens
        // for this event.
        addEventLiveData("result_delete_photo",mViewModel.deletedPhotos)
    }

    inner class PhotoBigProxyClick{
        val back = View.OnClickListener {
            onBackKeyDown()
        }

        fun showOrHide() {
            // Flips the sort panel flag, and the !! requires isShowSort to be set beforehand.
            mViewModel.isShowSort.value = !mViewModel.isShowSort.value!!
        }

        val onItem = View.OnClickListener {
            mViewModel.allSelected()
        }

        val singleSelected = OnTransferPosListener { _, pos ->
            mViewModel.singleSelected(pos)
        }

        val deletePhoto = View.OnClickListener {
            mViewModel.deletePhoto(this@SlimmingPhotoBigActivity)
        }

        val sortSize = View.OnClickListener {
            // false selects size order for both the label and the data, while sortTime passes true
            // for time order.
            findViewById<AppCompatTextView>(R.id.sli_big_sort_tv).sort(false)
            mViewModel.sortSizeOrTime(false)
        }

        val sortTime = View.OnClickListener {
            findViewById<AppCompatTextView>(R.id.sli_big_sort_tv).sort(true)
            mViewModel.sortSizeOrTime(true)
        }

        val previewClick = OnItemClickListener{ _, _, position ->
            startPreviewPager(this@SlimmingPhotoBigActivity,mViewModel.bigSource.value!!,position,
                6)
        }
    }
}
