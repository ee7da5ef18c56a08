/*
 * Wraps an array as a fixed-size List view backed by it.
 */
package app.util.collections;

import java.util.Arrays;
import java.util.List;

public class ListUtils {
    public static <T> List<T> toList(T[] array){
        return Arrays.asList(array);
    }
}
