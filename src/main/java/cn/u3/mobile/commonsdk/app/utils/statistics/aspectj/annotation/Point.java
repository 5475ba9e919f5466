/*
 * Marks a method so a click event with an id is reported before it runs.
 */
package cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述：所有需要埋点的，直接加以注解的方式，不需要再去管理了
 */
@Target(ElementType.METHOD)//该注解使用在方法上
@Retention(RetentionPolicy.RUNTIME)//该注解在运行时起作用
public @interface Point {
    /**
     * A pid of 0 means the id is picked from pidArray by the method's first argument.
     */
    double pid() default 0;
    double[] pidArray() default {};
    String value() default "";
}
