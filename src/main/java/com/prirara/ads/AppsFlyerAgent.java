package com.prirara.ads;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hands every ad event to AppsFlyer as one in-app event, named for what happened and carrying the
 * call's arguments as its values.
 */
public class AppsFlyerAgent {

    private static final AppsFlyerAgent instance = new AppsFlyerAgent();
    private Context context;

    public static AppsFlyerAgent getInstance() {
        return instance;
    }

    /**
     * Called once by the app, before it builds its ads: AppsFlyer sends events with a Context.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void eventAdRequest(int adType, String network, String id) {
        track("ad_request", values(adType, network, id));
    }

    public void eventAdFill(int filled, int adType, String network, String id, String result) {
        Map<String, Object> values = values(adType, network, id);
        values.put("filled", filled);
        values.put("result", result);
        track("ad_fill", values);
    }

    public void eventAdShow(int adType, String network, String id) {
        track("ad_show", values(adType, network, id));
    }

    public void eventAdClick(int adType, String network, String id) {
        track("ad_click", values(adType, network, id));
    }

    public void eventAdReward(String id) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("id", id);
        track("ad_reward", values);
    }

    private Map<String, Object> values(int adType, String network, String id) {
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("ad_type", adType);
        values.put("network", network);
        values.put("id", id);
        return values;
    }

    private void track(String eventName, Map<String, Object> values) {
        AppsFlyerLib.getInstance().trackEvent(context, eventName, values);
    }
}
