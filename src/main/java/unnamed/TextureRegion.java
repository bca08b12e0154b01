/*
 * Holds four texture coordinates, u1, v1, u2 and v2, each starting at 1.0 until the four-argument
 * constructor replaces them.
 */
package unnamed;

class TextureRegion {
    public float u1 = 1.0F;
    public float v1 = 1.0F;
    public float u2 = 1.0F;
    public float v2 = 1.0F;
    private static final String ID = "CL_00002552";

    public TextureRegion() {
    }

    public TextureRegion(float u1,float v1,float u2,float v2) {
        this.u1 = u1;
        this.v1 = v1;
        this.u2 = u2;
        this.v2 = v2;
    }
}
