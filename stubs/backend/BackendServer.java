/*
 * Stands in for the app's backend (the host of Urls.HOST and the host CardPresenter names), which
 * can't be had here, and for the card OCR service the card-photo job calls. A small HTTP server on
 * 127.0.0.1 that answers every call of the app from its in-memory state, seeded from seed.json
 * beside it. The app reaches it when the system property wsq.server holds getBaseUrl().
 */
package backend;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * 替代后台服务：{@link #start(int)} 启动，{@link #getBaseUrl()} 取地址，{@link #stop()} 停止。
 * Every answer is the envelope {code, message, data}: 100 success, 101 token unknown or expired,
 * 116 card quota reached, 102 any other refusal.
 */
public class BackendServer {

    /** The app's Urls.DOMAIN: prefix of the card page links handed out. */
    private static final String DOMAIN = "https://www.appserver.example/";
    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";
    private static final int PAGE_SIZE = 10;
    private static final long TOKEN_TTL = 7L * 24 * 3600 * 1000;
    private static final long CODE_TTL = 10L * 60 * 1000;
    /** List endpoints and their seed keys, in TabType index order 1..5. */
    private static final String[] LIST_APIS = {"firmList", "wholesaleList", "exhibitionList", "hrList", "attractBusinessList"};
    private static final String[] LIST_SEEDS = {"companies", "goods", "exhibitions", "jobs", "attract"};
    /** Item keys searched by search_keywords. */
    private static final String[] TEXT_KEYS = {"name", "position", "firm", "description", "location", "type_name"};
    /** Card keys BusinessCardEdit and addBCInCardList save as sent. */
    private static final String[] CARD_TEXT = {"name", "position", "firm_name", "phone", "email", "firm_add",
            "latitude", "longitude", "website", "logo", "weixin_qrcode", "format_type", "background",
            "firm_app_name", "firm_app_download_url_android", "firm_app_download_url_ios",
            "firm_small_procedure_name", "firm_small_procedure_image", "firm_weixin_public_account",
            "firm_weixin_public_account_url", "firm_dec_description", "firm_dec_description_title",
            "firm_dec_server_idea", "firm_dec_server_idea_title", "person_abstract", "person_abstract_title",
            "firm_dec_product_images", "firm_dec_product_images_title", "firm_dec_firm_honor_images",
            "firm_dec_firm_honor_images_title", "firm_dec_firm_video", "firm_dec_firm_video_title"};
    /** Card keys nothing here fills: always answered, "" unless set. */
    private static final String[] CARD_EMPTY = {"avatar", "original_photo", "firm_add_area", "attach", "source_id",
            "small_procedure_code", "firm_dec_id", "person_dec_id", "invoice_status", "person_dec_image_urls"};
    /** Card-holder row keys taken from the card; the second list may be overridden by the holder's own edit. */
    private static final String[] CASE_KEYS = {"name", "custom_detail_url", "format_type", "name_url", "avatar", "weixin_qrcode"};
    private static final String[] CASE_EDIT = {"position", "firm_name", "phone", "email", "firm_add", "logo"};

    /** One endpoint: the envelope for a parsed request. */
    private interface Api {
        JSONObject on(Req q) throws Exception;
    }

    /** A refusal answered as {code, message}. */
    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A parsed request: query, form or multipart text parameters, the file part, the id after the endpoint name. */
    private static class Req {
        final Map<String, String> p = new HashMap<>();
        String id = "", fileName = "";
        byte[] file;

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        boolean has(String key) {
            return p.containsKey(key);
        }
    }

    private final HttpServer server;
    private final File uploadDir;
    private final Map<String, Api> apis = new HashMap<>();
    private final JSONObject seed;
    private final List<JSONObject> users, cards, cardCase, tools, templates, plans;
    private final List<JSONObject> orders = new ArrayList<>(), invoices = new ArrayList<>(), vipRecords = new ArrayList<>();
    private final Map<Integer, List<JSONObject>> content = new HashMap<>();
    /** token -> {user id, expiry}; verificationCode_key -> {mobile, type, code, expires}. */
    private final Map<String, long[]> tokens = new HashMap<>();
    private final Map<String, JSONObject> codes = new HashMap<>();
    /** mobile -> the last code sent to it: the phone's SMS inbox. */
    private final Map<String, String> sms = new HashMap<>();
    /** "user:type:id" of every collected list item. */
    private final Set<String> collects = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    /** One id sequence for everything created, so card ids and card-holder entry ids never meet. */
    private int seq = 100;

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            seed = new JSONObject(new String(in.readAllBytes(), UTF_8));
            users = list(seed.getJSONArray("users"));
            cards = list(seed.getJSONArray("cards"));
            cardCase = list(seed.getJSONArray("card_case"));
            tools = list(seed.getJSONArray("tools"));
            templates = list(seed.getJSONArray("templates"));
            plans = list(seed.getJSONArray("plans"));
            for (int t = 1; t <= 5; t++) {
                content.put(t, list(seed.getJSONArray(LIST_SEEDS[t - 1])));
            }
        } catch (JSONException e) {
            throw new IOException("seed.json: " + e.getMessage(), e);
        }
        onRoutes();
        uploadDir = Files.createTempDirectory("backend-uploads").toFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::onHandle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Stops the server and removes the uploaded files. */
    public void stop() {
        server.stop(0);
        File[] files = uploadDir.listFiles();
        if (files != null) for (File f : files) f.delete();
        uploadDir.delete();
    }

    /** The last code sent to this mobile, as its SMS would bring it (the register and reset screens don't show it). */
    public synchronized String getLastCode(String mobile) {
        return sms.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println(server.getBaseUrl());
    }

    /** The dispatch table: path /api/&lt;name&gt;[/&lt;id&gt;] -> handler. */
    private void onRoutes() {
        apis.put("getPhoneCode", this::onPhoneCode);
        apis.put("login", this::onLogin);
        apis.put("register", this::onRegister);
        apis.put("forgetPassword", this::onForgetPassword);
        apis.put("modifyPassword", this::onModifyPassword);
        apis.put("wechatLogin", this::onWechatLogin);
        apis.put("bindWechatPhone", this::onBindWechatPhone);
        apis.put("updateUserInfo", this::onUpdateUserInfo);
        apis.put("updateUserAvatar", this::onUpdateUserAvatar);
        apis.put("getUserInfo", q -> ok("成功", userMap(user(q), q.s("token"))));
        apis.put("version", q -> ok("成功", seed.getJSONObject("version")));
        apis.put("myBusinessCardNew", this::onMyCards);
        apis.put("businessCardTemplate", q -> ok("成功", seed.getJSONArray("templates")));
        apis.put("updateBusinessCardTemplate", this::onUpdateTemplate);
        apis.put("businessCardDelete", this::onDeleteCard);
        apis.put("checkBusinessCardNum", this::onCheckCardNum);
        apis.put("BusinessCardEdit", this::onEditCard);
        apis.put("uploadImage", q -> ok("上传成功", new JSONObject().put("path", onSaveFile(q))));
        apis.put("deleteFile", this::onDeleteFile);
        apis.put("getCardCaseList", this::onCardCaseList);
        apis.put("b_card_detail", this::onCardDetail);
        apis.put("addBCInCardList", this::onAddCaseCard);
        apis.put("updateSpecialFocus", this::onFocus);
        apis.put("collectBusinessCard", this::onCollectCard);
        for (int t = 1; t <= 5; t++) {
            final int type = t;
            apis.put(LIST_APIS[t - 1], q -> onList(q, type));
        }
        apis.put("collectionList", this::onCollectionList);
        apis.put("updateCollection", this::onUpdateCollection);
        apis.put("getClassList", q -> ok("成功", opt(seed.getJSONObject("classes").optJSONArray("" + tabIndex(q.s("type"))))));
        apis.put("getWholesaleTypeList", q -> ok("成功", seed.getJSONArray("goods_types")));
        apis.put("getSlidesList", q -> ok("成功", seed.getJSONObject("banners")));
        apis.put("getKeyWords", q -> ok("成功", opt(seed.getJSONObject("hot_words").optJSONArray("" + tabIndex(q.s("type"))))));
        apis.put("appList", q -> ok("成功", seed.getJSONObject("apps")));
        apis.put("getMyWebList", q -> ok("成功", seed.getJSONArray("web_list")));
        apis.put("getToolsList", this::onToolsList);
        apis.put("addTools", this::onAddTool);
        apis.put("deleteTool", this::onDeleteTool);
        apis.put("getBusinessCardFormatLists", this::onPlans);
        apis.put("createBusinessCardOrder", this::onPayOrder);
        apis.put("getOrderInfo", this::onOrderInfo);
        apis.put("cancelOrder", this::onCancelOrder);
        apis.put("businessCardVipDetail", q -> ok("成功", new JSONObject().put("vip_privilege",
                need(find(plans, "id", q.s("id")), "套餐不存在").getJSONArray("vip_privilege"))));
        apis.put("checkUserBusinessCardVipInfo", q -> ok("成功", new JSONObject().put("is_first_year", paidOrder(user(q), null) == null)));
        apis.put("createOrder", this::onCreateOrder);
        apis.put("manageBusinessCard", this::onManageCard);
        apis.put("recordInvoice", this::onInvoice);
        apis.put("postRecordBusinessCardVip1RegisterInfo", q -> onVipRecord(q, 1));
        apis.put("postRecordBusinessCardVip2RegisterInfo", q -> onVipRecord(q, 2));
        apis.put("ocr/businessCard", this::onOcr);
    }

    // ---------------------------------------------------------------- users

    private JSONObject onPhoneCode(Req q) throws Exception {
        String mobile = q.s("mobile"), type = q.s("type");
        if (!mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
        boolean known = find(users, "mobile", mobile) != null;
        if ("REGIST".equals(type) && known) throw fail("该手机号已注册");
        if (("LOGIN".equals(type) || "FORGET".equals(type)) && !known) throw fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000)), key = UUID.randomUUID().toString();
        codes.put(key, new JSONObject().put("mobile", mobile).put("type", type).put("code", code)
                .put("expires", System.currentTimeMillis() + CODE_TTL));
        sms.put(mobile, code);
        // No SMS here: the code goes back in the message, which the login screen shows.
        return ok("验证码：" + code, new JSONObject().put("verificationCode_key", key));
    }

    /** Checks and uses up the SMS code sent for this mobile and purpose. */
    private void onCheckCode(Req q, String type) throws Exception {
        JSONObject c = codes.get(q.s("verificationCode_key"));
        if (c == null || c.getLong("expires") < System.currentTimeMillis() || !c.getString("mobile").equals(q.s("mobile"))
                || !c.getString("type").equals(type) || !c.getString("code").equals(q.s("sms_code"))) {
            throw fail("验证码错误或已过期");
        }
        codes.remove(q.s("verificationCode_key"));
    }

    private JSONObject onLogin(Req q) throws Exception {
        JSONObject u = find(users, "mobile", q.s("mobile"));
        if ("2".equals(q.s("login_type"))) {
            onCheckCode(q, "LOGIN");
            need(u, "该手机号未注册");
        } else if (u == null || u.optString("password").isEmpty() || !u.optString("password").equals(q.s("password"))) {
            throw fail("账号或密码错误");
        }
        return ok("登录成功", onSession(u));
    }

    private JSONObject onRegister(Req q) throws Exception {
        onCheckCode(q, "REGIST");
        if (find(users, "mobile", q.s("mobile")) != null) throw fail("该手机号已注册");
        if (q.s("password").isEmpty()) throw fail("请输入密码");
        JSONObject u = newUser(q.s("mobile"), q.s("name").isEmpty() ? q.s("mobile") : q.s("name"), "").put("password", q.s("password"));
        return ok("注册成功", onSession(u));
    }

    private JSONObject onForgetPassword(Req q) throws Exception {
        onCheckCode(q, "FORGET");
        JSONObject u = need(find(users, "mobile", q.s("mobile")), "该手机号未注册");
        if (q.s("password").isEmpty()) throw fail("请输入密码");
        u.put("password", q.s("password"));
        onLogout(u);
        return ok("密码重置成功", new JSONObject());
    }

    private JSONObject onModifyPassword(Req q) throws Exception {
        JSONObject u = user(q);
        if (!u.optString("password").equals(q.s("old_password"))) throw fail("原密码错误");
        if (q.s("new_password").isEmpty()) throw fail("请输入新密码");
        u.put("password", q.s("new_password"));
        onLogout(u);
        return ok("密码修改成功，请重新登录", new JSONObject());
    }

    private JSONObject onWechatLogin(Req q) throws Exception {
        if (q.s("unionid").isEmpty()) throw fail("微信授权失败");
        JSONObject u = find(users, "unionid", q.s("unionid"));
        if (u == null) return ok("请绑定手机号", new JSONObject().put("is_need_phone", 1));
        return ok("登录成功", onSession(u));
    }

    private JSONObject onBindWechatPhone(Req q) throws Exception {
        onCheckCode(q, "WECHAT_AUTH");
        if (q.s("unionid").isEmpty()) throw fail("微信授权失败");
        JSONObject u = find(users, "mobile", q.s("mobile"));
        if (u == null) {
            u = newUser(q.s("mobile"), q.s("nickname").isEmpty() ? q.s("mobile") : q.s("nickname"), q.s("headimgurl"));
        }
        u.put("unionid", q.s("unionid"));
        return ok("绑定成功", onSession(u));
    }

    private JSONObject onUpdateUserInfo(Req q) throws Exception {
        JSONObject u = user(q);
        if (q.s("name").isEmpty()) throw fail("请输入昵称");
        u.put("name", q.s("name"));
        return ok("修改成功", new JSONObject().put("name", q.s("name")));
    }

    private JSONObject onUpdateUserAvatar(Req q) throws Exception {
        JSONObject u = user(q);
        u.put("avatar", onSaveFile(q));
        return ok("修改成功", new JSONObject().put("avatar", u.getString("avatar")));
    }

    private JSONObject newUser(String mobile, String name, String avatar) throws JSONException {
        JSONObject u = new JSONObject().put("id", ++seq).put("name", name).put("mobile", mobile).put("password", "")
                .put("avatar", avatar).put("business_card_vip_level", 0).put("unionid", "");
        users.add(u);
        return u;
    }

    /** A new token for the user, answered with the user map. */
    private JSONObject onSession(JSONObject u) throws JSONException {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new long[]{u.getInt("id"), System.currentTimeMillis() + TOKEN_TTL});
        return userMap(u, token);
    }

    private void onLogout(JSONObject u) throws JSONException {
        int id = u.getInt("id");
        tokens.values().removeIf(t -> t[0] == id);
    }

    private static JSONObject userMap(JSONObject u, String token) throws JSONException {
        return new JSONObject().put("token", token).put("id", u.getInt("id")).put("name", u.optString("name"))
                .put("mobile", u.optString("mobile")).put("avatar", u.optString("avatar"))
                .put("business_card_vip_level", u.optInt("business_card_vip_level")).put("password", "");
    }

    /** The token's user; an unknown or expired token is answered with the session-timeout code. */
    private JSONObject user(Req q) throws JSONException {
        long[] t = tokens.get(q.s("token"));
        if (t == null || t[1] < System.currentTimeMillis()) {
            tokens.remove(q.s("token"));
            throw new ApiError(101, "登录已过期，请重新登录");
        }
        return find(users, "id", t[0]);
    }

    /** The token's user, or null for lists anyone may read. */
    private JSONObject optUser(Req q) throws JSONException {
        try {
            return user(q);
        } catch (ApiError e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- my cards, uploads

    private JSONObject onMyCards(Req q) throws Exception {
        JSONObject u = user(q);
        JSONArray a = new JSONArray();
        for (JSONObject c : cards) {
            if (c.getInt("user_id") == u.getInt("id") && c.optInt("hand") == 0) a.put(cardOut(c));
        }
        return ok("成功", a);
    }

    private JSONObject onUpdateTemplate(Req q) throws Exception {
        JSONObject card = ownCard(user(q), q.s("id"));
        need(find(templates, "id", q.s("card_template_id")), "模板不存在");
        card.put("card_template_id", toInt(q.s("card_template_id"), 0));
        return ok("设置成功", new JSONObject());
    }

    /** Deletes an own card (and its card-holder entries) or a card-holder entry of the user. */
    private JSONObject onDeleteCard(Req q) throws Exception {
        JSONObject u = user(q);
        String id = q.id.isEmpty() ? q.s("id") : q.id;
        JSONObject card = own(cards, id, u), entry = own(cardCase, id, u);
        if (card != null && card.optInt("hand") == 0) {
            cards.remove(card);
            cardCase.removeIf(e -> e.optInt("b_id") == card.optInt("id"));
        } else if (entry != null) {
            cardCase.remove(entry);
            JSONObject hand = own(cards, entry.opt("b_id"), u);
            if (hand != null && hand.optInt("hand") == 1) cards.remove(hand);
        } else {
            throw fail("名片不存在");
        }
        return ok("删除成功", new JSONObject());
    }

    private JSONObject onCheckCardNum(Req q) throws Exception {
        int n = cardCount(user(q)), quota = seed.getInt("card_quota");
        if (n >= quota) return envelope(116, "您的名片数量已达上限（" + quota + "张）", new JSONObject());
        return ok("可以创建名片", new JSONObject().put("num", n).put("limit", quota));
    }

    private JSONObject onEditCard(Req q) throws Exception {
        JSONObject u = user(q), card;
        if (q.s("id").isEmpty()) {
            if (cardCount(u) >= seed.getInt("card_quota")) throw fail("您的名片数量已达上限");
            card = newCard(u, 0, 1);
            onFill(card, q);
            cards.add(card);
        } else {
            card = ownCard(u, q.s("id"));
            onFill(card, q);
        }
        return ok("保存成功", new JSONObject().put("id", card.getInt("id")));
    }

    private JSONObject newCard(JSONObject u, int hand, int type) throws JSONException {
        return new JSONObject().put("id", ++seq).put("user_id", u.getInt("id")).put("hand", hand).put("type", type)
                .put("card_template_id", templates.get(0).getInt("id")).put("product_id", 0).put("format_type", "0")
                .put("name_url", new JSONArray());
    }

    /** Copies the sent card fields into the card; a card must keep a name. */
    private void onFill(JSONObject card, Req q) throws JSONException {
        if ((q.has("name") ? q.s("name") : card.optString("name")).isEmpty()) throw fail("请输入姓名");
        try {
            if (q.has("name_url")) card.put("name_url", q.s("name_url").isEmpty() ? new JSONArray() : new JSONArray(q.s("name_url")));
        } catch (JSONException e) {
            throw fail("链接格式错误");
        }
        for (String k : CARD_TEXT) {
            if (q.has(k)) card.put(k, q.s(k));
        }
        if (!q.s("type").isEmpty()) card.put("type", toInt(q.s("type"), 1));
        if (!q.s("card_template_id").isEmpty()) card.put("card_template_id", toInt(q.s("card_template_id"), 0));
    }

    private int cardCount(JSONObject u) throws JSONException {
        int n = 0;
        for (JSONObject c : cards) {
            if (c.getInt("user_id") == u.getInt("id") && c.optInt("hand") == 0) n++;
        }
        return n;
    }

    private JSONObject ownCard(JSONObject u, Object id) throws JSONException {
        JSONObject c = own(cards, id, u);
        if (c == null || c.optInt("hand") == 1) throw fail("名片不存在");
        return c;
    }

    /** The full card map: every key present, "" for empty, name_url a list. */
    private JSONObject cardOut(JSONObject card) throws JSONException {
        JSONObject o = new JSONObject();
        for (String k : CARD_TEXT) o.put(k, card.optString(k));
        for (String k : CARD_EMPTY) o.put(k, card.optString(k));
        int id = card.getInt("id");
        String format = card.optString("format_type", "0");
        JSONObject owner = find(users, "id", card.opt("user_id")), template = find(templates, "id", card.opt("card_template_id"));
        o.put("id", id).put("b_id", id).put("type", card.optInt("type")).put("format_type", format)
                .put("card_template_id", card.optInt("card_template_id")).put("product_id", card.optInt("product_id"))
                .put("name_url", opt(card.optJSONArray("name_url")))
                .put("custom_detail_url", "3".equals(format) ? DOMAIN + "home/myCard/" + id : "")
                .put("qrcode_url", DOMAIN + "home/b_card_detail?id=" + id)
                .put("privilege", card.optInt("product_id") > 0 ? "1" : "0")
                .put("need_edit", "3".equals(format) && find(vipRecords, "card_id", id) == null ? "1" : "0")
                .put("template_name", template == null ? "" : template.optString("name"));
        if (card.optInt("hand") == 0 && owner != null) o.put("avatar", owner.optString("avatar"));
        return o;
    }

    /** Saves the request's file part under the uploads folder; answers its path "upload/&lt;n&gt;.&lt;ext&gt;". */
    private String onSaveFile(Req q) throws IOException {
        if (q.file == null) throw fail("请选择文件");
        int dot = q.fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : q.fileName.substring(dot).toLowerCase();
        String name = ++seq + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : "");
        Files.write(new File(uploadDir, name).toPath(), q.file);
        return "upload/" + name;
    }

    private JSONObject onDeleteFile(Req q) throws Exception {
        user(q);
        String path = q.s("path");
        File f = new File(uploadDir, path.substring(path.lastIndexOf('/') + 1));
        if (!path.contains("upload/") || !f.isFile() || !f.delete()) throw fail("文件不存在");
        return ok("删除成功", new JSONObject());
    }

    // ---------------------------------------------------------------- card holder

    private JSONObject onCardCaseList(Req q) throws Exception {
        JSONObject u = user(q);
        JSONArray a = new JSONArray();
        for (JSONObject e : cardCase) {
            if (e.getInt("user_id") == u.getInt("id")) a.put(caseOut(e));
        }
        return ok("成功", a);
    }

    /** A card-holder row: the card's fields, the holder's own edits over them. */
    private JSONObject caseOut(JSONObject e) throws JSONException {
        JSONObject c = cardOut(find(cards, "id", e.opt("b_id"))), o = new JSONObject();
        for (String k : CASE_KEYS) o.put(k, c.get(k));
        for (String k : CASE_EDIT) o.put(k, e.has(k) ? e.get(k) : c.get(k));
        return o.put("id", e.getInt("id")).put("b_id", e.getInt("b_id")).put("type", e.getInt("type"))
                .put("focus", e.getInt("focus")).put("nickname", e.optString("nickname", c.getString("name")));
    }

    private JSONObject onCardDetail(Req q) throws Exception {
        return ok("成功", cardOut(need(find(cards, "id", q.s("id")), "名片不存在")));
    }

    /** Adds a card by hand (id empty) or edits a card-holder entry. */
    private JSONObject onAddCaseCard(Req q) throws Exception {
        JSONObject u = user(q);
        if (q.s("id").isEmpty()) {
            JSONObject card = newCard(u, 1, toInt(q.s("type"), 2));
            onFill(card, q);
            cards.add(card);
            JSONObject e = new JSONObject().put("id", ++seq).put("user_id", u.getInt("id")).put("b_id", card.getInt("id"))
                    .put("type", card.getInt("type")).put("focus", 0);
            cardCase.add(e);
            return ok("保存成功", new JSONObject().put("id", e.getInt("id")));
        }
        JSONObject e = need(own(cardCase, q.s("id"), u), "名片不存在"), hand = own(cards, e.opt("b_id"), u);
        if (hand != null && hand.optInt("hand") == 1) {
            onFill(hand, q);
        } else {
            // Someone else's card: the holder keeps its own name and fields over it.
            if (!q.s("name").isEmpty()) e.put("nickname", q.s("name"));
            for (String k : CASE_EDIT) {
                if (q.has(k)) e.put(k, q.s(k));
            }
        }
        return ok("保存成功", new JSONObject().put("id", e.getInt("id")));
    }

    /** id = a card-holder entry id, or the id of a card in the user's holder. */
    private JSONObject onFocus(Req q) throws Exception {
        JSONObject u = user(q);
        String id = q.id.isEmpty() ? q.s("id") : q.id;
        JSONObject e = own(cardCase, id, u);
        for (JSONObject x : cardCase) {
            if (e == null && x.getInt("user_id") == u.getInt("id") && id.equals("" + x.opt("b_id"))) e = x;
        }
        need(e, "请先收藏该名片").put("focus", "1".equals(q.s("focus")) ? 1 : 0);
        return ok(e.getInt("focus") == 1 ? "已设为特别关注" : "已取消特别关注", new JSONObject());
    }

    private JSONObject onCollectCard(Req q) throws Exception {
        JSONObject u = user(q), card = find(cards, "id", q.s("id"));
        if (card == null || card.optInt("hand") == 1) throw fail("名片不存在");
        if (card.getInt("user_id") == u.getInt("id")) throw fail("不能收藏自己的名片");
        for (JSONObject e : cardCase) {
            if (e.getInt("user_id") == u.getInt("id") && e.getInt("b_id") == card.getInt("id")) throw fail("该名片已在名片夹中");
        }
        JSONObject e = new JSONObject().put("id", ++seq).put("user_id", u.getInt("id")).put("b_id", card.getInt("id"))
                .put("type", 1).put("focus", 0);
        cardCase.add(e);
        return ok("收藏成功", new JSONObject().put("id", e.getInt("id")));
    }

    // ---------------------------------------------------------------- lists, collections

    private JSONObject onList(Req q, int type) throws Exception {
        String kw = q.s("search_keywords"), cls = q.s("class_id"), kind = q.s("type");
        String area = q.s("area_code").replaceAll("(00)+$", "");
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject o : content.get(type)) {
            boolean hit = kw.isEmpty();
            for (String k : TEXT_KEYS) hit |= o.optString(k).contains(kw);
            if (hit && (cls.isEmpty() || "0".equals(cls) || cls.equals(o.optString("class_id")))
                    && (kind.isEmpty() || "0".equals(kind) || !o.has("type") || kind.equals(o.optString("type")))
                    && o.optString("area_code").startsWith(area)
                    && (!"1".equals(q.s("is_recommend")) || "1".equals(o.optString("is_recommend")))) {
                items.add(o);
            }
        }
        return ok("成功", onPage(items, q, type, optUser(q)));
    }

    /**
     * One page of 10 with is_collect for the user: ids ascending (latest=1: descending); no parameter
     * or sinceId gives the first page, maxId the items after that id.
     */
    private JSONArray onPage(List<JSONObject> items, Req q, int type, JSONObject u) throws JSONException {
        boolean desc = "1".equals(q.s("latest"));
        items.sort(Comparator.comparingInt(o -> o.optInt("id")));
        if (desc) Collections.reverse(items);
        int max = toInt(q.s("maxId"), desc ? Integer.MAX_VALUE : Integer.MIN_VALUE);
        JSONArray a = new JSONArray();
        for (JSONObject o : items) {
            int id = o.optInt("id");
            if ((desc ? id >= max : id <= max) || a.length() == PAGE_SIZE) continue;
            a.put(new JSONObject(o.toString()).put("is_collect", u != null && collects.contains(u.getInt("id") + ":" + type + ":" + id) ? "1" : "0"));
        }
        return a;
    }

    private JSONObject onCollectionList(Req q) throws Exception {
        JSONObject u = user(q);
        int type = tabType(q.s("type_id"));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject o : content.get(type)) {
            if (collects.contains(u.getInt("id") + ":" + type + ":" + o.optInt("id"))) items.add(o);
        }
        return ok("成功", onPage(items, q, type, u));
    }

    private JSONObject onUpdateCollection(Req q) throws Exception {
        JSONObject u = user(q);
        int type = tabType(q.s("type_id"));
        JSONObject item = need(find(content.get(type), "id", q.s("id")), "内容不存在");
        String key = u.getInt("id") + ":" + type + ":" + item.optInt("id");
        if ("1".equals(q.s("is_collect"))) {
            collects.add(key);
            return ok("收藏成功", new JSONObject());
        }
        collects.remove(key);
        return ok("取消收藏成功", new JSONObject());
    }

    /** TabType index: 1..5, and 6..9 (the _F twins) for 1, 2, 4, 5. */
    private static int tabIndex(String s) {
        int t = toInt(s, 0);
        return t > 5 && t <= 9 ? new int[]{1, 2, 4, 5}[t - 6] : t;
    }

    private static int tabType(String s) {
        int t = tabIndex(s);
        if (t < 1 || t > 5) throw fail("类型错误");
        return t;
    }

    // ---------------------------------------------------------------- tools

    private JSONObject onToolsList(Req q) throws Exception {
        JSONObject u = user(q);
        JSONArray a = new JSONArray();
        for (JSONObject t : tools) {
            if (t.getInt("user_id") == u.getInt("id")) {
                a.put(new JSONObject().put("id", t.getInt("id")).put("name", t.optString("name")).put("url", t.optString("url")));
            }
        }
        return ok("成功", a);
    }

    private JSONObject onAddTool(Req q) throws Exception {
        JSONObject u = user(q);
        if (q.s("name").isEmpty() || q.s("url").isEmpty()) throw fail("请输入名称和链接");
        JSONObject t = new JSONObject().put("id", ++seq).put("user_id", u.getInt("id")).put("name", q.s("name")).put("url", q.s("url"));
        tools.add(t);
        return ok("添加成功", new JSONObject().put("id", t.getInt("id")));
    }

    private JSONObject onDeleteTool(Req q) throws Exception {
        tools.remove(need(own(tools, q.s("id"), user(q)), "链接不存在"));
        return ok("删除成功", new JSONObject());
    }

    // ---------------------------------------------------------------- VIP, orders, invoices

    private JSONObject onPlans(Req q) throws Exception {
        JSONArray a = new JSONArray();
        for (JSONObject p : plans) {
            JSONObject o = new JSONObject(p.toString());
            o.remove("vip_privilege");
            a.put(o);
        }
        return ok("成功", a);
    }

    /** A new unpaid order; billing is not rebuilt, so no order is ever paid. */
    private JSONObject newOrder(JSONObject u, int productId, String targetId, double amount, Req q) throws JSONException {
        int id = ++seq;
        JSONObject o = new JSONObject().put("id", id).put("user_id", u.getInt("id"))
                .put("order_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id)
                .put("product_id", productId).put("target_id", targetId).put("total_amount", amount)
                .put("is_paid", false).put("state", "unpaid");
        for (String k : q.p.keySet()) {
            if (!o.has(k) && !"token".equals(k)) o.put(k, q.s(k));
        }
        orders.add(o);
        return o;
    }

    private JSONObject onPayOrder(Req q) throws Exception {
        JSONObject u = user(q), plan = need(find(plans, "id", q.s("product_id")), "套餐不存在");
        boolean renew = "2".equals(q.s("order_type"));
        int years = Math.max(1, toInt(q.s("renew_years"), 1));
        if (renew) ownCard(u, q.s("target_id"));
        double amount = renew ? years * Double.parseDouble(plan.getString("price_renew"))
                : Double.parseDouble(plan.getString("price_first_year_total"));
        JSONObject o = newOrder(u, plan.getInt("id"), q.s("target_id"), amount, q);
        String no = o.getString("order_no");
        Object orderString = "2".equals(q.s("pay_type")) ? new JSONObject().put("mch_id", "").put("prepay_id", "wx" + no)
                : "out_trade_no=" + no + "&total_amount=" + String.format("%.2f", amount) + "&subject=" + plan.getString("format_name");
        return ok("下单成功", new JSONObject().put("order_id", o.getInt("id")).put("order_no", no).put("orderString", orderString));
    }

    private JSONObject onOrderInfo(Req q) throws Exception {
        JSONObject o = need(own(orders, q.s("order_id"), user(q)), "订单不存在");
        return ok("成功", new JSONObject().put("is_paid", o.getBoolean("is_paid")).put("product_id", o.getInt("product_id"))
                .put("target_id", o.getString("target_id")).put("order_no", o.getString("order_no")).put("state", o.getString("state")));
    }

    private JSONObject onCancelOrder(Req q) throws Exception {
        JSONObject o = need(own(orders, q.s("order_id"), user(q)), "订单不存在");
        if (o.getBoolean("is_paid")) throw fail("订单已支付");
        o.put("state", "cancelled");
        return ok("订单已取消", new JSONObject());
    }

    private JSONObject onCreateOrder(Req q) throws Exception {
        JSONObject u = user(q);
        double amount;
        try {
            amount = Double.parseDouble(q.s("total_amount"));
        } catch (NumberFormatException e) {
            throw fail("金额错误");
        }
        JSONObject o = newOrder(u, toInt(q.s("type"), 0), q.s("card_id"), amount, q);
        return ok("下单成功", new JSONObject().put("order_id", o.getInt("id")).put("order_no", o.getString("order_no")));
    }

    /** The user's latest paid order, for one card or (cardId null) any. */
    private JSONObject paidOrder(JSONObject u, String cardId) throws JSONException {
        JSONObject paid = null;
        for (JSONObject o : orders) {
            if (o.getInt("user_id") == u.getInt("id") && o.getBoolean("is_paid")
                    && (cardId == null || cardId.equals(o.getString("target_id")))) paid = o;
        }
        return paid;
    }

    private JSONObject onManageCard(Req q) throws Exception {
        JSONObject u = user(q), card = ownCard(u, q.id.isEmpty() ? q.s("id") : q.id);
        JSONObject plan = find(plans, "id", card.optInt("product_id")), paid = paidOrder(u, "" + card.getInt("id"));
        JSONObject invoice = paid == null ? null : find(invoices, "order_id", paid.getInt("id"));
        int tip = paid == null ? 3 : invoice == null ? 1 : 2;
        return ok("成功", new JSONObject().put("format_name", plan == null ? "免费版" : plan.getString("format_name"))
                .put("format_start", card.optString("format_start")).put("format_end", card.optString("format_end"))
                .put("pay_detail", paid == null ? "暂无支付记录" : "已支付 ¥" + String.format("%.2f", paid.getDouble("total_amount")))
                .put("format_code", card.optInt("product_id")).put("invoice_tip", tip)
                .put("invoice_tip_info", new String[]{"", "可申请开票", "已开票", "暂无可开票的订单"}[tip])
                .put("invoice_warning", "发票在申请后7个工作日内开具").put("order_id", paid == null ? 0 : paid.getInt("id")));
    }

    /** Records (or rewrites) the invoice of the user's order. */
    private JSONObject onInvoice(Req q) throws Exception {
        JSONObject u = user(q), order = need(own(orders, q.id.isEmpty() ? q.s("order_id") : q.id, u), "订单不存在");
        if ("cancelled".equals(order.getString("state"))) throw fail("订单已取消");
        JSONObject inv = find(invoices, "order_id", order.getInt("id"));
        if (inv == null) {
            inv = new JSONObject().put("id", ++seq).put("order_id", order.getInt("id")).put("user_id", u.getInt("id"));
            invoices.add(inv);
        }
        for (String k : q.p.keySet()) {
            if (!"token".equals(k) && !"order_id".equals(k)) inv.put(k, q.s(k));
        }
        String name = "1".equals(q.s("type")) ? q.s("firm_name") : q.s("invoice_title");
        return ok("提交成功", new JSONObject().put("id", inv.getInt("id")).put("name", name));
    }

    private JSONObject onVipRecord(Req q, int kind) throws Exception {
        JSONObject u = user(q), r = new JSONObject().put("id", ++seq).put("user_id", u.getInt("id")).put("kind", kind);
        for (String k : q.p.keySet()) {
            if (!"token".equals(k)) r.put(k, q.s(k));
        }
        vipRecords.add(r);
        return ok("提交成功", new JSONObject().put("id", r.getInt("id")));
    }

    // ---------------------------------------------------------------- OCR stand-in

    /** Reads a vCard/MECARD QR code in the photo; without one every field is "". */
    private JSONObject onOcr(Req q) throws Exception {
        String name = "", position = "", firm = "", phone = "", email = "", address = "";
        BufferedImage img = q.file == null ? null : ImageIO.read(new ByteArrayInputStream(q.file));
        if (img != null) {
            int w = img.getWidth(), h = img.getHeight();
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            try {
                // Only a QR code holding a vCard or MECARD contact is read here. Printed text on
                // the card photo, which an OCR service recognizes, gives empty fields in this
                // stub.
                ParsedResult r = ResultParser.parseResult(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(w, h, img.getRGB(0, 0, w, h, null, 0, w)))), hints));
                if (r instanceof AddressBookParsedResult) {
                    AddressBookParsedResult a = (AddressBookParsedResult) r;
                    name = first(a.getNames());
                    position = a.getTitle() == null ? "" : a.getTitle();
                    firm = a.getOrg() == null ? "" : a.getOrg();
                    phone = a.getPhoneNumbers() == null ? "" : String.join(",", a.getPhoneNumbers());
                    email = first(a.getEmails());
                    address = first(a.getAddresses());
                }
            } catch (ReaderException e) {
                // no code in the photo: the fields stay empty
            }
        }
        return ok(name.isEmpty() ? "未识别到名片信息" : "识别成功", new JSONObject().put("name", name).put("position", position)
                .put("firm_name", firm).put("phone", phone).put("email", email).put("firm_add", address));
    }

    private static String first(String[] values) {
        return values == null || values.length == 0 || values[0] == null ? "" : values[0];
    }

    // ---------------------------------------------------------------- card web pages

    /** The card as a plain HTML page; its onSaveContact() hands the card JSON to the app's "contact" bridge. */
    private String onCardPage(String id) throws JSONException {
        JSONObject card = find(cards, "id", id);
        if (card == null) return null;
        JSONObject c = cardOut(card);
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>").append(esc(c.getString("name")))
                .append("的名片</title></head><body><h2>").append(esc(c.getString("name"))).append("</h2>");
        String[][] rows = {{"position", "职位"}, {"firm_name", "公司"}, {"email", "邮箱"}, {"firm_add", "地址"}, {"website", "网址"}};
        for (String[] r : rows) {
            if (!c.getString(r[0]).isEmpty()) b.append("<p>").append(r[1]).append("：").append(esc(c.getString(r[0]))).append("</p>");
        }
        for (String p : c.getString("phone").split(",")) {
            if (!p.isEmpty()) b.append("<p>电话：<a href=\"tel:").append(esc(p)).append("\">").append(esc(p)).append("</a></p>");
        }
        for (String k : new String[]{"person_abstract", "firm_dec_description", "firm_dec_server_idea"}) {
            if (!c.getString(k).isEmpty()) {
                b.append("<h3>").append(esc(c.getString(k + "_title"))).append("</h3><p>").append(esc(c.getString(k))).append("</p>");
            }
        }
        return b.append("<script>var card = ").append(c.toString().replace("</", "<\\/"))
                .append(";\nfunction onSaveContact() { if (window.contact) contact.onSaveContact(JSON.stringify(card)); }")
                .append("\nfunction is_app() { return true; }</script></body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void onHandle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req q = onParse(ex);
            if (path.startsWith("/api/")) {
                onSend(ex, 200, JSON, onApi(path.substring(5), q).toString().getBytes(UTF_8));
            } else if (path.startsWith("/upload/")) {
                File f = new File(uploadDir, path.substring(8));
                if (f.isFile() && uploadDir.equals(f.getParentFile())) {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    onSend(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
                } else {
                    onSend(ex, 404, HTML, "文件不存在".getBytes(UTF_8));
                }
            } else {
                String page = path.startsWith("/home/myCard/") ? onCardPage(path.substring(13))
                        : path.equals("/home/b_card_detail") ? onCardPage(q.s("id")) : null;
                onSend(ex, page == null ? 404 : 200, HTML, (page == null ? "名片不存在" : page).getBytes(UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onSend(ex, 500, JSON, ("{\"code\":500,\"message\":\"服务器错误\",\"data\":{}}").getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    /** /api/&lt;name&gt; or /api/&lt;name&gt;/&lt;id&gt; through the table; refusals become their envelope. */
    private JSONObject onApi(String name, Req q) throws Exception {
        Api api = apis.get(name);
        int slash = name.lastIndexOf('/');
        if (api == null && slash > 0) {
            q.id = name.substring(slash + 1);
            api = apis.get(name.substring(0, slash));
        }
        if (api == null) return envelope(404, "接口不存在", new JSONObject());
        try {
            return api.on(q);
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), new JSONObject());
        }
    }

    /** Parameters from the query, an urlencoded body or a multipart body (text parts; the file part is "the file"). */
    private static Req onParse(HttpExchange ex) throws IOException {
        Req q = new Req();
        onForm(q, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = "" + ex.getRequestHeaders().getFirst("Content-Type");
        if (type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
            onMultipart(q, new String(body, ISO_8859_1), "--" + boundary);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            onForm(q, new String(body, UTF_8));
        }
        return q;
    }

    private static void onForm(Req q, String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!k.isEmpty()) q.p.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
    }

    /** body read as ISO-8859-1, so one char per byte. */
    private static void onMultipart(Req q, String body, String sep) {
        int i = body.indexOf(sep);
        while (i >= 0 && !body.startsWith("--", i + sep.length())) {
            int start = body.indexOf("\r\n", i) + 2, next = body.indexOf("\r\n" + sep, start);
            if (start < 2 || next < 0) break;
            String part = body.substring(start, next);
            int h = part.indexOf("\r\n\r\n");
            if (h >= 0) {
                String head = part.substring(0, h), data = part.substring(h + 4);
                String name = attr(head, "name"), file = attr(head, "filename");
                if (file != null) {
                    q.file = data.getBytes(ISO_8859_1);
                    q.fileName = new String(file.getBytes(ISO_8859_1), UTF_8);
                } else if (name != null) {
                    q.p.put(new String(name.getBytes(ISO_8859_1), UTF_8), new String(data.getBytes(ISO_8859_1), UTF_8));
                }
            }
            i = next + 2;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static void onSend(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject envelope(int code, String message, Object data) throws JSONException {
        return new JSONObject().put("code", code).put("message", message).put("data", data);
    }

    private static JSONObject ok(String message, Object data) throws JSONException {
        return envelope(100, message, data);
    }

    private static ApiError fail(String message) {
        return new ApiError(102, message);
    }

    private static <T> T need(T value, String message) {
        if (value == null) throw fail(message);
        return value;
    }

    private static JSONArray opt(JSONArray a) {
        return a == null ? new JSONArray() : a;
    }

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static List<JSONObject> list(JSONArray a) throws JSONException {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    /** The first item whose key holds the value (compared as text). */
    private static JSONObject find(List<JSONObject> list, String key, Object value) {
        for (JSONObject o : list) {
            if (String.valueOf(o.opt(key)).equals(String.valueOf(value))) return o;
        }
        return null;
    }

    /** The item with this id belonging to the user. */
    private static JSONObject own(List<JSONObject> list, Object id, JSONObject u) {
        for (JSONObject o : list) {
            if (String.valueOf(o.opt("id")).equals(String.valueOf(id)) && o.optInt("user_id") == u.optInt("id")) return o;
        }
        return null;
    }
}
