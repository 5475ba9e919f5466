/*
 * Runs a recycle-bin screen with four lists (photo, video, audio and file) from RecycleViewModel,
 * each with its own adapter that shares one RecycleProxyClick. initView binds the data, creates
 * the adapters, attaches a list-state observer to each section and then asks the view model to
 * read the database. createObserver keeps the view model's scrollPosition in step with the
 * "recycle_scroll" event and shows the toolbar end view only while showState is false. Delete and
 * restore both take the current selection through getSelectData and pass it to deleteComplete,
 * with delete waiting for a confirmation dialog. On back, the restorePhotoList and
 * restoreVideoList are posted as events if they hold items, and then the screen finishes.
 */
package cn.u3.mobile.slimming.ui.page.recycle

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.ext.putExtrasParams
import cn.u3.mobile.commonsdk.app.ext.addEventLiveData
import cn.u3.mobile.commonsdk.app.ext.setToolBarEndVisibility
import cn.u3.mobile.commonsdk.app.ui.dialog.DialogShow
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.data.database.AudioTable
import cn.u3.mobile.slimming.data.database.RecycleTable
import cn.u3.mobile.slimming.data.mode.ImageChild
import cn.u3.mobile.slimming.data.source.RecycleType
import cn.u3.mobile.slimming.databinding.SlimmingActivityRecycleBinding
import cn.u3.mobile.slimming.state.RecycleViewModel
import cn.u3.mobile.slimming.ui.adapter.recycle.SliRecycleAudioAdapter
import cn.u3.mobile.slimming.ui.adapter.recycle.SliRecycleFileAdapter
import cn.u3.mobile.slimming.ui.adapter.recycle.SliRecyclePhotoAdapter
import cn.u3.mobile.slimming.ui.adapter.recycle.SliRecycleVideoAdapter
import cn.u3.mobile.slimming.ui.page.audio.SlimmingPlayerActivity
import cn.u3.mobile.slimming.utils.convert
import cn.u3.mobile.slimming.utils.observerStateSlimming
import cn.u3.mobile.slimming.utils.startPreviewPager
import com.blankj.utilcode.util.StringUtils

class SlimmingRecycleActivity : BaseActivity<RecycleViewModel, SlimmingActivityRecycleBinding>() {


