/*
 * Holds two vaccine doses and a test result, each with a date and a photo, and a dose also has an
 * address; every field defaults to null, so any subset can be built.
 */
package lozi.loship_driver.model.covid

import lozi.loship_driver.model.BaseModel
import lozi.loship_driver.model.quick_report.PhotoModel

data class CovidVaccineModel(
    val dateDose1: String? = null,
    val addressDose1: String? = null,
    val photoDose1: PhotoModel? = null,
    val dateDose2: String? = null,
    val addressDose2: String? = null,
    val photoDose2: PhotoModel? = null,
    val dateTestResult: String? = null,
    val photoTestResult: PhotoModel? = null
) : BaseModel()
