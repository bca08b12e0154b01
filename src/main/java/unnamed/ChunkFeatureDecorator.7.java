/*
 * Converts between a keyed store of boolean shape properties and an int bitmask, maps a direction
 * to one of those properties, and counts how many are true. Decoding starts from the default store
 * and sets only the four masked properties, while encoding builds the mask back from those same
 * four.
 */
package unnamed;

/**
 * Packs four of the five shape flags into an int bitmask; the flat flag is not stored.
 */
public class ChunkFeatureDecorator extends Box {

    @Override
    public KeyedStore stateFromBits( int bits ) {
        // A property is true when its bit is present in the mask, and any property not set here
        // keeps its default value.
        return defaultStore()
                .with( roundShape, Boolean.valueOf( ( bits & roundBit ) > 0 ) )
                .with( tallShape, Boolean.valueOf( ( bits & tallBit ) > 0 ) )
                .with( wideShape, Boolean.valueOf( ( bits & wideBit ) > 0 ) )
                .with( smallShape, Boolean.valueOf( ( bits & smallBit ) > 0 ) );
    }

    @Override
    public int bitsFromState( KeyedStore state ) {
        // Each true property ORs in its own bit, so round and wide being true gives roundBit |
        // wideBit.
        int bits = 0;
        if ( (Boolean) state.get( roundShape ) ) {
            bits |= roundBit;
        }
        if ( (Boolean) state.get( tallShape ) ) {
            bits |= tallBit;
        }
        if ( (Boolean) state.get( wideShape ) ) {
            bits |= wideBit;
        }
        if ( (Boolean) state.get( smallShape ) ) {
            bits |= smallBit;
        }
        return bits;
    }

    @Override
    protected StoreLayout createLayout() {
        // All five properties are registered in the layout, flat included.
        return new StoreLayout( this, flatShape, roundShape, tallShape, wideShape, smallShape );
    }

    public static BooleanProperty bitForSlot( Direction slot ) {
        // The slot index for the direction's ordinal picks a property; only indexes 1 to 5 are
        // handled, and any other index throws.
        return switch ( DirectionMaps.slotIndexes[ slot.ordinal() ] ) {
            case 1 -> flatShape;
            case 2 -> roundShape;
            case 3 -> wideShape;
            case 4 -> tallShape;
            case 5 -> smallShape;
            default -> throw new IllegalArgumentException( slot + StringDecoder.decode("YzA3MmNiYjI3ZDE4YmI4MzZhY2JiNWQyODZjOWFlOWZiNmQySOSC") );
        };
    }

    public static int countSet( KeyedStore state ) {
        int count = 0;
        BooleanProperty[] properties = allProperties;
        // Each property in allProperties whose value is true adds one, so the result ranges from
        // zero to the array's length.
        for ( BooleanProperty property : properties )
            if ( (Boolean) state.get( property ) ) count++;
        return count;
    }
}
