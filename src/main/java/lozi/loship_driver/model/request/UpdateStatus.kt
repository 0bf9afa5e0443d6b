/*
 * Carries a mutable online flag plus optional tracking data, which defaults to null.
 */
package lozi.loship_driver.model.request

import lozi.loship_driver.model.BaseModel

data class UpdateStatus(
    var isOnline: Boolean,
    var trackingData: String? = null
) : BaseModel()
