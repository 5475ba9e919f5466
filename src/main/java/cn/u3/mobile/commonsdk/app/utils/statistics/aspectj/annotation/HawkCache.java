/*
 * Marks a method whose return value is stored locally under a fixed key after each call.
 */
package cn.u3.mobile.commonsdk.app.utils.statistics.aspectj.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述：存储一个本地
 */
@Target(ElementType.METHOD)//该注解使用在方法上
@Retention(RetentionPolicy.RUNTIME)//该注解在运行时起作用
public @interface HawkCache {

    /**
     * Storage key; each new result replaces the value held under it.
     */
    String key();
}
