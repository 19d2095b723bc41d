/*
 * Stand-in for the old AdMob SDK's ad request (stubs/, see README): carries nothing.
 */
package com.google.ads;

public class AdRequest {
}
