/*
 * Keeps a registry of named LabelledOptions nodes, listed by their SymbolTable scope, plus
 * RangedCounter entries keyed by name and node, 19 numbered slots that hold nodes, and named
 * StyledText groups to which string keys can be linked. Each add or remove method updates every
 * map the item appears in and then calls a matching hook method, which is empty here and can be
 * overridden in a subclass. Static helpers convert between slot indices 0 to 18 and their text
 * names.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NameIndex {
    /**
     * nodesByName maps each title to its node; nodesByScope maps each SymbolTable to the list of
     * nodes added with that scope.
     */
    private final Map nodesByName = Maps.newHashMap();
    private final Map nodesByScope = Maps.newHashMap();
    /**
     * Two-level map of name to an inner map of node to RangedCounter; an inner map is created by
     * getOrCreateEntry and dropped by removeEntry once it is empty.
     */
    private final Map entriesByName = Maps.newHashMap();
    /**
     * Valid indices are 0 to 18, the same range nameForIndex and parseIndex use; any other index
     * makes setSlot and getSlot throw ArrayIndexOutOfBoundsException.
     */
    private final LabelledOptions[] slots = new LabelledOptions[19];
    /**
     * groupsByKey maps each key to the one group it is linked to, and that group's getChildren
     * holds the same key; linkGroup and unlinkGroup keep both sides in step.
     */
    private final Map groupsByName = Maps.newHashMap();
    private final Map groupsByKey = Maps.newHashMap();

    public LabelledOptions findNode(String text) {
        return (LabelledOptions) this.nodesByName.get(text);
    }

    public LabelledOptions addNode(String title, SymbolTable scope) {
        // A duplicate title throws before any map changes, so a failed add leaves the index as it
        // was.
        if (this.findNode(title) != null) {
            throw new IllegalArgumentException(StringDecoder.decode("Y2Q3YTg0NzdhNGMwNWE5ODNhMTZhYWZlMjU1ZjNkY2U3N2YxOGIzSOSC") + title + StringDecoder.decode("MGRlZjgyNmQ3ZmZmMDBmNmFlNTc4ZjY0MTdhNWMyNDNjZDA1SOSC"));
        }
        LabelledOptions node = new LabelledOptions(this, title, scope);
        // The scope's list is created when the first node with that scope is added.
        Object scoped = this.nodesByScope.get(scope);
        if (scoped == null) {
            scoped = Lists.newArrayList();
            this.nodesByScope.put(scope, scoped);
        }
        ((List) scoped).add(node);
        this.nodesByName.put(title, node);
        this.onNodeAdded(node);
        return node;
    }

    public Collection getNodesByScope(SymbolTable scope) {
        Collection nodes = (Collection) this.nodesByScope.get(scope);
        // Returns a copy, so callers cannot change the stored list; an unknown scope gives an
        // empty list.
        return nodes == null ? Lists.newArrayList() : Lists.newArrayList(nodes);
    }

    public boolean hasEntry(String name, LabelledOptions node) {
        Map nodeEntriesByName = (Map) this.entriesByName.get(name);
        if (nodeEntriesByName == null) {
            return false;
        }
        RangedCounter entry = (RangedCounter) nodeEntriesByName.get(node);
        return entry != null;
    }

    public RangedCounter getOrCreateEntry(String name, LabelledOptions node) {
        // Both map levels are created on demand, so the result is never null, and repeated calls
        // with the same name and node return the same instance.
        Object nodeEntriesByName = this.entriesByName.get(name);
        if (nodeEntriesByName == null) {
            nodeEntriesByName = Maps.newHashMap();
            this.entriesByName.put(name, nodeEntriesByName);
        }
        RangedCounter entry = (RangedCounter) ((Map) nodeEntriesByName).get(node);
        if (entry == null) {
            entry = new RangedCounter(this, node, name);
            ((Map) nodeEntriesByName).put(node, entry);
        }
        return entry;
    }

    /** = getOrCreateEntry. */
    public RangedCounter getEntry(String name, LabelledOptions node) {
        return this.getOrCreateEntry(name, node);
    }

    public Collection getEntriesForNode(LabelledOptions node) {
        ArrayList entries = Lists.newArrayList();
        // Checks every name's inner map for this node, so the cost grows with the number of names;
        // the list is new and sorted by RangedCounter.ORDER.
        for (Map nodeEntriesByName : (Collection<Map>) this.entriesByName.values()) {
            RangedCounter entry = (RangedCounter) nodeEntriesByName.get(node);
            if (entry == null) continue;
            entries.add(entry);
        }
        Collections.sort(entries, RangedCounter.ORDER);
        return entries;
    }

    public Collection getAllNodes() {
        // Returns the map's live values view, so later adds and removes show through it;
        // getEntryNames, getGroupNames and getAllGroups return live views in the same way.
        return this.nodesByName.values();
    }

    public Collection getEntryNames() {
        return this.entriesByName.keySet();
    }

    public void removeEntry(String name, LabelledOptions node) {
        // A null node drops the name with all of its entries. Otherwise only that pair is removed,
        // and the name is dropped as well once it has no entries left. For example, if a name has
        // entries for nodes A and B, removing A keeps the name, and then removing B removes it and
        // calls onNameRemoved.
        if (node == null) {
            Map removedNameMap = (Map) this.entriesByName.remove(name);
            if (removedNameMap != null) {
                this.onNameRemoved(name);
            }
        } else {
            Map map = (Map) this.entriesByName.get(name);
            if (map != null) {
                RangedCounter removedEntry = (RangedCounter) map.remove(node);
                if (map.size() < 1) {
                    Map removedNameMap = (Map) this.entriesByName.remove(name);
                    if (removedNameMap != null) {
                        this.onNameRemoved(name);
                    }
                } else if (removedEntry != null) {
                    this.onEntryAdded(name, node);
                }
            }
        }
    }

    public Collection getAllEntries() {
        Collection nodeEntriesByName = this.entriesByName.values();
        ArrayList entries = Lists.newArrayList();
        for (Map nameMap : (Collection<Map>) nodeEntriesByName) {
            entries.addAll(nameMap.values());
        }
        return entries;
    }

    public Map getEntriesForName(String name) {
        // For an unknown name this returns a new empty map that is not stored, so anything put
        // into it is not kept in the index.
        Object nodeEntriesByName = this.entriesByName.get(name);
        if (nodeEntriesByName == null) {
            nodeEntriesByName = Maps.newHashMap();
        }
        return (Map) nodeEntriesByName;
    }

    public void removeNode(LabelledOptions node) {
        // The node is registered under its name (its title may change later).
        this.nodesByName.remove(node.getName());
        // Slots are compared by identity, so only slots holding this exact node are cleared.
        for (int i = 0; i < 19; ++i) {
            if (this.getSlot(i) != node) continue;
            this.setSlot(i, (LabelledOptions) null);
        }
        // The scope list is found through node.getSymbols(), so the node is removed from it only
        // if this returns the scope the node was added with.
        List scoped = (List) this.nodesByScope.get(node.getSymbols());
        if (scoped != null) {
            scoped.remove(node);
        }
        // Removes the node's entry under every name, so no counter refers to it after removal.
        for (Map nodeEntriesByName : (Collection<Map>) this.entriesByName.values()) {
            nodeEntriesByName.remove(node);
        }
        this.onNodeUnlinked(node);
    }

    public void setSlot(int slot, LabelledOptions node) {
        this.slots[slot] = node;
    }

    public LabelledOptions getSlot(int slot) {
        return this.slots[slot];
    }

    public StyledText findGroup(String name) {
        return (StyledText) this.groupsByName.get(name);
    }

    public StyledText addGroup(String name) {
        if (this.findGroup(name) != null) {
            throw new IllegalArgumentException(StringDecoder.decode("MGJjOGNkYjJkY2YwYTY5MmRhNGZlYWY4ODQzNzFjMGVkN2FmODViNzU4SOSC") + name + StringDecoder.decode("MGRlZjgyNmQ3ZmZmMDBmNmFlNTc4ZjY0MTdhNWMyNDNjZDA1SOSC"));
        }
        StyledText group = new StyledText(this, name);
        this.groupsByName.put(name, group);
        this.onGroupAdded(group);
        return group;
    }

    /** A team's display changed (every StyledText setter but setMessages): the hook hears it. */
    public void onGroupRemoved(StyledText group) {
        this.onGroupRemovedHook(group);
    }

    public void removeTeam(StyledText group) {
        // Each key linked to the group is removed from groupsByKey, so getGroupByName returns null
        // for those keys afterwards.
        this.groupsByName.remove(group.getName());
        for (String key : (Collection<String>) group.getChildren()) {
            this.groupsByKey.remove(key);
        }
        this.onGroupUnlinked(group);
    }

    public boolean linkGroup(String key, String name) {
        // Returns false and changes nothing when no group has that name.
        if (!this.groupsByName.containsKey(name)) {
            return false;
        }
        StyledText group = this.findGroup(name);
        // A key that is already linked is unlinked from its old group first, so it moves to the
        // new group and is never listed by two groups.
        if (this.getGroupByName(key) != null) {
            this.removeGroup(key);
        }
        this.groupsByKey.put(key, group);
        group.getChildren().add(key);
        return true;
    }

    public boolean removeGroup(String key) {
        StyledText group = this.getGroupByName(key);
        if (group != null) {
            this.unlinkGroup(key, group);
            return true;
        }
        return false;
    }

    public void unlinkGroup(String key, StyledText group) {
        // Throws IllegalStateException unless the key is currently linked to exactly this group,
        // which keeps groupsByKey and the group's children in agreement.
        if (this.getGroupByName(key) != group) {
            throw new IllegalStateException(StringDecoder.decode("YWUxMzYyOTMyNTVlOTQyOGM4NmY0MTZkZjc0ZWEzMWQ4MjE4SOSC") + group.getName() + StringDecoder.decode("MmUxYjYzZTE4ZTc5ZDMzNTE2ODYxMmZiZWRjYjBiYThkNjNjSOSC"));
        }
        this.groupsByKey.remove(key);
        group.getChildren().remove(key);
    }

    public Collection getGroupNames() {
        return this.groupsByName.keySet();
    }

    public Collection getAllGroups() {
        return this.groupsByName.values();
    }

    public StyledText getGroupByName(String key) {
        return (StyledText) this.groupsByKey.get(key);
    }

    public void onNodeAdded(LabelledOptions node) {
    }

    public void onNodeRemoved(LabelledOptions node) {
    }

    public void onNodeUnlinked(LabelledOptions node) {
    }

    public void onEntryRemoved(RangedCounter entry) {
    }

    public void onNameRemoved(String name) {
    }

    public void onEntryAdded(String name, LabelledOptions node) {
    }

    public void onGroupAdded(StyledText group) {
    }

    public void onGroupRemovedHook(StyledText group) {
    }

    public void onGroupUnlinked(StyledText group) {
    }

    public static String nameForIndex(int slot) {
        // Slots 0 to 2 have fixed names. Slots 3 to 18 get a shared prefix followed by a Messages2
        // text, or null when fromIndex gives null or RESET. Any other slot gives null.
        switch (slot) {
            case 0: {
                return StringDecoder.decode("Y2EyZTJjOWZjNDQwYzc5OGJjNDM2NzllMmRkZTIyYjRhM2ZhODI3OTk0SOSC");
            }
            case 1: {
                return StringDecoder.decode("YzdlNWFkMzI0N2RiOGU0ZjQyMjg3Y2EzZDk2OThmOTNiY2IwZTU1NTljSOSC");
            }
            case 2: {
                return StringDecoder.decode("OWY4YTRjZTFkNDJlMjYzNzk0MTYxNzE5MTY2NzAyNTFmNzVkSOSC");
            }
        }
        // slots 3..18 map onto the Messages2 entries 0..15
        if (slot >= 3 && slot <= 18) {
            Messages2 message = Messages2.fromIndex(slot - 3);
            return message == null || message == Messages2.RESET ? null : StringDecoder.decode("OWI4Y2ZkODIwYTU0NzE3NzIzNDUzMzY2YjQ0ZGM1MWNmYmI1SOSC") + message.getText();
        }
        return null;
    }

    public static int parseIndex(String name) {
        // The three fixed names match regardless of case, but the prefix match in startsWith is
        // case-sensitive.
        if (name.equalsIgnoreCase(StringDecoder.decode("Y2EyZTJjOWZjNDQwYzc5OGJjNDM2NzllMmRkZTIyYjRhM2ZhODI3OTk0SOSC"))) {
            return 0;
        }
        if (name.equalsIgnoreCase(StringDecoder.decode("YzdlNWFkMzI0N2RiOGU0ZjQyMjg3Y2EzZDk2OThmOTNiY2IwZTU1NTljSOSC"))) {
            return 1;
        }
        if (name.equalsIgnoreCase(StringDecoder.decode("OWY4YTRjZTFkNDJlMjYzNzk0MTYxNzE5MTY2NzAyNTFmNzVkSOSC"))) {
            return 2;
        }
        if (name.startsWith(StringDecoder.decode("OWI4Y2ZkODIwYTU0NzE3NzIzNDUzMzY2YjQ0ZGM1MWNmYmI1SOSC"))) {
            // The text after the prefix is resolved by Messages2.fromIndex(String), and its index
            // is shifted by 3; for example, a message with index 5 gives slot 8. Unmatched names
            // give -1.
            Messages2 message = Messages2.fromIndex(name.substring(StringDecoder.decode("OWI4Y2ZkODIwYTU0NzE3NzIzNDUzMzY2YjQ0ZGM1MWNmYmI1SOSC").length()));
            if (message != null && message.getIndex() >= 0) {
                return message.getIndex() + 3;
            }
        }
        return -1;
    }

    private static String[] tokens = null;

    public static String[] getTokens() {
        // The array is filled on the first call and the same array is returned after that, so
        // changes a caller makes to it are seen by later callers; entries can be null where
        // nameForIndex gives null.
        if (tokens == null) {
            tokens = new String[19];
            for (int i = 0; i < 19; ++i) {
                tokens[i] = NameIndex.nameForIndex(i);
            }
        }
        return tokens;
    }

    private static final String TYPE_ID = "CL_00000619";
}
