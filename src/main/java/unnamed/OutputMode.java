/*
 * Three output choices: the source form, the transformed form, or none.
 */
package unnamed;

public enum OutputMode {
    SOURCE,
    TRANSFORMED,
    NONE
}
