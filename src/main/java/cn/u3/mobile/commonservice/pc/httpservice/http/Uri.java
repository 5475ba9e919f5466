/*
 * Marks methods with a path string, empty unless given, and keeps it at runtime so reflection can
 * read it.
 */
package cn.u3.mobile.commonservice.pc.httpservice.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Uri {
    /**
     * 相应地址路径信息
     */
    String path() default "";
}
