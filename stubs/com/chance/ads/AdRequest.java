/* Stand-in for Chance's ad request: the stand-in ads need nothing in it. */
package com.chance.ads;

public class AdRequest {
}
