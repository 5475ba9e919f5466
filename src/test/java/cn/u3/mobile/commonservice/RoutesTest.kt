package cn.u3.mobile.commonservice

import android.os.Environment
import cn.u3.mobile.commonsdk.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowMediaProjection::class])
class RoutesTest {

    @Test
    fun batteryAndFilesAnswerFromThePhone() {
        Phone().use { phone ->
            phone.start()
            phone.connect()
            val pc = phone.pc
            // 57 and the charging status come from the sticky battery broadcast that Phone.start
            // sends.
            val battery = JSONObject(pc.get("/battery").text)
            assertEquals(57, battery.getInt("level"))
            assertEquals(phone.app.getString(R.string.battery_status_charging), battery.getString("status"))

            val photo = File(Environment.getExternalStorageDirectory(), "DCIM/a.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(300) { it.toByte() }) }
            // Listed paths are relative to external storage, so the file written under DCIM comes
            // back as /DCIM/a.jpg, while download is given the absolute path.
            val list = JSONArray(pc.get("/fileManager", "path=/DCIM").text)
            assertEquals("/DCIM/a.jpg", list.getJSONObject(0).getString("path"))
            assertEquals(300, list.getJSONObject(0).getInt("size"))
            assertArrayEquals(photo.readBytes(), pc.get("/download", "path=" + photo.absolutePath).body)

            val sent = "from the PC".toByteArray()
            // Upload answers with the path it saved the body to, which is read back to compare
            // bytes.
            val saved = File(pc.get("/upload", "name=notes.txt", sent).text)
            assertArrayEquals(sent, saved.readBytes())
        }
    }

    @Test
    fun onlyDeviceInfoAnswersBeforeConnection() {
        Phone().use { phone ->
            phone.start()
            assertEquals(404, phone.pc.get("/battery").code)
            assertEquals(200, phone.pc.get("/deviceinfo").code)
            // without an attempt in progress it does not connect
            assertEquals(0, phone.state)
        }
    }
}
