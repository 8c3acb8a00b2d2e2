/*
 * Holds a generic list of items that starts empty and callers can replace or modify directly.
 */
package tf.common.jsonutils;

import java.util.ArrayList;
import java.util.List;

public class JSONResult<T> {
	public List<T> Items = new ArrayList<T>();
}
