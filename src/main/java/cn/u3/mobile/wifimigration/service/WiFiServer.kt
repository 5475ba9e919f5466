/*
 * A top-level shortcut that returns MyServer's shared instance on every access.
 */
package cn.u3.mobile.wifimigration.service

val myServer: MyServer
    get() = MyServer.INSTANCE
