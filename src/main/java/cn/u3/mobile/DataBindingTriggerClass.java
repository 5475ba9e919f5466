/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package cn.u3.mobile;

public class DataBindingTriggerClass {
}
