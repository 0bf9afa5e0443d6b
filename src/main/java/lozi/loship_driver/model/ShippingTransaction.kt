/*
 * Carries a single mutable whole-number distance from shipper to source.
 */
package lozi.loship_driver.model

data class ShippingTransaction(
    var distanceFromShipperToSource: Int
) : BaseModel()
