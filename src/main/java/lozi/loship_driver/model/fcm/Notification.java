/*
 * Empty serializable model with no fields of its own.
 */
package lozi.loship_driver.model.fcm;

import lozi.loship_driver.model.BaseModel;

public class Notification extends BaseModel {
}
