/*
 * Connects an AbstractSpawner to a SessionHandler: world and position come from the session, and
 * load queues a spawner block event there.
 */
package unnamed;

class ViewBase extends AbstractSpawner
{

	private static final String ID = "CL_00000361";

	final SessionHandler session;

	ViewBase(final SessionHandler c)
	{
		super();
		session = c;
	}

	@Override
	public void load(final int i)
	{
		session.world.addBlockEvent(
				session.pos,
				Blocks.SPAWNER,
				i, 0);
	}

	@Override
	public World2 getWorld()
	{
		return session.world;
	}

	@Override
	public Vec3 getPos()
	{
		return session.pos;
	}

	@Override
	public void bind(final SettingsHolder2 c)
	{
		super.bind(c);
		// Skips marking the session position dirty when no world is set.
		if (getWorld() != null)
		{
			getWorld().markDirty(session.pos, session.pos);
		}
	}
	
}
