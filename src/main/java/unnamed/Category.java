package unnamed;

/** The group a module is listed under in the module menus. */
public enum Category {
    COMBAT,
    MOVEMENT,
    RENDER,
    PLAYER,
    MISC,
    WORLD
}
