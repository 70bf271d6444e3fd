/*
 * Builds a new row view tree on every call, with all four texts left empty and unstyled.
 */
package com.igaworks.adpopcorn.cores.d;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.cores.common.c;
import com.igaworks.adpopcorn.cores.d.a.b;

public class f {
   /** A new offer row: a layout with id 0 holding title (2), description (3), reward (4) and status (5). */
   public static View a(Context context, b item, c listener) {
      LinearLayout row = new LinearLayout(context);
      row.setId(0);
      row.setOrientation(LinearLayout.VERTICAL);
      // Views are added in id order, so the child at index i has id i + 2, and the vertical layout
      // stacks them with the title on top.
      for (int id = 2; id <= 5; id++) {
         TextView text = new TextView(context);
         text.setId(id);
         row.addView(text);
      }
      return row;
   }
}
