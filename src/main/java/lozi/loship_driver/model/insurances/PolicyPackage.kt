/*
 * Describes one policy package: price is required, while the per-day price and compensation may be
 * null.
 */
package lozi.loship_driver.model.insurances

import lozi.loship_driver.model.BaseModel

data class PolicyPackage(
    val id: Int,
    val price: Double,
    val pricePerDay: Double?,
    val compensation: Double?,
    val slug: InsurancePackageType,
    val name: String,
    val registerPackageId: Int,
) : BaseModel()
