/* Stand-in for the AdMob ad SDK's ad request: an empty request. */
package com.google.ads;

public class AdRequest {
}
