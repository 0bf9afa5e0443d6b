/*
 * ArrayList whose of factory sizes capacity to the item count before copying, so of(a, b, c)
 * reserves three slots.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public class PresizedList<E> extends ArrayList<E>
{
	public PresizedList(int size)
	{
		super(size);
	}

	public static <E> PresizedList<E> of(E... items)
	{
		PresizedList<E> newList = new PresizedList<>(items.length);
		Collections.addAll(newList, items);

		return newList;
	}
}
