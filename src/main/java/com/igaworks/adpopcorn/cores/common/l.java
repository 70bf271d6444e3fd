/*
 * Reads the density from the context's current display metrics on every call; nothing is cached.
 */
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;

public class l {
   /** The screen's scale factor: 1.5 on a high-density screen. */
   public static float a(Context context) {
      return context.getResources().getDisplayMetrics().density;
   }
}
