/*
 * Converts a packet made of an action and a list of PlayerInfo entries between a PacketBuffer and
 * objects in memory. The constructors take their entries from live ClientPlayer objects, read
 * decodes entries from the buffer, and write encodes them in the same field order. read and write
 * both look up the action's ordinal in PathNodeTypeLookup.pathTypeOrdinals and branch on the case
 * number they get back, so both ends need the same action for the layout to match. handle and
 * visit pass the packet on to a visitor.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.Iterator;
import java.util.List;

public class PlayerInfoPacket implements Processor {
    /**
     * Selects which fields each entry carries on the wire; stays null after the no-argument
     * constructor until read sets it.
     */
    private Status3 action;
    private final List entries = Lists.newArrayList();
    private static final String classId = "CL_00001318";

    public PlayerInfoPacket() {
    }

    /**
     * Creates one entry per player, in argument order, from the profile, latency,
     * inventory.getSelected() and display name; with no players the list stays empty.
     */
    public PlayerInfoPacket(Status3 action, ClientPlayer... players) {
        this.action = action;
        ClientPlayer[] playerArray = players;
        int count = players.length;

        for(int i = 0; i < count; ++i) {
            ClientPlayer player = playerArray[i];
            this.entries.add(new PlayerInfo(this,player.getProfile(), player.latency, player.inventory.getSelected(), player.getDisplayName()));
        }

    }

    /**
     * Casts every element to ClientPlayer, so an Iterable holding any other type throws
     * ClassCastException.
     */
    public PlayerInfoPacket(Status3 action, Iterable players) {
        this.action = action;
        Iterator iterator = players.iterator();

        while(iterator.hasNext()) {
            ClientPlayer player = (ClientPlayer)iterator.next();
            this.entries.add(new PlayerInfo(this,player.getProfile(), player.latency, player.inventory.getSelected(), player.getDisplayName()));
        }

    }

    @Override
	public void read(PacketBuffer buf) {
        // The action is read before the count because it decides how each entry below is laid out.
        this.action = (Status3)buf.readEnum(Status3.class);
        int count = buf.readVarInt();

        for(int index = 0; index < count; ++index) {
            // These defaults remain for any field the chosen case does not read; case 3, for
            // example, leaves gameType and displayName null.
            GameProfile profile = null;
            int latency = 0;
            GameType gameType = null;
            ElementCollection displayName = null;
            // case numbers come from the action's switch map
            switch(PathNodeTypeLookup.pathTypeOrdinals[this.action.ordinal()]) {
                case 1:
                    // Only this case reads a name, capped at 16 characters; the other cases build
                    // a profile from the UUID with a null name.
                    profile = new GameProfile(buf.readUuid(), buf.readString(16));
                    int propertyCount = buf.readVarInt();

                    // Each property holds a name, a value and a boolean that says whether a
                    // signature string follows.
                    for(int i = 0; i < propertyCount; ++i) {
                        String s1 = buf.readString(32767);
                        String s2 = buf.readString(32767);
                        if(buf.readBoolean()) {
                            profile.getProperties().put(s1, new Property(s1, s2, buf.readString(32767)));
                        } else {
                            profile.getProperties().put(s1, new Property(s1, s2));
                        }
                    }

                    gameType = GameType.byId(buf.readVarInt());
                    latency = buf.readVarInt();
                    if(buf.readBoolean()) {
                        displayName = buf.readElementCollection();
                    }
                    break;
                case 2:
                    profile = new GameProfile(buf.readUuid(), (String)null);
                    gameType = GameType.byId(buf.readVarInt());
                    break;
                case 3:
                    profile = new GameProfile(buf.readUuid(), (String)null);
                    latency = buf.readVarInt();
                    break;
                case 4:
                    profile = new GameProfile(buf.readUuid(), (String)null);
                    if(buf.readBoolean()) {
                        displayName = buf.readElementCollection();
                    }
                    break;
                case 5:
                    // Reads only the UUID; a lookup result outside cases 1 to 5 reads nothing and
                    // adds an entry with a null profile.
                    profile = new GameProfile(buf.readUuid(), (String)null);
            }

            // Adds to whatever entries already holds instead of replacing it.
            this.entries.add(new PlayerInfo(this,profile, latency, gameType, displayName));
        }

    }
    

	@Override
	public void write(PacketBuffer buf) {
        buf.writeEnum(this.action);
        buf.writeVarInt(this.entries.size());
        
        Iterator iterator = this.entries.iterator();

        // The outer loop runs once: the inner loop writes every entry and the method then returns.
        while(true) {
            while(iterator.hasNext()) {
                PlayerInfo player = (PlayerInfo)iterator.next();
                switch(PathNodeTypeLookup.pathTypeOrdinals[this.action.ordinal()]) {
                    // Writes fields in the same order as read's case 1, and writes a property's
                    // signature only when its flag is true.
                    case 1:
                        buf.writeUuid(player.getProfile().getId());
                        buf.writeString(player.getProfile().getName());
                        buf.writeVarInt(player.getProfile().getProperties().size());
                        Iterator propertyIterator = player.getProfile().getProperties().values().iterator();

                        while(propertyIterator.hasNext()) {
                            Property property = (Property)propertyIterator.next();
                            buf.writeString(property.getName());
                            buf.writeString(property.getValue());
                            if(property.hasSignature()) {
                                buf.writeBoolean(true);
                                buf.writeString(property.getSignature());
                            } else {
                                buf.writeBoolean(false);
                            }
                        }

                        buf.writeVarInt(player.getGameType().getId());
                        buf.writeVarInt(player.getLatency());
                        // A null display name goes out as a single false flag, and read turns that
                        // flag back into null.
                        if(player.getDisplayName() == null) {
                            buf.writeBoolean(false);
                        } else {
                            buf.writeBoolean(true);
                            buf.writeElementCollection(player.getDisplayName());
                        }
                        break;
                    case 2:
                        buf.writeUuid(player.getProfile().getId());
                        buf.writeVarInt(player.getGameType().getId());
                        break;
                    case 3:
                        buf.writeUuid(player.getProfile().getId());
                        buf.writeVarInt(player.getLatency());
                        break;
                    case 4:
                        buf.writeUuid(player.getProfile().getId());
                        if(player.getDisplayName() == null) {
                            buf.writeBoolean(false);
                        } else {
                            buf.writeBoolean(true);
                            buf.writeElementCollection(player.getDisplayName());
                        }
                        break;
                    case 5:
                        buf.writeUuid(player.getProfile().getId());
                }
            }

            return;
        }
    }
	
    public void handle(NodeVisitor2 handler) {
        handler.visit(this);
    }
    
    /**
     * Returns the list itself, so a caller sees and can change the entries.
     */
    public List getEntries() {
		return this.entries;
    }

    public Status3 getAction() {
    	return this.action;
    }

	@Override
	public void visit(ValueVisitor2 visitor) {
        // The visitor must also be a NodeVisitor2, otherwise the cast throws ClassCastException.
        this.handle((NodeVisitor2)visitor);
	}


}
