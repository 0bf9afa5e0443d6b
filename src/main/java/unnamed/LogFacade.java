/*
 * Static calls to write, flush and isEnabled all go to one shared Logger. That logger can be
 * assigned through the public field, or is created as a DefaultLogger on first access.
 */
package unnamed;

import javax.annotation.Nullable;

public class LogFacade {

	public interface Logger {
		boolean isEnabled();
		void write(String msg);
		void flush();
	}

	@Nullable
	public static volatile Logger instance;

	public static void write(String msg) {
		getInstance().write(msg);
	}

	public static void flush() {
		getInstance().flush();
	}

	// Lazily creates the default logger on first use
	public static Logger getInstance() {
		// Double-checked locking: the volatile read skips the lock once a logger is set, and the
		// second check stops two threads from each creating one.
		if (instance == null) {
			synchronized (LogFacade.class) {
				if (instance == null) {
					instance = new DefaultLogger();
				}
			}
		}
		return instance;
	}

	public static boolean isEnabled() {
		return getInstance().isEnabled();
	}
}
