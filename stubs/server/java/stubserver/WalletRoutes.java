package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

/**
 * The backend stand-in's endpoints for wallet, withdrawal, transfers, bills and bank cards.
 * The account lives on the user (cashOutAmount, totalAmount, frozenAmount, unPayAmount in fen;
 * singleAmount the single-withdrawal cap; payPassword the MD5 of the pay password, isPayPassword
 * whether one is set); user/account/selectAccountTotal (TabRoutes) answers the user itself.
 * Per phone: trades (收支明细, newest first), freights (运费明细), frozenBills, bankCards.
 * By serial number: withdrawals (the PaymentProcessResp of each) and transfers.
 */
final class WalletRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final AtomicInteger SERIAL = new AtomicInteger();
    private static final SecureRandom RANDOM = new SecureRandom();

    private WalletRoutes() {
    }

    static void install(BackendServer backend) {
        // J30/J35 frozen amounts: GET pages them as {total, list}, POST as the list alone
        backend.route("order/public/selectUserTypeDetail", request -> {
            synchronized (backend.data) {
                JsonObject page = page(list(backend, "frozenBills", request), request, bill -> true);
                return "GET".equals(request.method) ? page : page.get("list");
            }
        });
        backend.route("order/public/pressForMoney", request -> {
            synchronized (backend.data) {
                JsonObject bill = find(list(backend, "frozenBills", request), "pamentId", request.param("pamentId"));
                if (bill == null) {
                    throw new BackendServer.ApiError(1, "费用不存在");
                }
                bill.addProperty("pressCount", bill.get("pressCount").getAsInt() + 1);
                return backend.data.get("pressMoney");
            }
        });

        // J31 withdrawal to WeChat: the OAuth code is exchanged for the openid the withdrawal names
        backend.route("user/user/getOpenIdByApp", request -> {
            // No WeChat call is made: the openid is built from the code itself, so a given code
            // always yields the same openid and may be used again. A real WeChat OAuth code works
            // only once, expires after a few minutes, and maps to an openid that does not contain
            // it.
            String code = request.param("code");
            if (!"driver".equals(request.param("app")) || code == null || code.isEmpty()) {
                throw new BackendServer.ApiError(1, "微信授权失败");
            }
            JsonObject result = new JsonObject();
            synchronized (backend.data) {
                backend.user(request).addProperty("openId", "wx-" + code);
            }
            result.addProperty("openid", "wx-" + code);
            return result;
        });
        backend.route("user/account/checkPassword", request -> {
            synchronized (backend.data) {
                checkPassword(backend.user(request), request.param("password"));
            }
            return null;
        });
        backend.route("user/account/withdrawal", request -> {
            synchronized (backend.data) {
                JsonObject user = backend.user(request);
                checkPassword(user, request.param("pwd"));
                if (!user.has("openId") || !user.get("openId").getAsString().equals(request.param("openId"))) {
                    throw new BackendServer.ApiError(1, "请重新授权微信");
                }
                long amount = fen(request.param("amount"));
                if (amount > user.get("singleAmount").getAsLong()) {
                    throw new BackendServer.ApiError(1, "超过单笔可提现金额");
                }
                pay(user, amount);
                String serialNo = serialNo();
                String now = LocalDateTime.now().format(TIME);
                JsonObject process = new JsonObject();
                process.addProperty("phone", user.get("phone").getAsString());
                process.addProperty("title", "提现到微信");
                process.addProperty("amount", String.format("%.2f", amount / 100.0));
                process.addProperty("createTime", now);
                process.addProperty("iconType", "WXCHAT");
                process.addProperty("platform", "微信");
                process.addProperty("toWithdrawal", "微信零钱");
                process.addProperty("transactionNo", serialNo);
                process.addProperty("start", "发起提现");
                process.addProperty("startTime", now);
                process.addProperty("process", "微信处理中");
                process.addProperty("processTime", now);
                process.addProperty("end", "已到账");
                process.addProperty("endTime", "");
                process.addProperty("state", 1);
                backend.table("withdrawals").add(serialNo, process);
                trade(backend, user, serialNo, "提现", "7", -amount, now);
            }
            return null;
        });

        // J32/J33 transfers between users, found by phone and named by userId
        backend.route("user/public/phoneList", request -> {
            String phone = request.param("phone");
            JsonArray found = new JsonArray();
            synchronized (backend.data) {
                JsonObject me = backend.user(request);
                for (String key : backend.table("users").keySet()) {
                    JsonObject user = backend.table("users").getAsJsonObject(key);
                    if (phone != null && !phone.isEmpty() && key.contains(phone) && user != me && user.has("userId")) {
                        found.add(person(user));
                    }
                }
            }
            return found;
        });
        backend.route("user/public/transferInfo", request -> {
            synchronized (backend.data) {
                JsonObject me = backend.user(request);
                JsonObject info = person(payee(backend, me, request.param("transferUserId")));
                info.add("cashOutAmount", me.get("cashOutAmount"));
                return info;
            }
        });
        backend.route("user/public/transferAccount", request -> {
            synchronized (backend.data) {
                JsonObject me = backend.user(request);
                JsonObject payee = payee(backend, me, request.param("transferUserId"));
                checkPassword(me, request.param("passWord"));
                long amount = fen(request.param("amount"));
                pay(me, amount);
                payee.addProperty("cashOutAmount", payee.get("cashOutAmount").getAsLong() + amount);
                payee.addProperty("totalAmount", payee.get("totalAmount").getAsLong() + amount);
                String serialNo = serialNo();
                String now = LocalDateTime.now().format(TIME);
                JsonObject transfer = new JsonObject();
                transfer.add("from", me.get("phone"));
                transfer.add("to", payee.get("phone"));
                transfer.addProperty("amount", amount);
                transfer.addProperty("remark", request.param("remark"));
                transfer.addProperty("tradeDate", now);
                backend.table("transfers").add(serialNo, transfer);
                trade(backend, me, serialNo, "转账", "14", -amount, now);
                trade(backend, payee, serialNo, "转账", "14", amount, now);
                JsonObject result = person(payee);
                result.addProperty("amount", amount);
                result.addProperty("remark", request.param("remark"));
                return result;
            }
        });
        // seen from the asker: the other party, and the amount signed (+ received, - sent)
        backend.route("user/account/findTransfer", request -> {
            synchronized (backend.data) {
                String phone = backend.user(request).get("phone").getAsString();
                JsonObject transfer = backend.table("transfers").getAsJsonObject(request.param("pamentId"));
                if (transfer == null || !phone.equals(transfer.get("from").getAsString()) && !phone.equals(transfer.get("to").getAsString())) {
                    throw new BackendServer.ApiError(1, "转账记录不存在");
                }
                boolean sent = phone.equals(transfer.get("from").getAsString());
                JsonObject other = backend.table("users").getAsJsonObject(transfer.get(sent ? "to" : "from").getAsString());
                JsonObject detail = person(other);
                detail.add("transferUserId", other.get("userId"));
                detail.addProperty("amount", (sent ? -1 : 1) * transfer.get("amount").getAsLong());
                detail.add("remark", transfer.get("remark"));
                detail.add("tradeDate", transfer.get("tradeDate"));
                return detail;
            }
        });

        // J34 bills: filters, the two pages and a withdrawal's progress
        backend.route("user/account/selectBusinessTypes", request -> backend.data.get("accountBusinessTypes"));
        backend.route("order/public/selectBusinessTypes", request -> backend.data.get("orderBusinessTypes"));
        backend.route("user/account/selectTradDetail", request -> bills(backend, "trades", request));
        backend.route("order/public/selectFreightDetail", request -> bills(backend, "freights", request));
        backend.route("user/account/statusOfWithdrawal", request -> {
            synchronized (backend.data) {
                JsonObject me = backend.user(request);
                JsonObject process = backend.table("withdrawals").getAsJsonObject(request.param("paymentId"));
                if (process == null || !process.get("phone").equals(me.get("phone"))) {
                    throw new BackendServer.ApiError(1, "提现记录不存在");
                }
                return process;
            }
        });

        // J36 the driver's cards, filtered by owner ("1" the driver's own, "2" another's)
        backend.route("user/user/getBankCardLicense", request -> {
            String owner = request.param("isOwner");
            JsonArray cards = new JsonArray();
            synchronized (backend.data) {
                for (JsonElement card : list(backend, "bankCards", request)) {
                    if (owner == null || owner.isEmpty() || owner.equals(card.getAsJsonObject().get("isOwner").getAsString())) {
                        cards.add(card);
                    }
                }
            }
            return cards;
        });
        backend.route("user/user/unbindBankCard", request -> {
            synchronized (backend.data) {
                JsonArray cards = list(backend, "bankCards", request);
                JsonObject card = find(cards, "id", request.param("bankCardId"));
                if (card == null) {
                    throw new BackendServer.ApiError(1, "银行卡不存在");
                }
                cards.remove(card);
            }
            return null;
        });

        // J37 adding a card: the driver's own card binds at once, another's needs the card phone's SMS code
        backend.route("common/bank/list", request -> named(backend.data.getAsJsonArray("banks"), "bankName", request.param("name")));
        backend.route("user/public/national/findAll", request -> named(backend.data.getAsJsonArray("nationals"), "national", request.param("name")));
        backend.route("user/user/verifyIdentity/contracts", request -> {
            JsonObject card = request.json.getAsJsonObject();
            JsonObject check = new JsonObject();
            synchronized (backend.data) {
                JsonObject user = backend.user(request);
                boolean own = isOwner(user, card);
                check.addProperty("isCode", !own);
                check.addProperty("isFace", false);
                check.addProperty("message", "");
                check.add("phone", card.get("bankCardPhone"));
                check.add("name", card.get("bankCardName"));
                check.add("plateNum", user.get("platNumber"));
                check.add("bankCardName", card.get("bankCardName"));
                // the SMS dialog opens counting down: another's card phone gets its code now
                if (!own) {
                    issueCode(backend, card.get("bankCardPhone").getAsString());
                }
            }
            return check;
        });
        backend.route("user/user/getCodeByType", request -> {
            synchronized (backend.data) {
                backend.user(request);
                issueCode(backend, request.param("phone"));
            }
            return null;
        });
        backend.route("user/user/verifyIdentityByCode", request -> {
            synchronized (backend.data) {
                backend.user(request);
                JsonObject codes = backend.table("bindSmsCodes");
                String phone = request.param("phone");
                if (!codes.has(phone) || !codes.get(phone).getAsString().equals(request.param("code"))) {
                    throw new BackendServer.ApiError(1, "验证码错误");
                }
                codes.remove(phone);
                backend.table("verifiedCardPhones").addProperty(phone, true);
            }
            return null;
        });
        backend.route("user/user/uploadBankCardLicense", request -> {
            JsonObject card = request.json.getAsJsonObject().deepCopy();
            String number = card.get("bankCardNumber").getAsString().replace(" ", "");
            if (number.length() < 12 || card.get("openingBankInfo").getAsString().isEmpty() || card.get("bankCardName").getAsString().isEmpty()) {
                throw new BackendServer.ApiError(1, "银行卡信息不完整");
            }
            synchronized (backend.data) {
                JsonObject user = backend.user(request);
                boolean own = isOwner(user, card);
                if (!own && backend.table("verifiedCardPhones").remove(card.get("bankCardPhone").getAsString()) == null) {
                    throw new BackendServer.ApiError(1, "请先验证持卡人手机号");
                }
                JsonArray cards = list(backend, "bankCards", request);
                int id = 1;
                for (JsonElement each : cards) {
                    id = Math.max(id, each.getAsJsonObject().get("id").getAsInt() + 1);
                }
                card.addProperty("id", String.valueOf(id));
                card.addProperty("isOwner", own ? "1" : "2");
                card.addProperty("bankCardNumberComplete", number);
                card.addProperty("bankCardNumber", number.substring(0, 4) + " **** **** " + number.substring(number.length() - 4));
                cards.add(card);
                return id;
            }
        });
    }

    /** table[phone of the asker], made empty on first use. */
    private static JsonArray list(BackendServer backend, String table, BackendServer.Request request) {
        String phone = backend.user(request).get("phone").getAsString();
        JsonObject byPhone = backend.table(table);
        if (!byPhone.has(phone)) {
            byPhone.add(phone, new JsonArray());
        }
        return byPhone.getAsJsonArray(phone);
    }

    /** An SMS code for binding a card with this phone; no SMS is sent. Hold backend.data. */
    private static void issueCode(BackendServer backend, String phone) {
        backend.table("bindSmsCodes").addProperty(phone, String.format("%06d", RANDOM.nextInt(1000000)));
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement each : list) {
            if (each.getAsJsonObject().get(key).getAsString().equals(value)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** {total, list}: page pageNum (from 1) of pageSize of the rows that pass. */
    private static JsonObject page(JsonArray rows, BackendServer.Request request, Predicate<JsonObject> passes) {
        int pageNum = Integer.parseInt(request.param("pageNum"));
        int pageSize = Integer.parseInt(request.param("pageSize"));
        JsonArray list = new JsonArray();
        int total = 0;
        for (JsonElement row : rows) {
            if (passes.test(row.getAsJsonObject())) {
                if (total >= (pageNum - 1) * pageSize && total < pageNum * pageSize) {
                    list.add(row);
                }
                total++;
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", total);
        page.add("list", list);
        return page;
    }

    private static JsonObject bills(BackendServer backend, String table, BackendServer.Request request) {
        String type = request.param("businessType");
        synchronized (backend.data) {
            return page(list(backend, table, request), request,
                    bill -> type == null || type.isEmpty() || type.equals(bill.get("businessType").getAsString()));
        }
    }

    private static JsonArray named(JsonArray all, String key, String name) {
        JsonArray found = new JsonArray();
        for (JsonElement each : all) {
            if (name == null || each.getAsJsonObject().get(key).getAsString().contains(name)) {
                found.add(each);
            }
        }
        return found;
    }

    private static void checkPassword(JsonObject user, String password) {
        if (!user.has("payPassword") || !user.get("payPassword").getAsString().equals(password)) {
            throw new BackendServer.ApiError(1, "支付密码错误");
        }
    }

    /** An amount in fen as the app sends it ("5000.0"), refused unless above 0. */
    private static long fen(String amount) {
        long fen = Math.round(Double.parseDouble(amount));
        if (fen <= 0) {
            throw new BackendServer.ApiError(1, "金额有误");
        }
        return fen;
    }

    /** Takes amount off the withdrawable balance. */
    private static void pay(JsonObject user, long amount) {
        long cashOut = user.get("cashOutAmount").getAsLong();
        if (amount > cashOut) {
            throw new BackendServer.ApiError(1, "可用余额不足");
        }
        user.addProperty("cashOutAmount", cashOut - amount);
        user.addProperty("totalAmount", user.get("totalAmount").getAsLong() - amount);
    }

    private static void trade(BackendServer backend, JsonObject user, String serialNo, String name, String type, long amount, String time) {
        JsonObject trade = new JsonObject();
        trade.addProperty("serialNo", serialNo);
        trade.addProperty("tradeTime", time);
        trade.addProperty("businessName", name);
        trade.addProperty("businessType", type);
        trade.addProperty("amount", amount);
        trade.addProperty("orderNo", "");
        trade.addProperty("address", "");
        String phone = user.get("phone").getAsString();
        JsonObject trades = backend.table("trades");
        JsonArray newest = new JsonArray();
        newest.add(trade);
        if (trades.has(phone)) {
            newest.addAll(trades.getAsJsonArray(phone));
        }
        trades.add(phone, newest);
    }

    /** The user another may transfer to, found by userId. */
    private static JsonObject payee(BackendServer backend, JsonObject me, String userId) {
        for (String phone : backend.table("users").keySet()) {
            JsonObject user = backend.table("users").getAsJsonObject(phone);
            if (user.has("userId") && user.get("userId").getAsString().equals(userId)) {
                if (user == me) {
                    throw new BackendServer.ApiError(1, "不能向自己转账");
                }
                return user;
            }
        }
        throw new BackendServer.ApiError(1, "用户不存在");
    }

    /** A user as ListUserDetail shows one. */
    private static JsonObject person(JsonObject user) {
        JsonObject person = new JsonObject();
        for (String key : new String[]{"userId", "phone", "nickName", "userName", "userRole", "headPortrait"}) {
            person.add(key, user.get(key));
        }
        return person;
    }

    /** Whether the card's holder is the user himself (name and ID number). */
    private static boolean isOwner(JsonObject user, JsonObject card) {
        return card.get("bankCardName").equals(user.get("userName")) && card.get("idCardNumber").equals(user.get("idCardNumber"));
    }

    private static String serialNo() {
        return String.format("W%d%03d", System.currentTimeMillis(), SERIAL.incrementAndGet() % 1000);
    }
}
