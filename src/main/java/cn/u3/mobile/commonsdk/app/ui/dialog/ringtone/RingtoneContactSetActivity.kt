package cn.u3.mobile.commonsdk.app.ui.dialog.ringtone

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract.Contacts
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.u3.mobile.commonsdk.R
import cn.u3.mobile.commonsdk.app.data.bean.ContactInfo
import cn.u3.mobile.commonsdk.app.ui.adapter.RingtoneContactKeyAdapter
import cn.u3.mobile.commonsdk.app.utils.permission.addPermissionRequests
import cn.u3.mobile.commonsdk.app.utils.permission.getPermission
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * 设置联系人铃声：列出联系人及其当前铃声，勾选后确定，把 intent 的铃声 uri 写入所选联系人
 */
class RingtoneContactSetActivity : AppCompatActivity() {

    private val contactAdapter = RingtoneContactKeyAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ringtone_contact_set)
        title = intent.getStringExtra("name")
        findViewById<RecyclerView>(R.id.ringtone_contact_rv).apply {
            layoutManager = LinearLayoutManager(this@RingtoneContactSetActivity)
            adapter = contactAdapter.setOnTransferPosListener { _, position ->
                contactAdapter.getItem(position).apply { check = !check }
            }
        }
        findViewById<View>(R.id.ringtone_contact_enter).clickNoRepeat { setContactRingtone() }
        getPermission().addPermissionRequests(
            this, arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        ) { if (it) loadContacts() else finish() }
    }

    private fun loadContacts() = lifecycleScope.launch {
        contactAdapter.setList(withContext(Dispatchers.IO) {
            val list = ArrayList<ContactInfo>()
            contentResolver.query(
                Contacts.CONTENT_URI, arrayOf(Contacts._ID, Contacts.DISPLAY_NAME, Contacts.CUSTOM_RINGTONE),
                null, null, Contacts.DISPLAY_NAME
            )?.use { c ->
                while (c.moveToNext()) {
                    val contact = ContentUris.withAppendedId(Contacts.CONTENT_URI, c.getLong(0))
                    list.add(ContactInfo(c.getInt(0), name = c.getString(1).orEmpty()).apply {
                        drawable = Contacts.openContactPhotoInputStream(contentResolver, contact)?.use(BitmapFactory::decodeStream)
                        ringtoneName = ringtoneTitle(c.getString(2))
                    })
                }
            }
            list
        })
    }

    /** 联系人当前铃声在媒体库中的标题，未设置时为默认铃声 */
    private fun ringtoneTitle(uri: String?): String =
        uri?.let { contentResolver.query(Uri.parse(it), arrayOf(MediaStore.MediaColumns.TITLE), null, null, null) }
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: getString(R.string.public_ring_default)

    private fun setContactRingtone() {
        val checked = contactAdapter.data.filter { it.check }
        if (checked.isEmpty()) return
        val values = ContentValues().apply { put(Contacts.CUSTOM_RINGTONE, intent.getStringExtra("uri")) }
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                checked.forEach {
                    contentResolver.update(ContentUris.withAppendedId(Contacts.CONTENT_URI, it.contactId.toLong()), values, null, null)
                }
            }
            ToastUtils.showShort(R.string.public_ring_set_success)
            finish()
        }
    }
}
