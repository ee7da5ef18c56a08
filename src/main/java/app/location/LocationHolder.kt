/*
 * Contract for any object that exposes a CodeLocation as its location.
 */
package app.location

interface LocationHolder {
    val location: CodeLocation
}
