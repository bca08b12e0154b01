/*
 * Keeps a fixed table that assigns a Materials value to each of a set of classes and answers
 * lookups against it. The static initializer fills the map once when the class loads, and
 * getByClass only reads it after that, so the table does not change at run time.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.HashMap;

public class ClassRegistry2 {

    // Looked up by getByClass; classes not registered here give null
    private static final HashMap classMap = Maps.newHashMap();
    private static final String classId = "CL_00002254";

    static {
        // All entries map to COMMON except WingedMob and LivingEntity, which map to ALT; each
        // class is put once, so the order of these lines does not matter.
        classMap.put(HangingFlyingCreature.class, Materials.COMMON);
        classMap.put(DecorationFeature.class, Materials.COMMON);
        classMap.put(PassiveCreature2.class, Materials.COMMON);
        classMap.put(BlockProcessor.class, Materials.COMMON);
        classMap.put(MobEntity.class, Materials.COMMON);
        classMap.put(WanderingAnimal.class, Materials.COMMON);
        classMap.put(BoundsModel.class, Materials.COMMON);
        classMap.put(FelineEntity.class, Materials.COMMON);
        classMap.put(Sheep.class, Materials.COMMON);
        classMap.put(WanderingCreature.class, Materials.COMMON);
        // One of the two ALT entries.
        classMap.put(WingedMob.class, Materials.ALT);
        classMap.put(PassiveCreature.class, Materials.COMMON);
        classMap.put(AnimationState.class, Materials.COMMON);
        classMap.put(ConfigHolder.class, Materials.COMMON);
        classMap.put(CylinderCarver.class, Materials.COMMON);
        classMap.put(BoundingShape.class, Materials.COMMON);
        classMap.put(FlappingCreature.class, Materials.COMMON);
        classMap.put(Sprite2.class, Materials.COMMON);
        classMap.put(WanderingMob2.class, Materials.COMMON);
        classMap.put(ConfidenceCheck.class, Materials.COMMON);
        classMap.put(WanderingMob.class, Materials.COMMON);
        classMap.put(Entity3.class, Materials.COMMON);
        classMap.put(SpacedLayout.class, Materials.COMMON);
        classMap.put(LivingEntity.class, Materials.ALT);
        classMap.put(WanderingMob4.class, Materials.COMMON);
        classMap.put(EntityGuardian.class, Materials.COMMON);
        classMap.put(SwimmingCreature.class, Materials.COMMON);
        classMap.put(WanderingMob3.class, Materials.COMMON);
        classMap.put(World.class, Materials.COMMON);
        classMap.put(WanderingMobEntity.class, Materials.COMMON);
        classMap.put(WanderingMobEntity2.class, Materials.COMMON);
        classMap.put(EntityAiBase.class, Materials.COMMON);
    }

    /**
     * Keys are compared by Class identity, so only the exact registered class matches and a
     * subclass of a registered class yields null. The cast is needed because the map is raw.
     */
    public static Materials getByClass(Class c) {
        return (Materials)classMap.get(c);
    }

}
