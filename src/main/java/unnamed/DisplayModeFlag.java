package unnamed;

/**
 * The operating system types OperatingSystemDetector tells apart; FALLBACK when no marker of the
 * system property matches.
 */
public enum DisplayModeFlag {
	PRIMARY,
	SECONDARY,
	TERTIARY,
	QUATERNARY,
	FALLBACK;
}
