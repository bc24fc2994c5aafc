/*
 * Caches typefaces loaded from app assets behind a singleton, keyed by asset path.
 * getInstance(Context) must run once before the no-argument getInstance or getFont, because the
 * context it stores is what getFont loads from.
 */
package com.ralsabex.doublecandy.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class FontsUtils {

	private static FontsUtils sInstance;
	/**
	 * Kept from the first construction only; later contexts are ignored.
	 */
	private static Context sContext;
	/**
	 * Weak references let a typeface be collected once nothing else holds it, and getFont then
	 * loads it again.
	 */
	private static HashMap<String, WeakReference<Typeface>> sTypefaces = new HashMap<String, WeakReference<Typeface>>();

	private FontsUtils(Context ctx) {
		if (null == sContext) {
			sContext = ctx;
		}
	}

	public static FontsUtils getInstance(Context appContext) {
		if (null == sInstance) {
			sInstance = new FontsUtils(appContext);
		}
		return sInstance;
	}

	public static FontsUtils getInstance() {
		if (null == sInstance) {
			throw new RuntimeException("Call getInstance(Context appContext) at least once to init the singleton properly");
		}
		return sInstance;
	}

	public Typeface getFont(String asset) {
		Typeface tf = null;
		WeakReference<Typeface> tfReference = sTypefaces.get(asset);
		if (null != tfReference && null != tfReference.get()) {
			tf = tfReference.get();
		} else {
			tf = Typeface.createFromAsset(sContext.getResources().getAssets(), asset);
			sTypefaces.put(asset, new WeakReference<Typeface>(tf));
		}

		return tf;
	}
}
