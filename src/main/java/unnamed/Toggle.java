/*
 * Single-method contract that maps one boolean to another.
 */
package unnamed;

public interface Toggle {

    public boolean toggle(boolean value);

}
