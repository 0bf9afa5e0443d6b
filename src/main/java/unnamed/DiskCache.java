package unnamed;

import java.io.IOException;
import java.util.Collection;

/**
 * A cache which stores {@link Entry} items.
 */
public interface DiskCache
{
	boolean isOpen();

	void clear();

	/**
	 * Both open methods take an id and data pair and may fail with IOException.
	 */
	Editor openEditor(String id, Object data) throws IOException;

	StreamSource openEntry(String id, Object data) throws IOException;

	Collection<Entry> entries() throws IOException;

	long getEntrySize(String id) throws IOException;

	long removeEntry(Entry entry) throws IOException;

	/**
	 * A cache model object.
	 */
	public interface Entry
	{
		String getId();

		/**
		 * Both creation and last-access times are exposed, so entries can be ordered by either.
		 */
		long getCreationTime();

		long getLastAccessTime();
	}

	/**
	 * A handle for writing a cache entry.
	 */
	public interface Editor
	{
		boolean isCommitted();

		void write(StreamWriter writer, Object data) throws IOException;

		StreamSource newSource(Object data) throws IOException;
	}
}