    override fun layoutId() = R.layout.slimming_activity_recycle

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mDatabind.let {
            it.data = mViewModel
            // The click proxy is assigned before the adapters because each adapter receives
            // it.click!!, and that non-null assertion depends on this assignment.
            it.click = RecycleProxyClick()

            it.photoAdapter = SliRecyclePhotoAdapter(it.click!!)
            it.videoAdapter = SliRecycleVideoAdapter(it.click!!)
            it.fileAdapter = SliRecycleFileAdapter(it.click!!)
            it.audioAdapter = SliRecycleAudioAdapter(it.click!!)

            // Every section uses the same RecyclerView id, sli_recycle_rv, so each one is found
            // inside its own section view.
            observerStateSlimming(findViewById<View>(R.id.sli_recycle_photo).findViewById<RecyclerView>(R.id.sli_recycle_rv), mViewModel.photoEntity, false, getString(R.string.slimming_recycle_not_delete))
            observerStateSlimming(findViewById<View>(R.id.sli_recycle_video).findViewById<RecyclerView>(R.id.sli_recycle_rv), mViewModel.videoEntity, false, getString(R.string.slimming_recycle_not_delete))
            observerStateSlimming(findViewById<View>(R.id.sli_recycle_audio).findViewById<RecyclerView>(R.id.sli_recycle_rv), mViewModel.audioEntity, false, getString(R.string.slimming_recycle_not_delete))
            observerStateSlimming(findViewById<View>(R.id.sli_recycle_file).findViewById<RecyclerView>(R.id.sli_recycle_rv), mViewModel.fileEntity, false, getString(R.string.slimming_recycle_not_delete))


            // Each section has its own close icon and hint bar under shared ids, so both lookups
            // start from the same section view.
            findViewById<View>(R.id.sli_recycle_photo).findViewById<AppCompatImageView>(R.id.sli_recycle_del_iv).clickGoneHint(findViewById<View>(R.id.sli_recycle_photo).findViewById<ConstraintLayout>(R.id.sli_recycle_hint_cl))
            findViewById<View>(R.id.sli_recycle_video).findViewById<AppCompatImageView>(R.id.sli_recycle_del_iv).clickGoneHint(findViewById<View>(R.id.sli_recycle_video).findViewById<ConstraintLayout>(R.id.sli_recycle_hint_cl))
            findViewById<View>(R.id.sli_recycle_audio).findViewById<AppCompatImageView>(R.id.sli_recycle_del_iv).clickGoneHint(findViewById<View>(R.id.sli_recycle_audio).findViewById<ConstraintLayout>(R.id.sli_recycle_hint_cl))
            findViewById<View>(R.id.sli_recycle_file).findViewById<AppCompatImageView>(R.id.sli_recycle_del_iv).clickGoneHint(findViewById<View>(R.id.sli_recycle_file).findViewById<ConstraintLayout>(R.id.sli_recycle_hint_cl))

            // This runs last, after every list observer above is registered.
            mViewModel.readDataBaseObserver()
        }

    }

    override fun createObserver() {
        // The received int becomes scrollPosition, which later indexes R.array.slimming_recycle
        // for the delete dialog text. Both selection and show state are refreshed for the newly
        // selected section.
        addEventLiveData<Int>("recycle_scroll", this) {
            mViewModel.scrollPosition = it
            mViewModel.notifySelectState()
            mViewModel.notifyShowState()
        }

        mViewModel.showState.observe(this, Observer { isEmpty ->
            findViewById<View>(R.id.sli_recycle_title).setToolBarEndVisibility(!isEmpty)
        })
    }


    // Tapping the close icon hides the given hint bar
    private fun View.clickGoneHint(view: View) {
        this.setOnClickListener {
            view.visibility = View.GONE
        }
    }

    inner class RecycleProxyClick{


        val clearCurrentItem = View.OnClickListener {
            mViewModel.allSelectAndUnSelect()
        }

        /**
         * getDiffTypeData picks the list for the given type, and the item at position has its
         * check flag flipped. Items that are neither RecycleTable nor AudioTable are left
         * unchanged, but notifySelectState still runs.
         */
        fun diffTypeSelect(type: RecycleType, position: Int) {
            mViewModel.getDiffTypeData(type)[position].let {
                when(it){
                    is RecycleTable -> it.check = !it.check
                    is AudioTable -> it.check = !it.check
                }
            }
            mViewModel.notifySelectState()
        }

        fun startAudioPlayPage(position: Int) {
            startActivity(Intent(this@SlimmingRecycleActivity, SlimmingPlayerActivity::class.java)
                    .putExtrasParams(Pair("position", position), Pair("mark", 1)))
            // The whole audio list is posted as the "audio_player" event after the player starts,
            // with position and mark 1 sent as extras. The !! throws if audioEntity has no value
            // yet.
            addEventLiveData("audio_player", mViewModel.audioEntity.value!!)
        }

        fun startPhotoPreview(position: Int){
            // Each photo is converted with convert(false) in list order, so position points to the
            // same item in the preview pager as in the adapter.
            val image = arrayListOf<ImageChild>()
            mViewModel.photoEntity.value!!.forEach {
                image.add(it.convert(false))
            }
            startPreviewPager(image, position, 7)
        }

        @Point(value = "永久删除图片", pid = 48022.0)
        fun delete() {
            // Nothing is deleted here. The dialog opens inside the getSelectData callback, and
            // deleteComplete(selected, false) runs only when the reveal button is pressed. Both
            // the title and the body take the category name from scrollPosition, and the body
            // swaps that name in for the slimming_delete_name text.
            mViewModel.getSelectData { selected ->
                val dialog = DialogShow.common(this@SlimmingRecycleActivity)
                        .setTitle(StringUtils.getString(R.string.public_delete) + StringUtils.getStringArray(R.array.slimming_recycle)[mViewModel.scrollPosition])
                        .setRevealText(R.string.public_delete)
                        .setContext(StringUtils.getString(R.string.slimming_delete_lasting_content)
                                .replace(StringUtils.getString(R.string.slimming_delete_name), StringUtils.getStringArray(R.array.slimming_recycle)[mViewModel.scrollPosition])
                        )
                dialog.setOnRevealClickListener {
                    mViewModel.deleteComplete(selected, false)
                }.show()
            }
        }

        @Point(value = "恢复图片", pid = 48021.0)
        fun restore() {
            // Restore runs deleteComplete with true right away and shows no confirmation dialog.
            mViewModel.getSelectData {
                mViewModel.deleteComplete(it, true)
            }
        }

        val back = View.OnClickListener {
            onBackKeyDown()
        }
    }

    override fun onBackKeyDown(){
        // A list is posted only when it is non-empty, so receivers get no event for an empty
        // restore.
        if(mViewModel.restorePhotoList.size > 0){
            addEventLiveData("result_recycle_photo_restore", mViewModel.restorePhotoList)
        }
        if(mViewModel.restoreVideoList.size > 0){
            addEventLiveData("result_recycle_video_restore", mViewModel.restoreVideoList)
        }
        // finish comes after both posts, so any restored lists are sent before the screen closes.
        finish()
    }
}
