/*
 * Adapter that fills list rows with item data for a ListView-style widget. Text and reward colours
 * come from the AdPOPcornStyler theme and are resolved once in the constructor. The constructor
 * also builds two outlined white drawables that are shared by every row. getView builds a new row
 * through f.a, caches its child views in a b.c holder stored as the view's tag, then fills and
 * styles the title, description, reward and action label from items.get(position). The value of
 * the item's b() decides which of the two action styles is applied.
 */
package com.igaworks.adpopcorn.cores.d;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.igaworks.adpopcorn.style.AdPOPcornStyler;

import java.util.List;

public class e extends BaseAdapter  {
   private GradientDrawable grayBackground;
   private GradientDrawable blueBackground;
   private Context context;
   private List items;
   private com.igaworks.adpopcorn.cores.common.c listener;
   private String textColor;
   private String rewardColor;
   public e(Context context, List items, com.igaworks.adpopcorn.cores.common.c listener) {
      super();
      this.context = context;
      this.items = items;
      this.listener = listener;
      
      // A non-default theme colour is turned back into a string so Color.parseColor can read it in
      // getView; for example 0xFF112233 becomes "#ff112233".
      if(AdPOPcornStyler.themeStyle.textThemeColor != AdPOPcornStyler.themeStyle.DEFAULT_TEXT_THEME){
    	  this.textColor = "#"+Integer.toHexString(AdPOPcornStyler.themeStyle.textThemeColor);
      }
      else{
    	  this.textColor = "#ff355b07";
      }
      
      if(AdPOPcornStyler.themeStyle.rewardThemeColor != AdPOPcornStyler.themeStyle.DEFAULT_REWARD_THEME){
    	  this.rewardColor = "#"+Integer.toHexString(AdPOPcornStyler.themeStyle.rewardThemeColor);
      }
      else{
    	  this.rewardColor = "#ffeb4f23";
      }
      
      
      // Each drawable is a single instance set as the background of many rows' action labels, so
      // changing one affects every row that shows it.
      grayBackground = new GradientDrawable(Orientation.TOP_BOTTOM, new int[]{Color.WHITE,Color.WHITE});
      grayBackground.setShape(GradientDrawable.RECTANGLE);
      grayBackground.setCornerRadius(5f);
      grayBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
      grayBackground.setStroke(2, Color.parseColor("#939394"));
      
      blueBackground = new GradientDrawable(Orientation.TOP_BOTTOM, new int[]{Color.WHITE,Color.WHITE});
      blueBackground.setShape(GradientDrawable.RECTANGLE);
      blueBackground.setCornerRadius(5f);
      blueBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
      blueBackground.setStroke(2, Color.parseColor("#007aff"));
   }
   
   @Override
   public int getCount() {
      // A null list yields zero rows, so getView is never asked to index into it.
      return items == null ? 0 : items.size();
   }

   @Override
   public Object getItem(int i) {
      // No item object is exposed here, and getItemId returns 0 for every position; getView reads
      // row data straight from items.
      return null;
   }

   @Override
   public long getItemId(int i) {
      return 0L;
   }
   
	/**
	 * Size is scaled by l.a(context) and cut to an int pixel size, so 32 with a factor of 1.5
	 * gives 48px. The fake-bold flag is only ever added and never removed, so a reused TextView
	 * keeps it once it has been set.
	 */
	private void applyTextStyle(TextView target, String text, int textSize, int color
			, Typeface typeface, int typefaceStyle, boolean isSingle, TruncateAt truncateAt, boolean isBoldText){
		
		target.setText(text);
		target.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(textSize * com.igaworks.adpopcorn.cores.common.l.a(context)));
		target.setTextColor(color);
		
		if(typeface == null)
			target.setTypeface(Typeface.DEFAULT, typefaceStyle);
		else
			target.setTypeface(typeface, typefaceStyle);
		
		target.setSingleLine(isSingle);
		target.setEllipsize(truncateAt);
		if(isBoldText)
			target.setPaintFlags(target.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		
	}

   @Override
   public View getView(int position, View view, ViewGroup viewGroup) {
      com.igaworks.adpopcorn.cores.d.b.c itemViewHolder = null;
      View itemView = view; 
      // Only a fresh row gets its layout from f.a. That layout uses the item at the current
      // position, so a recycled row keeps the layout built for its first item, and holder field b
      // keeps that first position.
      if (view == null) {
         itemViewHolder = new com.igaworks.adpopcorn.cores.d.b.c();
         com.igaworks.adpopcorn.cores.d.a.b itemData = (com.igaworks.adpopcorn.cores.d.a.b)items.get(position);
         itemView = com.igaworks.adpopcorn.cores.d.f.a(context, itemData, listener);
         
         itemViewHolder.c = itemView.findViewById(0);
         itemViewHolder.d = itemView.findViewById(2);
         itemViewHolder.e = itemView.findViewById(3);
         itemViewHolder.f = itemView.findViewById(4);
         itemViewHolder.g = itemView.findViewById(5);

         itemViewHolder.a = itemView;
         itemViewHolder.b = position;
         
         itemView.setTag(itemViewHolder);         
      }
      else{
          // A recycled view must carry the holder set above; any other view passed in fails this
          // cast.
          itemViewHolder = (com.igaworks.adpopcorn.cores.d.b.c)view.getTag();
          
      }
      // Text is read again on every call, so recycled rows show the current position's data.
      String appTitle = ((com.igaworks.adpopcorn.cores.d.a.b)items.get(position)).a();
      String description = ((com.igaworks.adpopcorn.cores.d.a.b)items.get(position)).d();
      String rewardValue = ((com.igaworks.adpopcorn.cores.d.a.b)items.get(position)).c();
      String cpaType = ((com.igaworks.adpopcorn.cores.d.a.b)items.get(position)).b();
      
      itemViewHolder.c.setBackgroundColor(Color.WHITE);
      
      applyTextStyle(itemViewHolder.d, appTitle, 32, Color.parseColor(textColor), null, Typeface.NORMAL, true, TruncateAt.END, true);
      // A cpaType of "1" selects the blue label with listener.aj, and any other value selects the
      // gray label with listener.ak. A null cpaType would throw here.
      boolean showGoneStatus = !cpaType.equals("1");
      
      

      // Both branches style the description and reward the same way; only the action label's text,
      // colour and background differ.
      if(showGoneStatus){
			applyTextStyle(itemViewHolder.e, description, 24,
					Color.parseColor("#222c23"), null, Typeface.NORMAL, true, TruncateAt.END, false);

    	  applyTextStyle(itemViewHolder.f, "+ "+rewardValue, 26, Color.parseColor(rewardColor), null, Typeface.NORMAL, true, TruncateAt.END, true);
    	  applyTextStyle(itemViewHolder.g, listener.ak, 26, Color.parseColor("#939394"), null, Typeface.NORMAL, true, TruncateAt.END, true);
    	  itemViewHolder.g.setBackgroundDrawable(grayBackground);
      }
      else{
			applyTextStyle(itemViewHolder.e, description, 24,
					Color.parseColor("#222c23"), null, Typeface.NORMAL, true, TruncateAt.END, false);

    	  applyTextStyle(itemViewHolder.f, "+ "+rewardValue, 26, Color.parseColor(rewardColor), null, Typeface.NORMAL, true, TruncateAt.END, true);
    	  applyTextStyle(itemViewHolder.g, listener.aj, 26, Color.parseColor("#007aff"), null, Typeface.NORMAL, true, TruncateAt.END, true);
    	  itemViewHolder.g.setBackgroundDrawable(blueBackground);
      }

      return itemView;
   }

}
