package model

/**
 * The type GenericTypeUtils gives for a class whose superclass has no type arguments.
 */
class DefaultGenericHolder
