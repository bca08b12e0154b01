/*
 * Takes the stack's item as a Token and checks the position one step from the context position, in
 * the direction derived from the context's state value. If the token can be placed there, the
 * stack becomes one bucket. Otherwise FALLBACK decides the result.
 */
package unnamed;

final class SequenceMatcher extends TerrainFeatureGenerator
{
    private final TerrainFeatureGenerator FALLBACK = new TerrainFeatureGenerator();
    private static final String CLASS_ID = "CL_00001399";

    @Override
    protected ItemStack generateLayer(Context8 context, ItemStack stack)
    {
        Token token = (Token)stack.getItem();
        Vec3 pos = context.getPos().offset(FacingUtil.directionOf(context.getStateValue()));

        if (token.canPlaceAt(context.getWorld(), pos))
        {
            // The passed stack is changed in place and returned, so the caller's stack now holds
            // one bucket whatever count it had before.
            stack.setItem(Items.BUCKET);
            stack.count = 1;
            return stack;
        }

        return FALLBACK.resolve(context, stack);
    }
}
