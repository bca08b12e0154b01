/*
 * Turns the scoreboard held by a NameIndex into a tag and back: visit fills the index from a tag,
 * and accept writes the index's objectives, scores, display slots and teams into a tag. A tag
 * given to visit before setIndex is held in pending and applied once the index arrives. accept
 * with no index copies that held tag out, so a save made before the scoreboard is known still
 * writes what was read. Objectives are read before scores and display slots because those find
 * their objective by name.
 */
package unnamed;

import java.util.Collection;

/**
 * The scoreboard's saved data: its objectives, scores, display slots and teams, kept in the
 * world's data files under KEY. The store makes it by its key and reads the tag before the
 * scoreboard is known, so a tag read early is held until setIndex.
 */
public class StateTagCodec extends AbstractPlacement
{
    /** Data file name and tag keys: chosen for this build. */
    public static final String KEY = "scoreboard";
    /** The criteria of NodeType are registered before any objective is read. */
    private static final SymbolTable[] CRITERIA = {NodeType.ENTRY};
    /**
     * Null until setIndex is called; while it is null, visit only holds the tag and accept only
     * passes the held tag on.
     */
    private NameIndex index;
    /**
     * The last tag read while no index was set; a later early visit replaces it, and it is cleared
     * once applied.
     */
    private NbtCompound pending;

    public StateTagCodec(String label)
    {
        super(label);
    }

    public void setIndex(NameIndex index)
    {
        this.index = index;
        // Applies a held tag at once; a tag already applied was cleared in visit, so it is not
        // read a second time.
        if (this.pending != null)
        {
            this.visit(this.pending);
        }
    }

    @Override
    public void visit(NbtCompound tag)
    {
        if (this.index == null)
        {
            // Only the newest early tag is kept: an earlier held one is overwritten, not merged.
            this.pending = tag;
            return;
        }
        // Cleared before reading so that a later setIndex does not replay a tag that has already
        // been applied.
        this.pending = null;
        ListTag objectives = tag.getList("Objectives", 10);
        for (int i = 0; i < objectives.size(); ++i)
        {
            NbtCompound o = objectives.getCompound(i);
            SymbolTable criterion = (SymbolTable)SymbolTable.registry.get(o.getString("Criterion"));
            // An objective whose criterion token is not registered is dropped, and a name already
            // in the index keeps the existing objective untouched, so reading the same tag twice
            // adds no objective twice.
            if (criterion == null || this.index.findNode(o.getString("Name")) != null)
            {
                continue;
            }
            LabelledOptions node = this.index.addNode(o.getString("Name"), criterion);
            node.setTitle(o.getString("Title"));
            node.setCategory(ObjectiveRenderType.fromValue(o.getString("RenderType")));
        }
        ListTag scores = tag.getList("Scores", 10);
        for (int i = 0; i < scores.size(); ++i)
        {
            NbtCompound s = scores.getCompound(i);
            LabelledOptions node = this.index.findNode(s.getString("Objective"));
            // A score whose objective was dropped or never listed is skipped rather than creating
            // an objective.
            if (node != null)
            {
                this.index.getOrCreateEntry(s.getString("Name"), node).setCount(s.getInt("Score"));
            }
        }
        NbtCompound slots = tag.getCompound("DisplaySlots");
        // Tries slots 0 to 18, the same range accept writes; a missing key leaves the slot as it
        // is, while a key naming an unknown objective passes null to setSlot.
        for (int slot = 0; slot < 19; ++slot)
        {
            if (slots.contains("slot_" + slot))
            {
                this.index.setSlot(slot, this.index.findNode(slots.getString("slot_" + slot)));
            }
        }
        ListTag teams = tag.getList("Teams", 10);
        for (int i = 0; i < teams.size(); ++i)
        {
            NbtCompound t = teams.getCompound(i);
            String name = t.getString("Name");
            StyledText team = this.index.findGroup(name);
            // An existing team is reused and its settings are overwritten; members read below are
            // linked on top of those it already has.
            if (team == null)
            {
                team = this.index.addGroup(name);
            }
            team.setLanguage(t.getString("DisplayName"));
            team.setPrefix(t.getString("Prefix"));
            team.setSuffix(t.getString("Suffix"));
            team.setFlags(t.getInt("Flags"));
            team.setDefaultStyle(Defaults4.valueOf(t.getString("NameTags")));
            team.setStyle(Defaults4.valueOf(t.getString("DeathMessages")));
            team.setMessages(Messages2.fromIndex(t.getInt("Color")));
            // 8 is the id StringTag.getId returns, so the members are read as strings.
            ListTag members = t.getList("Members", 8);
            for (int j = 0; j < members.size(); ++j)
            {
                this.index.linkGroup(members.getString(j), name);
            }
        }
    }

    @Override
    public void accept(NbtCompound tag)
    {
        if (this.index == null)
        {
            // With no index the only data is a tag read earlier; merging it keeps that data in a
            // save made before setIndex.
            if (this.pending != null)
            {
                tag.merge(this.pending);
            }
            return;
        }
        ListTag objectives = new ListTag();
        for (LabelledOptions node : (Collection<LabelledOptions>)this.index.getAllNodes())
        {
            NbtCompound o = new NbtCompound();
            o.putString("Name", node.getName());
            o.putString("Criterion", node.getSymbols().getToken());
            o.putString("Title", node.getTitle());
            o.putString("RenderType", node.getCategory().getValue());
            objectives.add(o);
        }
        tag.put("Objectives", objectives);
        ListTag scores = new ListTag();
        for (RangedCounter entry : (Collection<RangedCounter>)this.index.getAllEntries())
        {
            NbtCompound s = new NbtCompound();
            s.putString("Name", entry.getName());
            s.putString("Objective", entry.getNode().getName());
            s.putInt("Score", entry.getCount());
            scores.add(s);
        }
        tag.put("Scores", scores);
        NbtCompound slots = new NbtCompound();
        for (int slot = 0; slot < 19; ++slot)
        {
            LabelledOptions node = this.index.getSlot(slot);
            // Only slots holding an objective get a key, so an empty slot is written as absent and
            // visit leaves it alone.
            if (node != null)
            {
                slots.putString("slot_" + slot, node.getName());
            }
        }
        tag.put("DisplaySlots", slots);
        ListTag teams = new ListTag();
        for (StyledText team : (Collection<StyledText>)this.index.getAllGroups())
        {
            NbtCompound t = new NbtCompound();
            t.putString("Name", team.getName());
            t.putString("DisplayName", team.getLanguage());
            t.putString("Prefix", team.getPrefix());
            t.putString("Suffix", team.getSuffix());
            t.putInt("Flags", team.getFlags());
            t.putString("NameTags", team.getDefaultStyle().name());
            t.putString("DeathMessages", team.getStyle().name());
            t.putInt("Color", team.getMessages().getIndex());
            // Members are written as StringTag elements, the string kind that visit reads back
            // with id 8.
            ListTag members = new ListTag();
            for (String member : (Collection<String>)team.getChildren())
            {
                members.add(new StringTag(member));
            }
            t.put("Members", members);
            teams.add(t);
        }
        tag.put("Teams", teams);
    }
}
