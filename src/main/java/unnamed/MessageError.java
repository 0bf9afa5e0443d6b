/*
 * Unchecked Error subclass that carries only a message, so callers need not declare it.
 */
package unnamed;

public final class MessageError extends Error {

	public MessageError(String msg) {
		super(msg);
	}
}
