/*
 * A tool item whose durability, mining speed and attack damage come from its material. Blocks in
 * its set mine at the material's speed and all others at 1. Hitting an entity costs 2 durability,
 * and breaking a block costs 1 unless its hardness is zero. The attack-damage modifier carries the
 * base damage plus the material bonus.
 */
package unnamed;

import com.google.common.collect.Multimap;

import java.util.Set;

public class ToolItem extends EntryRegistry5 {
    private Set blockSet;
    protected float miningSpeed;
    private float effectiveBlocks;
    protected EmptyItem toolMaterial;
    private static final String CLASS_ID = "CL_00000019";

    protected ToolItem(float f, EmptyItem emptyItem, Set set) {
        this.miningSpeed = 4.0f;
        this.toolMaterial = emptyItem;
        this.blockSet = set;
        this.level = 1;
        this.setSize(emptyItem.getMaxUses());
        this.miningSpeed = emptyItem.getSpeed();
        // The damage is the constructor argument plus the material bonus, so f=4 with a bonus of 2
        // gives 6.
        this.effectiveBlocks = f + emptyItem.getBonus();
        this.setAnchor(ItemKind.SIMPLE_VARIANT);
    }

    @Override
    public float getMultiplier(ItemStack itemStack, Box box) {
        // Blocks outside the set get a multiplier of 1.0, which means no speedup.
        return this.blockSet.contains(box) ? this.miningSpeed : 1.0f;
    }

    @Override
    public boolean accepts(ItemStack itemStack, ParticleEmitter entityLivingBase, ParticleEmitter entityLivingBase2) {
        itemStack.damage(2, entityLivingBase2);
        return true;
    }

    @Override
    public boolean accepts(ItemStack itemStack, World2 world, Box box, Vec3 vec3, ParticleEmitter entityLivingBase) {
        if (box.getHardness() != 0.0) {
            itemStack.damage(1, entityLivingBase);
        }
        return true;
    }

    @Override
    public boolean isActivated() {
        return true;
    }

    public EmptyItem getMaterial() {
        return this.toolMaterial;
    }

    @Override
    public int getHarvestLevel() {
        return this.toolMaterial.getHarvestLevel();
    }

    public String describe() {
        return this.toolMaterial.toString();
    }

    @Override
    public boolean canMerge(ItemStack toolMaterial, ItemStack itemStack2) {
        // Repair is allowed when the second stack holds the material's item; otherwise the
        // superclass decides.
        return this.toolMaterial.getItem() == itemStack2.getItem() || super.canMerge(toolMaterial, itemStack2);
    }

    @Override
    public Multimap getPlacements() {
        Multimap multimap = super.getPlacements();
        // The damage from the constructor is added to the inherited map under the attack-damage
        // attribute name, with operation 0.
        multimap.put(Attributes.ATTACK_DAMAGE.getName(), new NamedItem(EntryRegistry5.uuid, StringDecoder.decode("NjAyZTFjOGFjZjJlNjAwZDBlNWRlZDFhODA1MThjMzhmYTFhOWJlYTE2SOSC"), this.effectiveBlocks, 0));
        return multimap;
    }
}
