/*
 * Emitter that returns a new FlameParticle built from the world and six doubles.
 */
package unnamed;

public class BoxFactory2 implements Emitter {

    private static final String registryKey = "CL_00002586";

    @Override
    public JitteredBoxModel emit(int tm,
      World2 par2World, double par3, double par5, double par7,
      double par9, double par11, double par13, int... par15ArrayOfInteger) {
        // The int tag and varargs are not used.
        return new FlameParticle(par2World, par3, par5, par7, par9, par11, par13);
    }
}
