// Stand-in for the StartApp ad SDK's StartAppAd, which no registry serves: the type alone, it shows no ads.
package com.startapp.android.publish;

public class StartAppAd {
}
