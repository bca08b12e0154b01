package unnamed;

/**
 * What a pressure plate feels: every entity, or living ones only.
 */
public enum Container2 {
    AXIS_ENTITY_INVENTORY,
    PARTICLE_INVENTORY
}
