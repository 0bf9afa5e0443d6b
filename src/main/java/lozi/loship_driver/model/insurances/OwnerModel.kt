/*
 * Read-only owner record of a numeric id, name and phone, none of them nullable.
 */
package lozi.loship_driver.model.insurances

import lozi.loship_driver.model.BaseModel

data class OwnerModel(
    val id: Int,
    val name: String,
    val phone: String
) : BaseModel()
