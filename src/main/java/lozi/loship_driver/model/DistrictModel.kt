/*
 * Mutable id and name plus a selection flag, default false.
 */
package lozi.loship_driver.model

data class DistrictModel(
    var id: Int,
    var name: String,
    var isSelected: Boolean = false
) : BaseModel()
