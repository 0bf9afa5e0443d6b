/*
 * Mutable timestamped coordinate whose optional distance is null unless passed in.
 */
package lozi.loship_driver.model

data class LocationEntity(
    var latitude: Double,
    var longitude: Double,
    var timestamp: Long,
    var distance: Float? = null
) : BaseModel()
