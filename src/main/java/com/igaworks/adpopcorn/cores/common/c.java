/*
 * Both label texts are public and non-final, so callers can replace them.
 */
package com.igaworks.adpopcorn.cores.common;

/**
 * Texts of an offer row's status label: aj for an offer that can be joined (cpaType "1"), ak for
 * any other.
 */
public class c {
   public String aj = "Join";
   public String ak = "Closed";
}
