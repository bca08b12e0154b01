package unnamed;

public class BlockBehaviorBase extends Box {

    @Override
    public int computeFlags(KeyedStore c) {
        int i = 0;
        if (c.get(KEY_SOLID) == FlagValue.TRUE_VALUE) {
            i |= 4;

        }
        // Subtraction binds before OR, so this is i | (5 - index); index 2 with solid gives 4 | 3
        // = 7.
        return i | 5
                - ((Direction) c.get(KEY_SIDE)).getIndex();
    }

    @Override
    public KeyedStore updateState(KeyedStore c, BlockAccessor c1, Vec3 c2) {
        KeyedStore ret = c;
        if (isValid(c1, c2)) {
            // Results outside 0 to 2, in this switch or the else switch, leave the state
            // unchanged.
            switch (rankHands(c1, c2)) {
                case 0 -> ret = ret.with(ROOT_KEY, Outcome.OUTCOME_A);
                case 1 -> ret = ret.with(ROOT_KEY, Outcome.OUTCOME_B);
                case 2 -> ret = ret.with(ROOT_KEY, Outcome.OUTCOME_C);
            }
        }
        else switch (resolveOutcome(c1, c2)){
            case 0 -> ret = ret.with(ROOT_KEY, Outcome.OUTCOME_A);
            case 1 -> ret = ret.with(ROOT_KEY, Outcome.OUTCOME_D);
            case 2 -> ret = ret.with(ROOT_KEY, Outcome.OUTCOME_E);
        }
        return ret;
    }

    @Override
    protected GroupedElements createGroups() {
        return new GroupedElements(this,
                KEY_SIDE, KEY_SOLID,
                ROOT_KEY);
    }
}
