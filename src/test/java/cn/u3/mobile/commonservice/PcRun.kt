package cn.u3.mobile.commonservice

import cn.u3.mobile.MainActivity
import cn.u3.mobile.Screens
import cn.u3.mobile.commonservice.pc.httpservice.connect.connectService
import java.io.File

/**
 * StartApp with -Dpc.connect=usb|scan|number: the started app connects to the PC stand-in the way
 * that mode does (the PC's start intent over adb; the scan screen's result for a QR or number code),
 * then the PC calls some of the phone's routes, printing the answers, and disconnects.
 */
object PcRun {
    fun run(main: MainActivity, mode: String) = Phone().use { phone ->
        phone.start(main)
        if (mode == "usb") phone.startFromPc() else phone.connect(if (mode == "number") 2 else 1)
        check(phone.until { phone.state == 2 })
        println("== connected: ${connectService.getDeviceState().value}")
        Screens.texts(main).forEach { println("  $it") }
        Screens.dialog()?.let { println("  dialog: " + Screens.png(it, File("target/screens/MainActivity-pc-dialog.png"))) }
        for (route in listOf("/memoryinfo", "/battery", "/getRootPath", "/fileManager?path=/", "/query", "/deviceLastSlimmingDate")) {
            phone.pc.get(route.substringBefore('?'), route.substringAfter('?', ""))
        }
        phone.pc.get("/disconnect")
        phone.until(2) { phone.state == 0 }
    }
}
