package cn.u3.mobile.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import cn.u3.mobile.compose.R

private val bottomShapeBarPreview: @Composable () -> Unit = {
    ShadowLayout(elevation = ShadowElevation(10.dp), cornerRadius = 6.dp) {
        // Wrapped in ShadowLayout (10.dp elevation, 6.dp radius) so the bar renders with shadow;
        // backgroundColor needs this module's resources.
        BottomShapeBar(
            backgroundColor = colorResource(R.color.public_color_09C9B6),
            barButtonText = "删除"
        )
    }
}

private val bottomShapeStrokeBarPreview: @Composable () -> Unit = {
    ShadowLayout(elevation = ShadowElevation(10.dp), cornerRadius = 6.dp) {
        BottomShapeStrokeBar(text = "删除")
    }
}
