/*
 * Wraps a kind string as a rule whose three match flags are set once at construction by comparing
 * it with three decoded constants. The flag queries and isAccepted read those cached flags, while
 * writing, printing, hashing and equality use only the kind.
 */
package unnamed;

import java.io.IOException;

class StringMatchRule extends BaseRule {
	private final String kind;

	private final boolean firstMatch;

	private final boolean secondMatch;

	private final boolean thirdMatch;

	StringMatchRule(final String kind) {
		this.kind = kind;
		// Calling equals on the decoded constant leaves this flag false for a null kind instead of
		// throwing.
		this.firstMatch = StringDecoder
				.decode("MDc4ZTBlMTZhNjlkMWQzN2NlMDU4MGRhOTFlMTcwMzUwYTEwYzNiYjU1SOSC")
				.equals(kind);
		this.secondMatch = StringDecoder
				.decode("ZmUxNDRhZDQ2OWJjZThlODNhOGRjMTRjNjdjNGE4MjU3YTE1SOSC")
				.equals(kind);
		this.thirdMatch = StringDecoder
				.decode("YzAxOGRkZTI3Y2E3OGJmMjI0ZGI4M2M3ZGE3ODQ3MWYzNTIxYzM4OGY5SOSC")
				.equals(kind);
	}

	@Override
	void write(final Output2 output) throws IOException {
		output.writeString(this.kind);
	}

	@Override
	public String toString() {
		return this.kind;
	}

	@Override
	public int hashCode() {
		return this.kind.hashCode();
	}

	@Override
	public boolean hasFirstMatch() {
		return this.firstMatch;
	}

	@Override
	public boolean isSecondMatch() {
		return this.secondMatch;
	}

	@Override
	public boolean matchesSecondOrThird() {
		return this.secondMatch || this.thirdMatch;
	}

	@Override
	public boolean isAccepted() {
		// A first-match kind defers to the base rule's decision; any other kind is accepted only
		// when it is the second match.
		return this.firstMatch ? super.isAccepted() : this.secondMatch;
	}

	@Override
	public boolean isThirdMatch() {
		return this.thirdMatch;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		final StringMatchRule other = (StringMatchRule) obj;
		return this.kind.equals(other.kind);
	}
}
