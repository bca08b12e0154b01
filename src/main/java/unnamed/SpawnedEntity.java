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
	    if (payload.entity != null)
	    {
	        int j = 0;
	        
	        // only this kind of entity actually takes damage
	        if (payload.entity instanceof VulnerableEntity)
	        {
	            j = 3;
	        }
	        
	        payload.entity.reduceDamage(Damage.create(this, this.getOwner()), j);
	    }
	    
	    // Registers on the field this.payload, not the parameter; eight calls with zero offsets.
	    for (int i = 0; i < 8; ++i)
	    {
	        this.payload.register(Palette.DEFAULT, this.signal, this.range, this.chance, 0.0, 0.0, 0.0, new int[0]);
	    }
	    
	    if (!this.payload.readyThisIsSparta)
	    {
	        this.init();
	    }
	}
	
}
