package cn.u3.mobile.my.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.u3.mobile.commonsdk.app.data.room.database.ComDatabase
import cn.u3.mobile.commonsdk.app.data.room.entity.PhotoEntity
import com.blankj.utilcode.util.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MyPhotoViewModel : BaseViewModel() {

    /** 下载完成的壁纸，新的在前 */
    val photoDatas = MutableLiveData<MutableList<PhotoEntity>>()

    fun getLocalDatabasePhoto() {
        viewModelScope.launch {
            photoDatas.value = withContext(Dispatchers.IO) {
                ComDatabase.getInstance().photoDao().getAll().filter { it.status == 0 }.toMutableList()
            }
        }
    }

    /** 删除记录和文件 */
    fun deletePhoto(item: PhotoEntity) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                ComDatabase.getInstance().photoDao().delete(item)
                FileUtils.delete(item.photoPath)
            }
            getLocalDatabasePhoto()
        }
    }
}
