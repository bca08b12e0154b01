package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class ProfileHolder implements Processor {

    private GameProfile profile;
    private static final String CLASS_ID = "CL_00001379";

    public ProfileHolder() {
    }

    public ProfileHolder(GameProfile profile) {
        this.profile = profile;
    }

    @Override
    public void read(PacketBuffer c) {
        // Only the name is read, capped at 16 characters; the UUID stays null, so the profile
        // carries a name only.
        this.profile = new GameProfile((UUID) null, c.readString(16));
    }

    @Override
    public void write(PacketBuffer c) {
        // Needs a profile from the constructor or read first; only the name is sent, so the UUID
        // never round-trips.
        c.writeString(this.profile.getName());
    }

    public void acceptVisitor(Visitor4 c) {
        c.addListener(this);
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    @Override
    public void visit(ValueVisitor2 c) {
        this.acceptVisitor((Visitor4) c);
    }
}
