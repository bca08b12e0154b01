package unnamed;

/**
 * A count of one item with its damage value (which is also the variant of items with subtypes).
 * A stack whose count drops to 0 or below is empty.
 */
public final class ItemStack
{
    public int count;
    private EntryRegistry5 item;
    private int damage;
    private NbtCompound tag;

    public ItemStack(EntryRegistry5 item)
    {
        this(item, 1);
    }

    public ItemStack(EntryRegistry5 item, int count)
    {
        this(item, count, 0);
    }

    public ItemStack(EntryRegistry5 item, int count, int damage)
    {
        this.item = item;
        this.count = count;
        this.damage = damage < 0 ? 0 : damage;
    }

    public ItemStack(Box block)
    {
        this(block, 1);
    }

    public ItemStack(Box block, int count)
    {
        this(block, count, 0);
    }

    public ItemStack(Box block, int count, int damage)
    {
        this(EntryRegistry5.getByKey(block), count, damage);
    }

    public EntryRegistry5 getItem()
    {
        return this.item;
    }

    public void setItem(EntryRegistry5 item)
    {
        this.item = item;
    }

    public int getCount()
    {
        return this.count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public boolean isEmpty()
    {
        return this.item == null || this.count <= 0;
    }

    public int getDamage()
    {
        return this.damage;
    }

    public int getMetadata()
    {
        return this.damage;
    }

    /** The same as getDamage (a potion's value, as the dispenser reads it). */
    public int getData()
    {
        return this.damage;
    }

    public int getItemDamage()
    {
        return this.damage;
    }

    public void setDamage(int damage)
    {
        this.damage = damage < 0 ? 0 : damage;
    }

    public int getMaxStackSize()
    {
        return this.item.getLevel();
    }

    public int getMaxDamage()
    {
        return this.item.getSize();
    }

    public boolean isDamageable()
    {
        return this.item.hasPriority();
    }

    public boolean isDamaged()
    {
        return this.isDamageable() && this.damage > 0;
    }

    /**
     * Stacks of more than one are only allowed for items that are not damaged.
     */
    public boolean isStackable()
    {
        return this.getMaxStackSize() > 1 && (!this.isDamageable() || !this.isDamaged());
    }

    /**
     * Takes amount items off this stack into a new stack of the same item and damage.
     */
    public ItemStack split(int amount)
    {
        ItemStack part = new ItemStack(this.item, amount, this.damage);
        this.count -= amount;
        return part;
    }

    public ItemStack copy()
    {
        ItemStack copy = new ItemStack(this.item, this.count, this.damage);

        if (this.tag != null)
        {
            copy.tag = (NbtCompound)this.tag.copy();
        }

        return copy;
    }

    /** The stack as a crash report names it: its item. */
    public Object describe()
    {
        return this.item;
    }

    /** The stack's tag, as a crash report shows it (null when it has none). */
    public NbtCompound getValue()
    {
        return this.tag;
    }

    public boolean hasTag()
    {
        return this.tag != null;
    }

    /** = hasTag (the skull dispenser's name). */
    /** = getDamage: a mob head's kind (the worn-head layer's name). */
    public int getRotation()
    {
        return this.getDamage();
    }

    public boolean hasTagCompound()
    {
        return this.hasTag();
    }

    /** = getTag (the skull dispenser's name). */
    public NbtCompound getTagCompound()
    {
        return this.tag;
    }

    public NbtCompound getTag()
    {
        return this.tag;
    }

    public void setTag(NbtCompound tag)
    {
        this.tag = tag;
    }

    /**
     * Sets key in the tag, making the tag first when the stack has none.
     */
    public void putSubTag(String key, Tag value)
    {
        if (this.tag == null)
        {
            this.tag = new NbtCompound();
        }

        this.tag.put(key, value);
    }

    /** The same as putSubTag (the banner's name). */
    public void setTag(String key, NbtCompound value)
    {
        this.putSubTag(key, value);
    }

    /** The same as getSubCompound. */
    public NbtCompound getTag(String key, boolean create)
    {
        return this.getSubCompound(key, create);
    }

    /** The compound under key of the tag; made (and put) when create is set, else null when missing. */
    public NbtCompound getSubCompound(String key, boolean create)
    {
        if (this.tag != null && this.tag.contains(key, 10))
        {
            return this.tag.getCompound(key);
        }
        if (!create)
        {
            return null;
        }
        NbtCompound compound = new NbtCompound();
        this.putSubTag(key, compound);
        return compound;
    }

    /**
     * The enchantment list of the tag (compounds of id and level), null when there is none.
     */
    public ListTag getEnchantments()
    {
        return this.tag == null ? null : this.tag.getList(StringDecoder.decode("NjVlMWYyZDFlZDVmYjc3YWIzMzcyOWIzMGZlMmQwNzg1ZDU3SOSC"), 10);
    }

    /** Whether the stack can take enchantments: its item has an enchantability and it has none yet. */
    public boolean isValid()
    {
        return this.getItem().getEnchantability() > 0 && !this.isEnchanted();
    }

    /** Whether the stack is drawn with the enchantment glint: it has enchantments. */
    public boolean hasGlint()
    {
        return this.isEnchanted();
    }

    /** Whether the stack has enchantments in its tag. */
    public boolean isEnchanted()
    {
        return this.getEnchantments() != null && this.getEnchantments().size() > 0;
    }

    /**
     * Adds an entry of the enchantment's id and the level to the enchantment list.
     */
    public void addEnchantment(Enchantment enchantment, int level)
    {
        ListTag list = this.getEnchantments();

        if (list == null || list.size() == 0)
        {
            list = new ListTag();
            this.putSubTag(StringDecoder.decode("NjVlMWYyZDFlZDVmYjc3YWIzMzcyOWIzMGZlMmQwNzg1ZDU3SOSC"), list);
        }

        NbtCompound entry = new NbtCompound();
        entry.putShort(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC"), (short)enchantment.id);
        entry.putShort(StringDecoder.decode("OWU3ZDZjYmIzZDVjZWEwMjlmZjBkNDFjNTZkMzc4MWRjZWVhZGUzNDg3SOSC"), (short)level);
        list.add(entry);
    }

    /**
     * Wears a damageable stack by amount; each point may be spared by the breaking-resistance
     * enchantment. Past the item's max damage one item of the stack breaks.
     */
    public void damage(int amount, ParticleEmitter user)
    {
        if (!this.isDamageable())
        {
            return;
        }

        int level = EnchantUtil.getEnchantmentLevelById(Enchantment.ENCHANT_34.id, this);

        for (int i = amount; level > 0 && i > 0; --i)
        {
            if (LevelCostEnchant.rollForSelection(this, level, user.getRandom()))
            {
                --amount;
            }
        }

        this.damage += amount;

        if (this.damage > this.getMaxDamage())
        {
            --this.count;
            this.damage = 0;
        }
    }

    /**
     * Wears a damageable stack by amount with no user (a dispenser's flint and steel), each point
     * spared as damage() does; true when it is past its max damage (the caller breaks it).
     */
    public boolean attemptDamageItem(int amount, java.util.Random random)
    {
        if (!this.isDamageable())
        {
            return false;
        }
        int level = EnchantUtil.getEnchantmentLevelById(Enchantment.ENCHANT_34.id, this);
        for (int i = amount; level > 0 && i > 0; --i)
        {
            if (LevelCostEnchant.rollForSelection(this, level, random))
            {
                --amount;
            }
        }
        this.damage += amount;
        return this.damage > this.getMaxDamage();
    }

    /**
     * Writes the item's id, the count, the damage and the tag (when there is one) into compound.
     */
    public NbtCompound save(NbtCompound compound)
    {
        compound.putShort("id", (short)EntryRegistry5.getId(this.item));
        compound.putByte("Count", (byte)this.count);
        compound.putShort("Damage", (short)this.damage);

        if (this.tag != null)
        {
            compound.put("tag", this.tag);
        }

        return compound;
    }

    /** save and load under the names the chest cart (MinecartContainer) uses. */
    public NbtCompound writeToNbt(NbtCompound compound)
    {
        return this.save(compound);
    }

    public static ItemStack fromNbt(NbtCompound compound)
    {
        return load(compound);
    }

    /**
     * Reads a stack written by save; null when the id names no item.
     */
    public static ItemStack load(NbtCompound compound)
    {
        EntryRegistry5 item = EntryRegistry5.getById(compound.getShort("id"));

        if (item == null)
        {
            return null;
        }

        ItemStack stack = new ItemStack(item, compound.getByte("Count"), compound.getShort("Damage"));

        if (compound.contains("tag", 10))
        {
            stack.tag = compound.getCompound("tag");
        }

        return stack;
    }

    /**
     * Same item, damage and tag; counts are not compared. Two nulls match.
     */
    public static boolean matches(ItemStack a, ItemStack b)
    {
        return a == null ? b == null : b != null && a.item == b.item && a.damage == b.damage
            && (a.tag == null ? b.tag == null : a.tag.equals(b.tag));
    }

    /** The same item, of the same kind unless it wears down (damage alone does not count). */
    /** The item's onCrafted for this stack (amount is how many were taken). */
    public void onCraftedBy(World2 world, AbstractHighlightWidget player, int amount)
    {
        this.item.onCrafted(this, world, player);
    }

    /** The same as getSubCompound. */
    public NbtCompound getOrCreateTagElement(String key, boolean create)
    {
        return this.getSubCompound(key, create);
    }

    /** True when other holds the same item with the same damage (counts and tags aside). */
    public boolean isOf(ItemStack other)
    {
        return other != null && this.item == other.item && this.getDamage() == other.getDamage();
    }

    public boolean isSameItem(ItemStack other)
    {
        return other != null && this.item == other.item && (this.isDamageable() || this.damage == other.damage);
    }

    /** Ticks the use key is held for the item's use to finish (eating, drinking). */
    public int getMaxUseDuration()
    {
        return this.item.getMaxUseDuration(this);
    }

    /** The same as hasCustomName (PlantBlock). */
    public boolean hasDisplayName()
    {
        return this.hasCustomName();
    }

    /** Whether the stack carries a name of its own (tag key chosen for this build). */
    public boolean hasCustomName()
    {
        return this.tag != null && this.tag.hasKey("custom_name");
    }

    public String getCustomName()
    {
        return this.tag.getString("custom_name");
    }

    /** The item's label key for this stack, before translation (NameFunction2 translates it). */
    public String getItemName()
    {
        return this.item.getLabel(this);
    }

    public String getDisplayName()
    {
        return this.hasCustomName() ? this.getCustomName() : this.item.resolveLabel(this);
    }

    /** Gives the stack a name of its own (an anvil's rename). */
    public void setCustomName(String name)
    {
        if (this.tag == null)
        {
            this.tag = new NbtCompound();
        }

        this.tag.putString("custom_name", name);
    }

    /** Whether the stack has a name of its own to give (a name tag's): as hasCustomName. */
    public boolean isApplicable()
    {
        return this.hasCustomName();
    }

    /** The name a name tag gives: the stack's own name. */
    public String getAssignedValue()
    {
        return this.getCustomName();
    }

    public void clearCustomName()
    {
        if (this.hasCustomName())
        {
            this.tag.remove("custom_name");
        }
    }

    /** The item frame showing this stack, or null. */
    private HoveringCreature itemFrame;

    public boolean isInFrame()
    {
        return this.itemFrame != null;
    }

    public HoveringCreature getItemFrame()
    {
        return this.itemFrame;
    }

    public void setItemFrame(HoveringCreature frame)
    {
        this.itemFrame = frame;
    }

    /** The same as getDamage. */
    public int getDamageValue()
    {
        return this.getDamage();
    }

    /** Whether its item marks this stack (EntryRegistry5.isValid: the enchanted golden apple). */
    public boolean getNbtFlag()
    {
        return this.getItem().isValid(this);
    }

    /** Whether the stack has a tag (the same as hasTag). */
    public boolean isTagged()
    {
        return this.hasTag();
    }

    /** The same as getItemName (the empty map's name: a filled map's number). */
    public String getTranslationKey()
    {
        return this.getItemName();
    }
}
