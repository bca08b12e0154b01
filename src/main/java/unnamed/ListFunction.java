/*
 * Wraps Arrays.asList as a Guava Function, so each object array it is applied to becomes a
 * fixed-size List backed by that array.
 */
package unnamed;

import com.google.common.base.Function;

import java.util.Arrays;
import java.util.List;

class ListFunction implements Function
{
	private static final String registryId = "CL_00002325";

	private ListFunction() {
	}

	public List toList( Object[] os ) {
		return Arrays.asList( os );
	}

	@Override
	public Object apply( Object o ) {
		// Any input that is not an Object array fails here with a ClassCastException.
		return this.toList( (Object[ ])(Object[ ])o );
	}

	ListFunction( Object o ) {
		this();
	}
}
