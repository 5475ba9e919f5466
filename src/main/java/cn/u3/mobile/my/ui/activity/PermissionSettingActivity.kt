/*
 * Shows a list of permission groups and lets the user grant the ones not yet allowed. The view
 * model supplies Permission items through adapterDatas. Each time that list emits, and again in
 * onActivityResult, every item's allowPermissions is recomputed from the current grant state of
 * all its members. Tapping an item that is not allowed requests its members without a dialog,
 * using the FREE_BACK priority. The request callback then stores the outcome on that item.
 */
package cn.u3.mobile.my.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import cn.u3.mobile.commonsdk.app.app.BaseActivity
import cn.u3.mobile.commonsdk.app.utils.Logger
import cn.u3.mobile.commonsdk.app.utils.permission.Permission
import cn.u3.mobile.commonsdk.app.utils.permission.Permission3u
import cn.u3.mobile.commonsdk.app.utils.permission.addPermissionRequests
import cn.u3.mobile.commonsdk.app.utils.permission.getPermission
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point
import cn.u3.mobile.commonsdk.app.utils.view.recyclerview.decoration.CommonSpaceItemDecoration
import cn.u3.mobile.my.R
import cn.u3.mobile.my.databinding.MyPermissionSettingActivityBinding
import cn.u3.mobile.my.ui.adapter.PermissionSettingAdapter
import cn.u3.mobile.my.viewmodel.PermissionSettingViewModel

class PermissionSettingActivity :
    BaseActivity<PermissionSettingViewModel, MyPermissionSettingActivityBinding>() {

    /**
     * 权限管理适配器
     */
    private var permissionSettingAdapter: PermissionSettingAdapter? = null

    override fun layoutId(): Int = R.layout.my_permission_setting_activity

    @Point(pid = 46005.0, value = "点击进入权限设置页面")
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel

        //实例化权限适配器
        permissionSettingAdapter = PermissionSettingAdapter()
        // The adapter is handed to the data binding rather than set on the RecyclerView directly
        // in this code.
        mDatabind.adapter = permissionSettingAdapter

        //权限列表间隔
        findViewById<RecyclerView>(R.id.my_permission_rv).addItemDecoration(
            CommonSpaceItemDecoration(10f, 5f, true)
        )
    }

    override fun initData() {
        mViewModel.getPermissionData()
    }

    /**
     * all stops at the first member not granted, so members [A, B] with A granted and B denied
     * give false, while an empty member list gives true.
     */
    override fun createObserver() {
        //观察权限集合
        mViewModel.adapterDatas.observe(this) {
            // A null member list gives false, so the item shows as not granted.
            it?.forEach { p ->
                p.allowPermissions = p.member?.all { member ->
                    //如果其中一个没有授予，直接返回 false
                    Permission3u.get().checkSelfPermission(this, member)
                } ?: false
            }
        }
    }

    override fun initEvent() {
        permissionSettingAdapter?.setOnItemClickListener { adapter, view, position ->
            val permission = adapter.getItem(position) as Permission? ?: return@setOnItemClickListener
            if (!permission.allowPermissions) {
                //未授权的才点击，授权了的不点击

                //从adapter中点击的。逐条获取权限申请
                permission.member
                    ?.toTypedArray()
                    ?.let { permissions ->
                        //1、不弹框提示
                        //2、自动授权失败，去跳转系统设置界面
                        getPermission().apply {
                            dialogShow = false
                            priorityState = Permission3u.PriorityState.FREE_BACK
                            // The member array is spread as varargs, and the callback's boolean
                            // overwrites allowPermissions only for the tapped item.
                            addPermissionRequests(this, this@PermissionSettingActivity,
                                *permissions
                            ) {
                                //authorization：是否已授权
                                Logger.d("rxPermission >>>>> $it")
                                permission.allowPermissions = it
                            }
                        }
                    }


            }
        }
    }

    /**
     * After returning from a screen started for a result, such as system settings, grants may have
     * changed, so every item is checked again; if the list has no value yet, nothing is updated.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        mViewModel.adapterDatas.value?.forEach { p ->
            p.allowPermissions = p.member?.all { member ->
                //如果其中一个没有授予，直接返回 false
                Permission3u.get().checkSelfPermission(this, member)
            } ?: false
        }
    }
}
