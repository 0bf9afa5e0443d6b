/*
 * Immutable value type for a line and column pair, compared and hashed by both fields.
 */
package unnamed;

import java.io.Serializable;

/**
 * A serializable line and column position; (-1, -1) stands for an unknown position.
 */
public final class SourcePosition implements Serializable {

	public final int line;
	public final int column;

	public SourcePosition(int line, int column) {
		this.line = line;
		this.column = column;
	}

	public static SourcePosition getUnknown() {
		return UNKNOWN;
	}

	/**
	 * Although declared after getUnknown, this static field is set during class initialization,
	 * before any call can read it.
	 */
	public static final SourcePosition UNKNOWN = new SourcePosition(-1, -1);

	@Override
	public boolean equals(Object obj) {
		return this == obj || (obj instanceof SourcePosition && line == ((SourcePosition) obj).line && column == ((SourcePosition) obj).column);
	}

	@Override
	public int hashCode() {
		return 31 * line + column;
	}

	@Override
	public String toString() {
		return "Position(line=" + line + ", column=" + column + ")";
	}

	/**
	 * Only forwards to the static getUnknown, giving Kotlin-style access through
	 * SourcePosition.Companion.
	 */
	public static final class Companion {
		public final SourcePosition getUnknown() {
			return SourcePosition.getUnknown();
		}

		public Companion() {
		}
	}

	public static final Companion Companion = new Companion();
}
