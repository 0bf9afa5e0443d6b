/*
 * Wraps a single PaymentShipperModel under the payment field, nesting it one level deep.
 */
package lozi.loship_driver.model.fine

data class ShipperWalletBodyCreateTransaction(
    val payment: PaymentShipperModel
)
