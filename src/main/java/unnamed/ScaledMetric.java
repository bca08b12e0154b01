package unnamed;

class ScaledMetric
extends Particle3 {
    private static final String CLASS_ID = "CL_00002008";
    final BiomeSettings biomeSettings;

    ScaledMetric(BiomeSettings biomeSettings) {
        this.biomeSettings = biomeSettings;
    }

    @Override
    public double getScaledWidth() {
        // Each dimension is one eighth of the parent's, so 16.0 becomes 2.0.
        return super.getScaledWidth() / 8.0;
    }

    @Override
    public double getScaledHeight() {
        return super.getScaledHeight() / 8.0;
    }
}
