/*
 * Removes a player through logger only when its shifted position lies inside a square around the
 * origin, and applies checkCell to each player in a list.
 */
package unnamed;
import java.util.List;

public class BoundsCollisionChecker {

	public boolean removeListener(Player player) {
 
		// only the offset is scaled down to grid cells, not the position
		double x = player.x - offset / 32;
        double y = player.y - mode / 32;

		// Edges count as inside: with bounds 5, an x of -5 or 5 passes.
		if (x >= -bounds && x <= bounds && y >= -bounds && y <= bounds) {
			
			return logger.removeListener(player);
		}
        
        return false;
	}

	private boolean visitNode(Player player) {

		return player.getWorld().getGrid().collides(player, logger.centerX, logger.centerY);
	}
	
	public void checkEachCell(List players) {

		for (int i = 0 ; i < players.size() ; i++) {

			checkCell((Player) players.get(i));
		}
	}

}
