/*
 * Defines an item whose stack tag holds a short string field, a second string field, an integer
 * field and a list of serialized text entries. isValidKey gates the tag before any rewriting, and
 * getSummary and layout read the same fields to build the display name and tooltip lines. On use,
 * draw rewrites the list once on the non-client side through refreshTag, then opens the item
 * screen and records a use statistic. A boolean flag in the tag makes the rewrite happen at most
 * once per tag.
 */
package unnamed;

import java.util.List;

public class KeyValidator extends EntryRegistry5 {
    private static final String CLASS_TAG = "CL_00000077";

    public KeyValidator() {
        setLevel(1);
    }

    /**
     * Returns true only when the general tag check passes, the first key is present with type
     * argument 8, its string is non-null and at most 32 characters, and the second key is present
     * with type argument 8. A 33-character value fails even if both keys exist.
     */
    public static boolean isValidKey(NbtCompound c) {
        if(!TagValidator.isValidTag(c)) {
            return false;
        }

        if(!c.hasKey(StringDecoder.decode(
                            "ZDFkMjJmMjlmNGQ3MDcxYjFiMmNlMTBiZTIyMWExMzdiOTYyMjM3NjdlNzM1SOSC"),8)) {
            return false;
        }

        String s = c.getString(StringDecoder.decode(
                "ZDFkMjJmMjlmNGQ3MDcxYjFiMmNlMTBiZTIyMWExMzdiOTYyMjM3NjdlNzM1SOSC"));
        return s != null && s.length() <= 32
                ? c.hasKey(StringDecoder.decode(
                        "ODk3OTYxYzUyNTljYmVlNTEyMzllM2E0ODZiOTM3ZWVkNmNhSOSC"),8) : false;
    }

    /**
     * Reads the integer field straight from getTag() with no hasTag check, so callers need a stack
     * that already carries a tag.
     */
    public static int getTagValue(ItemStack c) {
        return c.getTag()
                .getInt(
                    StringDecoder.decode(
                            "ZjJjOTNjZTdkMTY3OGIwMDQwYWNiYjY5YWY0ODkxZDQwNTNkSOSC"));
    }

    /** The same as getTagValue: how many copies from the first the book is (the book copy recipe's name). */
    public static int getKeyCount(ItemStack c) {
        return getTagValue(c);
    }

    @Override
    public String getSummary(ItemStack c) {
        // Falls back to the inherited summary when there is no tag or the stored string is null or
        // empty.
        if(c.hasTag()) {
            String s = c.getTag()
                    .getString(
                            StringDecoder.decode(
                                    "ZDFkMjJmMjlmNGQ3MDcxYjFiMmNlMTBiZTIyMWExMzdiOTYyMjM3NjdlNzM1SOSC"));
            if(!TextUtil.isNullOrEmpty(s)) {
                return s;
            }
        }
        return super.getSummary(c);
    }

    @Override
    public void layout(ItemStack c, AbstractHighlightWidget c1,
            List list, boolean z) {
        if(c.hasTag()) {
            NbtCompound c2 = c.getTag();
            String s = c2.getString(
                    StringDecoder.decode(
                            "ODk3OTYxYzUyNTljYmVlNTEyMzllM2E0ODZiOTM3ZWVkNmNhSOSC"));

            // This line is added only for a non-empty second string, which is passed as the
            // argument to the translated text.
            if(!TextUtil.isNullOrEmpty(s)) {
                list.add(
                        TextStyle.TOOLTIP_PREFIX +
                                Translator.translate(
                                        StringDecoder.decode(
                                                "MTM5M2RiMWMzMDE1MDlkM2EyZGQ3Yzg5MzA3NWIzYjA2ZGMyYWRhYmU2Nzc3SOSC"),s));
            }

            // The integer is appended to the decoded key before translation, so a value of 2
            // selects the key ending in 2. This line is added whenever a tag exists, even if the
            // integer field is absent.
            list.add(
                    TextStyle.TOOLTIP_PREFIX +
                            Translator.translate(
                                    StringDecoder.decode(
                                            "OTYwNGFlMjc3M2M2YmNlMGY0MjJhNDg1ZjNmNWNlMDhmNmU3NTNhSOSC") +
                                    c2.getInt(
                                            StringDecoder.decode(
                                                    "ZjJjOTNjZTdkMTY3OGIwMDQwYWNiYjY5YWY0ODkxZDQwNTNkSOSC"))));
        }
    }

    @Override
    public ItemStack draw(ItemStack c, World2 c1,
            AbstractHighlightWidget c2) {
        // The rewrite happens only off the client, but the screen and statistic below run on both
        // sides.
        if(!c1.isClient) {
            refreshTag(c,c2);
        }
        c2.openItemScreen(c);
        // The statistic slot is chosen by this item's registry id.
        c2.triggerStat(
                Statistics.ITEM_USE_STATS[
                        EntryRegistry5.getIdOf(
                                this)]);
        return c;
    }

    // Marks the tag as processed, re-serializes every entry and resends the held slot to the player.
    private void refreshTag(
            ItemStack c, AbstractHighlightWidget c1) {
        if(c != null && c.getTag() != null) {
            NbtCompound c2 = c.getTag();
            // The flag is set before validation, so a tag that fails isValidKey is still marked
            // and is not checked again on later uses.
            if(!c2.getBoolean(
                    StringDecoder.decode(
                            "NDBmYTJjMzM1OTVjZTI1NTVhOGQzZGRhYWRiZjJhZTIyMGJlYThlSOSC"))){
                c2.setBoolean(
                        StringDecoder.decode(
                        "NDBmYTJjMzM1OTVjZTI1NTVhOGQzZGRhYWRiZjJhZTIyMGJlYThlSOSC"),true);
                if(isValidKey(c2)){
                    ListTag c3 = c2.getList(
                            StringDecoder.decode(
                                    "YTQ3NGJkNTU0MzJiNWQyNTYyODRkZTg4OWY2MGZiMzdlOTljOTJkSOSC"),8);

                    // Each entry is replaced in place at the same index, so the list keeps its
                    // size and order.
                    for(int i = 0;
                            i < c3.size();
                            i++){
                        String s = c3.getStringAt(i);
                        ElementCollection c4;
                        try {
                            c4 = ComponentProcessor.process(
                                    c1, ComponentSerializer.fromJson(
                                            s),c1);
                        }catch(Exception e){
                            c4 = new TextComponent(s);
                        }
                        c3.set(
                                i,
                                new StringTag(ComponentSerializer.toJson(
                                        (ElementCollection) c4)));
                    }

                    c2.setTag(
                            StringDecoder.decode(
                                    "YTQ3NGJkNTU0MzJiNWQyNTYyODRkZTg4OWY2MGZiMzdlOTljOTJkSOSC"),c3);

                    // The reference comparison means the slot is resent only when the player holds
                    // this exact stack object.
                    if(c1 instanceof ClientPlayer &&
                            c1.getHeldItem()
                                    == c){
                        InventorySlot2 c4 = c1.inventoryContainer.
                                getSlotFor(
                                        c1.inventory,c1.
                                        inventory.
                                        currentSlot);
                        ((ClientPlayer)c1).connection.
                                sendPacket(
                                        new BinaryPayload(0,c4.
                                                slotNumber,c));
                    }
                }
            }
        }
    }

    @Override
    public boolean isValid(ItemStack c) {
        // Accepts every stack, with or without a tag.
        return true;
    }
}
