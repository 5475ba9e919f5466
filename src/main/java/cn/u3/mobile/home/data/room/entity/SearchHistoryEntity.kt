/*
 * Room entity for one search history row that is also observable by data binding, so bound views
 * refresh when name changes.
 */
package cn.u3.mobile.home.data.room.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Entity
import cn.u3.mobile.home.BR

@Entity(
    tableName = "SearchHistoryEntity",
    primaryKeys = ["name"],
)
class SearchHistoryEntity : BaseObservable() {
    var lastTime: Long? = null

    @Bindable
    var name: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.name)
        }
}
