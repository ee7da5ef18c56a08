/*
 * Level configuration response, with string keys taken as sent in level_configs.
 */
package com.app.user.relation.datasource.network

import app.base2.BaseMarker
import com.google.gson.annotations.SerializedName

data class IntimacyConfigRsp(
    @SerializedName("level_configs") val levelConfigs: Map<String, IntimacyLevelConfig>
) : BaseMarker
