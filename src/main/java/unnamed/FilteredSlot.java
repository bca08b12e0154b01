package unnamed;

import java.util.List;

public class FilteredSlot extends PressurePlateBase
{
	public static final BooleanProperty POWERED = BooleanProperty.of(StringDecoder.decode("ODFkNjgyZjZmZjQ5ZGViYTY0N2FkNmM5Yjc1Zjc4NGVmSOSC"));

	/**
	 * The entity inventory to use as the basis for the pressure plate.
	 */
	private final Container2 inventory;

	private static final String CLASS_ID = "CL_00000289";

	protected FilteredSlot(Material material, Container2 inventory)
	{
		super(material);
		this.setDefaultState(this.stateDefinition.getStore().put(POWERED, Boolean.valueOf(false)));
		this.inventory = inventory;
	}

	@Override
	protected int getSignalStrength(KeyedStore state)
	{
		return ((Boolean) state.get(POWERED)).booleanValue() ? 15 : 0;
	}

	@Override
	protected KeyedStore getPowerPos(KeyedStore state, int power)
	{
		// Any positive power, e.g. 3, is stored as powered and later reads back as 15.
		return state.put(POWERED, Boolean.valueOf(power > 0));
	}

	/**
	 * Determines the power output for this block from entities around it.
	 * If a filtered item or particle emitter is detected that does not satisfy its filter, the maximum power output is provided.
	 */
	@Override
	protected int getPowerInput(World2 world, Vec3 pos)
	{
		BoundingBox box = this.getSensitiveAABB(pos);
		List list;

		switch (inventory)
		{
			case AXIS_ENTITY_INVENTORY:
				list = world.getEntities(AbstractAnimatedWidget.class, box);
				break;

			case PARTICLE_INVENTORY:
				list = world.getEntities(ParticleEmitter.class, box);
				break;

			default:
				// Any other inventory value never powers the plate.
				return 0;
		}

		if (!list.isEmpty())
		{
			// The first entity that fails passesFilter gives full power; an empty list, or one
			// where all pass, gives 0.
			for (AbstractAnimatedWidget entity : (List<AbstractAnimatedWidget>) list)
			{
				if (!entity.passesFilter())
				{
					return 15;
				}
			}
		}

		return 0;
	}

	@Override
	public KeyedStore getStateFromMeta(int i)
	{
		// Only 1 means powered; any other value, even 15, gives the unpowered state, mirroring
		// valueOfState.
		return this.defaultState().put(POWERED, Boolean.valueOf(i == 1));
	}

	@Override
	public int getMetaFromState(KeyedStore state)
	{
		return ((Boolean) state.get(POWERED)).booleanValue() ? 1 : 0;
	}

	@Override
	protected GroupedElements createBlockState()
	{
		return new GroupedElements(this, POWERED);
	}
}
