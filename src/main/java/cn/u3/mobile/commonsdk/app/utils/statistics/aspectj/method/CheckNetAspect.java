/*
 * Wraps every method annotated with CheckNet so that it runs only while the device reports a
 * network connection; otherwise a short toast is shown and the call is skipped.
 */
package cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.method;

import cn.u3.mobile.commonsdk.R;
import cn.u3.mobile.commonsdk.app.utils.deviceinfo.NetworkInfo;
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.CheckNet;

import com.blankj.utilcode.util.ToastUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 描述：   网络检测
 *          任何加了 @CheckNet 注解的方法都会被处理
 */
@Aspect
public class CheckNetAspect {

    /**
     * 定义方法切点
     * 定义@annotation CheckNet作用的地方，被扫描到得打包的时候
     * execution(注解 访问权限 返回值 方法名(参数) 异常)
     * 匹配使用注解的方法
     */
    private final String POINTCUT = "execution(@cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.CheckNet * *(..))";


    /**
     * 创建切点
     */
    @Pointcut(POINTCUT)
    public void onCheckNetMethod() {
    }

    /**
     * The advice returns nothing, so the value from proceed is not passed back to the caller.
     */
    @Around("onCheckNetMethod() && @annotation(checkNet)")
    public void doCheckNetMethod(ProceedingJoinPoint joinPoint, CheckNet checkNet) throws Throwable {
        if (!NetworkInfo.INSTANCE.isNetworkConnect()) {
            //网络未连接，不执行原方法
            ToastUtils.showShort(R.string.public_network_disconnect);
            // Returning without proceed skips the annotated method and all of its side effects.
            return;
        }
        // The original arguments are passed through unchanged.
        joinPoint.proceed();
    }


}
