package com.google.ads;

// Stand-in for AdMob's ad request.
public class AdRequest
{
}
