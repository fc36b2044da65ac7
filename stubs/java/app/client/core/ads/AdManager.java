// Stand-in for the ad SDK behind the chat screen's ad step, which cannot be had: it shows no ad and grants nothing.
package app.client.core.ads;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showAd() {
    }
}
