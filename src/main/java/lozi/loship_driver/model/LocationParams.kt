/*
 * Holds LocationEntity's coordinates and timestamp, but has no distance field.
 */
package lozi.loship_driver.model

data class LocationParams(
    var latitude: Double,
    var longitude: Double,
    var timestamp: Long
)
