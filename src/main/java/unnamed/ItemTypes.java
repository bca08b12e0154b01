package unnamed;

/** Items as the horse's saddle slot (ValidatedBaseSlot) names them: it takes only the saddle. */
public class ItemTypes {

    public static final EntryRegistry5 ACCEPTED_ITEM = Items.tamedDrop;
}
