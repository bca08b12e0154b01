package unnamed;

import java.util.List;
import java.util.Random;

public class GroupSpawner extends AbstractBoxFiller{

	@Override
	public void populate(AbstractBoxFiller parent, List list, Random random) {
		int depth = this.getDepth();
		
		// Values 0 and 1 keep the current direction and 2 and 3 turn to either side, so straight
		// ahead is picked half the time and each side a quarter.
		int cons = random.nextInt(4);
		if(mode != null) {
			// continue straight ahead, or branch off to one side
			switch(mode) {
			case NORTH:
				if(cons <= 1) {
					// The next piece's floor is shifted by -1, 0 or +1. Depth passes unchanged, so
					// continuations never count toward the limit below.
					Features.placeAt(parent, list, random, box.minX, box.minY - 1 + random.nextInt(3), box.minZ - 1, mode, depth);
				} else if(cons == 2) {
					Features.placeAt(parent, list, random, box.minX - 1, box.minY - 1 + random.nextInt(3), box.minZ, Offset.WEST, depth);
				} else {
					Features.placeAt(parent, list, random, box.maxX + 1, box.minY - 1 + random.nextInt(3), box.minZ, Offset.EAST, depth);
				}
				break;
			case SOUTH:
				if(cons <= 1) {
					Features.placeAt(parent, list, random, box.minX, box.minY - 1 + random.nextInt(3), box.maxZ + 1, mode, depth);
				} else if(cons == 2) {
					Features.placeAt(parent, list, random, box.minX - 1, box.minY - 1 + random.nextInt(3), box.maxZ - 3, Offset.WEST, depth);
				} else {
					Features.placeAt(parent, list, random, box.maxX + 1, box.minY - 1 + random.nextInt(3), box.maxZ - 3, Offset.EAST, depth);
				}
				break;
			case WEST:
				if(cons <= 1) {
					Features.placeAt(parent, list, random, box.minX - 1, box.minY - 1 + random.nextInt(3), box.minZ, mode, depth);
				} else if(cons == 2) {
					Features.placeAt(parent, list, random, box.minX, box.minY - 1 + random.nextInt(3), box.minZ - 1, Offset.NORTH, depth);
				} else {
					Features.placeAt(parent, list, random, box.minX, box.minY - 1 + random.nextInt(3), box.maxZ + 1, Offset.SOUTH, depth);
				}
				break;
			case EAST:
				if(cons <= 1) {
					Features.placeAt(parent, list, random, box.maxX + 1, box.minY - 1 + random.nextInt(3), box.minZ, mode, depth);
				} else if(cons == 2) {
					Features.placeAt(parent, list, random, box.maxX - 3, box.minY - 1 + random.nextInt(3), box.minZ - 1, Offset.NORTH, depth);
				} else {
					Features.placeAt(parent, list, random, box.maxX - 3, box.minY - 1 + random.nextInt(3), box.maxZ + 1, Offset.SOUTH, depth);
				}
				break;
			default:
				break;
			}
		}
		
		// Only side branches raise depth, so this caps their nesting. A null mode skips the
		// continuation above but still branches along X.
		if(depth < 8) {
			// occasional side branches every 5 blocks along the piece
			if(mode != Offset.NORTH && mode != Offset.SOUTH) {
				// Branch points start 3 in and repeat every 5 while 3 blocks remain; minX 0, maxX
				// 15 gives points 3 and 8.
				for(int i = box.minX + 3; i + 3 <= box.maxX; i+=5) {
					// Each point branches to each side with chance 1/5, else none.
					int r = random.nextInt(5);
					if(r == 0) {
						Features.placeAt(parent, list, random, i, box.minY, box.minZ - 1, Offset.NORTH, depth + 1);
					} else if(r == 1) {
						Features.placeAt(parent, list, random, i, box.minY, box.maxZ + 1, Offset.SOUTH, depth + 1);
					}
				}
			} else {
				for(int i = box.minZ + 3; i + 3 <= box.maxZ; i+=5) {
					int r = random.nextInt(5);
					if(r == 0) {
						Features.placeAt(parent, list, random, box.minX - 1, box.minY, i, Offset.WEST, depth + 1);
					} else if(r == 1) {
						Features.placeAt(parent, list, random, box.maxX + 1, box.minY, i, Offset.EAST, depth + 1);
					}
				}
			}
		}
		
		
	}

}
