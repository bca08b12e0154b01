package unnamed;

/** Bus event fired once per game tick; it carries nothing. */
public class ByteSourceBase extends ToggleState {
}
