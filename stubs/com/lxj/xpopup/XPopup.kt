// Stand-in for XPopup's builder (com.lxj.xpopup.XPopup), which no registry serves: builds the
// popups this app uses and hands them the dismiss settings.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

class XPopup private constructor() {

    class Builder(private val context: Context) {

        private val popupInfo = PopupInfo()

        fun dismissOnBackPressed(dismiss: Boolean) = apply { popupInfo.isDismissOnBackPressed = dismiss }

        fun dismissOnTouchOutside(dismiss: Boolean) = apply { popupInfo.isDismissOnTouchOutside = dismiss }

        fun <T : BasePopupView?> asCustom(popupView: T): T {
            popupView?.popupInfo = popupInfo
            return popupView
        }

        /** A loading popup made of the layout bindLayoutId; the title goes into its first TextView. */
        fun asLoading(title: CharSequence?, bindLayoutId: Int): LoadingPopupView =
            asCustom(LoadingPopupView(context, bindLayoutId)).setTitle(title)

        fun asConfirm(title: CharSequence?, content: CharSequence?, confirmListener: OnConfirmListener?) =
            asConfirm(title, content, confirmListener, null)

        fun asConfirm(
            title: CharSequence?,
            content: CharSequence?,
            confirmListener: OnConfirmListener?,
            cancelListener: OnCancelListener?
        ): ConfirmPopupView = asCustom(ConfirmPopupView(context, title, content, confirmListener, cancelListener))
    }
}
