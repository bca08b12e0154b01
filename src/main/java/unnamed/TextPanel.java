package unnamed;

import com.google.gson.JsonParseException;

public class TextPanel extends TileEntity {
    public final ElementCollection[] elements = new ElementCollection[]{new TextComponent(""), new TextComponent(""), new TextComponent(""), new TextComponent("")};
    public int selectedIndex = -1;

    private boolean enabled = true;
    private AbstractHighlightWidget holder;
    final SideConnections sides = new SideConnections();

    private static final String ID = "CL_00000363";

    @Override
    public void writeToNbt(NbtCompound nbt) {
        super.writeToNbt(nbt);

        for (int i = 0; i < 4; ++i) {
            String text = ComponentConverter.toJson(this.elements[i]);
            // Keys are 1-based: elements[0] is stored as "Text1", elements[3] as "Text4".
            nbt.putString("Text" + (i + 1), text);
        }
        this.sides.writeSides(nbt);
    }

    @Override
    public void readFromNbt(NbtCompound nbt) {
        // Cleared before loading, so a panel read from NBT stays uneditable until setEnabled(true)
        // is called.
        this.enabled = false;
        super.readFromNbt(nbt);
        BlockPosHolder wrapper = new BlockPosHolder(this);

        for (int i = 0; i < 4; ++i) {
            String nbtString = nbt.getString("Text" + (i + 1));

            try {
                ElementCollection elem = ComponentConverter.fromJson(nbtString);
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
    public Processor getPacket() {
        ElementCollection[] elems = new ElementCollection[4];
        // Only the four references are copied, so reassigning elements[i] later leaves the packet
        // unchanged, but the components themselves are shared.
        System.arraycopy(this.elements, 0, elems, 0, 4);
        return new ModelBinding(WIDTH, HEIGHT, elems);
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
            // Only each line's first style is checked, and every line with an OPEN_URL click opens
            // its link.
            ChatStyle style = elem == null ? null : elem.first();
            if (style != null && style.getClickEvent() != null)
            {
                ChatStyleEvent click = style.getClickEvent();
                if (click.getAction() == ClickAction.OPEN_URL)
                {
                    ClientAccess.getClient().getHandler().openLink(wrapper, click.getValue());
                }
            }
        }
        // The click counts as handled even when no line had a link.
        return true;
    }

    public SideConnections getSides() {
        return this.sides;
    }
}
