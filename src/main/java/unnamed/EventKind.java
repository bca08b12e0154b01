package unnamed;

/**
 * Why the broadcast cannot be used, as the unavailable screen (ServerListEntry) tells it; a kind
 * with an action has a second button that opens the page for it. Which kinds have one and their
 * keys are chosen for this build.
 */
public enum EventKind {
    GRAPHICS_UNSUPPORTED(null),
    STREAM_STUB_MATCHED("stream.unavailable.action.report"),
    STREAM_STUB("stream.unavailable.action.report"),
    OS_TOO_OLD_PRIMARY("stream.unavailable.action.help"),
    OS_TOO_OLD_SECONDARY("stream.unavailable.action.help"),
    OS_TOO_OLD(null),
    PROPERTY_MISSING_READY("stream.unavailable.action.account"),
    PROPERTY_MISSING("stream.unavailable.action.account"),
    STREAM_UNAVAILABLE_STATE("stream.unavailable.action.account"),
    STREAM_UNAVAILABLE(null),
    STREAM_ERROR(null),
    GENERIC_FAILURE(null);

    private final ElementCollection title;

    EventKind(String actionKey) {
        this.title = actionKey == null ? null : new FormattedText(actionKey);
    }

    /** The action button's text, or null when the kind has no action. */
    public ElementCollection getTitle() {
        return this.title;
    }
}
