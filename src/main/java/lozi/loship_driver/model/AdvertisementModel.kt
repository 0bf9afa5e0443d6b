/*
 * Holds an id, name and price, all required and non-null.
 */
package lozi.loship_driver.model

data class AdvertisementModel(
    val id: Int,
    val name: String,
    val price: Double
) : BaseModel()
