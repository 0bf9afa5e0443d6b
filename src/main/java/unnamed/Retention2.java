/*
 * Three retention levels, runtime, binary and source, as plain enum constants.
 */
package unnamed;

public enum Retention2 {
    RUNTIME,
    BINARY,
    SOURCE
}
