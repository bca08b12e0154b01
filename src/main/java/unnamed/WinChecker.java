/*
 * Decides whether a crafting grid holds exactly one key item plus a layout matching one of the
 * simple ModelElement constants, and builds the resulting key. Both matches and getCraftingResult
 * call findElement, which walks ModelElement.values() in order and returns the first constant that
 * fits, so the earlier of two fitting constants wins. The result is a one-item copy of the key
 * with a compound appended to a list inside a tag on that copy; the compound holds the element's
 * result tag and the target item's metadata. getRemainingItems handles container items slot by
 * slot on its own.
 */
package unnamed;

class WinChecker implements ElementFinder
{
    @Override
    public boolean matches(SlotArray inventory, World2 world)
    {
        // check if exactly one key
        boolean keyFound = false;
        
        // Any second key stack, or any key stack whose StackUtil.getMaxCount value is 6 or more,
        // rejects the grid at once, so reaching the end with keyFound set means exactly one
        // acceptable key.
        for (int i = 0; i < inventory.size(); i++)
        {
            ItemStack stack = inventory.getStack(i);
            
            if (stack != null && stack.getItem() == Items.KEY_ITEM)
            {
                if (keyFound)
                    return false;
                
                if (StackUtil.getMaxCount(stack) >= 6)
                    return false;
                
                keyFound = true;
            }
        }
        
        if (!keyFound)
            return false;
        
        // The key check alone is not enough; the rest of the grid must also fit an element's
        // layout.
        return findElement(inventory) != null;
    }

    @Override
    public ItemStack getCraftingResult(SlotArray inventory)
    {
        // find key stack
        ItemStack result = null;
        
        for (int i = 0; i < inventory.size(); i++)
        {
            ItemStack stack = inventory.getStack(i);
            
            if (stack != null && stack.getItem() == Items.KEY_ITEM)
            {
                // Copies the first key stack and sets its count to 1, so a key stack of any size
                // gives a single key. matches has already ensured there is only one key stack.
                result = stack.copy();
                result.count = 1;
                break;
            }
        }
        
        ModelElement element = findElement(inventory);
        
        if (element != null)
        {
            // find target stack
            int metadata = 0;
            
            // Only the first target stack's metadata is kept. The layout branch of findElement
            // requires every target in the grid to share that metadata, so the first one stands
            // for all of them.
            for (int i = 0; i < inventory.size(); i++)
            {
                ItemStack stack = inventory.getStack(i);
                
                if (stack != null && stack.getItem() == Items.TARGET_ITEM)
                {
                    metadata = stack.getMetadata();
                    break;
                }
            }
            
            NbtCompound keyTag = result.getOrCreateTagElement(StringDecoder.decode("NjgzYjY0MWJlZWVkNTdiNjA2OTRkNDY5MTViZTY4M2YzMzM3YWQwODVlSOSC"), true);
            ListTag stocks;
            
            // In the NBT format, type id 9 is a list and 10 a compound. The existing list is
            // reused so each craft appends one more entry instead of replacing earlier ones.
            if (keyTag.contains(StringDecoder.decode("ODk5ODJhYTgyZjAwZDQxZDU0NDAwMDZlZmRmZDAyM2I2YTA3ZjYzSOSC"), 9))
            {
                stocks = keyTag.getList(StringDecoder.decode("ODk5ODJhYTgyZjAwZDQxZDU0NDAwMDZlZmRmZDAyM2I2YTA3ZjYzSOSC"), 10);
            }
            else
            {
                stocks = new ListTag();
                keyTag.put(StringDecoder.decode("ODk5ODJhYTgyZjAwZDQxZDU0NDAwMDZlZmRmZDAyM2I2YTA3ZjYzSOSC"), stocks);
            }
            
            NbtCompound stockTag = new NbtCompound();
            stockTag.put(StringDecoder.decode("NTY1MDc2OGQ1MDQ1M2U5NTdjMDhjYmU2MDY1NzY2NmU2YjlmMTE2ZmNiSOSC"), element.getResultTag());
            stockTag.putInt(StringDecoder.decode("YmI2MGM0ZTk1MzY0NGNhMTJmYTRkZjRiNDEwMTNmMzliSOSC"), metadata);
            
            stocks.add(stockTag);
        }
        
        return result;
    }
    
