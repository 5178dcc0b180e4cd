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
import java.util.HashSet;
import java.util.LinkedHashMap;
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

    static String aesDecrypt(String base64, Account account) throws Exception {
        byte[] data = Base64.getMimeDecoder().decode(base64);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, aesKey(account), new GCMParameterSpec(128, data, 0, 12));
        return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
    }

    // ---- home and content ----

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
