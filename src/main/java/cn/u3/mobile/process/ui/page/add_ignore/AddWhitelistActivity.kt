/*
 * Shows the add-to-whitelist page, built from AddWhitelistViewModel state. It has a scrolling
 * column of letter headers and app rows, a side strip of letters that jump to their header, and a
 * bottom button that calls addWhitelist and closes. Checkbox taps write straight into each
 * ProcessInfo.select, so the view model sees the choice without an event. Row positions are
 * recorded as rows are placed and looked up when a letter is tapped. isScrolling and letter drive
 * a centred letter overlay.
 */
package cn.u3.mobile.process.ui.page.add_ignore

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.u3.mobile.compose.base.BaseComposeActivity
import cn.u3.mobile.compose.component.BottomShapeBar
import cn.u3.mobile.compose.component.CheckBoxDefault
import cn.u3.mobile.compose.component.LazyStateView
import cn.u3.mobile.compose.component.ShadowElevation
import cn.u3.mobile.compose.component.ShadowLayout
import cn.u3.mobile.compose.component.SurfaceTitleToolBar
import cn.u3.mobile.compose.theme.ApplicationTheme
import cn.u3.mobile.compose.theme.color66748A_13
import cn.u3.mobile.process.R
import cn.u3.mobile.process.data.ProcessInfo

/**
 * 添加白名单：按首字母分组的三方应用，多选后添加并返回
 */
class AddWhitelistActivity : BaseComposeActivity<AddWhitelistViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ApplicationTheme {
                // Both the back arrow and the add button finish the page; only the add path calls
                // addWhitelist first.
                AddWhitelistScreen(mViewModel, backAction = { finish() }) {
                    mViewModel.addWhitelist()
                    finish()
                }
            }
        }
    }
}

@Composable
fun AddWhitelistScreen(viewModel: AddWhitelistViewModel, backAction: () -> Unit, addAction: () -> Unit) {
    // Each new state emitted by uiState recomposes the screen.
    val uiState by viewModel.uiState.collectAsState()
    val scrollState = rememberScrollState()
    // Top of each row inside the scrolling column, for the letter index
    val rowTops = remember { mutableMapOf<Int, Int>() }
    Scaffold(
        topBar = { SurfaceTitleToolBar(title = stringResource(R.string.process_add_whitelist), backAction = backAction) },
        bottomBar = {
            ShadowLayout(elevation = ShadowElevation(10.dp)) {
                BottomShapeBar(
                    backgroundColor = colorResource(R.color.public_color_4B6FFF),
                    barButtonText = stringResource(R.string.process_add),
                    barButtonAction = addAction
                )
            }
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            LazyStateView(uiState.state) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // A plain Column with verticalScroll places every row, not just the visible
                    // ones, so rowTops gets a position for each header.
                    Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
                        uiState.posts.forEachIndexed { index, item ->
                            Box(modifier = Modifier.onGloballyPositioned { rowTops[index] = it.positionInParent().y.toInt() }) {
                                // Group rows are the letter headers on a light grey band; all
                                // other rows are selectable apps.
                                if (item.group) {
                                    Text(
                                        text = item.firstLetter,
                                        style = color66748A_13,
                                        modifier = Modifier.fillMaxWidth().background(Color(0xFFF5F6FA)).padding(horizontal = 16.dp, vertical = 4.dp)
                                    )
                                } else AppSelectRow(item)
                            }
                        }
                    }
                    Column(modifier = Modifier.align(Alignment.CenterEnd).padding(end = 4.dp)) {
                        // One entry per group row, in the order the headers appear in posts.
                        uiState.posts.filter { it.group }.forEach {
                            // The lambda handed to scrollLetterEvent turns a row index into a
                            // scroll. An index with no recorded position scrolls to 0, the top.
                            Text(
                                text = it.firstLetter,
                                fontSize = 12.sp,
                                modifier = Modifier
                                    .clickable { viewModel.scrollLetterEvent(it.firstLetter) { index -> scrollState.scrollTo(rowTops[index] ?: 0) } }
                                    .padding(horizontal = 6.dp, vertical = 2.dp)
                            )
                        }
                    }
                    // While isScrolling is true, the current letter is shown large in the centre.
                    if (uiState.isScrolling) {
                        Box(
                            modifier = Modifier.align(Alignment.Center).size(64.dp)
                                .background(Color(0x99000000), RoundedCornerShape(8.dp)),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(text = uiState.letter, color = Color.White, fontSize = 28.sp)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun AppSelectRow(item: ProcessInfo) {
    // Local state is needed because writing item.select alone wouldn't recompose. It is keyed by
    // item, so a different ProcessInfo re-seeds it from its own select.
    var checked by remember(item) { mutableStateOf(item.select) }
    // Tapping anywhere on the row toggles, while the checkbox callback sets the value it reports.
    // Both paths update the local state and the item together, so the two stay equal.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { checked = !checked; item.select = checked }
            .padding(start = 16.dp, end = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = item.appName, modifier = Modifier.weight(1f))
        CheckBoxDefault(checked) { checked = it; item.select = it }
    }
}
