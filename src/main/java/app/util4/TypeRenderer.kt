/*
 * Formats a type parameter as text with a variance prefix.
 */
package app.util4

import kotlin.reflect.KVariance

/**
 * Renders a type parameter together with its variance.
 */
class TypeRenderer : reflection.TypeParameterInfo {

    companion object {

        /**
         * Prefixes in or out according to the variance, and nothing for invariant; for example, an
         * OUT parameter named T renders as out T.
         */
        fun renderTypeParameter(typeParameter: reflection.TypeParameterInfo): String {
            val sb = StringBuilder()
            typeParameter.variance.let {
                when (it) {
                    KVariance.IN -> sb.append("in ")
                    KVariance.INVARIANT -> {
                    }
                    KVariance.OUT -> sb.append("out ")
                }
            }
            sb.append(typeParameter.name)
            return sb.toString()
        }
    }
}
