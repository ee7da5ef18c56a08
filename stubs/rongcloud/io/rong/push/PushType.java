// Stand-in for RongCloud IM 5.x io.rong.push.PushType: the push channels.
package io.rong.push;

public enum PushType {
    RONG,
    HUAWEI,
    XIAOMI,
    OPPO,
    VIVO,
    MEIZU,
    FCM
}
