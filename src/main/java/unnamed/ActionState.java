package unnamed;

/**
 * The kinds of cart (AbstractContactSolver.createCart makes one by kind; the cart item and the
 * spawn packet carry it). DEFAULT is the plain rideable cart, CHEST the chest cart (TrackedCreature),
 * SPAWNER the spawner cart (WorldEntity), FURNACE the furnace cart (FlyingMob2), TNT the TNT cart (Boat).
 */
public enum ActionState {
    DEFAULT,
    CHEST,
    SPAWNER,
    FURNACE,
    TNT
}
