/*
 * Stand-in for the app's backend (whispers-cwlogins, whispers-cwus, whispers-wccs), not the real
 * service: a small HTTP server on this machine's loopback (JDK HttpServer) for the start command and
 * the Robolectric tests. It keeps accounts, passwords, SMS codes, tokens, per-user secret keys,
 * profiles, legal documents and their acceptances in memory and computes every answer from them
 * and from the request, in the app's envelope {code,msg,data,subCode,subMsg,appMessageKey}:
 * success is code 20000; a business error is HTTP 422 carrying the envelope; a missing or stale
 * token is HTTP 401. It decrypts what the app encrypts (RSA PKCS#1 with the key from queryPublicKey
 * or with the common key pair, AES-GCM with the user's personalKey) and encrypts what the app
 * decrypts. Seed users with addUser(phone, password); point the app at baseUrl().
 * A new endpoint is one route(method, path, handler) line in the constructor plus its handler.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class StubBackend implements AutoCloseable {

    static final int OK = 20000;
    /** The app's LoginBase; PUBLIC_KEY_EXPIRED is its PublicKeyExpired. */
    static final int LOGIN_BASE = 30100;
    static final int WRONG_PASSWORD = LOGIN_BASE + 1;
    static final int WRONG_SMS_CODE = LOGIN_BASE + 2;
    static final int SMS_CODE_EXPIRED = LOGIN_BASE + 3;
    static final int TOKEN_INVALID = LOGIN_BASE + 4;
    static final int PUBLIC_KEY_EXPIRED = LOGIN_BASE + 18;
    static final int BAD_REQUEST = 40000;
    static final String[] AREA_CODES = {"852", "853", "86"};
    static final long SMS_CODE_TTL_MS = 5 * 60_000L;
    static final Pattern APP_VERSION = Pattern.compile("^android\\([^)]*\\);[^;]*;([0-9.]+)");
    /** Account text that the app sends to ask for a code: first 5 + millis + last 8 + uuid. */
    static final Pattern SMS_ACCOUNT = Pattern.compile("^(.{5})\\d{13}(.{8})[0-9a-f]{32}$");

    /** One account: its profile is sent as is by the profile endpoint, so a test may edit it. */
    public static final class Account {
        public final int id;
        public final String phone;
        public final String gcId;
        public String password;
        public final JsonObject profile = new JsonObject();
        final JsonObject secret = new JsonObject();
        /** featureName ("" for the app's own documents) to the accepted version and status. */
        final Map<String, JsonObject> accepted = new HashMap<>();

        Account(int id, String phone, String password) {
            this.id = id;
            this.phone = phone;
            this.password = password;
            this.gcId = "GC" + UUID.randomUUID().toString().replace("-", "");
            profile.addProperty("role", "owners");
            profile.addProperty("layer", "Owners");
            profile.addProperty("phoneNo", phone);
            profile.addProperty("showGarage", true);
            profile.addProperty("showProfile", true);
            profile.addProperty("firstLogin", false);
            for (String k : new String[]{"personalKey", "sharedKey", "wallboxKey"}) {
                secret.addProperty(k, randomText(16));
            }
        }
    }

    /** One login: an access token and the refresh token that replaces it. */
    static final class Session {
        final Account account;
        final String access = randomText(32);
        final String refresh = randomText(32);

        Session(Account account) {
            this.account = account;
        }
    }

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An answer other than success: HTTP status plus the envelope's code and message key. */
    static final class Fail extends Exception {
        final int http;
        final int code;
        final String key;

        Fail(int http, int code, String key, String msg) {
            super(msg);
            this.http = http;
            this.code = code;
            this.key = key;
        }
    }

    /** One request as the handlers see it. */
    final class Call {
        final HttpExchange exchange;
        final String body;

        Call(HttpExchange exchange, String body) {
            this.exchange = exchange;
            this.body = body;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject json() throws Fail {
            try {
                return body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw fail(BAD_REQUEST, "common_server_error", "body is not a JSON object");
            }
        }

        String form(String name) throws IOException {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
            return null;
        }

        /** The account that the bearer token names, else a 401 that makes the app refresh. */
        Account account() throws Fail {
            String auth = header("Authorization");
            String token = auth == null ? null : auth.substring(auth.lastIndexOf(' ') + 1);
            Session session = token == null ? null : accessTokens.get(token);
            if (session == null) {
                throw new Fail(401, TOKEN_INVALID, "login_token_invalid", "token invalid or expired");
            }
            return session.account;
        }

        String appVersion() {
            String agent = header("x-user-agent");
            Matcher m = agent == null ? null : APP_VERSION.matcher(agent);
            return m != null && m.find() ? m.group(1) : null;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Kept for the life of the class: the app reads its common public key once per process. */
    private static final KeyPair COMMON_KEYS = rsaKeyPair();
    private static StubBackend shared;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    private final KeyPair loginKeys = rsaKeyPair();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    /** SMS codes by the account text the app sends: first five and last eight characters. */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    /** featureName ("" for the app's own) to its latest LatestDocumentBean, without locale. */
    private final Map<String, JsonObject> documents = new HashMap<>();
    private final Map<String, String> links = new HashMap<>();
    private final Map<String, String> pages = new HashMap<>();
    /** Layer to PagesLevelBean; layers not listed get the "Prospect" one. */
    public final Map<String, JsonObject> pageLevels = new HashMap<>();
    public final JsonArray festivalThemes = new JsonArray();
    public final JsonArray splashMaterials = new JsonArray();
    public final JsonArray maintenanceNotices = new JsonArray();
    public final JsonArray campaigns = new JsonArray();
    public boolean greyStyle;
    /** Versions the version check compares the app's own (from x-user-agent) with; null: none. */
    public String targetVersion;
    public String acceptVersion;
    public String ftuVersion = "1";

    /**
     * One server for the whole process, started on first use. The app reads its base URL once per
     * process, so tests that run in one JVM (one Robolectric sandbox) share it.
     */
    public static synchronized StubBackend shared() throws IOException {
        if (shared == null) {
            shared = new StubBackend();
        }
        return shared;
    }

    public StubBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::dispatch);

        String cwlogins = "whispers-cwlogins/api/";
        route("POST", cwlogins + "app/login/queryPublicKey",
                c -> obj("publicKey", publicKeyText(loginKeys)));
        route("POST", cwlogins + "v1/app/login/pwdLogin", this::pwdLogin);
        route("POST", cwlogins + "v1/app/login/sendSmsVerifyCode", this::sendSmsVerifyCode);
        route("POST", cwlogins + "v3/app/login/verifySmsCode", this::verifySmsCode);
        route("POST", cwlogins + "app/login/refreshToken", this::refreshToken);
        route("POST", cwlogins + "app/user/logout", this::logout);

        route("GET", "whispers-cwus/api/v2/app/user", c -> aesEncrypt(gson.toJson(c.account().profile), c.account()));
        route("POST", "whispers-cwus/api/v1/app/user/querySecretKey",
                c -> rsaEncrypt(gson.toJson(c.account().secret), COMMON_KEYS.getPrivate()));

        String wccs = "whispers-wccs/api/";
        route("GET", wccs + "app/pageLevel/queryPageConfigByLayer", this::pageLevel);
        route("GET", wccs + "app/manage/checkVersion", this::checkVersion);
        route("POST", wccs + "legaldoc/latestdocuments", c -> latestDocuments(c, feature(c.json())));
        route("POST", wccs + "v1/app/legaldoc/latestdocuments", this::multiLatestDocuments);
        route("POST", wccs + "legaldoc/requiredAccept", this::requiredAccept);
        route("POST", wccs + "v1/app/legaldoc/acceptSingle", this::acceptSingle);
        route("GET", wccs + "v1/app/legaldoc/getAuthStatus", this::authStatus);
        route("POST", wccs + "v1/copyWriting/queryLinkInfo", this::linkInfo);
        route("GET", wccs + "v1/app/material/getMaterialConfig", this::materialConfig);
        route("GET", wccs + "v1/app/manage/FTUVersion", this::ftuVersion);
        route("GET", wccs + "v1/maintenance/popup", this::maintenancePopup);
        route("GET", wccs + "v1/app/campaign/getEnabledCampaign", this::enabledCampaign);

        // ---- routes: app-wide services ----
        route("POST", wccs + "push-notification/agents/register", this::registerPushAgent);
        route("POST", wccs + "push-notification/agents/unregister", this::unregisterPushAgent);
        server.createContext("/i", this::countly);
        server.createContext("/assets/", this::asset);
        route("POST", "whispers-wcontentcs/api/v1/app/activity/queryActivityAlbumById", this::eventAlbum);
        route("POST", "whispers-wvcs/api/v3/app/garage/3d/views/config", this::vehicleViews);

        // ---- routes: login and account ----
        route("POST", cwlogins + "app/login/getGraphicVerificationCode", this::graphicCode);
        route("POST", cwlogins + "app/login/verifyGraphicVerificationCode", this::verifyGraphicCode);
        route("POST", cwlogins + "v1/app/login/createGCDMAccount", this::register);
        route("POST", cwlogins + "v1/app/login/sendSMSActivate", this::sendActivationSms);
        route("POST", cwlogins + "v1/app/login/activateAccount", this::activateAccount);
        route("POST", cwlogins + "v2/app/login/sendResetSMS", this::sendPasswordSms);
        route("POST", cwlogins + "v1/app/login/confirmResetSMS", this::setPassword);
        route("POST", cwlogins + "v1/app/login/sendChangeSMS", this::sendPasswordSms);
        route("POST", cwlogins + "v1/app/login/changePassword", this::setPassword);
        route("POST", cwlogins + "app/validate/sendSmsCode", this::sendValidateSms);
        route("POST", cwlogins + "app/validate/verifySmsCode", this::verifyValidateSms);
        route("POST", cwlogins + "app/login/changeAccount", this::sendNewPhoneSms);
        route("POST", cwlogins + "app/login/activateNewAccount", this::activateNewPhone);
        route("POST", wccs + "v1/copyWriting/queryPwdPolicyInfo", this::passwordPolicyInfo);
        route("POST", wccs + "app/support/queryHotline", this::hotline);
        route("POST", "whispers-cwus/api/v2/app/user/modifyUser", this::modifyUser);
        route("POST", "whispers-cwus/api/app/area/getAll", this::allAreas);
        route("POST", "whispers-cwus/api/app/upload", this::upload);
        passwordPolicies.put("phase3", policyText("A stronger password",
                "Use 10 to 40 characters with at least three of: lower case, upper case, digits, symbols."));
        hotlines.put("loginSupport", "4008208000");
        areas.add(province("110000", "Beijing", "110100", "Beijing"));
        areas.add(province("310000", "Shanghai", "310100", "Shanghai"));
        areas.add(province("440000", "Guangdong", "440100", "Guangzhou", "440300", "Shenzhen"));

        // ---- routes: home and content ----
        String content = "whispers-wcontentcs/api/";
        route("GET", content + "v4/app/content/queryHomePage", this::homePage);
        route("GET", content + "v1/app/content/queryHomepageUpdateTip", this::homepageUpdateTip);
        route("POST", content + "v3/app/content/queryTargetizationContent", this::targetization);
        route("POST", content + "v1/app/content/thumbHomepage", this::thumbHomepage);
        route("GET", content + "v1/app/activity/queryActivityHomepage", this::campaignHomepage);
        route("POST", content + "v1/app/content/queryContentListByContentType", this::contentListByType);
        route("POST", content + "v2/app/content/getContentList", this::contentListByCategory);
        route("GET", content + "v1/app/content/placeholder", this::searchPlaceholder);
        route("GET", content + "v1/app/content/category", this::searchCategories);
        route("POST", content + "v1/app/content/search", this::searchContents);
        route("POST", content + "v2/app/content/contentDetail", this::contentH5Detail);
        route("POST", content + "v1/app/content/action/operate", this::contentAction);
        route("POST", content + "v1/app/content/action/query", this::contentsByAction);
        route("POST", content + "v2/app/recommend/contentRecommend", this::contentRecommend);
        route("GET", content + "v1/app/bespoke/queryHomePage", this::bespokeHomePage);
        route("POST", content + "v1/app/bespoke/queryBespokeBrochureList", this::brochureList);
        route("GET", content + "v1/app/bespoke/queryGalleryTag", this::galleryTags);
        route("POST", content + "v1/app/bespoke/queryGalleryListByTag", this::galleryList);
        route("POST", content + "v1/app/bespoke/queryGalleryById", this::galleryDetail);
        route("POST", content + "v1/app/tutorial/video/detail", this::videoDetail);
        route("POST", content + "v1/app/tutorial/video/thumb", this::videoThumb);
        route("POST", content + "v1/app/tutorial/video/recommend/detail", this::videoRecommend);
        route("GET", wccs + "app/pageLevel/queryPageConfig", this::pageConfig);
        route("POST", wccs + "app/pageLevel/queryContent", this::configContent);
        route("POST", wccs + "v1/app/campaign/getCampaignById", this::campaignById);
        route("POST", wccs + "v1/app/campaign/getRedEnvelop", this::redEnvelop);

        // ---- routes: concierge ----
        route("POST", "whispers-wcontentcs/api/v2/app/order/loginConciergeChat", this::loginConciergeChat);
        route("GET", "h5/concierge/chat", this::conciergeChatPage);
        String wcontentcs = "whispers-wcontentcs/api/";
        route("POST", wcontentcs + "v1/app/concierge/firstScreen", this::conciergeFirstScreen);
        route("POST", wcontentcs + "v1/app/concierge/filters", this::conciergeFilters);
        route("POST", wcontentcs + "v1/app/concierge/listByFilters", this::conciergeListByFilters);
        route("POST", wcontentcs + "v1/app/concierge/queryConciergeListByConciergeTag", this::conciergeListByTag);
        chainRoute("POST", wcontentcs + "v2/app/content/contentDetail", this::conciergeContentDetail);
        route("POST", wcontentcs + "v2/app/order/queryRights", this::conciergeRights);
        route("GET", wcontentcs + "app/productConfig/queryProductConfig", this::conciergeProductConfig);
        route("POST", wcontentcs + "v2/app/order/addOrder", c -> addConciergeOrder(c, false));
        route("POST", wcontentcs + "v2/app/order/addSpecialOrder", c -> addConciergeOrder(c, true));
        route("POST", wcontentcs + "v2/app/order/queryOrderList", this::conciergeOrderList);
        route("POST", wcontentcs + "v2/app/order/queryOrderDetail", this::conciergeOrderDetail);
        route("POST", wcontentcs + "v2/app/order/cancelOrder", this::cancelConciergeOrder);
        String coupons = wcontentcs + "v1/app/freeBenefitCoupon/";
        route("POST", coupons + "queryCoupons", this::freeBenefitCoupons);
        route("POST", coupons + "queryCouponDetail", this::freeBenefitCouponDetail);
        route("POST", coupons + "receiveCoupon", this::receiveFreeBenefit);
        route("POST", coupons + "queryOrderDetail", this::freeBenefitOrderDetail);
        String surveys = "whispers-wccs/api/v1/conciergeFeedback/";
        route("POST", surveys + "queryFeedbackConfig", this::ownerSurveyConfig);
        route("POST", surveys + "submitFeedback", this::submitOwnerSurvey);
        route("POST", surveys + "queryFeedbackList", this::ownerSurveyList);
        route("POST", surveys + "queryFeedbackById", this::ownerSurvey);

        // ---- routes: free benefit booking ----
        route("POST", coupons + "queryReservationForm", this::freeBenefitReservationForm);
        route("POST", coupons + "queryNetworks", this::freeBenefitNetworks);
        route("POST", coupons + "queryCities", this::freeBenefitCities);
        route("POST", coupons + "getSchedules", this::freeBenefitSchedules);
        route("POST", coupons + "submitReservationOrder", this::submitFreeBenefitBooking);

        // ---- routes: owner survey submissions ----

        // ---- routes: garage and vehicles ----
        route("POST", "whispers-wcstc/api/v2/app/sendToCar/sendPoi", this::sendPoi);
        String wvcs = "whispers-wvcs/api/";
        route("GET", wvcs + "app/garage/myVehicles", c -> beans(c, v -> v.bean));
        route("POST", wvcs + "v5/app/garage/vehicles/status", c -> beans(c, v -> v.telematic));
        route("POST", wvcs + "v5/app/garage/vehicles/lastStateCall", this::lastStateCall);

        // ---- routes: vehicle album, cover and removal ----
        route("POST", "api/gateway/common-resource", this::uploadPicture);
        route("POST", wvcs + "app/garage/queryAlbumImages", c -> album(ownVehicle(c, string(c.json(), "vin"))));
        route("POST", wvcs + "app/garage/registerAlbumImages", this::registerAlbumImages);
        route("POST", wvcs + "app/garage/deleteAlbumImages", this::deleteAlbumImages);
        route("POST", wvcs + "app/garage/registerCoverImage", this::registerCoverImage);
        route("POST", wvcs + "app/garage/deleteCoverImage", this::deleteCoverImage);
        route("POST", wvcs + "v2/app/garage/vehicles/unbindVehicle", this::unbindVehicle);
        route("POST", wvcs + "v1/app/recall/queryRecallList", this::recallList);
        route("POST", wvcs + "v1/app/recall/queryRecallById", this::recallDetail);
        route("POST", wvcs + "v3/app/garage/vehicles/cdp", this::cdActivate);
        route("POST", wvcs + "v2/app/garage/vehicles/ecall/list",
                c -> aesEncrypt(gson.toJson(ownVehicle(c, string(c.json(), "vin")).eCallContacts), c.account()));
        route("POST", wvcs + "v2/app/garage/vehicles/ecall/update", this::updateECallContacts);
        route("GET", wvcs + "v1/app/garage/roadsideAssistance", this::roadsideAssistance);
        route("POST", "whispers-wccs/api/v1/app/legaldoc/batchRequiredAccept", this::batchRequiredAccept);
        route("POST", "whispers-wccs/api/v1/app/legaldoc/accept", this::multiAccept);
        addDocuments("rr_cd_tc", "1.0", "Connected Services Terms", "connectedTerms");
        addDocuments("rr_cd_pp", "1.0", "Connected Services Privacy", "connectedPrivacy");
        addDocuments("rr_cd_sensitive", "1.0", "Sensitive Personal Data", "connectedSensitive");
        addDocuments("rr_cd_cross_border", "1.0", "Cross-border Data Transfer", "connectedCrossBorder");
        route("POST", "whispers-cwlogins/api/v1/app/pin/sendSmsVerifyCode", this::sendPinSmsCode);
        route("POST", "whispers-cwlogins/api/v1/app/pin/verifySmsCode", this::verifyPinSmsCode);
        String wrcs = "whispers-wrcs/api/";
        for (String v : new String[]{"v1", "v2"}) {
            String commands = wrcs + v + "/app/garage/remote-commands/";
            route("POST", commands + "door", c -> remoteCommand(c, "type"));
            route("POST", commands + "climate-now", c -> remoteCommand(c, "action"));
            route("POST", commands + "event-status", this::eventStatus);
        }

        // ---- routes: vehicle orders and people ----
        String orders = "whispers-wvcs/api/";
        route("GET", orders + "v3/app/garage/futureCollection/list", this::futureCollectionList);
        route("POST", orders + "v2/app/garage/futureCollection/detail", c -> vehicleOrder(c, string(c.json(), "opportunityId")));
        route("POST", orders + "app/garage/futureCollection/orderConfirmation", this::orderConfirmation);
        route("POST", orders + "v2/app/garage/futureCollection/getNotificationJourneyConfig",
                c -> vehicleOrder(c, string(c.json(), "opportunityId")).get("orderJourney"));
        route("POST", orders + "app/garage/futureCollection/readVideo", this::readJourneyVideo);
        route("POST", orders + "v1/app/garage/queryVehicleOrder", this::queryVehicleOrder);
        String wics = "whispers-wics/api/v1/app/invitations/";
        route("POST", wics + "queryUserList", this::coUserList);
        route("POST", wics + "invite/phone", c -> invite(c, aesDecrypt(string(c.json(), "inviteeMobile"), c.account())));
        route("POST", wics + "invite", c -> invite(c, string(c.json(), "inviteeMobile")));
        route("POST", wics + "withdraw", c -> answerInvitation(c, true, "OPEN", "WITHDRAWN"));
        route("POST", wics + "queryInvitationHistory", this::invitationHistory);
        route("POST", wics + "queryInvitationByInvitee", this::invitationsToMe);
        route("POST", wics + "queryInvitationById", c -> invitationBean(invitation(c, false)));
        route("POST", wics + "accept", c -> answerInvitation(c, false, "OPEN", "REDEEMED"));
        route("POST", wics + "reject", c -> answerInvitation(c, false, "OPEN", "REJECTED"));
        route("POST", orders + "v1/app/garage/vehicles/unbindSecondaryVehicle", this::removeCoUser);
        addDocuments("RR_LMM_INVITER", "1.0", "Co-user Terms for the Main User", "lmmInviterTerms");
        addDocuments("RR_LMM_INVITEE", "1.0", "Co-user Terms", "lmmInviteeTerms");
        route("GET", orders + "app/garage/dealers/list", this::salesforceDealers);
        route("POST", orders + "v1/app/garage/dealer/los/list", c -> losDealers);
        route("POST", orders + "v1/app/garage/dealer/fav/query", c -> preferredDealers.get(myVin(c)));
        route("POST", orders + "v1/app/garage/dealer/fav/update", c -> {
            preferredDealers.put(myVin(c), losDealer(c));
            return null;
        });
        route("POST", orders + "v1/app/garage/dealer/fav/delete", this::deletePreferredDealer);
        String gift = "whispers-wcontentcs/api/v1/app/cdGift/";
        route("POST", gift + "queryCdGiftIntro", this::giftIntro);
        route("POST", gift + "queryCdGiftStatusByVin", this::giftStatusByVin);
        route("POST", gift + "queryCdGiftDelivery", c -> giftView(c, false));
        route("POST", gift + "updateCdGiftDelivery", this::updateGiftDelivery);
        route("POST", gift + "queryCdGiftDetail", c -> giftView(c, true));

        // ---- routes: charging and wallbox ----
        server.createContext("/rr-charging/", this::wallBoxDispatch);
        String wallBox = "rr-charging/v1/intelligent-wallbox/";
        route("POST", wallBox + "get-wall-box-list", this::wallBoxList);
        route("POST", wallBox + "get-entrance-info", this::wallBoxEntrance);
        route("POST", wallBox + "bind-wallbox", this::bindWallBox);
        route("POST", wallBox + "unbind-wallbox", this::unbindWallBox);
        route("POST", wallBox + "get-charging-page-base-info", c -> wallBoxBaseInfo(ownBox(c)));
        route("POST", wallBox + "get-wallbox-status", c -> wallBoxStatus(ownBox(c)));
        route("POST", wallBox + "start-charging", this::startCharging);
        route("POST", wallBox + "stop-charging", this::stopCharging);
        route("POST", wallBox + "settings", this::wallBoxSettings);
        route("POST", wallBox + "set-randomly-charge-mode", c -> {
            ownBox(c).randomly = string(c.json(), "status");
            return new JsonObject();
        });
        route("POST", wallBox + "get-charge-electric-info", this::electricInfo);
        route("POST", wallBox + "set-current-electric", this::setCurrentElectric);
        route("POST", wallBox + "get-reserve-charging-info", this::reserveInfo);
        route("POST", wallBox + "set-reserve-charge-switch", this::setReserve);
        route("POST", wallBox + "get-easy-charge-info", this::easyChargeInfo);
        route("POST", wallBox + "set-easy-charge-switch", this::setEasyCharge);
        route("POST", wallBox + "set-vehicle-easy-charge-switch", this::setVehicleEasyCharge);
        route("POST", wallBox + "get-orderly-charge-switch-info", c -> obj("status", ownBox(c).orderly));
        route("POST", wallBox + "save-orderly-charge-switch", c -> {
            ownBox(c).orderly = string(c.json(), "status");
            return new JsonObject();
        });
        route("POST", wallBox + "get-orderly-charge-info", this::orderlyInfo);
        route("POST", wallBox + "rfid-card-page-info", this::rfidCards);
        route("POST", wallBox + "read-rfid-card", this::readRfidCard);
        route("POST", wallBox + "read-rfid-card-result", this::readRfidCardResult);
        route("POST", wallBox + "set-rfid", this::setRfid);
        route("POST", wallBox + "rfid-card-status-result", this::rfidStatus);
        route("POST", wallBox + "charge-histories", this::chargeHistories);
        route("POST", wallBox + "get-wallbox-info", c -> versionInfo(ownBox(c)));
        route("POST", wallBox + "update-wallbox-version", this::updateVersion);
        route("POST", wallBox + "query-update-result", this::updateResult);
        route("POST", wallBox + "get-version-histories", this::versionHistories);
        route("POST", "whispers-wccs/api/app/search/queryChargingStations", this::queryChargingStations);
        route("POST", "whispers-wccs/api/app/filter/queryPoiFilter", c -> stationFilters());
        route("POST", "whispers-wccs/api/app/search/queryChargingStationDetail", this::chargingStationDetail);
        route("POST", "whispers-wrcs/api/v1/app/garage/remote-commands/departure-plan", this::departurePlan);
        String departurePlans = "whispers-wrcs/api/v2/app/garage/remote-commands/departure-plan/";
        route("POST", departurePlans + "list", this::rr45TimerList);
        for (String change : new String[]{"create", "update", "override", "remove"}) {
            route("POST", departurePlans + change, c -> rr45TimerChange(c, change));
        }

        // ---- routes: events and lucky draws ----
        String activity = "whispers-wcontentcs/api/v1/app/activity/";
        route("GET", activity + "queryActivityTag", this::eventTags);
        route("POST", "whispers-wcontentcs/api/v2/app/activity/queryActivityList", this::eventList);
        route("POST", activity + "queryActivityDetail", this::eventDetail);
        route("POST", activity + "queryRegistrationDetail", c -> eventForm(eventOf(c), c.account()));
        route("POST", activity + "registerActivity", this::registerActivity);
        route("POST", "whispers-wcontentcs/api/v2/app/activity/queryRegistrationDetailById",
                c -> registrationBean(registrationOf(c)));
        route("POST", activity + "cancelRegistration", this::cancelRegistration);
        route("POST", "whispers-wcontentcs/api/v2/app/activity/queryRegistrationList", this::myRegistrations);
        route("POST", activity + "queryActivityAlbumListByTag", this::albumList);
        String luckyDraw = "whispers-wcontentcs/api/v1/app/luckyDraw/";
        route("POST", luckyDraw + "queryLuckyDrawHomepage", this::luckyDrawHome);
        route("POST", luckyDraw + "executeLuckyDraw", this::executeLuckyDraw);
        route("GET", luckyDraw + "queryLuckyDrawHistoryList", this::luckyDrawHistory);
        route("POST", luckyDraw + "queryUserDrawList", this::userDrawList);
        route("POST", luckyDraw + "queryUserDrawDetail", c -> userDrawDetail(drawOf(c)));
        route("POST", luckyDraw + "queryLuckyDrawDelivery", c -> userDrawDetail(drawOf(c)));
        route("POST", luckyDraw + "updateLuckyDrawDelivery", this::updateDelivery);

        // ---- routes: profile and settings ----
        String cwus = "whispers-cwus/api/";
        route("POST", cwus + "v1/app/user/update/profile", this::updateProfile);
        route("POST", cwus + "v1/app/user/update/basic", this::updateProfile);
        route("POST", cwus + "v1/app/user/delete/profileImage", c -> c.account().profile.remove("profileImage"));
        String messages = wccs + "app/message-center/";
        route("GET", messages + "category/list", this::messageCategories);
        route("POST", messages + "notification/list", this::messageList);
        route("GET", messages + "history/exist", c -> obj("result", !messagesOf(c.account()).isEmpty()));
        route("GET", messages + "unread/count", c -> obj("unreadNumber", unread(messagesOf(c.account()), null)));
        route("POST", messages + "notification/read", this::readMessage);
        route("POST", messages + "notification/read-all", c -> {
            messagesOf(c.account()).forEach(this::markRead);
            return null;
        });
        route("GET", wccs + "app/notification-config/user/list", c -> notificationConfigs(c.account()));
        route("POST", wccs + "app/notification-config/user/update", this::updateNotificationConfig);
        route("GET", "whispers-wcontentcs/api/v2/app/user/queryToggle", c -> toggles(c.account()));
        route("POST", "whispers-wcontentcs/api/v2/app/user/updateToggle", this::updateToggle);
        String feedback = wccs + "v1/feedback/";
        route("POST", feedback + "queryFeedbackConfig", this::feedbackConfig);
        route("POST", feedback + "submitFeedback", this::submitFeedback);
        route("POST", feedback + "queryFeedbackList", this::feedbackList);
        route("POST", feedback + "queryFeedbackById", c -> feedbackOf(c.account(), string(c.json(), "feedbackId")));
        route("GET", wccs + "v1/app/icp/queryIcp", c -> icp);
        route("GET", wccs + "v1/app/legaldoc/personal-privacy/history", this::policyHistory);
        route("POST", cwus + "v1/app/user/picf/list", this::picfList);
        route("POST", cwus + "v1/app/user/picf/detail", this::picfDetail);
        route("POST", cwus + "app/operator/queryOperatorByPage", this::operators);
        route("GET", "whispers-wcontentcs/api/v1/app/userGuide/queryUserGuideGroup", c -> {
            c.account();
            return userGuides;
        });
        route("POST", wccs + "app/qrCode/qrCodeScan", this::scanCode);
        route("POST", "whispers-wcontentcs/api/v1/app/tutorial/video/listByCategory", this::tutorials);
        route("POST", "whispers-cwlogins/api/app/login/ftu", this::headUnitLogin);
        String[] icons = {"system", "System", "vehicle", "Vehicle", "activity", "Events", "concierge", "Concierge"};
        for (int i = 0; i < icons.length; i += 2) {
            JsonObject category = obj("categoryName", icons[i + 1]);
            category.addProperty("categoryId", 1 + i / 2);
            category.addProperty("icon", icons[i]);
            messageCategories.add(category);
        }
        addNotificationConfig("vehicleNotification", "Vehicle", "Messages about your vehicles",
                "remoteControl", "Remote control", "charging", "Charging");
        addNotificationConfig("marketingNotification", "Offers", "Campaigns and events", "campaign", "Campaigns");
        addToggle("RECOMMEND", true, "Targeted recommendations", "What we use",
                "Recommendations follow the content you read and like.");
        addToggle("ACTIVITY", false, "Activity messages", null, "Invitations to events near you.");
        addFeedbackConfig("general", "Dear guest", "How do you like the app?", "Tell us what you think", "Your rating");
        addFeedbackConfig("campaign", "Dear guest", "How was the event?", "Tell us about the event", "Your rating");
        icp.addProperty("icpFilingNumber", "11000000-1");
        icp.addProperty("url", page("icp.html", "ICP filing", "ICP filing 11000000-1."));
        addCollectedItem("Basic information", "Name", "lastName", "To address you in the app.");
        addCollectedItem("Basic information", "Mobile number", "phoneNo", "To sign you in and reach you.");
        addCollectedItem("Basic information", "Avatar", "profileImage", "To show you on your profile.");
        for (int i = 1; i <= 12; i++) {
            addOperatorQualification("Operator licence " + i);
        }

        addDocuments("", "1.0", "Terms of Use", "termsOfUse", "Privacy Policy", "privacyPolicy");
        addDocuments("concierge", "1.0", "Concierge Service Terms", "conciergeTerms");
        addDocuments("PersonalDataSharecollect", "1.0", "Personal Data Sharing", "personalDataSharing");
        links.put("cn_phone", page("copywriting/cn_phone.html", "Phone number help",
                "Sign in with the mobile number registered to your account."));
        pageLevels.put("Owners", pageLevel("enable", "enable", "enable"));
        pageLevels.put("Prospect", pageLevel("blocked", "enable", "disabled"));
        server.start();
    }

    /** The root the app's Retrofit clients resolve their paths against, ending in "/". */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        String host = address.getAddress().getHostAddress();
        return "http://" + (address.getAddress() instanceof Inet6Address ? "[" + host + "]" : host)
                + ":" + address.getPort() + "/";
    }

    /** The public half of the common key pair, for the app's commonPublicKey setting. */
    public String commonPublicKey() {
        return publicKeyText(COMMON_KEYS);
    }

    /** Adds an account as the user types its number (no area code); it has logged in before. */
    public synchronized Account addUser(String phone, String password) {
        Account account = new Account(accounts.size() + 1, phone, password);
        accounts.put(phone, account);
        return account;
    }

    /**
     * A session as a login on an earlier run left it: the user accepted the current documents of
     * the app, and got these tokens (the User the login answers), which the app stores.
     */
    public synchronized JsonObject signIn(String phone) {
        Account account = find(phone);
        JsonObject record = obj("version", documentVersion(""));
        record.addProperty("authStatus", "open");
        record.addProperty("updateTime", System.currentTimeMillis());
        account.accepted.put("", record);
        return issueTokens(account);
    }

    /** The current version of a feature's documents ("" for the app's own). */
    public synchronized String documentVersion(String feature) {
        return string(documents.get(feature), "documentVersion");
    }

    /** The code last sent by SMS to this number (with or without area code), or null. */
    public synchronized String lastSmsCode(String phone) {
        String[] entry = null;
        for (String area : AREA_CODES) {
            entry = entry != null ? entry : smsCodes.get(smsKey(phone.startsWith(area) ? phone : area + phone));
        }
        return entry == null ? null : entry[0];
    }

    /** Makes every access token stale, as time would, so the app has to refresh. */
    public synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    synchronized void route(String method, String path, Handler handler) {
        routes.put(method + " /" + path, handler);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    // ---- login ----

    private Object pwdLogin(Call c) throws Exception {
        JsonObject request = decryptLoginBody(c);
        Account account = find(string(request, "phoneNo"));
        if (account == null || account.password == null || !account.password.equals(string(request, "password"))) {
            throw fail(WRONG_PASSWORD, "login_pwd_failed", "wrong phone number or password");
        }
        if (unactivated.contains(account)) {
            throw fail(NOT_ACTIVATED, "account_activation_pending", "account not activated yet");
        }
        if (!meetsPolicy(account.password)) {
            throw fail(WEAK_PASSWORD, "login_password_policy_error", "password does not meet the policy");
        }
        return issueTokens(account);
    }

    private Object sendSmsVerifyCode(Call c) throws Exception {
        String text = c.body.trim();
        if (text.startsWith("{")) {
            text = string(c.json(), "phoneNo");
        } else if (text.startsWith("\"")) {
            text = JsonParser.parseString(text).getAsString();
        }
        String account;
        try {
            account = rsaDecrypt(text, COMMON_KEYS.getPrivate());
        } catch (Exception e) {
            account = text;
        }
        Matcher m = SMS_ACCOUNT.matcher(account);
        String key = m.matches() ? m.group(1) + "|" + m.group(2) : account.matches("\\d{9,}") ? smsKey(account) : null;
        if (key == null) {
            throw fail(BAD_REQUEST, "login_phone_number_invalid", "phone number invalid");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(key, new String[]{code, Long.toString(System.currentTimeMillis() + SMS_CODE_TTL_MS)});
        return null;
    }

    /** Checks the code; a number with no account gets no user, and may then register. */
    private Object verifySmsCode(Call c) throws Exception {
        JsonObject request = decryptLoginBody(c);
        String phone = string(request, "phoneNo");
        String[] sent = phone == null ? null : smsCodes.get(smsKey(phone));
        if (sent == null || !sent[0].equals(string(request, "verificationCode"))) {
            throw fail(WRONG_SMS_CODE, "login_sms_verify_code_wrong", "verification code wrong");
        }
        smsCodes.remove(smsKey(phone));
        if (Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw fail(SMS_CODE_EXPIRED, "login_sms_verify_code_expired", "verification code expired");
        }
        Account account = find(phone);
        if (account == null) {
            smsVerified.put(localNumber(phone), true);
            return null;
        }
        return issueTokens(account);
    }

    /** A refresh token is good once; the access token it came with ends with it. */
    private Object refreshToken(Call c) throws Exception {
        Session session = refreshTokens.remove(String.valueOf(c.form("refresh_token")));
        if (session == null) {
            throw fail(TOKEN_INVALID, "login_token_refresh_failed", "refresh token invalid");
        }
        accessTokens.remove(session.access);
        return issueTokens(session.account);
    }

    /** Ends the session of the token in the currentToken header; an unknown one is already ended. */
    private Object logout(Call c) {
        String token = String.valueOf(c.header("currentToken"));
        Session session = accessTokens.remove(token.substring(token.lastIndexOf(' ') + 1));
        if (session != null) {
            refreshTokens.remove(session.refresh);
        }
        return null;
    }

    private JsonObject issueTokens(Account account) {
        Session session = new Session(account);
        accessTokens.put(session.access, session);
        refreshTokens.put(session.refresh, session);
        JsonObject user = obj("access_token", session.access);
        user.addProperty("refresh_token", session.refresh);
        user.addProperty("token_type", "Bearer");
        user.addProperty("gcId", account.gcId);
        user.add("firstLogin", account.profile.get("firstLogin"));
        return user;
    }

    /** The body {"encryptedData"|"data": RSA of the JSON request} under the queried public key. */
    private JsonObject decryptLoginBody(Call c) throws Fail {
        JsonObject body = c.json();
        String cipherText = body.has("encryptedData") ? string(body, "encryptedData") : string(body, "data");
        try {
            return JsonParser.parseString(rsaDecrypt(cipherText, loginKeys.getPrivate())).getAsJsonObject();
        } catch (Exception e) {
            throw fail(PUBLIC_KEY_EXPIRED, "login_public_key_error", "request not readable with the current public key");
        }
    }

    private Account find(String phone) {
        return phone == null ? null : accounts.get(localNumber(phone));
    }

    private static String localNumber(String phone) {
        for (String area : AREA_CODES) {
            int rest = phone.length() - area.length();
            if (phone.startsWith(area) && (rest == 8 || rest == 11)) {
                return phone.substring(area.length());
            }
        }
        return phone;
    }

    private static String smsKey(String phone) {
        return phone.substring(0, Math.min(5, phone.length())) + "|" + phone.substring(Math.max(0, phone.length() - 8));
    }

    // ---- configuration and legal documents ----

    private Object pageLevel(Call c) throws Fail {
        String layer = string(c.account().profile, "layer");
        return pageLevels.getOrDefault(layer, pageLevels.get("Prospect"));
    }

    private Object checkVersion(Call c) {
        String version = c.appVersion();
        String option = "noneed";
        if (version != null && acceptVersion != null && compareVersions(version, acceptVersion) < 0) {
            option = "force";
        } else if (version != null && targetVersion != null && compareVersions(version, targetVersion) < 0) {
            option = "recommended";
        }
        JsonObject info = obj("upgradeOption", option);
        info.addProperty("acceptVersion", acceptVersion);
        info.addProperty("platform", "android");
        info.addProperty("targetVersion", targetVersion != null ? targetVersion : version);
        info.addProperty("description", option.equals("noneed") ? null : "Version " + targetVersion + " is available.");
        info.addProperty("appDownloadLink", option.equals("noneed") ? null : baseUrl() + "download/app.apk");
        return info;
    }

    private JsonObject latestDocuments(Call c, String feature) throws Fail {
        // The app names the general documents "default" when it asks for several features at once.
        JsonObject bean = documents.get("default".equals(feature) ? "" : feature);
        if (bean == null) {
            throw fail(BAD_REQUEST, "common_server_error", "no documents for feature " + feature);
        }
        bean = bean.deepCopy();
        bean.addProperty("locale", c.header("Accept-Language"));
        bean.addProperty("appVersion", c.appVersion());
        return bean;
    }

    private Object multiLatestDocuments(Call c) throws Fail {
        JsonObject result = new JsonObject();
        for (JsonElement name : c.json().getAsJsonArray("featureNameList")) {
            result.add(name.getAsString(), latestDocuments(c, name.getAsString()));
        }
        return result;
    }

    /** The latest documents when this user has not accepted their version, else no data. */
    private Object requiredAccept(Call c) throws Fail {
        String feature = feature(c.json());
        JsonObject accepted = c.account().accepted.get(feature);
        JsonObject latest = latestDocuments(c, feature);
        boolean current = accepted != null && accepted.get("version").equals(latest.get("documentVersion"));
        return current ? null : latest;
    }

    private Object acceptSingle(Call c) throws Fail {
        JsonObject request = c.json();
        String feature = feature(request);
        JsonObject bean = documents.get(feature);
        if (bean == null || !bean.get("documentVersion").equals(request.get("version"))) {
            throw fail(BAD_REQUEST, "common_server_error", "not the latest version of " + feature);
        }
        JsonObject record = obj("version", string(request, "version"));
        record.addProperty("authStatus", request.has("authStatus") ? string(request, "authStatus") : "open");
        record.addProperty("updateTime", System.currentTimeMillis());
        c.account().accepted.put(feature, record);
        JsonObject result = new JsonObject();
        result.addProperty("isSuccess", true);
        result.add("message", JsonNull.INSTANCE);
        return result;
    }

    /** The concierge consent of this user, as its last acceptSingle left it. */
    private Object authStatus(Call c) throws Fail {
        Account account = c.account();
        JsonObject record = account.accepted.getOrDefault("concierge", new JsonObject());
        JsonObject status = new JsonObject();
        status.addProperty("id", account.id);
        status.addProperty("gcId", account.gcId);
        status.add("authStatus", record.get("authStatus"));
        status.add("updateTime", record.get("updateTime"));
        return status;
    }

    private Object linkInfo(Call c) throws Fail {
        String type = string(c.json(), "type");
        if (!links.containsKey(type)) {
            throw fail(BAD_REQUEST, "common_server_error", "no link of type " + type);
        }
        return obj("link", links.get(type));
    }

    /** Themes and splash material whose showing has not ended yet. */
    private Object materialConfig(Call c) {
        JsonObject config = new JsonObject();
        config.add("festivalTheme", notEnded(festivalThemes));
        config.add("greyTheme", greyStyle ? obj("greyStyle", true) : JsonNull.INSTANCE);
        config.add("splashScreenMaterial", notEnded(splashMaterials));
        return config;
    }

    private Object ftuVersion(Call c) {
        JsonObject ftu = obj("version", ftuVersion);
        ftu.addProperty("id", 1);
        ftu.addProperty("platform", "android");
        ftu.add("imageList", conciergeFtuImages);
        return ftu;
    }

    /** Notices of maintenance that has not started yet. */
    private Object maintenancePopup(Call c) {
        JsonArray upcoming = new JsonArray();
        for (JsonElement notice : maintenanceNotices) {
            JsonElement start = notice.getAsJsonObject().get("startTime");
            if (start == null || start.isJsonNull() || start.getAsLong() > System.currentTimeMillis()) {
                upcoming.add(notice);
            }
        }
        return upcoming;
    }

    private Object enabledCampaign(Call c) throws Fail {
        c.account();
        for (JsonElement campaign : campaigns) {
            if (!"UNAVAILABLE".equals(string(campaign.getAsJsonObject(), "campaignStatus"))) {
                return campaign;
            }
        }
        return null;
    }

    private static String feature(JsonObject request) {
        JsonElement name = request.get("featureName");
        return name == null || name.isJsonNull() ? "" : name.getAsString();
    }

    private void addDocuments(String feature, String version, String... titlesAndNames) {
        JsonObject bean = obj("documentVersion", version);
        bean.addProperty("platform", "android");
        bean.addProperty("brand", "whispers");
        JsonArray list = new JsonArray();
        for (int i = 0; i < titlesAndNames.length; i += 2) {
            String name = titlesAndNames[i + 1];
            JsonObject document = obj("title", titlesAndNames[i]);
            document.addProperty("description", titlesAndNames[i] + ", version " + version);
            document.addProperty("fileName", name + ".html");
            document.addProperty("url", page("legaldoc/" + name + ".html", titlesAndNames[i],
                    titlesAndNames[i] + ", version " + version + "."));
            document.addProperty("documentType", feature.isEmpty() ? "app" : feature);
            document.addProperty("name", name);
            list.add(document);
        }
        bean.add("documents", list);
        documents.put(feature, bean);
    }

    /** Serves a small HTML page at path and gives its address. */
    private String page(String path, String title, String text) {
        pages.put(path, "<html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + text + "</p></body></html>");
        route("GET", path, c -> pages.get(path));
        return baseUrl() + path;
    }

    private static JsonObject pageLevel(String garage, String cta, String sendToCar) {
        JsonObject contentDetail = obj("cta", obj("status", cta));
        contentDetail.add("sendToCar", obj("status", sendToCar));
        JsonObject level = new JsonObject();
        level.add("myGarage", obj("status", garage));
        level.add("contentDetail", contentDetail);
        return level;
    }

    private static JsonArray notEnded(JsonArray items) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            JsonElement end = item.getAsJsonObject().get("appearanceEnd");
            if (end == null || end.isJsonNull() || end.getAsLong() > System.currentTimeMillis()) {
                result.add(item);
            }
        }
        return result;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    // ---- app-wide services ----

    /** Push registrations by agentId (the request as the app sent it, plus its state) and their accounts. */
    private final Map<String, JsonObject> pushAgents = new LinkedHashMap<>();
    private final Map<String, Account> pushAgentAccounts = new HashMap<>();
    /** The analytics events that reached Countly's write API, in arrival order, each with its device_id. */
    private final JsonArray countlyEvents = new JsonArray();

    private Object registerPushAgent(Call c) throws Fail {
        Account account = c.account();
        String agentId = c.header("agentId");
        JsonObject agent = c.json();
        if (agentId == null || string(agent, "pushHandle") == null) {
            throw fail(BAD_REQUEST, "common_server_error", "agentId and pushHandle are required");
        }
        agent.addProperty("agentId", agentId);
        agent.addProperty("sessionState", "LoggedIn");
        agent.addProperty("userAgent", c.header("x-user-agent"));
        agent.addProperty("acceptLanguage", c.header("Accept-Language"));
        agent.add("pushNotificationSettings", new JsonArray());
        pushAgents.put(agentId, agent);
        pushAgentAccounts.put(agentId, account);
        return agent;
    }

    private Object unregisterPushAgent(Call c) throws Fail {
        Account account = c.account();
        String agentId = String.valueOf(c.header("agentId"));
        if (pushAgentAccounts.get(agentId) != account) {
            throw fail(BAD_REQUEST, "common_server_error", "no registration of this agent for this user");
        }
        pushAgentAccounts.remove(agentId);
        JsonObject agent = pushAgents.remove(agentId);
        agent.addProperty("sessionState", "LoggedOut");
        return agent;
    }

    /** The push handles (client ids) that this account's devices have registered. */
    public synchronized java.util.List<String> pushHandles(String phone) {
        java.util.List<String> handles = new java.util.ArrayList<>();
        pushAgentAccounts.forEach((agentId, account) -> {
            if (account == find(phone)) {
                handles.add(string(pushAgents.get(agentId), "pushHandle"));
            }
        });
        return handles;
    }

    /**
     * Sends a notification through the push service (the GeTui stand-in) to each device that this
     * account registered; the payload carries the action the app routes by. Gives how many got it.
     */
    public synchronized int push(String phone, String title, String content, String action) {
        JsonObject payload = obj("id", UUID.randomUUID().toString());
        payload.addProperty("action", action);
        payload.addProperty("title", title);
        payload.addProperty("subtitle", content);
        payload.addProperty("createdOn", java.time.Instant.now().toString());
        int sent = 0;
        for (String handle : pushHandles(phone)) {
            sent += com.igexin.sdk.PushManager.getInstance().deliver(handle, title, content, gson.toJson(payload)) ? 1 : 0;
        }
        return sent;
    }

    /** An event photo album of the list (addAlbum) by its albumId, with its H5 page. */
    private Object eventAlbum(Call c) throws Fail {
        c.account();
        String albumId = string(c.json(), "albumId");
        for (JsonObject album : albums) {
            if (album.get("albumId").getAsString().equals(albumId)) {
                return album;
            }
        }
        throw fail(BAD_REQUEST, "content_inactive", "no such album");
    }

    /** Files that the app downloads (splash and theme material), by path under /assets/. */
    private final Map<String, byte[]> assets = new HashMap<>();

    private void asset(HttpExchange exchange) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = assets.get(exchange.getRequestURI().getPath().substring("/assets/".length()));
        }
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
    }

    /** Serves these bytes under /assets/name and gives their address and SHA-256 (lower-case hex). */
    private String[] addAsset(String name, byte[] bytes) throws Exception {
        assets.put(name, bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return new String[]{baseUrl() + "assets/" + name, hex.toString()};
    }

    /**
     * Adds splash material: a solid-colour PNG image, to be downloaded from now on and shown for
     * the next hour, at most `times` times a day.
     */
    public synchronized JsonObject addSplash(int materialId, int rgb, int times) throws Exception {
        String[] file = addAsset("splash-" + materialId + ".png", solidPng(90, 160, rgb));
        long now = System.currentTimeMillis();
        JsonObject splash = new JsonObject();
        splash.addProperty("materialId", materialId);
        splash.addProperty("theme", "splash " + materialId);
        splash.addProperty("fileType", "image");
        splash.addProperty("fileUrl", file[0]);
        splash.addProperty("sign", file[1]);
        splash.addProperty("appearanceDuration", 2);
        splash.addProperty("appearanceLimitation", times + "/1");
        splash.addProperty("preloadStart", now - 60_000);
        splash.addProperty("preloadEnd", now + 3_600_000);
        splash.addProperty("appearanceStart", now - 60_000);
        splash.addProperty("appearanceEnd", now + 3_600_000);
        splashMaterials.add(splash);
        return splash;
    }

    /** A PNG image of one colour. */
    private static byte[] solidPng(int width, int height, int rgb) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /**
     * Adds a festival theme: a zip of the four tabs' icons (normal in rgb, selected in its
     * inverse), to be downloaded from now on and shown for the next hour.
     */
    public synchronized JsonObject addFestivalTheme(int themeId, int rgb) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            for (String tab : new String[]{"home", "garage", "concierge", "profile"}) {
                for (String state : new String[]{"nor", "sel"}) {
                    out.putNextEntry(new java.util.zip.ZipEntry("tab_" + tab + "_" + state + ".png"));
                    out.write(solidPng(24, 24, state.equals("nor") ? rgb : rgb ^ 0xFFFFFF));
                    out.closeEntry();
                }
            }
        }
        String[] file = addAsset("theme-" + themeId + ".zip", zip.toByteArray());
        long now = System.currentTimeMillis();
        JsonObject theme = new JsonObject();
        theme.addProperty("themeId", themeId);
        theme.addProperty("theme", "festival " + themeId);
        theme.addProperty("fileUrl", file[0]);
        theme.addProperty("sign", file[1]);
        theme.addProperty("preloadStart", now - 60_000);
        theme.addProperty("preloadEnd", now + 3_600_000);
        theme.addProperty("appearanceStart", now - 60_000);
        theme.addProperty("appearanceEnd", now + 3_600_000);
        festivalThemes.add(theme);
        return theme;
    }

    /** The address of each model's vehicle images (a zip of its bird-view layers), by model code. */
    private final Map<String, String> vehicleViews = new HashMap<>();

    private Object vehicleViews(Call c) throws Fail {
        c.account();
        JsonArray configs = new JsonArray();
        for (JsonElement code : c.json().getAsJsonArray("modelCodes")) {
            String url = vehicleViews.get(code.getAsString());
            if (url != null) {
                JsonObject config = obj("modelCode", code.getAsString());
                config.addProperty("url", url);
                configs.add(config);
            }
        }
        return configs;
    }

    /** Adds a model's vehicle images: the body seen from above in rgb, its closed trunk in the inverse. */
    public synchronized String addVehicleViews(String modelCode, int rgb) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            out.putNextEntry(new java.util.zip.ZipEntry("body.png"));
            out.write(solidPng(60, 120, rgb));
            out.putNextEntry(new java.util.zip.ZipEntry("trunk_closed.png"));
            out.write(solidPng(60, 120, rgb ^ 0xFFFFFF));
            out.closeEntry();
        }
        String url = addAsset("vehicle-" + modelCode + ".zip", zip.toByteArray())[0];
        vehicleViews.put(modelCode, url);
        return url;
    }

    /** Countly's write API ("/i"), where the app's analytics go: keeps the events, answers as Countly does. */
    private void countly(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        int http = 200;
        String reply = "{\"result\":\"Success\"}";
        if (params.get("app_key") == null || params.get("device_id") == null) {
            http = 400;
            reply = "{\"result\":\"Missing parameter app_key or device_id\"}";
        } else if (params.containsKey("events")) {
            synchronized (this) {
                for (JsonElement event : JsonParser.parseString(params.get("events")).getAsJsonArray()) {
                    event.getAsJsonObject().addProperty("device_id", params.get("device_id"));
                    countlyEvents.add(event);
                }
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(http, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The names of the screen views that analytics reported, in arrival order. */
    public synchronized java.util.List<String> countlyViews() {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (JsonElement event : countlyEvents) {
            JsonObject e = event.getAsJsonObject();
            if ("[CLY]_view".equals(string(e, "key"))) {
                names.add(string(e.getAsJsonObject("segmentation"), "name"));
            }
        }
        return names;
    }

    /** The segments of each screen view of this name that analytics reported, in arrival order. */
    public synchronized java.util.List<JsonObject> countlyViewSegments(String name) {
        java.util.List<JsonObject> views = new java.util.ArrayList<>();
        for (JsonElement event : countlyEvents) {
            JsonObject e = event.getAsJsonObject();
            if ("[CLY]_view".equals(string(e, "key")) && name.equals(string(e.getAsJsonObject("segmentation"), "name"))) {
                views.add(e.getAsJsonObject("segmentation"));
            }
        }
        return views;
    }

    /** Ends every session of the account, as a sign-out elsewhere would: its tokens no longer refresh. */
    public synchronized void endSessions(String phone) {
        Account account = find(phone);
        accessTokens.values().removeIf(s -> s.account == account);
        refreshTokens.values().removeIf(s -> s.account == account);
    }

    /** Publishes a new version of a feature's documents ("" for the app's own), with the same titles. */
    public synchronized void addDocumentVersion(String feature, String version) {
        JsonArray titlesAndNames = new JsonArray();
        for (JsonElement d : documents.get(feature).getAsJsonArray("documents")) {
            titlesAndNames.add(d.getAsJsonObject().get("title"));
            titlesAndNames.add(d.getAsJsonObject().get("name"));
        }
        String[] list = new String[titlesAndNames.size()];
        for (int i = 0; i < list.length; i++) {
            list[i] = titlesAndNames.get(i).getAsString();
        }
        addDocuments(feature, version, list);
    }

    /** The version of a feature's documents that this user last accepted, or null. */
    public synchronized String acceptedVersion(String phone, String feature) {
        JsonObject record = find(phone).accepted.get(feature);
        return record == null ? null : string(record, "version");
    }

    /** Whether this access token still opens a session. */
    public synchronized boolean hasSession(String accessToken) {
        return accessTokens.containsKey(accessToken);
    }

    // ---- login and account ----

    static final int NOT_ACTIVATED = LOGIN_BASE + 5;
    static final int WEAK_PASSWORD = LOGIN_BASE + 6;
    static final int WRONG_IMAGE_CODE = LOGIN_BASE + 7;
    static final int PHONE_TAKEN = LOGIN_BASE + 8;
    /** The app's password rule: length, then kinds of character, of which three must appear. */
    static final Pattern[] PASSWORD_KINDS = {Pattern.compile("[a-z]"), Pattern.compile("[A-Z]"), Pattern.compile("\\d"),
            Pattern.compile("[-./',;&@#*)(_+:\"~]")};
    /** Numbers that passed an SMS code and have no account yet: they may register. */
    private final Map<String, Boolean> smsVerified = new HashMap<>();
    /** Registered accounts that no SMS has activated yet. */
    private final Set<Account> unactivated = new HashSet<>();
    /** Image codes by the keyword the app asked with; each is good once. */
    private final Map<String, String> imageCodes = new HashMap<>();
    /** Accounts whose number was verified for a change: the new number asked for ("" until then). */
    private final Map<Account, String> phoneChanges = new HashMap<>();
    /** Password-policy copy by phase, hotlines by type, provinces with their cities. */
    public final Map<String, JsonObject> passwordPolicies = new HashMap<>();
    public final Map<String, String> hotlines = new HashMap<>();
    public final JsonArray areas = new JsonArray();
    /** Uploaded pictures: their address to the size of the request that brought them. */
    public final Map<String, Integer> uploads = new HashMap<>();

    /** Lets the code last sent to this number run out, as five minutes would. */
    public synchronized void expireSmsCode(String phone) {
        for (String area : AREA_CODES) {
            String[] entry = smsCodes.get(smsKey(phone.startsWith(area) ? phone : area + phone));
            if (entry != null) {
                entry[1] = "0";
            }
        }
    }

    static boolean meetsPolicy(String password) {
        int kinds = 0;
        for (Pattern kind : PASSWORD_KINDS) {
            kinds += password != null && kind.matcher(password).find() ? 1 : 0;
        }
        return password != null && password.length() >= 10 && password.length() <= 40 && kinds >= 3;
    }

    private void sendSmsCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(smsKey(phone), new String[]{code, Long.toString(System.currentTimeMillis() + SMS_CODE_TTL_MS)});
    }

    /** Uses up the code last sent to this number, or fails as the app's login errors say. */
    private void useSmsCode(String phone, String code) throws Fail {
        String[] sent = smsCodes.get(smsKey(phone));
        if (sent == null || !sent[0].equals(code)) {
            throw fail(WRONG_SMS_CODE, "login_sms_verify_code_wrong", "verification code wrong");
        }
        smsCodes.remove(smsKey(phone));
        if (Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw fail(SMS_CODE_EXPIRED, "login_sms_verify_code_expired", "verification code expired");
        }
    }

    /** The number an account logs in with, with its area code, as the app sends numbers. */
    private String areaNumber(Account account) {
        return AREA_CODES[2] + string(account.profile, "phoneNo");
    }

    private Object graphicCode(Call c) throws Fail {
        String code = randomText(4);
        imageCodes.put(string(c.json(), "keyword"), code);
        return obj("verificationCode", code);
    }

    private Object verifyGraphicCode(Call c) throws Fail {
        JsonObject request = c.json();
        String code = imageCodes.remove(string(request, "keyword"));
        if (code == null || !code.equalsIgnoreCase(string(request, "verificationCode"))) {
            throw fail(WRONG_IMAGE_CODE, "verify_sms_code_failed", "image code wrong");
        }
        return null;
    }

    /** A number that passed an SMS code gets an account with the given names; an SMS activates it. */
    private Object register(Call c) throws Exception {
        JsonObject request = decryptLoginBody(c);
        String phone = localNumber(string(request, "phoneNo"));
        if (find(phone) != null || smsVerified.remove(phone) == null) {
            throw fail(BAD_REQUEST, "common_server_error", "number not verified by SMS, or registered");
        }
        if (!meetsPolicy(string(request, "password"))) {
            throw fail(WEAK_PASSWORD, "login_password_policy_error", "password does not meet the policy");
        }
        Account account = addUser(phone, string(request, "password"));
        for (String name : new String[]{"firstName", "lastName", "gender"}) {
            account.profile.add(name, request.get(name));
        }
        account.profile.addProperty("layer", "Prospect");
        account.profile.addProperty("role", "prospects");
        account.profile.addProperty("firstLogin", true);
        unactivated.add(account);
        return null;
    }

    private Object sendActivationSms(Call c) throws Exception {
        String phone = string(decryptLoginBody(c), "phoneNo");
        if (!unactivated.contains(find(phone))) {
            throw fail(BAD_REQUEST, "common_server_error", "no account waits for activation");
        }
        sendSmsCode(phone);
        return null;
    }

    private Object activateAccount(Call c) throws Exception {
        JsonObject request = decryptLoginBody(c);
        useSmsCode(string(request, "phoneNo"), string(request, "verifyCode"));
        unactivated.remove(find(string(request, "phoneNo")));
        return null;
    }

    /** The code for forgetting or changing a password, sent to a number that has an account. */
    private Object sendPasswordSms(Call c) throws Exception {
        String phone = string(decryptLoginBody(c), "phoneNo");
        if (find(phone) == null) {
            throw fail(BAD_REQUEST, "common_server_error", "no account for this number");
        }
        sendSmsCode(phone);
        return null;
    }

    /** A new password that meets the policy, under the code sent to the account's number. */
    private Object setPassword(Call c) throws Exception {
        JsonObject request = decryptLoginBody(c);
        String phone = string(request, "phoneNo");
        Account account = find(phone);
        if (!meetsPolicy(string(request, "password"))) {
            throw fail(WEAK_PASSWORD, "login_password_policy_error", "password does not meet the policy");
        }
        useSmsCode(phone, string(request, "verifyCode"));
        if (account == null) {
            throw fail(BAD_REQUEST, "common_server_error", "no account for this number");
        }
        account.password = string(request, "password");
        return null;
    }

    private Object sendValidateSms(Call c) throws Fail {
        sendSmsCode(areaNumber(c.account()));
        return null;
    }

    private Object verifyValidateSms(Call c) throws Fail {
        Account account = c.account();
        useSmsCode(areaNumber(account), string(c.json(), "verifyCode"));
        phoneChanges.put(account, "");
        return null;
    }

    /** After the current number was verified: a code to the new one, which no account may hold. */
    private Object sendNewPhoneSms(Call c) throws Fail {
        Account account = c.account();
        String phone = string(c.json(), "phoneNo");
        if (!phoneChanges.containsKey(account)) {
            throw fail(BAD_REQUEST, "common_server_error", "current number not verified");
        }
        if (find(phone) != null) {
            throw fail(PHONE_TAKEN, "login_phone_no_exist", "number already has an account");
        }
        phoneChanges.put(account, phone);
        sendSmsCode(phone);
        return null;
    }

    /** The new number's code moves the account to it; it then logs in with that number. */
    private Object activateNewPhone(Call c) throws Fail {
        Account account = c.account();
        String phone = phoneChanges.getOrDefault(account, "");
        if (phone.isEmpty()) {
            throw fail(BAD_REQUEST, "common_server_error", "no new number asked for");
        }
        useSmsCode(phone, string(c.json(), "verifyCode"));
        phoneChanges.remove(account);
        accounts.values().remove(account);
        accounts.put(localNumber(phone), account);
        account.profile.addProperty("phoneNo", localNumber(phone));
        return null;
    }

    private Object passwordPolicyInfo(Call c) throws Fail {
        JsonObject policy = passwordPolicies.get(string(c.json(), "type"));
        if (policy == null) {
            throw fail(BAD_REQUEST, "common_server_error", "no policy text of this type");
        }
        return policy;
    }

    private Object hotline(Call c) throws Fail {
        String number = hotlines.get(string(c.json(), "type"));
        if (number == null) {
            throw fail(BAD_REQUEST, "common_server_error", "no hotline of this type");
        }
        return obj("hotline", number);
    }

    /** Onboarding: what the user entered joins the profile, and the next start is no first login. */
    private Object modifyUser(Call c) throws Exception {
        Account account = c.account();
        JsonObject draft = JsonParser.parseString(aesDecrypt(string(c.json(), "encryptedData"), account)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> field : draft.entrySet()) {
            if (!field.getValue().isJsonNull()) {
                account.profile.add(field.getKey(), field.getValue());
            }
        }
        account.profile.addProperty("firstLogin", false);
        return aesEncrypt(gson.toJson(account.profile), account);
    }

    private Object upload(Call c) throws Fail {
        c.account();
        String address = baseUrl() + "uploads/" + randomText(12) + ".jpg";
        uploads.put(address, c.body.length());
        return address;
    }

    private Object allAreas(Call c) {
        JsonObject area = obj("list", areas);
        area.addProperty("version", Integer.toString(areas.size()));
        return area;
    }

    private static JsonObject policyText(String title, String description) {
        JsonObject text = obj("title", title);
        text.addProperty("description", description);
        return text;
    }

    /** A province with its cities, given as code and name after code and name. */
    private static JsonObject province(String code, String name, String... cities) {
        JsonObject province = city(code, name);
        JsonArray subsets = new JsonArray();
        for (int i = 0; i < cities.length; i += 2) {
            subsets.add(city(cities[i], cities[i + 1]));
        }
        province.add("subsets", subsets);
        return province;
    }

    private static JsonObject city(String code, String name) {
        JsonObject city = obj("code", code);
        city.addProperty("adminCode", code);
        city.addProperty("name", name);
        city.addProperty("enName", name);
        city.add("subsets", new JsonArray());
        return city;
    }

    // ---- home and content ----

    /** A 1x1 PNG that content items show as their image (Glide reads data URLs). */
    public static final String CONTENT_IMAGE = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    /** Content items by contentId, in the order added; each holds every field any content bean reads. */
    private final Map<Long, JsonObject> contents = new LinkedHashMap<>();
    /** Content type or tag names to their ids. */
    private final Map<String, Long> contentTypeIds = new LinkedHashMap<>();
    private final Map<String, Long> contentTagIds = new LinkedHashMap<>();
    /** accountId:action:contentId ("like" or "favorite") to the time the user did it. */
    private final Map<String, Long> contentActions = new LinkedHashMap<>();
    /** feedbackId:accountId to the thumb the user gave a home-page feedback section. */
    public final Map<String, String> thumbs = new HashMap<>();
    /** Targetized content by type (POPUP, TOAST): TargerizationContentBean. */
    public final Map<String, JsonObject> targetizations = new HashMap<>();
    /** Page config (CTADisabledComponent, ...) by category; config articles by category. */
    public final Map<String, JsonObject> pageConfigs = new HashMap<>();
    private final Map<String, Long> configArticles = new HashMap<>();
    public String searchPlaceholder = "Search stories";

    /**
     * Adds a content item. kind: article, video, campaign, concierge (a concierge article),
     * brochure (group YEAR_BOOK or BESPOKE_COMMISSIONED) or gallery (group GLOBAL or CN; its tags
     * are the gallery tags of series contentType). Returns its contentId.
     */
    public synchronized long addContent(String kind, String group, String contentType, String headLine,
                                        String description, String... tags) {
        long id = 7000 + contents.size();
        long now = System.currentTimeMillis() + contents.size();
        JsonObject c = obj("kind", kind);
        c.addProperty("group", group);
        c.addProperty("contentId", id);
        c.addProperty("vid", id);
        c.addProperty("galleryId", id);
        c.addProperty("bespokeBrochureId", id);
        c.addProperty("contentType", contentType);
        c.addProperty("contentTypeId", contentTypeIds.computeIfAbsent(contentType, t -> 100L + contentTypeIds.size()));
        c.add("categoryId", c.get("contentTypeId"));
        c.addProperty("category", contentType);
        c.addProperty("headLine", headLine);
        for (String key : new String[]{"title", "galleryDetailTitle", "gallerySeries"}) {
            c.addProperty(key, key.equals("gallerySeries") ? contentType : headLine);
        }
        c.addProperty("description", description);
        c.addProperty("sharedDescription", description);
        c.addProperty("galleryShareDescription", description);
        c.addProperty("region", group);
        c.addProperty("bespokeBrochureType", group);
        c.addProperty("publishChannel", kind.equals("video") ? "VIDEO" : kind.equals("campaign") ? "ACTIVITY"
                : kind.equals("concierge") ? "CONCIERGE" : "CONTENT");
        for (String key : new String[]{"backgroundImage", "backgroundImageUrl", "imageUrl", "cover",
                "galleryBackgroundImageUrl", "shareThumbUrl", "galleryShareThumbUrl"}) {
            c.addProperty(key, CONTENT_IMAGE);
        }
        String html = page("content/" + id + ".html", headLine, description);
        for (String key : new String[]{"htmlUrl", "shareHtmlUrl", "galleryHtmlUrl", "galleryShareHtmlUrl"}) {
            c.addProperty(key, html);
        }
        c.addProperty("url", baseUrl() + "content/" + id + ".mp4");
        c.addProperty("duration", "01:00");
        c.addProperty("correctDuration", 60_000);
        c.addProperty("shareEnabled", true);
        c.addProperty("galleryShareEnabled", true);
        c.addProperty("status", "active");
        c.addProperty("createTime", now);
        c.addProperty("updateTime", now);
        JsonArray tagList = new JsonArray();
        JsonArray galleryTags = new JsonArray();
        for (String tag : tags) {
            long tagId = contentTagIds.computeIfAbsent(tag, t -> 1L + contentTagIds.size());
            JsonObject t = obj("tag", tag);
            t.addProperty("tagId", tagId);
            tagList.add(t);
            JsonObject g = obj("galleryTag", tag);
            g.addProperty("galleryTagId", tagId);
            galleryTags.add(g);
        }
        c.add("tagList", tagList);
        c.add("tags", tagList);
        c.add("galleryTagList", galleryTags);
        contents.put(id, c);
        route("GET", "whispers-wcontentcs/api/app/content/contentDetail/" + id, call -> catContent(call, id));
        route("GET", "whispers-wcontentcs/api/app/content/getSaveOrLikeInfo/" + id, call -> saveLikeInfo(call, id));
        return id;
    }

    /** accountId:campaignId of the red envelopes users have received. */
    private final java.util.Set<String> redEnvelopes = new java.util.HashSet<>();

    /**
     * Adds a campaign that getEnabledCampaign offers (type redPackageCover is a red envelope whose
     * url is the cover page WeChat opens); frequency is "displays/days". Returns its campaignId.
     */
    public synchronized int addCampaign(String type, String desc, String buttonText, String frequency) {
        int id = 900 + campaigns.size();
        JsonObject campaign = obj("type", type);
        campaign.addProperty("campaignId", id);
        campaign.addProperty("campaignStatus", "NOT_PARTICIPATED");
        campaign.addProperty("campaignDesc", desc);
        campaign.addProperty("buttonText", buttonText);
        campaign.addProperty("campaignFrequency", frequency);
        campaign.addProperty("url", page("campaign/" + id + ".html", desc, desc));
        campaign.add("gifUrlList", new JsonArray());
        campaigns.add(campaign);
        return id;
    }

    /** Whether the user has received the red envelope of this campaign. */
    public synchronized boolean receivedRedEnvelope(String phone, int campaignId) {
        return redEnvelopes.contains(find(phone).id + ":" + campaignId);
    }

    private JsonObject campaign(Call c) throws Fail {
        JsonElement id = c.json().get("campaignId");
        for (JsonElement campaign : campaigns) {
            if (campaign.getAsJsonObject().get("campaignId").equals(id)) {
                return campaign.getAsJsonObject();
            }
        }
        throw fail(BAD_REQUEST, "common_server_error", "no campaign " + id);
    }

    private Object campaignById(Call c) throws Fail {
        c.account();
        return campaign(c);
    }

    /** Gives the user the red envelope of a red-envelope campaign; an unavailable one gives none. */
    private Object redEnvelop(Call c) throws Fail {
        JsonObject campaign = campaign(c);
        String key = c.account().id + ":" + string(campaign, "campaignId");
        if (!"redPackageCover".equals(string(campaign, "type")) || "UNAVAILABLE".equals(string(campaign, "campaignStatus"))) {
            throw fail(BAD_REQUEST, "common_server_error", "the campaign gives no red envelope");
        }
        redEnvelopes.add(key);
        JsonObject envelope = obj("status", true);
        envelope.add("url", campaign.get("url"));
        envelope.add("buttonText", campaign.get("buttonText"));
        return envelope;
    }

    /** Makes a content item the article of a config-article category (e.g. S2C_GUIDANCE). */
    public synchronized void setConfigArticle(String category, long contentId) {
        configArticles.put(category, contentId);
    }

    /** Adds a section (sectionType, with its body; null leaves the body out) to the content item's sections. */
    public synchronized void addContentSection(long contentId, String sectionType, JsonObject body) {
        JsonObject content = contents.get(contentId);
        if (!content.has("sections")) {
            content.add("sections", new JsonArray());
        }
        JsonObject section = obj("sectionType", sectionType);
        if (body != null) {
            section.add("sectionBody", body);
        }
        content.getAsJsonArray("sections").add(section);
    }

    /** The user likes ("like") or saves ("favorite") the content item, as from its detail page. */
    public synchronized void addContentAction(String phone, String action, long contentId) {
        contentActions.put(find(phone).id + ":" + action + ":" + contentId, System.currentTimeMillis());
    }

    /** Whether the user has liked ("like") or saved ("favorite") the content item. */
    public synchronized boolean hasContentAction(String phone, String action, long contentId) {
        return contentActions.containsKey(find(phone).id + ":" + action + ":" + contentId);
    }

    private java.util.List<JsonObject> contentsOf(String kind, String group) {
        java.util.List<JsonObject> result = new java.util.ArrayList<>();
        for (JsonObject c : contents.values()) {
            if ((kind == null || kind.equals(string(c, "kind"))) && (group == null || group.equals(string(c, "group")))) {
                result.add(c);
            }
        }
        return result;
    }

    /** The items updated before lastUpdateTime (all if null), newest first, at most pageSize. */
    private static JsonArray contentPage(java.util.List<JsonObject> items, JsonElement lastUpdateTime, int pageSize) {
        java.util.List<JsonObject> sorted = new java.util.ArrayList<>(items);
        sorted.sort((a, b) -> Long.compare(b.get("updateTime").getAsLong(), a.get("updateTime").getAsLong()));
        JsonArray page = new JsonArray();
        for (JsonObject c : sorted) {
            boolean after = lastUpdateTime != null && !lastUpdateTime.isJsonNull()
                    && c.get("updateTime").getAsLong() >= lastUpdateTime.getAsLong();
            if (!after && page.size() < pageSize) {
                page.add(c);
            }
        }
        return page;
    }

    private static JsonElement lastUpdate(JsonArray page) {
        return page.size() == 0 ? JsonNull.INSTANCE : page.get(page.size() - 1).getAsJsonObject().get("updateTime");
    }

    private JsonObject content(JsonObject request, String key) throws Fail {
        JsonElement id = request.get(key);
        JsonObject c = id == null || id.isJsonNull() ? null : contents.get(id.getAsLong());
        if (c == null) {
            throw fail(BAD_REQUEST, "common_server_error", "no content " + id);
        }
        return c;
    }

    /** The home page: the newest article as cover, then one horizontal section per content type. */
    private Object homePage(Call c) throws Fail {
        c.account();
        JsonArray sections = new JsonArray();
        java.util.List<JsonObject> articles = contentsOf("article", null);
        if (!articles.isEmpty()) {
            JsonObject cover = articles.get(articles.size() - 1).deepCopy();
            JsonObject section = obj("contentSection", "fullScreenCover");
            section.add("contentSectionBody", cover);
            sections.add(section);
        }
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        for (JsonObject article : articles) {
            byType.computeIfAbsent(string(article, "contentType"), t -> new JsonArray()).add(article);
        }
        for (Map.Entry<String, JsonArray> type : byType.entrySet()) {
            JsonObject first = type.getValue().get(0).getAsJsonObject();
            JsonObject body = obj("contentType", type.getKey());
            body.add("contentTypeId", first.get("contentTypeId"));
            body.addProperty("description", type.getValue().size() + " stories");
            body.addProperty("exploreMore", type.getValue().size() > 1);
            body.add("contentList", type.getValue());
            JsonObject section = obj("contentSection", "layoutHorizontal");
            section.add("contentSectionBody", body);
            sections.add(section);
        }
        return obj("sectionList", sections);
    }

    /** A tip on the campaign tab while a campaign less than a week old exists. */
    private Object homepageUpdateTip(Call c) throws Fail {
        c.account();
        boolean recent = false;
        for (JsonObject campaign : contentsOf("campaign", null)) {
            recent |= campaign.get("createTime").getAsLong() > System.currentTimeMillis() - 7 * 86_400_000L;
        }
        JsonObject tip = obj("campaignUpdateTip", recent);
        tip.addProperty("updateTipType", recent ? "CAMPAIGN" : null);
        return tip;
    }

    private Object targetization(Call c) throws Fail {
        c.account();
        return targetizations.get(string(c.json(), "type"));
    }

    private Object thumbHomepage(Call c) throws Fail {
        JsonObject request = c.json();
        thumbs.put(string(request, "feedbackId") + ":" + c.account().id, string(request, "status"));
        return true;
    }

    /** The campaign tab: the newest event as its cover; a card for the albums (the newest one's title) and one for each ongoing lucky draw, newest first. */
    private Object campaignHomepage(Call c) throws Fail {
        c.account();
        JsonArray gifts = new JsonArray();
        if (!albums.isEmpty()) {
            JsonObject album = obj("giftType", "CAMPAIGN_ALBUM");
            album.add("headLine", albums.get(0).get("albumTitle"));
            gifts.add(album);
        }
        for (int i = luckyDraws.size() - 1; i >= 0; i--) {
            JsonObject info = luckyDraws.get(i).info;
            if ("ON_GOING".equals(string(info, "luckyDrawStatus"))) {
                JsonObject draw = obj("giftType", "LUCKY_DRAW");
                draw.add("headLine", info.get("headLine"));
                draw.add("luckyDrawId", info.get("luckyDrawId"));
                gifts.add(draw);
            }
        }
        JsonObject result = obj("giftList", gifts);
        result.add("activity", events.isEmpty() ? JsonNull.INSTANCE : events.get(0).info);
        return result;
    }

    private java.util.List<JsonObject> contentsOfType(JsonElement typeId) {
        java.util.List<JsonObject> result = new java.util.ArrayList<>();
        for (JsonObject item : contents.values()) {
            if (item.get("contentTypeId").equals(typeId)) {
                result.add(item);
            }
        }
        return result;
    }

    private Object contentListByType(Call c) throws Fail {
        c.account();
        JsonObject request = c.json();
        java.util.List<JsonObject> items = contentsOfType(request.get("contentTypeId"));
        JsonArray page = contentPage(items, request.get("lastUpdateTime"), request.get("pageSize").getAsInt());
        JsonObject result = obj("contentList", page);
        result.add("pageSize", request.get("pageSize"));
        result.addProperty("total", items.size());
        result.add("contentTypeId", request.get("contentTypeId"));
        result.addProperty("contentType", items.isEmpty() ? "" : string(items.get(0), "contentType"));
        result.add("lastUpdateTime", lastUpdate(page));
        return result;
    }

    private Object contentListByCategory(Call c) throws Fail {
        c.account();
        JsonObject request = c.json();
        java.util.List<JsonObject> items = contentsOfType(request.get("categoryId"));
        int pageSize = request.get("pageSize").getAsInt();
        JsonArray page = contentPage(items, request.get("lastUpdateTime"), pageSize);
        JsonObject result = obj("contentList", page);
        result.addProperty("pageSize", pageSize);
        result.addProperty("pageNo", 1);
        result.addProperty("pageAmount", (items.size() + pageSize - 1) / Math.max(1, pageSize));
        result.addProperty("total", items.size());
        result.addProperty("categoryId", string(request, "categoryId"));
        result.addProperty("category", items.isEmpty() ? null : string(items.get(0), "contentType"));
        JsonElement last = lastUpdate(page);
        result.addProperty("lastUpdateTime", last.isJsonNull() ? 0 : last.getAsLong());
        return result;
    }

    private Object searchPlaceholder(Call c) throws Fail {
        c.account();
        return obj("placeholder", searchPlaceholder);
    }

    /** ALL, then each publish channel that some content item has. */
    private Object searchCategories(Call c) throws Fail {
        c.account();
        JsonArray categories = new JsonArray();
        java.util.Set<String> channels = new java.util.LinkedHashSet<>();
        channels.add("ALL");
        for (JsonObject item : contents.values()) {
            channels.add(string(item, "publishChannel"));
        }
        for (String channel : channels) {
            JsonObject category = obj("category", channel);
            category.addProperty("label", channel.charAt(0) + channel.substring(1).toLowerCase(java.util.Locale.ROOT));
            categories.add(category);
        }
        return obj("categories", categories);
    }

    /** Items whose headline, description or a tag holds the words, in the category, by page. */
    private Object searchContents(Call c) throws Fail {
        c.account();
        JsonObject request = c.json();
        String query = string(request, "query").trim().toLowerCase(java.util.Locale.ROOT);
        String category = string(request, "category");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject item : contents.values()) {
            String text = (string(item, "headLine") + " " + string(item, "description") + " " + item.get("tagList"))
                    .toLowerCase(java.util.Locale.ROOT);
            boolean inCategory = category == null || category.equals("ALL") || category.equals(string(item, "publishChannel"));
            if (!query.isEmpty() && inCategory && text.contains(query)) {
                found.add(item);
            }
        }
        int page = request.get("page").getAsInt();
        int size = request.get("pageSize").getAsInt();
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            results.add(found.get(i));
        }
        JsonObject result = obj("results", results);
        result.addProperty("page", page);
        return result;
    }

    private Object catContent(Call c, long id) throws Fail {
        c.account();
        return contents.get(id);
    }

    /** An item by its contentId, or (by type, as guide pages ask) the newest item of that content type. */
    private Object contentH5Detail(Call c) throws Fail {
        c.account();
        JsonObject request = c.json();
        if (request.has("type")) {
            JsonObject newest = null;
            for (JsonObject item : contents.values()) {
                newest = item.get("contentType").equals(request.get("type")) ? item : newest;
            }
            if (newest == null) {
                throw fail(BAD_REQUEST, "common_server_error", "no content of type " + request.get("type"));
            }
            return newest;
        }
        return content(request, "contentId");
    }

    private Object saveLikeInfo(Call c, long id) throws Fail {
        int account = c.account().id;
        Long save = contentActions.get(account + ":favorite:" + id);
        Long like = contentActions.get(account + ":like:" + id);
        JsonObject info = obj("isSuccess", true);
        info.addProperty("contentId", String.valueOf(id));
        info.addProperty("isSave", save == null ? 0 : 1);
        info.addProperty("isLike", like == null ? 0 : 1);
        info.addProperty("saveUpdateTime", save);
        info.addProperty("likeUpdateTime", like);
        info.add("createTime", contents.get(id).get("createTime"));
        return info;
    }

    /** like, unlike, favorite or unfavorite a content item for the user. */
    private Object contentAction(Call c) throws Fail {
        JsonObject request = c.json();
        JsonObject item = content(request, "contentId");
        String action = string(request, "action");
        String key = c.account().id + ":" + (action.endsWith("like") ? "like" : "favorite") + ":" + string(item, "contentId");
        if (action.equals("like") || action.equals("favorite")) {
            contentActions.put(key, System.currentTimeMillis());
        } else if (action.equals("unlike") || action.equals("unfavorite")) {
            contentActions.remove(key);
        } else {
            throw fail(BAD_REQUEST, "common_server_error", "unknown action " + action);
        }
        return true;
    }

    /** The user's liked or saved items, last done first, before lastUpdateTime. */
    private Object contentsByAction(Call c) throws Fail {
        JsonObject request = c.json();
        String prefix = c.account().id + ":" + string(request, "action") + ":";
        java.util.List<JsonObject> done = new java.util.ArrayList<>();
        for (Map.Entry<String, Long> entry : contentActions.entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                JsonObject item = contents.get(Long.parseLong(entry.getKey().substring(prefix.length()))).deepCopy();
                item.addProperty("updateTime", entry.getValue());
                done.add(item);
            }
        }
        JsonArray page = contentPage(done, request.get("lastUpdateTime"), request.get("pageSize").getAsInt());
        JsonObject result = obj("dataList", page);
        result.add("lastUpdateTime", lastUpdate(page));
        return result;
    }

    /** Other items of the same content type, newest first. */
    private Object contentRecommend(Call c) throws Fail {
        c.account();
        JsonObject request = c.json();
        java.util.List<JsonObject> items = contentsOfType(request.get("contentTypeId"));
        JsonArray page = contentPage(items, request.get("lastUpdateTime"), request.get("pageSize").getAsInt());
        JsonObject result = obj("contentList", page);
        result.addProperty("contentTypeId", string(request, "contentTypeId"));
        result.addProperty("contentType", items.isEmpty() ? null : string(items.get(0), "contentType"));
        return result;
    }

    /** Bespoke: a cover, the two gallery regions and the two brochure groups that have items. */
    private Object bespokeHomePage(Call c) throws Fail {
        c.account();
        JsonArray sections = new JsonArray();
        java.util.List<JsonObject> bespoke = contentsOf("brochure", null);
        bespoke.addAll(contentsOf("gallery", null));
        if (!bespoke.isEmpty()) {
            JsonObject section = obj("contentSection", "COVER");
            section.add("contentSectionBody", bespoke.get(0));
            sections.add(section);
        }
        for (String[] group : new String[][]{{"GLOBAL_GALLERY", "gallery", "GLOBAL"}, {"CN_GALLERY", "gallery", "CN"},
                {"YEAR_BOOK", "brochure", "YEAR_BOOK"}, {"BESPOKE_COMMISSIONED", "brochure", "BESPOKE_COMMISSIONED"}}) {
            java.util.List<JsonObject> items = contentsOf(group[1], group[2]);
            if (!items.isEmpty()) {
                JsonObject body = obj("headLine", group[2].replace('_', ' '));
                body.addProperty("description", items.size() + " items");
                JsonArray list = new JsonArray();
                items.forEach(list::add);
                body.add("contentList", list);
                JsonObject section = obj("contentSection", group[0]);
                section.add("contentSectionBody", body);
                sections.add(section);
            }
        }
        return obj("sectionList", sections);
    }

    private Object brochureList(Call c) throws Fail {
        c.account();
        JsonArray list = new JsonArray();
        contentsOf("brochure", string(c.json(), "bespokeBrochureType")).forEach(list::add);
        return list;
    }

    /** The gallery series of a region, each with the tags its galleries have. */
    private Object galleryTags(Call c) throws Fail {
        c.account();
        String region = c.exchange.getRequestURI().getQuery().replaceAll(".*region=([^&]*).*", "$1");
        Map<String, JsonObject> series = new LinkedHashMap<>();
        for (JsonObject gallery : contentsOf("gallery", region)) {
            JsonObject group = series.computeIfAbsent(string(gallery, "contentType"), name -> {
                JsonObject g = obj("gallerySeries", name);
                g.add("gallerySeriesId", gallery.get("contentTypeId"));
                g.add("galleryTagList", new JsonArray());
                return g;
            });
            for (JsonElement tag : gallery.getAsJsonArray("galleryTagList")) {
                if (!group.getAsJsonArray("galleryTagList").contains(tag)) {
                    group.getAsJsonArray("galleryTagList").add(tag);
                }
            }
        }
        JsonArray result = new JsonArray();
        series.values().forEach(result::add);
        return result;
    }

    /** Galleries of the region that carry one of the asked series/tag pairs (any, if none asked). */
    private Object galleryList(Call c) throws Fail {
        c.account();
        JsonObject request = c.json();
        JsonArray wanted = request.getAsJsonArray("gallerySeriesList");
        java.util.List<JsonObject> items = new java.util.ArrayList<>();
        for (JsonObject gallery : contentsOf("gallery", string(request, "region"))) {
            boolean match = wanted == null || wanted.size() == 0;
            for (JsonElement pair : wanted == null ? new JsonArray() : wanted) {
                JsonObject p = pair.getAsJsonObject();
                for (JsonElement tag : gallery.getAsJsonArray("galleryTagList")) {
                    match |= p.get("gallerySeriesId").getAsLong() == gallery.get("contentTypeId").getAsLong()
                            && p.get("galleryTagId").getAsLong() == tag.getAsJsonObject().get("galleryTagId").getAsLong();
                }
            }
            if (match) {
                items.add(gallery);
            }
        }
        JsonArray page = contentPage(items, request.get("lastUpdateTime"), request.get("pageSize").getAsInt());
        JsonObject result = obj("galleryList", page);
        result.add("lastUpdateTime", lastUpdate(page));
        return result;
    }

    private Object galleryDetail(Call c) throws Fail {
        c.account();
        return content(c.json(), "galleryId");
    }

    /** A video with whether the user saved it. */
    private JsonObject video(Call c, long vid) throws Fail {
        JsonObject item = contents.get(vid);
        if (item == null || !"video".equals(string(item, "kind"))) {
            throw fail(BAD_REQUEST, "common_server_error", "no video " + vid);
        }
        item = item.deepCopy();
        item.addProperty("isSave", contentActions.containsKey(c.account().id + ":favorite:" + vid) ? 1 : 0);
        return item;
    }

    private Object videoDetail(Call c) throws Fail {
        return video(c, c.json().get("vid").getAsLong());
    }

    private Object videoThumb(Call c) throws Fail {
        JsonObject request = c.json();
        video(c, request.get("vid").getAsLong());
        thumbs.put("video" + string(request, "vid") + ":" + c.account().id, string(request, "status"));
        return true;
    }

    /** The user's thumb on the video and the other videos of its type. */
    private Object videoRecommend(Call c) throws Fail {
        long vid = c.json().get("vid").getAsLong();
        JsonObject current = video(c, vid);
        JsonArray others = new JsonArray();
        for (JsonObject item : contentsOfType(current.get("contentTypeId"))) {
            if (item.get("vid").getAsLong() != vid && "video".equals(string(item, "kind"))) {
                others.add(video(c, item.get("vid").getAsLong()));
            }
        }
        JsonObject result = obj("thumbStatus", thumbs.getOrDefault("video" + vid + ":" + c.account().id, "DEFAULT"));
        result.add("recommendVideos", others);
        return result;
    }

    private Object pageConfig(Call c) throws Fail {
        c.account();
        String query = c.exchange.getRequestURI().getQuery();
        return pageConfigs.get(query == null ? null : query.replaceAll(".*category=([^&]*).*", "$1"));
    }

    /** The article set for a config-article category, and where its button leads. */
    private Object configContent(Call c) throws Fail {
        c.account();
        String category = string(c.json(), "category");
        Long id = configArticles.get(category);
        if (id == null) {
            throw fail(BAD_REQUEST, "common_server_error", "no article for " + category);
        }
        JsonObject result = obj("contentId", id);
        result.add("content", contents.get(id));
        result.add("jumpConfig", JsonNull.INSTANCE);
        return result;
    }

    // ---- concierge ----

    /** Concierge chat logins: each token that loginConciergeChat gave, and whose it is. */
    private final Map<String, Account> conciergeChatTokens = new HashMap<>();

    /** Logs the user in to the concierge chat: a fresh token that opens the chat page as this user. */
    private Object loginConciergeChat(Call c) throws Fail {
        Account account = c.account();
        String token = randomText(32);
        conciergeChatTokens.put(token, account);
        JsonObject result = obj("accessToken", token);
        result.addProperty("openId", account.gcId);
        return result;
    }

    /**
     * The concierge chat page (h5/concierge/chat?token=...) of the token's user: their open
     * requests, a message box and the hotline, each reaching the app through its bridge.
     */
    private Object conciergeChatPage(Call c) throws Fail {
        String query = c.exchange.getRequestURI().getQuery();
        Account account = query == null ? null : conciergeChatTokens.get(query.replaceAll(".*token=([^&]*).*", "$1"));
        if (account == null) {
            throw new Fail(401, TOKEN_INVALID, "login_token_invalid", "no chat login with this token");
        }
        StringBuilder requests = new StringBuilder();
        for (JsonObject order : conciergeOrders(account.phone)) {
            requests.append("<li><a href=\"#\" onclick=\"bridge('openOrder',{orderId:'").append(string(order, "orderId"))
                    .append("'})\">").append(string(order, "rightName")).append("</a> ").append(string(order, "status")).append("</li>");
        }
        return "<html><head><title>Concierge</title><script>"
                + "window.JsBridge={onNativeCall:function(){},onNativeResponse:function(){}};"
                + "function bridge(name,data){JsBridgeNative.send(name,JSON.stringify(data),'');}"
                + "</script></head><body><h1>Concierge</h1><ul>" + requests + "</ul>"
                + "<input id=\"text\"><button onclick=\"bridge('sendMessageResult',{messageType:'TEXT'})\">Send</button>"
                + "<button onclick=\"bridge('callHotline',{})\">Hotline</button></body></html>";
    }

    /** The user whose chat login this token is, or null. */
    public synchronized String conciergeChatPhone(String token) {
        Account account = conciergeChatTokens.get(token);
        return account == null ? null : account.phone;
    }

    /** Concierge articles by contentId, newest last: the feed of the concierge home. */
    private final Map<Long, JsonObject> conciergeContents = new LinkedHashMap<>();
    private final JsonArray conciergeBanners = new JsonArray();
    private final java.util.List<Long> conciergeRecommends = new java.util.ArrayList<>();
    /** The pages of the concierge's first-time intro, served with ftuVersion; none: no intro. */
    public final JsonArray conciergeFtuImages = new JsonArray();
    public String conciergeRecommendsTitle = "Recommended";

    /**
     * Adds a concierge article under a category tag, in a city, picked by owners or not; its
     * product is what the user books from it. Returns its contentId.
     */
    public synchronized long addConciergeContent(String headLine, String tag, String city, boolean picked) {
        long id = 5000 + conciergeContents.size();
        JsonObject content = obj("headLine", headLine);
        content.addProperty("contentId", id);
        content.addProperty("contentTypeId", 3);
        content.addProperty("contentType", "article");
        content.addProperty("conciergeTag", tag);
        content.addProperty("conciergeTagId", 100 + Math.abs(tag.hashCode() % 1000));
        content.addProperty("cityName", city);
        content.addProperty("pickedTag", picked);
        content.addProperty("newTag", false);
        content.addProperty("productId", "P" + id);
        content.addProperty("backgroundImage", page("concierge/" + id + ".html", headLine, headLine));
        content.addProperty("description", headLine + " in " + city + ".");
        JsonArray tags = new JsonArray();
        tags.add(tag);
        content.add("tagList", tags);
        long now = System.currentTimeMillis() + id;
        content.addProperty("createTime", now);
        content.addProperty("updateTime", now);
        conciergeContents.put(id, content);
        return id;
    }

    /** Adds a page to the concierge's first-time intro. */
    public synchronized void addConciergeFtuPage(String title, String description) {
        JsonObject item = obj("title", title);
        item.addProperty("id", conciergeFtuImages.size() + 1);
        item.addProperty("description", description);
        item.addProperty("url", page("concierge/ftu" + conciergeFtuImages.size() + ".html", title, description));
        item.addProperty("imageOrder", String.valueOf(conciergeFtuImages.size() + 1));
        conciergeFtuImages.add(item);
    }

    /** A banner of the concierge home; its action is the route it opens. */
    public synchronized void addConciergeBanner(String title, String category, String action) {
        JsonObject banner = obj("title", title);
        banner.addProperty("category", category);
        banner.addProperty("action", action);
        conciergeBanners.add(banner);
    }

    /** Puts an article into the recommendation carousel. */
    public synchronized void recommendConcierge(long contentId) {
        conciergeRecommends.add(contentId);
    }

    private Object conciergeFirstScreen(Call c) throws Fail {
        c.account();
        JsonArray recommends = new JsonArray();
        for (long id : conciergeRecommends) {
            JsonObject content = conciergeContents.get(id);
            JsonObject item = obj("title", string(content, "headLine"));
            item.addProperty("contentId", id);
            item.add("imageUrl", content.get("backgroundImage"));
            recommends.add(item);
        }
        JsonObject recommendsDto = obj("recommendList", recommends);
        recommendsDto.addProperty("recommendsTitle", recommends.size() == 0 ? null : conciergeRecommendsTitle);
        JsonObject screen = obj("banners", obj("bannersList", conciergeBanners));
        screen.add("recommends", recommendsDto);
        return screen;
    }

    /** The category tags and cities that the articles have, and whether any is picked. */
    private Object conciergeFilters(Call c) throws Fail {
        c.account();
        Map<String, JsonObject> tags = new LinkedHashMap<>();
        Map<String, JsonObject> regions = new LinkedHashMap<>();
        boolean picked = false;
        for (JsonObject content : conciergeContents.values()) {
            JsonObject tag = obj("conciergeTag", string(content, "conciergeTag"));
            tag.add("conciergeTagId", content.get("conciergeTagId"));
            tags.put(string(content, "conciergeTag"), tag);
            JsonObject region = obj("cityName", string(content, "cityName"));
            region.addProperty("regionType", 2);
            regions.put(string(content, "cityName"), region);
            picked |= content.get("pickedTag").getAsBoolean();
        }
        JsonObject filters = obj("tags", gson.toJsonTree(tags.values()));
        filters.add("regions", gson.toJsonTree(regions.values()));
        filters.addProperty("picked", picked);
        return filters;
    }

    /** Newest first, filtered by tag (0: all), city (region type 2) and picked; paged by updateTime. */
    private Object conciergeListByFilters(Call c) throws Fail {
        c.account();
        JsonObject request = c.json();
        long tagId = request.get("conciergeTagId").getAsLong();
        String city = request.get("regionType").getAsInt() == 2 ? string(request, "cityName") : null;
        boolean picked = request.get("picked").getAsBoolean();
        long before = request.has("lastUpdateTime") && !request.get("lastUpdateTime").isJsonNull()
                ? request.get("lastUpdateTime").getAsLong() : Long.MAX_VALUE;
        int pageSize = request.get("pageSize").getAsInt();
        java.util.List<JsonObject> matching = new java.util.ArrayList<>();
        for (JsonObject content : conciergeContents.values()) {
            if ((tagId == 0 || content.get("conciergeTagId").getAsLong() == tagId)
                    && (city == null || city.equals(string(content, "cityName")))
                    && (!picked || content.get("pickedTag").getAsBoolean())) {
                matching.add(0, content);
            }
        }
        JsonArray page = new JsonArray();
        long last = 0;
        for (JsonObject content : matching) {
            if (content.get("updateTime").getAsLong() < before && page.size() < pageSize) {
                page.add(content);
                last = content.get("updateTime").getAsLong();
            }
        }
        JsonObject result = obj("contentList", page);
        result.addProperty("total", matching.size());
        result.addProperty("pageSize", pageSize);
        result.addProperty("lastUpdateTime", last);
        return result;
    }

    /** Bookable offers (rights) of an article's product, by productId. */
    private final Map<String, JsonArray> conciergeRights = new HashMap<>();
    /** The special requirements a user may pick, by right type (Hotel_Booking, Restaurants). */
    private final Map<String, JsonArray> conciergeRequirements = new HashMap<>();
    /** Orders by orderId, oldest first; "accountId" tells whose. */
    private final Map<String, JsonObject> conciergeOrders = new LinkedHashMap<>();

    /**
     * Makes an article bookable: an offer of type Hotel_Booking, Restaurants or any other (a plain
     * request) at an address. Returns its rightId.
     */
    public synchronized String addConciergeOffer(long contentId, String rightType, String rightName, String city,
                                                 String address, String price) {
        JsonObject content = conciergeContents.get(contentId);
        String rightId = "R" + contentId + "-" + conciergeRights.getOrDefault(string(content, "productId"), new JsonArray()).size();
        JsonObject right = obj("rightId", rightId);
        right.addProperty("rightType", rightType);
        right.addProperty("rightTypeCn", rightType.replace('_', ' '));
        right.addProperty("rightName", rightName);
        right.addProperty("city", city);
        right.addProperty("address", address);
        right.addProperty("price", price);
        right.addProperty("clause", "Free cancellation until the concierge confirms.");
        right.addProperty("content", rightName + ": " + string(content, "headLine") + ".");
        right.addProperty("contentId", contentId);
        right.add("imageUrl", content.get("backgroundImage"));
        conciergeRights.computeIfAbsent(string(content, "productId"), k -> new JsonArray()).add(right);
        return rightId;
    }

    /** Stops (or resumes) orders for an offer, as when its venue is fully booked. */
    public synchronized void closeConciergeOffer(String rightId, boolean closed) {
        for (JsonArray rights : conciergeRights.values()) {
            for (JsonElement r : rights) {
                if (r.getAsJsonObject().get("rightId").getAsString().equals(rightId)) {
                    if (closed) {
                        r.getAsJsonObject().addProperty("closed", true);
                    } else {
                        r.getAsJsonObject().remove("closed");
                    }
                }
            }
        }
    }

    /** A special requirement that users may pick when booking offers of this type. */
    public synchronized void addConciergeRequirement(String rightType, String requirement) {
        conciergeRequirements.computeIfAbsent(rightType, k -> new JsonArray()).add(requirement);
    }

    /** This user's orders, oldest first. */
    public synchronized java.util.List<JsonObject> conciergeOrders(String phone) {
        java.util.List<JsonObject> orders = new java.util.ArrayList<>();
        for (JsonObject order : conciergeOrders.values()) {
            if (order.get("accountId").getAsInt() == find(phone).id) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** This user's concierge consent ("open" once accepted), or null. */
    public synchronized String conciergeConsent(String phone) {
        JsonObject record = find(phone).accepted.get("concierge");
        return record == null ? null : string(record, "authStatus");
    }

    /** The concierge moves an order on: R_ACCEPTED, FOLLOWED, CLOSED. */
    public synchronized void setConciergeOrderStatus(String orderId, String status) {
        conciergeOrders.get(orderId).addProperty("status", status);
    }

    /** Registers a handler in front of the one already at this path, which gets what it does not answer. */
    private void chainRoute(String method, String path, Handler handler) {
        Handler next = routes.get(method + " /" + path);
        route(method, path, c -> {
            Object answer = handler.handle(c);
            if (answer == null && next != null) {
                return next.handle(c);
            }
            if (answer == null) {
                throw new Fail(404, 40400, "common_server_error", "no such content");
            }
            return answer;
        });
    }

    /** A concierge article as the H5 detail shows it; null for other content. */
    private Object conciergeContentDetail(Call c) throws Fail {
        JsonElement id = c.json().get("contentId");
        JsonObject content = id == null || id.isJsonNull() ? null : conciergeContents.get(id.getAsLong());
        if (content == null) {
            return null;
        }
        JsonObject detail = new JsonObject();
        for (String name : new String[]{"contentId", "headLine", "contentTypeId", "contentType", "backgroundImage", "productId"}) {
            detail.add(name, content.get(name));
        }
        detail.addProperty("status", "active");
        detail.addProperty("publishChannel", "CONCIERGE");
        detail.addProperty("htmlUrl", page("concierge/article/" + id + ".html", string(content, "headLine"),
                string(content, "description")));
        detail.add("tagList", conciergeTagBeans(content));
        detail.addProperty("shareEnabled", false);
        return detail;
    }

    private JsonArray conciergeTagBeans(JsonObject content) {
        JsonObject tag = obj("tagName", string(content, "conciergeTag"));
        tag.add("tagId", content.get("conciergeTagId"));
        JsonArray tags = new JsonArray();
        tags.add(tag);
        return tags;
    }

    /** Articles of one category tag (0: all), newest first, paged by updateTime. */
    private Object conciergeListByTag(Call c) throws Fail {
        c.account();
        JsonObject request = c.json();
        long tagId = request.get("conciergeTagId").getAsLong();
        long before = request.has("lastUpdateTime") && !request.get("lastUpdateTime").isJsonNull()
                ? request.get("lastUpdateTime").getAsLong() : Long.MAX_VALUE;
        JsonArray list = new JsonArray();
        for (JsonObject content : conciergeContents.values()) {
            if ((tagId == 0 || content.get("conciergeTagId").getAsLong() == tagId)
                    && content.get("updateTime").getAsLong() < before) {
                JsonObject item = obj("headLine", string(content, "headLine"));
                for (String name : new String[]{"contentId", "backgroundImage", "contentTypeId", "createTime", "updateTime", "contentType"}) {
                    item.add(name, content.get(name));
                }
                item.add("tagList", conciergeTagBeans(content));
                list.add(item);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = list.size() - 1; i >= 0 && page.size() < request.get("pageSize").getAsInt(); i--) {
            page.add(list.get(i));
        }
        JsonObject result = obj("contentList", page);
        result.addProperty("total", list.size());
        result.addProperty("pageSize", request.get("pageSize").getAsInt());
        result.addProperty("pageAmount", 1);
        return result;
    }

    /** The offers of a product; the app sends the productId as rightId. */
    private Object conciergeRights(Call c) throws Fail {
        c.account();
        return conciergeRights.getOrDefault(string(c.json(), "rightId"), new JsonArray());
    }

    private Object conciergeProductConfig(Call c) throws Fail {
        c.account();
        String query = c.exchange.getRequestURI().getRawQuery();
        String type = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("productType=")) {
                type = URLDecoder.decode(pair.substring("productType=".length()), StandardCharsets.UTF_8);
            }
        }
        JsonObject config = obj("productType", type);
        config.add("configuration", conciergeRequirements.getOrDefault(type, new JsonArray()));
        return config;
    }

    /**
     * A new order for one of the offers, sent to the concierge (R_TO_BE_ACCEPTED). A hotel needs
     * a stay of at least one night, a bed type and an adult; a restaurant an arrival time and a
     * party size.
     */
    private Object addConciergeOrder(Call c, boolean special) throws Fail {
        return obj("orderId", placeConciergeOrder(c.account(), c.json(), special));
    }

    /** An order for one of the offers, as the app sends it; for hotels and restaurants with spData. */
    public synchronized String addConciergeOrder(String phone, String rightId, String note, JsonObject spData) throws Fail {
        JsonObject request = obj("rightId", rightId);
        request.addProperty("note", note);
        request.addProperty("spData", spData == null ? null : spData.toString());
        return placeConciergeOrder(find(phone), request, spData != null);
    }

    private String placeConciergeOrder(Account account, JsonObject request, boolean special) throws Fail {
        JsonObject right = null;
        for (JsonArray rights : conciergeRights.values()) {
            for (JsonElement r : rights) {
                if (r.getAsJsonObject().get("rightId").getAsString().equals(string(request, "rightId"))) {
                    right = r.getAsJsonObject();
                }
            }
        }
        if (right == null || right.has("closed")) {
            throw fail(BAD_REQUEST, "common_server_error", "the offer takes no orders");
        }
        JsonObject spData = special ? JsonParser.parseString(string(request, "spData")).getAsJsonObject() : null;
        String type = string(right, "rightType");
        if (special && "Hotel_Booking".equals(type)) {
            String begin = string(spData, "beginTime");
            String end = string(spData, "endTime");
            if (begin == null || begin.isEmpty() || end == null || end.compareTo(begin) <= 0
                    || string(spData, "bedType") == null || string(spData, "bedType").isEmpty()
                    || spData.get("adultNum").getAsInt() < 1) {
                throw fail(BAD_REQUEST, "common_server_error", "a hotel order needs dates, a bed type and an adult");
            }
        } else if (special && "Restaurants".equals(type)) {
            String arrival = string(spData, "arrivalTime");
            if (arrival == null || arrival.isEmpty() || spData.get("peopleNum").getAsInt() < 1) {
                throw fail(BAD_REQUEST, "common_server_error", "a restaurant order needs an arrival time and a party");
            }
        }
        JsonObject order = right.deepCopy();
        String orderId = "CO" + (10000 + conciergeOrders.size());
        order.addProperty("orderId", orderId);
        order.addProperty("accountId", account.id);
        order.addProperty("type", 1);
        order.addProperty("status", "R_TO_BE_ACCEPTED");
        order.addProperty("note", string(request, "note"));
        order.add("spData", spData);
        order.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        conciergeOrders.put(orderId, order);
        return orderId;
    }

    /** This user's orders, newest first, one page. */
    private Object conciergeOrderList(Call c) throws Fail {
        Account account = c.account();
        JsonObject request = c.json();
        int pageNo = request.get("pageNo").getAsInt();
        int pageSize = request.get("pageSize").getAsInt();
        java.util.List<JsonObject> mine = conciergeOrders(account.phone);
        java.util.Collections.reverse(mine);
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(mine.size(), pageNo * pageSize); i++) {
            JsonObject order = mine.get(i);
            JsonObject record = new JsonObject();
            for (String name : new String[]{"orderId", "rightName", "rightType", "rightTypeCn", "type", "couponType", "status", "imageUrl", "createTime"}) {
                record.add(name, order.get(name));
            }
            records.add(record);
        }
        JsonObject page = obj("records", records);
        page.addProperty("pageNo", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("total", mine.size());
        page.addProperty("pageAmount", (mine.size() + pageSize - 1) / pageSize);
        return page;
    }

    private JsonObject ownConciergeOrder(Call c) throws Fail {
        Account account = c.account();
        JsonObject order = conciergeOrders.get(string(c.json(), "orderId"));
        if (order == null || order.get("accountId").getAsInt() != account.id) {
            throw fail(BAD_REQUEST, "common_server_error", "no such order");
        }
        return order;
    }

    private Object conciergeOrderDetail(Call c) throws Fail {
        return ownConciergeOrder(c);
    }

    /** Cancels an order the concierge has not closed, with the user's reason. */
    private Object cancelConciergeOrder(Call c) throws Fail {
        JsonObject order = ownConciergeOrder(c);
        String status = string(order, "status");
        if ("CANCELLED".equals(status) || "CLOSED".equals(status)) {
            throw fail(BAD_REQUEST, "common_server_error", "the order is " + status);
        }
        order.addProperty("status", "CANCELLED");
        order.addProperty("comment", string(c.json(), "note"));
        return null;
    }

    /** Free benefits by couponId, in the order added; a user claims each once. */
    private final Map<String, JsonObject> freeBenefits = new LinkedHashMap<>();
    /** Claims by accountId + "/" + couponId: the order the claim opened, and a CODE coupon's code. */
    private final Map<String, JsonObject> freeBenefitClaims = new HashMap<>();

    /** Adds a free benefit that owners may claim: type BOOKING, QR or CODE. Returns its couponId. */
    public synchronized String addFreeBenefit(String couponName, String couponType, String benefitDesc) {
        String couponId = "FB" + (100 + freeBenefits.size());
        JsonObject coupon = obj("couponId", couponId);
        coupon.addProperty("couponType", couponType);
        coupon.addProperty("couponName", couponName);
        coupon.addProperty("benefitDesc", benefitDesc);
        coupon.addProperty("usageRule", "One per owner.");
        coupon.addProperty("validTime", "2099.12.31 23:59");
        coupon.addProperty("locationMode", "HIDDEN");
        coupon.addProperty("equityCode", "EQ" + couponId);
        freeBenefits.put(couponId, coupon);
        return couponId;
    }

    /** A user claims a free benefit, as the detail's claim button does. */
    public synchronized JsonObject claimFreeBenefit(String phone, String couponId) throws Fail {
        return claimFreeBenefit(find(phone), couponId);
    }

    /** This user's claim of a free benefit, or null. */
    public synchronized JsonObject freeBenefitClaim(String phone, String couponId) {
        return freeBenefitClaims.get(find(phone).id + "/" + couponId);
    }

    private JsonObject claimFreeBenefit(Account account, String couponId) throws Fail {
        JsonObject coupon = freeBenefits.get(couponId);
        if (coupon == null || freeBenefitClaims.containsKey(account.id + "/" + couponId)) {
            throw fail(BAD_REQUEST, "common_server_error", "the benefit can't be claimed");
        }
        JsonObject claim = obj("orderId", "FBO" + (1000 + freeBenefitClaims.size()));
        if ("CODE".equals(string(coupon, "couponType"))) {
            claim.addProperty("equityCouponCode", (couponId + "-" + account.id + "-" + randomText(6)).toUpperCase(Locale.ROOT));
        }
        freeBenefitClaims.put(account.id + "/" + couponId, claim);
        return claim;
    }

    /** Booked visits of claimed BOOKING benefits, by dragonPassOrderId. */
    private final Map<String, JsonObject> freeBenefitOrders = new HashMap<>();

    /**
     * A user books the benefit they claimed at a store on a day (the booking form's submit): the
     * visit goes to the partner (R_TO_BE_ACCEPTED) and the benefit counts as used. Returns its order id.
     */
    public synchronized String bookFreeBenefit(String phone, String couponId, String store, String bookingDate,
                                               String userName) throws Exception {
        Account account = find(phone);
        JsonObject claim = freeBenefitClaims.get(account.id + "/" + couponId);
        JsonObject coupon = freeBenefits.get(couponId);
        if (claim == null || claim.has("dragonPassOrderId") || !"BOOKING".equals(string(coupon, "couponType"))) {
            throw fail(BAD_REQUEST, "common_server_error", "nothing to book");
        }
        String id = "DP" + (5000 + freeBenefitOrders.size());
        JsonObject order = coupon.deepCopy();
        order.add("orderId", claim.get("orderId"));
        order.addProperty("dragonPassOrderId", id);
        order.addProperty("accountId", account.id);
        order.addProperty("status", "R_TO_BE_ACCEPTED");
        order.addProperty("location", store);
        order.addProperty("bookingDate", bookingDate);
        order.addProperty("userName", userName);
        order.addProperty("phoneNo", aesEncrypt(account.phone, account));
        order.addProperty("orderCreateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        freeBenefitOrders.put(id, order);
        claim.addProperty("dragonPassOrderId", id);
        return id;
    }

    private Object freeBenefitOrderDetail(Call c) throws Fail {
        Account account = c.account();
        JsonObject order = freeBenefitOrders.get(string(c.json(), "dragonPassOrderId"));
        if (order == null || order.get("accountId").getAsInt() != account.id) {
            throw fail(BAD_REQUEST, "common_server_error", "no such order");
        }
        return order;
    }

    /** A free benefit as this user sees it: CLAIMABLE, TO_BE_USED with the claim's order and code, or USED once booked. */
    private JsonObject freeBenefitFor(Account account, JsonObject coupon) {
        JsonObject view = coupon.deepCopy();
        JsonObject claim = freeBenefitClaims.get(account.id + "/" + string(coupon, "couponId"));
        view.addProperty("couponStatus", claim == null ? "CLAIMABLE" : claim.has("dragonPassOrderId") ? "USED" : "TO_BE_USED");
        if (claim != null) {
            for (String name : claim.keySet()) {
                view.add(name, claim.get(name));
            }
        }
        return view;
    }

    private Object freeBenefitCoupons(Call c) throws Fail {
        Account account = c.account();
        JsonArray list = new JsonArray();
        for (JsonObject coupon : freeBenefits.values()) {
            list.add(freeBenefitFor(account, coupon));
        }
        return obj("coupons", list);
    }

    private Object freeBenefitCouponDetail(Call c) throws Fail {
        Account account = c.account();
        JsonObject coupon = freeBenefits.get(string(c.json(), "couponId"));
        if (coupon == null) {
            throw fail(BAD_REQUEST, "common_server_error", "no such benefit");
        }
        return freeBenefitFor(account, coupon);
    }

    private Object receiveFreeBenefit(Call c) throws Fail {
        JsonObject claim = claimFreeBenefit(c.account(), string(c.json(), "couponId")).deepCopy();
        claim.addProperty("receiveSuccessTip", "Claimed: it waits in My free benefits.");
        return claim;
    }

    /** Owner-survey submissions (venue recommendations, self-nominations) by feedbackId, oldest first. */
    private final Map<String, JsonObject> ownerSurveys = new LinkedHashMap<>();

    /** The venue categories owners pick from, for both survey forms, from the concierge's tags. */
    private Object ownerSurveyConfig(Call c) throws Fail {
        c.account();
        JsonArray tags = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject content : conciergeContents.values()) {
            if (seen.add(string(content, "conciergeTag"))) {
                JsonObject tag = obj("conciergeTagId", content.get("conciergeTagId"));
                tag.add("conciergeTag", content.get("conciergeTag"));
                tags.add(tag);
            }
        }
        JsonObject config = obj("conciergeTagList", tags);
        config.add("contactUserName", JsonNull.INSTANCE);
        config.add("contactPhoneNo", JsonNull.INSTANCE);
        config.addProperty("htmlUrl", page("owner_survey/terms.html", "Owner survey terms", "What we do with your recommendation."));
        config.addProperty("htmlTitle", "Owner survey terms");
        return config;
    }

    private Object submitOwnerSurvey(Call c) throws Fail {
        return obj("feedbackId", addOwnerSurvey(c.account(), c.json()));
    }

    /** A submission as the form sends it; a province, a category and the benefit are required. */
    public synchronized String addOwnerSurvey(String phone, JsonObject form) throws Fail {
        return addOwnerSurvey(find(phone), form);
    }

    private String addOwnerSurvey(Account account, JsonObject form) throws Fail {
        for (String name : new String[]{"category", "provinceCode", "conciergeTag", "benefitDescription"}) {
            if (string(form, name) == null || string(form, name).trim().isEmpty()) {
                throw fail(BAD_REQUEST, "common_server_error", name + " is required");
            }
        }
        JsonObject survey = form.deepCopy();
        String id = "OS" + (300 + ownerSurveys.size());
        survey.addProperty("feedbackId", id);
        survey.addProperty("accountId", account.id);
        survey.addProperty("createTime", System.currentTimeMillis() + ownerSurveys.size());
        survey.add("imageUrlList", new JsonArray());
        ownerSurveys.put(id, survey);
        return id;
    }

    /** This user's submissions, newest first. */
    public synchronized java.util.List<JsonObject> ownerSurveys(String phone) {
        java.util.List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonObject survey : ownerSurveys.values()) {
            if (survey.get("accountId").getAsInt() == find(phone).id) {
                mine.add(0, survey);
            }
        }
        return mine;
    }

    /** One page of this user's submissions, newest first, before lastUpdateTime. */
    private Object ownerSurveyList(Call c) throws Fail {
        Account account = c.account();
        JsonObject request = c.json();
        long before = request.has("lastUpdateTime") && !request.get("lastUpdateTime").isJsonNull()
                ? request.get("lastUpdateTime").getAsLong() : Long.MAX_VALUE;
        JsonArray page = new JsonArray();
        Long last = null;
        for (JsonObject survey : ownerSurveys(account.phone)) {
            long time = survey.get("createTime").getAsLong();
            if (time < before && page.size() < request.get("pageSize").getAsInt()) {
                JsonObject item = obj("feedbackId", string(survey, "feedbackId"));
                for (String name : new String[]{"category", "benefitDescription", "createTime"}) {
                    item.add(name, survey.get(name));
                }
                page.add(item);
                last = time;
            }
        }
        JsonObject result = obj("feedbackList", page);
        result.addProperty("lastUpdateTime", last);
        return result;
    }

    private Object ownerSurvey(Call c) throws Fail {
        Account account = c.account();
        JsonObject survey = ownerSurveys.get(string(c.json(), "feedbackId"));
        if (survey == null || survey.get("accountId").getAsInt() != account.id) {
            throw fail(BAD_REQUEST, "common_server_error", "no such submission");
        }
        return survey;
    }

    // ---- free benefit booking ----

    /** Whether the concierge home already shows a banner that opens action. */
    public synchronized boolean hasConciergeBanner(String action) {
        for (JsonElement banner : conciergeBanners) {
            if (action.equals(string(banner.getAsJsonObject(), "action"))) {
                return true;
            }
        }
        return false;
    }

    /** Takes the concierge home's banners that open action away. */
    public synchronized void removeConciergeBanner(String action) {
        for (int i = conciergeBanners.size() - 1; i >= 0; i--) {
            if (action.equals(string(conciergeBanners.get(i).getAsJsonObject(), "action"))) {
                conciergeBanners.remove(i);
            }
        }
    }

    /** Partner stores where owners use BOOKING benefits, by saasNetworkId; each takes one visit a day. */
    private final Map<String, JsonObject> freeBenefitStores = new LinkedHashMap<>();

    /** Adds a store in a city where a benefit is used: from then on its booking form asks for a store. Returns its saasNetworkId. */
    public synchronized String addFreeBenefitStore(String couponId, String city, String resourceName, String detailAddress) {
        JsonObject coupon = freeBenefits.get(couponId);
        coupon.addProperty("locationMode", "SHOW_NATIVE_LIST_SELECTABLE");
        String id = "SN" + (700 + freeBenefitStores.size());
        JsonObject store = obj("saasNetworkId", id);
        store.addProperty("resourceCode", "RC" + id.substring(2));
        store.addProperty("resourceName", resourceName);
        store.addProperty("detailAddress", detailAddress);
        store.addProperty("cityName", city);
        store.addProperty("cityCode", city.toUpperCase(Locale.ROOT));
        store.add("equityCode", coupon.get("equityCode"));
        freeBenefitStores.put(id, store);
        return id;
    }

    /** This user's booked visits of free benefits. */
    public synchronized java.util.List<JsonObject> freeBenefitBookings(String phone) {
        java.util.List<JsonObject> bookings = new ArrayList<>();
        for (JsonObject order : freeBenefitOrders.values()) {
            if (order.get("accountId").getAsInt() == find(phone).id) {
                bookings.add(order);
            }
        }
        return bookings;
    }

    /** The claim of this user that opened orderId, as "accountId/couponId", or null. */
    private String freeBenefitClaimKey(Account account, String orderId) {
        for (Map.Entry<String, JsonObject> claim : freeBenefitClaims.entrySet()) {
            if (claim.getKey().startsWith(account.id + "/") && claim.getValue().get("orderId").getAsString().equals(orderId)) {
                return claim.getKey();
            }
        }
        return null;
    }

    /** The booking form of a claimed BOOKING benefit: a day is asked for, the name and phone come from the profile. */
    private Object freeBenefitReservationForm(Call c) throws Exception {
        Account account = c.account();
        String key = freeBenefitClaimKey(account, string(c.json(), "orderId"));
        if (key == null || !"BOOKING".equals(string(freeBenefits.get(key.substring(key.indexOf('/') + 1)), "couponType"))) {
            throw fail(BAD_REQUEST, "free_benefit_inactive", "no such benefit");
        }
        if (freeBenefitClaims.get(key).has("dragonPassOrderId")) {
            throw fail(BAD_REQUEST, "free_benefit_used", "the benefit is already booked");
        }
        JsonObject form = freeBenefits.get(key.substring(key.indexOf('/') + 1)).deepCopy();
        form.addProperty("bookingDateMode", "SHOW_CALENDAR");
        form.addProperty("remarkEnabled", true);
        String first = string(account.profile, "firstName");
        String last = string(account.profile, "lastName");
        form.addProperty("userName", first == null || last == null ? null : last + first);
        form.addProperty("phoneNo", aesEncrypt(string(account.profile, "phoneNo"), account));
        return form;
    }

    /** The stores of a benefit in a city (all cities when none is given) whose name holds resourceName, a page at a time. */
    private Object freeBenefitNetworks(Call c) throws Fail {
        c.account();
        JsonObject q = c.json();
        String city = string(q, "cityCode");
        String name = string(q, "resourceName") == null ? "" : string(q, "resourceName").toLowerCase(Locale.ROOT);
        java.util.List<JsonObject> found = new ArrayList<>();
        for (JsonObject store : freeBenefitStores.values()) {
            if (store.get("equityCode").equals(q.get("equityCode")) && (city == null || city.isEmpty() || city.equals(string(store, "cityCode")))
                    && string(store, "resourceName").toLowerCase(Locale.ROOT).contains(name)) {
                found.add(store);
            }
        }
        int current = q.has("current") ? q.get("current").getAsInt() : 1;
        int size = q.has("size") ? q.get("size").getAsInt() : 10;
        JsonArray records = new JsonArray();
        for (JsonObject store : found.subList(Math.min(found.size(), (current - 1) * size), Math.min(found.size(), current * size))) {
            records.add(store);
        }
        JsonObject page = obj("records", records);
        page.addProperty("current", current);
        page.addProperty("size", size);
        page.addProperty("total", found.size());
        page.addProperty("pages", (found.size() + size - 1) / size);
        return page;
    }

    /** The cities that hold stores of a benefit, by initial; the popular ones are those with the most stores. */
    private Object freeBenefitCities(Call c) throws Fail {
        c.account();
        JsonElement equityCode = c.json().get("equityCode");
        Map<String, JsonObject> cities = new java.util.TreeMap<>();
        Map<String, Integer> stores = new HashMap<>();
        for (JsonObject store : freeBenefitStores.values()) {
            if (store.get("equityCode").equals(equityCode)) {
                JsonObject city = obj("cityCode", string(store, "cityCode"));
                city.addProperty("cityName", string(store, "cityName"));
                city.addProperty("firstWord", string(store, "cityName").substring(0, 1).toUpperCase(Locale.ROOT));
                cities.put(string(store, "cityName"), city);
                stores.merge(string(store, "cityCode"), 1, Integer::sum);
            }
        }
        int most = stores.values().stream().max(Integer::compare).orElse(0);
        JsonArray popular = new JsonArray();
        JsonArray domestic = new JsonArray();
        for (JsonObject city : cities.values()) {
            domestic.add(city);
            if (stores.get(string(city, "cityCode")) == most) {
                popular.add(city);
            }
        }
        JsonObject answer = obj("popularCities", popular);
        answer.add("domesticCities", domestic);
        return answer;
    }

    /** Whether the store has its one visit of the day booked. */
    private boolean freeBenefitStoreFull(JsonObject store, String day) {
        for (JsonObject order : freeBenefitOrders.values()) {
            if (string(store, "resourceName").equals(string(order, "location")) && day.equals(string(order, "bookingDate"))) {
                return true;
            }
        }
        return false;
    }

    /** The next 30 days at a store, each with its one visit free or taken. */
    private Object freeBenefitSchedules(Call c) throws Fail {
        c.account();
        JsonObject store = freeBenefitStores.get(string(c.json(), "saasNetworkId"));
        if (store == null || !store.get("equityCode").equals(c.json().get("equityCode"))) {
            throw fail(BAD_REQUEST, "common_server_error", "no such store");
        }
        JsonArray days = new JsonArray();
        for (int i = 1; i <= 30; i++) {
            String day = java.time.LocalDate.now().plusDays(i).toString();
            JsonObject date = obj("serviceTime", day);
            date.addProperty("stockLimit", 1);
            date.addProperty("availableStockNum", freeBenefitStoreFull(store, day) ? 0 : 1);
            days.add(date);
        }
        return days;
    }

    /**
     * The booking form's submit: name, phone, and (as the benefit asks) a store of the benefit and
     * a free day within the next 30 are required; the visit is then booked as bookFreeBenefit does.
     */
    private Object submitFreeBenefitBooking(Call c) throws Exception {
        Account account = c.account();
        JsonObject q = c.json();
        String couponId = string(q, "couponId");
        String key = freeBenefitClaimKey(account, string(q, "orderId"));
        JsonObject coupon = freeBenefits.get(couponId);
        if (key == null || !key.equals(account.id + "/" + couponId)) {
            throw fail(BAD_REQUEST, "free_benefit_inactive", "no such benefit");
        }
        String phone = aesDecrypt(string(q, "phoneNo"), account);
        String day = string(q, "bookingDate");
        JsonObject store = freeBenefitStores.get(string(q, "sassNetworkId"));
        boolean storeAsked = "SHOW_NATIVE_LIST_SELECTABLE".equals(string(coupon, "locationMode"));
        if (string(q, "userName") == null || string(q, "userName").trim().isEmpty() || phone == null || phone.isEmpty() || day == null
                || storeAsked && (store == null || !store.get("equityCode").equals(coupon.get("equityCode")))) {
            throw fail(BAD_REQUEST, "common_server_error", "a required field is missing");
        }
        if (day.compareTo(java.time.LocalDate.now().toString()) <= 0 || day.compareTo(java.time.LocalDate.now().plusDays(30).toString()) > 0
                || store != null && freeBenefitStoreFull(store, day)) {
            throw fail(BAD_REQUEST, "common_server_error", "the day is not free");
        }
        String id = bookFreeBenefit(account.phone, couponId, store == null ? null : string(store, "resourceName"), day, string(q, "userName"));
        JsonObject order = freeBenefitOrders.get(id);
        order.addProperty("phoneNo", string(q, "phoneNo"));
        order.addProperty("remark", string(q, "remark"));
        return obj("dragonPassOrderId", id);
    }

    // ---- owner survey submissions ----

    // ---- garage and vehicles ----

    /**
     * A place sent to a vehicle of the caller's garage that takes send-to-car (its request
     * AES-encrypted for the user): the vehicle keeps it, as its head unit would offer it.
     */
    private Object sendPoi(Call c) throws Exception {
        JsonObject place = JsonParser.parseString(aesDecrypt(string(c.json(), "encryptedData"), c.account())).getAsJsonObject();
        Vehicle v = ownVehicle(c, string(place, "vin"));
        if (!v.telematic.get("isSendToCarEnabled").getAsBoolean()) {
            throw fail(BAD_REQUEST, "send_to_car_not_supported", "send to car is off for this vehicle");
        }
        v.places.add(place);
        return null;
    }

    /**
     * Makes a dealer of the local dealer system the vehicle's preferred one, as its owner chose on
     * an earlier run. It stays out of losDealers, the list that tests seed and read as a whole.
     */
    public synchronized JsonObject preferDealer(Vehicle vehicle, String dealerNo, String name, String city, String phone) {
        JsonObject dealer = addLOSDealer(dealerNo, name, city, phone);
        losDealers.remove(dealer);
        preferredDealers.put(string(vehicle.bean, "vin"), dealer);
        return dealer;
    }

    /**
     * One vehicle of a user's garage as the app reads it: bean (VehicleBean of myVehicles),
     * telematic (TelematicStateBean of vehicles/status), state (VehicleState of lastStateCall,
     * whose location goes out encrypted), and what is kept for it. Tests may edit them in place.
     */
    public static final class Vehicle {
        public final JsonObject bean = new JsonObject();
        public final JsonObject telematic = new JsonObject();
        public final JsonObject state = new JsonObject();
        /** VehicleLocationWithTime: latitude, longitude, lastUpdateTime. */
        public final JsonObject location = new JsonObject();
        /** RecallDetailBean each. */
        public final JsonArray recalls = new JsonArray();
        /** Remote commands sent to it, in order: command, eventStatus, errorDetails. */
        public final JsonArray commands = new JsonArray();
        /** ECallContact each. */
        public JsonArray eCallContacts = new JsonArray();
        /** When set, the car carries out no remote command and gives this reason. */
        public String refuseCommands;
        /** Places sent to it (SendDestinationRequest each), in order. */
        public final JsonArray places = new JsonArray();
    }

    interface Part {
        JsonObject of(Vehicle vehicle);
    }

    /** Garages by phone number, vehicles by VIN in the order they were added. */
    private final Map<String, Map<String, Vehicle>> garages = new HashMap<>();

    /**
     * Adds a vehicle to the account's garage. unionState is the app's UnionState as the backend
     * spells it: IS_TELEMATIC (connected), NON_TELEMATIC, RNR_SUCCESS_CDP_NEED, ...
     */
    public synchronized Vehicle addVehicle(Account account, String vin, String modelName, String unionState) {
        Vehicle v = new Vehicle();
        boolean connected = "IS_TELEMATIC".equals(unionState);
        v.bean.addProperty("id", "V" + vin);
        v.bean.addProperty("vin", vin);
        v.bean.addProperty("userId", String.valueOf(account.id));
        v.bean.addProperty("modelName", modelName);
        v.bean.addProperty("fullModelName", modelName);
        v.bean.addProperty("modelCode", modelName.replaceAll("\\W", "").toUpperCase());
        v.bean.addProperty("productionYear", "2024");
        v.bean.addProperty("ownershipState", "OWNED");
        v.bean.addProperty("blackBadgeIndicator", false);
        v.bean.addProperty("bespoke", false);
        v.telematic.addProperty("vin", vin);
        v.telematic.addProperty("unionState", unionState);
        v.telematic.addProperty("lscStatus", connected ? "ACTIVE" : "INACTIVE");
        v.telematic.addProperty("gpsStatus", connected ? "ACTIVE" : "NOT_AVAILABLE");
        v.telematic.addProperty("isSendToCarEnabled", connected);
        v.telematic.addProperty("isRemoteCommandsEnabled", connected);
        v.telematic.addProperty("isChargingStatusEnabled", false);
        v.telematic.addProperty("isDeparturePlanEnabled", false);
        v.telematic.addProperty("driveTrain", "CONV");
        v.telematic.addProperty("headUnit", "MGU_02_L");
        v.telematic.addProperty("lmmEnabled", false);
        v.telematic.addProperty("lmmRole", "PRIMARY");
        v.telematic.addProperty("hasPrimaryUser", true);
        v.state.addProperty("vin", vin);
        v.state.addProperty("rangeKm", 420.0);
        v.state.addProperty("mileageKm", 1280.0);
        v.state.addProperty("healthStatus", "HEALTHY");
        v.state.addProperty("vehicleTrackingStatus", "ACTIVE");
        v.state.addProperty("isDataPrivacyEnabled", false);
        v.state.addProperty("isLeftSteering", true);
        v.state.add("checkControlMessages", new JsonArray());
        v.state.add("maintenanceScheduleItem", new JsonArray());
        JsonObject doors = new JsonObject();
        for (String d : new String[]{"isDriverFrontOpen", "isDriverRearOpen", "isPassengerFrontOpen",
                "isPassengerRearOpen", "isHoodOpen", "isTrunkOpen", "isDoorUnlocked"}) {
            doors.addProperty(d, false);
        }
        v.state.add("doors", doors);
        v.location.addProperty("latitude", 31.2304);
        v.location.addProperty("longitude", 121.4737);
        garages.computeIfAbsent(account.phone, k -> new LinkedHashMap<>()).put(vin, v);
        return v;
    }

    /** The vehicle with this VIN in the garage of this phone number, or null. */
    public synchronized Vehicle vehicle(String phone, String vin) {
        return garage(find(phone)).get(vin);
    }

    private Map<String, Vehicle> garage(Account account) {
        return garages.computeIfAbsent(account.phone, k -> new LinkedHashMap<>());
    }

    /** The caller's vehicle named by the request's vin, else the app's business error. */
    private Vehicle ownVehicle(Call c, String vin) throws Fail {
        Vehicle v = garage(c.account()).get(vin);
        if (v == null) {
            throw fail(BAD_REQUEST, "garage_vehicle_not_found", "no vehicle " + vin + " in this garage");
        }
        return v;
    }

    private JsonArray beans(Call c, Part part) throws Fail {
        JsonArray list = new JsonArray();
        for (Vehicle v : garage(c.account()).values()) {
            list.add(part.of(v));
        }
        // The vehicles the caller uses as a co-user.
        for (Invitation i : invitations) {
            if (coUser(i.vin, c.account()) == i) {
                list.add(part.of(garage(i.inviter).get(i.vin)));
            }
        }
        return list;
    }

    /** The last state of each asked connected vehicle, its location AES-encrypted for the user. */
    private Object lastStateCall(Call c) throws Exception {
        JsonArray states = new JsonArray();
        for (JsonElement vin : c.json().getAsJsonArray("vins")) {
            Vehicle v = ownVehicle(c, vin.getAsString());
            if ("IS_TELEMATIC".equals(string(v.telematic, "unionState"))) {
                JsonObject state = v.state.deepCopy();
                v.location.addProperty("lastUpdateTime", System.currentTimeMillis());
                state.addProperty("location", aesEncrypt(gson.toJson(v.location), c.account()));
                state.addProperty("lastSyncTimestamp", System.currentTimeMillis());
                state.addProperty("serverTimestamp", System.currentTimeMillis());
                states.add(state);
            }
        }
        return states;
    }

    private Object recallList(Call c) throws Fail {
        JsonArray list = new JsonArray();
        for (JsonElement vin : c.json().getAsJsonArray("vins")) {
            JsonArray ids = new JsonArray();
            for (JsonElement recall : ownVehicle(c, vin.getAsString()).recalls) {
                ids.add(recall.getAsJsonObject().get("recallId"));
            }
            JsonObject item = obj("vin", vin.getAsString());
            item.add("recallIdList", ids);
            list.add(item);
        }
        return list;
    }

    private Object recallDetail(Call c) throws Fail {
        JsonObject request = c.json();
        for (JsonElement recall : ownVehicle(c, string(request, "vin")).recalls) {
            if (recall.getAsJsonObject().get("recallId").equals(request.get("recallId"))) {
                return recall;
            }
        }
        throw fail(BAD_REQUEST, "recall_detail_empty", "no recall " + string(request, "recallId"));
    }

    /**
     * Connected-drive activation of a vehicle whose owner passed real-name registration: it is
     * in progress from now on, with the e-call contacts the user gave.
     */
    private Object cdActivate(Call c) throws Exception {
        JsonObject request = JsonParser.parseString(aesDecrypt(string(c.json(), "encryptedData"), c.account())).getAsJsonObject();
        Vehicle v = ownVehicle(c, string(request, "vin"));
        if (!"RNR_SUCCESS_CDP_NEED".equals(string(v.telematic, "unionState"))) {
            throw fail(BAD_REQUEST, "cdp_activate_failed", "vehicle is not waiting for activation");
        }
        v.telematic.addProperty("unionState", "RNR_SUCCESS_CDP_INPROGRESS");
        v.telematic.add("lmmEnabled", request.get("lmmEnabled"));
        JsonElement contacts = request.get("eCallContacts");
        v.eCallContacts = contacts instanceof JsonArray ? (JsonArray) contacts : new JsonArray();
        return "success";
    }

    private Object updateECallContacts(Call c) throws Exception {
        JsonObject request = JsonParser.parseString(aesDecrypt(string(c.json(), "encryptedData"), c.account())).getAsJsonObject();
        Vehicle v = ownVehicle(c, string(request, "vin"));
        v.eCallContacts = request.getAsJsonArray("eCallContacts");
        return "success";
    }

    /** Roadside assistance covers each vehicle of the caller's garage. */
    private Object roadsideAssistance(Call c) throws Fail {
        JsonArray covered = new JsonArray();
        for (JsonElement bean : beans(c, v -> v.bean)) {
            JsonObject vehicle = obj("vin", string(bean.getAsJsonObject(), "vin"));
            vehicle.add("fullModelName", bean.getAsJsonObject().get("fullModelName"));
            covered.add(vehicle);
        }
        JsonObject result = new JsonObject();
        result.add("vehicleList", covered);
        return result;
    }

    /** The latest documents of each asked feature whose version this user has not accepted. */
    private Object batchRequiredAccept(Call c) throws Fail {
        JsonObject result = new JsonObject();
        for (JsonElement name : c.json().getAsJsonArray("featureNameList")) {
            JsonObject accepted = c.account().accepted.get(name.getAsString());
            JsonObject latest = latestDocuments(c, name.getAsString());
            if (accepted == null || !accepted.get("version").equals(latest.get("documentVersion"))) {
                result.add(name.getAsString(), latest);
            }
        }
        return result;
    }

    private Object multiAccept(Call c) throws Fail {
        for (JsonElement item : c.json().getAsJsonArray("legalDocAcceptList")) {
            JsonObject accept = item.getAsJsonObject();
            JsonObject bean = documents.get(feature(accept));
            if (bean == null || !bean.get("documentVersion").equals(accept.get("version"))) {
                throw fail(BAD_REQUEST, "common_server_error", "not the latest version of " + feature(accept));
            }
            JsonObject record = obj("version", string(accept, "version"));
            record.addProperty("authStatus", "open");
            record.addProperty("updateTime", System.currentTimeMillis());
            c.account().accepted.put(feature(accept), record);
        }
        return null;
    }

    /** A code sent by SMS to the signed-in user before they set their remote PIN. */
    private Object sendPinSmsCode(Call c) throws Fail {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(smsKey("86" + c.account().phone),
                new String[]{code, Long.toString(System.currentTimeMillis() + SMS_CODE_TTL_MS)});
        return null;
    }

    private Object verifyPinSmsCode(Call c) throws Fail {
        String key = smsKey("86" + c.account().phone);
        String[] sent = smsCodes.get(key);
        if (sent == null || !sent[0].equals(string(c.json(), "verificationCode"))) {
            throw fail(WRONG_SMS_CODE, "login_sms_verify_code_wrong", "verification code wrong");
        }
        smsCodes.remove(key);
        if (Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw fail(SMS_CODE_EXPIRED, "login_sms_verify_code_expired", "verification code expired");
        }
        return null;
    }

    /** Remote commands by event id: vin, command, eventStatus, and the error the car gave. */
    private final Map<String, JsonObject> remoteEvents = new HashMap<>();

    /**
     * A door or climate command for a connected vehicle with remote commands: an event the car
     * carries out (doors locked or unlocked, climate on or off) unless the vehicle's
     * refuseCommands holds a reason, which the event then reports as its error.
     */
    private Object remoteCommand(Call c, String actionField) throws Fail {
        JsonObject request = c.json();
        Vehicle v = ownVehicle(c, string(request, "vin"));
        if (!"IS_TELEMATIC".equals(string(v.telematic, "unionState"))
                || !v.telematic.get("isRemoteCommandsEnabled").getAsBoolean()) {
            throw fail(BAD_REQUEST, "remote_command_not_supported", "remote commands are off for this vehicle");
        }
        String command = string(request, actionField).toLowerCase();
        JsonObject event = obj("vin", string(request, "vin"));
        event.addProperty("command", command);
        if (v.refuseCommands != null) {
            JsonObject error = obj("title", "Command not carried out");
            error.addProperty("description", v.refuseCommands);
            error.addProperty("errorDetails", v.refuseCommands);
            event.addProperty("eventStatus", "ERROR");
            event.add("errorDetails", error);
        } else {
            event.addProperty("eventStatus", "EXECUTED");
            if (command.endsWith("lock")) {
                v.state.getAsJsonObject("doors").addProperty("isDoorUnlocked", command.equals("unlock"));
            } else {
                JsonObject climate = obj("activity", command.equals("start") ? "ACTIVE" : "INACTIVE");
                v.state.add("climateControls", climate);
            }
        }
        String eventId = UUID.randomUUID().toString();
        remoteEvents.put(eventId, event);
        v.commands.add(event);
        JsonObject answer = obj("eventId", eventId);
        answer.addProperty("error", "NO_ERROR");
        answer.addProperty("eventStatus", "PENDING");
        return answer;
    }

    private Object eventStatus(Call c) throws Fail {
        c.account();
        JsonObject event = remoteEvents.get(string(c.json(), "eventId"));
        if (event == null) {
            throw fail(BAD_REQUEST, "remote_event_not_found", "no such event");
        }
        JsonObject status = obj("eventStatus", event.get("eventStatus"));
        status.add("errorDetails", event.has("errorDetails") ? event.get("errorDetails") : JsonNull.INSTANCE);
        return status;
    }

    /** Adds a recall (RecallDetailBean) to the vehicle and gives it. */
    public synchronized JsonObject addRecall(Vehicle vehicle, String recallId, String title, String description) {
        JsonObject recall = obj("recallId", recallId);
        recall.addProperty("title", title);
        recall.addProperty("description", description);
        recall.add("modelName", vehicle.bean.get("modelName"));
        recall.add("modelCode", vehicle.bean.get("modelCode"));
        vehicle.recalls.add(recall);
        return recall;
    }

    // ---- vehicle album, cover and removal ----

    /**
     * A picture the app uploads as it is (album photos and their thumbnails, covers), named by its
     * x-file-name: served from now on under /assets/uploads/.
     */
    private Object uploadPicture(Call c) throws Exception {
        c.account();
        String name = c.header("x-file-name");
        byte[] bytes = (byte[]) c.exchange.getAttribute("bytes");
        if (name == null || name.isEmpty() || bytes.length == 0) {
            throw fail(BAD_REQUEST, "common_server_error", "no picture");
        }
        uploads.put(addAsset("uploads/" + name, bytes)[0], bytes.length);
        return null;
    }

    /** The address of the uploaded picture of this name, else the app's business error. */
    private String uploaded(String name) throws Fail {
        String address = baseUrl() + "assets/uploads/" + name;
        if (!uploads.containsKey(address)) {
            throw fail(BAD_REQUEST, "common_server_error", "no uploaded picture " + name);
        }
        return address;
    }

    /** The album of each vehicle: AlbumImage each (imageId, thumbnailUrl, imageUrl), in the order they came. */
    private final Map<Vehicle, JsonArray> vehicleAlbums = new HashMap<>();

    public synchronized JsonArray album(Vehicle vehicle) {
        return vehicleAlbums.computeIfAbsent(vehicle, k -> new JsonArray());
    }

    /** Adds a photo of one colour to the vehicle's album, as its owner would have uploaded it, and gives it (AlbumImage). */
    public synchronized JsonObject addAlbumImage(Vehicle vehicle, int rgb) throws Exception {
        String name = randomText(12);
        JsonObject image = obj("imageId", "IMG" + randomText(12));
        image.addProperty("thumbnailUrl", addAsset("uploads/" + name + "-thumbnail.png", solidPng(40, 30, rgb))[0]);
        image.addProperty("imageUrl", addAsset("uploads/" + name + ".png", solidPng(400, 300, rgb))[0]);
        album(vehicle).add(image);
        return image;
    }

    /** Adds the uploaded pictures (imageName and thumbnailName each) to the vehicle's album and gives them. */
    private Object registerAlbumImages(Call c) throws Fail {
        JsonObject request = c.json();
        JsonArray album = album(ownVehicle(c, string(request, "vin")));
        JsonArray added = new JsonArray();
        for (JsonElement item : request.getAsJsonArray("imageNames")) {
            JsonObject image = obj("imageId", "IMG" + randomText(12));
            image.addProperty("thumbnailUrl", uploaded(string(item.getAsJsonObject(), "thumbnailName")));
            image.addProperty("imageUrl", uploaded(string(item.getAsJsonObject(), "imageName")));
            added.add(image);
        }
        album.addAll(added);
        return added;
    }

    private Object deleteAlbumImages(Call c) throws Fail {
        JsonObject request = c.json();
        JsonArray ids = request.getAsJsonArray("imageIds");
        album(ownVehicle(c, string(request, "vin"))).asList().removeIf(image -> ids.contains(image.getAsJsonObject().get("imageId")));
        return null;
    }

    /** The uploaded picture becomes the vehicle's cover (VehicleCoverImageBean), shown from now on in its bean. */
    private Object registerCoverImage(Call c) throws Fail {
        JsonObject request = c.json();
        Vehicle v = ownVehicle(c, string(request, "vin"));
        JsonObject cover = obj("imageId", "COVER" + randomText(12));
        cover.addProperty("coverImageUrl", uploaded(string(request, "imageName")));
        v.bean.add("coverImageId", cover.get("imageId"));
        v.bean.add("coverImageUrl", cover.get("coverImageUrl"));
        return cover;
    }

    private Object deleteCoverImage(Call c) throws Fail {
        JsonObject request = c.json();
        Vehicle v = ownVehicle(c, string(request, "vin"));
        if (!v.bean.has("coverImageId") || !v.bean.get("coverImageId").equals(request.get("imageId"))) {
            throw fail(BAD_REQUEST, "common_server_error", "no such cover");
        }
        v.bean.remove("coverImageId");
        v.bean.remove("coverImageUrl");
        return null;
    }

    /** Vehicles their users removed from their garage: the reason they gave, by VIN. */
    public final Map<String, String> removedVehicles = new HashMap<>();

    /** A co-user stops using the vehicle; its owner's vehicle leaves the garage, and its co-users lose it. */
    private Object unbindVehicle(Call c) throws Fail {
        JsonObject request = c.json();
        String vin = string(request, "vin");
        Account caller = c.account();
        Invitation shared = coUser(vin, caller);
        if (shared != null) {
            shared.removed = true;
        } else {
            ownVehicle(c, vin);
            garage(caller).remove(vin);
            invitations.removeIf(i -> i.inviter == caller && i.vin.equals(vin));
        }
        removedVehicles.put(vin, string(request, "ownershipEndReason"));
        return null;
    }

    // ---- vehicle orders and people ----

    /** Each user's vehicle orders: opportunityId to its FutureCollectionDetail, which tests may edit. */
    private final Map<Account, Map<String, JsonObject>> vehicleOrders = new HashMap<>();

    /** Adds an order of this user at a stage (READY, INITIATED, PRE_ORDERED, ORDERED, ...). */
    public synchronized JsonObject addVehicleOrder(Account account, String opportunityId, String modelName, String status) {
        JsonObject order = obj("opportunityId", opportunityId);
        order.addProperty("status", status);
        order.addProperty("modelName", modelName);
        order.addProperty("vehicleModelCode", modelName.replaceAll("\\W", "").toUpperCase());
        order.addProperty("orderId", "RR-" + opportunityId);
        order.add("orderJourney", new JsonArray());
        vehicleOrders.computeIfAbsent(account, a -> new LinkedHashMap<>()).put(opportunityId, order);
        return order;
    }

    /** Adds a step of an order's production journey, unread, as both OrderJourney and its config. */
    public synchronized JsonObject addJourneyStep(JsonObject order, int journeyStatus, String type, String title, String text) {
        JsonObject step = obj("journeyType", type);
        step.addProperty("journeyStatus", journeyStatus);
        step.addProperty("readStatus", false);
        step.addProperty("detailTitle", title);
        step.addProperty("detailDescription", text);
        step.addProperty("notificationTitle", title);
        step.addProperty("notificationDescription", text);
        step.addProperty("videoTitle", title);
        order.getAsJsonArray("orderJourney").add(step);
        order.addProperty("orderJourneyStatus", journeyStatus);
        return step;
    }

    /** Gives an order its digital brochure: a page the stand-in serves, and its cover texts. */
    public synchronized void addBrochure(JsonObject order, String title, String text) {
        JsonObject brochure = obj("title", title);
        brochure.addProperty("description", text);
        order.addProperty("digitalBrochureStatus", true);
        order.add("digitalBrochure", brochure);
        order.addProperty("digitalBrochureUrl", page("brochure/" + string(order, "opportunityId") + ".html", title, text));
    }

    private JsonObject vehicleOrder(Call c, String opportunityId) throws Fail {
        JsonObject order = vehicleOrders.getOrDefault(c.account(), new HashMap<>()).get(opportunityId);
        if (order == null) {
            throw fail(BAD_REQUEST, "common_server_error", "no order " + opportunityId);
        }
        return order;
    }

    /** The orders still to come (not cancelled or delivered), as cards; unread journey steps mark them. */
    private Object futureCollectionList(Call c) throws Fail {
        JsonArray cards = new JsonArray();
        for (JsonObject order : vehicleOrders.getOrDefault(c.account(), new HashMap<>()).values()) {
            String status = string(order, "status");
            if ("CANCELLED".equals(status) || "RETAILED_DELIVERED".equals(status)) {
                continue;
            }
            JsonObject card = order.deepCopy();
            boolean unread = false;
            for (JsonElement step : order.getAsJsonArray("orderJourney")) {
                unread |= !step.getAsJsonObject().get("readStatus").getAsBoolean();
            }
            card.addProperty("updateJourney", "ORDERED".equals(status) && unread);
            card.addProperty("updateTip", "ORDERED".equals(status) && unread);
            card.add("frontImageUrl", order.get("sideImageUrl"));
            cards.add(card);
        }
        JsonObject result = obj("futureCollectionList", cards);
        result.add("readyOrder", JsonNull.INSTANCE);
        return result;
    }

    /** An ordered car's confirmation (or its decline, with the reason) by its future owner. */
    private Object orderConfirmation(Call c) throws Fail {
        JsonObject request = c.json();
        JsonObject order = vehicleOrder(c, string(request, "opportunityId"));
        if (!"ORDERED".equals(string(order, "status"))) {
            throw fail(BAD_REQUEST, "common_server_error", "the order is not placed yet");
        }
        order.add("clientOrderConfirmation", request.get("status"));
        order.add("declineReason", request.get("declineReason"));
        order.add("declineComment", request.get("declineComment"));
        return string(request, "status");
    }

    private Object readJourneyVideo(Call c) throws Fail {
        JsonObject request = c.json();
        for (JsonElement step : vehicleOrder(c, string(request, "opportunityId")).getAsJsonArray("orderJourney")) {
            if (step.getAsJsonObject().get("journeyStatus").equals(request.get("journeyStatus"))) {
                step.getAsJsonObject().addProperty("readStatus", true);
            }
        }
        return true;
    }

    /** The order a delivered car came from, found by the vin it was given. */
    private Object queryVehicleOrder(Call c) throws Fail {
        String vin = string(c.json(), "vin");
        for (JsonObject order : vehicleOrders.getOrDefault(c.account(), new HashMap<>()).values()) {
            if (vin != null && vin.equals(string(order, "vin"))) {
                return obj("opportunityId", string(order, "opportunityId"));
            }
        }
        return obj("opportunityId", null);
    }

    /** Invitations to use a vehicle, in the order they were sent. */
    private final java.util.List<Invitation> invitations = new java.util.ArrayList<>();
    static final int CO_USER_CAPACITY = 3;
    static final long INVITATION_TTL_MS = 7 * 24 * 3600_000L;

    /**
     * One invitation: OPEN, then REDEEMED (the invitee is a co-user), REJECTED, WITHDRAWN or, once
     * its time ran out unanswered, EXPIRED. A removed co-user keeps the REDEEMED record.
     */
    public static final class Invitation {
        public final String id = "INV" + randomText(12);
        public final Account inviter;
        public final Account invitee;
        public final String vin;
        public String status = "OPEN";
        public long invitationTime = System.currentTimeMillis();
        public boolean removed;

        Invitation(Account inviter, Account invitee, String vin) {
            this.inviter = inviter;
            this.invitee = invitee;
            this.vin = vin;
        }

        String status() {
            return "OPEN".equals(status) && invitationTime + INVITATION_TTL_MS < System.currentTimeMillis() ? "EXPIRED" : status;
        }

        boolean holdsPlace() {
            return "OPEN".equals(status()) || "REDEEMED".equals(status) && !removed;
        }
    }

    /** Sends an invitation as the app does; the invitee answers it through the app. */
    public synchronized Invitation addInvitation(Account inviter, Account invitee, String vin) {
        Invitation invitation = new Invitation(inviter, invitee, vin);
        invitations.add(invitation);
        return invitation;
    }

    /** The invitations of a vehicle, in the order they were sent. */
    public synchronized java.util.List<Invitation> invitations(String vin) {
        java.util.List<Invitation> list = new java.util.ArrayList<>();
        for (Invitation i : invitations) {
            if (i.vin.equals(vin)) {
                list.add(i);
            }
        }
        return list;
    }

    private boolean isMainUser(Account account, String vin) {
        return vin != null && garage(account).containsKey(vin);
    }

    private Invitation coUser(String vin, Account account) {
        for (Invitation i : invitations) {
            if (i.vin.equals(vin) && i.invitee == account && "REDEEMED".equals(i.status) && !i.removed) {
                return i;
            }
        }
        return null;
    }

    private Account owner(String vin) {
        for (Account account : accounts.values()) {
            if (isMainUser(account, vin)) {
                return account;
            }
        }
        return null;
    }

    /** The main user and the co-users and open invitations of a vehicle, for its main user or a co-user. */
    private Object coUserList(Call c) throws Fail {
        String vin = string(c.json(), "vin");
        if (!isMainUser(c.account(), vin) && coUser(vin, c.account()) == null) {
            throw fail(BAD_REQUEST, "iv_users_role_exception", "not a user of " + vin);
        }
        Account owner = owner(vin);
        JsonObject list = obj("inviterFirstName", owner.profile.get("firstName"));
        list.add("inviterLastName", owner.profile.get("lastName"));
        list.addProperty("mappingCapacity", String.valueOf(CO_USER_CAPACITY));
        list.addProperty("maxInvitationCount", String.valueOf(CO_USER_CAPACITY));
        JsonArray invitees = new JsonArray();
        for (Invitation i : invitations) {
            if (i.vin.equals(vin) && i.holdsPlace()) {
                boolean open = "OPEN".equals(i.status);
                JsonObject invitee = obj("invitationId", i.id);
                invitee.addProperty("expiresTime", time(i.invitationTime + INVITATION_TTL_MS));
                invitee.add("inviteeInfo", inviteeInfo(i.invitee, open ? "OTHERS" : "SECONDARY", open ? "INVITATION_OPEN" : "NORMAL"));
                invitees.add(invitee);
            }
        }
        list.add("inviteeList", invitees);
        return list;
    }

    private JsonObject inviteeInfo(Account account, String role, String status) {
        JsonObject info = obj("inviteeFirstName", account.profile.get("firstName"));
        info.add("inviteeLastName", account.profile.get("lastName"));
        info.addProperty("inviteeMobile", account.phone);
        info.addProperty("lmmRole", role);
        info.addProperty("status", status);
        return info;
    }

    /** The main user invites someone who has an account, to a place left on the vehicle. */
    private Object invite(Call c, String mobile) throws Fail {
        JsonObject request = c.json();
        String vin = string(request, "vin");
        Account me = c.account();
        Account invitee = find(mobile);
        if (!isMainUser(me, vin)) {
            throw fail(BAD_REQUEST, "iv_not_main_exception", "only the main user invites");
        } else if (invitee == me) {
            throw fail(BAD_REQUEST, "iv_main_self_exception", "the main user invited himself");
        } else if (invitee == null) {
            throw fail(BAD_REQUEST, "iv_invitee_not_exist_exception", "no account for " + mobile);
        }
        int places = 0;
        for (Invitation i : invitations) {
            if (i.vin.equals(vin) && i.holdsPlace()) {
                if (i.invitee == invitee) {
                    throw fail(BAD_REQUEST, "iv_exists_exception", "already invited");
                }
                places++;
            }
        }
        if (places >= CO_USER_CAPACITY) {
            throw fail(BAD_REQUEST, "iv_user_count_exception", "no place left on " + vin);
        }
        addInvitation(me, invitee, vin);
        return true;
    }

    /** The invitation the request names, for its invitee (or, when byInviter, its inviter). */
    private Invitation invitation(Call c, boolean byInviter) throws Fail {
        String id = string(c.json(), "invitationId");
        Account me = c.account();
        for (Invitation i : invitations) {
            if (i.id.equals(id) && (i.invitee == me || i.inviter == me) && (!byInviter || i.inviter == me)) {
                return i;
            }
        }
        throw fail(BAD_REQUEST, "iv_invitation_not_exist_exception", "no invitation " + id);
    }

    private Object answerInvitation(Call c, boolean byInviter, String from, String to) throws Fail {
        Invitation i = invitation(c, byInviter);
        if (!byInviter && i.invitee != c.account() || !from.equals(i.status())) {
            throw fail(BAD_REQUEST, "iv_invitation_status_exception", "invitation is " + i.status());
        }
        i.status = to;
        return null;
    }

    private JsonObject invitationBean(Invitation i) {
        JsonObject vehicle = garage(i.inviter).get(i.vin).bean;
        JsonObject bean = obj("invitationId", i.id);
        bean.add("inviterFirstName", i.inviter.profile.get("firstName"));
        bean.add("inviterLastName", i.inviter.profile.get("lastName"));
        bean.addProperty("status", i.status());
        bean.addProperty("invitationTime", time(i.invitationTime));
        bean.addProperty("expiresTime", time(i.invitationTime + INVITATION_TTL_MS));
        bean.addProperty("vin", i.vin);
        for (String k : new String[]{"modelName", "modelCode", "fullModelName", "subModelName", "blackBadgeIndicator"}) {
            bean.add(k, vehicle == null ? JsonNull.INSTANCE : vehicle.get(k));
        }
        return bean;
    }

    /** The open invitations sent to the caller. */
    private Object invitationsToMe(Call c) throws Fail {
        JsonArray list = new JsonArray();
        for (Invitation i : invitations) {
            if (i.invitee == c.account() && "OPEN".equals(i.status())) {
                JsonObject bean = obj("invitationId", i.id);
                bean.addProperty("vin", i.vin);
                list.add(bean);
            }
        }
        return list;
    }

    /** The answered and closed invitations of a vehicle, for its main user. */
    private Object invitationHistory(Call c) throws Fail {
        String vin = string(c.json(), "vin");
        if (!isMainUser(c.account(), vin)) {
            throw fail(BAD_REQUEST, "iv_not_main_exception", "only the main user sees the history");
        }
        JsonArray list = new JsonArray();
        for (Invitation i : invitations) {
            if (i.vin.equals(vin) && !"OPEN".equals(i.status())) {
                JsonObject bean = obj("invitationId", i.id);
                bean.add("inviteeInfo", inviteeInfo(i.invitee, "OTHERS", "NORMAL"));
                bean.addProperty("status", i.status());
                bean.addProperty("invitationTime", time(i.invitationTime));
                list.add(bean);
            }
        }
        return list;
    }

    /** The main user removes a co-user from a vehicle. */
    private Object removeCoUser(Call c) throws Fail {
        JsonObject request = c.json();
        String vin = string(request, "vin");
        Invitation i = coUser(vin, find(string(request, "inviteeMobile")));
        if (!isMainUser(c.account(), vin) || i == null) {
            throw fail(BAD_REQUEST, "iv_users_role_exception", "no such co-user of " + vin);
        }
        i.removed = true;
        return null;
    }

    /** Salesforce dealers (the app's Dealer: showroom and aftersales details), which tests may edit. */
    public final JsonArray salesforceDealers = new JsonArray();
    /** Dealers of the local dealer system (LOSDealer), which a vehicle may take as its preferred one. */
    public final JsonArray losDealers = new JsonArray();
    /** A vehicle's preferred dealer (LOSDealer) by vin. */
    private final Map<String, JsonElement> preferredDealers = new HashMap<>();

    /** Adds a Salesforce dealer with the same address and phone for its showroom and aftersales. */
    public synchronized JsonObject addDealer(String dealershipNumber, String companyName, String city, String phone) {
        JsonObject address = obj("city", city);
        address.addProperty("country", "China");
        address.addProperty("street", "1 " + companyName + " Road");
        address.addProperty("latitude", 31.2304);
        address.addProperty("longitude", 121.4737);
        JsonObject detail = obj("address", address);
        detail.addProperty("phone", phone);
        JsonObject dealer = obj("dealershipNumber", dealershipNumber);
        dealer.addProperty("companyName", companyName);
        dealer.addProperty("companyNameLocalLanguage", companyName);
        dealer.add("showroomDetails", detail);
        dealer.add("aftersalesDetails", detail.deepCopy());
        salesforceDealers.add(dealer);
        return dealer;
    }

    /** Adds a dealer of the local dealer system. */
    public synchronized JsonObject addLOSDealer(String dealerNo, String name, String city, String phone) {
        JsonObject dealer = obj("dealerNo", dealerNo);
        dealer.addProperty("name", name);
        dealer.addProperty("country", "China");
        dealer.addProperty("province", city);
        dealer.addProperty("city", city);
        dealer.addProperty("district", "");
        dealer.addProperty("street", "1 " + name + " Road");
        dealer.addProperty("latitude", 31.2304);
        dealer.addProperty("longitude", 121.4737);
        dealer.addProperty("phone", phone);
        losDealers.add(dealer);
        return dealer;
    }

    /** The dealerNo of a vehicle's preferred dealer, or null. */
    public synchronized String preferredDealer(String vin) {
        JsonElement dealer = preferredDealers.get(vin);
        return dealer == null ? null : string(dealer.getAsJsonObject(), "dealerNo");
    }

    /** The dealers, for a caller who proves it holds the common key: accessSecret is its RSA of correlationId. */
    private Object salesforceDealers(Call c) throws Exception {
        String query = c.exchange.getRequestURI().getRawQuery();
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String id = params.get("correlationId");
        try {
            if (id != null && id.equals(rsaDecrypt(params.get("accessSecret"), COMMON_KEYS.getPrivate()))) {
                return salesforceDealers;
            }
        } catch (Exception ignored) {
            // not sealed with the common key
        }
        throw fail(BAD_REQUEST, "common_server_error", "accessSecret does not match correlationId");
    }

    /** The request's vin, when the caller is that vehicle's main user or a co-user. */
    private String myVin(Call c) throws Fail {
        String vin = string(c.json(), "vin");
        if (!isMainUser(c.account(), vin) && coUser(vin, c.account()) == null) {
            throw fail(BAD_REQUEST, "garage_vehicle_not_found", "no vehicle " + vin + " in this garage");
        }
        return vin;
    }

    private JsonElement losDealer(Call c) throws Fail {
        String dealerNo = string(c.json(), "dealerNo");
        for (JsonElement dealer : losDealers) {
            if (dealer.getAsJsonObject().get("dealerNo").getAsString().equals(dealerNo)) {
                return dealer;
            }
        }
        throw fail(BAD_REQUEST, "common_server_error", "no dealer " + dealerNo);
    }

    private Object deletePreferredDealer(Call c) throws Fail {
        String vin = myVin(c);
        if (!losDealer(c).equals(preferredDealers.get(vin))) {
            throw fail(BAD_REQUEST, "common_server_error", "not the preferred dealer of " + vin);
        }
        preferredDealers.remove(vin);
        return null;
    }

    /**
     * Connected-drive gifts by orderId: cdGiftStatus (NO_ACTIVATION until the car's connected
     * services are activated, then ACTIVATED_NO_ADDRESS, then ACTIVATED_HAS_ADDRESS), the prize,
     * and the delivery address the user gives, phoneNo in plain text, with the time it was first
     * given: the claim (cdGiftClaimTime). Tests may edit them.
     */
    private final Map<String, JsonObject> gifts = new LinkedHashMap<>();
    private final Map<String, Account> giftOwners = new HashMap<>();

    /** Adds the gift that comes with a vehicle of this account. */
    public synchronized JsonObject addGift(Account account, String vin, String status, String prizeName) {
        JsonObject prize = obj("prizeName", prizeName);
        prize.addProperty("prizeDescription", prizeName + ", with the compliments of the house");
        prize.addProperty("prizeCount", 1);
        JsonObject gift = obj("orderId", "GIFT-" + vin);
        gift.addProperty("vin", vin);
        gift.addProperty("cdGiftStatus", status);
        gift.addProperty("headLine", "A gift for your " + vin);
        gift.addProperty("cdGiftIntro", "Activate the connected services of your car to receive " + prizeName + ".");
        gift.addProperty("cdGiftTag", "Connected drive gift");
        gift.add("prize", prize);
        gift.addProperty("claimLimitDays", 30);
        gift.addProperty("cdGiftCreateTime", time(System.currentTimeMillis()));
        if ("ACTIVATED_HAS_ADDRESS".equals(status)) {
            gift.add("cdGiftClaimTime", gift.get("cdGiftCreateTime"));
            gift.add("cdGiftUpdateTime", gift.get("cdGiftCreateTime"));
        }
        gifts.put(string(gift, "orderId"), gift);
        giftOwners.put(string(gift, "orderId"), account);
        return gift;
    }

    private JsonObject gift(Call c, String key, String value) throws Fail {
        for (Map.Entry<String, JsonObject> e : gifts.entrySet()) {
            if (giftOwners.get(e.getKey()) == c.account() && (value == null || value.equals(string(e.getValue(), key)))) {
                return e.getValue();
            }
        }
        throw fail(BAD_REQUEST, "cd_gift_inactive", "no gift");
    }

    /** The gift of the request's vehicle, or the caller's first gift when no vin is given. */
    private Object giftIntro(Call c) throws Fail {
        JsonObject gift = gift(c, "vin", string(c.json(), "vin"));
        JsonObject bean = new JsonObject();
        for (String k : new String[]{"cdGiftStatus", "orderId", "cdGiftIntro", "vin", "headLine"}) {
            bean.add(k, gift.get(k));
        }
        Vehicle vehicle = garage(c.account()).get(string(gift, "vin"));
        bean.add("fullModelName", vehicle == null ? JsonNull.INSTANCE : vehicle.bean.get("fullModelName"));
        bean.addProperty("vehicleCdStatus", !"NO_ACTIVATION".equals(string(gift, "cdGiftStatus")));
        return bean;
    }

    private Object giftStatusByVin(Call c) throws Fail {
        try {
            return obj("status", string(gift(c, "vin", string(c.json(), "vin")), "cdGiftStatus"));
        } catch (Fail none) {
            return obj("status", "NO_GIFT");
        }
    }

    /** The delivery form (or, as detail, the status) of an activated gift; the phone goes out sealed. */
    private Object giftView(Call c, boolean detail) throws Exception {
        JsonObject gift = gift(c, "orderId", string(c.json(), "orderId"));
        if ("NO_ACTIVATION".equals(string(gift, "cdGiftStatus"))) {
            throw fail(BAD_REQUEST, "cd_gift_inactive", "the gift is not activated yet");
        }
        JsonObject view = gift.deepCopy();
        boolean hasAddress = "ACTIVATED_HAS_ADDRESS".equals(string(gift, "cdGiftStatus"));
        view.addProperty("addressStatus", hasAddress ? "CONFIRM" : "NO_ADDRESS");
        view.addProperty("phoneNo", gift.has("phoneNo") ? aesEncrypt(string(gift, "phoneNo"), c.account()) : null);
        if (detail) {
            view.addProperty("cdGiftStatusDescription", hasAddress ? "Your gift is on its way." : "Tell us where to send your gift.");
        }
        return view;
    }

    /** Stores the delivery address of an activated gift; every field but the note is required. */
    private Object updateGiftDelivery(Call c) throws Exception {
        JsonObject request = c.json();
        JsonObject gift = gift(c, "orderId", string(request, "orderId"));
        if ("NO_ACTIVATION".equals(string(gift, "cdGiftStatus"))) {
            throw fail(BAD_REQUEST, "cd_gift_inactive", "the gift is not activated yet");
        }
        String phone = string(request, "phoneNo") == null ? null : aesDecrypt(string(request, "phoneNo"), c.account());
        request.addProperty("phoneNo", phone);
        for (String k : new String[]{"userName", "phoneNo", "provinceCode", "cityCode", "province", "city", "street"}) {
            if (string(request, k) == null || string(request, k).trim().isEmpty()) {
                throw fail(BAD_REQUEST, "common_server_error", k + " is missing");
            }
        }
        for (String k : new String[]{"userName", "phoneNo", "provinceCode", "cityCode", "province", "city", "street", "note"}) {
            gift.add(k, request.get(k));
        }
        gift.addProperty("cdGiftStatus", "ACTIVATED_HAS_ADDRESS");
        gift.addProperty("cdGiftUpdateTime", time(System.currentTimeMillis()));
        if (!gift.has("cdGiftClaimTime")) {
            gift.add("cdGiftClaimTime", gift.get("cdGiftUpdateTime"));
        }
        return null;
    }

    private static String time(long millis) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        return format.format(new java.util.Date(millis));
    }

    // ---- charging and wallbox ----

    /** A scanned text is a wall box's code when it has the form of its serial number: 30 letters and digits, as the bind page takes it. */
    static boolean isWallBoxCode(String code) {
        return code.matches("[A-Za-z0-9]{30}");
    }

    /**
     * The car takes the departure timers it is sent (V1: the one-off one as id 4, the repeated
     * ones as ids 1 to 3) into its charge state's departureTimes, which the next state call gives.
     */
    private Object departurePlan(Call c) throws Fail {
        JsonObject request = c.json();
        Vehicle v = ownVehicle(c, string(request, "vin"));
        if (!v.state.has("charging")) {
            v.state.add("charging", new JsonObject());
        }
        JsonObject charging = v.state.getAsJsonObject("charging");
        if (!charging.has("departureTimes")) {
            charging.add("departureTimes", new JsonArray());
        }
        JsonArray times = charging.getAsJsonArray("departureTimes");
        String[] slots = {"repeatedClimateTimer1", "repeatedClimateTimer2", "repeatedClimateTimer3", "oneOffClimateTimer1"};
        for (int i = 0; i < slots.length; i++) {
            if (!(request.get(slots[i]) instanceof JsonObject)) {
                continue;
            }
            JsonObject sent = request.getAsJsonObject(slots[i]);
            JsonObject timer = new JsonObject();
            timer.addProperty("id", i + 1);
            if (sent.get("time") instanceof JsonObject) {
                timer.add("hour", sent.getAsJsonObject("time").get("hour"));
                timer.add("minute", sent.getAsJsonObject("time").get("minute"));
            }
            timer.add("weekdays", sent.get("weekdays"));
            timer.add("action", sent.get("action"));
            for (int k = times.size() - 1; k >= 0; k--) {
                if (times.get(k).getAsJsonObject().get("id").getAsInt() == i + 1) {
                    times.remove(k);
                }
            }
            times.add(timer);
        }
        return departurePlanEvent(v, string(request, "vin"));
    }

    /** The car has carried out the departure plan command: its event, for the app to poll. */
    private JsonObject departurePlanEvent(Vehicle v, String vin) {
        JsonObject event = obj("vin", vin);
        event.addProperty("command", "departure-plan");
        event.addProperty("eventStatus", "EXECUTED");
        String eventId = UUID.randomUUID().toString();
        remoteEvents.put(eventId, event);
        v.commands.add(event);
        JsonObject answer = obj("eventId", eventId);
        answer.addProperty("error", "NO_ERROR");
        answer.addProperty("eventStatus", "PENDING");
        return answer;
    }

    /** The RR45 departure timers of each car (DeparturePlanListItem each): the one-off timer first, then the weekly ones. */
    private final Map<Vehicle, JsonArray> rr45Timers = new HashMap<>();
    private int rr45TimerIds;

    /** Adds an RR45 departure timer to the car and gives its item; the first one added is the one-off timer. */
    public synchronized JsonObject addRr45DepartureTimer(Vehicle vehicle, int hour, int minute, boolean active, String... weekdays) {
        JsonObject timer = new JsonObject();
        timer.addProperty("isActive", active);
        timer.addProperty("isInteriorPreconditioning", false);
        timer.addProperty("batteryPreconditioning", "NONE");
        JsonObject time = num("hour", hour);
        time.addProperty("minute", minute);
        timer.add("departureTime", time);
        JsonArray days = new JsonArray();
        for (String day : weekdays) {
            days.add(day);
        }
        timer.add("weekdays", days);
        JsonObject item = obj("timerId", "T" + (++rr45TimerIds));
        item.add("departurePlanTimer", timer);
        rr45Timers.computeIfAbsent(vehicle, k -> new JsonArray()).add(item);
        return item;
    }

    private Object rr45TimerList(Call c) throws Fail {
        Vehicle v = ownVehicle(c, string(c.json(), "vin"));
        JsonObject result = num("maxNumberDepartureTimers", 3);
        result.add("departurePlanList", rr45Timers.computeIfAbsent(v, k -> new JsonArray()));
        return result;
    }

    /** A weekly timer created, a timer updated or overridden (the car keeps the one sent), or removed. */
    private Object rr45TimerChange(Call c, String change) throws Fail {
        JsonObject request = c.json();
        Vehicle v = ownVehicle(c, string(request, "vin"));
        JsonArray timers = rr45Timers.computeIfAbsent(v, k -> new JsonArray());
        if ("create".equals(change)) {
            if (timers.size() > 3) {
                throw fail(BAD_REQUEST, "departure_plan_full", "the car holds no more departure timers");
            }
            JsonObject item = obj("timerId", "T" + (++rr45TimerIds));
            item.add("departurePlanTimer", request.get("departurePlanTimer"));
            timers.add(item);
            return departurePlanEvent(v, string(request, "vin"));
        }
        for (int i = 0; i < timers.size(); i++) {
            if (timers.get(i).getAsJsonObject().get("timerId").getAsString().equals(string(request, "timerId"))) {
                if ("remove".equals(change)) {
                    timers.remove(i);
                } else {
                    timers.get(i).getAsJsonObject().add("departurePlanTimer", request.get("departurePlanTimer"));
                }
                return departurePlanEvent(v, string(request, "vin"));
            }
        }
        throw fail(BAD_REQUEST, "departure_plan_not_found", "the car has no such departure timer");
    }

    /** The wall box's own answer to a request it refuses: WallBoxResult data with this businessCode. */
    static final class WallBoxRefusal extends Exception {
        final String code;

        WallBoxRefusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * One wall box. It is unbound until an account binds it by its serial number; the list, detail,
     * settings, cards, history and firmware pages read it, and the app's requests change it.
     */
    public static final class WallBox {
        public final String serialNumber;
        public Account owner;
        public String name;
        public String address;
        /** A WallBoxStatus name: IDLE, CHARGING, OFFLINE, ERROR or INITIAL. */
        public String status = "IDLE";
        String chargeSerialNum;
        long chargeStart;
        public String chargeType;
        public String randomly = "OFF";
        public String reserve = "OFF";
        public String reserveStart = "22:00";
        public String reserveEnd = "06:00";
        public String easyCharge = "OFF";
        public final List<String> easyChargeVins = new ArrayList<>();
        public String orderly = "OFF";
        public final JsonObject orderlyInfo = new JsonObject();
        public int minElectric = 6;
        public int maxElectric = 32;
        public int currentElectric = 32;
        public int rfidMax = 5;
        public final List<String> rfidCards = new ArrayList<>();
        /** The card held at the box's reader; a read that the app starts finds it. */
        public String cardAtReader;
        String readStamp;
        int rfidVersion;
        public String version = "1.0.0";
        /** The firmware the box may update to, or null when it runs the latest. */
        public String newVersion;
        public boolean updating;
        /** Updates done, newest first: RespWallboxVersionDescVmo. */
        public final List<JsonObject> versionRecords = new ArrayList<>();
        /** Charging sessions, newest first: MonthChargeHistoryVmo plus startMillis and kwh. */
        public final List<JsonObject> sessions = new ArrayList<>();

        WallBox(String serialNumber) {
            this.serialNumber = serialNumber;
            orderlyInfo.addProperty("targetSoc", 80f);
            orderlyInfo.addProperty("departureTime", "07:00");
            orderlyInfo.addProperty("batteryCapacity", 100f);
        }
    }

    private final Map<String, WallBox> wallBoxes = new LinkedHashMap<>();
    private int chargeCount;

    /** A wall box with this serial number, bound to the account of phone, or unbound when phone is null. */
    public synchronized WallBox addWallBox(String serialNumber, String phone, String name) {
        WallBox box = new WallBox(serialNumber);
        box.owner = phone == null ? null : find(phone);
        box.name = name;
        wallBoxes.put(serialNumber, box);
        return box;
    }

    public synchronized WallBox wallBox(String serialNumber) {
        return wallBoxes.get(serialNumber);
    }

    /** A finished charging session of a wall box, as stopping a charge records it. */
    public synchronized void addChargingSession(String serialNumber, long startMillis, int minutes, double kwh, String type) {
        recordSession(wallBoxes.get(serialNumber), "CS" + (++chargeCount), startMillis, minutes, kwh, type);
    }

    private void recordSession(WallBox box, String chargeSerialNum, long startMillis, int minutes, double kwh, String type) {
        JsonObject session = obj("serialNumber", box.serialNumber);
        session.addProperty("chargeUserName", box.owner == null ? null : box.owner.phone);
        session.addProperty("chargingSerialNumber", chargeSerialNum);
        session.addProperty("startChargeTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(startMillis)));
        session.addProperty("chargePower", String.format(Locale.US, "%.1f kWh", kwh));
        session.addProperty("chargePeriod", minutes / 60 + " h " + minutes % 60 + " min");
        session.addProperty("chargeTypeTag", type);
        session.addProperty("chargeTypeDescription", "ORDERLY_CHARGE".equals(type) ? "Smart charging" : "Charging");
        session.addProperty("startMillis", startMillis);
        session.addProperty("kwh", kwh);
        box.sessions.add(0, session);
    }

    /** The /rr-charging endpoints answer in the wall box's envelope, WallBoxResult{code,data{businessCode},message,success}. */
    private void wallBoxDispatch(HttpExchange exchange) throws IOException {
        int http = 200;
        JsonObject reply = new JsonObject();
        JsonObject data = null;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                Handler handler = routes.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
                if (handler == null) {
                    throw new Fail(404, 404, null, "no such endpoint");
                }
                data = (JsonObject) handler.handle(new Call(exchange, body));
                data.addProperty("businessCode", "200");
            }
            reply.addProperty("message", "success");
        } catch (WallBoxRefusal r) {
            data = obj("businessCode", r.code);
            data.addProperty("businessMessage", r.getMessage());
            data.addProperty("businessType", "SNACK_BAR");
            reply.addProperty("message", r.getMessage());
        } catch (Fail f) {
            http = f.http;
            reply.addProperty("message", f.getMessage());
        } catch (Exception e) {
            http = 500;
            reply.addProperty("message", String.valueOf(e));
        }
        reply.addProperty("code", http);
        reply.add("data", data);
        reply.addProperty("success", data != null && "200".equals(string(data, "businessCode")));
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(http, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The box that the request's serialNumber names, if it is bound to the caller. */
    private WallBox ownBox(Call c) throws Exception {
        WallBox box = wallBoxes.get(string(c.json(), "serialNumber"));
        if (box == null || box.owner != c.account()) {
            throw new WallBoxRefusal("10002", "This wall box is not bound to your account.");
        }
        return box;
    }

    private List<WallBox> ownBoxes(Account account) {
        List<WallBox> boxes = new ArrayList<>();
        for (WallBox box : wallBoxes.values()) {
            if (box.owner == account) {
                boxes.add(box);
            }
        }
        return boxes;
    }

    private static String statusTag(WallBox box) {
        switch (box.status) {
            case "CHARGING": return "Charging";
            case "OFFLINE": return "Offline";
            case "ERROR": return "Fault";
            default: return "Ready";
        }
    }

    private static String statusDescription(WallBox box) {
        switch (box.status) {
            case "CHARGING": return "Charging for " + (System.currentTimeMillis() - box.chargeStart) / 60_000 + " min";
            case "OFFLINE": return "The wall box is offline";
            case "ERROR": return "The wall box reports a fault";
            default: return "Plug in to charge";
        }
    }

    private static String chargingMode(WallBox box) {
        return "ON".equals(box.randomly) ? "RANDOMLY_CHARGE" : "ON".equals(box.reserve) ? "RESERVE_CHARGE"
                : "ON".equals(box.easyCharge) ? "EASY_CHARGE" : "DEFAULT";
    }

    private static String modeTag(WallBox box) {
        switch (chargingMode(box)) {
            case "RANDOMLY_CHARGE": return "Charge anyway";
            case "RESERVE_CHARGE": return "Scheduled " + box.reserveStart + "-" + box.reserveEnd;
            case "EASY_CHARGE": return "Plug & Charge";
            default: return "";
        }
    }

    private Object wallBoxList(Call c) throws Fail {
        JsonArray list = new JsonArray();
        for (WallBox box : ownBoxes(c.account())) {
            JsonObject bean = obj("wallboxName", box.name);
            bean.addProperty("serialNumber", box.serialNumber);
            bean.addProperty("wallboxStatus", box.status);
            bean.addProperty("wallboxStatusTag", statusTag(box));
            bean.add("wallboxPicture", JsonNull.INSTANCE);
            bean.addProperty("wallboxStatusDescription", statusDescription(box));
            bean.addProperty("chargingModeTag", modeTag(box));
            list.add(bean);
        }
        JsonObject page = obj("wallboxTitle", "My wall boxes");
        page.add("wallboxList", list);
        return page;
    }

    private Object wallBoxEntrance(Call c) throws Fail {
        List<WallBox> boxes = ownBoxes(c.account());
        int usable = 0;
        for (WallBox box : boxes) {
            usable += "IDLE".equals(box.status) ? 1 : 0;
        }
        JsonObject info = num("usableCount", usable);
        info.addProperty("totalCount", boxes.size());
        if (!boxes.isEmpty()) {
            JsonObject single = obj("wallBoxStatus", boxes.get(0).status);
            single.addProperty("wallBoxStatusTag", statusTag(boxes.get(0)));
            info.add("singleWallboxInfo", single);
        }
        return info;
    }

    private Object bindWallBox(Call c) throws Exception {
        JsonObject request = c.json();
        Account account = c.account();
        WallBox box = wallBoxes.get(string(request, "serialNumber"));
        if (box == null) {
            throw new WallBoxRefusal("10001", "No wall box has this serial number. Please check it and try again.");
        }
        if (box.owner != null) {
            throw new WallBoxRefusal("10003", "This wall box is already bound to an account.");
        }
        String key = account.secret.get("wallboxKey").getAsString();
        box.owner = account;
        box.name = string(request, "wallboxName");
        box.address = aesDecrypt(string(request, "wallboxAddress"), key);
        return obj("serialNumber", box.serialNumber);
    }

    private Object unbindWallBox(Call c) throws Exception {
        WallBox box = ownBox(c);
        if ("CHARGING".equals(box.status)) {
            throw new WallBoxRefusal("10011", "Stop charging before you unbind this wall box.");
        }
        box.owner = null;
        box.rfidCards.clear();
        box.easyChargeVins.clear();
        return new JsonObject();
    }

    private JsonObject chargingInfo(WallBox box) {
        if (!"CHARGING".equals(box.status)) {
            return null;
        }
        long minutes = (System.currentTimeMillis() - box.chargeStart) / 60_000;
        JsonObject info = obj("chargeSerialNum", box.chargeSerialNum);
        info.addProperty("elapsedTime", minutes / 60 + " h " + minutes % 60 + " min");
        info.addProperty("totalPower", String.format(Locale.US, "%.1f", energy(box)));
        info.addProperty("chargingModeType", "ORDERLY_CHARGE".equals(box.chargeType) ? "DEFAULT" : chargingMode(box));
        return info;
    }

    /** kWh charged so far at the box's current on one 230 V phase. */
    private static double energy(WallBox box) {
        return box.currentElectric * 230.0 / 1000 * (System.currentTimeMillis() - box.chargeStart) / 3_600_000.0;
    }

    private Object wallBoxStatus(WallBox box) {
        JsonObject status = obj("topDescription", statusDescription(box));
        status.addProperty("wallboxStatus", box.status);
        status.add("wallboxChargingInfo", chargingInfo(box));
        return status;
    }

    private Object wallBoxBaseInfo(WallBox box) {
        JsonObject info = (JsonObject) wallBoxStatus(box);
        info.addProperty("serialNumber", box.serialNumber);
        info.addProperty("wallboxName", box.name);
        info.addProperty("chargingModeType", chargingMode(box));
        JsonObject reserve = obj("reserveStartTime", box.reserveStart);
        reserve.addProperty("reserveEndTime", box.reserveEnd);
        info.add("reserveChargeInfo", reserve);
        info.addProperty("orderlyChargeEnableStatus", box.orderly);
        info.addProperty("showInfoRedDot", box.newVersion != null);
        return info;
    }

    private Object startCharging(Call c) throws Exception {
        WallBox box = ownBox(c);
        if (!"IDLE".equals(box.status)) {
            throw new WallBoxRefusal("10010", "The wall box is not ready to charge.");
        }
        JsonObject request = c.json();
        box.status = "CHARGING";
        box.chargeSerialNum = "CS" + (++chargeCount);
        box.chargeStart = System.currentTimeMillis();
        box.chargeType = string(request, "chargeType");
        if (request.get("orderlyChargeInfo") instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> e : request.getAsJsonObject("orderlyChargeInfo").entrySet()) {
                box.orderlyInfo.add(e.getKey(), e.getValue());
            }
        }
        return new JsonObject();
    }

    private Object stopCharging(Call c) throws Exception {
        WallBox box = ownBox(c);
        if (!"CHARGING".equals(box.status) || !box.chargeSerialNum.equals(string(c.json(), "chargeSerialNum"))) {
            throw new WallBoxRefusal("10012", "This charging session has already ended.");
        }
        recordSession(box, box.chargeSerialNum, box.chargeStart,
                (int) ((System.currentTimeMillis() - box.chargeStart) / 60_000), energy(box), box.chargeType);
        box.status = "IDLE";
        box.chargeSerialNum = null;
        return new JsonObject();
    }

    private Object wallBoxSettings(Call c) throws Exception {
        WallBox box = ownBox(c);
        JsonObject settings = obj("serialNumber", box.serialNumber);
        settings.addProperty("wallboxName", box.name);
        settings.addProperty("wallboxAddress", box.address == null ? null
                : aesEncrypt(box.address, box.owner.secret.get("wallboxKey").getAsString()));
        settings.addProperty("easyChargeTag", "ON".equals(box.easyCharge) ? "On" : "Off");
        settings.addProperty("reserveChargeTag", "ON".equals(box.reserve) ? box.reserveStart + "-" + box.reserveEnd : "Off");
        settings.addProperty("maxElectricTag", box.currentElectric + " A");
        settings.addProperty("orderlyChargeTag", "ON".equals(box.orderly) ? "On" : "Off");
        settings.addProperty("rfidCardTag", box.rfidCards.size() + "/" + box.rfidMax);
        settings.addProperty("randomlyChargeStatus", box.randomly);
        settings.addProperty("wallboxStatus", box.status);
        settings.addProperty("wallBoxInfoTag", box.version);
        settings.addProperty("showInfoRedDot", box.newVersion != null);
        settings.addProperty("wallBoxInfoDescription", box.newVersion == null ? null : "Version " + box.newVersion + " is available");
        return settings;
    }

    private Object electricInfo(Call c) throws Exception {
        WallBox box = ownBox(c);
        JsonObject info = num("maxElectric", box.maxElectric);
        info.addProperty("minElectric", box.minElectric);
        info.addProperty("currentElectric", box.currentElectric);
        return info;
    }

    private Object setCurrentElectric(Call c) throws Exception {
        WallBox box = ownBox(c);
        JsonElement current = c.json().get("currentChargeElectric");
        if (current == null || current.isJsonNull() || current.getAsInt() < box.minElectric || current.getAsInt() > box.maxElectric) {
            throw new WallBoxRefusal("10020", "Choose a current between " + box.minElectric + " A and " + box.maxElectric + " A.");
        }
        box.currentElectric = current.getAsInt();
        return new JsonObject();
    }

    private Object reserveInfo(Call c) throws Exception {
        WallBox box = ownBox(c);
        JsonObject info = obj("reserveStatus", box.reserve);
        info.addProperty("easyChargeStatus", box.easyCharge);
        info.addProperty("reserveStartTime", box.reserveStart);
        info.addProperty("reserveEndTime", box.reserveEnd);
        return info;
    }

    /** Scheduled charging and plug-and-charge exclude each other: switching one on switches the other off. */
    private Object setReserve(Call c) throws Exception {
        WallBox box = ownBox(c);
        JsonObject request = c.json();
        String start = string(request, "reserveStartTime");
        String end = string(request, "reserveEndTime");
        if (start == null || end == null || !start.matches("\\d\\d:\\d\\d") || !end.matches("\\d\\d:\\d\\d") || start.equals(end)) {
            throw new WallBoxRefusal("10030", "Choose a start and an end time that differ.");
        }
        box.reserve = string(request, "status");
        box.reserveStart = start;
        box.reserveEnd = end;
        if ("ON".equals(box.reserve)) {
            box.easyCharge = "OFF";
        }
        return new JsonObject();
    }

    private Object easyChargeInfo(Call c) throws Exception {
        WallBox box = ownBox(c);
        JsonObject info = obj("serialNumber", box.serialNumber);
        info.addProperty("easyChargeStatus", box.easyCharge);
        info.addProperty("reserveChargeStatus", box.reserve);
        JsonArray vehicles = new JsonArray();
        for (String vin : box.easyChargeVins) {
            vehicles.add(obj("vin", vin));
        }
        info.add("vehiclesList", vehicles);
        return info;
    }

    private Object setEasyCharge(Call c) throws Exception {
        WallBox box = ownBox(c);
        box.easyCharge = string(c.json(), "switchStatus");
        if ("ON".equals(box.easyCharge)) {
            box.reserve = "OFF";
        }
        return new JsonObject();
    }

    private Object setVehicleEasyCharge(Call c) throws Exception {
        WallBox box = ownBox(c);
        JsonObject request = c.json();
        String vin = string(request, "vin");
        box.easyChargeVins.remove(vin);
        if ("ON".equals(string(request, "switchStatus"))) {
            box.easyChargeVins.add(vin);
        }
        return new JsonObject();
    }

    private Object orderlyInfo(Call c) throws Exception {
        WallBox box = ownBox(c);
        JsonObject info = box.orderlyInfo.deepCopy();
        info.remove("currentSoc");
        info.addProperty("maximumPower", box.currentElectric * 230f / 1000);
        info.addProperty("maximumPowerLimit", box.maxElectric * 230f / 1000);
        return info;
    }

    private Object rfidCards(Call c) throws Exception {
        WallBox box = ownBox(c);
        JsonObject page = obj("serialNumber", box.serialNumber);
        page.addProperty("rfidMaxNum", box.rfidMax);
        page.add("rfidCardList", gson.toJsonTree(box.rfidCards));
        return page;
    }

    private Object readRfidCard(Call c) throws Exception {
        WallBox box = ownBox(c);
        box.readStamp = String.valueOf(System.nanoTime());
        JsonObject waiting = num("waitingTime", 60);
        waiting.addProperty("timeStamp", box.readStamp);
        return waiting;
    }

    /** In progress (0) until a card is at the reader, then read (1); a stale read fails (2). */
    private Object readRfidCardResult(Call c) throws Exception {
        WallBox box = ownBox(c);
        boolean current = box.readStamp != null && box.readStamp.equals(string(c.json(), "timeStamp"));
        JsonObject card = obj("rfidCardNumber", current ? box.cardAtReader : null);
        card.addProperty("status", !current ? 2 : box.cardAtReader == null ? 0 : 1);
        return card;
    }

    private Object setRfid(Call c) throws Exception {
        WallBox box = ownBox(c);
        JsonObject request = c.json();
        String card = string(request, "rfidNumber");
        boolean add = !"DELETE".equals(string(request, "type"));
        if (add && (box.rfidCards.contains(card) || box.rfidCards.size() >= box.rfidMax)) {
            throw new WallBoxRefusal("10040", box.rfidCards.contains(card) ? "This card is already bound." : "No more cards can be bound.");
        }
        if (!add && !box.rfidCards.remove(card)) {
            throw new WallBoxRefusal("10041", "This card is not bound to the wall box.");
        }
        if (add) {
            box.rfidCards.add(card);
        }
        JsonObject result = num("pollingTime", 30);
        result.addProperty("rfidCurrentVersion", String.valueOf(++box.rfidVersion));
        return result;
    }

    /** Done (1) once the box holds the card list of that version; a version it never had fails (2). */
    private Object rfidStatus(Call c) throws Exception {
        WallBox box = ownBox(c);
        String version = string(c.json(), "rfidCurrentVersion");
        return num("status", version != null && version.matches("\\d+") && Integer.parseInt(version) <= box.rfidVersion ? 1 : 2);
    }

    /** Sessions newest first, ten a page, grouped by month; a page past the last is refused with 10053. */
    private Object chargeHistories(Call c) throws Exception {
        WallBox box = ownBox(c);
        JsonElement pageNo = c.json().get("pageNo");
        int page = pageNo == null || pageNo.isJsonNull() ? 1 : pageNo.getAsInt();
        int from = (page - 1) * 10;
        if (page < 1 || from > 0 && from >= box.sessions.size()) {
            throw new WallBoxRefusal("10053", "No more records.");
        }
        Map<String, JsonObject> months = new LinkedHashMap<>();
        for (JsonObject session : box.sessions.subList(from, Math.min(from + 10, box.sessions.size()))) {
            Date start = new Date(session.get("startMillis").getAsLong());
            String month = new SimpleDateFormat("yyyy-MM", Locale.US).format(start);
            JsonObject group = months.get(month);
            if (group == null) {
                group = obj("month", month);
                group.addProperty("monthDescription", new SimpleDateFormat("MMMM yyyy", Locale.US).format(start));
                group.addProperty("total", 0.0);
                group.add("monthChargeHistories", new JsonArray());
                months.put(month, group);
            }
            group.addProperty("total", group.get("total").getAsDouble() + session.get("kwh").getAsDouble());
            group.addProperty("monthTotalChargePower", String.format(Locale.US, "%.1f kWh", group.get("total").getAsDouble()));
            group.getAsJsonArray("monthChargeHistories").add(session);
        }
        JsonObject result = num("totalCount", box.sessions.size());
        result.addProperty("pageNo", page);
        result.addProperty("pageSize", 10);
        result.add("monthChargeHistories", gson.toJsonTree(months.values()));
        return result;
    }

    private Object versionInfo(WallBox box) {
        JsonObject info = obj("serialNumber", box.serialNumber);
        info.add("wallboxPicture", JsonNull.INSTANCE);
        info.addProperty("currentVersion", box.version);
        info.addProperty("updatingFlag", box.updating);
        info.addProperty("updatingDescription", box.updating ? "Updating to " + box.newVersion : null);
        info.addProperty("simValidityPeriod", "2030-12-31");
        info.addProperty("simCardExpired", "NORMAL");
        info.addProperty("newVersionFlag", box.newVersion != null);
        info.addProperty("newVersion", box.newVersion);
        info.addProperty("newVersionDescription", box.newVersion == null ? null : "Firmware " + box.newVersion);
        return info;
    }

    private Object updateVersion(Call c) throws Exception {
        WallBox box = ownBox(c);
        if (box.newVersion == null || !"IDLE".equals(box.status)) {
            throw new WallBoxRefusal("10050", box.newVersion == null ? "The wall box runs the latest firmware." : "Update the firmware while the wall box is idle.");
        }
        box.updating = true;
        return new JsonObject();
    }

    /** An update started is installed by the time the app next asks for its result. */
    private Object updateResult(Call c) throws Exception {
        WallBox box = ownBox(c);
        if (box.updating) {
            box.updating = false;
            box.version = box.newVersion;
            box.newVersion = null;
            JsonObject record = obj("versionInfo", box.version);
            record.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
            box.versionRecords.add(0, record);
        }
        return obj("updatingFlag", box.updating);
    }

    private Object versionHistories(Call c) throws Exception {
        WallBox box = ownBox(c);
        JsonElement pageNo = c.json().get("pageNo");
        int page = pageNo == null || pageNo.isJsonNull() ? 1 : pageNo.getAsInt();
        int from = (page - 1) * 10;
        if (page < 1 || from > 0 && from >= box.versionRecords.size()) {
            throw new WallBoxRefusal("10053", "No more records.");
        }
        JsonObject result = num("totalCount", box.versionRecords.size());
        result.addProperty("pageNo", page);
        result.addProperty("pageSize", 10);
        result.add("content", gson.toJsonTree(box.versionRecords.subList(from, Math.min(from + 10, box.versionRecords.size()))));
        return result;
    }

    private static JsonObject num(String name, Number value) {
        JsonObject o = new JsonObject();
        o.addProperty(name, value);
        return o;
    }

    /** Public charging stations: ChargingStationBean fields plus the filter values (keyName to value) they match. */
    private final List<JsonObject> stations = new ArrayList<>();
    /** The station filters: keyName, its label, single or multiple choice, then value and label pairs. */
    private static final String[][] STATION_FILTERS = {
            {"charPostype", "Charger", "multiple", "fast", "DC fast charging", "slow", "AC charging"},
            {"parkingFeeType", "Parking fee", "single", "free", "Free parking", "paid", "Paid parking"},
            {"businessStatus", "Opening", "single", "open", "Open now"},
    };
    /** Quick filters: a label, then the option labels it selects. */
    private static final String[][] QUICK_STATION_FILTERS = {{"Fast charging", "DC fast charging"}, {"Free parking", "Free parking"}};

    /** A station at latitude and longitude with idle and total DC connectors and its filter values ("charPostype", "fast", ...). */
    public synchronized JsonObject addChargingStation(String name, String street, double latitude, double longitude,
                                                      int idleDc, int totalDc, String... filterValues) {
        JsonObject station = obj("providerId", "stand-in");
        station.addProperty("providerPOIid", "POI" + (stations.size() + 1));
        station.addProperty("name", name);
        station.add("address", obj("street", street));
        station.addProperty("formattedAddress", street);
        station.addProperty("latitude", latitude);
        station.addProperty("longitude", longitude);
        JsonObject charge = num("idleDcConnector", idleDc);
        charge.addProperty("totalDcConnector", totalDc);
        for (String type : new String[]{"Ac", "Hpc"}) {
            charge.addProperty("idle" + type + "Connector", 0);
            charge.addProperty("total" + type + "Connector", 0);
        }
        station.add("charge", charge);
        JsonObject filters = new JsonObject();
        for (int i = 0; i + 1 < filterValues.length; i += 2) {
            filters.addProperty(filterValues[i], filterValues[i + 1]);
        }
        station.add("filters", filters);
        stations.add(station);
        return station;
    }

    private Object stationFilters() {
        JsonArray groups = new JsonArray();
        for (String[] group : STATION_FILTERS) {
            JsonObject bean = obj("name", group[1]);
            bean.addProperty("content", group[1]);
            bean.addProperty("keyName", group[0]);
            bean.addProperty("selection", group[2]);
            JsonArray items = new JsonArray();
            for (int i = 3; i < group.length; i += 2) {
                JsonObject item = obj("name", group[i + 1]);
                item.addProperty("content", group[i + 1]);
                item.addProperty("keyName", group[0]);
                item.addProperty("value", group[i]);
                item.addProperty("selected", false);
                items.add(item);
            }
            bean.add("items", items);
            groups.add(bean);
        }
        JsonArray quick = new JsonArray();
        for (String[] q : QUICK_STATION_FILTERS) {
            JsonObject bean = obj("name", q[0]);
            bean.addProperty("content", q[0]);
            bean.addProperty("selected", false);
            JsonArray names = new JsonArray();
            for (int i = 1; i < q.length; i++) {
                names.add(q[i]);
            }
            bean.add("keyNames", names);
            quick.add(bean);
        }
        JsonObject result = new JsonObject();
        result.add("filters", groups);
        result.add("quickFilters", quick);
        return result;
    }

    /** Stations nearest first within distance (km) of the point, matching every chosen filter and the search text. */
    private Object queryChargingStations(Call c) throws Fail {
        c.account();
        JsonObject request = c.json();
        double lat = request.get("latitudes").getAsDouble();
        double lng = request.get("longitudes").getAsDouble();
        JsonElement distance = request.get("distance");
        String query = string(request, "query");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject station : stations) {
            JsonObject bean = station.deepCopy();
            bean.addProperty("distance", Math.round(km(lat, lng, bean) * 10) / 10.0);
            boolean match = distance == null || distance.isJsonNull() || distance.getAsDouble() <= 0
                    || bean.get("distance").getAsDouble() <= distance.getAsDouble();
            for (String[] group : STATION_FILTERS) {
                String chosen = string(request, group[0]);
                match &= chosen == null || Arrays.asList(chosen.split(",")).contains(string(station.getAsJsonObject("filters"), group[0]));
            }
            if (match && (query == null || (string(station, "name") + " " + string(station, "formattedAddress")).toLowerCase(Locale.ROOT)
                    .contains(query.toLowerCase(Locale.ROOT)))) {
                bean.remove("filters");
                found.add(bean);
            }
        }
        found.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        return found.subList(0, Math.min(found.size(), request.get("maxResultSize").getAsInt()));
    }

    /** Places a test adds for the map search (StubPlaceSearch): name, formattedAddress, latitude and longitude, as a station has. */
    private final List<JsonObject> mapPlaces = new ArrayList<>();

    /** A named place with its address at latitude and longitude, which the map search finds beside the charging stations. */
    public synchronized void addPlace(String name, String address, double latitude, double longitude) {
        JsonObject place = obj("name", name);
        place.addProperty("formattedAddress", address);
        place.addProperty("latitude", latitude);
        place.addProperty("longitude", longitude);
        mapPlaces.add(place);
    }

    /** What the map search knows: the added places, then the charging stations. */
    synchronized List<JsonObject> mapPlaces() {
        List<JsonObject> all = new ArrayList<>(mapPlaces);
        all.addAll(stations);
        return all;
    }

    /** Great-circle kilometres from the point to the station. */
    static double km(double lat, double lng, JsonObject station) {
        double p1 = Math.toRadians(lat);
        double p2 = Math.toRadians(station.get("latitude").getAsDouble());
        double dl = Math.toRadians(station.get("longitude").getAsDouble() - lng);
        return 6371 * Math.acos(Math.min(1, Math.sin(p1) * Math.sin(p2) + Math.cos(p1) * Math.cos(p2) * Math.cos(dl)));
    }

    private Object chargingStationDetail(Call c) throws Fail {
        c.account();
        String poi = string(c.json(), "providerPOIid");
        for (JsonObject station : stations) {
            if (station.get("providerPOIid").getAsString().equals(poi)) {
                JsonObject detail = station.deepCopy();
                detail.remove("filters");
                detail.addProperty("poi", true);
                JsonArray items = new JsonArray();
                for (String type : new String[]{"phone", "openHours"}) {
                    if (station.has(type)) {
                        JsonObject item = obj("type", type);
                        item.addProperty("name", type.equals("phone") ? "Phone" : "Opening hours");
                        item.addProperty("value", string(station, type));
                        item.add("items", type.equals("phone") ? new JsonArray() : gson.toJsonTree(List.of(obj("openHours", string(station, type)))));
                        items.add(item);
                    }
                }
                detail.add("items", items);
                return detail;
            }
        }
        throw fail(BAD_REQUEST, "common_server_error", "no charging station " + poi);
    }

    /** AES/GCM under a key given as text, the format of the app's AesUtil. */
    static String aesEncrypt(String text, String key) throws Exception {
        byte[] iv = new byte[12];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[12 + sealed.length];
        System.arraycopy(iv, 0, out, 0, 12);
        System.arraycopy(sealed, 0, out, 12, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    // ---- events and lucky draws ----

    /**
     * One event: info is what the app shows of it (list item and registration form fields, with
     * activityStatus as the organiser set it: NOT_START, ON_GOING, FINISHED, COMPLETED); places caps
     * the registrations that hold a place. Tests may edit them in place.
     */
    public static final class Event {
        public final JsonObject info = new JsonObject();
        public int places;
        public final List<Registration> registrations = new ArrayList<>();
    }

    /** One user's registration; status is the app's RegisterStatus: SUBMIT, REGISTERED, CANCEL, ATTENDED. */
    public static final class Registration {
        public final String id;
        public final Account account;
        public final Event event;
        public String status;
        /** What the user sent: note, activityAccompany, dealershipNumber, dealerName, dealerPhone. */
        public final JsonObject form = new JsonObject();
        final long created;
        long updated;

        Registration(String id, Account account, Event event, String status, long created) {
            this.id = id;
            this.account = account;
            this.event = event;
            this.status = status;
            this.created = created;
            this.updated = created;
        }

        boolean holdsPlace() {
            return "SUBMIT".equals(status) || "REGISTERED".equals(status);
        }
    }

    private final Map<String, Integer> eventTags = new LinkedHashMap<>();
    private final List<Event> events = new ArrayList<>();
    private final Map<String, Registration> registrations = new LinkedHashMap<>();
    private final List<JsonObject> albums = new ArrayList<>();
    private long eventClock;

    /** A time stamp later than any given before, so lists paged by time have no ties. */
    private long tick() {
        return eventClock = Math.max(eventClock + 1, System.currentTimeMillis());
    }

    /** Adds an event of this tag (the tag is added with its first event) in Shanghai. */
    public synchronized Event addEvent(String tag, String headLine, String status, int places) {
        Event e = new Event();
        e.places = places;
        e.info.addProperty("contentId", 5000L + events.size());
        e.info.addProperty("headLine", headLine);
        e.info.addProperty("activityTagId", eventTags.computeIfAbsent(tag, t -> eventTags.size() + 1));
        e.info.addProperty("activityTag", tag);
        e.info.addProperty("activityStatus", status);
        e.info.addProperty("city", "Shanghai");
        e.info.addProperty("activityDate", "2025-10-01");
        e.info.addProperty("activityLocation", "The Bund 18");
        e.info.addProperty("clause", "Places are confirmed by the organiser.");
        e.info.addProperty("updateTime", tick());
        events.add(0, e);
        return e;
    }

    /** Adds an album of this tag's events, with its H5 page. */
    public synchronized JsonObject addAlbum(String tag, String title) {
        JsonObject album = obj("albumId", "AL" + albums.size());
        album.addProperty("albumTitle", title);
        album.addProperty("activityTagId", eventTags.computeIfAbsent(tag, t -> eventTags.size() + 1));
        album.addProperty("activityTag", tag);
        album.addProperty("city", "Shanghai");
        album.addProperty("updateTime", tick());
        album.addProperty("htmlUrl", page("albums/" + album.get("albumId").getAsString() + ".html", title, "Photos of " + title + "."));
        album.addProperty("shareEnabled", false);
        album.addProperty("createTime", System.currentTimeMillis());
        albums.add(0, album);
        return album;
    }

    /** Registers the account for the event, as the app does or the organiser later sets it. */
    public synchronized Registration addRegistration(Account account, Event e, String status) {
        Registration r = new Registration("RG" + registrations.size(), account, e, status, tick());
        e.registrations.add(r);
        registrations.put(r.id, r);
        return r;
    }

    private Object eventTags(Call c) throws Fail {
        c.account();
        JsonArray tags = new JsonArray();
        eventTags.forEach((name, id) -> {
            JsonObject tag = obj("activityTag", name);
            tag.addProperty("activityTagId", id);
            tags.add(tag);
        });
        return tags;
    }

    /** An event's picture (cover, invitation letter) as the organiser uploaded it, a PNG served under /assets/: its address. */
    public synchronized String addEventImage(String name) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(90, 120, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        return addAsset(name, png.toByteArray())[0];
    }

    /** The events of a tag (0: all), newest first, a page by number. */
    private Object eventList(Call c) throws Fail {
        Account account = c.account();
        JsonObject request = c.json();
        int tag = request.get("activityTagId").getAsInt();
        int size = request.get("pageSize").getAsInt();
        int page = request.get("pageNo").getAsInt();
        JsonArray list = new JsonArray();
        int index = 0;
        for (Event e : events) {
            if ((tag == 0 || e.info.get("activityTagId").getAsInt() == tag) && index++ >= (page - 1) * size && list.size() < size) {
                list.add(eventBean(e, account));
            }
        }
        JsonObject result = obj("contentList", list);
        result.addProperty("pageSize", size);
        result.addProperty("pageNo", page);
        return result;
    }

    /** The event as this user sees it: registered or submitted, full, or as the organiser set it. */
    private JsonObject eventBean(Event e, Account account) {
        JsonObject bean = e.info.deepCopy();
        Registration own = ownRegistration(e, account);
        long taken = e.registrations.stream().filter(Registration::holdsPlace).count();
        String status = string(e.info, "activityStatus");
        bean.addProperty("activityStatus", own != null ? own.status
                : "ON_GOING".equals(status) && taken >= e.places ? "REGISTRATION_FULL" : status);
        return bean;
    }

    private Registration ownRegistration(Event e, Account account) {
        for (Registration r : e.registrations) {
            if (r.account == account && r.holdsPlace()) {
                return r;
            }
        }
        return null;
    }

    /** The event with the request's contentId, else the app's business error. */
    private Event eventOf(Call c) throws Fail {
        long id = c.json().get("contentId").getAsLong();
        for (Event e : events) {
            if (e.info.get("contentId").getAsLong() == id) {
                return e;
            }
        }
        throw fail(BAD_REQUEST, "common_server_error", "no event " + id);
    }

    /** The event page (ActivityDetailBean): the event as this user sees it, published, with its web page. */
    private Object eventDetail(Call c) throws Fail {
        JsonObject bean = eventBean(eventOf(c), c.account());
        bean.addProperty("status", "active");
        bean.addProperty("htmlUrl", page("events/" + bean.get("contentId") + ".html", string(bean, "headLine"), string(bean, "clause")));
        return bean;
    }

    /** The registration form: the event and the user's name, gender and phone (sealed with the personalKey). */
    private JsonObject eventForm(Event e, Account account) throws Exception {
        JsonObject bean = eventBean(e, account);
        for (String name : new String[]{"firstName", "lastName", "gender"}) {
            bean.add(name, account.profile.get(name));
        }
        bean.addProperty("phoneNo", aesEncrypt(account.phone, account));
        return bean;
    }

    /** Takes a place while the event is open and has one; the user's name must be on the profile. */
    private Object registerActivity(Call c) throws Exception {
        Account account = c.account();
        Event e = eventOf(c);
        String status = string(eventBean(e, account), "activityStatus");
        if ("REGISTRATION_FULL".equals(status)) {
            throw fail(BAD_REQUEST, "activity_count_limit", "no places left");
        }
        if (!"ON_GOING".equals(status)) {
            throw fail(BAD_REQUEST, "registration_expired", "registration is " + status);
        }
        if (string(account.profile, "firstName") == null || string(account.profile, "lastName") == null) {
            throw fail(BAD_REQUEST, "my_data_tips_invalid_first_name", "the profile has no name");
        }
        Registration r = addRegistration(account, e, "SUBMIT");
        c.json().entrySet().forEach(f -> r.form.add(f.getKey(), f.getValue()));
        r.form.remove("contentId");
        return obj("registrationId", r.id);
    }

    /** The caller's registration named by the request, else the app's business error. */
    private Registration registrationOf(Call c) throws Fail {
        Registration r = registrations.get(string(c.json(), "registrationId"));
        if (r == null || r.account != c.account()) {
            throw fail(BAD_REQUEST, "common_server_error", "no such registration");
        }
        return r;
    }

    /** RegistrationStatusDetailBean: the form, what the user sent, the status and its buttons. */
    private JsonObject registrationBean(Registration r) throws Exception {
        JsonObject bean = eventForm(r.event, r.account);
        r.form.entrySet().forEach(f -> bean.add(f.getKey(), f.getValue()));
        bean.addProperty("registrationId", r.id);
        bean.addProperty("registrationStatus", r.status);
        bean.addProperty("registerCreateTime", time(r.created));
        bean.addProperty("registerUpdateTime", time(r.updated));
        bean.addProperty("hasInvitation", "REGISTERED".equals(r.status) && r.event.info.has("invitationHeadLine"));
        JsonArray buttons = new JsonArray();
        if (r.holdsPlace()) {
            buttons.add("CANCEL");
        } else if ("ATTENDED".equals(r.status)) {
            buttons.add("FEEDBACK");
        }
        buttons.add("CONTACT");
        bean.add("buttons", buttons);
        return bean;
    }

    /** Gives the place back while the event has not finished. */
    private Object cancelRegistration(Call c) throws Exception {
        Registration r = registrationOf(c);
        String status = string(r.event.info, "activityStatus");
        if (!r.holdsPlace() || "FINISHED".equals(status) || "COMPLETED".equals(status)) {
            throw fail(BAD_REQUEST, "activity_cancel_expired", "the registration can no longer be cancelled");
        }
        r.status = "CANCEL";
        r.updated = tick();
        JsonObject result = obj("registrationId", r.id);
        result.add("activityStatus", eventBean(r.event, r.account).get("activityStatus"));
        return result;
    }

    /** The user's registrations, last changed first, a page older than lastUpdateTime. */
    private Object myRegistrations(Call c) throws Fail {
        Account account = c.account();
        List<Registration> mine = new ArrayList<>();
        for (Registration r : registrations.values()) {
            if (r.account == account) {
                mine.add(r);
            }
        }
        mine.sort((a, b) -> Long.compare(b.updated, a.updated));
        JsonArray list = new JsonArray();
        long last = 0;
        for (Registration r : olderPage(mine, x -> x.updated, c.json())) {
            JsonObject item = eventBean(r.event, account);
            item.addProperty("registrationId", r.id);
            item.addProperty("registrationStatus", r.status);
            list.add(item);
            last = r.updated;
        }
        JsonObject result = obj("registrationList", list);
        result.addProperty("lastUpdateTime", last);
        return result;
    }

    /** Of items newest first, the first pageSize older than the request's lastUpdateTime (all when it has none). */
    private static <T> List<T> olderPage(List<T> newestFirst, java.util.function.ToLongFunction<T> time, JsonObject request) {
        JsonElement cursor = request.get("lastUpdateTime");
        List<T> page = new ArrayList<>();
        for (T item : newestFirst) {
            if ((cursor == null || cursor.isJsonNull() || time.applyAsLong(item) < cursor.getAsLong())
                    && page.size() < request.get("pageSize").getAsInt()) {
                page.add(item);
            }
        }
        return page;
    }

    /** The albums of a tag (0: all), newest first, a page older than lastUpdateTime. */
    private Object albumList(Call c) throws Fail {
        c.account();
        JsonObject request = c.json();
        int tag = request.get("activityTagId").getAsInt();
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject album : albums) {
            if (tag == 0 || album.get("activityTagId").getAsInt() == tag) {
                chosen.add(album);
            }
        }
        JsonArray list = new JsonArray();
        olderPage(chosen, a -> a.get("updateTime").getAsLong(), request).forEach(list::add);
        int size = request.get("pageSize").getAsInt();
        JsonObject result = obj("contentList", list);
        result.addProperty("total", chosen.size());
        result.addProperty("pageSize", size);
        result.addProperty("pageAmount", (chosen.size() + size - 1) / size);
        result.addProperty("lastUpdateTime", list.isEmpty() ? 0L : list.get(list.size() - 1).getAsJsonObject().get("updateTime").getAsLong());
        return result;
    }

    /**
     * One lucky draw: info is what the app shows of it (luckyDrawId, contentId, headLine,
     * luckyDrawStatus NOT_START/ON_GOING/FINISHED, luckyDrawCount: each user's chances, htmlUrl of
     * the game page, gallery: the wallpaper of a draw that wins nothing, ...); prizes are PrizeBeans
     * with the stock left; blanks are the tickets that win nothing. Tests may edit them in place.
     */
    public static final class LuckyDraw {
        public final JsonObject info = new JsonObject();
        public final List<JsonObject> prizes = new ArrayList<>();
        public int blanks;
    }

    /**
     * One draw a user made, an order: WIN or NO_WIN, the prize won, the gift box picked and, for a
     * prize, the delivery address (addressStatus NO_ADDRESS, UNCONFIRM once given, CONFIRM when
     * the organiser ships).
     */
    public static final class Draw {
        public final String orderId;
        public final Account account;
        public final LuckyDraw luckyDraw;
        public final JsonObject order = new JsonObject();
        final long created;
        long updated;

        Draw(String orderId, Account account, LuckyDraw luckyDraw, long created) {
            this.orderId = orderId;
            this.account = account;
            this.luckyDraw = luckyDraw;
            this.created = created;
            this.updated = created;
        }
    }

    private final List<LuckyDraw> luckyDraws = new ArrayList<>();
    private final List<Draw> draws = new ArrayList<>();

    /** Adds an ongoing lucky draw that gives each user this many chances; its game page is on this host. */
    public synchronized LuckyDraw addLuckyDraw(String headLine, int chances) {
        LuckyDraw d = new LuckyDraw();
        d.info.addProperty("luckyDrawId", 700 + luckyDraws.size());
        d.info.addProperty("contentId", 7000L + luckyDraws.size());
        d.info.addProperty("headLine", headLine);
        d.info.addProperty("luckyDrawStatus", "ON_GOING");
        d.info.addProperty("luckyDrawEnable", true);
        d.info.addProperty("luckyDrawCount", chances);
        d.info.addProperty("updateLimitHours", 72);
        d.info.addProperty("luckyDrawTag", "Lucky draw");
        d.info.addProperty("luckyDrawDate", "2025-12-24");
        d.info.addProperty("year", "2025");
        d.info.addProperty("htmlUrl", "https://" + java.net.URI.create(baseUrl()).getHost() + "/assets/lucky-draw/index.html");
        JsonObject gallery = obj("title", "Winter wallpaper");
        gallery.addProperty("message", "Better luck next time");
        d.info.add("gallery", gallery);
        luckyDraws.add(d);
        return d;
    }

    /** Adds a prize with this stock to the draw. prizeType: PHYSICAL or VIRTUAL. */
    public synchronized JsonObject addPrize(LuckyDraw d, String name, String type, int stock) {
        JsonObject prize = obj("prizeName", name);
        prize.addProperty("prizeType", type);
        prize.addProperty("prizeCount", 1);
        prize.addProperty("prizeDescription", name + ", one per winner");
        prize.addProperty("stock", stock);
        d.prizes.add(prize);
        return prize;
    }

    /** The draws this account made, newest first. */
    public synchronized List<Draw> draws(Account account) {
        List<Draw> mine = new ArrayList<>();
        for (Draw draw : draws) {
            if (draw.account == account) {
                mine.add(0, draw);
            }
        }
        return mine;
    }

    private LuckyDraw luckyDrawOf(Call c) throws Fail {
        int id = c.json().get("luckyDrawId").getAsInt();
        for (LuckyDraw d : luckyDraws) {
            if (d.info.get("luckyDrawId").getAsInt() == id) {
                return d;
            }
        }
        return null;
    }

    /** The draw as this user sees it: chances used, the prize won and its address, or null for no such draw. */
    private Object luckyDrawHome(Call c) throws Fail {
        Account account = c.account();
        LuckyDraw d = luckyDrawOf(c);
        if (d == null) {
            return null;
        }
        JsonObject bean = d.info.deepCopy();
        List<Draw> mine = new ArrayList<>();
        for (Draw draw : draws(account)) {
            if (draw.luckyDraw == d) {
                mine.add(draw);
            }
        }
        bean.addProperty("userDrawCount", mine.size());
        Draw shown = mine.stream().filter(x -> "WIN".equals(string(x.order, "userDrawStatus"))).findFirst()
                .orElse(mine.size() >= d.info.get("luckyDrawCount").getAsInt() && !mine.isEmpty() ? mine.get(0) : null);
        if (shown != null) {
            for (String name : new String[]{"userDrawStatus", "addressStatus", "prize", "giftBoxId"}) {
                bean.add(name, shown.order.get(name));
            }
            bean.addProperty("orderId", shown.orderId);
        }
        return bean;
    }

    /** Draws one ticket: a prize while its stock lasts, or a blank; refused when the user has no chance left. */
    private Object executeLuckyDraw(Call c) throws Exception {
        Account account = c.account();
        LuckyDraw d = luckyDrawOf(c);
        JsonObject home = d == null ? null : (JsonObject) luckyDrawHome(c);
        if (home == null || !"ON_GOING".equals(string(home, "luckyDrawStatus"))) {
            throw fail(BAD_REQUEST, "lucky_draw_not_available", "the lucky draw is not open");
        }
        if (home.has("orderId") || home.get("userDrawCount").getAsInt() >= home.get("luckyDrawCount").getAsInt()) {
            throw fail(BAD_REQUEST, "lucky_draw_no_chance", "no chance left");
        }
        Draw draw = draw(account, d, string(c.json(), "giftBoxId"));
        JsonObject result = obj("orderId", draw.orderId);
        result.add("userDrawStatus", draw.order.get("userDrawStatus"));
        result.add("prize", draw.order.get("prize"));
        result.add("gallery", d.info.get("gallery"));
        return result;
    }

    /** Draws one ticket for the account, as the game does: a prize while its stock lasts, or a blank. */
    public synchronized Draw draw(Account account, LuckyDraw d, String giftBoxId) {
        int tickets = d.blanks;
        for (JsonObject prize : d.prizes) {
            tickets += prize.get("stock").getAsInt();
        }
        int ticket = tickets == 0 ? 0 : RANDOM.nextInt(tickets) - d.blanks;
        Draw draw = new Draw("LD" + draws.size(), account, d, tick());
        draw.order.addProperty("userDrawStatus", "NO_WIN");
        draw.order.addProperty("giftBoxId", giftBoxId);
        for (JsonObject prize : d.prizes) {
            int stock = prize.get("stock").getAsInt();
            if (ticket >= 0 && ticket < stock) {
                prize.addProperty("stock", stock - 1);
                JsonObject won = prize.deepCopy();
                won.remove("stock");
                draw.order.addProperty("userDrawStatus", "WIN");
                draw.order.add("prize", won);
                draw.order.addProperty("addressStatus", "NO_ADDRESS");
                break;
            }
            ticket -= stock;
        }
        draws.add(draw);
        return draw;
    }

    /** The finished lucky draws, newest first, up to the history's limit. */
    private Object luckyDrawHistory(Call c) throws Fail {
        c.account();
        JsonArray list = new JsonArray();
        for (int i = luckyDraws.size() - 1; i >= 0 && list.size() < HISTORY_LIMIT; i--) {
            if ("FINISHED".equals(string(luckyDraws.get(i).info, "luckyDrawStatus"))) {
                list.add(luckyDraws.get(i).info);
            }
        }
        JsonObject result = obj("luckyDrawList", list);
        result.addProperty("pageSize", HISTORY_LIMIT);
        return result;
    }

    static final int HISTORY_LIMIT = 10;

    /** The user's draws, last changed first, a page older than lastUpdateTime. */
    private Object userDrawList(Call c) throws Exception {
        List<Draw> mine = draws(c.account());
        mine.sort((a, b) -> Long.compare(b.updated, a.updated));
        JsonArray list = new JsonArray();
        long last = 0;
        for (Draw draw : olderPage(mine, x -> x.updated, c.json())) {
            JsonObject item = userDrawDetail(draw);
            item.addProperty("giftType", "LUCKY_DRAW");
            list.add(item);
            last = draw.updated;
        }
        JsonObject result = obj("userDrawList", list);
        result.addProperty("lastUpdateTime", last);
        return result;
    }

    private Draw drawOf(Call c) throws Fail {
        String orderId = string(c.json(), "orderId");
        for (Draw draw : draws(c.account())) {
            if (draw.orderId.equals(orderId)) {
                return draw;
            }
        }
        throw fail(BAD_REQUEST, "common_server_error", "no order " + orderId);
    }

    /** The order with its draw's fields; the phone goes out sealed with the personalKey. */
    private JsonObject userDrawDetail(Draw draw) throws Exception {
        JsonObject bean = draw.luckyDraw.info.deepCopy();
        draw.order.entrySet().forEach(f -> bean.add(f.getKey(), f.getValue()));
        bean.addProperty("orderId", draw.orderId);
        if (bean.has("phoneNo")) {
            bean.addProperty("phoneNo", aesEncrypt(string(bean, "phoneNo"), draw.account));
        }
        boolean won = "WIN".equals(string(draw.order, "userDrawStatus"));
        bean.addProperty("userDrawStatusDescription", won ? "You won " + string(draw.order.getAsJsonObject("prize"), "prizeName") : "Not this time");
        bean.addProperty("userDrawCreateTime", time(draw.created));
        bean.addProperty("userDrawUpdateTime", time(draw.updated));
        return bean;
    }

    /** Keeps the delivery address of a won physical prize until the organiser confirms it or the time to give it ends. */
    private Object updateDelivery(Call c) throws Exception {
        Draw draw = drawOf(c);
        JsonObject request = c.json();
        JsonObject prize = draw.order.getAsJsonObject("prize");
        if (prize == null || !"PHYSICAL".equals(string(prize, "prizeType")) || "CONFIRM".equals(string(draw.order, "addressStatus"))) {
            throw fail(BAD_REQUEST, "common_server_error", "no address to give for this order");
        }
        if (System.currentTimeMillis() > draw.created + draw.luckyDraw.info.get("updateLimitHours").getAsLong() * 3_600_000L) {
            throw fail(BAD_REQUEST, "lucky_draw_address_expired", "the time to give an address has ended");
        }
        for (String name : new String[]{"userName", "provinceCode", "cityCode", "province", "city", "street", "note"}) {
            draw.order.add(name, request.get(name));
        }
        draw.order.addProperty("phoneNo", aesDecrypt(string(request, "phoneNo"), draw.account));
        draw.order.addProperty("addressStatus", "UNCONFIRM");
        draw.updated = tick();
        return null;
    }

    // ---- profile and settings ----

    /** The user liked ("like") or saved ("favorite") this content item, as its detail page would record. */
    public synchronized void addContentAction(Account account, String action, long contentId) {
        contentActions.put(account.id + ":" + action + ":" + contentId, System.currentTimeMillis() + contentActions.size());
    }

    /** The tutorial videos of a category (their content type), a page at a time, each with the user's saved flag. */
    private Object tutorials(Call c) throws Fail {
        JsonObject request = c.json();
        JsonArray videos = new JsonArray();
        for (JsonObject item : contentsOf("video", null)) {
            if (item.get("contentType").equals(request.get("category"))) {
                videos.add(video(c, item.get("vid").getAsLong()));
            }
        }
        return numberedPage(videos, request);
    }

    /** Codes that car head units show to be signed in, to the account that signed each in (null until then). */
    public final Map<String, Account> headUnitCodes = new HashMap<>();

    /** What a scanned text is: an app route, a head unit's sign-in code, a link here or elsewhere, or text. */
    private Object scanCode(Call c) throws Fail {
        c.account();
        String code = String.valueOf(string(c.json(), "codeValue"));
        String type = code.startsWith("rr://") || code.startsWith("{") ? "route"
                : code.contains("user_code=") ? "ftu"
                : code.startsWith(baseUrl()) ? "innerLink"
                : code.matches("https?://.+") ? "outerLink" : isWallBoxCode(code) ? "wallBox" : "text";
        return obj("type", type);
    }

    /** A car's head unit shows this code until a user signs it in. */
    public synchronized void addHeadUnitCode(String code) {
        headUnitCodes.put(code, null);
    }

    /** Signs the user in on the head unit that shows this code; a code no head unit shows is refused. */
    private Object headUnitLogin(Call c) throws Fail {
        String code = string(c.json(), "deviceCode");
        if (!headUnitCodes.containsKey(code)) {
            throw fail(BAD_REQUEST, "common_server_error", "no head unit shows this code");
        }
        headUnitCodes.put(code, c.account());
        return null;
    }

    /** Feedback page copy by category; each user's feedback, oldest first. */
    private final Map<String, JsonObject> feedbackConfigs = new HashMap<>();
    private final Map<Account, List<JsonObject>> feedbacks = new HashMap<>();
    /** The ICP filing the about page shows. */
    public final JsonObject icp = new JsonObject();
    /** Personal data the app collects: title to its group, the profile field it reads and why. */
    private final Map<String, String[]> collectedItems = new LinkedHashMap<>();
    /** Times the app collected an item of a user: account id + ":" + title to the times. */
    private final Map<String, List<Long>> collections = new HashMap<>();
    public final JsonArray operatorQualifications = new JsonArray();
    /** User-guide groups (UserGuideItemBean) in the order shown. */
    public final JsonArray userGuides = new JsonArray();

    public synchronized void addFeedbackConfig(String category, String greeting, String question, String placeholder,
                                               String ratingStarDesc) {
        JsonObject config = obj("greeting", greeting);
        config.addProperty("question", question);
        config.addProperty("placeholder", placeholder);
        config.addProperty("ratingStarDesc", ratingStarDesc);
        feedbackConfigs.put(category, config);
    }

    /** The user's feedback, oldest first. */
    public synchronized List<JsonObject> feedbacks(Account account) {
        return feedbacks.computeIfAbsent(account, a -> new ArrayList<>());
    }

    private Object feedbackConfig(Call c) throws Fail {
        c.account();
        JsonObject config = feedbackConfigs.get(string(c.json(), "category"));
        if (config == null) {
            throw fail(BAD_REQUEST, "common_server_error", "no feedback of this category");
        }
        return config;
    }

    /** Feedback with text joins the user's list, with the question it answers. */
    private Object submitFeedback(Call c) throws Fail {
        JsonObject request = c.json();
        String text = string(request, "feedback");
        if (!feedbackConfigs.containsKey(string(request, "category")) || text == null || text.trim().isEmpty()) {
            throw fail(BAD_REQUEST, "common_server_error", "feedback needs a category and text");
        }
        return addFeedback(c.account(), request);
    }

    /** Adds feedback (category, feedback, ratingStar, campaignContentId, campaignHeadLine) from the user. */
    public synchronized JsonObject addFeedback(Account account, JsonObject request) {
        List<JsonObject> mine = feedbacks(account);
        JsonObject config = feedbackConfigs.get(string(request, "category"));
        JsonObject item = request.deepCopy();
        item.addProperty("feedbackId", "F" + account.id + "-" + (mine.size() + 1));
        item.add("question", config.get("question"));
        item.add("ratingStarDesc", config.get("ratingStarDesc"));
        item.addProperty("createTime", System.currentTimeMillis() + mine.size());
        mine.add(item);
        return item;
    }

    /** The user's feedback, newest first, older than lastUpdateTime. */
    private Object feedbackList(Call c) throws Fail {
        JsonObject request = c.json();
        long before = request.has("lastUpdateTime") && !request.get("lastUpdateTime").isJsonNull()
                ? request.get("lastUpdateTime").getAsLong() : Long.MAX_VALUE;
        JsonArray page = new JsonArray();
        List<JsonObject> mine = feedbacks(c.account());
        for (int i = mine.size() - 1; i >= 0 && page.size() < request.get("pageSize").getAsInt(); i--) {
            if (mine.get(i).get("createTime").getAsLong() < before) {
                page.add(mine.get(i));
            }
        }
        JsonObject result = obj("feedbackList", page);
        result.add("lastUpdateTime", page.size() == 0 ? JsonNull.INSTANCE : page.get(page.size() - 1).getAsJsonObject().get("createTime"));
        return result;
    }

    private JsonObject feedbackOf(Account account, String id) throws Fail {
        for (JsonObject item : feedbacks(account)) {
            if (item.get("feedbackId").getAsString().equals(id)) {
                return item;
            }
        }
        throw fail(BAD_REQUEST, "common_server_error", "no such feedback");
    }

    /** The documents of each acceptance the user gave, with the day they accepted them. */
    private Object policyHistory(Call c) throws Fail {
        JsonArray history = new JsonArray();
        for (Map.Entry<String, JsonObject> accepted : c.account().accepted.entrySet()) {
            JsonObject bean = documents.get(accepted.getKey());
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(accepted.getValue().get("updateTime").getAsLong()));
            for (JsonElement document : bean == null ? new JsonArray() : bean.getAsJsonArray("documents")) {
                JsonObject row = obj("documentTitle", document.getAsJsonObject().get("title"));
                row.add("documentUrl", document.getAsJsonObject().get("url"));
                row.addProperty("publishedDate", day);
                history.add(row);
            }
        }
        return history;
    }

    public synchronized void addCollectedItem(String group, String title, String profileField, String purpose) {
        collectedItems.put(title, new String[]{group, profileField, purpose});
    }

    /** The app collected this item of the user this many days ago. */
    public synchronized void addCollection(Account account, String title, int daysAgo) {
        collections.computeIfAbsent(account.id + ":" + title, k -> new ArrayList<>())
                .add(System.currentTimeMillis() - daysAgo * 86_400_000L);
    }

    private Object picfList(Call c) throws Fail {
        c.account();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (Map.Entry<String, String[]> item : collectedItems.entrySet()) {
            groups.computeIfAbsent(item.getValue()[0], g -> {
                JsonObject group = obj("header", g);
                group.add("titles", new JsonArray());
                return group;
            }).getAsJsonArray("titles").add(item.getKey());
        }
        JsonObject list = obj("tips", "What we collect about you, and how often.");
        list.add("group", gson.toJsonTree(groups.values()));
        return list;
    }

    /** The item's value in the user's profile, why it is collected and how often it was, per period. */
    private Object picfDetail(Call c) throws Fail {
        Account account = c.account();
        String title = string(c.json(), "title");
        String[] item = collectedItems.get(title);
        if (item == null) {
            throw fail(BAD_REQUEST, "common_server_error", "no such item");
        }
        JsonObject detail = obj("content", account.profile.get(item[1]));
        detail.addProperty("contentType", item[1].equals("profileImage") ? "image" : "text");
        detail.addProperty("purpose", item[2]);
        detail.addProperty("timesTitle", "Times collected");
        detail.addProperty("queryLimit", false);
        JsonArray frequency = new JsonArray();
        List<Long> times = collections.getOrDefault(account.id + ":" + title, new ArrayList<>());
        for (int days : new int[]{7, 30, 365}) {
            long since = System.currentTimeMillis() - days * 86_400_000L;
            JsonObject period = obj("interval", "Last " + days + " days");
            period.addProperty("times", Long.toString(times.stream().filter(t -> t >= since).count()));
            frequency.add(period);
        }
        detail.add("frequency", frequency);
        return detail;
    }

    public synchronized void addOperatorQualification(String title) {
        JsonObject qualification = obj("title", title);
        qualification.addProperty("image", CONTENT_IMAGE);
        qualification.addProperty("rank", operatorQualifications.size() + 1);
        operatorQualifications.add(qualification);
    }

    /** The licences in rank order, a page at a time. */
    private Object operators(Call c) throws Fail {
        return numberedPage(operatorQualifications, c.json());
    }

    /** A user-guide group whose row opens the action (an rr:// link or a JSON action). */
    public synchronized void addUserGuide(String name, String actionPath) {
        JsonObject guide = obj("userGuideGroupName", name);
        guide.addProperty("sortNum", userGuides.size() + 1);
        guide.addProperty("actionPath", actionPath);
        userGuides.add(guide);
    }

    /** Message categories (id, name, icon) and each user's messages, newest last. */
    public final JsonArray messageCategories = new JsonArray();
    private final Map<Account, List<JsonObject>> messages = new HashMap<>();
    /** Notification settings every user starts with (NotificationConfigBean), and each user's own. */
    public final JsonArray notificationConfigDefaults = new JsonArray();
    private final Map<Account, JsonArray> notificationConfigs = new HashMap<>();
    /** Privacy toggles every user starts with (PrivacyToggleBean), and each user's own. */
    public final JsonArray toggleDefaults = new JsonArray();
    private final Map<Account, JsonArray> toggles = new HashMap<>();

    /**
     * A message to the user in the category of this icon (system, vehicle, ...); its action (a
     * JSON action or an rr:// link) carries the message's id, as the app reads it. Returns the id.
     */
    public synchronized String addMessage(Account account, String icon, String title, String subtitle, String action) {
        List<JsonObject> list = messagesOf(account);
        String id = "M" + account.id + "-" + (list.size() + 1);
        JsonObject message = obj("id", id);
        JsonObject category = null;
        for (JsonElement e : messageCategories) {
            category = icon.equals(string(e.getAsJsonObject(), "icon")) ? e.getAsJsonObject() : category;
        }
        message.add("categoryId", category.get("categoryId"));
        if (action.startsWith("{")) {
            JsonObject json = JsonParser.parseString(action).getAsJsonObject();
            json.addProperty("notificationId", id);
            action = gson.toJson(json);
        } else {
            action = action + (action.contains("?") ? "&" : "?") + "notificationId=" + id;
        }
        message.addProperty("action", action);
        message.addProperty("title", title);
        message.addProperty("subtitle", subtitle);
        message.addProperty("createdOn", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        message.add("readOn", JsonNull.INSTANCE);
        list.add(message);
        return id;
    }

    /** Whether the stand-in holds this message of the user as read. */
    public synchronized boolean isRead(Account account, String id) {
        return messagesOf(account).stream().anyMatch(m -> id.equals(string(m, "id")) && string(m, "readOn") != null);
    }

    private List<JsonObject> messagesOf(Account account) {
        return messages.computeIfAbsent(account, a -> new ArrayList<>());
    }

    private static int unread(List<JsonObject> list, JsonElement categoryId) {
        int count = 0;
        for (JsonObject m : list) {
            count += string(m, "readOn") == null && (categoryId == null || categoryId.equals(m.get("categoryId"))) ? 1 : 0;
        }
        return count;
    }

    private void markRead(JsonObject message) {
        if (string(message, "readOn") == null) {
            message.addProperty("readOn", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        }
    }

    /** Each category with its unread count and its latest message. */
    private Object messageCategories(Call c) throws Fail {
        List<JsonObject> list = messagesOf(c.account());
        JsonArray result = new JsonArray();
        for (JsonElement e : messageCategories) {
            JsonObject category = e.getAsJsonObject().deepCopy();
            category.addProperty("badge", unread(list, category.get("categoryId")));
            category.addProperty("enable", true);
            for (JsonObject m : list) {
                if (m.get("categoryId").equals(category.get("categoryId"))) {
                    category.add("title", m.get("title"));
                    category.add("subtitle", m.get("subtitle"));
                    category.addProperty("createdOn", System.currentTimeMillis());
                }
            }
            result.add(category);
        }
        return result;
    }

    /** A category's messages, newest first, ten a page; the token is where the next page starts. */
    private Object messageList(Call c) throws Fail {
        JsonObject request = c.json();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : messagesOf(c.account())) {
            if (m.get("categoryId").equals(request.get("categoryId"))) {
                mine.add(0, m);
            }
        }
        int from = string(request, "continueToken") == null ? 0 : Integer.parseInt(string(request, "continueToken"));
        JsonArray page = new JsonArray();
        mine.subList(Math.min(from, mine.size()), Math.min(from + 10, mine.size())).forEach(page::add);
        JsonObject result = obj("pageData", page);
        result.addProperty("continueToken", from + 10 < mine.size() ? Integer.toString(from + 10) : null);
        return result;
    }

    private Object readMessage(Call c) throws Fail {
        String id = string(c.json(), "notificationId");
        JsonObject message = messagesOf(c.account()).stream().filter(m -> id != null && id.equals(string(m, "id")))
                .findFirst().orElseThrow(() -> fail(BAD_REQUEST, "common_server_error", "no such message"));
        markRead(message);
        return null;
    }

    /** A parent setting, with enabled null, and its children that the user switches. */
    public synchronized void addNotificationConfig(String type, String name, String desc, String... childTypesAndNames) {
        JsonObject parent = obj("notificationType", type);
        parent.addProperty("notificationName", name);
        parent.addProperty("notificationDesc", desc);
        parent.add("enabled", JsonNull.INSTANCE);
        JsonArray children = new JsonArray();
        for (int i = 0; i < childTypesAndNames.length; i += 2) {
            JsonObject child = obj("notificationType", childTypesAndNames[i]);
            child.addProperty("notificationName", childTypesAndNames[i + 1]);
            child.addProperty("enabled", true);
            children.add(child);
        }
        parent.add("children", children);
        notificationConfigDefaults.add(parent);
    }

    private JsonArray notificationConfigs(Account account) {
        return notificationConfigs.computeIfAbsent(account, a -> notificationConfigDefaults.deepCopy());
    }

    /** The user's setting of this type, parent or child. */
    public synchronized JsonObject notificationConfig(Account account, String type) {
        for (JsonElement e : notificationConfigs(account)) {
            JsonObject parent = e.getAsJsonObject();
            if (type.equals(string(parent, "notificationType"))) {
                return parent;
            }
            for (JsonElement child : parent.getAsJsonArray("children")) {
                if (type.equals(string(child.getAsJsonObject(), "notificationType"))) {
                    return child.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private Object updateNotificationConfig(Call c) throws Fail {
        JsonObject request = c.json();
        JsonObject config = notificationConfig(c.account(), String.valueOf(string(request, "notificationType")));
        if (config == null || !config.get("enabled").isJsonPrimitive()) {
            throw fail(BAD_REQUEST, "common_server_error", "no setting of this type to switch");
        }
        config.add("enabled", request.get("enabled"));
        return request;
    }

    /** A privacy toggle (RECOMMEND or ACTIVITY) every user starts with, with the copy its detail page shows. */
    public synchronized void addToggle(String type, boolean on, String title, String subTitle, String description) {
        JsonObject toggle = obj("toggleType", type);
        toggle.addProperty("toggleStatus", on);
        toggle.addProperty("title", title);
        toggle.addProperty("subTitle", subTitle);
        toggle.addProperty("description", description);
        toggleDefaults.add(toggle);
    }

    /** The user's privacy toggles. */
    public synchronized JsonArray toggles(Account account) {
        return toggles.computeIfAbsent(account, a -> toggleDefaults.deepCopy());
    }

    private Object updateToggle(Call c) throws Fail {
        JsonObject request = c.json();
        for (JsonElement e : toggles(c.account())) {
            if (e.getAsJsonObject().get("toggleType").equals(request.get("toggleType"))) {
                e.getAsJsonObject().add("toggleStatus", request.get("toggleStatus"));
                return null;
            }
        }
        throw fail(BAD_REQUEST, "common_server_error", "no toggle of this type");
    }

    /** Profile or my-data edits: the changed fields (sealed like the profile) join it, which comes back sealed. */
    private Object updateProfile(Call c) throws Exception {
        Account account = c.account();
        JsonObject changes = JsonParser.parseString(aesDecrypt(string(c.json(), "encryptedData"), account)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> field : changes.entrySet()) {
            account.profile.add(field.getKey(), field.getValue());
        }
        return aesEncrypt(gson.toJson(account.profile), account);
    }

    // ---- HTTP and envelope ----

    private void dispatch(HttpExchange exchange) throws IOException {
        int http;
        String reply;
        String type = "application/json; charset=utf-8";
        try {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
                in.write(buffer, 0, n);
            }
            String body = new String(in.toByteArray(), StandardCharsets.UTF_8);
            exchange.setAttribute("bytes", in.toByteArray());
            synchronized (this) {
                Handler handler = routes.get(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
                if (handler == null) {
                    throw new Fail(404, 40400, "common_server_error", "no such endpoint");
                }
                Object data = handler.handle(new Call(exchange, body));
                http = 200;
                if (data instanceof String && ((String) data).startsWith("<html>")) {
                    reply = (String) data;
                    type = "text/html; charset=utf-8";
                } else {
                    reply = envelope(OK, "success", data, null);
                }
            }
        } catch (Fail f) {
            http = f.http;
            reply = envelope(f.code, f.getMessage(), null, f.key);
        } catch (Exception e) {
            http = 500;
            reply = envelope(50000, String.valueOf(e), null, "common_server_error");
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(http, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String envelope(int code, String msg, Object data, String key) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        envelope.add("subCode", JsonNull.INSTANCE);
        envelope.add("subMsg", JsonNull.INSTANCE);
        envelope.addProperty("appMessageKey", key);
        return gson.toJson(envelope);
    }

    /** The request's page (pageNo from 1, pageSize) of items, with the count of all: records, total, pageNo, pageSize. */
    private static JsonObject numberedPage(JsonArray items, JsonObject request) {
        int pageNo = request.get("pageNo").getAsInt();
        int pageSize = request.get("pageSize").getAsInt();
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(pageNo * pageSize, items.size()); i++) {
            records.add(items.get(i));
        }
        JsonObject result = obj("records", records);
        result.addProperty("total", items.size());
        result.addProperty("pageNo", pageNo);
        result.addProperty("pageSize", pageSize);
        return result;
    }

    private static Fail fail(int code, String key, String msg) {
        return new Fail(422, code, key, msg);
    }

    private static JsonObject obj(String name, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) {
            o.add(name, (JsonElement) value);
        } else if (value instanceof Boolean) {
            o.addProperty(name, (Boolean) value);
        } else {
            o.addProperty(name, value == null ? null : value.toString());
        }
        return o;
    }

    static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String randomText(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    // ---- crypto: the formats of the app's RSAUtils and AesUtil ----

    private static KeyPair rsaKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String publicKeyText(KeyPair keys) {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /** RSA/ECB/PKCS1Padding, one key-sized block after another, Base64 with or without line breaks. */
    static String rsaDecrypt(String base64, Key key) throws Exception {
        byte[] data = Base64.getMimeDecoder().decode(base64);
        int block = ((RSAKey) key).getModulus().bitLength() / 8;
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** One block under the private key, which the app reads back with the public key. */
    static String rsaEncrypt(String text, Key key) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** AES/GCM under the account's personalKey: Base64 of the 12-byte IV, ciphertext and tag. */
    static String aesEncrypt(String text, Account account) throws Exception {
        byte[] iv = new byte[12];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, aesKey(account), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[12 + sealed.length];
        System.arraycopy(iv, 0, out, 0, 12);
        System.arraycopy(sealed, 0, out, 12, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    /** Reads what the app's AesUtil sealed under the account's personalKey. */
    static String aesDecrypt(String base64, Account account) throws Exception {
        return aesDecrypt(base64, account.secret.get("personalKey").getAsString());
    }

    static String aesDecrypt(String base64, String key) throws Exception {
        if (base64 == null) {
            return null;
        }
        byte[] data = Base64.getMimeDecoder().decode(base64);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new GCMParameterSpec(128, data, 0, 12));
        return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec aesKey(Account account) {
        return new SecretKeySpec(account.secret.get("personalKey").getAsString().getBytes(StandardCharsets.UTF_8), "AES");
    }
}
