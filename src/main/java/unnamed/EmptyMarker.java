package unnamed;

/**
 * Has no members, so it can serve only as a type or a distinct instance.
 */
public class EmptyMarker {

    /* THIS CLASS IS EMPTY */
    
}
