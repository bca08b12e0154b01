/*
 * Holds three float arrays named positions, normals and uvs, keeping the exact array references
 * passed in without copying them.
 */
package unnamed;

public class FloatArrayHolder implements Marker4 {

    private final float[] positions;
    private final float[] normals;
    private final float[] uvs;
    private static final String classId = "CL_00001108";

    public FloatArrayHolder(final float[] positions, final float[] normals, final float[] uvs) {
        this.positions = positions;
        this.normals = normals;
        this.uvs = uvs;
    }
}
