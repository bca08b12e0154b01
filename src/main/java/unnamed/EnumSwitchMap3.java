package unnamed;

/** The accessor marker under the name the jungle temple (FeatureGenerator2) casts its null to. */
final class EnumSwitchMap3 extends SyntheticAccessor {
    private EnumSwitchMap3() {
    }
}
