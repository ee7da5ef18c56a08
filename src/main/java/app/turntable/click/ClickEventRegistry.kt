package app.turntable.click

import VuvVUvvvvu.uvVuvuU_2
import util.vUvVVvuv_2

object ClickEventRegistry {
    
    /**
     * Set of the six listed constants, each converted by uUUuVvVvv. Equal results are kept once.
     */
    val clickTypes: Set<vUvVVvuv_2> = listOf(
        uvVuvuU_2.vVUuuuu,
        uvVuvuU_2.vVvvVVvvv,
        uvVuvuU_2.uUVVv,
        uvVuvuU_2.uUvvuUVUu,
        uvVuvuU_2.vUvVVvuv,
        uvVuvuU_2.vuvvUVvVV
    )
        .map { vUvVVvuv_2.uUUuVvVvv(it) }
        .toSet()
}
