/*
 * Empty Serializable base type; models such as OrderLineModel inherit serializability from it.
 */
package lozi.core.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
