// Stand-in for me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel of JetpackMvvm, which no registry
// serves.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    /**
     * Loading popup state of launchShow/requestNoCheck with a dialog: the message while the work
     * runs, null once it is over. BaseVmActivity/BaseVmFragment show or dismiss their popup on it.
     */
    val loadingChange = MutableLiveData<String?>()
}
