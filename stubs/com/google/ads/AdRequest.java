// Stand-in for the old AdMob SDK's AdRequest: a request for an ad, with nothing in it.
package com.google.ads;

public class AdRequest {
}
