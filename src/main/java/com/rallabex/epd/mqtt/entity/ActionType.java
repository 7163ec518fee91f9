/*
 * Maps each action string carried in a message to the class paired with it, so one lookup turns an
 * incoming action into both its enum constant and a class. getActionType walks the constants in
 * declaration order and returns the first whose wire string equals the input. getName gives that
 * wire string back for outgoing messages, and getCls gives the paired class.
 */
package com.rallabex.epd.mqtt.entity;

import app.mqtt.handler.DownloadNoticeHandler;
import app.mqtt.handler.DownloadResultHandler;
import app.mqtt.handler.LogQueryHandler;
import app.mqtt.handler.SystemStatusHandler;
import app.mqtt.handler.TemperatureHandler;
import app.mqtt.handler.DeviceControlHandler;
import app.mqtt.handler.UpgradeFileListHandler;
import app.mqtt.handler.UpgradePushHandler;
import app.mqtt.handler.HeatFilmInfoHandler;
import app.mqtt.handler.TextDataHandler;
import app.mqtt.handler.TextMessageHandler;
import app.mqtt.handler.MessageSendResHandler;
import app.mqtt.handler.UserDeviceControlHandler;
import report.SysStatusReport;

public enum ActionType {
    //数据包内的动作类型
    DOWNLOAD_NOTICE("downloadNotice", DownloadNoticeHandler.class),//下载通知
    LIST_DOWNLOAD_RESULT("listDownloadResult", DownloadResultHandler.class),//获取下载结果列表
    QUERY_LOG("queryLog", LogQueryHandler.class),//日志查询
    QUERY_SYS_STATUS_INFO("querySysStatusInfoAction", SystemStatusHandler.class),//系统状态信息查询
    QUERY_TEMPERATURE_INFO("queryTemperatureInfoAction",TemperatureHandler.class),//温度信息查询
    CONTROL_DEVICE("controlDevice", DeviceControlHandler.class),//设备控制
    QUERY_UPGRADE_FILE("queryUpgradeFile", UpgradeFileListHandler.class),//升级包列表查询
    PUSH_UPGRADE("pushUpgrade", UpgradePushHandler.class),//升级包推送
    QUERY_HEAT_FILM_INFO("queryHeatFilmInfo", HeatFilmInfoHandler.class),//电热膜信息查询
    SET_HEAT_FILM_PARAMS("setHeatFilmParams", TextDataHandler.class),//电热膜参数设置
    UPDATE_DEVICE_CONFIG("updateDeviceConfig", TextMessageHandler.class),//设备配置更新
    USER_MESSAGE_SEND("userMessageSend", MessageSendResHandler.class),//用户消息发送
    USER_CONTROL_DEVICE("userControlDevice",UserDeviceControlHandler.class),//设备控制

    /**
     * Unlike the other constants, this one pairs its action with a report class rather than a
     * handler class.
     */
    REPORT_SYS_STATUS_INFO("reportSysStatusInfo", SysStatusReport.class);//系统状态信息上报

    /**
     * The wire string, which differs from the constant's own name(), e.g. QUERY_SYS_STATUS_INFO
     * carries querySysStatusInfoAction.
     */
    private final String name;
    private final Class cls;

    /**
     * Matching is exact and case-sensitive; an unknown or null name returns null, so callers must
     * check before using the result.
     */
    public static ActionType getActionType(String name) {
        for (ActionType type : ActionType.values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        return null;
    }

    ActionType(String name, Class cls) {
        this.name = name;
        this.cls = cls;
    }

    public Class getCls() {
        return cls;
    }

    public String getName() {
        return name;
    }
}
