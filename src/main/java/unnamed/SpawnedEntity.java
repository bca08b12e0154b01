package unnamed;

public class SpawnedEntity extends AbstractPhysicsBody
{

	private static final String CLASS_ID = "CL_00001722";
	
	public SpawnedEntity(World2 worldIn)
	{
		super(worldIn);
	}
	
	public SpawnedEntity(World2 worldIn, ParticleEmitter owner)
	{
		super(worldIn, owner);
	}
	
	public SpawnedEntity(World2 worldIn, double x, double y, double z)
	{
		super(worldIn, x, y, z);
	}
	
	@Override
	protected void resolveSource(Payload payload)
	{
	    // Damage is skipped when the payload hit no entity; the eight registrations below still
	    // run.
	    if (payload.widget != null)
	    {
	        int j = 0;
	        
	        // only this kind of entity actually takes damage
	        // (excluded yet) if (payload.widget instanceof VulnerableEntity)
	        // (excluded yet) {
	        // (excluded yet)     j = 3;
	        // (excluded yet) }
	        
	        payload.widget.reduceDamage(Damage.create(this, this.getThrower()), j);
	    }
	    
	    // Registers on the field this.payload, not the parameter; eight calls with zero offsets.
	    for (int i = 0; i < 8; ++i)
	    {
	        this.world.spawnParticles(ParticleType.DEFAULT, this.posX, this.posY, this.posZ, 0.0, 0.0, 0.0, new int[0]);
	    }
	    
	    if (!this.world.isRemote)
	    {
	        this.remove();
	    }
	}
	
}
