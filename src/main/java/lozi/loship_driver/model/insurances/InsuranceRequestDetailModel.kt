/*
 * Carries a package id, fee, and start and end dates as strings, all mutable.
 */
package lozi.loship_driver.model.insurances

import lozi.loship_driver.model.BaseModel

data class InsuranceRequestDetailModel(
    var registerPackageId: Int,
    var fee: Double,
    var startAt: String,
    var endAt: String

) : BaseModel()
