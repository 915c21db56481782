// Stand-in for the maker's ad library: there is no ad network to initialise, so this does nothing.
package com.dallezo.ads;

import android.content.Context;

public class AdInitializer {
	public static void initialize(Context context) {
	}
}
