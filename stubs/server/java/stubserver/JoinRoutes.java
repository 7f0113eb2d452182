package stubserver;

import static stubserver.BackendServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The backend stand-in's endpoints for franchise contracts (J44). signFv draws up the contract for
 * the form (contractDrafts, by id, with the phone of the driver and its PDF at join/contract.pdf);
 * save files the last draft drawn up for the same party B and tractor plate under contracts, in
 * review (auditResult "0"; "1" in force, "2" rejected). A plate is free unless a contract that is
 * not rejected names it.
 */
final class JoinRoutes {

    private JoinRoutes() {
    }

    static void install(BackendServer backend) {
        String base = "http://127.0.0.1:" + backend.port() + "/";

        backend.route("common/contract/find-list-contract", request -> {
            String phone = phone(backend, request);
            JsonArray list = new JsonArray();
            synchronized (backend.data) {
                for (Map.Entry<String, JsonElement> contract : backend.table("contracts").entrySet()) {
                    if (phone.equals(text(contract.getValue().getAsJsonObject(), "phone"))) {
                        list.add(contract.getValue().deepCopy());
                    }
                }
            }
            return list;
        });
        backend.route("common/contract/find-list-contract/info", request -> {
            backend.user(request);
            synchronized (backend.data) {
                JsonElement contract = backend.table("contracts").get(String.valueOf(request.param("id")));
                if (contract == null) {
                    throw new BackendServer.ApiError(1, "合同不存在");
                }
                return contract.deepCopy();
            }
        });

        // 乙方身份：18 位号码；号码属于已登记的用户时，姓名须一致
        backend.route("common/id-card/validate", request -> {
            backend.user(request);
            String name = request.param("idCardName");
            String number = String.valueOf(request.param("idCardNumber"));
            if (!number.matches("\\d{17}[\\dXx]")) {
                throw new BackendServer.ApiError(1, "身份证号码格式不正确");
            }
            synchronized (backend.data) {
                for (Map.Entry<String, JsonElement> user : backend.table("users").entrySet()) {
                    JsonObject known = user.getValue().getAsJsonObject();
                    if (number.equalsIgnoreCase(text(known, "idCardNumber")) && !text(known, "idCardName").equals(name)) {
                        throw new BackendServer.ApiError(1, "姓名与身份证号码不一致");
                    }
                }
            }
            return true;
        });

        // type 0 牵引车，1 挂车：true 为未被签约
        backend.route("common/contract/check/car-license-plate/{type}", request -> {
            backend.user(request);
            String field = "0".equals(request.pathParam("type")) ? "carHeadLicensePlate" : "carHangLicensePlate";
            String plate = request.param("lincensePlate");
            synchronized (backend.data) {
                for (Map.Entry<String, JsonElement> entry : backend.table("contracts").entrySet()) {
                    JsonObject contract = entry.getValue().getAsJsonObject();
                    if (!"2".equals(text(contract, "auditResult")) && text(contract, field).equalsIgnoreCase(plate)) {
                        return false;
                    }
                }
            }
            return true;
        });

        backend.route("common/electronic-contract/signFv", request -> {
            String phone = phone(backend, request);
            JsonObject draft = request.json.getAsJsonObject().deepCopy();
            synchronized (backend.data) {
                JsonObject drafts = backend.table("contractDrafts");
                String id = "FV" + (drafts.size() + 1);
                draft.addProperty("id", id);
                draft.addProperty("phone", phone);
                draft.addProperty("contractUrl", base + "join/contract.pdf?id=" + id);
                drafts.add(id, draft);
                return draft.deepCopy();
            }
        });
        backend.route("join/contract.pdf", request -> {
            JsonObject contract;
            synchronized (backend.data) {
                String id = String.valueOf(request.param("id"));
                JsonElement found = backend.table("contracts").has(id) ? backend.table("contracts").get(id) : backend.table("contractDrafts").get(id);
                if (found == null) {
                    throw new BackendServer.ApiError(404, "合同不存在");
                }
                contract = found.getAsJsonObject();
            }
            return new BackendServer.Raw(200, "application/pdf", EsignRoutes.pdf("Franchise vehicle agreement", "Contract: " + text(contract, "id"),
                    "Party B ID: " + text(contract, "secondPartyIdCardNum"), "Party B phone: " + text(contract, "phoneNum"),
                    "Tractor: " + text(contract, "carHeadLicensePlate"), "Trailer: " + text(contract, "carHangLicensePlate"),
                    "Account: " + text(contract, "bankNum")).getBytes(StandardCharsets.US_ASCII));
        });
        backend.route("common/contract/save", request -> {
            String phone = phone(backend, request);
            JsonObject form = request.json.getAsJsonObject();
            synchronized (backend.data) {
                JsonObject draft = null;
                for (Map.Entry<String, JsonElement> entry : backend.table("contractDrafts").entrySet()) {
                    JsonObject candidate = entry.getValue().getAsJsonObject();
                    if (phone.equals(text(candidate, "phone"))
                            && text(candidate, "secondPartyIdCardNum").equals(text(form, "secondPartyIdCardNum"))
                            && text(candidate, "carHeadLicensePlate").equals(text(form, "carHeadLicensePlate"))) {
                        draft = candidate;
                    }
                }
                if (draft == null) {
                    throw new BackendServer.ApiError(1, "请先生成电子合同");
                }
                JsonObject contract = form.deepCopy();
                for (String field : new String[]{"id", "phone", "contractUrl"}) {
                    contract.add(field, draft.get(field));
                }
                contract.addProperty("auditResult", "0");
                backend.table("contracts").add(text(draft, "id"), contract);
                return contract.deepCopy();
            }
        });
    }

    private static String phone(BackendServer backend, BackendServer.Request request) {
        return text(backend.user(request), "phone");
    }
}
