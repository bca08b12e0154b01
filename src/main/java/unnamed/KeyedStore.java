package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Collection;

public interface KeyedStore {
	Collection values();

	Comparable getValue(KeyedSource property);

	/**
	 * Callers use the returned store, as TrackedAction chains put calls.
	 */
	KeyedStore withProperty(KeyedSource property, Comparable value);

	KeyedStore cycle(KeyedSource property);

	ImmutableMap getEntries();

	Box getBlock();

	/** The block of this state (as getBlock; the redstone item PlacementStepRule reads it). */
	default Box getSupport() {
		return this.getBlock();
	}

	/** The block of this state (as getBlock). */
	/** The block of this state (as getBlock). */
	default Box getBox() {
		return this.getBlock();
	}

	default Box resolve() {
		return this.getBlock();
	}

	default KeyedStore with(KeyedSource property, Comparable value) {
		return this.withProperty(property, value);
	}

	/** The same as withProperty (the piston moving-block renderer BeamRenderer). */
	default KeyedStore getSpan(KeyedSource property, Comparable value) {
		return this.withProperty(property, value);
	}

	default KeyedStore put(KeyedSource property, Comparable value) {
		return this.withProperty(property, value);
	}

	default KeyedStore setValue(KeyedSource property, Comparable value) {
		return this.withProperty(property, value);
	}

	default Comparable get(KeyedSource property) {
		return this.getValue(property);
	}

	default KeyedStore withValue(KeyedSource property, Comparable value) {
		return this.withProperty(property, value);
	}

	/** The block of this state (as getBlock), under the name the enderman saves its block by. */
	default Box getValue() {
		return this.getBlock();
	}

	/** The block of this state (as getBlock), under the names the enderman's block goals use. */
	default Box getTile() {
		return this.getBlock();
	}

	default Box getShape() {
		return this.getBlock();
	}

	/** The state itself, and its block, under the names WanderGoal2 asks whether it carries air by. */
	default KeyedStore getType() {
		return this;
	}

	default Box getKind() {
		return this.getBlock();
	}

	/** = getBlock (the moving piston block's name). */
	default Box getOwner() {
		return this.getBlock();
	}

	/** The facing of a direction property (the moving piston block's name). */
	default Direction getValue(FilteredEnumSet property) {
		return (Direction) this.getValue((KeyedSource) property);
	}

	/** The kind of the moving piston block. */
	default Levels getValue(PieceTypeRegistry property) {
		return (Levels) this.getValue((KeyedSource) property);
	}
}
