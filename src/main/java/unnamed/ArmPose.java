package unnamed;

/**
 * The view an item model is drawn for, each with its own transform in the model (the Quadruple of
 * the model, in this order): held by a mob seen from outside, held in the player's own view, worn
 * on the head, in a slot; NONE draws the model as it is.
 */
public enum ArmPose {
    BLOCK,
    BLUFF,
    PAIRED,
    FLIPPED,
    NONE
}
