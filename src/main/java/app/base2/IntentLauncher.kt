package app.base2

import android.content.Intent

/**
 * 抽象出发起 Intent 的能力。
 * suspend 保证可在协程中调用。
 */
interface IntentLauncher {

    /**
     * 发起 [intent]。
     *
     * @param intent 要发起的隐式或显式 [Intent]
     */
    suspend fun launchForResult(intent: Intent)

    /**
     * 发起 [intent]，并返回一个 Boolean 结果。
     *
     * @param intent 要发起的隐式或显式 [Intent]
     */
    suspend fun launchForBoolean(intent: Intent): Boolean

    /**
     * 发起 [intent] 的另一种方式。
     *
     * @param intent 要发起的隐式或显式 [Intent]
     */
    suspend fun launchForResultAlternate(intent: Intent)

}
