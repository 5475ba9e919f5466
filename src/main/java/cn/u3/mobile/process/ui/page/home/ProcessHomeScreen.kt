/*
 * Renders the process-speed home screen from a HomeUiState. The first overload collects the view
 * model's state flow and passes it to the stateless overload, with the view model's oneKeySpeed as
 * the speed action. The stateless screen shows a permission dialog while uiState.dialog is set,
 * and shows the speed button in the Scaffold bottom bar only after a successful scan. It switches
 * its body by scanState: a coloured header and title bar above the scanning view, the result
 * summary and list, or the completion view. During CleaningUp and CleanedTransition it shows only
 * the animation page. Ticking a list checkbox writes straight into that ProcessInfo's isUsed, so
 * the choice lives in the same objects held by uiState.posts.
 */
package cn.u3.mobile.process.ui.page.home

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.u3.mobile.compose.component.BottomShapeBar
import cn.u3.mobile.compose.component.OpenDialog
import cn.u3.mobile.compose.component.ShadowElevation
import cn.u3.mobile.compose.component.ShadowLayout
import cn.u3.mobile.compose.component.SurfaceTitleToolBar
import cn.u3.mobile.compose.component.all
import cn.u3.mobile.compose.theme.ApplicationTheme
import cn.u3.mobile.compose.theme.color66748A_13
import cn.u3.mobile.process.R
import cn.u3.mobile.process.data.HomeUiState
import cn.u3.mobile.process.data.ProcessInfo

@Composable
fun ProcessHomeScreen(
    viewModel: ProcessHomeViewModel,
    nextIgnorePage: () -> Unit = {},
    completeAction: () -> Unit = {},
    dialogEnterAction: () -> Unit = {},
    dialogExitAction: () -> Unit = {},
    backAction: () -> Unit = {}
) {
    // collectAsState subscribes to the flow and recomposes this screen on every new HomeUiState;
    // the delegate reads its current value.
    val uiState: HomeUiState by viewModel.uiState.collectAsState()
    // After the named uiState, the lambdas are passed by position, so their order must match the
    // stateless overload's parameters; reordering would wire buttons to the wrong actions.
    ProcessHomeScreen(
        uiState = uiState,
        viewModel::oneKeySpeed,
        nextIgnorePage,
        completeAction,
        dialogEnterAction,
        dialogExitAction,
        backAction
    )
}

@Composable
fun ProcessHomeScreen(
    uiState: HomeUiState,
    onSpeedAction: () -> Unit = {},
    nextIgnorePage: () -> Unit = {},
    completeAction: () -> Unit = {},
    dialogEnterAction: () -> Unit = {},
    dialogExitAction: () -> Unit = {},
    backAction: () -> Unit = {}
) {
    // The dialog is composed next to the Scaffold, not inside it, and disappears as soon as
    // uiState.dialog turns false; the ok button calls dialogEnterAction and cancel calls
    // dialogExitAction.
    if (uiState.dialog)
        OpenDialog(
            title = stringResource(R.string.public_permission_setting_title),
            content = stringResource(R.string.process_permission_setting_context),
            okBtnText = stringResource(R.string.public_permission_setting_send),
            cancelBtnText = stringResource(R.string.public_quit),
            okBtnTextColor = colorResource(R.color.public_color_4B6FFF),
            cancelAction = dialogExitAction,
            okAction = dialogEnterAction
        )
    Scaffold(
        bottomBar = { BottomClearSpeed(uiState.scanState == ScanState.ScanSuccess, onSpeedAction) },
        backgroundColor = colorResource(R.color.public_colorPrimary)
    ) {
        // Takes 10dp off the bar's height so the content reaches slightly under the bar. For
        // example, a 60dp bar gives 50dp of padding, while a hidden bar gives 0 - 10 = -10dp,
        // which the check below clamps to 0dp.
        val bottomPadding = it.calculateBottomPadding() - 10.dp
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(bottom = if (bottomPadding <= 0.dp) 0.dp else bottomPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the two cleaning states replace the whole box with the animation page; every
            // other state draws the header band, the toolbar and a state-specific body.
            if (uiState.scanState != ScanState.CleaningUp
                && uiState.scanState != ScanState.CleanedTransition
            ) {
                // A 130dp colour band sits behind the toolbar; the box aligns children TopStart,
                // so the Column below is drawn over it. It turns green once cleanup has finished
                // and is blue otherwise.
                Spacer(
                    modifier = Modifier
                        .height(130.dp)
                        .fillMaxWidth()
                        .background(
                            colorResource(
                                if (uiState.scanState == ScanState.CleanedUp)
                                    R.color.public_color_09C988
                                else R.color.public_color_4B6FFF
                            )
                        )
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SurfaceTitleToolBar(
                        iconBg = Color.Transparent,
                        title = stringResource(id = R.string.process_title),
                        titleColor = Color.White,
                        iconName = stringResource(id = R.string.process_whitelist),
                        iconNameColor = Color.White,
                        iconColor = Color.White,
                        backAction = backAction,
                        iconNameAction = nextIgnorePage
                    )
                    // Any state not matched here leaves only the band and the toolbar on screen.
                    @OptIn(ExperimentalAnimationApi::class)
                    when (uiState.scanState) {
                        ScanState.Scanning -> {
                            ScanningProcessScreen(uiState)
                        }
                        ScanState.ScanSuccess -> {
                            Spacer(modifier = Modifier.height(8.dp))
                            // The first figure is the number of listed processes; the second is
                            // the size text already formatted in the state.
                            SpeedCountShape(uiState.posts.size, uiState.processSize)
                            ProcessItem(uiState.posts)
                        }
                        ScanState.CleanedUp -> {
                            CleanedComplete(completeAction)
                        }
                        else -> {}
                    }
                }
            } else ShowProcessAnimPage(uiState.scanState)
        }
    }
}

