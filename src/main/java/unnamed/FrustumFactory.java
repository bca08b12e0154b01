package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.GL11;

/** Builds the view frustum from GL's current projection and model-view matrices. */
public class FrustumFactory {
    private static final FloatBuffer projection = GlUtil.createFloatBuffer(16);
    private static final FloatBuffer modelview = GlUtil.createFloatBuffer(16);

    public static Frustum create() {
        Frustum frustum = new Frustum();
        projection.clear();
        modelview.clear();
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, projection);
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, modelview);
        projection.get(frustum.projectionMatrix);
        modelview.get(frustum.viewMatrix);
        computePlanes(frustum);
        return frustum;
    }

    /**
     * Combines the two matrices (kept column by column, as GL keeps them) and takes the six planes
     * -w <= x, y, z <= w of clip space back into view space: each is the fourth row of the combined
     * matrix plus or minus another row, scaled to a unit normal.
     */
    static void computePlanes(Frustum frustum) {
        float[] p = frustum.projectionMatrix;
        float[] m = frustum.viewMatrix;
        float[] c = frustum.combinedMatrix;
        for (int col = 0; col < 4; ++col) {
            for (int row = 0; row < 4; ++row) {
                float sum = 0.0F;
                for (int k = 0; k < 4; ++k) {
                    sum += p[k * 4 + row] * m[col * 4 + k];
                }
                c[col * 4 + row] = sum;
            }
        }
        for (int i = 0; i < 6; ++i) {
            int row = i / 2;
            float sign = i % 2 == 0 ? -1.0F : 1.0F;
            float[] plane = frustum.planes[i];
            for (int j = 0; j < 4; ++j) {
                plane[j] = c[j * 4 + 3] + sign * c[j * 4 + row];
            }
            float length = (float) Math.sqrt(plane[0] * plane[0] + plane[1] * plane[1] + plane[2] * plane[2]);
            for (int j = 0; j < 4; ++j) {
                plane[j] /= length;
            }
        }
    }
}
