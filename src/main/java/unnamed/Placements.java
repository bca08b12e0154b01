package unnamed;

/** Stained glass changed at pos (VariantChooser): the beacons below it recolour their beams. */
final class Placements {
    private Placements() {
    }

    static void apply(World2 world, Vec3 pos) {
        WalkingNavigationTask.navigate(world, pos);
    }
}
