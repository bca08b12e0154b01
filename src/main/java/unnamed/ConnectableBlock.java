/*
 * Base class for blocks that lie flat on a solid surface, have no collision box and keep a shape
 * in a property supplied by getModeProperty. The static checks accept a state only when its block
 * is one of the four rail blocks in Blocks. On the server, onAdded builds the placed state through
 * ConnectionCheck; connected instances then run visitPair, which drops and removes the block once
 * its support is gone and otherwise calls setBoundsForItem.
 */
package unnamed;

public abstract class ConnectableBlock extends Box
{
	private static final String CLASS_ID = "CL_00000195";

	public static boolean canConnect(final World2 c, final Vec3 c1)
	{
		return isConnectableBlock(c.getBlockState(c1));
	}

	public static boolean isConnectableBlock(final KeyedStore c)
	{
		final Box c1 = c.getBlock();
		// Only these blocks count as connectable.
		return c1 == Blocks.RAIL || c1 == Blocks.POWERED_RAIL || c1 == Blocks.DETECTOR_RAIL || c1 == Blocks.ACTIVATOR_RAIL;
	}

	/** The cart item and its dispense behaviour ask under this name. */
	public static boolean isConnectable(final KeyedStore c)
	{
		return isConnectableBlock(c);
	}

	/** The shape property (getModeProperty) under the names the cart placers use. */
	public KeyedSource getConnectionProperty()
	{
		return getModeProperty();
	}

	public KeyedSource getMode()
	{
		return getModeProperty();
	}

	protected final boolean connected;

	protected ConnectableBlock(final boolean connected)
	{
		super(Material.BRITTLE);
		this.connected = connected;
		setBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.125f, 1.0f);
		setHandler(Handlers.DEFAULT);
	}

	@Override
	public BoundingBox getCollisionBox(final World2 c, final Vec3 c1, final KeyedStore keyedStore)
	{
		return null;
	}

	@Override
	public boolean isEnabled5()
	{
		return false;
	}

	@Override
	public Payload choosePlacement(final World2 c, final Vec3 c1, final Vec32 c2, final Vec32 c3)
	{
		// Bounds are instance state, so they are set for the state at c1 before super runs.
		getShapeInternal(c, c1);
		return super.choosePlacement(c, c1, c2, c3);
	}

	public abstract KeyedSource getModeProperty();

	@Override
	public void getShapeInternal(final BlockAccessor c, final Vec3 c1)
	{
		final KeyedStore c2 = c.getBlockState(c1);
		// A state of another block yields null and takes the flat branch, as does an inactive
		// mode: height 0.125 instead of 0.625.
		final Mode3 c3 = (c2.getBlock() == this) ? (Mode3) c2.get(getModeProperty()) : null;
		if (c3 != null && c3.isActive())
		{
			setBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.625f, 1.0f);
		}
		else
		{
			setBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.125f, 1.0f);
		}
	}

	@Override
	public boolean canRender()
	{
		return false;
	}

	@Override
	public boolean canPlaceAt(final World2 c, final Vec3 c1)
	{
		// The block below must be solid on its side.
		return World2.isSideSolid(c, c1.down());
	}

	@Override
	public void onAdded(final World2 c, final Vec3 c1, final KeyedStore c2)
	{
		if (!c.isClientSide)
		{
			final KeyedStore c3 = connectState(c, c1, c2, true);
			if (connected)
			{
				visitPair(c, c1, c3, this);
			}
		}
	}

	@Override
	public void visitPair(final World2 c, final Vec3 c1, final KeyedStore c2, final Box c3)
	{
		if (!c.isClientSide)
		{
			final Mode3 c4 = (Mode3) c2.get(getModeProperty());
			// set when the block has lost the support it needs for its mode
			int i = 0;
			if (!World2.isSideSolid(c, c1.down()))
			{
				i = 1;
			}
			// Beyond the floor, each of these four modes needs one neighbour solid: EAST east,
			// WEST west, UP north, DOWN south.
			if (c4 == Mode3.EAST && !World2.isSideSolid(c, c1.east()))
			{
				i = 1;
			}
			else if (c4 == Mode3.WEST && !World2.isSideSolid(c, c1.west()))
			{
				i = 1;
			}
			else if (c4 == Mode3.UP && !World2.isSideSolid(c, c1.north()))
			{
				i = 1;
			}
			else if (c4 == Mode3.DOWN && !World2.isSideSolid(c, c1.south()))
			{
				i = 1;
			}
			if (i != 0)
			{
				// The block is dropped before its cell becomes air.
				emitBurst(c, c1, c2, 0);
				c.setAir(c1);
			}
			else
			{
				setBoundsForItem(c, c1, c2, c3);
			}
		}
	}

	/**
	 * Empty hook, reached only while support holds.
	 */
	protected void setBoundsForItem(final World2 c, final Vec3 c1, final KeyedStore c2, final Box c3)
	{
	}

	protected KeyedStore connectState(final World2 c, final Vec3 c1, final KeyedStore c2, final boolean b)
	{
		// On the client the given state is returned as is.
		return c.isClientSide ? c2 : new ConnectionCheck(this, c, c1, c2).getIndexOf(c.isEnabled5(c1), b).build();
	}

	@Override
	public int getLayer()
	{
		return 3;
	}

	@Override
	public EnumBlockRenderType getRenderType()
	{
		return EnumBlockRenderType.MODEL;
	}

	@Override
	public void initEmitter(final World2 c, final Vec3 c1, final KeyedStore c2)
	{
		super.initEmitter(c, c1, c2);
		// An active mode also notifies the cell above; connected instances notify their own cell
		// and the one below.
		if (((Mode3) c2.get(getModeProperty())).isActive())
		{
			c.notifyNeighbors(c1.up(), this);
		}
		if (connected)
		{
			c.notifyNeighbors(c1, this);
			c.notifyNeighbors(c1.down(), this);
		}
	}
}
