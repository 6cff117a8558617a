/*
 * Follows a semicolon-separated order from Unity's Pay call into the SDK's billing call and back
 * to Unity, and checks the analytics logged when a charge finishes. Role details come from the
 * last _enterGame call and from the level and VIP updates. Whether the SDK reports the order as
 * paid decides between Unity's payFail and paySuccess.
 */
package com.zenvovel.fangzhiqibing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.funcell.platform.android.FuncellGameSdkProxy;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

/** Pay and charge finished. */
public class PayTest extends UnityHost {
    /**
     * Twelve fields split by ';'. The expected log shows field 3 as the item id, 4 as the order
     * id, 5 as the price, 6 as the currency, 7 as the name and 8 as the description, with fields
     * 1, 2 and 4 joined as extras; the price 1990 becomes amount 19, with the remainder dropped.
     */
    private static final String ORDER = "act1;pay2;gem100;order3;1990;KRW;Gems;100 gems;google;ext;iap;gem_buy";

    @Test
    public void payHandsTheOrderAndRoleToBillingAndReportsTheAnswer() {
        UnityPlayerActivity activity = startGame(true);
        // The single server value s7 fills both serverId and serverName.
        activity._enterGame("s7", "p42", "Hero", 30, 5);

        activity.Pay(ORDER);

        String pay = logs("FuncellGameSdkProxy").stream().filter(msg -> msg.startsWith("Pay ")).findFirst().get();
        assertEquals("Pay orderId=order3 itemId=gem100 itemName=Gems itemDescription=100 gems amount=19 count=1"
                + " currency=KRW extras=act1,pay2,order3 roleId=p42 roleName=Hero roleLevel=30 vipLevel=5"
                + " serverId=s7 serverName=s7", pay);
        // The SDK was not told the order was paid, so Unity gets payFail with a null param.
        assertEquals(Arrays.asList("Bridge.payFail(null)"), unity());

        activity._onUpdateLevel(31);
        activity._onUpdateVip(6);
        FuncellGameSdkProxy.getInstance().setPaid(true);
        activity.Pay(ORDER.replace("order3", "order4"));
        // Closing the pay page after a paid order sends a second paySuccess, so a single order can
        // reach Unity twice.
        FuncellGameSdkProxy.getInstance().getPayCallBack().onClosePayPage("order4", "sdk1", "act1,pay2,order4");

        assertTrue(logs("FuncellGameSdkProxy").get(logs("FuncellGameSdkProxy").size() - 1)
                .contains("roleLevel=31 vipLevel=6"));
        assertEquals(Arrays.asList("Bridge.payFail(null)", "Bridge.paySuccess(null)", "Bridge.paySuccess(null)"), unity());
    }

    @Test
    public void payWithFewerThanTwelveFieldsThrowsAndKeepsNothing() {
        UnityPlayerActivity activity = startGame(true);

        // Five fields fail while indexing, before any billing call is made or any order is kept.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> activity.Pay("act1;pay2;gem100;order3;1990"));
        activity.OnChargeFinished("order3", "gem", "", "");

        assertTrue(logs("FuncellGameSdkProxy").stream().noneMatch(msg -> msg.startsWith("Pay ")));
        // OnChargeFinished with no stored order still logs first_recharge, but no purchase events.
        assertEquals(Arrays.asList("appsflyer permissions_complete {}", "appsflyer first_recharge {}"), events());
    }

    @Test
    public void chargeFinishedLogsThePurchaseAndTheFirstRechargeOnce() throws Exception {
        UnityPlayerActivity activity = startGame(false);
        activity.Pay(ORDER);

        activity.OnChargeFinished("order3", "gem", "", "");
        activity.Pay(ORDER.replace("order3", "order4"));
        activity.OnChargeFinished("order4", "gem", "", "");

        List<String> events = events();
        // Two charges give five events: purchase_success and recharge for each charge, plus
        // first_recharge only after the first one.
        assertEquals(5, events.size());
        String params = events.get(0).substring("appsflyer purchase_success ".length());
        assertEquals("appsflyer recharge " + params, events.get(1));
        JSONObject json = new JSONObject(params);
        // Revenue is the same integer 19 that comes from the price field 1990.
        assertEquals(19, json.getInt("purchase_revenue"));
        assertEquals("order3", json.getString("purchase_content_id"));
        assertEquals("KRW", json.getString("purchase_currency"));
        assertEquals("gem", json.getString("purchase_content_type"));
        // The purchase_success key holds the last order field, gem_buy.
        assertEquals("gem_buy", json.getString("purchase_success"));
        assertEquals("appsflyer first_recharge {}", events.get(2));
        assertTrue(events.get(3).startsWith("appsflyer purchase_success ") && events.get(4).startsWith("appsflyer recharge "));
    }
}
