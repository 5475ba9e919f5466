/*
 * Shows the saved whitelist in a Compose screen and lets the user remove entries or open a page to
 * add more. The activity only wires callbacks: back finishes, and the bottom button launches
 * AddWhitelistActivity, whose return triggers a reload through the view model. WhitelistScreen
 * draws everything from the view model's uiState. Removing a row, hiding the hint and reloading
 * all work the same way: the view model publishes a new state and the screen recomposes.
 */
package cn.u3.mobile.process.ui.page.ignore

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cn.u3.mobile.commonsdk.app.ext.startNewActivityForResult
import cn.u3.mobile.compose.base.BaseComposeActivity
import cn.u3.mobile.compose.component.BottomShapeBar
import cn.u3.mobile.compose.component.LazyStateView
import cn.u3.mobile.compose.component.ShadowElevation
import cn.u3.mobile.compose.component.ShadowLayout
import cn.u3.mobile.compose.component.SurfaceTitleToolBar
import cn.u3.mobile.compose.theme.ApplicationTheme
import cn.u3.mobile.compose.theme.color66748A_13
import cn.u3.mobile.process.R
import cn.u3.mobile.process.ui.page.add_ignore.AddWhitelistActivity

/**
 * 白名单：列出不参与加速的应用，可移除；添加后返回时刷新
 */
class IgnoreListActivity : BaseComposeActivity<WhitelistViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ApplicationTheme {
                // The result callback ignores both the result code and the data.
                // postCacheIgnoreList therefore reloads the list after every return from the add
                // page, including a cancelled one.
                WhitelistScreen(
                    viewModel = mViewModel,
                    backAction = { finish() },
                    addAction = {
                        startNewActivityForResult(Intent(this, AddWhitelistActivity::class.java)) { _, _ ->
                            mViewModel.postCacheIgnoreList()
                        }
                    }
                )
            }
        }
    }
}

@Composable
fun WhitelistScreen(viewModel: WhitelistViewModel, backAction: () -> Unit, addAction: () -> Unit) {
    // collectAsState subscribes while this composable is in the composition, and each new state
    // value recomposes both the banner and the list.
    val uiState by viewModel.uiState.collectAsState()
    Scaffold(
        topBar = { SurfaceTitleToolBar(title = stringResource(R.string.process_whitelist), backAction = backAction) },
        bottomBar = {
            ShadowLayout(elevation = ShadowElevation(10.dp)) {
                BottomShapeBar(
                    backgroundColor = colorResource(R.color.public_color_4B6FFF),
                    barButtonText = stringResource(R.string.process_add_whitelist),
                    barButtonAction = addAction
                )
            }
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            // The hint banner is drawn only while firstAppShow is true. Tapping ✕ calls
            // deleteShowHint, and the banner goes away once the view model publishes a state with
            // the flag cleared.
            if (uiState.firstAppShow) {
                Row(
                    modifier = Modifier
                        .padding(10.dp)
                        .fillMaxWidth()
                        .background(Color(0xFFEEF1FF), RoundedCornerShape(6.dp))
                        .padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = stringResource(R.string.process_whitelist_hint), style = color66748A_13, modifier = Modifier.weight(1f))
                    Text(text = "✕", modifier = Modifier.clickable { viewModel.deleteShowHint() }.padding(start = 12.dp))
                }
            }
            LazyStateView(uiState.loadResult) {
                // A scrolling Column composes every row at once rather than lazily, so the whole
                // list is built on each recomposition.
                Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    uiState.posts.forEachIndexed { index, item ->
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 14.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = item.appName, modifier = Modifier.weight(1f))
                            // Removal passes the row's position in posts, not its package name.
                            // With posts [A, B, C], tapping the second row calls
                            // deleteWhitelist(1).
                            Text(
                                text = stringResource(R.string.process_remove),
                                color = colorResource(R.color.public_color_4B6FFF),
                                modifier = Modifier.clickable { viewModel.deleteWhitelist(index) }
                            )
                        }
                        // A divider follows every row, including the last one.
                        Divider()
                    }
                }
            }
        }
    }
}
