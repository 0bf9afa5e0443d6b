/*
 * Pairs a count with maximumRequest, both plain non-null integers.
 */
package lozi.loship_driver.model.insurances

import lozi.loship_driver.model.BaseModel

data class RemainRequestReturnOrder(
    val count : Int,
    val maximumRequest : Int
) : BaseModel()
