/*
 * Carries only a mutable quantity and, unlike most models here, extends no BaseModel.
 */
package lozi.loship_driver.model.change_orderline

data class ChangeQuantityOrderLineRequest(
    var quantity: Int
)
