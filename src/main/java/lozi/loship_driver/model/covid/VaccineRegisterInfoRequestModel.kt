/*
 * Mirrors CovidVaccineModel in request form: dates are nullable Long values and photos are String
 * image fields rather than PhotoModel objects.
 */
package lozi.loship_driver.model.covid

import lozi.loship_driver.model.BaseModel

data class VaccineRegisterInfoRequestModel(
    val dateDose1: Long?,
    val addressDose1: String?,
    val imageDose1: String?,
    val dateDose2: Long?,
    val addressDose2: String?,
    val imageDose2: String?,
    val dateTestResult: Long?,
    val imageTestResult: String?
) : BaseModel()
