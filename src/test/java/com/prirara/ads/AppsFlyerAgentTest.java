/*
 * Checks that each AppsFlyerAgent call gives exactly one AppsFlyer log line, in call order, with
 * its arguments in the values map's insertion order.
 */
package com.prirara.ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

public class AppsFlyerAgentTest extends AdTestBase {

    @Test
    public void eachCallBecomesOneInAppEventWithItsArguments() {
        AppsFlyerAgent agent = AppsFlyerAgent.getInstance();
        agent.eventAdRequest(1, "admob", "a");
        agent.eventAdFill(0, 2, "facebook", "b", "error:1001");
        agent.eventAdShow(2, "applovin", "c");
        agent.eventAdClick(1, "facebook", "d");
        agent.eventAdReward("e");
        // The reward event carries only the id, while fill adds filled and result after the three
        // shared keys.
        assertEquals(List.of("ad_request {ad_type=1, network=admob, id=a}",
                "ad_fill {ad_type=2, network=facebook, id=b, filled=0, result=error:1001}",
                "ad_show {ad_type=2, network=applovin, id=c}",
                "ad_click {ad_type=1, network=facebook, id=d}",
                "ad_reward {id=e}"), events());
    }
}
