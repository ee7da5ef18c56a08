/*
 * Marker interface with only a covariant result type R and no members.
 */
package app.list.result

interface FunctionType<out R>
