/*
 * Stores a skull block's type, rotation and optional player profile, writes them to and reads them
 * from an NBT compound, and ships that compound in an update packet. Reading restores a profile
 * only when the type is 3, taking it from a nested compound or from a bare name that is then
 * completed. Setting a profile forces type 3 and passes it through updateGameProfile, which looks
 * the name up in the running server's profile cache and session service. Setting a type clears the
 * profile.
 */
package unnamed;

import com.google.common.collect.Iterables;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.UUID;

public class SkullTileEntity extends TileEntity {

   /**
    * Only the value 3 lets readNbt and setPlayerProfile attach a profile.
    */
   private int skullType;
    private int rotation;
    private GameProfile playerProfile = null;
    private static final String CLASS_ID = "CL_00000364";

    /**
     * Copies the entity's fields into compound. The profile tag is added
     * only when a profile is set.
     */
    @Override
    public void writeNbt(NbtCompound compound)
    {
        super.writeNbt(compound);
        // The & 255 keeps the low eight bits before the byte cast, so a value such as 260 is
        // written as 4.
        compound.setByte(StringDecoder.decode("YjJjMTY3ZGJlZTExMjIzOTg1NTk4ZDgyNTMwYjA3ZjhjNjE2M2IxSOSC"), (byte)(this.skullType & 255));
        compound.setByte(StringDecoder.decode("ZTAwMGJlNjA4NzE4YTU0OTU3MGMwZTYwNGZjNGY4ZmY3OWJmNzRkMDNjSOSC"), (byte)(this.rotation & 255));

        if (this.playerProfile != null)
        {
            NbtCompound profileTag = new NbtCompound();
            GameProfileSerializer.writeGameProfile(profileTag, this.playerProfile);
            compound.setTag(StringDecoder.decode("NGRjZmY2MWE4ZjY2ZTUwNDEyNmUyNzI3OWE1YThkNzliMjkzNTEySOSC"), profileTag);
        }
    }

    @Override
    public void readNbt(NbtCompound compound)
    {
        super.readNbt(compound);
        this.skullType = compound.getByte(StringDecoder.decode("YjJjMTY3ZGJlZTExMjIzOTg1NTk4ZDgyNTMwYjA3ZjhjNjE2M2IxSOSC"));
        this.rotation = compound.getByte(StringDecoder.decode("ZTAwMGJlNjA4NzE4YTU0OTU3MGMwZTYwNGZjNGY4ZmY3OWJmNzRkMDNjSOSC"));

        // Only type 3 carries a player profile
        if (this.skullType == 3)
        {
            // 10 and 8 are the NBT tag ids for compound and string. The nested compound wins over
            // the name string when both exist.
            if (compound.hasKey(StringDecoder.decode("NGRjZmY2MWE4ZjY2ZTUwNDEyNmUyNzI3OWE1YThkNzliMjkzNTEySOSC"), 10))
            {
                this.playerProfile = GameProfileSerializer.readGameProfile(compound.getCompoundTag(StringDecoder.decode("NGRjZmY2MWE4ZjY2ZTUwNDEyNmUyNzI3OWE1YThkNzliMjkzNTEySOSC")));
            }
            else if (compound.hasKey(StringDecoder.decode("YTZhNmI4OGY1YjIwMThmYTJmMzY1NzMxMjBhOTBmMTgzNTE2OGE2M2Q2SOSC"), 8))
            {
                String name = compound.getString(StringDecoder.decode("YTZhNmI4OGY1YjIwMThmYTJmMzY1NzMxMjBhOTBmMTgzNTE2OGE2M2Q2SOSC"));

                // An empty name leaves any earlier profile in place.
                if (!MathUtil.isEmptyString(name))
                {
                    // The profile starts with a null UUID. updateProfile then tries to replace it
                    // with the cache's full entry and marks the entity dirty.
                    this.playerProfile = new GameProfile((UUID)null, name);
                    this.updateProfile();
                }
            }
        }
    }

    public GameProfile getPlayerProfile() {
        return this.playerProfile;
    }

    @Override
    public Processor getUpdatePacket()
    {
        NbtCompound tag = new NbtCompound();
        // writeNbt writes this entity's state into tag.
        this.writeNbt(tag);
        // The packet carries the entity's position and the same compound that writeNbt saves to
        // disk.
        return new SerialRecord(this.pos, 4, tag);
    }

    public void setSkullType(int type) {
        this.skullType = type;
        // Dropping the profile keeps a non-player type from carrying a stale owner.
        this.playerProfile = null;
    }

    public void setPlayerProfile(GameProfile profile)
    {
        this.skullType = 3;
        this.playerProfile = profile;
        this.updateProfile();
    }

    private void updateProfile()
    {
        playerProfile = updateGameProfile(playerProfile);
        markDirty();
    }

    /**
     * Completes a profile known only by name through the server's profile lookup and session service.
     */
    public static GameProfile updateGameProfile(GameProfile input)
    {
        // A null profile or one with an empty name comes back unchanged, with no lookup.
        if (input != null && !MathUtil.isEmptyString(input.getName()))
        {
            // A complete profile that already holds the property skips the lookup.
            if (input.isComplete())
            {
                if (input.getProperties().containsKey(StringDecoder.decode("OWQxZjM3MWY4OGVkY2NmMDA2NjI3NmVjNzcwMWU1OWVlNWJhODZjZTgxSOSC")))
                {
                    return input;
                }
            }

            // With no server running, the input is returned as it is.
            if (CommandRegistry2.getServer() == null)
            {
                return input;
            }
            else
            {
                GameProfile found = CommandRegistry2.getServer().getProfileCache().getProfileByName(input.getName());

                if (found == null)
                {
                    return input;
                }
                else
                {
                    // Takes the first property stored under that key, or null when there is none.
                    com.mojang.authlib.properties.Property property = (Property) Iterables.getFirst(found.getProperties().get(StringDecoder.decode("OWQxZjM3MWY4OGVkY2NmMDA2NjI3NmVjNzcwMWU1OWVlNWJhODZjZTgxSOSC")), (com.mojang.authlib.properties.Property) null);

                    if (property == null)
                    {
                        // Only a cached profile without the property goes to the session service
                        // to be filled.
                        found = CommandRegistry2.getServer().getSessionService().fillProfileProperties(found, true);
                    }

                    // The cached profile is returned instead of the input, even if filling added
                    // nothing.
                    return found;
                }
            }
        }
        else
        {
            return input;
        }
    }

    /** The same as updateGameProfile (the skull item's name). */
    public static GameProfile updateProfile(GameProfile input)
    {
        return updateGameProfile(input);
    }

    public int getSkullType()
    {
        return this.skullType;
    }

    /** The turn of a floor head in sixteenths (the rotation field). */
    public int getRotationSteps()
    {
        return this.rotation;
    }

    /**
     * Returns the same field as getRotationSteps.
     */
    public int getRotation()
    {
        return this.rotation;
    }

    public void setRotation(int rotation)
    {
        this.rotation = rotation;
    }
}
