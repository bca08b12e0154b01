/*
 * Divides the parent's minimum and maximum values by eight, so a parent maximum of 64.0 reports
 * 8.0, and keeps the given biome settings.
 */
package unnamed;

class ScaledMetric
extends Particle3 {
    private static final String CLASS_ID = "CL_00002008";
    final BiomeSettings biomeSettings;

    ScaledMetric(BiomeSettings biomeSettings) {
        this.biomeSettings = biomeSettings;
    }

    @Override
    public double getMinValue() {
        return super.getMinValue() / 8.0;
    }

    @Override
    public double getMaxValue() {
        return super.getMaxValue() / 8.0;
    }
}
