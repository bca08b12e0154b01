/*
 * Contract for a named handler that reports usage and validity, loads from string arguments, and
 * resolves entries at a position.
 */
package unnamed;

import java.util.List;

public interface EntryProvider extends Comparable {

	String getName();

	String getUsage(WorldAccessor sender);

	List getEntries();

	void load(WorldAccessor sender, String[] args) throws FormattedException;

	boolean isValid(WorldAccessor sender);

	List resolve(WorldAccessor sender, String[] args, Vec3 pos);

	boolean matches2(String[] args, int index);

}
