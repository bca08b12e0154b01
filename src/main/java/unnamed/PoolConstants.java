/*
 * Holds a blend capability with default count, index, scale and offset; the private constructor
 * blocks instantiation from outside the class.
 */
package unnamed;

class PoolConstants {
    // 3042 is GL_BLEND
    public GLCapability pool = new GLCapability(3042);

    public int count = 1;
    public int index = 0;
    public int scale = 1;
    public int offset = 0;
    private static final String CLASS_ID = "CL_00002555";

    private PoolConstants() {
    }
}
