/*
 * A ShortPredicate that removes each tested value from its owning ShortHashTable and records
 * whether any removal succeeded; test always returns true.
 */
package unnamed;

class FlagHolder implements ShortPredicate {
    boolean flag;
    final ShortHashTable owner;

    FlagHolder(ShortHashTable c) {
        this.owner = c;
        this.flag = false;
    }

    @Override
    public boolean test(short entity) {
        if (this.owner.remove(entity)) {
            this.flag = true;
        }
        return true;
    }

    public boolean getFlag() {
        return this.flag;
    }

}
