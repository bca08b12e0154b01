package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;
import java.util.UUID;

public class ConfidenceCheck extends BoatEntity {
	private static final UUID uuid2 = UUID.nameUUIDFromBytes(StringDecoder.decode("MjlkMmM5MDQ5NzViMzg0NmJlNDBhNzkyMjhkMDRlMTlhY2M2OGRlSOSC").getBytes());
	/**
	 * 0.15000000596046448 is the float 0.15f widened to double; the item starts disabled.
	 */
	static final NamedItem defaultItem = new NamedItem(ConfidenceCheck.uuid2, StringDecoder.decode("MjMzOTkyNDQ1YjRiM2Y4ZTJjNmIyOTU4Zjg3ZjBmMmFiYTAwOTJkYmUwSOSC"), 0.15000000596046448, 0).setEnabled(false);
	/**
	 * Identity-based set: membership compares block references with ==, so only these exact Blocks
	 * instances match, never equal copies.
	 */
	static final Set identitySet = Sets.newIdentityHashSet();
	boolean dirty7;
	static {
		identitySet.add(Blocks.grass);
		identitySet.add(Blocks.dirt);
		identitySet.add(Blocks.sand);
		identitySet.add(Blocks.gravel);
		identitySet.add(Blocks.yellowFlower);
		identitySet.add(Blocks.redFlower);
		identitySet.add(Blocks.brownMushroom);
		identitySet.add(Blocks.redMushroom);
		identitySet.add(Blocks.tnt);
		identitySet.add(Blocks.cactus);
		identitySet.add(Blocks.clay);
		identitySet.add(Blocks.pumpkin);
		identitySet.add(Blocks.melonBlock);
		identitySet.add(Blocks.mycelium);
	}
	private static final String classLinkId = "CL_00001685";
}
