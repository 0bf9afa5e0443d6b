/*
 * Wraps a ClassDescriptor, passing it to NullChecks.checkParameter, and gives the base constructor
 * null.
 */
package unnamed;

public final class DescriptorWrapper extends DescriptorBase {
	public final ClassDescriptor descriptor;

	public DescriptorWrapper(ClassDescriptor descriptor) {
		super(null);
		NullChecks.checkParameter(descriptor, "descriptor");
		this.descriptor = descriptor;
	}
}
