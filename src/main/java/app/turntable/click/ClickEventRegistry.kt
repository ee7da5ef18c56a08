package app.turntable.click

import VuvVUvvvvu.uvVuvuU_2
import kotlin.reflect.jvm.internal.impl.name.ClassId

object ClickEventRegistry {
    
    /**
     * Set of the six listed constants, each converted by topLevel. Equal results are kept once.
     */
    val clickTypes: Set<ClassId> = listOf(
        uvVuvuU_2.vVUuuuu,
        uvVuvuU_2.vVvvVVvvv,
        uvVuvuU_2.uUVVv,
        uvVuvuU_2.uUvvuUVUu,
        uvVuvuU_2.vUvVVvuv,
        uvVuvuU_2.vuvvUVvVV
    )
        .map { ClassId.topLevel(it) }
        .toSet()
}
