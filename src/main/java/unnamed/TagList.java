package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The scoreboard team packet the client's handler takes (NodeVisitor2), sent by the server
 * scoreboard (SlotContainer2): the team's name, the change, and the members it names.
 */
public class TagList implements Processor {
    private String name = "";
    private Collection players = new ArrayList();
    private int mode;

    public TagList() {
    }

    /** mode 0 created, 1 removed, 2 changed (the team alone). */
    public TagList(StyledText team, int mode) {
        this(team, mode == 0 ? team.getChildren() : new ArrayList(), mode);
    }

    /** mode 0 created (with its members), 3 members joined, 4 members left. */
    public TagList(StyledText team, Collection players, int mode) {
        this.name = team.getName();
        this.players = players;
        this.mode = mode;
    }

    public String getName() {
        return this.name;
    }

    public Collection getPlayers() {
        return this.players;
    }

    public int getMode() {
        return this.mode;
    }

    @Override
    public void read(PacketBuffer buffer) {
        this.name = buffer.readString(16);
        this.mode = buffer.readByte();
        if (this.mode == 0 || this.mode == 3 || this.mode == 4) {
            int count = buffer.readVarInt();
            for (int i = 0; i < count; ++i) {
                this.players.add(buffer.readString(40));
            }
        }
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeString(this.name);
        buffer.writeByte(this.mode);
        if (this.mode == 0 || this.mode == 3 || this.mode == 4) {
            buffer.writeVarInt(this.players.size());
            for (Object player : this.players) {
                buffer.writeString((String) player);
            }
        }
    }

    @Override
    public void visit(ValueVisitor2 visitor) {
        ((NodeVisitor2) visitor).visit(this);
    }
}
