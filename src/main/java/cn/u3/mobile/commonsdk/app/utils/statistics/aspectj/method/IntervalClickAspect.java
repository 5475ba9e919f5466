/*
 * Throttles methods annotated with IntervalClick: a call runs only if more time than the
 * annotation's interval has passed since the last accepted call; otherwise it is logged and
 * dropped. The last accepted time sits in one aspect field and the interval in a static field
 * rewritten on each call, so all annotated methods share both.
 */
package cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.method;

import cn.u3.mobile.commonsdk.app.utils.Logger;
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.IntervalClick;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 描述：   重复点击
 */
@Aspect
public class IntervalClickAspect {

    /**
     * 定义方法切点
     * 定义@annotation IntervalClick作用的地方，被扫描到得打包的时候
     * execution(注解 访问权限 返回值 方法名(参数) 异常)
     * 匹配使用注解的方法
     */
    private final String POINTCUT = "execution(@cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.IntervalClick * *(..))";

    //记录上次点击的时间
    private long lastClickTime = 0;
    //默认500毫秒可触发点击
    public static int diffTime = 500;

    /**
     * 创建切点
     */
    @Pointcut(POINTCUT)
    public void onIntervalClickMethod() {
    }

    /**
     * 是否是快速点击
     *
     * @return true:是，false:不是
     */
    public boolean isIntervalClick() {
        long curClickTime = System.currentTimeMillis();
        // Strictly greater: with diffTime 500 and last time 1000, a call at 1500 is dropped, and
        // one at 1501 runs and becomes the new last time.
        if ((curClickTime - lastClickTime) > diffTime) {
            lastClickTime = curClickTime;
            return false;
        }
        // A dropped call leaves lastClickTime unchanged, so a burst is measured from its first
        // accepted call.
        return true;
    }


    @Around("onIntervalClickMethod() && @annotation(intervalClick)")
    public void doIntervalClickMethod(ProceedingJoinPoint joinPoint, IntervalClick intervalClick) throws Throwable {
        // Set before the check because isIntervalClick reads diffTime.
        diffTime = intervalClick.interval();
        if (isIntervalClick()) {
            //重复点击了
            Logger.d("重复点击 >>>>> ");
        } else {
            //未重复点击
            Logger.d("未重复点击 >>>>> ");
            joinPoint.proceed();
        }
    }


}
