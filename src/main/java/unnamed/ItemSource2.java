package unnamed;

import java.util.List;

public interface ItemSource2 {
	/**
	 * Both lists come back as raw types, so element types go unchecked.
	 */
	List getItems();
	ElementCollection getElements();

	/** getItems under the name the spectator menu pages read. */
	default List getStacks() {
		return getItems();
	}
}
