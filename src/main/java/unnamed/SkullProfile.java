/*
 * Carries a game profile through a packet buffer as a UUID string followed by a name, and sends
 * visitors to visitRegion. Calling read replaces the held profile; the no-argument constructor
 * leaves it null until then, so write needs it set first.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class SkullProfile implements Processor {
    private GameProfile profile;
    private static final String ID = "CL_00001375";

    public SkullProfile() {
    }

    public SkullProfile(GameProfile profile) {
        this.profile = profile;
    }

    @Override
    public void read(PacketBuffer c) {
        // Limits are 36 characters for the id, the length of a hyphenated UUID string, and 16 for
        // the name; UUID.fromString throws on a malformed id.
        String s = c.readString(36);
        String s1 = c.readString(16);
        UUID uuid = UUID.fromString(s);
        this.profile = new GameProfile(uuid, s1);
    }

    @Override
    public void write(PacketBuffer c) {
        UUID uuid = this.profile.getId();
        // A profile without an id is written with a fallback value
        c.writeString(uuid == null ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : uuid.toString());
        c.writeString(this.profile.getName());
    }

    public void accept(Visitor c) {
        c.visitRegion(this);
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    @Override
    public void visit(ValueVisitor2 c) {
        this.accept((Visitor)c);
    }
}
