package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints for comments and shipper rating. The comments of an order live
 * in the order itself (orders[orderNo].comments, newest first; each keeps its tags and the phones
 * of the drivers who like it in likedBy), beside the order's tag counts (commentTags) that the
 * detail screens show. The tags a driver can pick are "commonCommentTags". A shipper's stars are
 * fields of the shipper in "users".
 */
final class DiscussRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private DiscussRoutes() {
    }

    static void install(BackendServer backend) {
        backend.route("order/getCommentTagsByOrderNo", request -> {
            synchronized (backend.data) {
                return list(OrderRoutes.order(backend, request.param("orderNo")), "commentTags").deepCopy();
            }
        });
        // one page of an order's comments, those with the tag only when tagContent is given
        backend.route("order/selectCommentList", request -> {
            String phone = OrderRoutes.phone(backend, request);
            String tag = request.param("tagContent");
            int size = Integer.parseInt(request.param("pageSize"));
            int page = Integer.parseInt(request.param("pageNum"));
            List<JsonObject> rows = new ArrayList<>();
            synchronized (backend.data) {
                for (JsonElement element : list(OrderRoutes.order(backend, request.param("orderNo")), "comments")) {
                    JsonObject comment = element.getAsJsonObject();
                    if (tag == null || tag.isEmpty() || tags(comment).contains(tag)) {
                        rows.add(seenBy(comment, phone));
                    }
                }
            }
            JsonArray list = new JsonArray();
            rows.stream().skip((page - 1L) * size).limit(size).forEach(list::add);
            JsonObject result = new JsonObject();
            result.addProperty("total", String.valueOf(rows.size()));
            result.add("list", list);
            return result;
        });
        // a like, or taking it back when the driver already likes the comment
        backend.route("order/likes", request -> {
            String phone = OrderRoutes.phone(backend, request);
            String id = request.param("commentId");
            synchronized (backend.data) {
                for (Map.Entry<String, JsonElement> entry : backend.table("orders").entrySet()) {
                    JsonObject order = entry.getValue().getAsJsonObject();
                    for (JsonElement element : order.has("comments") ? order.getAsJsonArray("comments") : new JsonArray()) {
                        JsonObject comment = element.getAsJsonObject();
                        if (id.equals(OrderRoutes.text(comment, "id"))) {
                            JsonArray likedBy = likedBy(comment);
                            if (!likedBy.remove(new JsonPrimitive(phone))) {
                                likedBy.add(phone);
                            }
                            comment.addProperty("likeNumber", String.valueOf(likedBy.size()));
                            return seenBy(comment, phone);
                        }
                    }
                }
            }
            throw new BackendServer.ApiError(1, "评论不存在");
        });
        backend.route("order/selectAddressAndGoodsInfo", request -> {
            synchronized (backend.data) {
                JsonObject order = OrderRoutes.order(backend, request.param("orderNo"));
                JsonObject info = new JsonObject();
                for (String field : new String[]{"senderCity", "senderArea", "receiverCity", "receiverArea", "distance"}) {
                    info.add(field, order.get(field));
                }
                String weight = OrderRoutes.text(order, "goodsWeight");
                info.addProperty("goodsInfo", OrderRoutes.text(order, "goodsName") + (weight == null ? "" : " | " + Long.parseLong(weight) / 1000 + "吨"));
                return info;
            }
        });
        backend.route("order/getCommentTags", request -> backend.data.get("commonCommentTags"));
        // the comment goes first in the order's list, and its tags add to the order's tag counts
        backend.route("order/insert/comment", request -> {
            JsonObject user = backend.user(request);
            JsonObject posted = request.json.getAsJsonObject();
            synchronized (backend.data) {
                String orderNo = posted.get("orderNo").getAsString();
                JsonObject order = OrderRoutes.order(backend, orderNo);
                JsonArray comments = list(order, "comments");
                JsonObject comment = new JsonObject();
                comment.addProperty("id", orderNo + "-C" + (comments.size() + 1));
                comment.addProperty("commentUserName", OrderRoutes.text(user, "userName"));
                comment.addProperty("headPortraitIcon", OrderRoutes.text(user, "headPortrait"));
                comment.add("comment", posted.get("comment"));
                comment.addProperty("createTime", LocalDateTime.now().format(TIME));
                comment.addProperty("likeNumber", "0");
                comment.add("likedBy", new JsonArray());
                comment.add("replys", new JsonArray());
                JsonArray tags = new JsonArray();
                for (JsonElement element : posted.getAsJsonArray("commentTags")) {
                    JsonObject tag = element.getAsJsonObject();
                    tags.add(tag.get("tagContent"));
                    count(list(order, "commentTags"), tag);
                }
                comment.add("tags", tags);
                JsonArray newest = new JsonArray();
                newest.add(comment);
                newest.addAll(comments);
                order.add("comments", newest);
            }
            return null;
        });
        // the stars of the user with this userId
        backend.route("user/api/getStartByUserId", request -> {
            String userId = request.param("userId");
            synchronized (backend.data) {
                for (Map.Entry<String, JsonElement> entry : backend.table("users").entrySet()) {
                    JsonObject user = entry.getValue().getAsJsonObject();
                    if (userId.equals(OrderRoutes.text(user, "userId"))) {
                        JsonObject rating = new JsonObject();
                        rating.add("headPortraitIcon", user.get("headPortrait"));
                        for (String field : new String[]{"userName", "isRealName", "comprehensiveStar", "realStar", "priceStar", "cooperationStar", "attitudeStat"}) {
                            rating.add(field, user.get(field));
                        }
                        return rating;
                    }
                }
            }
            throw new BackendServer.ApiError(1, "用户不存在");
        });
    }

    /** The order's list of this name, made empty on first use. Hold backend.data. */
    private static JsonArray list(JsonObject order, String name) {
        if (!order.has(name)) {
            order.add(name, new JsonArray());
        }
        return order.getAsJsonArray(name);
    }

    private static List<String> tags(JsonObject comment) {
        List<String> tags = new ArrayList<>();
        if (comment.has("tags")) {
            comment.getAsJsonArray("tags").forEach(tag -> tags.add(tag.getAsString()));
        }
        return tags;
    }

    private static JsonArray likedBy(JsonObject comment) {
        if (!comment.has("likedBy")) {
            comment.add("likedBy", new JsonArray());
        }
        return comment.getAsJsonArray("likedBy");
    }

    /** A copy of a comment as this driver sees it: isLike 1 when the driver likes it. */
    private static JsonObject seenBy(JsonObject comment, String phone) {
        JsonObject copy = comment.deepCopy();
        copy.addProperty("isLike", likedBy(comment).contains(new JsonPrimitive(phone)) ? 1 : 0);
        copy.addProperty("likeNumber", String.valueOf(likedBy(comment).size()));
        if (!copy.has("replys")) {
            copy.add("replys", new JsonArray());
        }
        return copy;
    }

    /** Adds one to the count of the tag with this content, or adds the tag with count 1. */
    private static void count(JsonArray counts, JsonObject tag) {
        for (JsonElement element : counts) {
            JsonObject counted = element.getAsJsonObject();
            if (tag.get("tagContent").equals(counted.get("tagContent"))) {
                counted.addProperty("count", String.valueOf(Integer.parseInt(counted.get("count").getAsString()) + 1));
                return;
            }
        }
        JsonObject counted = new JsonObject();
        counted.add("commentInfluence", tag.get("commentInfluence"));
        counted.add("tagContent", tag.get("tagContent"));
        counted.addProperty("count", "1");
        counts.add(counted);
    }
}
