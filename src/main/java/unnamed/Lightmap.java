package unnamed;

/** LightmapHelper under the names the enderman's held-block layer (ItemRenderer) uses. */
final class Lightmap {
    static final int LIGHT_MAP = LightmapHelper.LIGHTMAP;

    private Lightmap() {
    }

    static void setCoords(int unit, float u, float v) {
        LightmapHelper.setLightmapCoords(unit, u, v);
    }
}
