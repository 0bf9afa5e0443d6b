/*
 * Holds a mutable start and end pair, both kept as plain strings.
 */
package lozi.loship_driver.model.insurances

import lozi.loship_driver.model.BaseModel

data class ExtendDateInsuranceModel(
    var startAt: String,
    var endAt: String

) : BaseModel()
