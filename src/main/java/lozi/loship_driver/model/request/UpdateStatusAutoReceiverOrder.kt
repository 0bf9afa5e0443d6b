/*
 * Wraps one private flag for whether orders are accepted automatically.
 */
package lozi.loship_driver.model.request

import lozi.loship_driver.model.BaseModel

data class UpdateStatusAutoReceiverOrder(
    private val isAutoAcceptOrderEnabled: Boolean
) : BaseModel()
