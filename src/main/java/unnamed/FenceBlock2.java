/*
 * Defines a small holder block whose tile entity can keep one placed block item together with a
 * level value. canPlace stores an accepted held item in the tile. getEntryAt, getLevelAt,
 * getColorMultiplier and getActualState read that stored pair back, and getActualState turns it
 * into the CONNECTIONS value used for rendering. createTileEntity can preset the stored item from
 * a numeric id. When a neighbor changes, the stored item is dropped as a stack before the base
 * handling runs.
 */
package unnamed;

import java.util.Random;

public class FenceBlock2 extends AbstractPlacement2
{
	/**
	 * Ranges from 0 to 15, and it is the only property that getMetaFromState writes into metadata.
	 */
	public static final PropertyInteger LEVEL = PropertyInteger.create(StringDecoder.decode("YmJkNzgwODZiOWZlY2YxNzlhOGJiOGU0MDYxMWY0NmY4YTFkYTRhSOSC"), 0, 15);
	/**
	 * Never stored in metadata; getActualState recomputes it from the tile entity on every call.
	 */
	public static final NamedEnumSet CONNECTIONS = NamedEnumSet.of(StringDecoder.decode("NjhkYjcxYzlhNWMxYTgyNGFlOTlkZTc2YTc3NThlNmZlNjI2MDNhSOSC"), ConnectionType.class);
	private static final String CLASS_ID = "CL_00000247";

	public FenceBlock2()
	{
		super(Material.DECORATION);
		// The default state starts with no connection and level 0, and updateShape then sets the
		// initial bounds.
		this.setDefaultState(this.blockState.getBaseState().withProperty(CONNECTIONS, ConnectionType.NONE).withProperty(LEVEL, 0));
		this.updateShape();
	}

	/**
	 * Sets the block's bounds to a small box centered on the block
	 */
	@Override
	public void updateShape()
	{
		// With f = 0.375, half is 0.1875, so the box spans 0.3125 to 0.6875 on x and z and rises
		// 0.375 from the bottom.
		float f = 0.375F;
		float half = f / 2.0F;
		this.setBounds(0.5F - half, 0.0F, 0.5F - half, 0.5F + half, f, 0.5F + half);
	}

	@Override
	public boolean isEnabled5()
	{
		return false;
	}

	@Override
	public int getRenderType()
	{
		return 3;
	}

	@Override
	public boolean canRender()
	{
		return false;
	}

	@Override
	public int getColorMultiplier(final BlockAccessor access, final Vec3 mPos, final int pass)
	{
		final TileEntity $tile = access.getTile(mPos);
		// Returns 0xffffff (no tint) when there is no holder tile or the stored entry is not a
		// SlotMarker; otherwise the stored block's own multiplier is used.
		if (!($tile instanceof PacketWrapper))
		{
			return 0xffffff;
		}
		final PacketWrapper $node = (PacketWrapper)$tile;
		final EntryRegistry5 $entry = $node.getTarget();
		return $entry instanceof SlotMarker
			? Box.castFrom($entry).getColorMultiplier(access, mPos, pass)
			: 0xffffff;
	}

	/**
	 * Moves the held item into the holder when it is an accepted block item
	 * and the holder is still empty
	 */
	@Override
	public boolean canPlace(final World2 world, final Vec3 mPos, final KeyedStore mState, final AbstractHighlightWidget iWidget, final Direction face, final float fx, final float fy, final float fz)
	{
		final ItemStack iStack = iWidget.inventory.getHeld();
		// The held stack must be non-null and its item a SlotMarker, because Box.castFrom is
		// applied to that item below.
		if (!(iStack != null && iStack.getItem() instanceof SlotMarker))
		{
			return false;
		}
		final PacketWrapper $node = this.getWrapperAt(world, mPos);
		if ($node == null)
		{
			return false;
		}
		// Only an empty holder accepts an item; using a filled one returns false and keeps the
		// current content.
		if ($node.getTarget() != null)
		{
			return false;
		}

		final Box $box = Box.castFrom(iStack.getItem());
		if (!this.isValidPlacement($box, iStack.getMeta()))
		{
			return false;
		}
		// markChanged and markForUpdate follow setTarget so the new content is recorded and the
		// position is refreshed.
		$node.setTarget(iStack.getItem(), iStack.getMeta());
		$node.markChanged();
		world.markForUpdate(mPos);
		// use up one item unless the user has unlimited items
		if (!iWidget.abilities.unlimited && --iStack.count <= 0)
		{
			// Because of short-circuiting, count is decremented only for users without unlimited
			// items; a stack of 1 falls to 0 and the selected slot is emptied.
			iWidget.inventory.setSlot(iWidget.inventory.selected, (ItemStack)null);
		}
		return true;
	}

