/*
 * Full-screen pager over images received through "next_photo_preview", where dragging an image
 * onto the trash icon deletes it. The trash icon's centre is written into ScrollImageView's static
 * fields; onScroll then animates the icon, asks the view model to drop the image and refreshes the
 * pager, leaving once the list is empty. A step-by-step hint runs through state values 1 to 4
 * until KEY_SCROLL_HINT is stored in Hawk. On exit, deletedPhotos is posted as
 * "result_preview_delete", and also as "result_delete_photo" when the channel is 0.
 */
package cn.u3.mobile.slimming.ui.page.img

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.ext.ResultFragment
import cn.u3.mobile.commonsdk.app.ext.addEventLiveData
import cn.u3.mobile.commonsdk.app.ext.getExtrasInt
import cn.u3.mobile.commonsdk.app.ext.putExtrasParams
import cn.u3.mobile.commonsdk.app.utils.SvgUtils
import cn.u3.mobile.commonsdk.app.utils.cache.hawk.HawkKey
import cn.u3.mobile.slimming.R
import cn.u3.mobile.slimming.data.mode.ImageChild
import cn.u3.mobile.slimming.databinding.SlimmingActivityPhotoPreviewBinding
import cn.u3.mobile.slimming.state.PhotoPreviewViewModel
import cn.u3.mobile.slimming.ui.adapter.PreviewPagerAdapter
import cn.u3.mobile.slimming.ui.page.recycle.SlimmingRecycleActivity
import cn.u3.mobile.slimming.ui.view.ScrollImageView
import com.orhanobut.hawk.Hawk

/**
 *
 * Describe  图片预览
 */
class SlimmingPhotoPreviewActivity :
    BaseActivity<PhotoPreviewViewModel, SlimmingActivityPhotoPreviewBinding>() {

    override fun layoutId(): Int = R.layout.slimming_activity_photo_preview

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mDatabind.data = mViewModel
        mDatabind.click = PhotoProxyClick()
        //设置Pager样式
        findViewById<ViewPager>(R.id.sli_preview_viewpager)?.apply {
            // Keeps up to 6 pages on each side of the current one alive, so nearby images are not
            // rebuilt while swiping.
            offscreenPageLimit = 6
            setPageTransformer(true, PreviewPagerAdapter.pageTransformer)
            // Each page change writes the new index into switchPosition.
            PreviewPagerAdapter.setViewPagerScroll(this) {
                mViewModel.switchPosition.value = it
            }
        }
        //返回图标
        SvgUtils.changeSvgColor(
            findViewById<AppCompatImageView>(R.id.slimming_preview_back),
            R.drawable.public_svg_back_title,
            R.color.public_white
        )
        //垃圾桶图标
        SvgUtils.changeSvgColor(
            findViewById<AppCompatImageView>(R.id.slimming_preview_rubbish_iv),
            R.drawable.slimming_svg_delete,
            R.color.public_white
        )
        //计算垃圾桶图标中心点X,Y
        findViewById<AppCompatImageView>(R.id.slimming_preview_rubbish_iv).apply {
            // Posted so that size and position are known; since x and y are relative to the
            // parent, the centre is in the parent's coordinates, e.g. x 900 and width 64 give
            // TRASH_X 932.
            post {
                ScrollImageView.TRASH_X = x.toInt() + width / 2
                ScrollImageView.TRASH_Y = y.toInt() + height / 2
            }
        }

        //如果没有存在标识 显示引导界面
        if (Hawk.get<Boolean>(HawkKey.KEY_SCROLL_HINT) == null &&
            getExtrasInt("channel") != 7
        ) {
            mViewModel.state.value = 1
        }
    }

    override fun createObserver() {
        addEventLiveData(this, "next_photo_preview", this, Observer<List<ImageChild>> {
            mViewModel.previewSource.value = it
            // The channel is read from the extras only when the event arrives, so it stays null
            // until then.
            mViewModel.channelId.value = getExtrasInt("channel")

            findViewById<ViewPager>(R.id.sli_preview_viewpager).apply {
                // The third argument is true only when the channel is 7.
                adapter =
                    PreviewPagerAdapter(
                        mViewModel.previewSource.value!!,
                        onScroll,
                        (mViewModel.channelId.value != null && mViewModel.channelId.value!! == 7)
                    )

                // The pos extra picks the starting page; it is set after the adapter so the pager
                // has pages to select.
                currentItem = getExtrasInt("pos")
            }
        }, true)
    }

    //点击事件代理
    inner class PhotoProxyClick {
        //返回按钮
        fun backClick() {
            onBackKeyDown()
        }

        fun next2() {
            mViewModel.state.value = 2
        }

        fun next3() {
            mViewModel.state.value = 3
        }

        fun nextSuccess() {
            mViewModel.state.value = 4
            Hawk.put(HawkKey.KEY_SCROLL_HINT, true)
        }

        //跳转到回收站
        fun nextRecyclePage() {
            // Request code 200 ties this callback to the recycle page; on return the delete count
            // is reset, and on channel 0 the preview closes as well.
            ResultFragment.getResultFragment(this@SlimmingPhotoPreviewActivity, 200) { _, _ ->
                mViewModel.deleteCount.value = 0

                if (mViewModel.channelId.value != null && mViewModel.channelId.value == 0)
                    onBackKeyDown()
            }.startActivityForResult(
                    Intent(
                        this@SlimmingPhotoPreviewActivity,
                        SlimmingRecycleActivity::class.java
                    ).putExtrasParams(),
                200
            )
        }

    }

    /**
     * Scroll 滚动监听
     */
    private val onScroll = ScrollImageView.OnScrollChangedListener { _, _, _, isToDelete ->
        if (isToDelete) {
            //播放缩放动画
            findViewById<AppCompatImageView>(R.id.slimming_preview_rubbish_iv).setAnimation(
                AnimationUtils.loadAnimation(
                    this@SlimmingPhotoPreviewActivity,
                    R.anim.slimming_scale_photo_preview
                )
            )
            //刷新预览列表
            mViewModel.notifyDeleteData()
            // Closes the preview once the last image has been deleted.
            if (mViewModel.previewSource.value!!.size == 0) onBackKeyDown()

            findViewById<ViewPager>(R.id.sli_preview_viewpager).adapter?.notifyDataSetChanged()
        }
    }

    override fun onBackKeyDown() {
        // Nothing is posted when no image was deleted, unlike the other-photo page, which posts on
        // every back press.
        if (mViewModel.deletedPhotos.isNotEmpty()) {
            addEventLiveData("result_preview_delete", mViewModel.deletedPhotos)

            //渠道为0时 额外通知删除结果
            if(mViewModel.channelId.value != null && mViewModel.channelId.value!! ==
                0 ){
                addEventLiveData("result_delete_photo", mViewModel.deletedPhotos)
            }
        }

        finish()
    }
}
