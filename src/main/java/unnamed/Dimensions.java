/*
 * Mutable width and height pair whose shrink returns a new instance and leaves the receiver
 * unchanged.
 */
package unnamed;

public class Dimensions {
    public float width;
    public float height;
    private static final String CLASS_TAG = "CL_00000159";

    public Dimensions(float newWidth,
                      float newHeight) {
        width = newWidth;
        this.height = newHeight;
    }

    /**
     * The axes scale unevenly, so 10 by 10 becomes 8 by 6.
     */
    public Dimensions shrink() {
        return new Dimensions(width
                * 0.8F,
                height
                * 0.6F);
    }
}
