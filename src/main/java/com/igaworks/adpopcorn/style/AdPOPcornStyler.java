/*
 * The colours are static fields, so one assignment applies to the whole process until it is set
 * back; the DEFAULT_ constants keep the starting ARGB values for restoring.
 */
package com.igaworks.adpopcorn.style;

/**
 * Theme colours of the offer list. An app sets them to restyle the list; until then they hold the
 * defaults.
 */
public class AdPOPcornStyler {
   public static class themeStyle {
      public static final int DEFAULT_TEXT_THEME = 0xff355b07;
      public static final int DEFAULT_REWARD_THEME = 0xffeb4f23;
      public static int textThemeColor = DEFAULT_TEXT_THEME;
      public static int rewardThemeColor = DEFAULT_REWARD_THEME;
   }
}
