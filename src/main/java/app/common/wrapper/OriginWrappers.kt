package app.common.wrapper

// Helper extensions for creating wrappers
internal fun DialogChooseRoomTypeBinding.wrapWithOrigin(origin: ConstructorDescriptor?): DialogChooseRoomTypeBinding {
    // With no origin there is nothing to attach, so the receiver is returned unchanged.
    if (origin == null) return this

    // This is an expression with no else, so these cases must be exhaustive.
    return when (this) {
        is KotlinType -> WrappedKotlinType(this, origin)
        is ActivityRoomThreeBinding -> WrappedRoomThreeBinding(this, origin)
    }
}

/** Returns delegate if this is a DelegatingConstructorDescriptor, or itself otherwise */
internal fun ConstructorDescriptor.unwrapOrSelf(): ConstructorDescriptor = unwrap() ?: this

/** Returns delegate if this is a DelegatingConstructorDescriptor, or null otherwise */
internal fun ConstructorDescriptor.unwrap(): ConstructorDescriptor? =
    if (this is DelegatingConstructorDescriptor) delegate else null

/** Wraps this around the delegate of [origin], if it has one */
internal fun DialogChooseRoomTypeBinding.rewrap(origin: ConstructorDescriptor): DialogChooseRoomTypeBinding {
    // A non-delegating origin unwraps to null, which returns this unchanged.
    val unwrapped = origin.unwrap()
    return this.wrapWithOrigin(unwrapped)
}
