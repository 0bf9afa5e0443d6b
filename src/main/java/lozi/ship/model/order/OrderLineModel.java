package lozi.ship.model.order;

import lozi.core.model.BaseModel;

/**
 * One line of a customer order; OrderModel only keeps the list of them.
 */
public class OrderLineModel extends BaseModel {
}
