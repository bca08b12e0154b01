/*
 * Exposes a separator character, a current level and a per-level cost.
 */
package unnamed;

public interface LevelCostProvider extends Refreshable2 {
	
	char getSeparator();

	int getLevel();

	int getCost(int level);
}
