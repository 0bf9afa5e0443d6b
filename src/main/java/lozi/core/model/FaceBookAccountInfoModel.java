/*
 * Empty serializable model with no fields; a value of it carries only its type.
 */
package lozi.core.model;

public class FaceBookAccountInfoModel extends BaseModel {
}
