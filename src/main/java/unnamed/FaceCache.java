/*
 * Holds a box from start to end and writes each face's two-dimensional bounds into the
 * ComponentSpec mapped to its Direction. The constructor stores the fields, then applyFaceData
 * walks the map and sets each spec's rotation from getFaceVertices.
 */
package unnamed;

import javax.vecmath.Vector3f;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class FaceCache {
    public final Vector3f start;
    public final Vector3f end;

    public final Map faces;
    public final RenderConfig config;
    public final boolean inverted;

    private static final String CLASS_ID;

    static {
      CLASS_ID = "CL_00002511";
   }

    public FaceCache(Vector3f start, Vector3f end, Map faces, RenderConfig config, boolean inverted) {
        this.start = start;
        this.end = end;
        this.faces = faces;
        this.config = config;
        this.inverted = inverted;

        // Runs last so that start and end are already set; it changes the specs inside the
        // caller's map.
        this.applyFaceData();
    }

    private void applyFaceData() {
        Iterator iterator = this.faces.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            // Keys must be Direction and values ComponentSpec, or the casts throw.
            float[] afloat = this.getFaceVertices((Direction)entry.getKey());
            ((ComponentSpec)entry.getValue()).rotation.setValues(afloat);
        }
    }

    // Face bounds as {u1, v1, u2, v2}; z is measured from 16 for the side faces
    private float[] getFaceVertices(Direction direction) {
        float[] afloat;
        switch(FaceSwitchMap.CASES[direction.ordinal()]) {
        case 1:
        case 2:
            afloat = new float[] { this.start.x, this.start.y, this.end.x, this.end.y };
            break;
        case 3:
        case 4:
            // With start.z 2 and end.z 10, this gives v from 6 to 14.
            afloat = new float[] { this.start.x, 16.0F - this.end.z, this.end.x, 16.0F - this.start.z };
            break;
        case 5:
        case 6:
            afloat = new float[] { this.start.y, 16.0F - this.end.z, this.end.y, 16.0F - this.start.z };
            break;
        default:
            // Any direction that FaceSwitchMap maps outside 1 to 6 ends here.
            throw new NullPointerException();
        }

        return afloat;
    }
}
