/*
 * Pairs a payment method name with an amount to describe one shipper payment.
 */
package lozi.loship_driver.model.fine

import lozi.loship_driver.model.BaseModel
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName

data class PaymentShipperModel(
   val paymentMethod: PaymentMethodName,
   val amount: Double,
) : BaseModel()
