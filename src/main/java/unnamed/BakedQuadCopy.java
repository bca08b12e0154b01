/*
 * Builds a copy of a quad's packed vertex data and recomputes the texture coordinates of each of
 * its four vertices. The constructor copies the source array, resolves the face from it and then
 * bakes every vertex. Each vertex's position is projected onto the face plane, scaled to the 0–16
 * range and mapped through the cache entry's interpolateU and interpolateV.
 */
package unnamed;

import java.util.Arrays;

public class BakedQuadCopy extends IndexedValue
{
    private final CacheEntry entry;
    private static final String CLASS_ID = "CL_00002492";
    
    public BakedQuadCopy(final IndexedValue value, final CacheEntry entry) {
        // The array is copied so that baking rewrites only this instance's data and leaves the
        // source value's array unchanged.
        super(Arrays.copyOf(value.getValues(), value.getValues().length), value.index, FaceResolver.resolveFace(value.getValues()));
        this.entry = entry;
        this.bakeAllVertices();
    }
    
    private void bakeAllVertices() {
        // Exactly four vertices are baked, so the array must hold at least 28 ints.
        for (int i = 0; i < 4; ++i) {
            this.bakeVertex(i);
        }
    }
    
    private void bakeVertex(final int i) {
        // Each vertex takes seven ints: position at offsets 0–2 and texture coordinates at offsets
        // 4 and 5. For example, vertex 2 starts at 14 and writes its u to 18.
        final int offset = 7 * i;
        final float x = Float.intBitsToFloat(this.values[offset]);
        final float y = Float.intBitsToFloat(this.values[offset + 1]);
        final float z = Float.intBitsToFloat(this.values[offset + 2]);
        float u = 0.0f;
        float v = 0.0f;
        // project the vertex position onto the face plane to get its texture coordinates
        switch (FaceSwitchMap.CASES[this.face.ordinal()]) {
            // For example, x = 0.25 and z = 0.75 give u = 4 and v = 4. A face whose label matches
            // no case leaves both at 0.
            case 1: {
                u = x * 16.0f;
                v = (1.0f - z) * 16.0f;
                break;
            }
            case 2: {
                u = x * 16.0f;
                v = z * 16.0f;
                break;
            }
            case 3: {
                u = (1.0f - x) * 16.0f;
                v = (1.0f - y) * 16.0f;
                break;
            }
            case 4: {
                u = x * 16.0f;
                v = (1.0f - y) * 16.0f;
                break;
            }
            case 5: {
                u = z * 16.0f;
                v = (1.0f - y) * 16.0f;
                break;
            }
            case 6: {
                u = (1.0f - z) * 16.0f;
                v = (1.0f - y) * 16.0f;
                break;
            }
        }
        // Floats are stored in the int array as raw bits.
        this.values[offset + 4] = Float.floatToRawIntBits(this.entry.interpolateU(u));
        this.values[offset + 4 + 1] = Float.floatToRawIntBits(this.entry.interpolateV(v));
    }
}
