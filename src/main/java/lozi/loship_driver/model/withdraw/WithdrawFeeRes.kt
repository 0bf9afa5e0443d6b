/*
 * Carries a withdrawal fee response: the fee, the current balance, the minimum withdrawal and the
 * minimum balance kept in the wallet.
 */
package lozi.loship_driver.model.withdraw

import lozi.loship_driver.model.BaseModel

data class WithdrawFeeRes(
    val fee: Double,
    val balance: Double,
    val minimumWithdrawValue: Double,
    val minimumBalanceInWallet: Double)
    : BaseModel()
