/*
 * Wraps a nullable float goodRate, which RatedDriverModel carries as its count.
 */
package lozi.loship_driver.model.community

import lozi.loship_driver.model.BaseModel

data class GoodRateModel(
    val goodRate: Float?
) : BaseModel()
