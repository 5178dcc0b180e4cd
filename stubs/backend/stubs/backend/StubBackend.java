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
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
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

        // ---- routes: login and account ----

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

        // ---- routes: garage and vehicles ----

        // ---- routes: vehicle orders and people ----

        // ---- routes: charging and wallbox ----

        // ---- routes: events and lucky draws ----

        // ---- routes: profile and settings ----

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

    /** Checks the code; a number with no account gets one, marked as a first login. */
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
            account = addUser(localNumber(phone), null);
            account.profile.addProperty("layer", "Prospect");
            account.profile.addProperty("role", "prospects");
            account.profile.addProperty("firstLogin", true);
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
        Session session = accessTokens.remove(String.valueOf(c.header("currentToken")));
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
        ftu.add("imageList", new JsonArray());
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

    // ---- login and account ----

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

    /** The campaign tab: the newest campaign; gifts are not kept here. */
    private Object campaignHomepage(Call c) throws Fail {
        c.account();
        java.util.List<JsonObject> campaigns = contentsOf("campaign", null);
        JsonObject result = obj("giftList", new JsonArray());
        result.add("activity", campaigns.isEmpty() ? JsonNull.INSTANCE : campaigns.get(campaigns.size() - 1));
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

    private Object contentH5Detail(Call c) throws Fail {
        c.account();
        return content(c.json(), "contentId");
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

    // ---- garage and vehicles ----

    // ---- vehicle orders and people ----

    // ---- charging and wallbox ----

    // ---- events and lucky draws ----

    // ---- profile and settings ----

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

    private static String string(JsonObject o, String name) {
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

    private static SecretKeySpec aesKey(Account account) {
        return new SecretKeySpec(account.secret.get("personalKey").getAsString().getBytes(StandardCharsets.UTF_8), "AES");
    }
}
