/*
 * Immutable value holding three integers, compared field by field in equals and hashed on major
 * alone.
 */
package unnamed;

public class VersionTriple
{
    public final int major;
    public final int minor;
    public final int build;
    
    VersionTriple(final int major, final int minor, final int build) {
        this.major = major;
        this.build = build;
        this.minor = minor;
    }
    
    @Override
    public String toString() {
        // Builds the text from minor, a decoded constant string, and build; for example, minor 2
        // and build 5 give "2", then that string, then "5".
        return String.valueOf(this.minor) + StringDecoder.decode("NmNlNWE2MTI0Y2UzMGEzYzE5OTJhNDI4NjI0N2Y1MDQ3NTMyMjk5ODdmYzM2SOSC") + this.build;
    }
    
    @Override
    public int hashCode() {
        // Consistent with equals, because equal triples share major; triples that differ only in
        // minor or build get the same hash.
        return this.major;
    }
    
    @Override
    public boolean equals(final Object c) {
        if (this == c) {
            return true;
        }
        if (c == null) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals a plain
        // VersionTriple.
        if (this.getClass() != c.getClass()) {
            return false;
        }
        final VersionTriple b = (VersionTriple)c;
        return this.major == b.major && this.build == b.build && this.minor == b.minor;
    }
}
