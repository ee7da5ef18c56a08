/*
 * Backend stand-in routes of api.ChangeVipApi (VIP part): exchanging coins for VIP days at the
 * rate of the runtime parameter "call_vip_trigger" {coin_amount, vip_days}; refused without enough
 * coins or without that offer.
 */
package backend;

import com.google.gson.JsonObject;

public class ChangeVipApiRoutes implements BackendServer.Routes {
    public static final int CODE_NOT_ENOUGH_COINS = -1002;

    @Override
    public void register(BackendServer server) {
        server.post("api/v1/users/one2one/vip_guide", call -> {
            JsonObject user = call.user();
            if (!call.state.runtimeParameters.has("call_vip_trigger")) throw new BackendServer.ApiError(400, "暂无兑换活动");
            JsonObject offer = call.state.runtimeParameters.getAsJsonObject("call_vip_trigger");
            long price = offer.get("coin_amount").getAsLong();
            long coins = call.state.coins.getOrDefault(user.get("_id").getAsString(), 0L);
            if (coins < price) throw new BackendServer.ApiError(CODE_NOT_ENOUGH_COINS, "心意值不足");
            UserApiPayRoutes.setCoins(call.state, user, coins - price);
            UserApiPayRoutes.addVipDays(call.state, user, offer.get("vip_days").getAsInt());
            UserApiPayRoutes.addExpense(call.state, user.get("_id").getAsString(), "兑换" + offer.get("vip_days").getAsInt() + "天会员", price);
            return null;
        });
    }
}
