// Stands in for the Play games sign-in base activity (BaseGameUtils); signing in succeeds at once.
package com.google.example.games.basegameutils;

import android.support.v4.app.FragmentActivity;

import unnamed.ApiClient;
import unnamed.ApiClientHolder;

public class BaseGameActivity extends FragmentActivity {
	// kept for the whole process, so every activity sees the same sign-in
	private static boolean signedIn;

	public ApiClient b() {
		return ApiClientHolder.getApiClient();
	}

	public boolean c() {
		return signedIn;
	}

	public void d() {
		signedIn = true;
		g();
	}

	protected void e() {
		signedIn = false;
	}

	public void f() {
	}

	public void g() {
	}
}
