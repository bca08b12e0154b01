package unnamed;

import java.util.ConcurrentModificationException;

class ArrayCursor2
        extends AbstractList2 implements FloatProvider {

    final ProfileList profiles;

    ArrayCursor2(ProfileList profileList, ListParent parent) {
        super(parent);
        profiles = profileList;
    }

    @Override
    public float getFloatValue() {
        // Checks for concurrent modification first, then reads the float that profiles holds at
        // index ResourceLocation3.
        checkForComodification();
        return profiles.values[ResourceLocation3];
    }

    @Override
    public void remove() {
        // The removal goes ahead only while expectedModCount still equals values.size().
        if (expectedModCount != values.size())
            throw new ConcurrentModificationException();

        try {
            values.lock();
            profiles.removeAt(ResourceLocation3);
        } finally {
            // Unlocking in finally releases the lock even when removeAt throws.
            values.unlock(false);
        }
        expectedModCount--;
    }
}
