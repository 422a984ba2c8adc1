/* Stand-in for the Google Mobile Ads SDK: the banner size constant the app asks for. */
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(50);

    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    int getHeightInPixels(float density) {
        return (int) (heightDp * density);
    }
}
