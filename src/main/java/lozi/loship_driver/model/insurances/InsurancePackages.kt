/*
 * Describes an insurance package by slug type and prices, with nullable per-day price,
 * compensation and nested InsuranceModel.
 */
package lozi.loship_driver.model.insurances

import com.google.gson.annotations.Expose
import lozi.loship_driver.model.BaseModel

/**
 * Gson's Expose on lastedPackages only matters when the parser skips unannotated fields.
 */
data class InsurancePackages(
    var id: Int,
    var registerPackageId: Int,
    var price: Double,
    var pricePerDay: Double?,
    var compensation: Double?,
    var slug: InsurancePackageType,
    @Expose var lastedPackages: InsuranceModel?
) : BaseModel()
