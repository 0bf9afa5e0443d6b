package lozi.loship_driver.model

/**
 * Both fields are mutable, so changes to a shared instance reach every holder.
 */
data class LocationUpdateConfig(
    // minimum interval (in seconds)
    var minIntervalSeconds: Int = 60,
    // minimum distance (in meters)
    var minDistanceMeters: Int = 100
)
