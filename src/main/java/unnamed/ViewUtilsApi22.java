/*
 * Sets a view's four edge positions by invoking View's declared setLeftTopRightBottom method
 * through reflection. The Method is looked up once and kept in static fields shared by all
 * instances; when the lookup fails, calls do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtilsApi22 extends fd {

	public static Method setLeftTopRightBottomMethod;
	public static boolean methodFetched;

	@Override
	public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
		fetchMethod();
		if (setLeftTopRightBottomMethod != null) {
			try {
				setLeftTopRightBottomMethod.invoke(view, left, top, right, bottom);
			} catch (IllegalAccessException e) {
				// Do nothing
			} catch (InvocationTargetException e) {
				// Failures thrown inside the invoked method are rethrown unchecked, keeping their
				// original cause.
				throw new RuntimeException(e.getCause());
			}
		}
	}

	@SuppressLint("PrivateApi")
	public final void fetchMethod() {
		if (!methodFetched) {
			try {
				setLeftTopRightBottomMethod = View.class.getDeclaredMethod("setLeftTopRightBottom",
						new Class[] { int.class, int.class, int.class, int.class });
				setLeftTopRightBottomMethod.setAccessible(true);
			} catch (NoSuchMethodException e) {
				Log.i("ViewUtilsApi22", "Failed to retrieve setLeftTopRightBottom method", e);
			}
			// Set even when the lookup failed, so the lookup is attempted only once.
			methodFetched = true;
		}
	}

}
