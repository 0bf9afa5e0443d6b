/*
 * Extends gu0 with an active check and access to an inner gu0.
 */
package unnamed;

public interface TransactionState extends gu0 {

    boolean isActive();

    gu0 getInner();
}
