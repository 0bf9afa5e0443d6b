/*
 * Immutable value holding a latitude and longitude pair with its update time kept as text.
 */
package lozi.loship_driver.model

data class MyLocationModel(
    val latitude: Double,
    val longitude: Double,
    val updatedAt: String
) : BaseModel()
