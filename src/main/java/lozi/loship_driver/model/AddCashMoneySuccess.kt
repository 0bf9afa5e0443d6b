/*
 * Every field here is nullable, so readers must handle missing values.
 */
package lozi.loship_driver.model

data class AddCashMoneySuccess(
    val id: Int?,
    val status: StatusRequestAddMoney?,
    val depositAmount: Double?,
    val passcode: Int?,
    val createdAt: String?,
    val updatedAt: String?
) : BaseModel()
