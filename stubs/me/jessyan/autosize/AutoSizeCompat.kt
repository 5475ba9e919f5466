// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize), which no registry serves:
// scales the density of the given resources so that the screen width holds the design width.
package me.jessyan.autosize

import android.content.res.Resources
import kotlin.math.roundToInt

object AutoSizeCompat {

    /** Width of the design draft in dp (AndroidAutoSize's design_width_in_dp). */
    private const val DESIGN_WIDTH_IN_DP = 360f

    @JvmStatic
    @Suppress("DEPRECATION")
    fun autoConvertDensityOfGlobal(resources: Resources) {
        val metrics = resources.displayMetrics
        val system = Resources.getSystem().displayMetrics
        val density = metrics.widthPixels / DESIGN_WIDTH_IN_DP
        metrics.scaledDensity = density * system.scaledDensity / system.density
        metrics.density = density
        metrics.densityDpi = (density * 160).roundToInt()
    }
}
