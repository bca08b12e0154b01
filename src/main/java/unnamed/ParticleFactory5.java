/*
 * Creates a ParticleSnow at the given position, resolving its entry from args[0] through
 * EntryRegistry5.
 */
package unnamed;

public class ParticleFactory5 implements Emitter {
   @Override
   public JitteredBoxModel emit(int particleId,  World2 c, double x, double y, double z, double width, double height,  double fromYaw, int... args) {
	    // args must hold at least one value; args[1] is optional and defaults to 0.
	    int extra = args.length > 1 ? args[1] : 0;
	    return new ParticleSnow(c, x, y, z, width, height, fromYaw, EntryRegistry5.getById(args[0]), extra);
   }
   
   private static final String id = "CL_00002613";
}
