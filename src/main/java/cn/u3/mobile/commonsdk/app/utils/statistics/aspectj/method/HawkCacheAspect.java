package cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.method;

import cn.u3.mobile.commonsdk.app.utils.Logger;
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.HawkCache;

import com.orhanobut.hawk.Hawk;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 描述：调用方法自动缓存
 */
@Aspect
public class HawkCacheAspect {

    /**
     * 定义方法切点
     * 定义@annotation HawkCache作用的地方，被扫描到得打包的时候
     * execution(注解 访问权限 返回值 方法名(参数) 异常)
     * 匹配使用注解的方法
     */
    private final String POINTCUT = "execution(@cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.HawkCache * *(..))";


    /**
     * 创建切点
     */
    @Pointcut(POINTCUT)
    public void onHawkCacheMethod() {
    }

    /**
     * The method runs first and its result is returned to the caller; what it throws reaches the
     * caller too. The result is then stored under the annotation key; an Exception from storing is
     * logged and swallowed.
     */
    @Around("onHawkCacheMethod() && @annotation(cache)")
    public Object doHawkCacheMethod(ProceedingJoinPoint joinPoint, HawkCache cache) throws Throwable {
        Object result = joinPoint.proceed();
        try {
            Hawk.put(cache.key(), result);
        } catch (Exception e) {
            Logger.d(e.toString());
        }
        return result;
    }

}
