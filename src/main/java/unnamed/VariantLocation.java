/*
 * Parses and represents a resource key carrying an extra variant after '#'. String input goes
 * through splitLocation into a three-slot array of namespace, path and variant, which the
 * protected constructor hands to ResourceKey and the variant field. Variants are lowercased, and
 * an empty or missing one gets a fixed default, so equals, hashCode and toString always have one
 * to work with.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>Location format is 'namespace:path#variant' (namespace part is optional)</p>
 */
public class VariantLocation extends ResourceKey {
    private final String variant;
    private static final String CLASS_TAG = "CL_00002387";

    protected VariantLocation(int i, String... astring) {
        super(0, astring[0], astring[1]);
        // A null or empty variant takes the default, so variant is never null; lowercasing makes
        // "Foo" and "foo" equal.
        this.variant = StringUtils.isEmpty(astring[2]) ? StringDecoder.decode("MGM1NzNhMWE2ZDA1OTA4ZDkzZjE4ODYxNjllYWEyMzQwMzJmYzY3NmRiSOSC") : astring[2].toLowerCase();
    }

    /**
     * Creates location from string
     * @param location string to parse
     */
    public VariantLocation(String location) {
        this(0, splitLocation(location));
    }

    /**
     * Creates location from another location and variant
     * @param loc location
     * @param variant location variant
     */
    public VariantLocation(ResourceKey loc, String variant) {
        this(loc.toString(), variant);
    }

    /**
     * Creates location from given strings
     * @param location location string
     * @param variant location variant
     */
    public VariantLocation(String location, String variant) {
        // A null variant is replaced by the default before joining, so splitLocation always finds
        // a '#'.
        this(0, splitLocation(location + '#' + (variant == null ? StringDecoder.decode("MGM1NzNhMWE2ZDA1OTA4ZDkzZjE4ODYxNjllYWEyMzQwMzJmYzY3NmRiSOSC") : variant)));
    }

    /**
     * Slot 2 gets the text after the first '#', and slots 0 and 1 come from ResourceKey.split; for
     * "a:b#c", i is 3, variant is "c" and "a:b" is split.
     */
    protected static String[] splitLocation(String location) {
        String[] astring = new String[] {null, location, null};
        int i = location.indexOf('#');
        String s = location;

        if (i >= 0) {
            astring[2] = location.substring(i + 1, location.length());

            if (i > 1) {
                s = location.substring(0, i);
            }
        }

        System.arraycopy(ResourceKey.split(s), 0, astring, 0, 2);
        return astring;
    }

    public String getVariant() {
        return this.variant;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof VariantLocation && super.equals(obj)) {
            VariantLocation variantlocation = (VariantLocation)obj;
            return this.variant.equals(variantlocation.variant);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the variant into the parent hash so keys that are equal here also hash alike.
        return 31 * super.hashCode() + this.variant.hashCode();
    }

    @Override
    public String toString() {
        return super.toString() + '#' + this.variant;
    }
}
