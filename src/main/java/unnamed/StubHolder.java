/*
 * fail throws a NullPointerException on every call, because throwing null does so.
 */
package unnamed;

public class StubHolder {
	public void fail(){
		throw null;
	}
}
