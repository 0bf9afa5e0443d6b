/*
 * Holds a mutable name, quantity and price, the same fields as ChangeOrderLineRequest in a
 * distinct type.
 */
package lozi.loship_driver.model.change_orderline

import lozi.loship_driver.model.BaseModel

data class AddOrderLineRequest(
    var name: String,
    var quantity: Int,
    var price: Double
) : BaseModel()
