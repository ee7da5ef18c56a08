/*
 * Declares an interface with no members, usable only as a type marker.
 */
package app.base2

interface BaseMarker {
}
