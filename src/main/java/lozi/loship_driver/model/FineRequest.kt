/*
 * Bundles amount, note and integer passcode; none may be null.
 */
package lozi.loship_driver.model

data class FineRequest(
    val amount: Double,
    val note: String,
    val passCode: Int
) : BaseModel()
