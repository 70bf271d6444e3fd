/*
 * Immutable offer: the constructor stores its four strings as given, nulls included, and getters a
 * to d return them in constructor order.
 */
package com.igaworks.adpopcorn.cores.d.a;

/** One offer. */
public class b {
   private final String title, cpaType, reward, description;

   public b(String title, String cpaType, String reward, String description) {
      this.title = title;
      this.cpaType = cpaType;
      this.reward = reward;
      this.description = description;
   }

   public String a() { return title; }

   public String b() { return cpaType; }

   public String c() { return reward; }

   public String d() { return description; }
}
