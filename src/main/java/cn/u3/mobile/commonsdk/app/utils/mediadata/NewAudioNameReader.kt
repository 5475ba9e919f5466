/*
 * A cursor callback that copies the current row's TITLE into the shared reference; each call
 * overwrites the previous value.
 */
package cn.u3.mobile.commonsdk.app.utils.mediadata

import android.database.Cursor
import android.provider.MediaStore
import cn.u3.mobile.commonsdk.app.ext.getColumnString
import kotlin.jvm.internal.Ref

internal class NewAudioNameReader(private val newAudioName: Ref.ObjectRef<String>) : (Cursor) -> Unit {

    override fun invoke(cursor: Cursor) {
        newAudioName.element = cursor.getColumnString(MediaStore.Audio.Media.TITLE)
    }
}
