/*
 * Holds one read-only insurance record with price, string date range and policy package, where
 * status and owner may be null.
 */
package lozi.loship_driver.model.insurances

import lozi.loship_driver.model.BaseModel

data class InsuranceModel(
    val id: Int,
    val price: Double,
    val startAt: String,
    val endAt: String,
    val status: InsuranceStatus?,
    val owner: OwnerModel?,
    val policyPackage: PolicyPackage
) : BaseModel()