@Composable
fun SpeedCountShape(scanCount: Int, scanSize: String) {
    // Casts the same 10dp shadow on every side of the summary card.
    val shadow = ShadowElevation.all(10.dp)
    ShadowLayout(
        modifier = Modifier.padding(horizontal = 10.dp),
        elevation = shadow,
        cornerRadius = 6.dp,
        shadowAlpha = 0.3f
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            SpeedCountShapeItem(
                title = stringResource(id = R.string.process_speed),
                content = scanCount.toString(),
                unit = stringResource(id = R.string.process_speed_app_size)
            )
            // The RAM figure is omitted entirely while no size text is available.
            if (scanSize.isNotEmpty()) {
                // Splits the number from its unit, assuming the text is a number followed by a
                // unit. For example, "512MB" ends with B, giving content "512" and unit "MB",
                // while "300K" gives "300" and "K".
                val unitLength = if (scanSize.endsWith("B")) 2 else 1
                SpeedCountShapeItem(
                    title = stringResource(id = R.string.process_occupy_ram),
                    content = scanSize.substring(0, scanSize.length - unitLength),
                    unit = scanSize.substring(scanSize.length - unitLength)
                )
            }
        }
    }
}

@Composable
fun SpeedCountShapeItem(title: String, content: String, unit: String) {
    Column(
        modifier = Modifier.padding(vertical = 22.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = title, style = color66748A_13)
        Spacer(modifier = Modifier.height(10.dp))
        // Both spans share one colour; the number is 20sp bold and the unit is 11sp normal, with a
        // leading space separating them.
        Text(
            buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = colorResource(id = R.color.public_color_4B6FFF),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(content)
                }
                withStyle(
                    SpanStyle(
                        color = colorResource(id = R.color.public_color_4B6FFF),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append(" $unit")
                }
            }
        )
    }
}

@Composable
fun BottomClearSpeed(visible: Boolean = false, onSpeedAction: () -> Unit = {}) {
    // When not visible, nothing is composed, so the bar takes no height.
    if (visible) {
        ShadowLayout(
            modifier = Modifier
                .background(Color.Transparent)
                .animateContentSize(),
            elevation = ShadowElevation(10.dp),
            cornerRadius = 6.dp
        ) {
            BottomShapeBar(
                backgroundColor = colorResource(id = R.color.public_color_09C9B6),
                barButtonText = stringResource(id = R.string.process_btn_text),
                barButtonAction = onSpeedAction
            )
        }
    }
}


@Composable
fun ProcessItem(items: List<ProcessInfo>) {
    // A scrolling Column: LazyColumn of this Compose set draws its rows on top of each other.
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        // Each row keeps its own checked state, seeded from item.isUsed the first time that row
        // position is composed.
        items.forEach { item ->
            var checked by remember { mutableStateOf(item.isUsed) }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = item.packageName.orEmpty(), modifier = Modifier.weight(1f))
                // Updates the local state so the checkbox redraws, and also writes the value into
                // the ProcessInfo so the choice is carried by the data itself.
                Checkbox(checked = checked, onCheckedChange = { checked = it; item.isUsed = it })
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun ProcessHomePreview() {
    // Twenty-one identical entries are enough to make the list scroll in the preview.
    val posts = mutableListOf<ProcessInfo>().also {
        repeat(21) { _ ->
            it.add(
                ProcessInfo(
                    packageName = "3uTools"
                )
            )
        }
    }
    // Only posts is set, so every other HomeUiState field keeps its default, and each action uses
    // the overload's empty lambda.
    ApplicationTheme {
        ProcessHomeScreen(
            uiState = HomeUiState(
                posts = posts
            )
        )
    }
}