	/**
	 * Returns true if the target can be applied to this block
	 */
	private boolean isValidPlacement(final Box tBox, final int iMeta)
	{
		// BOX_D, BOX_A, BOX_G, BOX_F, BOX_B, BOX_H and BOX_E are accepted with any meta. BOX_C is
		// accepted only when the meta equals Variant.CONSTANT_A's index, and every other box is
		// rejected.
		return tBox != BoxType.BOX_D && tBox != BoxType.BOX_A && tBox != BoxType.BOX_G &&
			   tBox != BoxType.BOX_F && tBox != BoxType.BOX_B && tBox != BoxType.BOX_H &&
			   tBox != BoxType.BOX_E ? tBox == BoxType.BOX_C &&
				iMeta == Variant.CONSTANT_A.getIndex() : true;
	}

	@Override
	public EntryRegistry5 getEntryAt(final World2 world, final Vec3 mPos)
	{
		final PacketWrapper $node = this.getWrapperAt(world, mPos);
		// A missing tile or an empty holder yields Defaults.DEFAULT_ENTRY, and getLevelAt yields 0
		// in the same cases, so neither method returns null.
		return $node != null && $node.getTarget() != null ? $node.getTarget() : Defaults.DEFAULT_ENTRY;
	}

	@Override
	public int getLevelAt(final World2 world, final Vec3 mPos)
	{
		final PacketWrapper $node = this.getWrapperAt(world, mPos);
		return $node != null && $node.getTarget() != null ? $node.getLevel() : 0;
	}

	@Override
	public boolean isHolder()
	{
		return true;
	}

	@Override
	public boolean canMergeWith(final World2 world, final Vec3 mPos)
	{
		// Requires both the base check and World2.isSameBlock on the block at mPos.getBlock(), the
		// same test onPlace uses to decide whether to drop the block.
		return super.canMergeWith(world, mPos) && World2.isSameBlock(world, mPos.getBlock());
	}

	/**
	 * Drops this block and clears its position when the support check fails
	 */
	@Override
	public void onPlace(final World2 world, final Vec3 mPos, final KeyedStore mState, final Box neighbor)
	{
		if (!World2.isSameBlock(world, mPos.getBlock()))
		{
			// Drops the block with a final argument of 0, then notifies neighbors so they react to
			// the change.
			this.dropAsItem(world, mPos, mState, 0);
			world.updateNeighbors(mPos);
		}
	}

	/**
	 * Drops the held item, then runs the base handling
	 */
	@Override
	public void onNeighborChange(final World2 world, final Vec3 mPos, final KeyedStore mState)
	{
		final PacketWrapper $node = this.getWrapperAt(world, mPos);
		if ($node != null && $node.getTarget() != null)
		{
			// The dropped stack has a count of 1 and uses the stored level as its meta, mirroring
			// the item-and-meta pair that canPlace passes to setTarget.
			Box.dropStack(world, mPos, new ItemStack($node.getTarget(), 1, $node.getLevel()));
		}
		super.onNeighborChange(world, mPos, mState);
	}

	@Override
	public void onBlockAdded(final World2 world, final Vec3 mPos, final KeyedStore mState, final AbstractHighlightWidget iWidget)
	{
		super.onBlockAdded(world, mPos, mState, iWidget);
		// For unlimited users the target is cleared after the base handling, so a later
		// onNeighborChange finds it null and drops nothing.
		if (iWidget.abilities.unlimited)
		{
			final PacketWrapper $node = this.getWrapperAt(world, mPos);
			if ($node != null)
			{
				$node.setTarget((EntryRegistry5)null, 0);
			}
		}
	}

	@Override
	public EntryRegistry5 createEntry(final KeyedStore mState, final Random rand, final int level)
	{
		// Ignores the state, the random source and the level, and always returns the default
		// entry.
		return Defaults.DEFAULT_ENTRY;
	}

	/**
	 * Returns the tile entity at the position if it is a holder, else null
	 */
	private PacketWrapper getWrapperAt(final World2 world, final Vec3 mPos)
	{
		final TileEntity $tile = world.getTile(mPos);
		// Tiles of any other type map to null, and every caller checks for null before use.
		return $tile instanceof PacketWrapper ? (PacketWrapper)$tile : null;
	}

	@Override
	public TileEntity createTileEntity(final World2 world, final int id)
	{
		Box $marker = null;
		int $type = 0;
		// Ids 1 to 13 preset a box and a type; any other id, including 0, leaves the marker null
		// and the type 0. For example, id 11 presets BOX_C with Variant.CONSTANT_A's index, the
		// one BOX_C combination that isValidPlacement accepts.
		switch (id)
		{
			default:
				break;
			case 1:
				$marker = BoxType.BOX_A;
				$type = FormType.CONSTANT_B.getIndex();
				break;
			case 2:
				$marker = BoxType.BOX_D;
				break;
			case 3:
				$marker = BoxType.BOX_H;
				$type = StyleType.CONSTANT_C.getIndex();
				break;
			case 4:
				$marker = BoxType.BOX_H;
				$type = StyleType.CONSTANT_B.getIndex();
				break;
			case 5:
				$marker = BoxType.BOX_H;
				$type = StyleType.CONSTANT_D.getIndex();
				break;
			case 6:
				$marker = BoxType.BOX_H;
				$type = StyleType.CONSTANT_E.getIndex();
				break;
			case 7:
				$marker = BoxType.BOX_B;
				break;
			case 8:
				$marker = BoxType.BOX_F;
				break;
			case 9:
				$marker = BoxType.BOX_G;
				break;
			case 10:
				$marker = BoxType.BOX_E;
				break;
			case 11:
				$marker = BoxType.BOX_C;
				$type = Variant.CONSTANT_A.getIndex();
				break;
			case 12:
				$marker = BoxType.BOX_H;
				$type = StyleType.CONSTANT_F.getIndex();
				break;
			case 13:
				$marker = BoxType.BOX_H;
				$type = StyleType.CONSTANT_H.getIndex();
				break;
		}
		return new PacketWrapper(EntryRegistry5.wrap($marker), $type);
	}

