/*
 * A model type with no fields of its own beyond BaseModel.
 */
package lozi.ship.model.app_config;

import lozi.core.model.BaseModel;

public class AppBuildNumberAndroidModel extends BaseModel {
}
