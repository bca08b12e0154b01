package unnamed;

public class CreatureModel2 extends ModelBase
{
	/**
	 * Sets the three values of the given part
	 * @param modelPart part whose values are set
	 * @param base new base value
	 * @param cursor new cursor value
	 * @param limit new limit value
	 */
	private void copyRotation(ModelPart modelPart, float base, float cursor, float limit)
	{
		modelPart.base = base;
		modelPart.cursor = cursor;
		modelPart.limit = limit;
	}
	
    /**
     * Interpolates between two angles in degrees, wrapping the difference into [-180, 180)
     */
    private float lerpAngle(float start, float end, float t)
    {    
    	float difference;
        // Example: start 170, end -170 gives -340, wrapped to 20, so t 0.5 yields 180, the short
        // way round.
        for(difference = end - start; difference < -180.0F; difference += 360.0F);
        for(; difference >= 180.0F; difference -= 360.0F);
        
        // The result is not wrapped, so it can fall outside [-180, 180).
        return start + t * difference;        
    }
    
    
}
