/*
 * Defines a creature that reacts to the item held by whoever interacts with it. An empty vessel is
 * handled in the current slot. The special tool removes the creature and, on the server, replaces
 * it with a plain PassiveCreature2 that keeps its position, rotation, health and, when isReady
 * holds, its label. Any other item goes to the parent's handling.
 */
package unnamed;

public class MobEntity extends PassiveCreature2
{
    /** = isInvisible (the mushroom layer's name: an invisible mooshroom shows no mushrooms). */
    public boolean isDisabled() {
        return this.isInvisible();
    }

    private static final String registryName = "CL_00001645";
    
    public MobEntity(World2 world)
    {
        super(world);
        // Width 0.9 and height 1.3. The height also places the puff at mid-body (posY + 0.65) and
        // the drops at the top (posY + 1.3).
        this.setSize(0.9F, 1.3F);
        // (excluded yet: no mycelium block: spawns on grass) this.spawnEgg = Items.SPAWN_EGG;
    }
    
    @Override
    public boolean trySpawn(AbstractHighlightWidget itemstackWidget)
    {
        ItemStack stack = itemstackWidget.inventory.getCurrentItem();
        
        // Both item branches need getSpawnTicks() to be zero or more. A negative value skips them
        // and falls through to super.trySpawn.
        if (stack != null && stack.getItem() == Items.EMPTY_VESSEL
                && getSpawnTicks() >= 0)
        {
            
            // A stack of exactly one is swapped in place for a filled vessel, so this case needs
            // no free slot.
            if (stack.count == 1)
            {
                itemstackWidget.inventory.set(itemstackWidget.inventory.currentSlot,
                        new ItemStack(Items.FILLED_VESSEL));
                return true;
            }
            if (itemstackWidget.inventory.canInsert(new ItemStack(Items.FILLED_VESSEL))
                    && !itemstackWidget.abilities.hidden)
            {
                itemstackWidget.inventory.getStack(itemstackWidget.inventory.currentSlot, 1);
                return true;
            }
        }
        
        if (stack != null && stack.getItem() == Items.specialTool
                && getSpawnTicks() >= 0)
        {
            // Removal and the puff run on both sides. The replacement, the drops and the sound
            // come only where world.isClient is false, so they happen once.
            remove();
            this.world.spawnParticles(ParticleType.PUFF, this.posX,
                    this.posY + this.height / 2.0F, this.posZ, 0.0, 0.0, 0.0, new int[0]);
            
            if (!this.world.isClient)
            {
                // put a plain creature in this one's place, keeping its state
                final PassiveCreature2 replacement = new PassiveCreature2(this.world);
                replacement.setPosition(this.posX, this.posY, this.posZ, this.yaw, this.pitch);
                replacement.setHealth(getHealth());
                replacement.bodyYaw = this.bodyYaw;
                
                if (isReady())
                {
                    replacement.setLabel(getLabel());
                }
                
                this.world.spawnEntity(replacement);
                
                // Spawns five separate drop entities, each holding one SHEARED_DROP stack.
                for (int i = 0; i < 5; ++i)
                {
                    this.world.spawnEntity(new ConfigApplier(this.world, this.posX,
                            this.posY + this.height, this.posZ,
                            new ItemStack(Items.SHEARED_DROP)));
                }
                
                stack.damage(1, itemstackWidget);
                playSound(StringDecoder.decode("Y2M1ZmRhNzBmYmUxMDVkNTlhOGNkYTgwOTkxMjkxYTQ1ODViOWNmZjc1NWNkSOSC"), 1.0F, 1.0F);
            }
            // Returns true on the client as well, so super.trySpawn is not reached for the tool on
            // either side.
            return true;
        }
        return super.trySpawn(itemstackWidget);
    }
    
    @Override
    public MobEntity createChild(ScrollBarBase par1EntityAgeable)
    {
        // The partner argument is ignored, and the child is a fresh instance in this creature's
        // world.
        return new MobEntity(this.world);
    }
}
