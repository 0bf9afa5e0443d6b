/*
 * Pairs an amount with a mutable selection flag that callers can toggle in place.
 */
package lozi.loship_driver.model.add_money

import lozi.loship_driver.model.BaseModel

data class PackageModel(val amount: Double, var isSelected: Boolean) : BaseModel()
