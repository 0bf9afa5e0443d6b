package unnamed;

/**
 * Declares nothing itself; all members come from PropertyReferenceImpl and PropertyAccess.
 */
public abstract class BaseDialog
  extends PropertyReferenceImpl
  implements PropertyAccess
{}
