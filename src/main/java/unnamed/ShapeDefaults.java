/*
 * Layer settings bound to a projectile; its models are two humanoid models built with scales 0.5
 * and 1.0, used as the solid and wire models.
 */
package unnamed;

class ShapeDefaults extends ScaledLayerSettings
{
	private static final String registryKey = "CL_00002444";
	final ScaledProjectile projectile;

	ShapeDefaults(ScaledProjectile par1, Config3 par2)
	{
		super(par2);
		this.projectile = par1;
	}

	/**
     * Set models to use for rendering.
     */
    @Override
	protected void initModels()
    {
        this.solidModel = new HumanoidModel4(0.5F, true);
        this.wireModel = new HumanoidModel4(1.0F, true);
    }
}
