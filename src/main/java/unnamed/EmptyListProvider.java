/*
 * Fixed-answer ByteDoubleMapQuery around one Quadruple: it always reports ready, complete and not
 * empty, and returns null for both item lists and the cache entry.
 */
package unnamed;

import java.util.List;

public class EmptyListProvider implements ByteDoubleMapQuery {
	
	private Quadruple source;

	private static final String ID = "CL_00002392";

	public EmptyListProvider(Quadruple c){
		source = c;
	}

	
	@Override
	public List filter(Direction c) {
		return null;
	}

	@Override
	public List getItems() {
		return null;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public boolean isComplete() {
		return true;
	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public CacheEntry getCacheEntry() {
		return null;
	}

	/**
	 * Returns the same Quadruple passed to the constructor.
	 */
	@Override
	public Quadruple getResult() {
		return source;
	}

	
}
