/*
 * Wraps a single nullable note; an absent note is null.
 */
package lozi.loship_driver.model

data class HangingOrder(
    val note: String?
) : BaseModel()
