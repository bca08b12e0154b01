package unnamed;

import com.google.gson.JsonParseException;

public class TextPanel extends TileEntity {
    public final ElementCollection[] elements = new ElementCollection[]{new TextComponent(""), new TextComponent(""), new TextComponent(""), new TextComponent("")};
    public int selectedIndex = -1;
    /** The same four lines under the names the editor (ChatScreen2) and the renderer (SignRenderer) use. */
    public final ElementCollection[] history = this.elements;
    final ElementCollection[] keys = this.elements;

    private boolean enabled = true;
    private AbstractHighlightWidget holder;
    final SideConnections sides = new SideConnections();
    /** The same stats under the name the sign's command sender (BoundaryRenderer) uses. */
    final SideConnections handler = this.sides;

    private static final String ID = "CL_00000363";

    @Override
    public void writeNbt(NbtCompound nbt) {
        super.writeNbt(nbt);

        for (int i = 0; i < 4; ++i) {
            String text = ComponentSerializer.toJson(this.elements[i]);
            // Keys are 1-based: elements[0] is stored as "Text1", elements[3] as "Text4".
            nbt.putString("Text" + (i + 1), text);
        }
        this.sides.writeSides(nbt);
    }

    @Override
    public void readNbt(NbtCompound nbt) {
        // Cleared before loading, so a panel read from NBT stays uneditable until setEnabled(true)
        // is called.
        this.enabled = false;
        super.readNbt(nbt);
        BlockPosHolder wrapper = new BlockPosHolder(this);

        for (int i = 0; i < 4; ++i) {
            String nbtString = nbt.getString("Text" + (i + 1));

            try {
                ElementCollection elem = ComponentSerializer.fromJson(nbtString);
                try {
                    // If resolving fails, the line keeps the decoded but unresolved component.
                    this.elements[i] = ComponentParser.parse(wrapper, elem, null);
                } catch (FormattedException parseRun) {
                    this.elements[i] =  elem;
                }
            } catch (JsonParseException catchJson) {
                // Not valid JSON: keep the stored text as a plain component
                this.elements[i] = new TextComponent(nbtString);
            }
        }

        this.sides.readSides(nbt);
    }

    @Override
    public Processor getUpdatePacket() {
        ElementCollection[] elems = new ElementCollection[4];
        // Only the four references are copied, so reassigning elements[i] later leaves the packet
        // unchanged, but the components themselves are shared.
        System.arraycopy(this.elements, 0, elems, 0, 4);
        return new ModelBinding(this.world, this.pos, elems);
    }

    /** The block's meta: the standing sign's turn in sixteenths, or the wall sign's facing index. */
    public int getRotation() {
        return this.getBlockMetadata();
    }

    /** The same as getRotation, under the renderer's name. */
    public int getDirection() {
        return this.getBlockMetadata();
    }

    /** The sign block this panel belongs to (standing or wall). */
    public Box getBox() {
        return this.getBlockType();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Disabling also drops the holder.
        if (!enabled) {
            holder = null;
        }
    }

    public void setHolder(AbstractHighlightWidget holder) {
        this.holder = holder;
    }

    public AbstractHighlightWidget getHolder() {
        return holder;
    }

    public boolean handleClick(AbstractHighlightWidget highlight) {
        BoundaryRenderer wrapper = new BoundaryRenderer(this, highlight);
        for (ElementCollection elem : elements)
        {
            // Only each line's first style is checked, and every line with a COMMAND click runs
            // its command.
            ChatStyle style = elem == null ? null : elem.first();
            if (style != null && style.getClickEvent() != null)
            {
                ChatStyleEvent click = style.getClickEvent();
                if (click.getAction() == ClickAction.COMMAND)
                {
                    CommandRegistry2.getInstance().getCommandManager().countPrefixMatches(wrapper, click.getValue());
                }
            }
        }
        // The click counts as handled even when no line had a command.
        return true;
    }

    public SideConnections getSides() {
        return this.sides;
    }

    /** The same as getSides, under the stats command's name. */
    public SideConnections getSideConnections() {
        return this.sides;
    }
}
