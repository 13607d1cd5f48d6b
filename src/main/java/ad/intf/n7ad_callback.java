package ad.intf;

/**
 * How the ad module reports back to the game, which hands this in.
 */
public interface n7ad_callback {
    void adsFinish(String msg);

    void adsError(String msg);
}
