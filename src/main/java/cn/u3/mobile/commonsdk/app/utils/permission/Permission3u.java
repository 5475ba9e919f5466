package cn.u3.mobile.commonsdk.app.utils.permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.u3.mobile.commonsdk.R;
import cn.u3.mobile.commonsdk.app.ui.dialog.DialogShow;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 运行时权限申请。priorityState 决定申请失败后的处理，dialogShow 决定失败时是否先弹窗说明。
 */
public class Permission3u {

    public enum PriorityState {
        /** 必须全部授予才算成功 */
        ALL_FORCIBLY,
        /** 申请失败时跳到系统设置页由用户自行开启 */
        FREE_BACK
    }

    private static final Permission3u INSTANCE = new Permission3u();

    private PriorityState priorityState = PriorityState.ALL_FORCIBLY;
    private boolean dialogShow = true;

    public static Permission3u get() {
        return INSTANCE;
    }

    public PriorityState getPriorityState() {
        return priorityState;
    }

    public void setPriorityState(PriorityState priorityState) {
        this.priorityState = priorityState;
    }

    public boolean getDialogShow() {
        return dialogShow;
    }

    public void setDialogShow(boolean dialogShow) {
        this.dialogShow = dialogShow;
    }

    public boolean checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** 是否已授予查看应用使用情况的权限 */
    public boolean allowAccessAppData(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * 申请 permissions，结果 true 表示全部已授予
     */
    public void request(Activity activity, String[] permissions, Function1<Boolean, Unit> result) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!checkSelfPermission(activity, p)) missing.add(p);
        }
        if (missing.isEmpty()) {
            result.invoke(true);
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            result.invoke(false);
            return;
        }
        if (dialogShow) {
            // 先说明用途，用户同意后再发起系统申请
            DialogShow.requestPermissionDialog(activity)
                    .setContext(R.string.public_permission_setting_content)
                    .setOnRevealClickListener(d -> {
                        launch((FragmentActivity) activity, missing, result);
                        return Unit.INSTANCE;
                    })
                    .setOnNavigationClickListener(d -> result.invoke(false))
                    .show();
        } else {
            launch((FragmentActivity) activity, missing, result);
        }
    }

    private void launch(FragmentActivity activity, List<String> missing, Function1<Boolean, Unit> result) {
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.onResult = granted -> {
            if (!granted) onDenied(activity);
            return result.invoke(granted);
        };
        fm.beginTransaction().add(fragment, "Permission3u").commitAllowingStateLoss();
    }

    private void onDenied(Activity activity) {
        if (priorityState == PriorityState.FREE_BACK) {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName())));
        }
    }

    /** 无界面的 Fragment，负责发起系统权限申请并接收结果 */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        Function1<Boolean, Unit> onResult;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 0x33);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            if (onResult != null) onResult.invoke(granted);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
