/*
 * An empty model type that adds no fields to BaseModel.
 */
package lozi.ship.model;

import lozi.core.model.BaseModel;

public class ExtraFeesModel extends BaseModel {
}
