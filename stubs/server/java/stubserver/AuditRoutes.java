/*
 * Registers HTTP handlers on a BackendServer for a driver's role choice, photo recognition of
 * documents, identity checks, audit submission, certificate reads and edits, authorised payees and
 * an order's carrier file and its history. Most handlers first resolve the signed-in driver
 * through backend.user(request) and keep the driver's data in tables reached through
 * backend.table, keyed mostly by the driver's phone. Every change to that data happens inside
 * synchronized(backend.data), and most reads hand back deep copies. Uploaded photos are held in a
 * ConcurrentHashMap created in install, so a cosUrl that recognise returns can be fetched through
 * files/{name} only while that map holds the photo. Identity checks, used by ID-card validation,
 * identity verification and both payee calls, pass only when some phone's registered ID card
 * (picture type 1) carries that name and number, so a payee preview or signature needs such a
 * document to be registered first.
 */
package stubserver;

import static stubserver.BackendServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * The backend stand-in's endpoints for identity audit, certificates, role, carrier certificate, authorised payee.
 * The driver's certificates are fields of users[phone], under the names of the app's DriverDetailBean; the
 * other views of them (license/info, the carrier file) are made from those. Recognition (OCR) can't be had:
 * a photo is kept (served at files/{name}; the seed's files/seed-*.jpg are plain placeholders) and the fields
 * answered are those of the signed-in driver's documents in ocrDocuments[phone][picture type], as the seed or
 * a test registered them. An identity check passes when a registered ID card (picture type 1) bears that name
 * and number.
 */
final class AuditRoutes {

    /** Picture type -> the DriverDetailBean field holding its URL (12 and 80 also via uploadCarrierCertificate). */
    static final Map<Integer, String> PICTURE_FIELDS = Map.ofEntries(Map.entry(1, "idCardPositiveUrl"),
            Map.entry(2, "idCardNegativeUrl"), Map.entry(3, "carHeadFrontLicenseUrl"), Map.entry(4, "carHeadBackLicense"),
            Map.entry(5, "carHeadBackLicenseUrl"), Map.entry(6, "roadTransportPermit"), Map.entry(7, "carHangFrontLicenseUrl"),
            Map.entry(8, "carHangBackLicense"), Map.entry(9, "carHangBackLicenseUrl"), Map.entry(10, "driverLicenseFrontUrl"),
            Map.entry(11, "driverLicenseBackUrl"), Map.entry(12, "qualificationCertificate"), Map.entry(13, "hangRoadTransportPermit"),
            Map.entry(80, "groupPhoto"));
    /** common/certificates/ocr/{name}: the name's index is the picture type (the bank card's is the stand-in's own, 14). */
    static final List<String> PICTURE_NAMES = Arrays.asList("", "ID_CARD_FRONT", "ID_CARD_BACK",
            "CAR_HEAD_DRIVING_CARD_FRONT", "CAR_HEAD_DRIVING_CARD_BACK", "CAR_HEAD_DRIVING_CARD_VICE_PAGE",
            "CAR_HEAD_ROAD_TRANSPORT_PERMIT", "CAR_HANG_DRIVER_CARD_FRONT", "CAR_HANG_DRIVER_CARD_BACK",
            "CAR_HANG_DRIVER_CARD_VICE_PAGE", "DRIVING_CARD_FRONT", "DRIVING_CARD_BACK", "QUALIFICATION_CERTIFICATE",
            "CAR_HANG_ROAD_TRANSPORT_PERMIT", "BANK_CARD");
    /** The audit OCR's names for some card fields: {picture type, audit name, card name}. */
    static final String[][] AUDIT_NAMES = {{"2", "idCardValidDateStartStr", "validDateStartStr"},
            {"2", "idCardValidDateEndStr", "validDateEndStr"}, {"3", "platNumber", "plateNo"}, {"7", "hangPlateNumber", "plateNo"},
            {"10", "driverLicenseNumber", "licenseNumber"}, {"10", "driverLineceseName", "name"},
            {"10", "driverLicenseValidDateBegin", "validDateBegin"}, {"10", "driverLicenseValidDateEnd", "validDateEnd"}};
    /** Text fields of the audit submission kept under the same name. */
    static final String[] AUDIT_FIELDS = {"idCardName", "idCardNumber", "idCardValidDateStartStr", "idCardValidDateEndStr",
            "platNumber", "hangPlateNumber", "headLicenseValidDateEnd", "hangLicenseValidDateEnd", "roadTransportNo",
            "roadTransportEndTime", "hangRoadTransportNo", "hangRoadTransportEndTime", "driverLicenseNumber",
            "driverLicenseValidDateStart", "driverLicenseValidDateEnd", "qualificationNumber", "qualificationEndTime"};
    /** DriverDetailBean fields that the server keeps, whatever a certificate update sends. */
    static final List<String> SERVER_FIELDS = Arrays.asList("isAloneModify", "certificateState", "jumpCertificateType",
            "auditResult", "userRole");
    static final List<String> VEHICLE_NUMBERS = Arrays.asList("high", "haveLadder", "tyreLeakage");
    /** The carrier file's name -> the DriverDetailBean name, where they differ. */
    static final String[][] FILE_NAMES = {{"plateNumber", "platNumber"}, {"driverName", "driverLicenseName"},
            {"driverCardNumber", "driverLicenseNumber"}, {"driverPhone", "phone"}, {"driverId", "phone"}};

    private AuditRoutes() {
    }

    static void install(BackendServer backend) {
        Map<String, byte[]> photos = new ConcurrentHashMap<>();
        String base = "http://127.0.0.1:" + backend.port() + "/";

        // J4 vehicle option lists and the role
        backend.route("user/carType/carHang/types", request -> backend.data.get("carHangTypes"));
        backend.route("user/carType/carAccessory", request -> backend.data.get("carAccessories"));
        backend.route("user/carType/carGooseneck/types", request -> backend.data.get("carGooseneckTypes"));
        backend.route("user/user/role/chooseV2", request -> {
            JsonObject user = backend.user(request);
            JsonObject role = request.json.getAsJsonObject();
            if (text(role, "userRole").isEmpty() || text(role, "carHangType").isEmpty()) {
                throw new BackendServer.ApiError(1, "请选择身份和车辆信息");
            }
            synchronized (backend.data) {
                for (String field : new String[]{"userRole", "carHangType", "carAxleType", "carGooseneckType"}) {
                    user.add(field, role.get(field));
                }
                for (String field : new String[]{"high", "haveLadder", "tyreLeakage"}) {
                    user.addProperty(field, Integer.parseInt(text(role, field)));
                }
                user.add("carAccessories", role.get("carAccessories"));
                user.addProperty("isChooseRole", "1");
            }
            return "";
        });

        // J5 recognition: the photo is kept, the fields come from the registered documents
        backend.route("files/{name}", request -> {
            byte[] photo = photos.get(request.pathParam("name"));
            if (photo == null && request.pathParam("name").matches("seed-\\d+\\.jpg")) {
                photo = placeholder();
            }
            if (photo == null) {
                return new BackendServer.Raw(404, "text/plain", new byte[0]);
            }
            return new BackendServer.Raw(200, "image/jpeg", photo);
        });
        backend.route("user/audit/ocr/{type}", request -> {
            int type = Integer.parseInt(request.pathParam("type"));
            JsonObject fields = recognise(backend, request, photos, base, type == 0 ? 80 : type);
            for (String[] name : AUDIT_NAMES) {
                if (name[0].equals(String.valueOf(type)) && fields.has(name[2])) {
                    fields.add(name[1], fields.get(name[2]));
                }
            }
            return fields;
        });
        backend.route("common/certificates/ocr/{type}", request -> recognise(backend, request, photos, base,
                "NOT_DEFINE".equals(request.pathParam("type")) ? 80 : PICTURE_NAMES.indexOf(request.pathParam("type"))));
        backend.route("common/id-card/validateV2", request -> {
            backend.user(request);
            checkIdentity(backend, request.param("idCardName"), request.param("idCardNumber"));
            return null;
        });

        // J5 first audit and supplements: the files and fields join the driver's certificates, now in review
        backend.route("user/audit/submitV2", request -> {
            JsonObject user = backend.user(request);
            JsonObject audit = request.json.getAsJsonObject();
            synchronized (backend.data) {
                if (audit.has("files")) {
                    for (JsonElement file : audit.getAsJsonArray("files")) {
                        String field = PICTURE_FIELDS.get(file.getAsJsonObject().get("pictureType").getAsInt());
                        if (field != null) {
                            user.add(field, file.getAsJsonObject().get("url"));
                        }
                    }
                }
                for (String field : AUDIT_FIELDS) {
                    if (audit.has(field)) {
                        user.add(field, audit.get(field));
                    }
                }
                if (audit.has("driverLineceseName")) {
                    user.add("driverLicenseName", audit.get("driverLineceseName"));
                }
                user.addProperty("submitAuditStatus", "1");
                user.addProperty("auditResult", "0");
            }
            return "";
        });

        // J6 my certificates
        backend.route("user/user/getCertificate", request -> {
            JsonObject user = backend.user(request);
            synchronized (backend.data) {
                return user.deepCopy();
            }
        });
        backend.route("user/user/updateCertificate", request -> {
            JsonObject user = backend.user(request);
            JsonObject update = request.json.getAsJsonObject();
            synchronized (backend.data) {
                for (Map.Entry<String, JsonElement> field : update.entrySet()) {
                    // the bean's numbers default to 0: the vehicle's count only when the vehicle is sent
                    boolean vehicleNumber = VEHICLE_NUMBERS.contains(field.getKey()) && !update.has("platNumber");
                    if (!field.getValue().isJsonNull() && !vehicleNumber && !field.getKey().endsWith("State")
                            && !SERVER_FIELDS.contains(field.getKey())) {
                        user.add(field.getKey(), field.getValue());
                    }
                }
                user.addProperty("auditResult", "0");
            }
            return null;
        });
        backend.route("user/user/uploadCarrierCertificate", request -> {
            JsonObject user = backend.user(request);
            synchronized (backend.data) {
                for (Map.Entry<String, JsonElement> field : request.json.getAsJsonObject().entrySet()) {
                    if (!field.getValue().getAsString().isEmpty()) {
                        user.add(field.getKey(), field.getValue());
                    }
                }
            }
            return null;
        });

        // J23 authorised payee: previewed agreements by id, signed payees per driver
        backend.route("user/user/receiverInfoList", request -> {
            JsonObject user = backend.user(request);
            synchronized (backend.data) {
                JsonElement receivers = backend.table("receivers").get(text(user, "phone"));
                return receivers == null ? new JsonArray() : receivers.deepCopy();
            }
        });
        backend.route("user/user/previewSignPA", request -> {
            backend.user(request);
            // the card chooser and the card form preview with the name, ID number and phone alone
            JsonObject payee = checkPayee(backend, request, false);
            String id;
            synchronized (backend.data) {
                JsonObject previews = backend.table("payeePreviews");
                id = String.valueOf(previews.size() + 1);
                previews.add(id, payee);
            }
            return base + "payee/agreement.pdf?id=" + id;
        });
        backend.route("payee/agreement.pdf", request -> {
            JsonElement payee;
            synchronized (backend.data) {
                payee = backend.table("payeePreviews").get(String.valueOf(request.param("id")));
            }
            if (payee == null) {
                throw new BackendServer.ApiError(404, "委托书不存在");
            }
            return new BackendServer.Raw(200, "application/pdf", EsignRoutes.pdf("Payee authorisation",
                    "Order: " + text(payee.getAsJsonObject(), "orderNo"), "Payee ID: " + text(payee.getAsJsonObject(), "idCardNumber"),
                    "Payee phone: " + text(payee.getAsJsonObject(), "phone")).getBytes(StandardCharsets.US_ASCII));
        });
        backend.route("user/user/addReceiverInfo", request -> {
            JsonObject user = backend.user(request);
            JsonObject payee = checkPayee(backend, request, true);
            synchronized (backend.data) {
                JsonObject receivers = backend.table("receivers");
                JsonArray list = receivers.has(text(user, "phone")) ? receivers.getAsJsonArray(text(user, "phone")) : new JsonArray();
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (text(list.get(i).getAsJsonObject(), "idCardNumber").equals(text(payee, "idCardNumber"))) {
                        list.remove(i);
                    }
                }
                list.add(payee);
                receivers.add(text(user, "phone"), list);
                if (!text(payee, "orderNo").isEmpty()) {
                    OrderRoutes.order(backend, text(payee, "orderNo")).add("receiverInfo", payee);
                }
            }
            return "";
        });

        // J24 carrier file of an order: the driver's certificates, checks before signing, the history
        backend.route("order/orderItemInfo/base", request -> {
            backend.user(request);
            synchronized (backend.data) {
                return OrderRoutes.order(backend, request.param("orderNo")).deepCopy();
            }
        });
        backend.route("user/audit/driver/license/info", request -> {
            JsonObject user = backend.user(request);
            synchronized (backend.data) {
                return carrierFile(user);
            }
        });
        backend.route("order/public/driver/validCarAvailable", request -> {
            JsonObject user = backend.user(request);
            synchronized (backend.data) {
                OrderRoutes.order(backend, request.param("orderNo"));
                for (Map.Entry<String, JsonElement> other : backend.table("users").entrySet()) {
                    if (!request.param("carHeadPlateNumber").isEmpty() && !other.getValue().equals(user) && text(other.getValue().getAsJsonObject(), "platNumber").equals(request.param("carHeadPlateNumber"))) {
                        throw new BackendServer.ApiError(1, "车牌号" + request.param("carHeadPlateNumber") + "已被其他司机认证，不能承运此订单");
                    }
                }
            }
            return null;
        });
        backend.route("user/user/verify/identityInformation", request -> {
            backend.user(request);
            if (!String.valueOf(request.param("phone")).matches("1\\d{10}")) {
                throw new BackendServer.ApiError(1, "请输入正确的手机号码");
            }
            checkIdentity(backend, request.param("userName"), request.param("idCardNumber"));
            return null;
        });
        backend.route("user/carriageCertificateHistory/carriageCertificate/history/list", request -> history(backend, request).deepCopy());
        backend.route("user/carriageCertificateHistory/carriageCertificate/history/query", request -> {
            synchronized (backend.data) {
                for (JsonElement entry : history(backend, request)) {
                    if (text(entry.getAsJsonObject(), "id").equals(request.param("id"))) {
                        return entry.deepCopy();
                    }
                }
            }
            throw new BackendServer.ApiError(1, "历史证件不存在");
        });
        backend.route("user/carriageCertificateHistory/carriageCertificate/history/delete", request -> {
            synchronized (backend.data) {
                JsonArray list = history(backend, request);
                for (int i = 0; i < list.size(); i++) {
                    if (text(list.get(i).getAsJsonObject(), "id").equals(request.param("id"))) {
                        list.remove(i);
                        return null;
                    }
                }
            }
            throw new BackendServer.ApiError(1, "历史证件不存在");
        });
    }

    /** Keeps the request's "file" part and answers the driver's registered document of this picture type. */
    private static JsonObject recognise(BackendServer backend, BackendServer.Request request, Map<String, byte[]> photos,
                                        String base, int type) {
        JsonObject user = backend.user(request);
        byte[] photo = filePart(request);
        JsonObject fields;
        synchronized (backend.data) {
            JsonElement documents = backend.table("ocrDocuments").get(text(user, "phone"));
            JsonElement document = documents == null ? null : documents.getAsJsonObject().get(String.valueOf(type));
            fields = document == null ? new JsonObject() : document.getAsJsonObject().deepCopy();
        }
        if (photo == null || photo.length == 0 || fields.size() == 0 && type != 80) {
            throw new BackendServer.ApiError(1, "证件识别失败，请上传清晰的证件照片");
        }
        String name = UUID.randomUUID() + ".jpg";
        photos.put(name, photo);
        fields.addProperty("cosUrl", base + "files/" + name);
        return fields;
    }

    /** The seed's photos: a plain blue-grey JPEG the size of a card photo. */
    private static byte[] placeholder() throws IOException {
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x9DB4CC));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** The content of the multipart part named "file", else null. */
    private static byte[] filePart(BackendServer.Request request) {
        String type = request.headers.getOrDefault("content-type", "");
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] boundary = ("\r\n--" + type.substring(at + 9)).getBytes(StandardCharsets.ISO_8859_1);
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        String delimiter = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String part : ("\r\n" + body).split(java.util.regex.Pattern.quote(delimiter))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd > 0 && part.substring(0, headersEnd).contains("name=\"file\"")) {
                return part.substring(headersEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /** Refuses a name and number that no registered ID card bears. */
    private static void checkIdentity(BackendServer backend, String name, String number) {
        synchronized (backend.data) {
            for (Map.Entry<String, JsonElement> documents : backend.table("ocrDocuments").entrySet()) {
                JsonElement card = documents.getValue().getAsJsonObject().get("1");
                if (card != null && text(card.getAsJsonObject(), "idCardName").equals(name)
                        && text(card.getAsJsonObject(), "idCardNumber").equals(number)) {
                    return;
                }
            }
        }
        throw new BackendServer.ApiError(1, "姓名与身份证号码不一致");
    }

    /** The payee of a preview or signature: a registered identity with a mobile number, and photos where asked. */
    private static JsonObject checkPayee(BackendServer backend, BackendServer.Request request, boolean photos) {
        JsonObject payee = request.json.getAsJsonObject();
        if (photos && (text(payee, "idCardFront").isEmpty() || text(payee, "idCardBack").isEmpty())) {
            throw new BackendServer.ApiError(1, "请上传身份证照片");
        }
        if (!text(payee, "phone").matches("1\\d{10}")) {
            throw new BackendServer.ApiError(1, "请输入正确的手机号码");
        }
        checkIdentity(backend, text(payee, "idCardName"), text(payee, "idCardNumber"));
        return payee;
    }

    /** The carrier file (DriverFileImg) made from the driver's certificates. Hold backend.data. */
    private static JsonObject carrierFile(JsonObject user) {
        JsonObject file = user.deepCopy();
        for (String[] name : FILE_NAMES) {
            file.add(name[0], user.get(name[1]));
        }
        JsonArray files = new JsonArray();
        for (Map.Entry<Integer, String> picture : PICTURE_FIELDS.entrySet()) {
            if (!text(user, picture.getValue()).isEmpty()) {
                JsonObject entry = new JsonObject();
                // the carrier screen's person-with-car photo is type 17
                entry.addProperty("pictureType", picture.getKey() == 80 ? 17 : picture.getKey());
                entry.add("url", user.get(picture.getValue()));
                files.add(entry);
            }
        }
        file.add("files", files);
        file.addProperty("missingCertificates", "0");
        file.addProperty("isCheck", false);
        return file;
    }

    /** The signed-in driver's saved carrier files (each a DriverFileImg with its id and the HisCarrierBean fields). */
    private static JsonArray history(BackendServer backend, BackendServer.Request request) {
        JsonObject user = backend.user(request);
        synchronized (backend.data) {
            JsonObject histories = backend.table("carriageHistories");
            if (!histories.has(text(user, "phone"))) {
                histories.add(text(user, "phone"), new JsonArray());
            }
            return histories.getAsJsonArray(text(user, "phone"));
        }
    }
}
