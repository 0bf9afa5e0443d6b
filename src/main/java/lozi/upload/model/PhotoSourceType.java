/*
 * Tells whether a photo comes from an in-memory bitmap or a file path.
 */
package lozi.upload.model;

public enum PhotoSourceType {
    BITMAP, PATH,
}
