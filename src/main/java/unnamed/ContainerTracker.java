/*
 * Handles packets without sending anything: sendPacket and handleSink do nothing, and
 * encodeResponse returns whatever list handleResponse last stored. The constructor builds a
 * TripleSlots from the same widget and this handler.
 */
package unnamed;

/**
 * Отслеживание контейнеров.
 */
public class ContainerTracker implements PacketHandler {
	private TripleSlots slots;
	private AbstractHighlightWidget widget;
	private EntryList2 items;
	private ElementCollection elements;
	private static final String CLASS_ID = "CL_00001705";

	/**
	 * Конструктор.
	 *
	 * @param widget ядро
	 * @param elements окружение
	 */
	public ContainerTracker(AbstractHighlightWidget widget, ElementCollection elements) {
		this.widget = widget;
		this.elements = elements;
		this.slots = new TripleSlots(widget, this);
	}

	@Override
	public AbstractHighlightWidget getWidget() {
		return widget;
	}

	@Override
	public void sendPacket(AbstractHighlightWidget widget) {
		// do nothing
	}

	@Override
	public EntryList2 encodeResponse(AbstractHighlightWidget widget) {
		// Returns null until handleResponse has run; the widget argument is ignored.
		return items;
	}

	@Override
	public void handleResponse(EntryList2 content) {
		this.items = content;
	}

	@Override
	public void handleListener(StackSlot p) {
		p.incrementPrimaryCount();
	}

	@Override
	public void handleSink(ItemStack item) {
		// do nothing
	}

	@Override
	public ElementCollection getElements() {
		// With no elements given, a new FormattedText is built on each call, so callers get no
		// shared fallback instance.
		return elements != null ? elements : new FormattedText(StringDecoder.decode("YmM3Y2ViMmM2YmEyODUwYWNhMmM5Mzc0Mjc3ZTUyMjc5YjAzSOSC"));
	}
}
