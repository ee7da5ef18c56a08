package events

/** The click handler variable of the common title layout's binding (CommonLayoutBinding.handler). */
interface EventHandler
