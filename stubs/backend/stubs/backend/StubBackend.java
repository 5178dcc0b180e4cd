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

        // ---- routes: concierge ----

        // ---- routes: garage and vehicles ----
        String wvcs = "whispers-wvcs/api/";
        route("GET", wvcs + "app/garage/myVehicles", c -> beans(c, v -> v.bean));
        route("POST", wvcs + "v5/app/garage/vehicles/status", c -> beans(c, v -> v.telematic));
        route("POST", wvcs + "v5/app/garage/vehicles/lastStateCall", this::lastStateCall);
        route("POST", wvcs + "v1/app/recall/queryRecallList", this::recallList);
        route("POST", wvcs + "v1/app/recall/queryRecallById", this::recallDetail);
        route("POST", wvcs + "v3/app/garage/vehicles/cdp", this::cdActivate);
        route("POST", wvcs + "v2/app/garage/vehicles/ecall/list",
                c -> aesEncrypt(gson.toJson(ownVehicle(c, string(c.json(), "vin")).eCallContacts), c.account()));
        route("POST", wvcs + "v2/app/garage/vehicles/ecall/update", this::updateECallContacts);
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

    // ---- concierge ----

    // ---- garage and vehicles ----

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
        JsonObject request = sensitiveJson(c);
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
        JsonObject request = sensitiveJson(c);
        Vehicle v = ownVehicle(c, string(request, "vin"));
        v.eCallContacts = request.getAsJsonArray("eCallContacts");
        return "success";
    }

    /** The JSON request that the app sent as {"encryptedData": AES-GCM under the user's personalKey}. */
    private JsonObject sensitiveJson(Call c) throws Exception {
        byte[] data = Base64.getMimeDecoder().decode(string(c.json(), "encryptedData"));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, aesKey(c.account()), new GCMParameterSpec(128, data, 0, 12));
        String text = new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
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
