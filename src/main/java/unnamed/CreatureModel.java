package unnamed;

/**
 * The cow's model: a four-legged model with legs 12 units high (as the sheep's HumanoidModel);
 * no file of the code gives the cow's own boxes, so the plain four-legged parts are drawn. Chosen
 * for this build.
 */
public class CreatureModel extends ModelQuadruped {

    public CreatureModel() {
        super(12, 0.0F);
    }
}
