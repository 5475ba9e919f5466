/*
 * Marks a method whose calls are dropped when they come too soon after the last accepted call.
 */
package cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述：   防止重复点击
 */
@Target(ElementType.METHOD)//该注解使用在方法上
@Retention(RetentionPolicy.RUNTIME)//该注解在运行时起作用
public @interface IntervalClick {
    /**
     * Minimum gap between accepted calls, in milliseconds.
     */
    int interval() default 500;//不填默认500 毫秒
}
