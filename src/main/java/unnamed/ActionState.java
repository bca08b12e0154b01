package unnamed;

/**
 * The kinds of cart (AbstractContactSolver.createCart makes one by kind; the cart item and the
 * spawn packet carry it). Only the plain rideable cart, DEFAULT, has its class in this build.
 */
public enum ActionState {
    DEFAULT
}
