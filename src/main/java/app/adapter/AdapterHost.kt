package app.adapter

import app.binding.AdapterItemBinding

/**
 * Describes an object capable of creating an [AdapterItemBinding] for a [BaseQuickAdapter] instance
 */
interface AdapterHost {

    /**
     * Creates an [AdapterItemBinding] wrapping the given adapter
     */
    object AdapterBinderFactory {
        /**
         * JvmStatic lets Java callers call createBinding on AdapterBinderFactory without going
         * through INSTANCE.
         */
        @JvmStatic
        fun createBinding(
            host: AdapterHost,
            baseQuickAdapter: BaseQuickAdapter<*, *>
        ): AdapterItemBinding {
            // A new binding is created on every call.
            val binding = AdapterItemBinding(baseQuickAdapter)
            return binding
        }
    }
}
