/*
 * A bare holder with public fields and no methods; unset view fields stay null, and b stays 0.
 */
package com.igaworks.adpopcorn.cores.d.b;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Holder of an offer row: the row, its first position, its layout and its four texts. */
public class c {
   public View a;
   public int b;
   public LinearLayout c;
   public TextView d, e, f, g;
}
