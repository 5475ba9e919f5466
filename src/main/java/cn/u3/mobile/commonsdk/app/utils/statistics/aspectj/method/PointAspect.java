/*
 * Reports a click event for every method annotated with Point, then runs the method. The id comes
 * from the annotation's pid, or, when pid is 0, from pidArray indexed by the method's first
 * argument.
 */
package cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.method;

import cn.u3.mobile.commonsdk.app.utils.DebugUtils;
import cn.u3.mobile.commonsdk.app.utils.Logger;
import cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point;
import cn.u3.mobile.commonsdk.app.utils.statistics.point.DevicesEvent;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * 描述：   埋点，上报点击事件后再执行原方法
 */
@Aspect
public class PointAspect {

    /**
     * 定义方法切点
     * 定义@annotation Point作用的地方，被扫描到得打包的时候
     * execution(注解 访问权限 返回值 方法名(参数) 异常)
     * 匹配使用注解的方法
     */
    private final String POINTCUT = "execution(@cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation.Point * *(..))";


    /**
     * 创建切点
     */
    @Pointcut(POINTCUT)
    public void onPointMethod() {
    }

    @Around("onPointMethod() && @annotation(point)")
    public void doPointMethod(ProceedingJoinPoint joinPoint, Point point) throws Throwable {
        double pid = point.pid();
        String value = point.value();
        double[] pidArray = point.pidArray();
        Object[] args = joinPoint.getArgs();
        // Example: pid 0, pidArray {11, 12} and first argument 1 give pid 12; argument 5 is past
        // the end, so pid stays 0.
        if (pid == 0 && args.length > 0) {
            Object arg = args[0];
            // The argument is tested through its string form, so an Integer or a numeric String
            // both qualify.
            if (DebugUtils.INSTANCE.isInteger(arg.toString())) {
                //参数是Integer类
                int index = Integer.parseInt(arg.toString());
                if (index <= pidArray.length - 1) {
                    pid = pidArray[index];
                }
            }
        }
        //这里请求接口
        DevicesEvent.sendSingleClickEventLogRequest(pid);
        Logger.d("click mark >>>" + pid + " ，" + " click >>>" + value);
        // The advice returns void, so the method's return value is discarded.
        joinPoint.proceed();
    }


}
