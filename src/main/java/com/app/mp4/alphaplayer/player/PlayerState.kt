/*
 * Lists six player states, from not prepared through release; no transitions defined here.
 */
package com.app.mp4.alphaplayer.player

/**
 * 播放器状态
 */
enum class PlayerState {
    NOT_PREPARED,
    PREPARED,
    STARTED,
    PAUSED,
    STOPPED,
    RELEASE
}
