package stubserver;

import static stubserver.BackendServer.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The backend stand-in's endpoints for e-sign, web pages and face liveness. The e-sign provider
 * can't be had: esign/flow is a plain flow page whose links end in the result URLs the app's H5
 * screens handle (the provider's faceResult page on its hosts, which the app names as
 * placeholders, and the esign:// returns), as is xingMeng/auth, an order's carrier (XingMeng) auth
 * page. The agreement preview is a one-page PDF made here.
 * The face service checks the result package that the MegLive stand-in returns.
 */
final class EsignRoutes {

    private EsignRoutes() {
    }

    static void install(BackendServer backend) {
        String base = "http://127.0.0.1:" + backend.port() + "/";

        // 签署协议预览：记下提交的资料，返回协议 PDF 的地址
        backend.route("user/audit/previewSignAgreement", request -> {
            backend.user(request);
            String id;
            synchronized (backend.data) {
                JsonObject previews = backend.table("agreementPreviews");
                id = String.valueOf(previews.size() + 1);
                previews.add(id, request.json);
            }
            return base + "esign/agreement.pdf?id=" + id;
        });
        backend.route("esign/agreement.pdf", request -> {
            JsonObject file;
            synchronized (backend.data) {
                file = backend.table("agreementPreviews").getAsJsonObject(String.valueOf(request.param("id")));
            }
            if (file == null) {
                throw new BackendServer.ApiError(404, "协议不存在");
            }
            return new BackendServer.Raw(200, "application/pdf", pdf("Carriage agreement", "Order: " + text(file, "orderNo"),
                    "Carrier ID: " + text(file, "driverCardNumber"), "Carrier phone: " + text(file, "driverPhone")).getBytes(StandardCharsets.US_ASCII));
        });

        // e签宝认证状态：本人身份证号认证过即有效；承运人身份证号不是本人的为“已变更”
        backend.route("user/audit/get/faceStatus/byIdCardNumber", request -> {
            JsonObject user = backend.user(request);
            String idCardNumber = request.param("idCardNumber");
            JsonObject resp = new JsonObject();
            synchronized (backend.data) {
                resp.addProperty("isEffective", backend.table("esignAuths").has(idCardNumber));
            }
            resp.addProperty("idCardNumberIsChange", idCardNumber != null && idCardNumber.equals(text(user, "idCardNumber")) ? "0" : "1");
            resp.addProperty("signingNoUpdate", "签署协议前需完成e签宝实名认证");
            resp.addProperty("signingUpdate", "承运身份证号与账号不一致，需由实际承运人本人完成认证");
            return resp;
        });

        // 发起认证流程：流程页地址
        backend.route("common/verification/authentication/get/faceUrl", request -> {
            backend.user(request);
            JsonObject flow = new JsonObject();
            for (String name : new String[]{"idCardName", "idCardNumber", "type", "userRole"}) {
                flow.addProperty(name, request.param(name));
            }
            flow.addProperty("status", "pending");
            String flowId;
            synchronized (backend.data) {
                JsonObject flows = backend.table("esignFlows");
                flowId = "flow" + (flows.size() + 1);
                flows.add(flowId, flow);
            }
            JsonObject resp = new JsonObject();
            resp.addProperty("flowId", flowId);
            resp.addProperty("originalUrl", base + "esign/flow?flowId=" + flowId);
            resp.addProperty("authUrl", base + "esign/flow?flowId=" + flowId);
            return resp;
        });
        backend.route("esign/flow", request -> {
            JsonObject flow;
            synchronized (backend.data) {
                flow = backend.table("esignFlows").getAsJsonObject(String.valueOf(request.param("flowId")));
            }
            String who = flow == null ? "" : "<p>" + text(flow, "idCardName") + " " + text(flow, "idCardNumber") + "</p>";
            return page("实名认证与签署", who
                    + "<p><a href=\"https://portal-one.example/eqb/faceResult?passed=true\">刷脸认证通过</a></p>"
                    + "<p><a href=\"https://portal-one.example/eqb/faceResult?passed=false\">刷脸认证未通过</a></p>"
                    + "<p><a href=\"esign://demo/realBack?status=true\">实名认证完成</a></p>"
                    + "<p><a href=\"esign://demo/signBack?tsignCode=0\">签署完成</a></p>");
        });
        // 认证结果页（服务商域名上，app 加上 token 和 flowId 后载入）：记下结果，通过则该身份证号的认证生效
        backend.route("eqb/faceResult", request -> {
            boolean passed = "true".equals(request.param("passed"));
            synchronized (backend.data) {
                JsonElement phone = backend.table("tokens").get(String.valueOf(request.param("token")));
                JsonObject flow = backend.table("esignFlows").getAsJsonObject(String.valueOf(request.param("flowId")));
                if (phone == null || flow == null) {
                    throw new BackendServer.ApiError(401, "认证流程无效");
                }
                flow.addProperty("status", passed ? "passed" : "failed");
                if (passed) {
                    JsonObject auth = new JsonObject();
                    auth.addProperty("flowId", request.param("flowId"));
                    auth.addProperty("phone", phone.getAsString());
                    auth.add("idCardName", flow.get("idCardName"));
                    backend.table("esignAuths").add(text(flow, "idCardNumber"), auth);
                }
            }
            return page(passed ? "认证通过" : "认证未通过",
                    "<script>android.JsToApp('" + passed + "')</script>");
        });

        // 承运授权页（XingMeng，订单的 xingMengAuthUrl）：完成时记下授权，findCarrierAuth 此后不再给出授权地址
        backend.route("xingMeng/auth/{orderNo}", request -> page("承运授权", "<p>订单 " + request.pathParam("orderNo")
                + "</p><p><a href=\"" + base + "xingMeng/authDone/" + request.pathParam("orderNo") + "\">完成授权</a></p>"));
        backend.route("xingMeng/authDone/{orderNo}", request -> {
            synchronized (backend.data) {
                OrderRoutes.order(backend, request.pathParam("orderNo")).remove("xingMengAuthUrl");
            }
            return page("授权完成", "<p><a href=\"esign://demo/realBack?status=true\">返回</a></p>");
        });

        // 实际承运人不是本人：短信通知其本人认证
        backend.route("user/user/send/faceNote", request -> {
            backend.user(request);
            synchronized (backend.data) {
                backend.table("faceNotes").add(String.valueOf(request.param("phone")), BackendServer.GSON.toJsonTree(request.form));
            }
            return null;
        });
        // 签署协议并提交证件：承运人须已完成认证
        backend.route("user/audit/driver/license/submit", request -> {
            backend.user(request);
            String idCardNumber = String.valueOf(request.param("driverCardNumber"));
            String orderNo = request.param("orderNo");
            synchronized (backend.data) {
                if (!backend.table("esignAuths").has(idCardNumber)) {
                    throw new BackendServer.ApiError(1, "请先完成签约认证");
                }
                // 按订单记下；没有订单（上传证件时签署）按身份证号
                backend.table("carriageAgreements").add(orderNo != null ? orderNo : idCardNumber, request.json);
            }
            return "签署成功";
        });

        // 活体检测的 bizToken 和签名
        backend.route("common/certificates/get_biz_token", request -> {
            String name = request.param("idCardName");
            String number = request.param("idCardNumber");
            if (name == null || name.isEmpty() || number == null || number.isEmpty()) {
                throw new BackendServer.ApiError(1, "请填写姓名和身份证号");
            }
            JsonObject token = new JsonObject();
            token.addProperty("bizToken", UUID.randomUUID().toString());
            token.addProperty("sign", UUID.randomUUID().toString());
            token.addProperty("idCardName", name);
            token.addProperty("idCardNumber", number);
            synchronized (backend.data) {
                backend.table("faceBizTokens").add(text(token, "bizToken"), token);
            }
            return token;
        });
        // 活体检测结果：核对 bizToken、签名、身份和检测数据包
        backend.route("user/user/face/data", request -> {
            synchronized (backend.data) {
                JsonObject token = backend.table("faceBizTokens").getAsJsonObject(String.valueOf(request.param("bizToken")));
                String data = String.valueOf(request.param("data"));
                if (token == null || !text(token, "sign").equals(request.param("sign"))
                        || !text(token, "idCardName").equals(request.param("authName"))
                        || !text(token, "idCardNumber").equals(request.param("authIdCardNum"))
                        || !data.contains("\"biz_token\":\"" + text(token, "bizToken") + "\"") || !data.contains("\"liveness\":\"PASS\"")) {
                    throw new BackendServer.ApiError(1, "人脸核验未通过");
                }
                backend.table("faceAuths").add(text(token, "bizToken"), BackendServer.GSON.toJsonTree(request.form));
            }
            return null;
        });

        // 拍摄页（AiQieActivity 这类相机页）：页面要相机、要录像上传
        backend.route("h5/camera", request -> page("拍摄",
                "<input type=\"file\" accept=\"video/*\" capture=\"user\">"
                        + "<script>navigator.mediaDevices.getUserMedia({video: true})</script>"));
        // 承运商项目垫资页（isTitleTransparen 3）：分享走 android.JsToShare，申请链接到资金方
        backend.route("h5/advanceFund", request -> page("承运商项目垫资",
                "<p>运费垫资，装货即付</p>"
                        + "<p><a href=\"" + base + "h5/advanceFund?step=rules\">垫资规则</a></p>"
                        + "<p><a href=\"https://fund-partner.example/apply\">立即申请</a></p>"
                        + "<button onclick=\"android.JsToShare('{&quot;title&quot;:&quot;承运商项目垫资&quot;,&quot;frontWord&quot;:&quot;运费垫资，装货即付&quot;,&quot;shareUrl&quot;:&quot;"
                        + base + "h5/advanceFund&quot;}')\">分享</button>"));
    }

    private static BackendServer.Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        return new BackendServer.Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A one-page PDF showing the lines in Helvetica (characters outside printable ASCII dropped). */
    static String pdf(String... lines) {
        StringBuilder content = new StringBuilder("BT /F1 14 Tf 50 800 Td 22 TL");
        for (String line : lines) {
            content.append(" (").append(line.replaceAll("[^\\x20-\\x7e]|[()\\\\]", "")).append(") '");
        }
        content.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        return pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
    }
}
