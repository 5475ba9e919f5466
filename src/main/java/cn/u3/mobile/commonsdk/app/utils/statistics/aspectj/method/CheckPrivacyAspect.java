/*
 * Wraps every method annotated with CheckPrivacy so it runs only after the stored privacy check
 * passes; otherwise the call is logged and skipped.
 */
package cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.method;

import cn.u3.mobile.commonsdk.app.utils.Logger;
import cn.u3.mobile.commonsdk.app.utils.cache.system.HawkValue;
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.CheckPrivacy;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 描述：   隐私协议检测
 *          1.任何加了 @CheckPrivacy 注解的方法都会被处理
 */
@Aspect
public class CheckPrivacyAspect {

    /**
     * 定义方法切点
     * 定义@annotation CheckPrivacy作用的地方，被扫描到得打包的时候
     * execution(注解 访问权限 返回值 方法名(参数) 异常)
     * 匹配使用注解的方法
     */
    private final String POINTCUT = "execution(@cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.CheckPrivacy * *(..))";


    /**
     * 创建切点
     */
    @Pointcut(POINTCUT)
    public void onCheckPrivacyMethod() {
    }

    @Around("onCheckPrivacyMethod() && @annotation(checkPrivacy)")
    public void doCheckPrivacyMethod(ProceedingJoinPoint joinPoint, CheckPrivacy checkPrivacy) throws Throwable {
        // Checked on every call, so consent given later lets the following calls run.
        if (!HawkValue.INSTANCE.privacyCheck()) {
            //用户未同意隐私权限，不执行原方法
            Logger.d("用户不允许隐私权限");
            // The caller gets no signal of the skip beyond the log line.
            return;
        }
        // The advice returns void, so the value from proceed is dropped.
        joinPoint.proceed();
    }


}
