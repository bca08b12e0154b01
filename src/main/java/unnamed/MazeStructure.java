/*
 * Builds a structure from pieces placed in random order around one chunk, records whether enough
 * pieces were made, and saves that flag with the inherited NBT data. The constructor places a root
 * piece, then repeatedly picks a pending piece from the root's two lists to add more pieces to the
 * shared pieces list.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class MazeStructure extends SpacePartition {

	private boolean valid;
	private static final String NAME = "CL_00000515";
	
	/**
	 * Leaves valid false until readFromNbt sets it.
	 */
	public MazeStructure() {
		
	}

	public MazeStructure(World2 world, Random random, int chunkX, int chunkZ, int maxBlockCount) {
		super(chunkX, chunkZ);
		List<SpanCursor> list = StructurePieceGenerator.createPieceList(random, maxBlockCount);
		// Shifting by 4 turns chunk coordinates into block coordinates, so chunkX 3 starts the
		// root at block x 50.
		TexturedBoxPart root = new TexturedBoxPart(world.getRoot(), 0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2, list, maxBlockCount);
		pieces.add(root);
		root.addPiece(root, pieces, random);
		List<SpacePiece> freeBoxes = root.candidates;
		List<SpacePiece> boxesWithNoRoom = root.cubes;
		// Expand pending pieces in random order, draining the first list before the second
		while (!freeBoxes.isEmpty() || !boxesWithNoRoom.isEmpty()) {
			if (freeBoxes.isEmpty())
				boxesWithNoRoom.remove(random.nextInt(boxesWithNoRoom.size())).addPiece(root, pieces, random);
			else
				freeBoxes.remove(random.nextInt(freeBoxes.size())).addPiece(root, pieces, random);
		}
		finishPieces();
		int blockCount = 0;
		for (SpacePiece piece : (LinkedList<SpacePiece>)this.pieces)
			if (!(piece instanceof AbstractRegisteredEntry))
				blockCount++;
		// Pieces that are AbstractRegisteredEntry instances are not counted, so at least three
		// other pieces are needed.
		this.valid = blockCount > 2;
	}

	@Override
	public boolean isValid() {
		return valid;
	}

	@Override
	public void writeToNbt(NbtCompound nbt) {
		super.writeToNbt(nbt);
		// Uses the same key as readFromNbt, so the flag survives a save and load.
		nbt.setBoolean(StringDecoder.decode("NWIzNTU2ZjNhZDQ0MmVhMGMxMjQ0ODM1Mjg5YTljNDAzMDQwMzcxY2E2SOSC"), this.valid);
	}
	
	@Override
	public void readFromNbt(NbtCompound nbt) {
		super.readFromNbt(nbt);
		this.valid = nbt.getBoolean(StringDecoder.decode("NWIzNTU2ZjNhZDQ0MmVhMGMxMjQ0ODM1Mjg5YTljNDAzMDQwMzcxY2E2SOSC"));
	}

}
