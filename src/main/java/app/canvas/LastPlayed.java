/*
 * Wraps a list of games; equality, hash and text form all delegate to that list.
 */
package app.canvas;

import java.util.List;

public final class LastPlayed
{
	public List games;

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof LastPlayed) {
				LastPlayed lastPlayed = (LastPlayed) obj;
				// Equal only when the two lists are equal element by element in order; a null
				// games list throws NullPointerException here and in hashCode.
				if (this.games.equals(lastPlayed.games)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return this.games.hashCode();
	}

	@Override
	public final String toString() {
		return "LastPlayed(games=" + this.games + ")";
	}
}
