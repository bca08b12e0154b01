/*
 * Records per-render-type flags in two ordinal-indexed arrays, a list of tile entities, a
 * replaceable RelationMatrix that answers direction queries, and an optional ChunkData handler.
 * Enabling any render type clears the dirty flag.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class EnumFlagRegistry {

	public static final EnumFlagRegistry DEFAULT = new UnsupportedCommand();

	/**
	 * Each array has one slot per EnumBlockRenderType constant, indexed by ordinal, and every slot
	 * starts false.
	 */
	private final boolean[] enabled = new boolean[EnumBlockRenderType.values().length];
	private final boolean[] visible = new boolean[EnumBlockRenderType.values().length];
	/**
	 * Starts true, and only enable() clears it.
	 */
	private boolean dirty = true;
	private final List items = Lists.newArrayList();
	private RelationMatrix holder = new RelationMatrix();
	private ChunkData handler;
	private static final String CLASS_ID = "CL_00002456";

	public boolean isDirty() {

		return dirty;

	}

	protected void enable(final EnumBlockRenderType p) {

		dirty = false;
		enabled[p.ordinal()] = true;

	}

	public boolean isEnabled(final EnumBlockRenderType p) {

		return !enabled[p.ordinal()];

	}

	public void show(final EnumBlockRenderType p) {

		visible[p.ordinal()] = true;

	}

	public boolean isVisible(final EnumBlockRenderType p) {

		return visible[p.ordinal()];

	}

	public List getItems() {

		// Returns the live list, so changes a caller makes also change this registry.
		return items;

	}

	public void addItem(final TileEntity p) {

		items.add(p);

	}

	public boolean matches(final Direction p, final Direction p1) {

		// Delegates to the current holder, so the answer changes once setHolder installs another
		// matrix.
		return holder.isRelated(p, p1);

	}

	public void setHolder(final RelationMatrix p) {

		holder = p;

	}

	public ChunkData getHandler() {

		return handler;

	}

	public void setHandler(final ChunkData p) {

		handler = p;

	}

}
