/*
 * Defines a fixed-size structure piece that hands its item lists and a block placer to its Feature
 * parent, and saves and loads four extra flags. The instance initializer sets the lists and the
 * placer, so both constructors give every piece the same shared static objects. Saving and loading
 * first run the parent's versions and then add the placedFirstChest, placedSecondChest,
 * placedFirstTrap and placedSecondTrap flags under four decoded keys.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class FeatureGenerator2 extends Feature {
	private boolean isEnabled;
	private boolean isLocked;
	private boolean isHidden;
	private boolean isDirty;
	/**
	 * Ten NodeGenome entries; the initializer assigns this list by reference, so every piece
	 * shares one list and a change to it affects all of them.
	 */
	private static final List TEMPLATES = Lists.newArrayList(new NodeGenome[] {new NodeGenome(ElementRegistry.SMALL_STACK_ELEMENT, 0, 1, 3, 3), new NodeGenome(ElementRegistry.MEDIUM_STACK_ELEMENT, 0, 1, 5, 10), new NodeGenome(ElementRegistry.LARGE_STACK_ELEMENT, 0, 2, 7, 15), new NodeGenome(ElementRegistry.SCARCE_STACK_ELEMENT, 0, 1, 3, 2), new NodeGenome(ElementRegistry.BULK_ELEMENT, 0, 4, 6, 20), new NodeGenome(ElementRegistry.FREQUENT_ELEMENT, 0, 3, 7, 16), new NodeGenome(ElementRegistry.SINGLE_ELEMENT, 0, 1, 1, 3), new NodeGenome(ElementRegistry.FIRST_RARE_ELEMENT, 0, 1, 1, 1), new NodeGenome(ElementRegistry.SECOND_RARE_ELEMENT, 0, 1, 1, 1), new NodeGenome(ElementRegistry.THIRD_RARE_ELEMENT, 0, 1, 1, 1)});
	private static final List EXTRA_TEMPLATES = Lists.newArrayList(new NodeGenome[] {new NodeGenome(ElementRegistry.EXTRA_ELEMENT, 0, 2, 7, 30)});
	private static RandomBlockPlacer BLOCK_PLACER = new RandomBlockPlacer((EnumSwitchMap3)null);
	private static final String SOURCE_ID = "CL_00000477";

	/**
	 * Still runs the instance initializer, so a piece built this way gets the same lists and
	 * placer as one built with a position.
	 */
	public FeatureGenerator2() {
	}

	// The piece is placed at height 64 with a fixed 12 x 10 x 15 size.
	public FeatureGenerator2(Random random, int x, int z) {
		super(random, x, 64, z, 12, 10, 15);
	}

	{
		// The temple's loot lists and wall stone, used by the building code in Feature.
		this.chestContents = TEMPLATES;
		this.trapContents = EXTRA_TEMPLATES;
		this.features = BLOCK_PLACER;
	}

    @Override
    protected void writeToNbt(NbtCompound c) {
        // The parent's state is written first, and each decoded key here must match its
        // counterpart in readFromNbt exactly, or that flag will not be restored.
        super.writeToNbt(c);
        c.put(StringDecoder.decode("NjA3MTAyOWQxNjgxZjMxMjkxYTM4NTA2MmFhODJiY2IwYTA4ODFiMjVmSOSC"),
                placedFirstChest);
        c.put(StringDecoder.decode("MjEwZTU3YjAyYzllNDhhNDgwZWI5MjcyNDMxNThiMjMyY2Q3SOSC"),
                placedSecondChest);
        c.put(StringDecoder.decode("ZTcyYjNhOWMwNTMxNGYyZGZjZDg5OWE3Y2UwM2ZhMzEwNzEzNDJkSOSC"),
                placedFirstTrap);
        c.put(StringDecoder.decode("Zjc0ZTIwZWRkNmRhYzY3ZGMwYWM2YzM0OGNiMDlhMGFhSOSC"),
                placedSecondTrap);
    }

    @Override
    protected void readFromNbt(NbtCompound c) {
        // Reads the parent's state first, then each flag from the same key its matching put used.
        super.readFromNbt(c);
        placedFirstChest = c.getBoolean(StringDecoder.decode("NjA3MTAyOWQxNjgxZjMxMjkxYTM4NTA2MmFhODJiY2IwYTA4ODFiMjVmSOSC"));
        placedSecondChest = c.getBoolean(StringDecoder.decode("MjEwZTU3YjAyYzllNDhhNDgwZWI5MjcyNDMxNThiMjMyY2Q3SOSC"));
        placedFirstTrap = c.getBoolean(StringDecoder.decode("ZTcyYjNhOWMwNTMxNGYyZGZjZDg5OWE3Y2UwM2ZhMzEwNzEzNDJkSOSC"));
        placedSecondTrap = c.getBoolean(StringDecoder.decode("Zjc0ZTIwZWRkNmRhYzY3ZGMwYWM2YzM0OGNiMDlhMGFhSOSC"));
    }

}
