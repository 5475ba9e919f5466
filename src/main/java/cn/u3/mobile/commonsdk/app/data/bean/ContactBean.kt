/*
 * Declares an empty class with no fields or behaviour.
 */
package cn.u3.mobile.commonsdk.app.data.bean

class ContactBean
