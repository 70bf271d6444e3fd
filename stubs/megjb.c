/* Stand-in for the billing SDK's native library megjb: it holds nothing, it only has to load. */
int megjb_loaded = 1;
