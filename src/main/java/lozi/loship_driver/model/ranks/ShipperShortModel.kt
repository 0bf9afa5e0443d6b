/*
 * Holds a shipper's id, userId and name, all required and non-null.
 */
package lozi.loship_driver.model.ranks

import lozi.loship_driver.model.BaseModel

data class ShipperShortModel(
    val id: Int,
    val userId: Int,
    val name: String
) : BaseModel()
