/*
 * Integer constants that tag bus events; each value is distinct, so receivers can tell them apart.
 */
package com.norvavex.job.Utils.RxBus.model;

/**
 * RxBus事件标识
 */
public class EventCodes {

    public static final int MOVE_INDEX = 0x001;//切换到首页

    public static final int LOGIN_SUCCESS = 0x002;//登录成功



    public static final int NETWORK_STATUS = 0x003;//网络连接状态改变

}
