/*
 * Lists the downloaded wallpapers in a three-column grid wrapped by a LoadSir service. initData
 * shows the loading view and queries through the view model. Each photoDatas update replaces the
 * adapter list and picks the empty or success view. A delete tap asks for confirmation first; the
 * view model re-queries after deleting, which feeds the same observer.
 */
package cn.u3.mobile.my.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.data.room.entity.PhotoEntity
import cn.u3.mobile.commonsdk.app.ext.loadServiceInit
import cn.u3.mobile.commonsdk.app.ext.showEmpty
import cn.u3.mobile.commonsdk.app.ext.showLoading
import cn.u3.mobile.my.R
import cn.u3.mobile.my.databinding.MyPhotoActivityBinding
import cn.u3.mobile.my.ui.adapter.MyPhotoAdapter
import cn.u3.mobile.my.viewmodel.MyPhotoViewModel
import com.kingja.loadsir.core.LoadService
import com.lxj.xpopup.XPopup

/**
 * 我的壁纸：下载完成的壁纸，可删除
 */
class MyPhotoActivity : BaseActivity<MyPhotoViewModel, MyPhotoActivityBinding>() {

    private lateinit var loadsir: LoadService<Any>
    private val photoAdapter by lazy { MyPhotoAdapter(mViewModel, ProxyClick()) }

    override fun layoutId() = R.layout.my_photo_activity

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val rv = findViewById<RecyclerView>(R.id.my_photo_rv)
        rv.layoutManager = GridLayoutManager(this, 3)
        rv.adapter = photoAdapter
        // loadsir is lateinit and first assigned here, so using it before this line throws.
        loadsir = rv.loadServiceInit { mViewModel.getLocalDatabasePhoto() }
    }

    override fun initData() {
        loadsir.showLoading()
        mViewModel.getLocalDatabasePhoto()
    }

    override fun createObserver() {
        mViewModel.photoDatas.observe(this) {
            photoAdapter.setList(it)
            if (it.isEmpty()) loadsir.showEmpty() else loadsir.showSuccess()
        }
    }

    inner class ProxyClick {
        fun deleteClick(item: PhotoEntity) {
            // Deletion runs only from the confirm callback; the popup title is left empty.
            XPopup.Builder(this@MyPhotoActivity)
                .asConfirm("", getString(R.string.my_delete_photo)) { mViewModel.deletePhoto(item) }
                .show()
        }
    }
}
