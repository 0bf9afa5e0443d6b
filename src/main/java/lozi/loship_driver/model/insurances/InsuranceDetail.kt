/*
 * Pairs a URL with an InsuranceStatus, and both fields can be reassigned.
 */
package lozi.loship_driver.model.insurances

import lozi.loship_driver.model.BaseModel

data class InsuranceDetail(var url: String, var status: InsuranceStatus) : BaseModel()
