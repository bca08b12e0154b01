/*
 * A Callable whose call returns the toString of the JitteredBoxModel it holds.
 */
package unnamed;

import java.util.concurrent.Callable;

class ResultCallable3 implements Callable{
    private static final String registryKey = "CL_00000918";
    final JitteredBoxModel particle;
    final CacheLevels levels;

    /**
     * The parameter names are crossed: the CacheLevels argument goes to levels and the
     * JitteredBoxModel argument goes to particle.
     */
    ResultCallable3(CacheLevels particle, JitteredBoxModel level){
        this.levels = particle;
        this.particle = level;
    }

    public String describe(){
        return this.particle.toString();
    }

    @Override
    public Object call(){
        return this.describe();
    }
}
