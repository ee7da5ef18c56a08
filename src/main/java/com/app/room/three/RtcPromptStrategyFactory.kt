/*
 * Module-internal factory that creates a new connection-state prompt strategy on each call.
 */
package com.app.room.three

import com.app.room.three.strategy.RTCConnectionPromptStrategy

/**
 * 连接状态提示策略工厂
 */
internal object RtcPromptStrategyFactory : () -> RTCConnectionPromptStrategy {
    override fun invoke(): RTCConnectionPromptStrategy {
        return RTCConnectionPromptStrategy()
    }
}
