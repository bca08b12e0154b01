/*
 * Sets the generator's block state from a random roll when isValid is true, and to the base
 * block's default state otherwise.
 */
package unnamed;

import java.util.Random;

class ChanceDecorator extends AbstractGenerator
{
    private static final String CLASS_ID = "CL_00000497";
    
    private ChanceDecorator() {
    }
    
    @Override
    public void generate(final Random random, final int x, final int y, final int z, final boolean isValid) {
        if (isValid) {
            // The roll maps to outcomes as follows: below 0.2 gives the primary variant (20%), up
            // to 0.5 the secondary (30%), up to 0.55 the rare block (5%), and the rest the base
            // block (45%).
            final float f = random.nextFloat();
            if (f < 0.2f) {
                this.state = BlockTypes.VARIANT_BLOCK.withVariant(VariantType.PRIMARY);
            }
            else if (f < 0.5f) {
                this.state = BlockTypes.VARIANT_BLOCK.withVariant(VariantType.SECONDARY);
            }
            else if (f < 0.55f) {
                this.state = BlockTypes.RARE_BLOCK.withVariant(RareType.STANDARD.value());
            }
            else {
                this.state = BlockTypes.BASE_BLOCK.defaultState();
            }
        }
        else {
            this.state = BlockTypes.BASE_BLOCK.defaultState();
        }
    }
    
    ChanceDecorator(final Object o) {
        this();
    }
}
