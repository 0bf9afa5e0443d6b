package unnamed;

/**
 * A sellable node that exposes its view model, presenter and router.
 */
public interface IfNode extends Sellable
{
	ViewDelegate getViewModel();
	ViewDelegate getPresenter();
	ClassDescriptor getRouter();
}
