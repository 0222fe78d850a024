// Stands in for the Play games achievement record.
package com.google.android.gms.games.achievement;

public interface Achievement {
	/** The achievement id. */
	String b();

	/** The type: 1 is incremental. */
	int c();

	/** The state: 0 is unlocked. */
	int m();

	/** The current steps of an incremental achievement. */
	int n();
}
