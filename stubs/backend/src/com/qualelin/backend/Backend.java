/*
 * 替身：Qualelin 服务端（App 后台）。代替 App 访问的 Qualelin 服务器，只监听 127.0.0.1：
 * - Retrofit 接口（module.*、com.qualelin.sdk）：POST qualelin/app/...，JSON 请求体，请求头 token，回 {code:8000, msg, data}；
 *   需登录的接口带未知 token 时回 {code:8001}（App 清除用户并打开短信登录）。
 * - 邻里生活 NlApi（OkGo，md-api）：回 {code:200, msg, content}。
 * 数据全在内存，启动时从同目录的 seed.json 载入（${host} 换成本服务地址，${year} 换成今年，${host}/img/... 由本服务生成占位图，
 * ${host}/h5/... 是写着页面路径的空白 H5 页，${host}/files/... 是写着文件名的 PDF）。
 * 短信验证码不外发，打印到标准输出（"SMS 13800000000: 123456"），如同短信到达手机。
 * 启动：java -cp gson-2.8.9.jar:<classes> com.qualelin.backend.Backend [端口，默认 18090]（在 /work/main 下运行，或 -Dbackend.seed=<seed.json>）
 */
package com.qualelin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class Backend {

    public static final int DEFAULT_PORT = 18090;
    static final int OK = 8000, TOKEN_FAILED = 8001, FAILED = 8100;

    /** 一个接口：q 为请求字段（JSON 体、表单与查询参数合并），u 为 token 对应的用户（免登录接口为 null）；返回 data / content。 */
    interface Handler {
        Object handle(JsonObject q, JsonObject u);
    }

    /** 业务失败，以 code / msg 回给 App。 */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Retrofit 接口（信封 code 8000 / msg / data） */
    private static final Map<String, Handler> APP = new HashMap<>();
    /** 免登录的 Retrofit 接口 */
    private static final Set<String> OPEN = Set.of("qualelin/app/sms/getVerifyCode", "qualelin/app/user/loginByVerifyCode");
    /** md-api 接口（信封 code 200 / msg / content） */
    private static final Map<String, Handler> MD = new HashMap<>();
    private static final String[] ROOM_FIELDS = {"cityCode", "cityName", "projectCode", "projectName", "roomCode", "roomName",
            "buildCode", "buildName", "masterHouseId", "masterProjectId"};
    /** 用户私有、不回给 App 的字段 */
    private static final String[] PRIVATE_FIELDS = {"rooms", "doneTasks", "taskBonusPicked", "idCardNumber"};

    private static HttpServer server;
    private static JsonObject store;
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();

    static {
        // 登录
        APP.put("qualelin/app/sms/getVerifyCode", (q, u) -> {
            String mobile = str(q, "mobile");
            if (!mobile.matches("1\\d{10}")) throw new Fail(FAILED, "请输入正确的手机号");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            codes.put(mobile, code);
            System.out.println("SMS " + mobile + ": " + code);
            return null;
        });
        APP.put("qualelin/app/user/loginByVerifyCode", (q, u) -> login(str(q, "mobile"), str(q, "verifyCode")));
        // 用户与房产
        APP.put("qualelin/app/user/getUserInfo", (q, u) -> userInfo(u));
        APP.put("qualelin/app/youzan/login", (q, u) -> { // 有赞会话 cookie：按用户算出，同一用户每次相同
            JsonObject o = new JsonObject();
            o.addProperty("cookie_key", "open_cookie_" + str(u, "memberId"));
            o.addProperty("cookie_value", UUID.nameUUIDFromBytes(("youzan:" + str(u, "mobile")).getBytes(StandardCharsets.UTF_8)).toString());
            return o;
        });
        APP.put("qualelin/app/user/getRecentPickRoom", (q, u) -> u.get("recentPickRoom"));
        APP.put("qualelin/app/user/updateRecentPickRoom", (q, u) -> {
            JsonObject room = new JsonObject();
            for (String f : ROOM_FIELDS) room.addProperty(f, str(q, f));
            u.add("recentPickRoom", room);
            return null;
        });
        APP.put("qualelin/app/user/getVerifiedRoomList", (q, u) -> u.get("rooms"));
        APP.put("qualelin/app/user/getVerifiedRoomData", (q, u) -> verifiedRoomData(u));
        APP.put("qualelin/app/user/getMemberIdentity", (q, u) -> memberIdentity(u, str(q, "roomCode")));
        APP.put("qualelin/app/user/message/getUnreadCount", (q, u) -> {
            JsonObject o = new JsonObject();
            o.addProperty("count", filter("messages", with(with(new JsonObject(), "memberId", str(u, "memberId")), "isRead", "0")).size());
            return o;
        });
        // 首页
        APP.put("qualelin/app/icon/list", (q, u) -> {
            JsonObject o = new JsonObject();
            o.add("topIcon", filter("icons", with(q.deepCopy(), "position", "top")));
            o.add("downIcon", filter("icons", with(q.deepCopy(), "position", "down")));
            return o;
        });
        APP.put("qualelin/app/icon/getMoreList", (q, u) -> filter("icons", with(q.deepCopy(), "position", "down")));
        APP.put("qualelin/app/card/list", (q, u) -> homeCards(q));
        APP.put("qualelin/app/banner/getHomePageBannerList", (q, u) -> filter("homeBanners", q));
        APP.put("qualelin/app/banner/getHouseRecommendList", (q, u) -> filter("houseRecommends", q));
        APP.put("qualelin/app/banner/getHouseRecommendWxAppPageParam", (q, u) -> store.get("recommendWeChat"));
        APP.put("qualelin/app/activity/list", (q, u) -> {
            JsonObject o = new JsonObject();
            o.add("community", filter("communities", q));
            o.add("exhibition", filter("exhibitions", q));
            o.add("journal", filter("journals", q));
            o.add("activity", filter("activities", q));
            return o;
        });
        APP.put("qualelin/app/chuangmao/list", (q, u) -> store.get("chuangmao"));
        APP.put("qualelin/app/ucenter/list", (q, u) -> {
            JsonObject o = new JsonObject();
            o.add("list", filter("ucenter", q));
            o.add("more", store.get("ucenterMore"));
            return o;
        });
        // 消息中心：本人的消息一页（新的在前）、已读、删除（notifyId 为 -1 清空）
        APP.put("qualelin/app/user/message/getMessageList", (q, u) -> {
            java.util.List<JsonElement> mine = new java.util.ArrayList<>();
            filter("messages", with(new JsonObject(), "memberId", str(u, "memberId"))).forEach(mine::add);
            mine.sort((a, b) -> str(b.getAsJsonObject(), "gmtCreate").compareTo(str(a.getAsJsonObject(), "gmtCreate")));
            JsonArray out = new JsonArray();
            mine.forEach(out::add);
            return page(out, with(with(new JsonObject(), "current", str(q, "pageNum")), "size", str(q, "pageSize")));
        });
        APP.put("qualelin/app/user/message/readMsg", (q, u) -> {
            myMessage(u, num(q, "notifyId", 0)).addProperty("isRead", 1);
            return null;
        });
        APP.put("qualelin/app/user/message/delMessageList", (q, u) -> {
            int id = num(q, "notifyId", 0);
            JsonArray all = store.getAsJsonArray("messages");
            if (id != -1) all.remove(myMessage(u, id));
            else for (JsonElement e : filter("messages", with(new JsonObject(), "memberId", str(u, "memberId")))) all.remove(e);
            return null;
        });
        // 绑定审核：业主查看、处理成员对其房屋的申请（approveStatus 1 同意：申请人绑定该房屋；2 拒绝）
        APP.put("qualelin/app/user/certification/getBindApplyInfoByApplyId", (q, u) -> ownerApply(u, str(q, "applyId")));
        APP.put("qualelin/app/user/certification/dealBindApply", (q, u) -> dealBindApply(u, str(q, "applyId"), num(q, "approveStatus", 0)));
        // 话题（topics）：详情、评论（一级评论带回复）、发表与回复、删除本人的评论、点赞（话题或评论，再点取消）
        APP.put("qualelin/app/topic/detail", (q, u) -> {
            JsonObject t = topic(str(q, "topicId")), o = new JsonObject(), project = node(str(t, "projectId"), 2);
            o.addProperty("content", str(t, "details"));
            o.addProperty("source", project == null ? "" : str(project, "value"));
            o.addProperty("commentCount", filter("topicComments", with(new JsonObject(), "topicId", str(t, "id"))).size());
            o.addProperty("praise", liked("topic:" + str(t, "id"), u));
            return o;
        });
        APP.put("qualelin/app/topic/commentList", (q, u) -> comments(u, str(topic(str(q, "topicId")), "id"), "0"));
        APP.put("qualelin/app/topic/comment", (q, u) -> addComment(u, q));
        APP.put("qualelin/app/topic/deleteComment", (q, u) -> deleteComment(u, str(q, "commentId")));
        APP.put("qualelin/app/topic/like", (q, u) -> {
            String key = str(q, "commentId").isEmpty() ? "topic:" + str(topic(str(q, "topicId")), "id") : "comment:" + str(comment(str(q, "commentId")), "id");
            JsonArray likes = store.getAsJsonArray("topicLikes");
            JsonArray mine = filter("topicLikes", with(with(new JsonObject(), "key", key), "mobile", str(u, "mobile")));
            if (mine.size() > 0) likes.remove(mine.get(0));
            else likes.add(with(with(new JsonObject(), "key", key), "mobile", str(u, "mobile")));
            JsonObject o = new JsonObject();
            o.addProperty("praiseNum", filter("topicLikes", with(new JsonObject(), "key", key)).size());
            return o;
        });
        // 首页点击统计（clicks）
        APP.put("qualelin/app/statistics/click", (q, u) -> {
            store.getAsJsonArray("clicks").add(q);
            return null;
        });
        // 权益中心
        APP.put("qualelin/app/centerBonus/list", (q, u) -> filter("bonuses", q));
        APP.put("qualelin/app/acBonus/list", (q, u) -> filter("bonusBanners", q));
        APP.put("qualelin/app/taskBonus/list", (q, u) -> taskBonus(u));
        // 个人中心
        APP.put("qualelin/app/mobile/getMobile", (q, u) -> {
            JsonArray found = filter("housekeeperMobiles", q);
            return found.size() == 0 ? "" : str(found.get(0).getAsJsonObject(), "mobile");
        });
        APP.put("qualelin/app/banner/getPersonBanner", (q, u) -> {
            JsonArray found = filter("personBanners", q);
            return found.size() == 0 ? null : found.get(0);
        });
        // 选房、认证与申诉、我的房产、家人绑定
        APP.put("qualelin/app/cityProject/getCityProjectList", (q, u) -> filter("cityProjects", q));
        APP.put("qualelin/app/user/certification/roomIsCertificateByRoomCode", (q, u) -> ownerOf(str(q, "roomCode")) == null ? 0 : 1);
        APP.put("qualelin/app/user/certification/ownerCertificate", (q, u) -> ownerCertificate(u, q));
        APP.put("qualelin/app/user/certification/fellowCertificate", (q, u) -> fellowApply(u, q, true));
        APP.put("qualelin/app/user/certification/fellowAddFellow", (q, u) -> fellowApply(u, q, false));
        APP.put("qualelin/app/user/certification/ownerBindApply", (q, u) -> appeal(u, q));
        APP.put("qualelin/app/user/getApplyOfMine", (q, u) -> {
            JsonArray mine = filter("ownerApplies", with(new JsonObject(), "mobile", str(u, "mobile"))), out = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) out.add(mine.get(i));
            return out;
        });
        APP.put("qualelin/app/user/updateOwnerApplyStatus", (q, u) -> {
            for (JsonElement e : filter("ownerApplies", with(new JsonObject(), "mobile", str(u, "mobile")))) e.getAsJsonObject().addProperty("isRead", 1);
            return null;
        });
        APP.put("qualelin/app/user/getMemberRoomList", (q, u) -> memberRooms(u));
        APP.put("qualelin/app/user/getAllBindUserByRoomCode", (q, u) -> roomUsers(u, str(q, "roomCode")));
        APP.put("qualelin/app/user/certification/unbindFellowRoom", (q, u) -> unbindFellow(u, str(q, "roomCode"), str(q, "phoneNumber")));
        APP.put("qualelin/app/invite/myInvitationFellows", (q, u) -> filter("invites", with(new JsonObject(), "inviterMobile", str(u, "mobile"))));
        APP.put("qualelin/app/invite/inviteFellow", (q, u) -> invite(u, q));
        APP.put("qualelin/app/invite/unbindInviteFellows", (q, u) -> unbindInvites(u, str(q, "inviteIds")));
        // 卡券包：我的卡券（未过期在前）、已过期卡券、删除（id 为 -1 清除全部已过期卡券）
        APP.put("qualelin/app/cdKey/list", (q, u) -> couponPage(u, q, false));
        APP.put("qualelin/app/cdKey/expiredList", (q, u) -> couponPage(u, q, true));
        APP.put("qualelin/app/cdKey/delete", (q, u) -> {
            int id = num(q, "id", 0), n = 0;
            for (JsonElement e : filter("coupons", with(new JsonObject(), "mobile", str(u, "mobile")))) {
                JsonObject c = e.getAsJsonObject();
                if (id == -1 ? couponExpired(c) : num(c, "id", 0) == id) n += store.getAsJsonArray("coupons").remove(c) ? 1 : 0;
            }
            if (n == 0 && id != -1) throw new Fail(FAILED, "卡券不存在");
            return "删除成功";
        });
        // 交付缴费：账单、面积补差（微信小程序缴费、申请退款）、电子发票
        APP.put("qualelin/app/deliver/isQueryBill", (q, u) -> {
            JsonObject o = new JsonObject();
            o.addProperty("isQueryBill", deliver(u, str(q, "roomCode"), false) == null ? "0" : "1");
            return o;
        });
        APP.put("qualelin/app/deliver/getPayInfo", (q, u) -> payInfo(deliver(u, str(q, "roomCode"), true)));
        APP.put("qualelin/app/deliver/getAreaWxAppPageParam", (q, u) -> {
            JsonObject d = deliver(u, str(q, "roomCode"), true);
            if (iconCtrl(d) != 1) throw new Fail(FAILED, "暂无需要补缴的面积差款");
            return deliverWeChat("pages/area/pay?feeguid=" + str(d, "feeguid"), q);
        });
        APP.put("qualelin/app/deliver/getPaymentWxAppPageParam", (q, u) -> deliverWeChat("pages/deliver/pay?roomCode="
                + str(deliver(u, str(q, "roomCode"), true), "roomCode"), q));
        APP.put("qualelin/app/deliver/updateSendersStatus", (q, u) -> {
            JsonObject d = deliver(u, str(q, "roomCode"), true);
            if (iconCtrl(d) != -1) throw new Fail(FAILED, "暂无可申请的退款");
            d.addProperty("refundApplied", true);
            return "退款申请已提交";
        });
        APP.put("qualelin/app/deliver/isQueryInvoice", (q, u) -> {
            JsonObject d = deliver(u, str(q, "roomCode"), true), o = new JsonObject();
            o.addProperty("agreementSign", invoiceState(d, u));
            if ("0".equals(str(o, "agreementSign"))) o.addProperty("url", "/ProjectDelivery/PdAgreementActivity");
            return o;
        });
        APP.put("qualelin/app/deliver/getInvoice", (q, u) -> {
            JsonObject d = deliver(u, str(q, "roomCode"), true), o = new JsonObject();
            if (!"1".equals(invoiceState(d, u))) throw new Fail(FAILED, "暂无可查看的电子发票");
            o.add("invoiceUrl", d.get("invoiceUrl"));
            return o;
        });
        // 报事报修：分类、提交、房屋的报修单（按状态筛选）、详情、评价
        APP.put("qualelin/app/repair/getRepairTagList", (q, u) -> store.getAsJsonArray("repairTags"));
        APP.put("qualelin/app/repair/createRepair", (q, u) -> createRepair(u, q));
        APP.put("qualelin/app/repair/getRepairOrderList", (q, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : filter("repairs", with(new JsonObject(), "roomCode", str(certifiedRoom(u, "roomCode", str(q, "roomCode")), "roomCode")))) {
                JsonObject r = repairRecord(u, e.getAsJsonObject());
                if (str(q, "status").isEmpty() || ("," + str(q, "status") + ",").contains("," + str(r, "stateCode") + ",")) out.add(r);
            }
            return out;
        });
        APP.put("qualelin/app/repair/getRepairOrderDetail", (q, u) -> repairRecord(u, myRepair(u, str(q, "name"))));
        APP.put("qualelin/app/repair/saveSatisfaction", (q, u) -> {
            JsonObject r = myRepair(u, str(q, "name"));
            if (num(r, "state", 0) != 100000010 || !str(u, "mobile").equals(str(r, "creatorMobile"))) throw new Fail(FAILED, "该报修单不能评价");
            if (str(q, "customerVisitOpinion").trim().isEmpty()) throw new Fail(FAILED, "请输入评价内容");
            r.addProperty("customerVisitOpinion", str(q, "customerVisitOpinion").trim());
            r.addProperty("evaluation", "true".equals(str(q, "evaluation")));
            r.addProperty("state", 100000012);
            return "评价成功";
        });
        // 访客邀请：本人邀请的记录，按房屋、类型、年份、状态筛选并分页；删除一条、清空一类
        APP.put("qualelin/app/visitor/createVisitor", (q, u) -> createVisitor(u, q));
        APP.put("qualelin/app/visitor/getVisitorById", (q, u) -> visitorRecord(myVisitor(u, num(q, "visitorId", 0))));
        APP.put("qualelin/app/visitor/getVisitorList", (q, u) -> visitorPage(u, q));
        APP.put("qualelin/app/visitor/deleteById", (q, u) -> {
            store.getAsJsonArray("visitors").remove(myVisitor(u, num(q, "id", 0)));
            return "删除成功";
        });
        APP.put("qualelin/app/visitor/deleteAll", (q, u) -> {
            for (JsonElement e : filter("visitors", with(with(new JsonObject(), "inviterMobile", str(u, "mobile")), "visitorType", str(q, "visitorType")))) {
                store.getAsJsonArray("visitors").remove(e);
            }
            return "清除成功";
        });
        // 一键开门：业主通行二维码、项目的门、远程开门
        APP.put("qualelin/app/quickOpenDoor/getQrCode", (q, u) -> doorQrCode(u, str(q, "masterHouseId")));
        APP.put("qualelin/app/quickOpenDoor/getDoorList", (q, u) -> filter("doors",
                with(new JsonObject(), "projectCode", str(certifiedRoom(u, "projectCode", str(q, "projectCode")), "projectCode"))));
        APP.put("qualelin/app/quickOpenDoor/longRangeDoorOpening", (q, u) -> openDoor(u, q));
        // 无感通行：房屋住户及人脸、人脸平台网关（路径 /，按 method）上传照片、录入人脸
        APP.put("qualelin/app/face/list", (q, u) -> faceList(u));
        APP.put("", (q, u) -> faceUpload(q));
        APP.put("qualelin/app/face/input", (q, u) -> faceInput(u, q));
        // 天使眼：项目的摄像头、播放地址
        APP.put("qualelin/app/videoSurveillance/getDeviceList", (q, u) -> filter("cameras",
                with(new JsonObject(), "masterProjectId", str(certifiedRoom(u, "masterProjectId", str(q, "masterProjectId")), "masterProjectId"))));
        APP.put("qualelin/app/videoSurveillance/getVideoUrl", (q, u) -> videoUrl(u, str(q, "deviceId")));
        // 邻里生活（NlApi）
        MD.put("topic-list", (q, u) -> page(filter("topics", q), q));
        MD.put("marvellous/get", (q, u) -> slice(filter("marvellous", q), q));
        MD.put("community/get", (q, u) -> page(filter("communities", q), q));
        MD.put("activity-list", (q, u) -> {
            JsonArray ids = JsonParser.parseString(str(q, "projectIds").isEmpty() ? "[]" : str(q, "projectIds")).getAsJsonArray();
            JsonArray out = new JsonArray();
            for (JsonElement e : filter("activities", q)) {
                if (ids.size() == 0 || ids.contains(e.getAsJsonObject().get("projectId"))) out.add(e);
            }
            return page(out, q);
        });
    }

    static {
        // 项目交付（PdApi）：交付中心、家书、工地开放、交付预约、收房指引、产证、房屋手册、协议、验房问题
        MD.put("bannerConfig/getBanner/*", (q, u) -> {
            JsonArray found = filter("pdBanners", with(new JsonObject(), "projectId", str(q, "pathId")));
            if (found.size() == 0) return null;
            JsonObject b = found.get(0).getAsJsonObject().deepCopy();
            if (b.has("engineeringId")) { // 家书：带上这封家书的内容
                for (Map.Entry<String, JsonElement> e : letter(str(b, "engineeringId")).entrySet()) b.add(e.getKey(), e.getValue());
                b.remove("likes");
            }
            return b;
        });
        MD.put("engineering/get", (q, u) -> slice(filter("engineerings", with(new JsonObject(), "projectId", str(q, "projectId"))), q));
        MD.put("engineering/get/by/id", (q, u) -> letter(str(q, "id")));
        MD.put("engineering/details", (q, u) -> {
            JsonObject l = letter(str(q, "id")).deepCopy();
            l.addProperty("isGive", l.getAsJsonArray("likes").contains(q.get("userId")) ? 1 : 0);
            l.remove("likes");
            return l;
        });
        // 浏览（VIEW）加一；点赞（THUMBS）在赞与取消之间切换
        MD.put("engineering/compile", (q, u) -> {
            JsonObject l = letter(str(q, "id"));
            if ("THUMBS".equals(str(q, "numType"))) {
                JsonArray likes = l.getAsJsonArray("likes");
                boolean liked = likes.remove(q.get("userId"));
                if (!liked) likes.add(q.get("userId"));
                l.addProperty("thumbsNum", num(l, "thumbsNum", 0) + (liked ? -1 : 1));
            } else {
                l.addProperty("viewNum", num(l, "viewNum", 0) + 1);
            }
            return null;
        });
        MD.put("construction-list", (q, u) -> page(events("constructions", q), q));
        MD.put("construction", (q, u) -> {
            JsonArray found = events("constructions", q);
            return found.size() == 0 ? null : found.get(0);
        });
        MD.put("appointment-list", (q, u) -> page(events("appointments", q), q));
        MD.put("appointment", (q, u) -> {
            JsonArray found = events("appointments", q);
            return found.size() == 0 ? null : found.get(0);
        });
        MD.put("acceptance/get/*", (q, u) -> filter("acceptances", with(new JsonObject(), "projectId", str(q, "pathId"))));
        MD.put("production/get/*", (q, u) -> {
            JsonArray found = filter("productions", with(new JsonObject(), "projectId", str(q, "pathId")));
            return found.size() == 0 ? null : found.get(0);
        });
        MD.put("handbook/get", (q, u) -> {
            JsonObject o = new JsonObject();
            for (String type : new String[]{"instructions", "book", "repor", "certificate"}) {
                o.add(type, filter("handbooks", with(with(new JsonObject(), "buildingId", str(q, "buildingId")), "type", type)));
            }
            return o;
        });
        // 协议：已签署（agreementSign 2）与待签署；发起签署后为签署中（1），回签署页地址
        MD.put("agreement/agreementlist/*", (q, u) -> {
            JsonObject o = new JsonObject();
            JsonArray signed = new JsonArray(), toSign = new JsonArray();
            for (JsonElement e : filter("agreements", with(new JsonObject(), "houseId", str(q, "pathId")))) {
                (num(e.getAsJsonObject(), "agreementSign", 0) == 2 ? signed : toSign).add(e);
            }
            o.add("signList", signed);
            o.add("toSignList", toSign);
            return o;
        });
        MD.put("agreement/extsign", (q, u) -> {
            JsonArray found = filter("agreements", with(new JsonObject(), "id", str(q, "id")));
            if (str(q, "id").isEmpty() || found.size() == 0) return null;
            JsonObject a = found.get(0).getAsJsonObject(), o = new JsonObject();
            if (num(a, "agreementSign", 0) != 2) a.addProperty("agreementSign", 1);
            JsonObject signer = one("users", "memberId", str(q, "userId")), d = one("delivers", "roomCode", str(a, "houseId"));
            if (a.has("invoiceWaiver") && signer != null && d != null && !d.getAsJsonArray("agreementSigned").contains(signer.get("mobile"))) {
                d.getAsJsonArray("agreementSigned").add(signer.get("mobile")); // 放弃纸质发票声明：记下签署人，电子发票按它放行
            }
            o.add("url", a.get("signUrl"));
            return o;
        });
        // 验房问题：status 为空是全部，"处理中" / "已完成" 按状态；带两种状态的数量
        MD.put("crm/rectificationList", (q, u) -> {
            JsonObject house = with(new JsonObject(), "houseId", str(q, "houseId")), o = new JsonObject();
            o.addProperty("houseId", str(q, "houseId"));
            o.addProperty("dealwithAmount", filter("rectifications", with(house.deepCopy(), "rectificationState", "处理中")).size());
            o.addProperty("completeAmount", filter("rectifications", with(house.deepCopy(), "rectificationState", "已完成")).size());
            o.add("list", filter("rectifications", with(house, "rectificationState", str(q, "status"))));
            return o;
        });
        MD.put("crm/rectification/*", (q, u) -> rectification(str(q, "pathId")));
    }

    static {
        // 邻里生活（NlApi）：话题里的帖子（全部 / 我的）、点赞、发帖（先逐张上传图片）、评论与回复、删除；
        // 精彩瞬间详情与点赞；我的报名；电子期刊（按年份，阅读数、点赞）；儿童画展。路径中的多段参数在 pathId，以 / 分隔
        MD.put("invitation/top/*", (q, u) -> { // 进入话题：围观人数加一
            JsonObject t = one("topics", "id", str(q, "pathId"));
            if (t != null) t.addProperty("browseNum", num(t, "browseNum", 0) + 1);
            return null;
        });
        MD.put("invitation/list", (q, u) -> page(posts(str(q, "userId"), with(new JsonObject(), "topicId", str(q, "topicId"))), q));
        MD.put("invitation/myList", (q, u) -> page(posts(str(q, "userId"),
                with(with(new JsonObject(), "topicId", str(q, "topicId")), "userId", str(q, "userId"))), q));
        MD.put("invitation/details/*", (q, u) -> {
            String[] p = str(q, "pathId").split("/");
            return view(one("invitations", "id", p[0]), p[p.length - 1]);
        });
        MD.put("invitation/update/*", (q, u) -> { // {id}/{dot 点赞 | sot 取消}/{memberId}
            String[] p = str(q, "pathId").split("/");
            like(one("invitations", "id", p[0]), "give", p[p.length - 1], "dot".equals(p[1]));
            return null;
        });
        MD.put("invitation/delete/*", (q, u) -> { // 只能删自己的帖子，连同其评论与回复
            String[] p = str(q, "pathId").split("/");
            JsonObject post = one("invitations", "id", p[0]);
            if (post == null || !str(post, "userId").equals(p[p.length - 1])) throw new Fail(FAILED, "只能删除自己的帖子");
            store.getAsJsonArray("invitations").remove(post);
            for (JsonElement c : filter("comments", with(new JsonObject(), "invitationId", p[0]))) removeComment(c.getAsJsonObject());
            return null;
        });
        MD.put("invitation/insert", (q, u) -> {
            JsonObject post = new JsonObject();
            post.addProperty("id", String.valueOf(nextId("invitations", "id")));
            for (String f : new String[]{"topicId", "userId", "createBy", "portrait", "projectId", "projectName", "content", "img"}) post.addProperty(f, str(q, f));
            post.addProperty("gmtCreate", now());
            post.addProperty("give", 0);
            post.addProperty("number", 0);
            store.getAsJsonArray("invitations").add(post);
            return null;
        });
        MD.put("upload/uploadFile", (q, u) -> { // multipart 的 file 已存进 uploads
            if (str(q, "file").isEmpty()) throw new Fail(FAILED, "请选择图片");
            return host() + "/upload/" + str(q, "file");
        });
        MD.put("invitation/comment/list", (q, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : newestFirst(filter("comments", with(new JsonObject(), "invitationId", str(q, "id"))), "commentId", str(q, "firstId"))) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("replyNum", filter("replies", with(new JsonObject(), "commentId", str(c, "commentId"))).size());
                out.add(c);
            }
            return page(out, q);
        });
        MD.put("invitation/reply/list", (q, u) -> page(newestFirst(filter("replies", with(new JsonObject(), "commentId", str(q, "id"))), "id", str(q, "firstId")), q));
        MD.put("invitation/insert/comment", (q, u) -> {
            JsonObject c = reply(q, "commentId", nextId("comments", "commentId"), "invitationId", "commentContent");
            store.getAsJsonArray("comments").add(c);
            JsonObject o = c.deepCopy();
            o.addProperty("replyNum", 0);
            return o;
        });
        MD.put("invitation/insert/reply", (q, u) -> {
            JsonObject r = reply(q, "id", nextId("replies", "id"), "commentId", "invitationId", "replyBy", "replyId", "replyContent");
            store.getAsJsonArray("replies").add(r);
            return r;
        });
        MD.put("invitation/delete/comment", (q, u) -> { // 评论者本人或帖子作者可删，连同其回复
            JsonObject c = one("comments", "commentId", str(q, "id")), post = c == null ? null : one("invitations", "id", str(c, "invitationId"));
            if (c == null || !str(q, "userId").equals(str(c, "createId")) && (post == null || !str(q, "userId").equals(str(post, "userId")))) {
                throw new Fail(FAILED, "无权删除该评论");
            }
            removeComment(c);
            return null;
        });
        MD.put("marvellous/get/by/id", (q, u) -> view(one("marvellous", "id", str(q, "id")), ""));
        MD.put("marvellous/details", (q, u) -> view(one("marvellous", "id", str(q, "id")), str(q, "userId")));
        MD.put("marvellous/compile", (q, u) -> { // 点赞与取消之间切换
            JsonObject m = one("marvellous", "id", str(q, "id"));
            like(m, "thumbsNum", str(q, "userId"), !liked(m, str(q, "userId")));
            return null;
        });
        MD.put("my-activity-list", (q, u) -> { // 该房屋报名了的活动
            JsonArray ids = JsonParser.parseString(str(q, "projectIds").isEmpty() ? "[]" : str(q, "projectIds")).getAsJsonArray(), out = new JsonArray();
            for (JsonElement e : store.getAsJsonArray("activities")) {
                JsonObject a = e.getAsJsonObject();
                if ((ids.size() == 0 || ids.contains(a.get("projectId"))) && a.has("signedHouses") && a.getAsJsonArray("signedHouses").contains(q.get("houseId"))) out.add(a);
            }
            return page(out, q);
        });
        MD.put("journal/get/*", (q, u) -> { // 按年份（type）分组，年份按出现的先后
            Map<String, JsonArray> years = new java.util.LinkedHashMap<>();
            for (JsonElement e : store.getAsJsonArray("journals")) {
                years.computeIfAbsent(str(e.getAsJsonObject(), "type"), k -> new JsonArray()).add(view(e.getAsJsonObject(), str(q, "pathId")));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> y : years.entrySet()) {
                JsonObject o = with(new JsonObject(), "type", y.getKey());
                o.add("journalInfoDTOS", y.getValue());
                out.add(o);
            }
            return out;
        });
        MD.put("journal/detail/*", (q, u) -> { // {id}/{memberId}：打开即阅读数加一
            String[] p = str(q, "pathId").split("/");
            JsonObject j = one("journals", "id", p[0]);
            j.addProperty("viewNum", String.valueOf(num(j, "viewNum", 0) + 1));
            return view(j, p[p.length - 1]);
        });
        MD.put("journal/update/*", (q, u) -> { // {id}/{dot | sot}/{memberId}
            String[] p = str(q, "pathId").split("/");
            like(one("journals", "id", p[0]), "give", p[p.length - 1], "dot".equals(p[1]));
            return null;
        });
        MD.put("exhibition/get/*", (q, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : store.getAsJsonArray("exhibitions")) out.add(view(e.getAsJsonObject(), str(q, "pathId")));
            return out;
        });
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Qualelin 服务端替身已启动：http://127.0.0.1:" + port + "/");
    }

    /** 启动（重新载入 seed.json），返回实际端口。 */
    public static synchronized int start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", Backend::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        int actual = server.getAddress().getPort();
        String seed = System.getProperty("backend.seed");
        Path file = seed != null ? Paths.get(seed) : Files.exists(Paths.get("stubs/backend/seed.json"))
                ? Paths.get("stubs/backend/seed.json") : Paths.get("seed.json");
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("${host}", "http://127.0.0.1:" + actual)
                .replace("${year}", String.valueOf(LocalDateTime.now().getYear()));
        store = JsonParser.parseString(text).getAsJsonObject();
        codes.clear();
        tokens.clear();
        server.start();
        return actual;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** 手机收到的最近一条验证码（登录后失效），供测试代替看手机。 */
    public static synchronized String smsCode(String mobile) {
        return codes.get(mobile);
    }

    /** 存储中的一张表（JSON 文本），供测试读 App 不显示的数据。 */
    public static synchronized String table(String name) {
        return String.valueOf(store.get(name));
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "").replaceFirst("^md-api/", "");
        if (path.startsWith("img/")) {
            send(ex, 200, "image/png", placeholder(path));
            return;
        }
        if (path.startsWith("upload/") && "PUT".equals(ex.getRequestMethod())) { // OSS 上传
            byte[] data = ex.getRequestBody().readAllBytes();
            synchronized (Backend.class) {
                if (!store.has("uploads")) store.add("uploads", new JsonObject());
                store.getAsJsonObject("uploads").addProperty(path.substring(7), java.util.Base64.getEncoder().encodeToString(data));
            }
            // OSS returns the MD5 of the uploaded bytes as the ETag. This stub returns a hex Java
            // hash of them instead.
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(data)) + "\"");
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        if (path.startsWith("upload/") && !MD.containsKey(path)) { // 上传的图片（upload/uploadFile 是邻里生活的上传接口）
            String data = store.has("uploads") ? str(store.getAsJsonObject("uploads"), path.substring(7)) : "";
            send(ex, data.isEmpty() ? 404 : 200, "image/jpeg", java.util.Base64.getDecoder().decode(data));
            return;
        }
        if (path.startsWith("files/")) {
            send(ex, 200, "application/pdf", pdf(path));
            return;
        }
        if (path.startsWith("h5/")) { // H5 页面：一张写着所请求页面的空白页
            send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path
                    + "</title></head><body><p>" + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("ceb/cashier")) { // 光大云缴费收银台页面
            send(ex, 200, "text/html; charset=utf-8", cashierPage(str(params(ex), "orderId")));
            return;
        }
        int status = 200;
        JsonObject body;
        try {
            JsonObject q = params(ex);
            synchronized (Backend.class) {
                Handler h;
                if ((h = APP.get(path)) != null) {
                    body = app(path, h, q, ex.getRequestHeaders().getFirst("token"));
                } else if ((h = VOL.get(path)) != null) { // 商城（Volley）
                    body = mall(path, h, q, ex.getRequestHeaders().getFirst("Authorization"));
                } else if ((h = MD.get(path)) != null) {
                    body = envelope(200, "成功", "content", h.handle(q, null));
                } else if ((h = MD.get(path.replaceFirst("/[^/]+$", "/*"))) != null) {
                    // 末段为参数的接口（如 crm/rectification/{id}）：参数放在请求字段 pathId
                    q.addProperty("pathId", path.substring(path.lastIndexOf('/') + 1));
                    body = envelope(200, "成功", "content", h.handle(q, null));
                } else if ((h = MD.get(path.replaceFirst("^([^/]+/[^/]+)/.*$", "$1/*"))) != null) {
                    // 多段参数的接口（如 invitation/update/{id}/{act}/{memberId}）：参数放在 pathId，以 / 分隔
                    q.addProperty("pathId", path.replaceFirst("^[^/]+/[^/]+/", ""));
                    body = envelope(200, "成功", "content", h.handle(q, null));
                } else {
                    status = 404;
                    body = envelope(404, "接口不存在：" + path, "data", null);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = envelope(500, "服务器内部错误", "data", null);
        }
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject app(String path, Handler h, JsonObject q, String token) {
        JsonObject user = null;
        if (!OPEN.contains(path)) {
            user = token == null || !tokens.containsKey(token) ? null : user(tokens.get(token));
            if (user == null) return envelope(TOKEN_FAILED, "登录已失效，请重新登录", "data", null);
        }
        try {
            return envelope(OK, "成功", "data", h.handle(q, user));
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), "data", null);
        }
    }

    private static JsonObject envelope(int code, String msg, String dataKey, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add(dataKey, GSON.toJsonTree(data));
        return o;
    }

    // ---- 商城（kinclient，Volley）：路径 app/... 与 tool/pay/...，回 {status:"200", message, data}；
    // 登录 app/oauth/jmh/token 收 RSA 加密的 AES 秘钥与 AES 加密的身份，发 Authorization: Bearer 令牌；未登录回 status "10000" ----

    /** 商城接口：q 为请求字段，s 为令牌对应的会话 {mobile, memberId, name, projectId} */
    private static final Map<String, Handler> VOL = new HashMap<>();
    private static final Map<String, JsonObject> mallTokens = new HashMap<>();
    /** 与 App 的 res/raw/publickey 成对的私钥（PKCS8） */
    private static final String MALL_PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgKHHnIWTCDQRVWAMz6lUC7uIWftfELjf1fKiBLaOkK2kQF0Y8f7RaL0RdriI1Bu9qZo74pMn1iJFZ8eZTQ4OmORrJLyjyD9yy4mxfJ8w2m+iiLA2DU10MxIkfTpG+DywiA3dgNh8rq/iULPXYuCp9a0PZ5aHdaOClwwtPdidWSkvGxwo02lYpECVUKAeNQMtlBgZ+8Q43kMMjSStif3DIrr63kOg4Q6x5oOihPqsO0AvHq6Sh1c3VcbVSYE2i9lLOiEG+hsLEpedW1uTRK/P6Jy8odVVgblZNE4n8Ar5W4Dk3s9nJAweQ+w3DoMkjvv9ut07wpi/Q5+c4Ippw3LJdVRaxwtaTOiOUGeXRkl5CGABMJ12gkEtnbA8KUbYbPb3JAXs7PXr0KiQAsiXU1Er15gZQS1pvq0CApdT+EPhF+T9C7iVOOgiVU6c1EOH88+knmTKvAL+F3BpeNzWAvhJKIurt6BVzvvmKVMcLgOvkCASUttqn/RFaR05ZoFCd1wr/hgLnvBSwqx0kDXJ4K7CNkAyTAyOoSYBEJn3dwKCi4FrRKSu8vVDLMtiYppYmbJ0/qX3VkOArGskGSvRuZk6rPcKRyFoYEvghhAXkobOJCux+5YtuHcnSRXKSC9bfh1yG5qvlA6/8D/fjuPgmbhhD++v4wKHJMi8bNjAshxJiiEupWplZh/pubUZZt8OBkdX5KtDI4A519hyTQRBUPnJrbZja+aRa8o4MqatmreGvnPq3k3EEvKbglhpc7fyTKVW4lPGBQDq1FKvzQ/v4cGEyFxPf1hX+fc1XcYwLY=";
    private static final String[] ORDER_STATUS = {"0", "已取消", "5", "待支付", "10", "待发货", "20", "待收货", "35", "待评价", "40", "已完成",
            "110", "待受理", "115", "待上门"};

    static {
        VOL.put("app/oauth/jmh/token", (q, s) -> mallLogin(str(q, "key"), str(q, "content")));
        VOL.put("app/user/getCurrentUserInfo", (q, s) -> s);
        // 首页
        VOL.put("app/bizShoppingCart/getShoppingCartCount", (q, s) -> {
            int n = 0;
            for (JsonElement e : myCart(s)) n += num(e.getAsJsonObject(), "buyNum", 0);
            return n;
        });
        VOL.put("app/module/getModuleList", (q, s) -> store.get("mallModules"));
        VOL.put("app/bizAppHomePage/getAdvertisingList", (q, s) -> filter("mallAdverts", with(new JsonObject(), "projectId", str(s, "projectId"))));
        VOL.put("app/hhs/findHotHomeServiceList", (q, s) -> filter("mallHotServices", with(new JsonObject(), "projectId", str(s, "projectId"))));
        VOL.put("app/area/getVersion", (q, s) -> store.get("mallAreaVersion"));
        VOL.put("app/area/getAll", (q, s) -> store.get("mallAreas"));
        VOL.put("app/bizAppHomePage/getRecommendList", (q, s) -> mallItems(with(with(new JsonObject(), "type", "1"), "recommend", "true"), "mallProducts", q));
        VOL.put("app/bizAppHomePage/getReservationMore", (q, s) -> mallItems(with(new JsonObject(), "recommend", "true"), "mallReservations", q));
        // 分类与列表
        VOL.put("app/bizAppProduct/getClassifyList", (q, s) -> filter("mallClassifies", with(new JsonObject(), "busId", str(q, "busId"))));
        VOL.put("app/bizReservationPerson/getServiceClassifyList", (q, s) -> filter("mallClassifies", with(new JsonObject(), "busId", "RESERVATION")));
        VOL.put("app/bizAppProduct/getProductList", (q, s) -> mallItems(with(with(new JsonObject(), "type", "1"), "classifyId", str(q, "classifyId")), "mallProducts", q));
        VOL.put("app/bizReservationPerson/getReservationList", (q, s) -> mallItems(with(new JsonObject(), "classifyId", str(q, "classifyId")), "mallReservations", q));
        VOL.put("app/bizHouseType/searchHouseType", (q, s) -> pageOf(filter("mallHouseTypes", with(new JsonObject(), "projectId", str(s, "projectId"))), num(q, "page", 1), num(q, "limit", 10)));
        VOL.put("app/bizProduct/getGroupProductList", (q, s) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : filter("mallProducts", with(new JsonObject(), "type", str(q, "type")))) {
                JsonObject p = e.getAsJsonObject(), spec = p.getAsJsonArray("productSpecInfo").get(0).getAsJsonObject(), o = new JsonObject();
                if (!groupStatus(p).equals(str(q, "groupStatus"))) continue;
                for (String f : new String[]{"id", "productName", "groupbuyNum", "sales", "begTime", "endTime"}) o.add(f, p.get(f));
                o.add("imgUrl", p.get("recommendImgUrl"));
                for (String f : new String[]{"price", "originalPrice", "unit"}) o.add(f, spec.get(f));
                out.add(o);
            }
            return pageOf(out, num(q, "page", 1), num(q, "limit", 10));
        });
        // 详情、评价、商家、分享、商品优惠券
        VOL.put("app/bizAppProduct/getProductInfo", (q, s) -> productDetail(mallFind("mallProducts", "id", str(q, "id"))));
        VOL.put("app/bizAppProduct/getGroupProductInfo", (q, s) -> productDetail(mallFind("mallProducts", "id", str(q, "id"))));
        VOL.put("app/bizAppProduct/getBerserkProductInfo", (q, s) -> productDetail(mallFind("mallProducts", "id", str(q, "id"))));
        VOL.put("app/bizReservationPerson/getNewReservationInfo", (q, s) -> {
            JsonObject r = productDetail(mallFind("mallReservations", "id", str(q, "id"))), comments = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("commentList")) {
                JsonObject c = e.getAsJsonObject(), o = new JsonObject();
                JsonArray imgs = new JsonArray();
                for (JsonElement u : c.getAsJsonArray("imgUrlList")) imgs.add(with(new JsonObject(), "url", u.getAsString()));
                o.add("appraisalVal", c.get("commentScore"));
                o.add("description", c.get("content"));
                o.add("nickName", c.get("nickName"));
                o.add("profilePhoto", c.get("userHeadUrl"));
                o.add("createTime", c.get("createTime"));
                o.add("imgUrlList", imgs);
                list.add(o);
            }
            r.add("userCommentList", list);
            return r;
        });
        VOL.put("app/bizProductComment/queryCommentPage", (q, s) -> pageOf(filter("mallComments", with(new JsonObject(), "productId", str(q, "productId"))),
                num(q, "page", 1), num(q, "limit", 10)));
        VOL.put("app/bizAppProduct/getCompanyInfo", (q, s) -> mallFind("mallCompanies", "companyId", str(q, "companyId")));
        VOL.put("app/bizAppShare/getShareInfo", (q, s) -> {
            JsonObject share = mallFind("mallShares", "busCode", str(q, "busCode")).deepCopy(), item = mallItem(str(q, "objectId"));
            share.addProperty("shareUrl", str(share, "shareUrl") + str(q, "objectId"));
            if (item != null) share.addProperty("shareTitle", str(item, item.has("name") ? "name" : "productName"));
            return share;
        });
        VOL.put("app/bizCoupon/getProductCouponList", (q, s) -> {
            JsonObject item = mallItem(str(q, "productId"));
            JsonArray out = new JsonArray();
            if (item == null) return out;
            for (JsonElement e : filter("mallCouponDefs", with(new JsonObject(), "companyId", str(item, "companyId")))) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                if (mallExpired(c)) continue;
                int taken = filter("mallUserCoupons", with(new JsonObject(), "couponId", str(c, "couponId"))).size();
                boolean mine = myCoupon(s, str(c, "couponId")) != null;
                c.addProperty("getStatus", mine ? "2" : taken >= num(c, "total", 0) ? "0" : "1");
                out.add(c);
            }
            return out;
        });
        VOL.put("app/bizCoupon/receiveCoupon", (q, s) -> {
            JsonObject c = mallFind("mallCouponDefs", "couponId", str(q, "couponId"));
            if (myCoupon(s, str(c, "couponId")) != null) throw new Fail(FAILED, "您已领取过该优惠券");
            if (mallExpired(c) || filter("mallUserCoupons", with(new JsonObject(), "couponId", str(c, "couponId"))).size() >= num(c, "total", 0)) {
                throw new Fail(FAILED, "优惠券已领完");
            }
            store.getAsJsonArray("mallUserCoupons").add(with(with(with(new JsonObject(), "mobile", str(s, "mobile")), "couponId", str(c, "couponId")), "useStatus", "1"));
            return null;
        });
        VOL.put("app/bizCoupon/getMyCouponList", (q, s) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : filter("mallUserCoupons", with(new JsonObject(), "mobile", str(s, "mobile")))) {
                JsonObject c = mallFind("mallCouponDefs", "couponId", str(e.getAsJsonObject(), "couponId")).deepCopy();
                c.addProperty("useStatus", "1".equals(str(e.getAsJsonObject(), "useStatus")) && mallExpired(c) ? "4" : str(e.getAsJsonObject(), "useStatus"));
                out.add(c);
            }
            return out;
        });
        // 购物车
        VOL.put("app/bizShoppingCart/saveShoppingCart", (q, s) -> {
            JsonObject spec = mallSpec(str(q, "specId"));
            int add = Math.max(1, num(q, "buyNum", 1));
            JsonArray mine = filter("mallCarts", with(with(new JsonObject(), "mobile", str(s, "mobile")), "specId", str(q, "specId")));
            JsonObject line = mine.size() > 0 ? mine.get(0).getAsJsonObject() : null;
            int total = add + (line == null ? 0 : num(line, "buyNum", 0));
            if (total > num(spec, "stockNum", 0)) throw new Fail(FAILED, "库存不足");
            if (line == null) {
                line = with(with(with(with(new JsonObject(), "id", String.valueOf(nextId("mallCarts", "id"))), "mobile", str(s, "mobile")),
                        "projectId", str(s, "projectId")), "specId", str(q, "specId"));
                line.addProperty("productId", str(mallItemOfSpec(str(q, "specId")), "id"));
                store.getAsJsonArray("mallCarts").add(line);
            }
            line.addProperty("buyNum", total);
            return null;
        });
        VOL.put("app/bizShoppingCart/getShoppingCartList", (q, s) -> {
            Map<String, JsonObject> shops = new java.util.LinkedHashMap<>();
            for (JsonElement e : myCart(s)) {
                JsonObject line = e.getAsJsonObject(), p = mallItemOfSpec(str(line, "specId")), spec = mallSpec(str(line, "specId")), o = new JsonObject();
                JsonObject shop = shops.computeIfAbsent(str(p, "companyId"), id -> {
                    JsonObject c = mallFind("mallCompanies", "companyId", id), sh = new JsonObject();
                    sh.addProperty("companyId", id);
                    sh.add("companyName", c.get("companyName"));
                    sh.add("isInvoice", c.get("isInvoice"));
                    sh.add("productInfo", new JsonArray());
                    return sh;
                });
                o.add("id", line.get("id"));
                o.add("productId", p.get("id"));
                o.add("productName", p.get("productName"));
                o.add("productImage", p.get("recommendImgUrl"));
                o.add("productImageList", p.get("selectionImageList"));
                o.add("label", p.get("label"));
                o.add("specId", spec.get("id"));
                for (String f : new String[]{"specName", "specImage", "price", "lowestNum", "unit"}) o.add(f, spec.get(f));
                o.add("specImageList", JsonParser.parseString("[{\"url\":\"" + str(spec, "specImage") + "\"}]"));
                o.addProperty("buyNum", str(line, "buyNum"));
                shop.getAsJsonArray("productInfo").add(o);
            }
            JsonArray out = new JsonArray();
            shops.values().forEach(out::add);
            return pageOf(out, num(q, "page", 1), num(q, "limit", 10));
        });
        VOL.put("app/bizShoppingCart/updateShoppingCart", (q, s) -> {
            JsonObject line = myCartLine(s, str(q, "id"));
            int n = num(q, "buyNum", 0);
            if (n < 1) throw new Fail(FAILED, "购买数量至少为1");
            if (n > num(mallSpec(str(line, "specId")), "stockNum", 0)) throw new Fail(FAILED, "库存不足");
            line.addProperty("buyNum", n);
            return null;
        });
        VOL.put("app/bizShoppingCart/getShoppingStatisInfo", (q, s) -> {
            java.util.List<String> specIds = java.util.Arrays.asList(str(q, "specIds").split(","));
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            int count = 0;
            for (JsonElement e : myCart(s)) {
                JsonObject line = e.getAsJsonObject();
                if (!"1".equals(str(q, "selectIsAll")) && !specIds.contains(str(line, "specId"))) continue;
                total = total.add(money(mallSpec(str(line, "specId")), "price").multiply(java.math.BigDecimal.valueOf(num(line, "buyNum", 0))));
                count += num(line, "buyNum", 0);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", total.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            o.addProperty("count", String.valueOf(count));
            return o;
        });
        VOL.put("app/bizShoppingCart/delShoppingCart", (q, s) -> {
            for (String id : str(q, "id").split(",")) store.getAsJsonArray("mallCarts").remove(myCartLine(s, id));
            return null;
        });
        // 确认订单、优惠券、配送校验、下单
        VOL.put("app/bizShoppingCart/getConfirmOrderInfo", (q, s) -> confirmOrder(s, q.getAsJsonArray("specList")));
        VOL.put("app/reservation/getConfirmReservationOrderInfo", (q, s) -> {
            JsonArray specs = new JsonArray();
            specs.add(with(with(new JsonObject(), "specId", str(q, "specId")), "quantity", str(q, "quantity")));
            JsonObject info = confirmOrder(s, specs), t = info.getAsJsonArray("tenantInfoList").get(0).getAsJsonObject();
            JsonObject product = t.getAsJsonArray("productList").get(0).getAsJsonObject(), r = mallItemOfSpec(str(q, "specId")), o = new JsonObject();
            o.add("price", product.get("price"));
            o.add("reservationId", r.get("id"));
            o.add("reservationName", r.get("name"));
            o.add("productImage", product.get("productImage"));
            o.add("reservationImage", product.get("specImage"));
            for (String f : new String[]{"quantity", "specId", "specName", "unit"}) o.add(f, product.get(f));
            o.add("optimalCoupon", t.get("optimalCoupon"));
            o.add("totalPrice", t.get("productPrice"));
            o.add("companyId", t.get("tenantId"));
            o.add("companyName", t.get("tenantName"));
            o.add("isPlatformCoupon", info.get("isPlatformCoupon"));
            for (String f : new String[]{"dataScopeVal", "forenoonStartTime", "forenoonEndTime", "afternoonStartTime", "afternoonEndTime"}) o.add(f, r.get(f));
            return o;
        });
        VOL.put("app/postalAddress/verifyAddressDelivery", (q, s) -> {
            if (!mallFind("mallCompanies", "companyId", str(q, "tenantId")).getAsJsonArray("deliveryProcCodes").contains(q.get("procCode"))) {
                throw new Fail(FAILED, "商家暂不配送到所选地区，请更换收货地址");
            }
            return null;
        });
        VOL.put("app/bizCoupon/getTenantViableCouponIds", (q, s) -> {
            JsonObject c = q.getAsJsonArray("companyProductList").get(0).getAsJsonObject();
            return viableCoupons(s, str(c, "companyId"), money(c, "totalPrice"));
        });
        VOL.put("app/bizCoupon/getPlatformViableCouponIds", (q, s) -> viableCoupons(s, "", money(q, "totalPriceAfterDiscount")));
        VOL.put("app/bizCoupon/getUsableCouponList", (q, s) -> {
            JsonObject c = q.getAsJsonArray("companyProductList").get(0).getAsJsonObject();
            return viableCoupons(s, str(c, "companyId"), money(c, "totalPrice")).get("validCoupon");
        });
        VOL.put("app/bizProductOrder/buyCompanyProduct", (q, s) -> buy(s, q, false));
        VOL.put("app/bizReservationOrder/buyReservationProduct", (q, s) -> buy(s, q, true));
        // 支付：统一下单只生成支付宝订单串，替身不收款（订单保持待支付），测试可调 mallPaid
        VOL.put("tool/pay/generateUnifiedOrder", (q, s) -> {
            JsonObject o = mallOrder(s, "actualId", str(q, "actualId"));
            if (num(o, "orderStatus", 0) != 5) throw new Fail(FAILED, "订单状态已变化，无需支付");
            JsonObject pay = with(with(with(new JsonObject(), "actualId", str(o, "actualId")), "payType", str(q, "payType")), "amount", str(o, "actualCost"));
            store.getAsJsonArray("mallPayments").add(pay);
            // An Alipay order string carries a signature made with the merchant's private key.
            // This one carries a fixed placeholder, so payment only happens through mallPaid.
            return "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\""
                    + str(o, "actualId") + "\",\"total_amount\":\"" + str(o, "actualCost") + "\",\"subject\":\"" + str(o, "title") + "\"}&sign=stand-in";
        });
        VOL.put("app/settlement/getWechatSettlementInfoByActualId", (q, s) -> {
            throw new Fail(FAILED, "暂不支持微信支付");
        });
        // 商品订单
        VOL.put("app/bizProductOrder/findOrderList", (q, s) -> orderPage(s, q, "mallOrders"));
        VOL.put("app/bizProductOrder/findOrderInfo", (q, s) -> orderDetail(mallOrder(s, "id", str(q, "orderId"))));
        VOL.put("app/bizProductOrder/findOrderOperationList", (q, s) -> mallOrder(s, "id", str(q, "orderId")).get("operations"));
        VOL.put("app/bizProductOrder/cancelOrder", (q, s) -> orderStep(mallOrder(s, "id", str(q, "orderId")), "5", 0, "取消订单", "买家取消了订单"));
        VOL.put("app/bizProductOrder/applyRefund", (q, s) -> refund(mallOrder(s, "id", str(q, "orderId")), "10,20", str(q, "remark")));
        VOL.put("app/bizProductOrder/signOrder", (q, s) -> orderStep(mallOrder(s, "id", str(q, "orderId")), "20", 35, "确认收货", "买家已确认收货"));
        VOL.put("app/bizProductComment/saveComment", (q, s) -> comment(s, mallOrder(s, "id", str(q, "orderId")), q));
        // 预约订单
        VOL.put("app/bizReservationOrder/queryReservationOrderListPage", (q, s) -> orderPage(s, q, "mallReservationOrders"));
        VOL.put("app/bizReservationOrder/v2/queryReservationOrderDetail", (q, s) -> orderDetail(mallOrder(s, "id", str(q, "orderId"))));
        VOL.put("app/bizReservationOrder/queryReservationOrderOperation", (q, s) -> mallOrder(s, "id", str(q, "orderId")).get("operations"));
        VOL.put("app/bizReservationOrder/binding", (q, s) -> {
            JsonObject o = mallOrder(s, "id", str(q, "orderId")), r = new JsonObject();
            r.add("masterTel", o.get("masterTel"));
            r.add("telX", o.get("telX"));
            return r;
        });
        VOL.put("app/bizReservationOrder/concel", (q, s) -> orderStep(mallOrder(s, "id", str(q, "orderId")), "5", 0, "取消预约", "用户取消了预约"));
        VOL.put("app/bizReservationOrder/returnSuccess", (q, s) -> refund(mallOrder(s, "id", str(q, "orderId")), "110,115", "取消预约"));
        VOL.put("app/bizReservationComment/saveComment", (q, s) -> comment(s, mallOrder(s, "id", str(q, "orderId")), q));
        // 收货地址：列表、新增、修改、删除、设为使用中（只有一个使用中的地址）
        VOL.put("app/postalAddress/getPostalAddressList", (q, s) -> pageOf(filter("mallAddresses", with(new JsonObject(), "mobile", str(s, "mobile"))),
                num(q, "page", 1), num(q, "limit", 10)));
        VOL.put("app/postalAddress/getUsePostalAddress", (q, s) -> {
            JsonArray used = filter("mallAddresses", with(with(new JsonObject(), "mobile", str(s, "mobile")), "isUse", "1"));
            return used.size() == 0 ? null : used.get(0);
        });
        VOL.put("app/postalAddress/insertPostalAddress", (q, s) -> {
            JsonObject a = with(with(new JsonObject(), "id", String.valueOf(nextId("mallAddresses", "id"))), "mobile", str(s, "mobile"));
            store.getAsJsonArray("mallAddresses").add(a);
            return saveAddress(s, a, q);
        });
        VOL.put("app/postalAddress/updatePostalAddress", (q, s) -> saveAddress(s, myRecord("mallAddresses", s, str(q, "id")), q));
        VOL.put("app/postalAddress/delPostalAddress", (q, s) -> {
            store.getAsJsonArray("mallAddresses").remove(myRecord("mallAddresses", s, str(q, "id")));
            return null;
        });
        VOL.put("app/postalAddress/setDefaultPostalAddress", (q, s) -> saveAddress(s, myRecord("mallAddresses", s, str(q, "id")), with(new JsonObject(), "isUse", "1")));
        // 发票抬头：默认、列表、新建、修改、删除；账单开票申请
        VOL.put("app/bizInvoice/getDefaultInvoice", (q, s) -> {
            JsonArray d = filter("mallInvoices", with(with(new JsonObject(), "mobile", str(s, "mobile")), "isDefault", "1"));
            return d.size() == 0 ? null : d.get(0);
        });
        VOL.put("app/bizInvoice/getInvoiceList", (q, s) -> pageOf(filter("mallInvoices", with(new JsonObject(), "mobile", str(s, "mobile"))),
                num(q, "page", 1), num(q, "limit", 10)));
        VOL.put("app/bizInvoice/saveInvoice", (q, s) -> {
            JsonObject i = with(with(new JsonObject(), "id", String.valueOf(nextId("mallInvoices", "id"))), "mobile", str(s, "mobile"));
            store.getAsJsonArray("mallInvoices").add(i);
            return saveInvoice(s, i, q);
        });
        VOL.put("app/bizInvoice/updateInvoice", (q, s) -> saveInvoice(s, myRecord("mallInvoices", s, str(q, "id")), q));
        VOL.put("app/bizInvoice/delInvoice", (q, s) -> {
            store.getAsJsonArray("mallInvoices").remove(myRecord("mallInvoices", s, str(q, "id")));
            return null;
        });
        VOL.put("app/bill/addInvoice", (q, s) -> invoiceApply(s, q, "bill"));
        VOL.put("app/bill/addInvoiceProperty", (q, s) -> invoiceApply(s, q, "property"));
        // 图片上传（阿里云 OSS SDK）：临时凭证与存储配置；上传以 PUT <bucket>/<key> 到本服务，存进 uploads
        VOL.put("app/oss/getStsToken", (q, s) -> JsonParser.parseString("{\"accessKeyId\":\"stand-in\",\"accessKeySecret\":\"stand-in\",\"securityToken\":\"stand-in\",\"expiration\":\"2099-12-31T00:00:00Z\"}"));
        VOL.put("app/oss/getOssConfig", (q, s) -> with(with(with(with(new JsonObject(), "bucket", "upload"), "key", "mall"), "logUrl", ""), "domain", host() + "/upload"));
        // H5 单点登录：回跳地址
        VOL.put("app/auth2/authorize", (q, s) -> {
            if (!str(q, "url").startsWith("http")) throw new Fail(FAILED, "授权地址无效");
            JsonObject o = new JsonObject();
            o.addProperty("callback", str(q, "url"));
            o.addProperty("needToken", true);
            return o;
        });
    }

    private static JsonObject mall(String path, Handler h, JsonObject q, String authorization) {
        JsonObject session = null;
        if (!"app/oauth/jmh/token".equals(path)) {
            session = authorization == null ? null : mallTokens.get(authorization.replaceFirst("^Bearer ", ""));
            if (session == null) return mallEnvelope("10000", "登录已失效", null);
        }
        try {
            return mallEnvelope("200", "成功", h.handle(q, session));
        } catch (Fail f) {
            return mallEnvelope(String.valueOf(f.code), f.getMessage(), null);
        }
    }

    private static JsonObject mallEnvelope(String status, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    /** 解出加密身份：会员须存在、房屋须是本人已认证房屋，会话的项目为该房屋的项目 */
    private static JsonObject mallLogin(String key, String content) {
        JsonObject id;
        try {
            java.security.PrivateKey pk = java.security.KeyFactory.getInstance("RSA").generatePrivate(
                    new java.security.spec.PKCS8EncodedKeySpec(java.util.Base64.getDecoder().decode(MALL_PRIVATE_KEY)));
            javax.crypto.Cipher rsa = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(javax.crypto.Cipher.DECRYPT_MODE, pk);
            byte[] aes = rsa.doFinal(java.util.Base64.getMimeDecoder().decode(key));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(aes, "AES"), new javax.crypto.spec.IvParameterSpec(aes));
            id = JsonParser.parseString(new String(cipher.doFinal(java.util.Base64.getMimeDecoder().decode(content)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new Fail(FAILED, "登录信息无效");
        }
        JsonObject u = user(str(id, "mobilePhone"));
        if (u == null || !str(u, "memberId").equals(str(id, "memberId"))) throw new Fail(FAILED, "会员不存在");
        JsonObject room = null;
        for (JsonElement e : u.getAsJsonArray("rooms")) {
            if (str(e.getAsJsonObject(), "roomCode").equals(str(id, "houseId"))) room = e.getAsJsonObject();
        }
        if (room == null || !str(room, "projectCode").equals(str(id, "projectId"))) throw new Fail(FAILED, "请先认证房屋");
        JsonObject s = new JsonObject();
        s.add("mobile", u.get("mobile"));
        s.add("userId", u.get("memberId"));
        s.addProperty("userName", str(id, "name").isEmpty() ? str(u, "userName") : str(id, "name"));
        s.add("projectId", room.get("projectCode"));
        s.add("projectName", room.get("projectName"));
        String token = UUID.randomUUID().toString().replace("-", "");
        mallTokens.put(token, s);
        JsonObject r = new JsonObject();
        r.addProperty("access_token", token);
        r.addProperty("token_type", "bearer");
        r.addProperty("tenant", "qualelin");
        r.add("userId", u.get("memberId"));
        return r;
    }

    /** 表 name 中字段 field 为 value 的条目（不存在时报错） */
    private static JsonObject mallFind(String name, String field, String value) {
        JsonArray found = filter(name, with(new JsonObject(), field, value));
        if (value.isEmpty() || found.size() == 0) throw new Fail(FAILED, "数据不存在");
        return found.get(0).getAsJsonObject();
    }

    /** 商品或预约服务 */
    private static JsonObject mallItem(String id) {
        JsonArray found = filter("mallProducts", with(new JsonObject(), "id", id));
        if (found.size() == 0) found = filter("mallReservations", with(new JsonObject(), "id", id));
        return id.isEmpty() || found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static JsonObject mallItemOfSpec(String specId) {
        for (String name : new String[]{"mallProducts", "mallReservations"}) {
            for (JsonElement e : store.getAsJsonArray(name)) {
                for (JsonElement sp : e.getAsJsonObject().getAsJsonArray("productSpecInfo")) {
                    if (str(sp.getAsJsonObject(), "id").equals(specId)) return e.getAsJsonObject();
                }
            }
        }
        throw new Fail(FAILED, "商品规格不存在");
    }

    private static JsonObject mallSpec(String specId) {
        for (JsonElement sp : mallItemOfSpec(specId).getAsJsonArray("productSpecInfo")) {
            if (str(sp.getAsJsonObject(), "id").equals(specId)) return sp.getAsJsonObject();
        }
        return null;
    }

    private static java.math.BigDecimal money(JsonObject o, String key) {
        return str(o, key).isEmpty() ? java.math.BigDecimal.ZERO : new java.math.BigDecimal(str(o, key));
    }

    private static String yuan(java.math.BigDecimal v) {
        return v.max(java.math.BigDecimal.ZERO).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** 拼团/抢购状态：1 未开始 2 进行中 3 已结束 4 已售罄（普通商品为空） */
    private static String groupStatus(JsonObject p) {
        if (str(p, "begTime").isEmpty()) return "";
        String now = now().substring(0, 16);
        if (now.compareTo(str(p, "begTime")) < 0) return "1";
        if (now.compareTo(str(p, "endTime")) > 0) return "3";
        int stock = 0;
        for (JsonElement sp : p.getAsJsonArray("productSpecInfo")) stock += num(sp.getAsJsonObject(), "stockNum", 0);
        return stock == 0 ? "4" : "2";
    }

    /** 列表项（商品/预约服务）一页：最低价、规格（isLimit、限购数与预约信息） */
    private static JsonArray mallItems(JsonObject q, String name, JsonObject page) {
        JsonArray out = new JsonArray();
        for (JsonElement e : filter(name, q)) {
            JsonObject p = e.getAsJsonObject(), o = new JsonObject();
            JsonArray specs = new JsonArray();
            java.math.BigDecimal low = null;
            for (JsonElement sp : p.getAsJsonArray("productSpecInfo")) {
                JsonObject spec = sp.getAsJsonObject().deepCopy();
                spec.add("isLimit", spec.remove("limit"));
                spec.add("limitNum", p.get("limitNum"));
                spec.add("reservationTel", p.get("reservationTel"));
                spec.add("reservationDesc", p.get("reservationDesc"));
                low = low == null || money(spec, "price").compareTo(low) < 0 ? money(spec, "price") : low;
                specs.add(spec);
            }
            for (String f : new String[]{"id", "recommendImgUrl", "productName", "name", "limitNum", "reservationDesc", "reservationTel"}) {
                if (p.has(f)) o.add(f, p.get(f));
            }
            o.addProperty("price", low == null ? "" : yuan(low));
            o.add("productSpecInfo", specs);
            out.add(o);
        }
        return pageOf(out, num(page, "page", 1), num(page, "limit", 10));
    }

    /** 详情：商品、拼团/抢购（带状态、服务器时间、参团头像）与预约服务共用 */
    private static JsonObject productDetail(JsonObject p) {
        JsonObject o = p.deepCopy(), c = mallFind("mallCompanies", "companyId", str(p, "companyId"));
        JsonArray comments = filter("mallComments", with(new JsonObject(), "productId", str(p, "id")));
        o.addProperty("commentTotal", String.valueOf(comments.size()));
        o.add("commentList", comments);
        o.add("companyName", c.get("companyName"));
        o.add("logoImg", c.get("logoImg"));
        if (!str(p, "begTime").isEmpty()) {
            JsonObject spec = p.getAsJsonArray("productSpecInfo").get(0).getAsJsonObject();
            o.addProperty("groupStatus", groupStatus(p));
            o.addProperty("serviceTime", now());
            for (String f : new String[]{"price", "originalPrice", "unit"}) o.add(f, spec.get(f));
            JsonArray heads = new JsonArray();
            for (int i = 0; i < Math.min(5, num(p, "sales", 0)); i++) heads.add(with(new JsonObject(), "url", host() + "/img/mall_head" + i + ".png"));
            o.add("imgList", heads);
        }
        return o;
    }

    private static JsonArray myCart(JsonObject s) {
        return filter("mallCarts", with(with(new JsonObject(), "mobile", str(s, "mobile")), "projectId", str(s, "projectId")));
    }

    private static JsonObject myCartLine(JsonObject s, String id) {
        JsonArray found = filter("mallCarts", with(with(new JsonObject(), "mobile", str(s, "mobile")), "id", id));
        if (id.isEmpty() || found.size() == 0) throw new Fail(FAILED, "购物车中没有该商品");
        return found.get(0).getAsJsonObject();
    }

    /** 本人表 name 中 id 的条目（不存在时报错） */
    private static JsonObject myRecord(String name, JsonObject s, String id) {
        JsonArray found = filter(name, with(with(new JsonObject(), "mobile", str(s, "mobile")), "id", id));
        if (id.isEmpty() || found.size() == 0) throw new Fail(FAILED, "数据不存在");
        return found.get(0).getAsJsonObject();
    }

    private static JsonObject myCoupon(JsonObject s, String couponId) {
        JsonArray found = filter("mallUserCoupons", with(with(new JsonObject(), "mobile", str(s, "mobile")), "couponId", couponId));
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static boolean mallExpired(JsonObject c) {
        return now().substring(0, 10).compareTo(str(c, "endUseTime")) > 0;
    }

    /** 优惠金额：满减为面值，折扣为 金额×(10-折)/10 */
    private static java.math.BigDecimal discount(JsonObject c, java.math.BigDecimal price) {
        if ("1".equals(str(c, "couponType"))) return money(c, "value");
        return price.multiply(java.math.BigDecimal.TEN.subtract(money(c, "discountNum"))).divide(java.math.BigDecimal.TEN, 2, java.math.RoundingMode.HALF_UP);
    }

    /** 本人未使用、未过期的商户（companyId 为空即平台）优惠券：满足门槛的可用，其余不可用；带优惠金额 */
    private static JsonObject viableCoupons(JsonObject s, String companyId, java.math.BigDecimal price) {
        JsonArray valid = new JsonArray(), invalid = new JsonArray();
        for (JsonElement e : filter("mallUserCoupons", with(with(new JsonObject(), "mobile", str(s, "mobile")), "useStatus", "1"))) {
            JsonObject c = mallFind("mallCouponDefs", "couponId", str(e.getAsJsonObject(), "couponId")).deepCopy();
            if (!str(c, "companyId").equals(companyId) || mallExpired(c)) continue;
            c.addProperty("useStatus", "1");
            c.addProperty("discountPrice", yuan(discount(c, price).min(price)));
            (price.compareTo(money(c, "minValue")) >= 0 ? valid : invalid).add(c);
        }
        JsonObject o = new JsonObject();
        o.add("validCoupon", valid);
        o.add("invalidCoupon", invalid);
        return o;
    }

    /** 最优（优惠最多）的可用券 {couponId, discountPrice} */
    private static JsonObject optimal(JsonObject s, String companyId, java.math.BigDecimal price) {
        JsonObject best = with(with(new JsonObject(), "couponId", ""), "discountPrice", "0");
        for (JsonElement e : viableCoupons(s, companyId, price).getAsJsonArray("validCoupon")) {
            JsonObject c = e.getAsJsonObject();
            if (money(c, "discountPrice").compareTo(money(best, "discountPrice")) > 0) {
                best = with(with(new JsonObject(), "couponId", str(c, "couponId")), "discountPrice", str(c, "discountPrice"));
            }
        }
        return best;
    }

    /** 运费：商户设了包邮门槛且商品额未达到时收运费 */
    private static java.math.BigDecimal postage(JsonObject company, java.math.BigDecimal price) {
        boolean free = price.compareTo(money(company, "freePostageOver")) >= 0 && money(company, "freePostageOver").signum() > 0;
        return free ? java.math.BigDecimal.ZERO : money(company, "postage");
    }

    /** 确认订单：按商户分组，商品金额、运费、最优商户券；平台券按扣除商户券后的金额算 */
    private static JsonObject confirmOrder(JsonObject s, JsonArray specList) {
        Map<String, JsonObject> tenants = new java.util.LinkedHashMap<>();
        for (JsonElement e : specList) {
            JsonObject want = e.getAsJsonObject(), spec = mallSpec(str(want, "specId")), p = mallItemOfSpec(str(want, "specId")), product = new JsonObject();
            int qty = num(want, "quantity", 0);
            if (qty < 1) throw new Fail(FAILED, "购买数量有误");
            if (qty > num(spec, "stockNum", 0)) throw new Fail(FAILED, "库存不足");
            JsonObject t = tenants.computeIfAbsent(str(p, "companyId"), id -> {
                JsonObject c = mallFind("mallCompanies", "companyId", id), o = new JsonObject();
                o.addProperty("tenantId", id);
                o.add("tenantName", c.get("companyName"));
                o.add("isInvoice", c.get("isInvoice"));
                o.add("productList", new JsonArray());
                return o;
            });
            product.add("productId", p.get("id"));
            product.add("productName", p.has("name") ? p.get("name") : p.get("productName"));
            product.add("productImage", p.get("recommendImgUrl"));
            product.add("specId", spec.get("id"));
            for (String f : new String[]{"specName", "specImage", "price", "unit"}) product.add(f, spec.get(f));
            product.addProperty("quantity", qty);
            t.getAsJsonArray("productList").add(product);
        }
        JsonArray list = new JsonArray();
        java.math.BigDecimal total = java.math.BigDecimal.ZERO, afterDiscount = java.math.BigDecimal.ZERO;
        for (JsonObject t : tenants.values()) {
            java.math.BigDecimal price = java.math.BigDecimal.ZERO;
            for (JsonElement e : t.getAsJsonArray("productList")) {
                price = price.add(money(e.getAsJsonObject(), "price").multiply(java.math.BigDecimal.valueOf(num(e.getAsJsonObject(), "quantity", 0))));
            }
            JsonObject company = mallFind("mallCompanies", "companyId", str(t, "tenantId")), coupon = optimal(s, str(t, "tenantId"), price), post = new JsonObject();
            java.math.BigDecimal express = postage(company, price);
            post.addProperty("postage", yuan(express));
            post.add("postageRules", company.get("postageRules"));
            t.addProperty("productPrice", yuan(price));
            t.addProperty("expressPrice", yuan(express));
            t.add("postageInfo", post);
            t.add("optimalCoupon", coupon);
            total = total.add(price);
            afterDiscount = afterDiscount.add(price.subtract(money(coupon, "discountPrice")).max(java.math.BigDecimal.ZERO));
            list.add(t);
        }
        JsonObject o = new JsonObject(), plat = optimal(s, "", afterDiscount);
        o.add("tenantInfoList", list);
        o.addProperty("totalPrice", yuan(total));
        o.addProperty("isPlatformCoupon", viableCoupons(s, "", afterDiscount).getAsJsonArray("validCoupon").size()
                + viableCoupons(s, "", afterDiscount).getAsJsonArray("invalidCoupon").size() > 0 ? "1" : "0");
        o.addProperty("platformCouponId", str(plat, "couponId"));
        o.addProperty("platformCouponPrice", str(plat, "discountPrice"));
        return o;
    }

    /** 下单：重算价格（商品额-商户券+运费，再减平台券），扣库存、核销优惠券，生成一张订单；实付为 0 时直接进入下一状态 */
    private static JsonObject buy(JsonObject s, JsonObject q, boolean reservation) {
        if (str(q, "contactName").isEmpty() || str(q, "contactTel").isEmpty() || str(q, "addr").isEmpty()) throw new Fail(FAILED, "请选择收货地址");
        if (reservation && !str(q, "reservationTime").matches(TIME)) throw new Fail(FAILED, "请选择预约时间");
        JsonArray specs = new JsonArray(), usedCoupons = new JsonArray(), tenants = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("companyProductList")) {
            for (JsonElement sp : e.getAsJsonObject().getAsJsonArray("subProductList")) {
                JsonObject sub = sp.getAsJsonObject();
                specs.add(with(with(new JsonObject(), "specId", str(sub, "specId")), "quantity", str(sub, "subNum")));
                JsonObject p = mallItemOfSpec(str(sub, "specId"));
                if (num(p, "limitNum", 0) > 0 && num(sub, "subNum", 0) > num(p, "limitNum", 0)) throw new Fail(FAILED, "超出单账号限购数量");
                if (!str(p, "begTime").isEmpty() && !"2".equals(groupStatus(p))) throw new Fail(FAILED, "活动未开始或已结束");
            }
        }
        JsonObject info = confirmOrder(s, specs);
        java.math.BigDecimal pay = java.math.BigDecimal.ZERO;
        for (JsonElement te : info.getAsJsonArray("tenantInfoList")) {
            JsonObject t = te.getAsJsonObject(), want = null;
            for (JsonElement e : q.getAsJsonArray("companyProductList")) {
                if (str(e.getAsJsonObject(), "companyId").equals(str(t, "tenantId"))) want = e.getAsJsonObject();
            }
            java.math.BigDecimal price = money(t, "productPrice");
            String couponId = want == null ? "" : str(want, "couponId");
            if (!couponId.isEmpty()) {
                JsonObject c = null;
                for (JsonElement e : viableCoupons(s, str(t, "tenantId"), price).getAsJsonArray("validCoupon")) {
                    if (str(e.getAsJsonObject(), "couponId").equals(couponId)) c = e.getAsJsonObject();
                }
                if (c == null) throw new Fail(FAILED, "优惠券不可用");
                price = price.subtract(money(c, "discountPrice")).max(java.math.BigDecimal.ZERO);
                usedCoupons.add(couponId);
                t.addProperty("discountPrice", str(c, "discountPrice"));
            }
            pay = pay.add(price).add(money(t, "expressPrice"));
            t.addProperty("remark", want == null ? "" : str(want, "remark"));
            t.add("orderInvoice", null);
            tenants.add(t);
        }
        java.math.BigDecimal platform = java.math.BigDecimal.ZERO;
        if (!str(q, "platformCouponId").isEmpty()) {
            for (JsonElement e : viableCoupons(s, "", pay).getAsJsonArray("validCoupon")) {
                if (str(e.getAsJsonObject(), "couponId").equals(str(q, "platformCouponId"))) platform = money(e.getAsJsonObject(), "discountPrice");
            }
            if (platform.signum() == 0) throw new Fail(FAILED, "平台优惠券不可用");
            usedCoupons.add(str(q, "platformCouponId"));
        }
        pay = pay.subtract(platform).max(java.math.BigDecimal.ZERO);
        for (JsonElement e : specs) {
            JsonObject spec = mallSpec(str(e.getAsJsonObject(), "specId"));
            spec.addProperty("stockNum", num(spec, "stockNum", 0) - num(e.getAsJsonObject(), "quantity", 0));
        }
        for (JsonElement c : usedCoupons) myCoupon(s, c.getAsString()).addProperty("useStatus", "2");
        String table = reservation ? "mallReservationOrders" : "mallOrders", id = String.valueOf(nextId(table, "id"));
        JsonObject first = tenants.get(0).getAsJsonObject(), product = first.getAsJsonArray("productList").get(0).getAsJsonObject(), o = new JsonObject();
        int qty = 0;
        for (JsonElement t : tenants) for (JsonElement p : t.getAsJsonObject().getAsJsonArray("productList")) qty += num(p.getAsJsonObject(), "quantity", 0);
        o.addProperty("id", id);
        o.addProperty("mobile", str(s, "mobile"));
        o.addProperty("projectId", str(q, "projectId"));
        o.addProperty("actualId", "PAY" + id);
        o.addProperty("orderCode", "NO" + id);
        o.addProperty("orderStatus", 5);
        o.addProperty("refundStatus", 0);
        o.addProperty("commentStatus", 0);
        o.addProperty("actualCost", yuan(pay));
        o.addProperty("actualPrice", yuan(pay));
        o.addProperty("productPrice", info.get("totalPrice").getAsString());
        o.addProperty("platformDiscountPrice", yuan(platform));
        o.addProperty("discountPrice", yuan(money(info, "totalPrice").subtract(pay.add(platform)).add(money(first, "expressPrice"))));
        o.addProperty("expressPrice", str(first, "expressPrice"));
        for (String f : new String[]{"contactName", "contactTel", "reservationTime"}) o.addProperty(f, str(q, f));
        o.addProperty("deliveryAddr", str(q, "addr"));
        o.addProperty("createTime", now());
        o.add("title", product.get("productName"));
        o.addProperty("quantity", qty);
        o.addProperty("userName", str(s, "userName"));
        o.add("companyName", first.get("tenantName"));
        o.add("remark", first.get("remark"));
        if (reservation) {
            for (String f : new String[]{"productId", "specId", "specName", "price", "unit"}) o.add(f, product.get(f));
            o.add("imgId", product.get("specImage"));
            o.add("imgList", JsonParser.parseString("[{\"url\":\"" + str(product, "productImage") + "\"}]"));
            o.addProperty("bindFlag", 1);
            o.addProperty("masterTel", str(s, "mobile"));
            o.addProperty("telX", "171" + String.format("%08d", RANDOM.nextInt(100_000_000)));
            o.addProperty("invoiceType", 0);
        } else {
            o.add("tenantList", tenants);
        }
        o.add("operations", new JsonArray());
        store.getAsJsonArray(table).add(o);
        journal(o, reservation ? "提交预约" : "提交订单", "订单已提交，等待支付");
        if (pay.signum() == 0) mallStep(o, reservation ? 110 : 10, "支付成功", "订单无需支付");
        JsonObject r = new JsonObject();
        r.add("actualId", o.get("actualId"));
        r.add("actualPrice", o.get("actualCost"));
        r.add("subId", o.get("id"));
        r.add("title", o.get("title"));
        return r;
    }

    private static void journal(JsonObject o, String step, String description) {
        o.getAsJsonArray("operations").add(with(with(with(new JsonObject(), "createTime", now()), "currStep", step), "description", description));
    }

    private static void mallStep(JsonObject o, int status, String step, String description) {
        o.addProperty("orderStatus", status);
        journal(o, step, description);
    }

    /** 本人的商品或预约订单（按字段查，不存在时报错） */
    private static JsonObject mallOrder(JsonObject s, String field, String value) {
        for (String name : new String[]{"mallOrders", "mallReservationOrders"}) {
            JsonArray found = filter(name, with(with(new JsonObject(), "mobile", str(s, "mobile")), field, value));
            if (!value.isEmpty() && found.size() > 0) return found.get(0).getAsJsonObject();
        }
        throw new Fail(FAILED, "订单不存在");
    }

    private static String statusName(int status) {
        for (int i = 0; i < ORDER_STATUS.length; i += 2) if (ORDER_STATUS[i].equals(String.valueOf(status))) return ORDER_STATUS[i + 1];
        return "";
    }

    /** 订单列表一页（新的在前），orderStatus 为空时全部 */
    private static JsonArray orderPage(JsonObject s, JsonObject q, String table) {
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonElement e : filter(table, with(with(new JsonObject(), "mobile", str(s, "mobile")), "orderStatus", str(q, "orderStatus")))) mine.add(e.getAsJsonObject());
        mine.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        JsonArray out = new JsonArray();
        boolean reservation = "mallReservationOrders".equals(table);
        for (JsonObject o : mine) {
            JsonObject r = new JsonObject();
            for (String f : new String[]{"id", "title", "companyName", "orderStatus", "refundStatus", "actualCost", "unit"}) r.add(f, o.get(f));
            String status = statusName(num(o, "orderStatus", 0)), comment = num(o, "commentStatus", 0) == 1 ? "已评价" : "未评价";
            String refund = num(o, "refundStatus", 0) == 1 ? "退款中" : num(o, "refundStatus", 0) == 2 ? "已退款" : "";
            r.addProperty(reservation ? "orderStatusStr" : "orderStatusDesc", status);
            r.addProperty(reservation ? "commentStatusStr" : "commentStatusDesc", comment);
            r.addProperty(reservation ? "refundStatusStr" : "refundStatusDesc", refund);
            r.add("totalNum", o.get("quantity"));
            if (reservation) {
                r.add("price", o.get("price"));
                r.add("imgList", o.get("imgList"));
            } else {
                JsonArray imgs = new JsonArray();
                JsonObject firstProduct = null;
                for (JsonElement t : o.getAsJsonArray("tenantList")) {
                    for (JsonElement p : t.getAsJsonObject().getAsJsonArray("productList")) {
                        imgs.add(p.getAsJsonObject().get(p.getAsJsonObject().has("specImg") ? "specImg" : "specImage"));
                        firstProduct = firstProduct == null ? p.getAsJsonObject() : firstProduct;
                    }
                }
                r.add("imgList", imgs);
                r.add("price", firstProduct.has("salesPrice") ? firstProduct.get("salesPrice") : firstProduct.get("price"));
                r.add("unit", firstProduct.get("unit"));
            }
            out.add(r);
        }
        return pageOf(out, num(q, "page", 1), num(q, "limit", 10));
    }

    /** 订单详情（商品订单的商品行带 specImg、salesPrice） */
    private static JsonObject orderDetail(JsonObject o) {
        JsonObject r = o.deepCopy();
        r.remove("operations");
        if (r.has("tenantList")) {
            for (JsonElement t : r.getAsJsonArray("tenantList")) {
                for (JsonElement p : t.getAsJsonObject().getAsJsonArray("productList")) {
                    JsonObject pr = p.getAsJsonObject();
                    if (!pr.has("specImg")) pr.add("specImg", pr.get("specImage"));
                    if (!pr.has("salesPrice")) pr.add("salesPrice", pr.get("price"));
                }
            }
        }
        return r;
    }

    /** 状态 from（逗号分隔）的订单进入 to，记一条流转 */
    private static Object orderStep(JsonObject o, String from, int to, String step, String description) {
        if (!java.util.Arrays.asList(from.split(",")).contains(str(o, "orderStatus"))) throw new Fail(FAILED, "订单状态已变化，请刷新");
        mallStep(o, to, step, description);
        if (to == 0) { // 取消：退回库存与优惠券
            JsonArray lines = new JsonArray();
            if (o.has("tenantList")) for (JsonElement t : o.getAsJsonArray("tenantList")) lines.addAll(t.getAsJsonObject().getAsJsonArray("productList"));
            else lines.add(o);
            for (JsonElement p : lines) {
                JsonObject spec = mallSpec(str(p.getAsJsonObject(), "specId"));
                spec.addProperty("stockNum", num(spec, "stockNum", 0) + num(p.getAsJsonObject(), "quantity", 0));
            }
        }
        return null;
    }

    /** 已付款订单申请退款（取消） */
    private static Object refund(JsonObject o, String from, String remark) {
        if (!java.util.Arrays.asList(from.split(",")).contains(str(o, "orderStatus")) || num(o, "refundStatus", 0) != 0) {
            throw new Fail(FAILED, "当前订单不能申请退款");
        }
        o.addProperty("refundStatus", 1);
        journal(o, "申请退款", remark.isEmpty() ? "申请退款" : remark);
        return null;
    }

    /** 评价：待评价的订单，评分 1-5；评价进入商品的评价列表 */
    private static Object comment(JsonObject s, JsonObject o, JsonObject q) {
        if (num(o, "orderStatus", 0) != 35 || num(o, "commentStatus", 0) != 0) throw new Fail(FAILED, "当前订单不能评价");
        int score = num(q, "appraisalVal", 0);
        if (score < 1 || score > 5) throw new Fail(FAILED, "请选择评分");
        JsonArray imgs = new JsonArray();
        for (String img : str(q, "imgIds").split(",")) if (!img.isEmpty()) imgs.add(img);
        JsonArray products = o.has("tenantList") ? o.getAsJsonArray("tenantList").get(0).getAsJsonObject().getAsJsonArray("productList") : new JsonArray();
        if (!o.has("tenantList")) products.add(o);
        for (JsonElement p : products) {
            JsonObject c = with(with(with(with(new JsonObject(), "productId", str(p.getAsJsonObject(), "productId")), "commentScore", String.valueOf(score)),
                    "content", str(q, "description")), "nickName", str(s, "userName"));
            c.addProperty("userHeadUrl", host() + "/img/avatar.png");
            c.addProperty("createTime", now().substring(0, 16));
            c.add("imgUrlList", imgs);
            c.add("specName", p.getAsJsonObject().get("specName"));
            store.getAsJsonArray("mallComments").add(c);
        }
        o.addProperty("commentStatus", 1);
        o.addProperty("commentStatusStr", "已评价");
        mallStep(o, 40, "评价", "用户已评价");
        return null;
    }

    /** 收货地址：收货人、手机号、地区、详细地址必填；设为使用中时其余地址取消使用中 */
    private static Object saveAddress(JsonObject s, JsonObject a, JsonObject q) {
        for (String f : new String[]{"contactName", "contactTel", "procCode", "procName", "cityCode", "cityName", "districtCode", "districtName", "addr", "isUse"}) {
            if (q.has(f)) a.addProperty(f, str(q, f).trim());
        }
        if (str(a, "contactName").isEmpty() || !str(a, "contactTel").matches("1\\d{10}") || str(a, "addr").isEmpty() || str(a, "procCode").isEmpty()) {
            store.getAsJsonArray("mallAddresses").remove(a);
            throw new Fail(FAILED, "请填写完整的收货信息");
        }
        if ("1".equals(str(a, "isUse"))) {
            for (JsonElement e : filter("mallAddresses", with(new JsonObject(), "mobile", str(s, "mobile")))) {
                if (e != a) e.getAsJsonObject().addProperty("isUse", "0");
            }
        }
        return str(a, "id");
    }

    /** 发票抬头：个人须有姓名，单位须有名称和税号；设为默认时其余取消默认 */
    private static Object saveInvoice(JsonObject s, JsonObject i, JsonObject q) {
        for (String f : new String[]{"invoiceType", "invoiceName", "dutyNum", "unitAddr", "telphone", "bankName", "bankNum", "isDefault"}) {
            if (q.has(f)) i.addProperty(f, str(q, f).trim());
        }
        if (str(i, "invoiceName").isEmpty() || "2".equals(str(i, "invoiceType")) && str(i, "dutyNum").isEmpty()) {
            store.getAsJsonArray("mallInvoices").remove(i);
            throw new Fail(FAILED, "请填写完整的发票抬头");
        }
        if ("1".equals(str(i, "isDefault"))) {
            for (JsonElement e : filter("mallInvoices", with(new JsonObject(), "mobile", str(s, "mobile")))) {
                if (e != i) e.getAsJsonObject().addProperty("isDefault", "0");
            }
        }
        return str(i, "id");
    }

    private static Object invoiceApply(JsonObject s, JsonObject q, String kind) {
        if (str(q, "ids").isEmpty() || str(q, "invoiceName").isEmpty()) throw new Fail(FAILED, "请选择开票的账单和抬头");
        JsonObject a = q.deepCopy();
        a.addProperty("mobile", str(s, "mobile"));
        a.addProperty("kind", kind);
        a.addProperty("createTime", now());
        store.getAsJsonArray("mallInvoiceApplies").add(a);
        return "开票申请已提交";
    }

    /** 测试用：支付宝付款成功（替身本身从不收款）；待支付的订单进入待发货/待受理 */
    public static synchronized boolean mallPaid(String actualId) {
        for (String table : new String[]{"mallOrders", "mallReservationOrders"}) {
            for (JsonElement e : filter(table, with(new JsonObject(), "actualId", actualId))) {
                JsonObject o = e.getAsJsonObject();
                if (num(o, "orderStatus", 0) != 5) return false;
                mallStep(o, "mallOrders".equals(table) ? 10 : 110, "支付成功", "已通过支付宝支付");
                return true;
            }
        }
        return false;
    }

    // ---- 各接口的计算 ----

    private static JsonObject login(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) throw new Fail(FAILED, "验证码错误");
        codes.remove(mobile);
        JsonObject u = user(mobile);
        if (u == null) { // 新手机号：注册
            JsonArray users = store.getAsJsonArray("users");
            u = new JsonObject();
            u.addProperty("mobile", mobile);
            u.addProperty("memberId", "M" + (10001 + users.size()));
            u.addProperty("userName", "用户" + mobile.substring(7));
            u.addProperty("registerDays", 1);
            u.addProperty("registerSource", 1);
            u.addProperty("showHuiJia", false);
            u.add("certificateList", new JsonArray());
            u.add("doneTasks", new JsonArray());
            u.add("rooms", new JsonArray());
            users.add(u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, mobile);
        JsonObject r = u.deepCopy();
        for (String f : PRIVATE_FIELDS) r.remove(f);
        r.addProperty("token", token);
        return r;
    }

    private static JsonObject userInfo(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"mobile", "userName", "avatarUrl", "email", "sex", "registerDays", "certificateList"}) {
            if (u.has(f)) o.add(f, u.get(f));
        }
        String sex = str(u, "sex");
        o.addProperty("sexStr", "1".equals(sex) ? "男" : "0".equals(sex) ? "女" : "");
        return o;
    }

    /** sdk DataRepository.getVerifiedRoomList 的 VerifiedRoomData */
    private static JsonObject verifiedRoomData(JsonObject u) {
        JsonArray rooms = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("rooms")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("userName", str(u, "userName"));
            r.addProperty("mobile", str(u, "mobile"));
            r.addProperty("idCardNumber", str(u, "idCardNumber"));
            rooms.add(r);
        }
        JsonObject o = new JsonObject();
        o.addProperty("memberId", str(u, "memberId"));
        o.addProperty("mobile", str(u, "mobile"));
        o.add("verifiedRoomList", rooms);
        return o;
    }

    /** 当前用户在该房屋的身份；不是已认证房屋则为 "7"（未认证） */
    private static JsonObject memberIdentity(JsonObject u, String roomCode) {
        JsonObject o = new JsonObject();
        o.addProperty("identityType", "7");
        // 未认证的房屋：项目状态取房屋所在项目的（1 交付中，2 已交付）
        o.addProperty("projectStatus", node(roomCode, 7) == null ? "2" : str(roomRecord(roomCode), "projectStatus"));
        for (JsonElement e : u.getAsJsonArray("rooms")) {
            JsonObject r = e.getAsJsonObject();
            if (roomCode.equals(str(r, "roomCode")) && "1".equals(str(r, "approveStatus"))) {
                o.addProperty("identityType", str(r, "identityType"));
                o.addProperty("projectStatus", str(r, "projectStatus"));
            }
        }
        return o;
    }

    /** 首页卡片：通用卡片 + 该房屋未缴账单合计 + 该房屋最近一张报修单 */
    private static JsonObject homeCards(JsonObject q) {
        JsonObject o = new JsonObject();
        o.add("card", filter("cards", q));
        JsonObject byRoom = with(new JsonObject(), "roomCode", str(q, "roomCode"));
        double wy = 0, lv = 0;
        for (JsonElement e : filter("bills", with(byRoom.deepCopy(), "payStatus", "0"))) {
            JsonObject b = e.getAsJsonObject();
            double amount = Double.parseDouble(str(b, "amount"));
            if ("wy".equals(str(b, "feeType"))) wy += amount; else lv += amount;
        }
        if (wy + lv > 0) {
            JsonObject recharge = new JsonObject();
            recharge.addProperty("totalAmount", String.format(Locale.ROOT, "%.2f", wy + lv));
            recharge.addProperty("wyAmount", String.format(Locale.ROOT, "%.2f", wy));
            recharge.addProperty("lvAmount", String.format(Locale.ROOT, "%.2f", lv));
            o.add("recharge", recharge);
        }
        JsonArray repairs = filter("repairs", byRoom);
        if (repairs.size() > 0) o.add("repair", repairs.get(repairs.size() - 1));
        return o;
    }

    /** 任务权益：任务 1（认证房产）看是否有已认证房屋，其余看用户已完成的任务；全部完成才有礼包 */
    private static JsonObject taskBonus(JsonObject u) {
        JsonObject cfg = store.getAsJsonObject("taskBonus");
        boolean certified = false;
        for (JsonElement e : u.getAsJsonArray("rooms")) {
            certified |= "1".equals(str(e.getAsJsonObject(), "approveStatus"));
        }
        JsonArray done = u.has("doneTasks") ? u.getAsJsonArray("doneTasks") : new JsonArray();
        JsonArray taskList = new JsonArray();
        boolean all = true;
        for (JsonElement t : cfg.getAsJsonArray("tasks")) {
            boolean ok = t.getAsInt() == 1 ? certified : done.contains(t);
            all &= ok;
            JsonObject task = new JsonObject();
            task.addProperty("taskType", t.getAsInt());
            task.addProperty("doneStatus", ok ? 1 : 0);
            taskList.add(task);
        }
        JsonObject o = new JsonObject();
        o.addProperty("indexImgUrl", str(cfg, "indexImgUrl"));
        o.add("taskList", taskList);
        if (all) {
            JsonObject bonus = new JsonObject();
            for (String f : new String[]{"bonusId", "bonusName", "bonusType", "bonusUrl"}) bonus.add(f, cfg.get(f));
            bonus.addProperty("pickStatus", "true".equals(str(u, "taskBonusPicked")) ? 1 : 0);
            o.add("bonus", bonus);
        }
        return o;
    }

    // ---- 卡券包 ----

    /** 我的卡券一页：expiredOnly 只列已过期的，否则全部（未过期在前）；分页 pageNum / pageSize */
    private static JsonObject couponPage(JsonObject u, JsonObject q, boolean expiredOnly) {
        JsonArray valid = new JsonArray(), expired = new JsonArray();
        for (JsonElement e : filter("coupons", with(new JsonObject(), "mobile", str(u, "mobile")))) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject();
            for (String f : new String[]{"id", "title", "subTitle", "cdKey", "useRule"}) o.add(f, c.get(f));
            o.addProperty("effectTime", str(c, "startDate").replace('-', '.') + " - " + str(c, "endDate").replace('-', '.'));
            o.addProperty("isExpired", couponExpired(c));
            (couponExpired(c) ? expired : valid).add(o);
        }
        if (!expiredOnly) valid.addAll(expired);
        return page(expiredOnly ? expired : valid, with(with(new JsonObject(), "current", str(q, "pageNum")), "size", str(q, "pageSize")));
    }

    private static boolean couponExpired(JsonObject c) {
        return str(c, "endDate").compareTo(now().substring(0, 10)) < 0;
    }

    // ---- 交付缴费 ----

    /** 用户已绑定房屋的交付记录（delivers）；没有时 need 则回失败，否则为 null */
    private static JsonObject deliver(JsonObject u, String roomCode, boolean need) {
        JsonArray found = userRoom(u, roomCode) == null ? new JsonArray() : filter("delivers", with(new JsonObject(), "roomCode", roomCode));
        if (found.size() == 0 && need) throw new Fail(FAILED, "暂无该房屋的交付账单");
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** 面积差款 =（实测建筑面积 - 预测建筑面积）× 单价，正为应补缴，负为应退还 */
    private static java.math.BigDecimal rmbye(JsonObject d) {
        return new java.math.BigDecimal(str(d, "actualBuildingArea")).subtract(new java.math.BigDecimal(str(d, "advanceBuildingArea")))
                .multiply(new java.math.BigDecimal(str(d, "unitPrice"))).setScale(2, java.math.RoundingMode.HALF_UP);
    }

    /** 1 待补缴差款（微信支付不在此回写，始终未付）；-1 可申请退款；0 已结清或已申请退款 */
    private static int iconCtrl(JsonObject d) {
        int sign = rmbye(d).signum();
        return sign > 0 ? 1 : sign < 0 && !"true".equals(str(d, "refundApplied")) ? -1 : 0;
    }

    private static JsonObject payInfo(JsonObject d) {
        JsonObject o = new JsonObject(), senders = new JsonObject(), data = new JsonObject();
        for (String f : new String[]{"advanceBuildingArea", "actualBuildingArea", "advanceCarpetArea", "actualCarpetArea", "feeguid"}) data.add(f, d.get(f));
        data.addProperty("rmbye", rmbye(d).toPlainString());
        senders.addProperty("iconCtrl", iconCtrl(d));
        senders.add("sendersData", data);
        o.add("senders", senders);
        o.add("payable", deliverBills(d, "payable"));
        o.add("energyFee", d.get("energyFee"));
        o.add("prepayment", deliverBills(d, "prepayment"));
        return o;
    }

    /** 应缴 / 预交账单：明细、账期范围（首期至末期）与合计；没有明细为 null */
    private static JsonObject deliverBills(JsonObject d, String name) {
        JsonArray items = d.has(name) ? d.getAsJsonArray(name) : new JsonArray();
        if (items.size() == 0) return null;
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (JsonElement e : items) total = total.add(new java.math.BigDecimal(str(e.getAsJsonObject(), "amount")));
        JsonObject o = new JsonObject();
        o.addProperty(name + "Cycle", str(items.get(0).getAsJsonObject(), "accountPeriod") + "至" + str(items.get(items.size() - 1).getAsJsonObject(), "accountPeriod"));
        o.addProperty(name + "TotalAmount", total.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        o.add(name + "Data", items);
        return o;
    }

    /** 缴费小程序：小程序信息 + 页面路径（带身份） */
    private static JsonObject deliverWeChat(String path, JsonObject q) {
        JsonObject o = store.getAsJsonObject("deliverWeChat").deepCopy();
        o.addProperty("path", path + "&identityType=" + str(q, "identityType"));
        return o;
    }

    /** 电子发票："0" 本人未签署放弃纸质发票声明；"-1" 面积差款未结清或发票未开出（开具中）；"1" 可查看 */
    private static String invoiceState(JsonObject d, JsonObject u) {
        if (!d.getAsJsonArray("agreementSigned").contains(u.get("mobile"))) return "0";
        return iconCtrl(d) != 0 || d.getAsJsonArray("invoiceUrl").size() == 0 ? "-1" : "1";
    }

    // ---- 选房、认证与申诉、我的房产、家人绑定 ----

    /** 选房树（cityProjects）中 level 级编码为 key 的节点 */
    private static JsonObject node(String key, int level) {
        for (JsonElement e : store.getAsJsonArray("cityProjects")) {
            JsonObject n = e.getAsJsonObject();
            if (key.equals(str(n, "key")) && num(n, "level", 0) == level) return n;
        }
        return null;
    }

    /** 房间的完整房屋记录：沿上级节点取城市、项目、地块、楼栋、单元、楼层 */
    private static JsonObject roomRecord(String roomCode) {
        if (node(roomCode, 7) == null) throw new Fail(FAILED, "房屋不存在");
        String[] names = {"", "city", "project", "block", "build", "unit", "floor", "room"};
        JsonObject r = new JsonObject();
        for (JsonObject n = node(roomCode, 7); n != null; n = node(str(n, "parentId"), num(n, "level", 0) - 1)) {
            int level = num(n, "level", 0);
            r.addProperty(names[level] + "Code", str(n, "key"));
            r.addProperty(names[level] + "Name", str(n, "value"));
            if (n.has("masterId")) r.addProperty(level == 7 ? "masterHouseId" : "masterProjectId", str(n, "masterId"));
            if (n.has("projectStatus")) r.addProperty("projectStatus", str(n, "projectStatus"));
        }
        return r;
    }

    private static JsonObject userRoom(JsonObject u, String roomCode) {
        for (JsonElement e : u.getAsJsonArray("rooms")) {
            if (roomCode.equals(str(e.getAsJsonObject(), "roomCode"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean isOwner(JsonObject u, String roomCode) {
        JsonObject r = userRoom(u, roomCode);
        return r != null && num(r, "identityType", 0) == 1 && num(r, "approveStatus", 0) == 1;
    }

    /** 已做业主认证的用户，没有则 null */
    private static JsonObject ownerOf(String roomCode) {
        for (JsonElement e : store.getAsJsonArray("users")) {
            if (isOwner(e.getAsJsonObject(), roomCode)) return e.getAsJsonObject();
        }
        return null;
    }

    /** 业主认证：证件与房产登记（roomOwners）相符的房屋都绑定为业主；一套也没有回 1000002 */
    private static JsonArray ownerCertificate(JsonObject u, JsonObject q) {
        String number = str(q, "certificateNumber"), masked = mask(number);
        JsonArray out = new JsonArray();
        for (JsonElement e : number.isEmpty() ? new JsonArray()
                : filter("roomOwners", with(with(new JsonObject(), "certificateType", str(q, "certificateType")), "certificateNumber", number))) {
            JsonObject o = e.getAsJsonObject(), room = userRoom(u, str(o, "roomCode"));
            if (room == null) u.getAsJsonArray("rooms").add(room = roomRecord(str(o, "roomCode")));
            room.addProperty("identityType", 1);
            room.addProperty("approveStatus", 1);
            JsonObject r = new JsonObject();
            r.addProperty("projectName", str(room, "projectName"));
            r.addProperty("roomName", str(room, "roomName"));
            r.addProperty("ownerName", str(o, "ownerName"));
            r.addProperty("mobile", str(o, "mobile"));
            r.addProperty("idCardNumber", masked);
            out.add(r);
            u.addProperty("userName", str(o, "ownerName")); // 认证核对过的姓名与证件号（脱敏）留在用户上
            u.addProperty("idCardNumber", masked);
            JsonPrimitive card = new JsonPrimitive(CARD_TYPES[num(o, "certificateType", 1) - 1] + " " + masked);
            if (!u.getAsJsonArray("certificateList").contains(card)) u.getAsJsonArray("certificateList").add(card);
        }
        if (out.size() == 0) throw new Fail(1000002, "证件信息与房产登记信息不一致");
        return out;
    }

    private static final String[] CARD_TYPES = {"身份证", "护照", "港澳通行证", "台胞证"};

    /** 脱敏的证件号：身份证留前 6 后 4 位，其他证件留首位与后 2 位 */
    private static String mask(String number) {
        return number.length() > 10 ? number.substring(0, 6) + "********" + number.substring(number.length() - 4)
                : number.length() > 3 ? number.charAt(0) + "*".repeat(number.length() - 3) + number.substring(number.length() - 2) : number;
    }

    /** 家庭成员申请（bindApplies）：房屋有认证业主时由业主审核（发消息给业主），否则先核对登记的业主信息 */
    private static Object fellowApply(JsonObject u, JsonObject q, boolean toOwner) {
        String roomCode = str(q, "roomCode"), name = str(q, "fellowName");
        JsonObject room = roomRecord(roomCode), owner = ownerOf(roomCode);
        int identity = num(q, "identityType", 0);
        if (identity < 2 || identity > 6 || name.isEmpty() || !str(q, "fellowMobile").matches("1\\d{10}")) throw new Fail(FAILED, "请填写正确的身份、姓名与手机号");
        if (userRoom(u, roomCode) != null) throw new Fail(FAILED, "您已绑定该房屋");
        for (JsonElement e : filter("bindApplies", with(with(new JsonObject(), "applyMobile", str(u, "mobile")), "roomCode", roomCode))) {
            if (num(e.getAsJsonObject(), "approveStatus", 0) == 0) throw new Fail(FAILED, "已提交申请，请等待审核");
        }
        if (toOwner && owner == null) throw new Fail(1000002, "该房屋的业主暂未进行业主认证");
        if (!toOwner) {
            boolean match = false;
            for (JsonElement e : filter("roomOwners", with(new JsonObject(), "roomCode", roomCode))) {
                JsonObject o = e.getAsJsonObject();
                match |= str(o, "ownerName").equals(str(q, "ownerName")) && str(o, "certificateType").equals(str(q, "ownerCardType"))
                        && str(o, "certificateNumber").equalsIgnoreCase(str(q, "ownerCardNumber").trim());
            }
            if (!match) throw new Fail(1000001, "业主信息与房产登记信息不一致");
        }
        JsonObject a = room.deepCopy();
        a.addProperty("applyId", nextId("bindApplies", "applyId"));
        a.addProperty("applyMemberId", str(u, "memberId"));
        a.addProperty("applyMobile", str(u, "mobile"));
        a.addProperty("applyName", name);
        a.addProperty("fellowMobile", str(q, "fellowMobile"));
        a.addProperty("fellowPhoto", str(q, "fellowPhoto"));
        a.addProperty("identityType", identity);
        a.addProperty("approveStatus", 0);
        a.addProperty("applyTime", now());
        store.getAsJsonArray("bindApplies").add(a);
        if (owner != null) {
            JsonObject m = new JsonObject();
            m.addProperty("notifyId", nextId("messages", "notifyId"));
            m.addProperty("memberId", str(owner, "memberId"));
            m.addProperty("notifyType", 1);
            m.addProperty("notifyTitle", "绑定审核");
            m.addProperty("notifyContent", name + "申请绑定您的房屋" + str(room, "projectName") + str(room, "roomName"));
            m.addProperty("isRead", 0);
            m.addProperty("gmtCreate", now());
            m.addProperty("sourceId", str(a, "applyId"));
            store.getAsJsonArray("messages").add(m);
        }
        return null;
    }

    /** 业主申诉（ownerApplies），待物业审核 */
    private static Object appeal(JsonObject u, JsonObject q) {
        if (str(q, "roomCode").isEmpty() || str(q, "description").isEmpty()) throw new Fail(FAILED, "请选择房屋并填写申诉说明");
        JsonObject a = new JsonObject();
        a.addProperty("applyId", nextId("ownerApplies", "applyId"));
        a.addProperty("mobile", str(u, "mobile"));
        a.addProperty("applyTime", now());
        a.addProperty("approveStatus", 0);
        a.addProperty("roomCode", str(q, "roomCode"));
        a.addProperty("roomName", str(q, "projectName") + str(q, "roomName"));
        a.addProperty("certificateFrontUrl", str(q, "cardA"));
        a.addProperty("certificateReverseUrl", str(q, "cardB"));
        a.addProperty("roomCertificateUrl", str(q, "contractPic"));
        a.addProperty("remark", str(q, "description"));
        a.addProperty("isRead", 1);
        store.getAsJsonArray("ownerApplies").add(a);
        return null;
    }

    /** 我的房产：已绑定的房屋 + 未通过的成员申请 */
    private static JsonArray memberRooms(JsonObject u) {
        JsonArray rooms = u.getAsJsonArray("rooms").deepCopy(), out = new JsonArray();
        for (JsonElement e : filter("bindApplies", with(new JsonObject(), "applyMobile", str(u, "mobile")))) {
            if (num(e.getAsJsonObject(), "approveStatus", 0) != 1) rooms.add(e);
        }
        for (JsonElement e : rooms) {
            JsonObject r = e.getAsJsonObject(), o = new JsonObject();
            for (String f : new String[]{"projectName", "projectCode", "roomName", "roomCode", "identityType", "approveStatus", "fellowPhoto"}) {
                if (r.has(f)) o.add(f, r.get(f));
            }
            o.addProperty("deliveryStatus", "2".equals(str(r, "projectStatus")));
            o.addProperty("userName", str(u, "userName"));
            o.addProperty("mobile", str(u, "mobile"));
            o.addProperty("idCardNumber", str(u, "idCardNumber"));
            out.add(o);
        }
        return out;
    }

    /** 房屋的绑定人员：已绑定的用户 + 邀请的未注册成员；业主可解绑非业主 */
    private static JsonArray roomUsers(JsonObject u, String roomCode) {
        if (userRoom(u, roomCode) == null) throw new Fail(FAILED, "您未绑定该房屋");
        boolean owner = isOwner(u, roomCode);
        JsonArray out = new JsonArray();
        Set<String> mobiles = new HashSet<>();
        for (JsonElement e : store.getAsJsonArray("users")) {
            JsonObject m = e.getAsJsonObject(), r = userRoom(m, roomCode);
            if (r == null || num(r, "approveStatus", 0) != 1) continue;
            mobiles.add(str(m, "mobile"));
            out.add(bindUser(str(m, "userName"), str(m, "mobile"), num(r, "identityType", 0), str(m, "idCardNumber"), owner && m != u));
        }
        for (JsonElement e : filter("invites", with(new JsonObject(), "roomCode", roomCode))) {
            JsonObject i = e.getAsJsonObject();
            if (mobiles.add(str(i, "invitedMobile"))) {
                out.add(bindUser(str(i, "invitedName"), str(i, "invitedMobile"), num(i, "invitedIdentityType", 0), "", owner));
            }
        }
        return out;
    }

    private static JsonObject bindUser(String name, String mobile, int identity, String idCard, boolean canUnbind) {
        JsonObject o = new JsonObject();
        o.addProperty("userName", name);
        o.addProperty("mobile", mobile);
        o.addProperty("identity", identity);
        o.addProperty("idCardNumber", idCard);
        o.addProperty("canUnbind", canUnbind && identity != 1);
        return o;
    }

    /** 业主解绑共住人：删去其房屋与对该房屋的邀请 */
    private static Object unbindFellow(JsonObject u, String roomCode, String mobile) {
        if (!isOwner(u, roomCode) || mobile.isEmpty() || mobile.equals(str(u, "mobile"))) throw new Fail(FAILED, "没有操作权限");
        JsonObject m = user(mobile), r = m == null ? null : userRoom(m, roomCode);
        boolean done = r != null && num(r, "identityType", 0) != 1 && m.getAsJsonArray("rooms").remove(r);
        for (JsonElement e : filter("invites", with(with(new JsonObject(), "roomCode", roomCode), "invitedMobile", mobile))) {
            done |= store.getAsJsonArray("invites").remove(e);
        }
        if (!done) throw new Fail(FAILED, "该成员已解绑");
        return null;
    }

    /** 邀请成员到我是业主的房屋（invites）；已注册的被邀请人直接绑定该房屋 */
    private static Object invite(JsonObject u, JsonObject q) {
        int identity = num(q, "identityType", 0);
        String name = str(q, "fellowName"), mobile = str(q, "fellowMobile");
        JsonArray rooms = q.has("roomInfoList") && q.get("roomInfoList").isJsonArray() ? q.getAsJsonArray("roomInfoList") : new JsonArray();
        if (identity < 2 || identity > 6 || name.isEmpty() || !mobile.matches("1\\d{10}")) throw new Fail(FAILED, "请填写正确的身份、姓名与手机号");
        if (mobile.equals(str(u, "mobile"))) throw new Fail(FAILED, "不能邀请自己");
        if (rooms.size() == 0) throw new Fail(FAILED, "请选择绑定的房产");
        for (JsonElement e : rooms) {
            if (!isOwner(u, str(e.getAsJsonObject(), "roomCode"))) throw new Fail(FAILED, "只能邀请成员绑定您是业主的房产");
        }
        JsonObject invitee = user(mobile);
        for (JsonElement e : rooms) {
            String roomCode = str(e.getAsJsonObject(), "roomCode");
            for (JsonElement old : filter("invites", with(with(new JsonObject(), "roomCode", roomCode), "invitedMobile", mobile))) {
                store.getAsJsonArray("invites").remove(old);
            }
            JsonObject i = new JsonObject();
            i.addProperty("inviteId", nextId("invites", "inviteId"));
            i.addProperty("inviterMobile", str(u, "mobile"));
            i.addProperty("roomCode", roomCode);
            i.addProperty("roomName", str(userRoom(u, roomCode), "roomName"));
            i.addProperty("invitedIdentityType", identity);
            i.addProperty("invitedName", name);
            i.addProperty("invitedMobile", mobile);
            i.addProperty("inviteStatus", 1);
            store.getAsJsonArray("invites").add(i);
            JsonObject r = invitee == null ? null : userRoom(invitee, roomCode);
            if (invitee != null && r == null) invitee.getAsJsonArray("rooms").add(r = roomRecord(roomCode));
            if (r != null && !isOwner(invitee, roomCode)) {
                r.addProperty("identityType", identity);
                r.addProperty("approveStatus", 1);
            }
        }
        return null;
    }

    /** 解除我发出的邀请（逗号分隔的 inviteId），被邀请人不再绑定该房屋 */
    private static Object unbindInvites(JsonObject u, String ids) {
        int n = 0;
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            for (JsonElement e : filter("invites", with(with(new JsonObject(), "inviteId", id.trim()), "inviterMobile", str(u, "mobile")))) {
                JsonObject i = e.getAsJsonObject(), m = user(str(i, "invitedMobile"));
                store.getAsJsonArray("invites").remove(i);
                n++;
                if (m != null && !isOwner(m, str(i, "roomCode"))) m.getAsJsonArray("rooms").remove(userRoom(m, str(i, "roomCode")));
            }
        }
        if (n == 0) throw new Fail(FAILED, "请选择要解除绑定的选项");
        return null;
    }

    // ---- 访客邀请、一键开门、无感通行、天使眼 ----

    private static final String TIME = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}(:\\d{2})?";

    private static String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** 用户已认证的房屋中 field 为 value 的一套，没有则失败 */
    private static JsonObject certifiedRoom(JsonObject u, String field, String value) {
        for (JsonElement e : u.getAsJsonArray("rooms")) {
            JsonObject r = e.getAsJsonObject();
            if (!value.isEmpty() && value.equals(str(r, field)) && num(r, "approveStatus", 0) == 1) return r;
        }
        throw new Fail(FAILED, "请先认证该房屋");
    }

    /** 新增报修单（repairs）：本人已认证的房屋，须选分类、填描述；状态 100000007 待受理 */
    private static String createRepair(JsonObject u, JsonObject q) {
        JsonObject room = certifiedRoom(u, "roomCode", str(q, "roomCode"));
        if (filter("repairTags", with(with(new JsonObject(), "id", str(q, "classification")), "level", "0")).size() != 1 || str(q, "classification").isEmpty()) throw new Fail(FAILED, "请选择报修类别");
        if (str(q, "content").trim().isEmpty()) throw new Fail(FAILED, "请输入问题描述");
        String no = "R" + now().replaceAll("\\D", "").substring(0, 8) + String.format(Locale.ROOT, "%04d", store.getAsJsonArray("repairs").size() + 1);
        JsonObject r = new JsonObject();
        r.addProperty("orderNo", no);
        r.addProperty("roomCode", str(room, "roomCode"));
        r.addProperty("desc", str(q, "content").trim());
        r.addProperty("state", 100000007);
        r.addProperty("time", now().substring(0, 16));
        r.addProperty("timeDesc", "报修时间");
        r.addProperty("orderNoDesc", "报修单号：" + no);
        r.addProperty("creatorMobile", str(u, "mobile"));
        r.addProperty("createTime", now());
        for (String f : new String[]{"classification", "contacts", "contactTel", "planTime"}) r.addProperty(f, str(q, f));
        for (String f : new String[]{"secondClassification", "fileList"}) r.add(f, q.has(f) && q.get(f).isJsonArray() ? q.get(f) : new JsonArray());
        store.getAsJsonArray("repairs").add(r);
        return no;
    }

    private static JsonObject myRepair(JsonObject u, String no) {
        for (JsonElement e : filter("repairs", with(new JsonObject(), "orderNo", no))) {
            JsonObject r = e.getAsJsonObject();
            for (JsonElement room : u.getAsJsonArray("rooms")) if (str(room.getAsJsonObject(), "roomCode").equals(str(r, "roomCode"))) return r;
        }
        throw new Fail(FAILED, "报修单不存在");
    }

    /** 报修单：分类名、状态描述；status 1 处理中 2 待评价 3 已评价 */
    private static JsonObject repairRecord(JsonObject u, JsonObject r) {
        int state = num(r, "state", 0);
        JsonObject o = new JsonObject();
        o.addProperty("name", str(r, "orderNo"));
        JsonArray tag = filter("repairTags", with(new JsonObject(), "id", str(r, "classification")));
        o.addProperty("classification", tag.size() > 0 ? str(tag.get(0).getAsJsonObject(), "value") : "");
        o.addProperty("content", str(r, "desc"));
        for (String f : new String[]{"contacts", "contactTel", "planTime", "createTime", "assignTime", "acceptTime", "completeTime", "serviceName", "servicePhone", "customerVisitOpinion"}) o.addProperty(f, str(r, f));
        o.add("fileList", r.has("fileList") ? r.get("fileList") : new JsonArray());
        o.addProperty("stateCode", state);
        o.addProperty("status", state == 100000012 ? 3 : state == 100000010 ? 2 : 1);
        o.addProperty("state", state == 100000012 ? "已评价" : state == 100000010 ? "已完成" : state == 100000007 ? "待受理" : "处理中");
        o.addProperty("evaluation", "true".equals(str(r, "evaluation")));
        o.addProperty("isRepairCreator", str(u, "mobile").equals(str(r, "creatorMobile")));
        return o;
    }

    /** 新增访客邀请（visitors）：到访地址须是本人已认证的房屋，离开时间选填、须晚于到访时间，车辆来访须有车牌 */
    private static JsonObject createVisitor(JsonObject u, JsonObject q) {
        JsonObject room = certifiedRoom(u, "roomCode", str(q, "roomCode"));
        String start = str(q, "startTime"), end = str(q, "endTime");
        int type = num(q, "visitorType", 0);
        if (str(q, "visitorName").trim().isEmpty() || !str(q, "visitorPhone").matches("1\\d{10}")) throw new Fail(FAILED, "请填写访客姓名与正确的手机号");
        if (!start.matches(TIME) || !end.isEmpty() && (!end.matches(TIME) || end.compareTo(start) <= 0)) throw new Fail(FAILED, "请选择正确的到访与离开时间");
        if (type == 1 && str(q, "carNumber").trim().isEmpty()) throw new Fail(FAILED, "请输入车牌号");
        JsonObject v = new JsonObject();
        v.addProperty("id", nextId("visitors", "id"));
        v.addProperty("inviterMobile", str(u, "mobile"));
        for (String f : new String[]{"masterHouseId", "projectCode", "projectName", "roomCode", "roomName"}) v.addProperty(f, str(room, f));
        v.addProperty("visitorName", str(q, "visitorName").trim());
        v.addProperty("visitorPhone", str(q, "visitorPhone"));
        v.addProperty("visitorType", type);
        v.addProperty("carNumber", type == 1 ? str(q, "carNumber").trim().toUpperCase(Locale.ROOT) : "");
        v.addProperty("startTime", start);
        v.addProperty("endTime", end);
        v.addProperty("status", 1);
        store.getAsJsonArray("visitors").add(v);
        return visitorRecord(v);
    }

    private static JsonObject myVisitor(JsonObject u, int id) {
        for (JsonElement e : filter("visitors", with(new JsonObject(), "inviterMobile", str(u, "mobile")))) {
            if (num(e.getAsJsonObject(), "id", 0) == id) return e.getAsJsonObject();
        }
        throw new Fail(FAILED, "邀请记录不存在");
    }

    /** 1 未来访 2 已来访 3 已取消 4 已失效（未来访而离开时间已过；未填离开时间时为到访当天结束） */
    private static int visitorStatus(JsonObject v) {
        String end = str(v, "endTime").isEmpty() ? str(v, "startTime").substring(0, 10) + " 23:59:59" : str(v, "endTime");
        int status = num(v, "status", 1);
        return status == 1 && end.compareTo(now()) < 0 ? 4 : status;
    }

    /** 回给 App 的邀请：带当前状态与分享链接 */
    private static JsonObject visitorRecord(JsonObject v) {
        JsonObject o = v.deepCopy();
        o.remove("inviterMobile");
        o.addProperty("status", visitorStatus(v));
        o.addProperty("shareUrl", host() + "/h5/visitor.html?id=" + str(v, "id"));
        o.addProperty("shareTitle", str(v, "visitorName") + "，邀请您到访" + str(v, "projectName"));
        o.addProperty("shareImgUrl", host() + "/img/visitor_share.png");
        return o;
    }

    /** 来访记录一页 {records, total}：本人邀请的、该房屋、该类型，year 为 0 不限年份，type 为 0 不限状态；到访时间新的在前 */
    private static JsonObject visitorPage(JsonObject u, JsonObject q) {
        JsonObject by = with(with(with(new JsonObject(), "inviterMobile", str(u, "mobile")),
                "masterHouseId", str(q, "masterHouseId")), "visitorType", str(q, "visitorType"));
        int year = num(q, "year", 0), type = num(q, "type", 0);
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : filter("visitors", by)) {
            JsonObject v = e.getAsJsonObject();
            if ((year == 0 || str(v, "startTime").startsWith(year + "-")) && (type == 0 || visitorStatus(v) == type)) found.add(v);
        }
        found.sort((a, b) -> str(b, "startTime").compareTo(str(a, "startTime")));
        JsonArray out = new JsonArray();
        for (JsonObject v : found) out.add(visitorRecord(v));
        return page(out, with(with(new JsonObject(), "current", str(q, "pageNum")), "size", str(q, "pageSize")));
    }

    /** 业主通行二维码：本人已认证的房屋，每次新码，十分钟内有效 */
    private static JsonObject doorQrCode(JsonObject u, String masterHouseId) {
        JsonObject room = certifiedRoom(u, "masterHouseId", masterHouseId), o = new JsonObject();
        o.addProperty("qrCode", host() + "/img/qrcode_" + str(room, "masterHouseId") + "_" + RANDOM.nextInt(1_000_000) + ".png");
        o.addProperty("effectiveEndTime", LocalDateTime.now().plusMinutes(10).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return o;
    }

    /** 远程开门：本人已认证房屋所在项目的门；同一人同一扇门 5 秒内不重复开（doorOpenings 为开门记录） */
    private static JsonObject openDoor(JsonObject u, JsonObject q) {
        JsonObject room = certifiedRoom(u, "roomCode", str(q, "roomCode"));
        String door = str(q, "doorCode");
        if (door.isEmpty() || !str(room, "projectCode").equals(str(q, "projectCode"))
                || filter("doors", with(with(new JsonObject(), "projectCode", str(room, "projectCode")), "code", door)).size() == 0) {
            throw new Fail(FAILED, "没有该门的开门权限");
        }
        long time = System.currentTimeMillis();
        for (JsonElement e : filter("doorOpenings", with(with(new JsonObject(), "mobile", str(u, "mobile")), "doorCode", door))) {
            if (time - e.getAsJsonObject().get("time").getAsLong() < 5000) throw new Fail(FAILED, "请勿重复操作");
        }
        JsonObject log = new JsonObject(), o = new JsonObject();
        log.addProperty("mobile", str(u, "mobile"));
        log.addProperty("roomCode", str(room, "roomCode"));
        log.addProperty("doorCode", door);
        log.addProperty("time", time);
        store.getAsJsonArray("doorOpenings").add(log);
        o.addProperty("result", true);
        return o;
    }

    /** 无感通行住户：本人已认证的各房屋的绑定人员，status "01" 已录入人脸（faces）、"00" 未录入 */
    private static JsonArray faceList(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("rooms")) {
            JsonObject r = e.getAsJsonObject();
            if (num(r, "approveStatus", 0) != 1) continue;
            for (JsonElement p : roomUsers(u, str(r, "roomCode"))) {
                JsonObject m = p.getAsJsonObject(), o = new JsonObject();
                JsonArray face = filter("faces", with(with(new JsonObject(), "roomCode", str(r, "roomCode")), "mobile", str(m, "mobile")));
                o.addProperty("userName", str(m, "userName"));
                o.addProperty("mobile", str(m, "mobile"));
                o.addProperty("identityType", num(m, "identity", 0));
                for (String f : new String[]{"projectName", "roomName", "roomCode"}) o.addProperty(f, str(r, f));
                o.addProperty("status", face.size() > 0 ? "01" : "00");
                o.addProperty("faceUrl", face.size() > 0 ? str(face.get(0).getAsJsonObject(), "faceUrl") : "");
                out.add(o);
            }
        }
        return out;
    }

    /** 人脸平台网关 method=face.image.upload：收下 Base64 照片（faceUploads），回图片地址 */
    private static JsonObject faceUpload(JsonObject q) {
        if (!"face.image.upload".equals(str(q, "method"))) throw new Fail(FAILED, "不支持的方法：" + str(q, "method"));
        byte[] image;
        try {
            image = java.util.Base64.getDecoder().decode(str(q, "image"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) throw new Fail(FAILED, "请上传人脸照片");
        JsonArray uploads = store.getAsJsonArray("faceUploads");
        JsonObject f = new JsonObject(), o = new JsonObject();
        f.addProperty("imgUrl", host() + "/img/face_" + (uploads.size() + 1) + ".jpg");
        f.addProperty("size", image.length);
        uploads.add(f);
        o.add("imgUrl", f.get("imgUrl"));
        return o;
    }

    /** 录入人脸：本人已认证房屋的绑定人员，照片须是已上传的；再录即更换 */
    private static String faceInput(JsonObject u, JsonObject q) {
        String roomCode = str(q, "roomCode"), mobile = str(q, "mobile"), url = str(q, "faceUrl");
        certifiedRoom(u, "roomCode", roomCode);
        boolean bound = false;
        for (JsonElement p : roomUsers(u, roomCode)) bound |= !mobile.isEmpty() && mobile.equals(str(p.getAsJsonObject(), "mobile"));
        if (!bound) throw new Fail(FAILED, "该人员未绑定此房屋");
        if (url.isEmpty() || filter("faceUploads", with(new JsonObject(), "imgUrl", url)).size() == 0) throw new Fail(FAILED, "请先上传人脸照片");
        JsonArray faces = store.getAsJsonArray("faces");
        for (JsonElement e : filter("faces", with(with(new JsonObject(), "roomCode", roomCode), "mobile", mobile))) faces.remove(e);
        JsonObject f = new JsonObject();
        f.addProperty("roomCode", roomCode);
        f.addProperty("mobile", mobile);
        f.addProperty("faceUrl", url);
        faces.add(f);
        return "录入成功";
    }

    /** 摄像头播放地址：本人已认证房屋所在项目的在线设备 */
    private static String videoUrl(JsonObject u, String deviceId) {
        JsonArray found = deviceId.isEmpty() ? new JsonArray() : filter("cameras", with(new JsonObject(), "deviceId", deviceId));
        if (found.size() == 0) throw new Fail(FAILED, "设备不存在");
        JsonObject c = found.get(0).getAsJsonObject();
        certifiedRoom(u, "masterProjectId", str(c, "masterProjectId"));
        if (!"在线".equals(str(c, "deviceStatus"))) throw new Fail(FAILED, "设备离线，暂时无法播放");
        return host() + "/live/" + deviceId + ".m3u8";
    }

    /** 表 name 中 field 的最大值 + 1 */
    private static int nextId(String name, String field) {
        int max = 0;
        for (JsonElement e : store.getAsJsonArray(name)) max = Math.max(max, num(e.getAsJsonObject(), field, 0));
        return max + 1;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---- 项目交付 ----

    /** 家书（不存在时报错） */
    private static JsonObject letter(String id) {
        JsonArray found = filter("engineerings", with(new JsonObject(), "id", id));
        if (id.isEmpty() || found.size() == 0) throw new Fail(FAILED, "家书不存在");
        return found.get(0).getAsJsonObject();
    }

    /** 房屋所在项目里该身份（viewType）可见的活动（工地开放、交付预约），带该房屋的报名状态；id 非空时只要这一个 */
    private static JsonArray events(String name, JsonObject q) {
        String houseId = str(q, "houseId"), viewType = str(q, "viewType");
        JsonObject by = with(with(new JsonObject(), "projectId", str(roomRecord(houseId), "projectCode")), "id", str(q, "id"));
        JsonArray out = new JsonArray();
        for (JsonElement e : filter(name, by)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (!viewType.isEmpty() && !("," + str(o, "viewTypes") + ",").contains("," + viewType + ",")) continue;
            o.addProperty("applyStatus", o.getAsJsonArray("appliedHouses").contains(new com.google.gson.JsonPrimitive(houseId)) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    /** 验房问题详情：单号、描述、状态（已完成为 100000001）、报修与完成的年份和日期、图片 */
    private static JsonObject rectification(String id) {
        JsonArray found = filter("rectifications", with(new JsonObject(), "rectificationId", id));
        if (id.isEmpty() || found.size() == 0) return null;
        JsonObject r = found.get(0).getAsJsonObject(), d = new JsonObject();
        d.addProperty("rectifyId", id);
        d.addProperty("rectifyCode", str(r, "rectifyCode"));
        d.addProperty("content", str(r, "describe"));
        d.addProperty("state", "已完成".equals(str(r, "rectificationState")) ? "100000001" : "100000000");
        for (String[] t : new String[][]{{"create", "rectificationTime"}, {"modify", "modifyTime"}}) {
            String time = str(r, t[1]); // yyyy-MM-dd HH:mm
            d.addProperty(t[0] + "Time", time);
            d.addProperty(t[0] + "Year", time.length() < 10 ? "" : time.substring(0, 4));
            d.addProperty(t[0] + "Day", time.length() < 10 ? "" : time.substring(5, 10).replace('-', '.'));
        }
        d.add("problemImages", r.get("problemImages"));
        d.add("RectificationRecord", r.get("rectificationRecord"));
        return d;
    }

    /** 一页的占位 PDF（协议等下载的文件），页上写着文件名 */
    private static byte[] pdf(String name) {
        String text = "BT /F1 18 Tf 72 770 Td (" + name.replaceAll("[^\\w./-]", "") + ") Tj ET";
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>>>>>>>",
                "<</Length " + text.length() + ">>stream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 5\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<</Size 5/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- 物业缴费、已缴账单与电子发票、生活缴费（光大云缴费） ----

    static {
        // 物业缴费：房屋的未缴账单、收银台、下单（银联，替身不收款：订单未付，只有测试调 paid 才算付了）、小程序
        APP.put("qualelin/app/recharge/list", (q, u) -> rechargeList(u, str(q, "roomCode")));
        APP.put("qualelin/app/recharge/cashier", (q, u) -> store.get("payWays"));
        APP.put("qualelin/app/recharge/pay", (q, u) -> rechargePay(u, q));
        APP.put("qualelin/app/recharge/getWxAppPageParam", (q, u) -> {
            JsonObject o = store.getAsJsonObject("rechargeWeChat").deepCopy();
            o.addProperty("path", str(o, "path") + "?roomCode=" + str(q, "roomCode") + "&identityType=" + str(q, "identityType"));
            return o;
        });
        // 已缴账单：房屋、年份（缴费时间）、标签（"0" 全部）
        APP.put("qualelin/app/recharge/receiveList", (q, u) -> {
            JsonArray out = new JsonArray();
            if (str(q, "roomCode").isEmpty()) return out;
            if (userRoom(u, str(q, "roomCode")) == null) throw new Fail(FAILED, "您未绑定该房屋");
            String tag = "0".equals(str(q, "itemTag")) ? "" : str(q, "itemTag");
            for (JsonElement e : filter("billReceipts", with(with(new JsonObject(), "roomCode", str(q, "roomCode")), "itemTag", tag))) {
                if (str(e.getAsJsonObject(), "chargeTime").startsWith(str(q, "yearTxt"))) out.add(e);
            }
            return out;
        });
        // 发票抬头、新增抬头（设为默认时取消其他默认）、申请电子发票
        APP.put("qualelin/app/bill/getBillList", (q, u) -> filter("invoiceTitles", with(new JsonObject(), "mobile", str(u, "mobile"))));
        APP.put("qualelin/app/bill/addBill", (q, u) -> {
            if (str(q, "company").trim().isEmpty() || str(q, "companyTax").trim().isEmpty()) throw new Fail(FAILED, "请填写抬头名称和税号");
            JsonObject t = new JsonObject();
            t.addProperty("id", String.valueOf(nextId("invoiceTitles", "id")));
            t.addProperty("mobile", str(u, "mobile"));
            for (String f : new String[]{"billTitleType", "company", "companyTax", "registerAddress", "registerPhone", "registerBank", "registerBankCode"}) {
                t.addProperty(f, str(q, f));
            }
            t.addProperty("isDefault", 0);
            store.getAsJsonArray("invoiceTitles").add(t);
            if (num(q, "isDefault", 0) == 1) defaultTitle(u, str(t, "id"));
            return str(t, "id");
        });
        APP.put("qualelin/app/bill/doInvoicing", (q, u) -> invoicing(u, q));
        // 生活缴费：城市、收费单位、查账单（8401 未欠费或无此用户）、下单（光大收银台页面）、订单、记录、缴过费的账户
        APP.put("qualelin/app/ceb/allCity", (q, u) -> cebCities());
        APP.put("qualelin/app/ceb/item", (q, u) -> {
            JsonArray found = filter("cebItems", with(with(new JsonObject(), "type", str(q, "type")), "cityName", str(q, "cityName")));
            if (str(q, "cityName").isEmpty() || found.size() == 0) throw new Fail(8401, "当前城市暂不支持该项费用的缴纳");
            return found;
        });
        APP.put("qualelin/app/ceb/bill", (q, u) -> cebBill(cebItem(str(q, "paymentItemId")), str(q, "billKey"), str(q, "flag"), str(q, "filed1")));
        APP.put("qualelin/app/ceb/pay", (q, u) -> cebPay(u, q));
        APP.put("qualelin/app/ceb/orderBy", (q, u) -> "3".equals(str(cebOrder(u, str(q, "orderId")), "status")));
        APP.put("qualelin/app/ceb/orderDetail", (q, u) -> cebOrder(u, str(q, "orderNo")));
        APP.put("qualelin/app/ceb/recordList", (q, u) -> cebRecords(u, q));
        APP.put("qualelin/app/ceb/useList", (q, u) -> {
            JsonArray mine = filter("cebUsed", with(new JsonObject(), "mobile", str(u, "mobile"))), out = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) out.add(mine.get(i));
            JsonObject o = new JsonObject();
            o.add("records", pageOf(out, num(q, "pageNum", 1), num(q, "pageSize", 10)));
            o.addProperty("total", out.size());
            return o;
        });
        APP.put("qualelin/app/ceb/used", (q, u) -> cebUsed(u, num(q, "usedId", 0)));
    }

    /** 测试用：银联 / 光大的到账通知（替身不收款，只有测试调它才算付了）。订单号不存在时返回 false */
    public static synchronized boolean paid(String orderId) {
        for (JsonElement e : store.getAsJsonArray("rechargeOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (!orderId.equals(str(o, "orderId")) || o.get("paid").getAsBoolean()) continue;
            o.addProperty("paid", true);
            JsonArray details = new JsonArray();
            String time = now();
            JsonObject first = null;
            for (JsonElement id : o.getAsJsonArray("billIds")) {
                JsonObject b = filter("bills", with(new JsonObject(), "id", id.getAsString())).get(0).getAsJsonObject(), d = new JsonObject();
                b.addProperty("payStatus", 1);
                first = first == null ? b : first;
                d.addProperty("chargeItem", str(b, "feeName"));
                d.addProperty("accountPeriod", str(b, "period"));
                d.addProperty("chargeAmount", str(b, "amount"));
                d.addProperty("taxRate", "wy".equals(str(b, "feeType")) ? "6%" : "9%");
                details.add(d);
            }
            JsonObject r = new JsonObject();
            r.addProperty("orderId", orderId);
            r.addProperty("roomCode", str(o, "roomCode"));
            r.addProperty("itemCode", str(first, "feeType").toUpperCase(Locale.ROOT));
            r.addProperty("itemName", str(first, "feeName"));
            r.addProperty("itemTag", "wy".equals(str(first, "feeType")) ? "1" : "2");
            r.addProperty("businessTypeName", "APP缴费");
            r.addProperty("paymentMethod", "云闪付");
            r.addProperty("paymentStatus", "支付成功");
            r.addProperty("chargeTime", time);
            r.addProperty("receivedAmount", str(o, "totalAmount"));
            r.addProperty("isInvoice", false);
            r.add("chargeDetails", details);
            store.getAsJsonArray("billReceipts").add(r);
            return true;
        }
        for (JsonElement e : filter("cebOrders", with(new JsonObject(), "orderNo", orderId))) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("status", "3");
            for (JsonElement b : cebAccount(str(o, "paymentItemId"), str(o, "billKey")).getAsJsonArray("bills")) {
                if (str(o, "billId").equals(str(b.getAsJsonObject(), "billId"))) b.getAsJsonObject().addProperty("paid", true);
            }
            return true;
        }
        return false;
    }

    /** 房屋的未缴账单（BillBean）；没有选房屋时为空 */
    private static JsonArray rechargeList(JsonObject u, String roomCode) {
        JsonArray out = new JsonArray();
        if (roomCode.isEmpty()) return out;
        if (userRoom(u, roomCode) == null) throw new Fail(FAILED, "您未绑定该房屋");
        for (JsonElement e : filter("bills", with(with(new JsonObject(), "roomCode", roomCode), "payStatus", "0"))) {
            JsonObject b = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("receivableId", str(b, "id"));
            o.addProperty("receivableType", "wy".equals(str(b, "feeType")) ? 1 : 2);
            o.addProperty("receivableTypeName", str(b, "feeName"));
            o.addProperty("itemName", str(b, "feeName"));
            o.addProperty("accountPeriod", str(b, "period"));
            o.addProperty("amount", str(b, "amount"));
            o.addProperty("todoAmount", str(b, "amount"));
            o.addProperty("receivedAmount", "0.00");
            o.addProperty("roomId", roomCode);
            o.addProperty("status", "0");
            out.add(o);
        }
        return out;
    }

    /** 物业缴费下单：只收银联（UAC_PAY），账单须是该房屋未缴的，合计须与账单金额相符；回订单号与银联流水号 tn */
    private static JsonObject rechargePay(JsonObject u, JsonObject q) {
        String roomCode = str(q, "roomCode");
        if (!"UAC_PAY".equals(str(q, "uwTradeType"))) throw new Fail(FAILED, "支付方式暂未支持");
        if (userRoom(u, roomCode) == null) throw new Fail(FAILED, "您未绑定该房屋");
        JsonArray details = q.has("details") && q.get("details").isJsonArray() ? q.getAsJsonArray("details") : new JsonArray(), ids = new JsonArray();
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (JsonElement e : details) {
            JsonArray b = filter("bills", with(with(with(new JsonObject(), "id", str(e.getAsJsonObject(), "receivableId")), "roomCode", roomCode), "payStatus", "0"));
            if (str(e.getAsJsonObject(), "receivableId").isEmpty() || b.size() == 0) throw new Fail(FAILED, "账单已缴纳或不存在");
            total = total.add(new java.math.BigDecimal(str(b.get(0).getAsJsonObject(), "amount")));
            ids.add(str(b.get(0).getAsJsonObject(), "id"));
        }
        if (ids.size() == 0) throw new Fail(FAILED, "请选择要支付的账单");
        if (total.subtract(new java.math.BigDecimal(str(q, "totalAmount").isEmpty() ? "0" : str(q, "totalAmount"))).abs().compareTo(new java.math.BigDecimal("0.01")) >= 0) {
            throw new Fail(FAILED, "缴费金额与账单不符");
        }
        JsonObject o = new JsonObject(), r = new JsonObject(), body = new JsonObject();
        String orderId = "PO" + now().replaceAll("\\D", "") + (store.getAsJsonArray("rechargeOrders").size() + 1);
        o.addProperty("orderId", orderId);
        o.addProperty("mobile", str(u, "mobile"));
        o.addProperty("roomCode", roomCode);
        o.addProperty("totalAmount", total.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        o.add("billIds", ids);
        o.addProperty("paid", false);
        o.addProperty("createTime", now());
        store.getAsJsonArray("rechargeOrders").add(o);
        body.addProperty("tn", String.format("%021d", Math.floorMod(RANDOM.nextLong(), 1_000_000_000_000_000_000L)));
        r.addProperty("orderId", orderId);
        r.addProperty("body", body.toString());
        return r;
    }

    /** 申请电子发票：选已有抬头（billTitleType 1）或填写抬头（2），订单须是本人房屋已缴的；开出后订单标为已开票，发票发往邮箱 */
    private static Boolean invoicing(JsonObject u, JsonObject q) {
        String email = str(q, "email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(FAILED, "请输入正确的电子邮箱");
        String title;
        if (num(q, "billTitleType", 0) == 1) {
            JsonArray t = filter("invoiceTitles", with(with(new JsonObject(), "mobile", str(u, "mobile")), "id", str(q, "id")));
            if (str(q, "id").isEmpty() || t.size() == 0) throw new Fail(FAILED, "请添加抬头信息");
            title = str(t.get(0).getAsJsonObject(), "company");
            if (num(q, "isDefault", 0) == 1) defaultTitle(u, str(q, "id"));
        } else {
            title = str(q, "name").trim();
            if (title.isEmpty()) throw new Fail(FAILED, "请添加抬头信息");
        }
        JsonArray orders = q.has("orderGoodsDetails") && q.get("orderGoodsDetails").isJsonArray() ? q.getAsJsonArray("orderGoodsDetails") : new JsonArray();
        java.util.List<JsonObject> receipts = new java.util.ArrayList<>();
        for (JsonElement e : orders) {
            JsonArray r = filter("billReceipts", with(new JsonObject(), "orderId", str(e.getAsJsonObject(), "orderId")));
            if (str(e.getAsJsonObject(), "orderId").isEmpty() || r.size() == 0 || userRoom(u, str(r.get(0).getAsJsonObject(), "roomCode")) == null) {
                throw new Fail(FAILED, "订单不存在");
            }
            receipts.add(r.get(0).getAsJsonObject());
        }
        if (receipts.isEmpty()) throw new Fail(FAILED, "请选择要开票的账单");
        JsonObject inv = new JsonObject();
        inv.addProperty("invoiceId", nextId("invoices", "invoiceId"));
        inv.addProperty("mobile", str(u, "mobile"));
        inv.addProperty("title", title);
        inv.addProperty("email", email);
        inv.addProperty("totalAmount", str(q, "totalAmount"));
        inv.addProperty("createTime", now());
        JsonArray ids = new JsonArray();
        for (JsonObject r : receipts) {
            r.addProperty("isInvoice", true);
            ids.add(str(r, "orderId"));
        }
        inv.add("orderIds", ids);
        store.getAsJsonArray("invoices").add(inv);
        System.out.println("E-INVOICE " + email + ": " + title + " " + str(q, "totalAmount"));
        return true;
    }

    private static void defaultTitle(JsonObject u, String id) {
        for (JsonElement e : filter("invoiceTitles", with(new JsonObject(), "mobile", str(u, "mobile")))) {
            e.getAsJsonObject().addProperty("isDefault", id.equals(str(e.getAsJsonObject(), "id")) ? 1 : 0);
        }
    }

    /** RespCebAllCity：支持生活缴费的城市按首字母分组 */
    private static JsonObject cebCities() {
        Map<String, JsonArray> sections = new java.util.TreeMap<>();
        for (JsonElement e : store.getAsJsonArray("cebCities")) {
            sections.computeIfAbsent(str(e.getAsJsonObject(), "firstUpperCase"), k -> new JsonArray()).add(e);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> s : sections.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("section", s.getKey());
            c.add("cityModelList", s.getValue());
            list.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("cityCategoryModelList", list);
        return o;
    }

    private static JsonObject cebItem(String paymentItemId) {
        JsonArray found = filter("cebItems", with(new JsonObject(), "paymentItemId", paymentItemId));
        if (paymentItemId.isEmpty() || found.size() == 0) throw new Fail(8401, "未欠费或无此用户");
        return found.get(0).getAsJsonObject();
    }

    private static JsonObject cebAccount(String paymentItemId, String billKey) {
        JsonArray found = filter("cebAccounts", with(with(new JsonObject(), "paymentItemId", paymentItemId), "billKey", billKey));
        return billKey.isEmpty() || found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** RespCebBill：账户未缴的账单（金额单位分）；flag 2 时按输入的金额（filed1，元）重新出账 */
    private static JsonObject cebBill(JsonObject item, String billKey, String flag, String amount) {
        JsonObject acc = cebAccount(str(item, "paymentItemId"), billKey.trim());
        JsonArray bills = new JsonArray(), strs = new JsonArray();
        for (JsonElement e : acc == null ? new JsonArray() : acc.getAsJsonArray("bills")) {
            if (e.getAsJsonObject().get("paid").getAsBoolean()) continue;
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.remove("paid");
            if ("2".equals(flag) && bills.size() == 0) {
                try {
                    b.addProperty("payAmount", new java.math.BigDecimal(amount).movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString());
                } catch (NumberFormatException ex) {
                    throw new Fail(FAILED, "缴费金额不正确");
                }
            }
            bills.add(b);
            strs.add(b.toString());
        }
        if (bills.size() == 0) throw new Fail(8401, "未欠费或无此用户");
        JsonObject model = new JsonObject(), o = new JsonObject();
        model.addProperty("billKey", str(acc, "billKey"));
        for (String f : new String[]{"item3", "item4", "item7"}) model.addProperty(f, str(acc, f));
        model.add("billQueryResultDataModelList", bills);
        model.add("strBillQueryResultDataModelList", strs);
        o.addProperty("qryAcqSsn", "Q" + now().replaceAll("\\D", "") + RANDOM.nextInt(1000));
        o.add("billQueryResultModel", model);
        o.add("createPaymentBillParamsModel", acc.get("createPaymentBillParamsModel"));
        return o;
    }

    /** 光大缴费下单：所选账单须是该账户未缴的；订单待支付（状态 1），回光大收银台页面；账户记入“我的缴费账户” */
    private static JsonObject cebPay(JsonObject u, JsonObject q) {
        JsonObject item = cebItem(str(q, "paymentItemId")), acc = cebAccount(str(q, "paymentItemId"), str(q, "billKey"));
        if (acc == null) throw new Fail(8401, "未欠费或无此用户");
        String billId;
        try {
            billId = str(JsonParser.parseString(str(q, "billQueryResultDataModel")).getAsJsonObject(), "billId");
        } catch (RuntimeException e) {
            throw new Fail(FAILED, "账单信息有误，请重新查询");
        }
        boolean unpaid = false;
        for (JsonElement e : acc.getAsJsonArray("bills")) {
            unpaid |= billId.equals(str(e.getAsJsonObject(), "billId")) && !e.getAsJsonObject().get("paid").getAsBoolean();
        }
        if (!unpaid) throw new Fail(FAILED, "账单已缴纳，请重新查询");
        java.math.BigDecimal amount;
        try {
            amount = new java.math.BigDecimal(str(q, "payAmount")).setScale(2, java.math.RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            amount = java.math.BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) throw new Fail(FAILED, "缴费金额不正确");
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "CEB" + now().replaceAll("\\D", "") + nextId("cebOrders", "id"));
        o.addProperty("id", nextId("cebOrders", "id"));
        o.addProperty("mobile", str(u, "mobile"));
        o.addProperty("paymentItemId", str(item, "paymentItemId"));
        o.addProperty("paymentItemName", str(item, "paymentItemName"));
        o.addProperty("companyName", str(item, "companyName"));
        o.addProperty("billKey", str(acc, "billKey"));
        o.addProperty("billId", billId);
        o.addProperty("customerName", str(acc, "customerName"));
        o.addProperty("payAmount", amount.toPlainString());
        o.addProperty("status", "1");
        o.addProperty("tranDate", now());
        o.addProperty("payType", "11");
        store.getAsJsonArray("cebOrders").add(o);
        JsonObject key = with(with(with(new JsonObject(), "mobile", str(u, "mobile")), "paymentItemId", str(item, "paymentItemId")), "billKey", str(acc, "billKey"));
        if (filter("cebUsed", key).size() == 0) {
            JsonObject used = key.deepCopy();
            used.addProperty("usedId", nextId("cebUsed", "usedId"));
            used.addProperty("cebType", num(item, "type", 0));
            used.addProperty("customerName", str(acc, "customerName"));
            used.addProperty("cityName", str(item, "cityName"));
            for (int i = 1; i <= 5; i++) used.addProperty("filed" + i, str(q, "filed" + i));
            store.getAsJsonArray("cebUsed").add(used);
        }
        JsonObject r = new JsonObject();
        r.addProperty("orderId", str(o, "orderNo"));
        r.addProperty("url", host() + "/ceb/cashier?orderId=" + str(o, "orderNo"));
        return r;
    }

    /** 本人的光大缴费订单 */
    private static JsonObject cebOrder(JsonObject u, String orderNo) {
        JsonArray found = filter("cebOrders", with(with(new JsonObject(), "orderNo", orderNo), "mobile", str(u, "mobile")));
        if (orderNo.isEmpty() || found.size() == 0) throw new Fail(FAILED, "订单不存在");
        return found.get(0).getAsJsonObject();
    }

    /** 缴费记录：状态（-1 全部、1 成功、2 失败、0 处理中）与日期（含首尾两天）筛选，新的在前，分页 */
    private static JsonObject cebRecords(JsonObject u, JsonObject q) {
        int status = num(q, "status", -1);
        String start = str(q, "startDate"), end = str(q, "endDate");
        JsonArray out = new JsonArray();
        JsonArray mine = filter("cebOrders", with(new JsonObject(), "mobile", str(u, "mobile")));
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject o = mine.get(i).getAsJsonObject();
            String s = str(o, "status"), day = str(o, "tranDate").substring(0, 10);
            int kind = "3".equals(s) ? 1 : "2".equals(s) || "4".equals(s) || "8".equals(s) ? 2 : 0;
            if ((status == -1 || status == kind) && (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0)) out.add(o);
        }
        JsonObject r = new JsonObject();
        r.addProperty("total", out.size());
        r.add("records", pageOf(out, num(q, "pageNum", 1), num(q, "pageSize", 10)));
        return r;
    }

    /** 用缴过费的账户再缴：有未缴账单为 2（带账单），否则为 1（带收费单位，重新填写） */
    private static JsonObject cebUsed(JsonObject u, int usedId) {
        JsonArray found = filter("cebUsed", with(with(new JsonObject(), "mobile", str(u, "mobile")), "usedId", String.valueOf(usedId)));
        if (found.size() == 0) throw new Fail(FAILED, "缴费账户不存在");
        JsonObject used = found.get(0).getAsJsonObject(), item = cebItem(str(used, "paymentItemId")), o = new JsonObject();
        for (String f : new String[]{"cityName", "filed1", "filed2", "filed3", "filed4", "filed5"}) o.addProperty(f, str(used, f));
        for (String f : new String[]{"paymentItemId", "paymentItemCode", "paymentItemName"}) o.addProperty(f, str(item, f));
        try {
            o.add("resWater", cebBill(item, str(used, "billKey"), "1", ""));
            o.addProperty("point", 2);
        } catch (Fail f) {
            JsonArray items = new JsonArray();
            items.add(item);
            o.addProperty("point", 1);
            o.add("resDian", items);
            o.add("respCebItem", item);
        }
        return o;
    }

    /** 第 pageNum 页（从 1 起），每页 pageSize 条 */
    private static JsonArray pageOf(JsonArray all, int pageNum, int pageSize) {
        return slice(all, with(with(new JsonObject(), "current", String.valueOf(pageNum)), "size", String.valueOf(pageSize)));
    }

    /** 光大云缴费收银台（替身不收款：只显示订单，状态待支付，直到测试调 paid） */
    private static synchronized byte[] cashierPage(String orderNo) {
        JsonArray found = filter("cebOrders", with(new JsonObject(), "orderNo", orderNo));
        JsonObject o = found.size() == 0 ? new JsonObject() : found.get(0).getAsJsonObject();
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>光大云缴费收银台</title></head><body>"
                + "<h3>光大云缴费收银台</h3><p>订单号：" + orderNo + "</p><p>缴费项目：" + str(o, "paymentItemName")
                + "</p><p>缴费金额：¥" + str(o, "payAmount") + "</p><p>状态：" + ("3".equals(str(o, "status")) ? "已支付" : "待支付")
                + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    // ---- 消息、绑定审核、话题 ----

    private static JsonObject myMessage(JsonObject u, int id) {
        for (JsonElement e : filter("messages", with(new JsonObject(), "memberId", str(u, "memberId")))) {
            if (num(e.getAsJsonObject(), "notifyId", 0) == id) return e.getAsJsonObject();
        }
        throw new Fail(FAILED, "消息不存在");
    }

    /** 对本人是认证业主的房屋的成员申请 */
    private static JsonObject ownerApply(JsonObject u, String applyId) {
        JsonArray found = applyId.isEmpty() ? new JsonArray() : filter("bindApplies", with(new JsonObject(), "applyId", applyId));
        if (found.size() == 0) throw new Fail(FAILED, "申请不存在");
        JsonObject a = found.get(0).getAsJsonObject();
        if (!isOwner(u, str(a, "roomCode"))) throw new Fail(FAILED, "没有操作权限");
        return a;
    }

    /** 处理成员申请：只处理待审核的；同意时申请人以申请的身份绑定该房屋 */
    private static Object dealBindApply(JsonObject u, String applyId, int status) {
        JsonObject a = ownerApply(u, applyId), m = user(str(a, "applyMobile"));
        if (status != 1 && status != 2) throw new Fail(FAILED, "请选择同意或拒绝");
        if (num(a, "approveStatus", 0) != 0) throw new Fail(FAILED, "该申请已处理");
        a.addProperty("approveStatus", status);
        if (status == 1 && m != null) {
            JsonObject r = userRoom(m, str(a, "roomCode"));
            if (r == null) m.getAsJsonArray("rooms").add(r = roomRecord(str(a, "roomCode")));
            r.addProperty("identityType", num(a, "identityType", 0));
            r.addProperty("approveStatus", 1);
        }
        return null;
    }

    private static JsonObject topic(String id) {
        JsonArray found = id.isEmpty() ? new JsonArray() : filter("topics", with(new JsonObject(), "id", id));
        if (found.size() == 0) throw new Fail(FAILED, "话题不存在");
        return found.get(0).getAsJsonObject();
    }

    private static JsonObject comment(String id) {
        JsonArray found = id.isEmpty() ? new JsonArray() : filter("topicComments", with(new JsonObject(), "id", id));
        if (found.size() == 0) throw new Fail(FAILED, "评论不存在");
        return found.get(0).getAsJsonObject();
    }

    private static boolean liked(String key, JsonObject u) {
        return filter("topicLikes", with(with(new JsonObject(), "key", key), "mobile", str(u, "mobile"))).size() > 0;
    }

    /** 话题下 parentId 的评论（一级评论 parentId 为 0，带其回复），先发的在前 */
    private static JsonArray comments(JsonObject u, String topicId, String parentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : filter("topicComments", with(with(new JsonObject(), "topicId", topicId), "parentId", parentId))) {
            JsonObject c = e.getAsJsonObject(), o = new JsonObject(), author = user(str(c, "mobile"));
            o.add("id", c.get("id"));
            o.addProperty("userName", author == null ? "" : str(author, "userName"));
            o.addProperty("avatar", author == null ? "" : str(author, "avatarUrl"));
            o.add("content", c.get("content"));
            o.add("createTime", c.get("createTime"));
            o.addProperty("praiseNum", filter("topicLikes", with(new JsonObject(), "key", "comment:" + str(c, "id"))).size());
            o.addProperty("praise", liked("comment:" + str(c, "id"), u));
            o.addProperty("mine", str(u, "mobile").equals(str(c, "mobile")));
            if ("0".equals(parentId)) o.add("replyList", comments(u, topicId, str(c, "id")));
            out.add(o);
        }
        return out;
    }

    /** 话题的评论总数（含回复） */
    private static JsonObject commentCount(String topicId) {
        JsonObject o = new JsonObject();
        o.addProperty("commentCount", filter("topicComments", with(new JsonObject(), "topicId", topicId)).size());
        return o;
    }

    /** 发表评论（parentId 0）或回复该话题的一级评论 */
    private static JsonObject addComment(JsonObject u, JsonObject q) {
        String topicId = str(topic(str(q, "topicId")), "id"), parentId = String.valueOf(num(q, "parentId", 0));
        if (str(q, "content").trim().isEmpty()) throw new Fail(FAILED, "评论的内容不能为空");
        if (!"0".equals(parentId) && !("0".equals(str(comment(parentId), "parentId")) && topicId.equals(str(comment(parentId), "topicId")))) {
            throw new Fail(FAILED, "评论不存在");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId("topicComments", "id"));
        c.addProperty("topicId", topicId);
        c.addProperty("parentId", Integer.parseInt(parentId));
        c.addProperty("mobile", str(u, "mobile"));
        c.addProperty("content", str(q, "content").trim());
        c.addProperty("createTime", now());
        store.getAsJsonArray("topicComments").add(c);
        return commentCount(topicId);
    }

    /** 删除本人的评论及其回复 */
    private static JsonObject deleteComment(JsonObject u, String commentId) {
        JsonObject c = comment(commentId);
        if (!str(u, "mobile").equals(str(c, "mobile"))) throw new Fail(FAILED, "只能删除自己的评论");
        JsonArray all = store.getAsJsonArray("topicComments");
        for (JsonElement e : filter("topicComments", with(new JsonObject(), "parentId", str(c, "id")))) all.remove(e);
        all.remove(c);
        return commentCount(str(c, "topicId"));
    }

    // ---- 邻里生活 ----

    /** 表 name 中 field 为 value 的一条，没有则为 null */
    private static JsonObject one(String name, String field, String value) {
        JsonArray found = filter(name, with(new JsonObject(), field, value));
        return value.isEmpty() || found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** 给 userId 看的一条：isGive 为其是否赞过，不带点赞的人 */
    private static JsonObject view(JsonObject o, String userId) {
        if (o == null) return null;
        JsonObject v = o.deepCopy();
        v.addProperty("isGive", liked(o, userId) ? 1 : 0);
        v.remove("likes");
        return v;
    }

    private static boolean liked(JsonObject o, String userId) {
        return o.has("likes") && o.getAsJsonArray("likes").contains(new com.google.gson.JsonPrimitive(userId));
    }

    /** 点赞（give）或取消：likes 记下点赞的人，count 为点赞数；已是该状态则不变 */
    private static void like(JsonObject o, String count, String userId, boolean give) {
        if (give == liked(o, userId)) return;
        if (!o.has("likes")) o.add("likes", new JsonArray());
        if (give) o.getAsJsonArray("likes").add(userId);
        else o.getAsJsonArray("likes").remove(new com.google.gson.JsonPrimitive(userId));
        o.addProperty(count, num(o, count, 0) + (give ? 1 : -1));
    }

    /** 话题里的帖子，新的在前，按 userId 看 */
    private static JsonArray posts(String userId, JsonObject by) {
        JsonArray out = new JsonArray();
        for (JsonElement e : newestFirst(filter("invitations", by), "id", "")) out.add(view(e.getAsJsonObject(), userId));
        return out;
    }

    /** 新的在前；firstId（第一页最新的一条）非空时只要它及更早的，翻页不因其间新增的条目错位 */
    private static JsonArray newestFirst(JsonArray all, String idField, String firstId) {
        JsonArray out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (firstId.isEmpty() || num(o, idField, 0) <= Integer.parseInt(firstId)) out.add(o);
        }
        return out;
    }

    /** 新评论或回复：编号、作者（createBy / createId / img 头像 / isAuthor 是否帖子作者）、时间与请求里的 fields */
    private static JsonObject reply(JsonObject q, String idField, int id, String... fields) {
        JsonObject r = with(new JsonObject(), idField, String.valueOf(id));
        for (String f : fields) r.addProperty(f, str(q, f));
        for (String f : new String[]{"createBy", "createId"}) r.addProperty(f, str(q, f));
        r.addProperty("createImg", str(q, "img"));
        r.addProperty("isAuthor", num(q, "isAuthor", 0));
        r.addProperty("gmtCreate", now());
        return r;
    }

    private static void removeComment(JsonObject c) {
        store.getAsJsonArray("comments").remove(c);
        for (JsonElement r : filter("replies", with(new JsonObject(), "commentId", str(c, "commentId")))) store.getAsJsonArray("replies").remove(r);
    }

    // ---- 存储的查询 ----

    private static JsonObject user(String mobile) {
        for (JsonElement e : store.getAsJsonArray("users")) {
            if (mobile.equals(str(e.getAsJsonObject(), "mobile"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** 表 name 中与请求相符的条目：请求里非空的字段，条目也有时须相等（条目没有该字段则不限） */
    private static JsonArray filter(String name, JsonObject q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.getAsJsonArray(name)) {
            JsonObject item = e.getAsJsonObject();
            boolean match = true;
            for (Map.Entry<String, JsonElement> f : q.entrySet()) {
                String v = f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : "";
                JsonElement mine = item.get(f.getKey());
                if (!v.isEmpty() && mine != null && mine.isJsonPrimitive() && !mine.getAsString().equals(v)) match = false;
            }
            if (match) out.add(item);
        }
        return out;
    }

    /** 第 current 页（从 1 起），每页 size 条 */
    private static JsonArray slice(JsonArray all, JsonObject q) {
        int current = Math.max(1, num(q, "current", 1)), size = Math.max(1, num(q, "size", 10));
        JsonArray out = new JsonArray();
        for (int i = (current - 1) * size; i < all.size() && i < current * size; i++) out.add(all.get(i));
        return out;
    }

    /** md-api 分页内容 {records, total, current, size} */
    private static JsonObject page(JsonArray all, JsonObject q) {
        JsonObject o = new JsonObject();
        o.add("records", slice(all, q));
        o.addProperty("total", all.size());
        o.addProperty("current", Math.max(1, num(q, "current", 1)));
        o.addProperty("size", Math.max(1, num(q, "size", 10)));
        return o;
    }

    private static JsonObject with(JsonObject o, String key, String value) {
        o.addProperty(key, value);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key, int def) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---- 个人中心：意见反馈、修改资料、上传图片；权益中心：任务礼包、福利详情与领取 ----

    /** 身份类型的名称（1 业主 … 6 其他） */
    private static final String[] IDENTITIES = {"", "业主", "家人", "租客", "朋友", "保姆/司机", "其他"};

    static {
        // 意见反馈（feedbacks）：本人的反馈（新的在前）；提交（文字必填，图片地址以逗号分隔）；删除一条；清空
        APP.put("qualelin/app/feedback/insert", (q, u) -> {
            if (str(q, "content").trim().isEmpty()) throw new Fail(FAILED, "请输入反馈的建议");
            JsonObject f = new JsonObject();
            f.addProperty("id", nextId("feedbacks", "id"));
            f.addProperty("mobile", str(u, "mobile"));
            f.addProperty("content", str(q, "content"));
            f.addProperty("gmtCreate", now());
            JsonArray pics = new JsonArray();
            for (String url : str(q, "imgList").split(",")) if (!url.isEmpty()) pics.add(with(new JsonObject(), "imageUrl", url));
            f.add("picUrls", pics);
            store.getAsJsonArray("feedbacks").add(f);
            return "反馈成功";
        });
        APP.put("qualelin/app/feedback/getFeedBackList", (q, u) -> {
            JsonArray mine = filter("feedbacks", with(new JsonObject(), "mobile", str(u, "mobile"))), out = new JsonArray();
            for (int i = mine.size() - 1; i >= 0; i--) out.add(mine.get(i));
            return out;
        });
        APP.put("qualelin/app/feedback/delete", (q, u) -> {
            JsonArray found = filter("feedbacks", with(with(new JsonObject(), "mobile", str(u, "mobile")), "id", str(q, "id")));
            if (str(q, "id").isEmpty() || found.size() == 0) throw new Fail(FAILED, "反馈记录不存在");
            store.getAsJsonArray("feedbacks").remove(found.get(0));
            return "删除成功";
        });
        APP.put("qualelin/app/feedback/deleteAll", (q, u) -> {
            for (JsonElement e : filter("feedbacks", with(new JsonObject(), "mobile", str(u, "mobile")))) store.getAsJsonArray("feedbacks").remove(e);
            return "清除成功";
        });
        // 修改资料：姓名（非空）、邮箱（格式）、性别（1 男 0 女）、头像（上传后的地址）
        APP.put("qualelin/app/user/updateUserName", (q, u) -> profile(u, "userName", str(q, "userName").trim(), ".+", "请输入姓名"));
        APP.put("qualelin/app/user/updateEmail", (q, u) -> profile(u, "email", str(q, "email").trim(), "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", "请输入正确的邮箱"));
        APP.put("qualelin/app/user/updateSex", (q, u) -> profile(u, "sex", str(q, "sex"), "[01]", "请选择性别"));
        APP.put("qualelin/app/user/updateAvatar", (q, u) -> profile(u, "avatarUrl", str(q, "avatarUrl"), "https?://.+", "头像地址无效"));
        // 上传图片（multipart：type 为图片类别，file 为图片），图片存在 uploads，回访问地址
        APP.put("qualelin/app/file/upload", (q, u) -> {
            if (!Set.of("avatarpic", "repairpic", "complaintpic").contains(str(q, "type"))) throw new Fail(FAILED, "不支持的图片类别");
            if (str(q, "file").isEmpty()) throw new Fail(FAILED, "请选择图片");
            JsonObject o = new JsonObject();
            o.addProperty("imgUrl", host() + "/upload/" + str(q, "file"));
            return o;
        });
        // 权益中心：上报任务完成（任务 2 至 4，doneTasks）；领取任务礼包（全部完成后每人一份、每户房产一份）
        APP.put("qualelin/app/taskBonus/accomplished", (q, u) -> {
            com.google.gson.JsonPrimitive t = new com.google.gson.JsonPrimitive(num(q, "taskType", 0));
            if (!store.getAsJsonObject("taskBonus").getAsJsonArray("tasks").contains(t)) throw new Fail(FAILED, "任务不存在");
            if (!u.getAsJsonArray("doneTasks").contains(t)) u.getAsJsonArray("doneTasks").add(t);
            return null;
        });
        APP.put("qualelin/app/taskBonus/pick", (q, u) -> {
            JsonObject bonus = taskBonus(u).getAsJsonObject("bonus"), cfg = store.getAsJsonObject("taskBonus");
            String room = str(q, "roomCode");
            if (bonus == null || !str(bonus, "bonusId").equals(str(q, "bonusId"))) throw new Fail(FAILED, "完成全部任务才可领取礼包");
            if (userRoom(u, room) == null) throw new Fail(FAILED, "请先选择您的房产");
            if (num(bonus, "pickStatus", 0) == 1) throw new Fail(FAILED, "您已领取，请到卡券包中查看");
            if (picked("bonusId", str(bonus, "bonusId"), room) > 0) throw new Fail(1000003, "该户房产下权益已被他人领取");
            u.addProperty("taskBonusPicked", true);
            JsonObject c = addCoupon(u, cfg, str(cfg, "bonusName"), room, "bonusId"), o = new JsonObject();
            o.addProperty("cdKey", str(c, "cdKey"));
            o.addProperty("bonusName", str(c, "title"));
            return o;
        });
        // 福利详情（bonuses）与领取：8301 不存在，8305 已过期，8303 身份不符，8304 该房产已领满，8302 今日已领完；领到的进卡券包
        APP.put("qualelin/app/centerBonus/detail", (q, u) -> {
            JsonObject b = centerBonus(q), o = new JsonObject();
            for (String f : new String[]{"bonusId", "name", "title", "subTitle", "bannerUrl", "bonusType", "useRule", "useDesc",
                    "startTime", "expiredType", "expiredTime", "limitPerRoom"}) o.add(f, b.get(f));
            o.add("iconUrl", b.get("configPic"));
            JsonArray rules = new JsonArray();
            for (JsonElement t : b.getAsJsonArray("identityTypes")) rules.add(IDENTITIES[t.getAsInt()]);
            o.add("identityRules", rules);
            return o;
        });
        APP.put("qualelin/app/centerBonus/pick", (q, u) -> {
            JsonObject b = centerBonus(q), room = userRoom(u, str(q, "roomCode"));
            if (num(b, "expiredType", 0) == 1 && str(b, "expiredTime").compareTo(now().substring(0, 10)) < 0) throw new Fail(8305, "权益已过期");
            int identity = room != null && num(room, "approveStatus", 0) == 1 ? num(room, "identityType", 7) : 7;
            if (!b.getAsJsonArray("identityTypes").contains(new com.google.gson.JsonPrimitive(identity))) throw new Fail(8303, "暂不符合领取条件");
            if (picked("configId", str(b, "configId"), str(room, "roomCode")) >= num(b, "limitPerRoom", 1)) throw new Fail(8304, "该房产已领取");
            if (num(b, "pickNum", 0) >= num(b, "limitPerDay", 0)) throw new Fail(8302, "今日已领完");
            b.addProperty("pickNum", num(b, "pickNum", 0) + 1);
            JsonObject c = addCoupon(u, b, str(b, "name"), str(room, "roomCode"), "configId"), o = new JsonObject();
            o.addProperty("cdKey", str(c, "cdKey"));
            o.addProperty("name", str(c, "title"));
            return o;
        });
    }

    /** 改本人资料的一项，值须合 pattern */
    private static Object profile(JsonObject u, String field, String value, String pattern, String error) {
        if (!value.matches(pattern)) throw new Fail(FAILED, error);
        u.addProperty(field, value);
        return null;
    }

    /** 可领取的福利（bonusType 2），没有则 8301 */
    private static JsonObject centerBonus(JsonObject q) {
        JsonArray found = filter("bonuses", with(new JsonObject(), "configId", str(q, "configId")));
        if (str(q, "configId").isEmpty() || found.size() == 0 || num(found.get(0).getAsJsonObject(), "bonusType", 0) != 2) {
            throw new Fail(8301, "权益不存在或已下架");
        }
        return found.get(0).getAsJsonObject();
    }

    /** 该房屋已领到的卡券中 field 为 value 的张数 */
    private static int picked(String field, String value, String roomCode) {
        int n = 0;
        for (JsonElement e : store.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (value.equals(str(c, field)) && roomCode.equals(str(c, "roomCode"))) n++;
        }
        return n;
    }

    /** 领到的福利放进卡券包：来源 from 的 subTitle、useRule、有效期（expiredTime，没有则长期），记下房屋和来源（field） */
    private static JsonObject addCoupon(JsonObject u, JsonObject from, String title, String roomCode, String field) {
        String key = "", chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        for (int i = 0; i < 8; i++) key += chars.charAt(RANDOM.nextInt(chars.length()));
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId("coupons", "id"));
        c.addProperty("mobile", str(u, "mobile"));
        c.addProperty("title", title);
        c.add("subTitle", from.get("subTitle"));
        c.addProperty("cdKey", key);
        c.addProperty("startDate", now().substring(0, 10));
        c.addProperty("endDate", str(from, "expiredTime").isEmpty() ? "2099-12-31" : str(from, "expiredTime"));
        c.add("useRule", from.get("useRule"));
        c.addProperty("roomCode", roomCode);
        c.add(field, from.get(field));
        store.getAsJsonArray("coupons").add(c);
        return c;
    }

    // ---- HTTP ----

    /** 查询参数、表单或 JSON 请求体合并为一个对象 */
    private static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject q = new JsonObject();
        form(q, ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) return multipart(q, raw, type.replaceFirst(".*boundary=", ""));
        String body = new String(raw, StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) q.add(e.getKey(), e.getValue());
        } else {
            form(q, body);
        }
        return q;
    }

    /** multipart/form-data：文字字段进请求字段；文件存进 uploads（Base64），请求字段为它的名字 */
    private static JsonObject multipart(JsonObject q, byte[] raw, String boundary) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) continue;
            byte[] value = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, head).contains("filename=")) {
                synchronized (Backend.class) {
                    if (!store.has("uploads")) store.add("uploads", new JsonObject());
                    String file = "up_" + (store.getAsJsonObject("uploads").size() + 1) + ".jpg";
                    store.getAsJsonObject("uploads").addProperty(file, java.util.Base64.getEncoder().encodeToString(value));
                    q.addProperty(name.group(1), file);
                }
            } else {
                q.addProperty(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static void form(JsonObject q, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.addProperty(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** 按名字着色的占位图 */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x808080 | (name.hashCode() & 0x7f7f7f)));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
