/*
 * Builds effect settings that are stored in inherited superclass fields, and every creation path
 * ends in one private constructor. createScaled sets size 0.25 with a caller-given speed, and
 * createDefault sets size 1 and speed 1, both GLOBAL. createSized and the public constructor use
 * POSITIONAL with caller-given drag, gravity and fade, and createSized fixes size 4 and speed 1.
 */
package unnamed;

public class SpawnEffect extends AbstractValueHolder {

	private static final String classId = "CL_00001120";

	public static SpawnEffect createScaled( ResourceKey resourceKey, float defaultModifier ) {
		return new SpawnEffect( resourceKey, 0.25f, defaultModifier, false, 0, Defaults2.GLOBAL, 0.0f, 0.0f, 0.0f );
	}

	public static SpawnEffect createDefault( ResourceKey resourceKey ) {
		return new SpawnEffect( resourceKey, 1.0f, 1.0f, false, 0, Defaults2.GLOBAL, 0.0f, 0.0f, 0.0f );
	}

	public static SpawnEffect createSized( ResourceKey resourceKey, float drag, float gravity, float fadeRate ) {
		return new SpawnEffect( resourceKey, 4.0f, 1.0f, false, 0, Defaults2.POSITIONAL, drag, gravity, fadeRate );
	}


	public SpawnEffect(ResourceKey resourcekey, float f, float f1, float f2, float f3, 
			float f4) {
		this( resourcekey, f, f1, false, 0, Defaults2.POSITIONAL, f2, f3, f4 );
	}
    
    private SpawnEffect( ResourceKey resourceKey_, 
    		float size_, 
    		float speed_, 
    		boolean flipped_, 
    		int layer_,
    		Defaults2 defaults_,
    		float drag_, 
    		float gravity_, 
    		float fadeRate_ ) {
    	super( resourceKey_ );

		// fields are inherited from AbstractValueHolder
		this.width = size_;
		this.ResourceLocation3 = speed_;
		// Drag is written to the superclass's classId field, not to this class's string constant
		// of the same name.
		super.classId = drag_;
		this.blueFactor = gravity_;
		this.angleKey = fadeRate_;

		this.inverted = flipped_;
		this.index = layer_;
		this.defaults = defaults_;
	}

}
