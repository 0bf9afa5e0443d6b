/*
 * Wraps one WithdrawMethodType as the name of a withdrawal method.
 */
package lozi.loship_driver.model.withdraw

import lozi.loship_driver.model.BaseModel
import lozi.loship_driver.model.defination.WithdrawMethodType

data class WithdrawMethod(val name: WithdrawMethodType) : BaseModel()