    @Override
    public int getRecipeSize()
    {
        return 10;
    }

    @Override
    public ItemStack getRecipeOutput()
    {
        // Returns no fixed output, because the output is built from the actual inputs in
        // getCraftingResult.
        return null;
    }

    @Override
    public ItemStack[] getRemainingItems(SlotArray inventory)
    {
        // call getContainerItem on all input stacks
        ItemStack[] remainingItems = new ItemStack[inventory.size()];
        
        // Slots whose item has no container item stay null in the returned array.
        for (int i = 0; i < remainingItems.length; i++)
        {
            ItemStack stack = inventory.getStack(i);
            
            if (stack != null && stack.getItem().hasContainerItem())
            {
                remainingItems[i] = new ItemStack(stack.getItem().getContainerItem());
            }
        }
        
        return remainingItems;
    }
    
    private ModelElement findElement(SlotArray inventory)
    {
        for (ModelElement element : ModelElement.values())
        {
            // Constants that are not simple are never matched here.
            if (!element.isSimple())
                continue;
            
            boolean matches = true;
            
            if (element.isShaped())
            {
                boolean keyFound = false;
                boolean targetFound = false;
                
                // This branch ignores position. Empty slots and key slots pass. At most one target
                // stack is allowed, and exactly one stack of the element's key item is required. A
                // second key-item stack, or any other item, fails.
                for (int i = 0; i < inventory.size() && matches; i++)
                {
                    ItemStack stack = inventory.getStack(i);
                    
                    if (stack == null || stack.getItem() == Items.KEY_ITEM)
                    {
                        // continue
                    }
                    else if (stack.getItem() == Items.TARGET_ITEM)
                    {
                        if (targetFound)
                        {
                            matches = false;
                            break;
                        }
                        
                        targetFound = true;
                    }
                    else if (!keyFound && stack.isOf(element.getKeyItem()))
                    {
                        keyFound = true;
                    }
                    else
                    {
                        matches = false;
                        break;
                    }
                }
                
                if (!keyFound)
                    matches = false;
            }
            else
            {
                // The layout branch compares slot by slot, so the grid must have exactly rows ×
                // row-length slots. For example, a three-row pattern of three-character rows needs
                // nine slots.
                if (inventory.size() != element.getPattern().length * element.getPattern()[0].length())
                    continue;
                
                int targetMetadata = -1;
                
                for (int i = 0; i < inventory.size() && matches; i++)
                {
                    // Maps slot i to row i / 3 and column i % 3. For example, slot 5 reads
                    // pattern[1].charAt(2).
                    int x = i / 3;
                    int y = i % 3;
                    
                    ItemStack stack = inventory.getStack(i);
                    
                    // A non-space pattern cell must hold a target, and every target must share one
                    // metadata value. A space cell must be empty or hold the key. Any other item
                    // fails.
                    if (stack != null && stack.getItem() != Items.KEY_ITEM)
                    {
                        if (stack.getItem() == Items.TARGET_ITEM)
                        {
                            if (targetMetadata != -1 && targetMetadata != stack.getMetadata())
                            {
                                matches = false;
                                break;
                            }
                            
                            if (element.getPattern()[x].charAt(y) == ' ')
                            {
                                matches = false;
                                break;
                            }
                            
                            targetMetadata = stack.getMetadata();
                        }
                        else
                        {
                            matches = false;
                            break;
                        }
                    }
                    else
                    {
                        if (element.getPattern()[x].charAt(y) != ' ')
                        {
                            matches = false;
                            break;
                        }
                    }
                }
            }
            
            if (matches)
                return element;
        }
        
        return null;
    }
    
    private static final String registryKey = "CL_00002158";
    
    private WinChecker() {}

    /** As PairFinder: the form the banner recipes (RecipeRegistry) make it with. */
    WinChecker(Object object) {
        this();
    }
}
