/*
 * Wraps exactly one PaymentShipperModel under a payment field and, unlike its neighbours, extends
 * no BaseModel.
 */
package lozi.loship_driver.model

data class ShipperWalletBodyCreateTransaction(
    val payment: PaymentShipperModel
)
