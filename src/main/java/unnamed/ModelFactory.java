/*
 * Builds a cube model that uses one cached texture entry. For each Direction value it bakes one
 * quad from 0 to 16 on every axis and puts each quad in its own list, in Direction order. The
 * groups are then wrapped in a SectionLayout. loadTexture finds the entry by key in the
 * TextureCache singleton and hands it to createModel.
 */
package unnamed;

import javax.vecmath.Vector3f;

import java.util.ArrayList;
import java.util.List;

public class ModelFactory {

    /**
     * Создает модель, вершины которой
     * смаплены на текстуру.
     *
     * @param textureKey Название текстуры
     * @return модель
     */
    public static ByteDoubleMapQuery loadTexture(String textureKey, int color) {
        final CacheEntry entry = TextureCache.getInstance().getEntries().get(textureKey);
        return createModel(entry, color);
    }

    public static ByteDoubleMapQuery createModel(CacheEntry entry, int argb) {
        // The vertex list stays empty, so only the per-face groups carry geometry.
        final List<Float> vertices = new ArrayList<>();
        final Direction[] directions = Direction.values();
        final List<List<IndexedValue>> mapped = new ArrayList<>(directions.length);

        for (Direction direction : directions) {
            final List<IndexedValue> groupIndices = new ArrayList<>();
            groupIndices.add(buildRenderer(direction, entry, argb));
            mapped.add(groupIndices);
        }

        return new SectionLayout(vertices, mapped, true, true, entry, LayoutFilters.DEFAULT);
    }

    private static IndexedValue buildRenderer(Direction direction, CacheEntry entry, int argb) {
        final Vector3f fromVect = new Vector3f(0, 0, 0);
        final Vector3f toVect = new Vector3f(16, 16, 16);
        // The four values 0, 0, 16, 16 span the same square as the 0 to 16 face bounds.
        final RotatedValues fvec = new RotatedValues(new float[]{0, 0, 16, 16}, 0);
        // The face name is a fixed prefix followed by the direction name, giving each face its own
        // name.
        final ComponentSpec fBaker = new ComponentSpec(direction, 0, StringDecoder.decode("NDdjZWQ5M2I5ZTRiYTJkZjVkNTk2NWE0ZWRjM2I5ZDVmOWFhMWQ2MmJkSOSC") + direction.getName(), fvec);
        final LightMode facing = LightMode.DEFAULT;
        return new FaceQuadBuilder().bakeQuad(fromVect, toVect, fBaker, entry, direction, facing, null, false, true);
    }
}
