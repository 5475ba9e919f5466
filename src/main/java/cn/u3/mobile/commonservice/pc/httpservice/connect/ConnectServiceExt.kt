/*
 * Top-level shortcut that returns ConnectService.INSTANCE on every access.
 */
package cn.u3.mobile.commonservice.pc.httpservice.connect

val connectService: ConnectService
    get() = ConnectService.INSTANCE
