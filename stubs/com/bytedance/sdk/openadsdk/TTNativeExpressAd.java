// Stand-in for the ad SDK, an ad service that is not rebuilt here: it serves no real ads.
// An express ad renders as a plain grey View of the slot's express size.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public List<FilterWord> getFilterWords() {
        return new ArrayList<>();
    }

    /**
     * Always the download type in this stub, whereas the real SDK reports each ad's own type.
     */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_DOWNLOAD;
    }

    public void destroy() {
        listener = null;
    }

    /**
     * This stub reports success at once with a grey View. The real SDK renders the ad's content
     * and may call onRenderFail.
     */
    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(slot.expressWidthDp * density), Math.round(slot.expressHeightDp * density)));
        listener.onRenderSuccess(view, slot.expressWidthDp, slot.expressHeightDp);
    }
}
