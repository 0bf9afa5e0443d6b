/*
 * Specializes ResultListener so that results arrive as raw byte arrays.
 */
package unnamed;

public interface ByteArrayResultListener extends ResultListener<byte[]> {
}
