/*
 * Shared callback whose run does nothing, for dialog buttons needing no follow-up.
 */
package unnamed;

/**
 * Empty {@link ActionCallback} implementation.
 */
public final class EmptyDialogCallback implements ActionCallback
{
	public final static EmptyDialogCallback INSTANCE = new EmptyDialogCallback();

	@Override
	public final void run()
	{
	}
}
