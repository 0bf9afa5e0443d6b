/*
 * An empty class with no fields or methods.
 */
package lozi.upload.model;

public class UploadImage {
}