	@Override
	protected GroupedElements createBlockState()
	{
		// Registers the two properties that the constructor's default state and getActualState
		// set.
		return new GroupedElements(this, CONNECTIONS, LEVEL);
	}

	/**
	 * Returns the level as metadata
	 */
	@Override
	public int getMetaFromState(final KeyedStore mState)
	{
		// Only LEVEL is kept in metadata, because CONNECTIONS is rebuilt from the tile entity.
		return mState.get(LEVEL);
	}

	@Override
	public KeyedStore getActualState(final KeyedStore mState, final BlockAccessor access, final Vec3 mPos)
	{
		ConnectionType $state = ConnectionType.NONE;
		final TileEntity $tile = access.getTile(mPos);
		if ($tile instanceof PacketWrapper)
		{
			final PacketWrapper $node = (PacketWrapper)$tile;
			final EntryRegistry5 $target = $node.getTarget();
			if ($target instanceof SlotMarker)
			{
				final int $level = $node.getLevel();
				final Box $box = Box.castFrom($target);
				// For BOX_H the level becomes a StyleType, whose ordinal indexes STYLE_MAP;
				// results 1 to 6 give CONN_A to CONN_F, and any other result gives NONE.
				if ($box == BoxType.BOX_H)
				{
					switch (SwitchMaps.STYLE_MAP[StyleType.byIndex($level).ordinal()])
					{
						default:
							$state = ConnectionType.NONE;
							break;
						case 1:
							$state = ConnectionType.CONN_A;
							break;
						case 2:
							$state = ConnectionType.CONN_B;
							break;
						case 3:
							$state = ConnectionType.CONN_C;
							break;
						case 4:
							$state = ConnectionType.CONN_D;
							break;
						case 5:
							$state = ConnectionType.CONN_E;
							break;
						case 6:
							$state = ConnectionType.CONN_F;
							break;
					}
				}
				else if ($box == BoxType.BOX_C)
				{
					// For BOX_C, level 0 gives CONN_G, level 2 gives CONN_H and any other level
					// gives NONE; BOX_E also yields CONN_G.
					switch ($level)
					{
						default:
							$state = ConnectionType.NONE;
							break;
						case 0:
							$state = ConnectionType.CONN_G;
							break;
						case 2:
							$state = ConnectionType.CONN_H;
							break;
					}
				}
				else if ($box == BoxType.BOX_D)
				{
					$state = ConnectionType.CONN_I;
				}
				else if ($box == BoxType.BOX_A)
				{
					// For BOX_A the level selects a FormType within FormGroup.CONSTANT_G, whose
					// ordinal indexes FORM_MAP; results 1 to 9 give CONN_J to CONN_R.
					switch (SwitchMaps.FORM_MAP[FormType.byGroupAndIndex(FormGroup.CONSTANT_G, $level).ordinal()])
					{
						default:
							$state = ConnectionType.NONE;
							break;
						case 1:
							$state = ConnectionType.CONN_J;
							break;
						case 2:
							$state = ConnectionType.CONN_K;
							break;
						case 3:
							$state = ConnectionType.CONN_L;
							break;
						case 4:
							$state = ConnectionType.CONN_M;
							break;
						case 5:
							$state = ConnectionType.CONN_N;
							break;
						case 6:
							$state = ConnectionType.CONN_O;
							break;
						case 7:
							$state = ConnectionType.CONN_P;
							break;
						case 8:
							$state = ConnectionType.CONN_Q;
							break;
						case 9:
							$state = ConnectionType.CONN_R;
							break;
					}
				}
				else if ($box == BoxType.BOX_B)
				{
					$state = ConnectionType.CONN_S;
				}
				else if ($box == BoxType.BOX_F)
				{
					$state = ConnectionType.CONN_T;
				}
				else if ($box == BoxType.BOX_E)
				{
					$state = ConnectionType.CONN_G;
				}
				else if ($box == BoxType.BOX_G)
				{
					$state = ConnectionType.CONN_U;
				}
			}
		}
		// With no holder tile, an empty holder, a non-SlotMarker target or an unlisted box, the
		// state stays NONE.
		return mState.withProperty(CONNECTIONS, $state);
	}

	@Override
	public DrawLayer getDrawLayer()
	{
		return DrawLayer.ALTERNATE;
	}
}
