/*
 * Marker interface with one shared, stateless implementation instance.
 */
package unnamed;

public interface NoOpMarker {
	public static final class NoOpMarkerImpl implements NoOpMarker {
		public static final NoOpMarkerImpl INSTANCE = new NoOpMarkerImpl();
	}
}
