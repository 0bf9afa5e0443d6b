/*
 * Views an array as a fixed-size List whose writes reach the array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ListUtils {

  public static <T> List<T> asList(T[] array) {
    return Arrays.asList(array);
  }

}
