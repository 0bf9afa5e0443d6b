/*
 * Wraps a single non-null content string and extends BaseModel like the other models.
 */
package lozi.loship_driver.model.insurances

import lozi.loship_driver.model.BaseModel

data class ResponseReturnOrder(
    val content : String
) : BaseModel()
