package com.app.user.relation

import com.app.user.relation.datasource.network.IntimacyConfigRsp
import com.app.user.relation.datasource.network.LocalIntimacyLevelConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The intimacy level a friend's row and the level dialog show: the highest level whose coins are reached. */
class IntimacyLevelTest {
    // The level table as the server sends it (keys are the levels) and as IntimaciesService orders it.
    private val levels = Gson().fromJson(
        """{"level_configs":{"3":{"coin":500,"title":"知己"},"1":{"coin":0,"title":"相识"},"2":{"coin":100,"title":"好友"}}}""",
        IntimacyConfigRsp::class.java
    ).levelConfigs.map { (key, config) -> config.also { it.localLevel = key.toInt() } }.sortedBy { it.coin }
        .let { LocalIntimacyLevelConfig(it) }

    @Test
    fun theLevelIsTheHighestOneReached() {
        assertEquals(1, levels.getLevelConfig(0)?.localLevel)
        assertEquals(1, levels.getLevelConfig(99)?.localLevel)
        assertEquals(2, levels.getLevelConfig(100)?.localLevel)
        assertEquals(3, levels.getLevelConfig(100000)?.localLevel)
        assertNull(levels.getLevelConfig(null))
        assertEquals("好友", levels.getLevelTitle(2))
        assertEquals(3, levels.getNextLevelConfig(2)?.localLevel)
        assertNull(levels.getNextLevelConfig(3))
    }
}
