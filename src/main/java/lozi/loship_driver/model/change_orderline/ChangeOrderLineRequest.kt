/*
 * Same three mutable fields as AddOrderLineRequest, kept as a separate type.
 */
package lozi.loship_driver.model.change_orderline

import lozi.loship_driver.model.BaseModel

data class ChangeOrderLineRequest(
    var name: String,
    var quantity: Int,
    var price: Double
) : BaseModel()
