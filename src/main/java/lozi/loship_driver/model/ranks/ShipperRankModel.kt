/*
 * Describes a shipper's ranking entry, where income and rank may be null; isMe is mutable,
 * defaults to false and counts in equality.
 */
package lozi.loship_driver.model.ranks

import lozi.loship_driver.model.BaseModel

data class ShipperRankModel(
    val income: Double?,
    val rank: Int?,
    val bonusPoint: Int,
    val shipper: ShipperShortModel,
    var isMe: Boolean = false
) : BaseModel()
