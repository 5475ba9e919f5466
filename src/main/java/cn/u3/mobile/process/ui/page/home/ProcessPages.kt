/*
 * Provides the composables for the speed-up page's stages, with ScanState naming those stages in
 * order from Idle to CleanedUp. ScanningProcessScreen turns HomeUiState.progress into a percentage
 * label and a progress bar. CleanedComplete shows the finished message with a completion button.
 * ShowProcessAnimPage draws a growing circle whose colour and text depend on whether the stage is
 * CleaningUp.
 */
package cn.u3.mobile.process.ui.page.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.u3.mobile.compose.component.BottomShapeBar
import cn.u3.mobile.process.R
import cn.u3.mobile.process.data.HomeUiState

/** 加速页的阶段 */
enum class ScanState { Idle, Scanning, ScanSuccess, CleaningUp, CleanedTransition, CleanedUp }

/** 扫描中：进度条和百分比 */
@Composable
fun ScanningProcessScreen(uiState: HomeUiState) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.process_scanning, (uiState.progress * 100).toInt()),
            color = Color.White,
            fontSize = 16.sp
        )
        Spacer(modifier = Modifier.height(16.dp))
        LinearProgressIndicator(
            progress = uiState.progress,
            color = Color.White,
            backgroundColor = Color.White.copy(alpha = 0.3f),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/** 清理完成 */
@Composable
fun CleanedComplete(completeAction: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.process_cleaned), color = Color.White, fontSize = 20.sp)
        Spacer(modifier = Modifier.height(60.dp))
        BottomShapeBar(
            backgroundColor = colorResource(R.color.public_color_09C988),
            barButtonText = stringResource(R.string.process_complete),
            barButtonAction = completeAction
        )
    }
}

/** 正在清理（圆点放大）与清理完成的过渡页 */
@Composable
fun ShowProcessAnimPage(scanState: ScanState) {
    // Every stage other than CleaningUp, including CleanedTransition, gets the green colour and
    // the cleaned text.
    val cleaning = scanState == ScanState.CleaningUp
    // remember keeps the Animatable across recompositions, so a scanState change recolours the
    // page without restarting the circle at 0.8.
    val scale = remember { Animatable(0.8f) }
    // Keyed on Unit, the effect runs once each time this page enters composition. The scale goes
    // from 0.8 to 1.2 over 600 ms and then stays there.
    LaunchedEffect(Unit) { scale.animateTo(1.2f, tween(600)) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(if (cleaning) R.color.public_color_4B6FFF else R.color.public_color_09C988)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(120.dp)
                .scale(scale.value)
                .background(Color.White.copy(alpha = 0.3f), CircleShape)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(if (cleaning) R.string.process_cleaning else R.string.process_cleaned),
            color = Color.White,
            fontSize = 18.sp
        )
    }
}
