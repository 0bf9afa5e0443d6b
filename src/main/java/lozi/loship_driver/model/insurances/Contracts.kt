/*
 * Holds a contract URL and a confirmation flag that defaults to false.
 */
package lozi.loship_driver.model.insurances

import lozi.loship_driver.model.BaseModel

data class Contracts(
    val url: String,
    val isConfirmed: Boolean = false
) : BaseModel()
