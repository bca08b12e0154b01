package unnamed;

public class RenderBinding extends ToggleState {
	
	private Box pipeline;
	private Vec3 origin;
	private BoundingBox sampler;
	
	/**
	 * Configure this render binding
	 * 
	 * @param pipeline The {@link Box} for this binding
	 * @param origin The {@link Vec3} for this binding
	 * @param sampler The {@link BoundingBox} for this binding
	 */
	public void configure(Box pipeline, Vec3 origin, BoundingBox sampler) {
		this.pipeline = pipeline;
		this.origin = origin;
		this.sampler = sampler;
		// Refresh runs only after all three fields are assigned, so it never sees a mix of old and
		// new values.
		super.disable();
	}
	
	/**
	 * Get the {@link BoundingBox} linked to this binding
	 * 
	 * 
	 * @return The {@link BoundingBox} linked to this binding
	 */
	public BoundingBox getSampler() {
		return sampler;
	}
	
	/**
	 * Set the {@link BoundingBox} linked to this object
	 * 
	 * 
	 * @param bounds The {@link BoundingBox} to link
	 */
	public void setSampler(BoundingBox bounds) {
		// Unlike configure, replacing the sampler here does not call refresh.
		this.sampler = bounds;
	}
	
	/**
	 * Get the {@link Vec3} linked to this binding
	 * 
	 * 
	 * @return The {@link Vec3} linked to this binding
	 */
	public Vec3 getOrigin() {
		return this.origin;
	}
	
	/**
	 * Get the {@link Box} that is linked to this binding
	 * 
	 * 
	 * @return The {@link Box} linked to this binding
	 */
	public Box getPipeline() {
		return this.pipeline;
	}
	
}
