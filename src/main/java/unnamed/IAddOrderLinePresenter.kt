package unnamed

import lozi.loship_driver.model.OrderModel

/**
 * Presenter of AddOrderLineDialog (implemented by AddOrderLinePresenter). Kotlin, so the dialog can
 * call addOrderLine with named arguments.
 */
interface IAddOrderLinePresenter : BaseView {

    fun setOrder(model: OrderModel)

    fun addOrderLine(dishName: String, quantity: Int, price: Double)
}
