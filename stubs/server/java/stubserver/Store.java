/*
 * Holds the stub server's state in one Data object that reset() rebuilds from seed.json; request
 * handlers change it through the synchronized methods, and tests read copies of its lists through
 * the accessors.
 */
package stubserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's own server: the state it keeps (users, codes, tokens, stars, news,
 * activities, points, notifications, uploads), loaded from seed.json and changed only by requests.
 * Every method is synchronized; tests read the state through the plain accessors.
 */
public class Store {

    public static final int NOT_LOGGED_IN = 401;
    public static final int SMS_SEND_ERROR = 10001;
    public static final int SMS_VERIFY_ERROR = 10002;
    public static final int PHONE_EXISTS = 10003;
    public static final int PHONE_UNKNOWN = 10004;
    public static final int LOGIN_ERROR = 10005;
    public static final int PUBLISH_ERROR = 10006;
    public static final int NOT_ENOUGH_POINTS = 10007;
    public static final int BAD_REQUEST = 10008;
    public static final int WX_ERROR = 20000;

    static final long SMS_TTL_MS = 10 * 60 * 1000L;
    static final long WX_CODE_TTL_MS = 5 * 60 * 1000L;
    static final long UPLOAD_TOKEN_TTL_S = 3600;
    static final String QINIU_AK = "stubserver";
    static final DateTimeFormatter CREATED_AT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.000'Z'").withZone(ZoneOffset.UTC);

    /** An error the app handles: code and message go into the envelope. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class User {
        public String id, phone, nickname, avatar, gender, birthday, signature, points, apiToken;
        public transient String passwordHash;
        String password; // seed only, hashed on load
        /** provider (qq, weibo, wx) to openid */
        public Map<String, String> social = new HashMap<>();
    }

    public static class Star {
        public String id, name, pic, searchPic, youzan;
    }

    public static class Concert {
        public String id, starId, title, subtitle, coverPic, startedAt;
    }

    /** Star news, and concert photo albums (type 4) and videos (type 3) when concertId is set. */
    public static class News {
        public String id, starId, concertId, title, type, link, points, shares, looks, video, createdAt;
        public List<String> photos = new ArrayList<>();
    }

    /** A cheer (event type 1) or weal (2); status approved, pending or rejected; userId = publisher. */
    public static class Activity {
        public String id, concertId, eventType, title, coverPic, startedAt, address, detail, points, link, userId, status;
    }

    public static class Notification {
        public String id, userId, type, number, starId, activityId, coverPic, createdAt;
        public boolean read;
    }

    /** A (user, item) pair: a follow, like, participation, unlock or view. */
    public static class Link {
        public String userId, itemId;

        Link(String userId, String itemId) {
            this.userId = userId;
            this.itemId = itemId;
        }
    }

    /** A test account of a sign-in provider; openid is the Weibo uid for weibo. */
    public static class Account {
        public String account, openid, nickname, gender, avatar;
    }

    public static class StartPic {
        public String image, link, duration;
    }

    public static class Upload {
        public String key, hash, contentType, userId;
        public byte[] data;
    }

    public static class Share {
        public String platform, type;
        public JsonObject fields;
    }

    static class SmsCode {
        String phone, purpose, code;
        long expiresAt;
    }

    /**
     * Everything reset() replaces: the seed's lists plus (transient) what the server issues at run
     * time. Gson calls the no-arg constructor, so the initial values stand where the seed is silent.
     */
    static class Data {
        String newUserPoints = "0";
        String qiniuBucket = "files";
        List<User> users = new ArrayList<>();
        Map<String, List<Account>> socialAccounts = new HashMap<>();
        List<Star> stars = new ArrayList<>();
        List<Concert> concerts = new ArrayList<>();
        List<News> news = new ArrayList<>();
        List<Activity> activities = new ArrayList<>();
        List<Link> follows = new ArrayList<>();
        List<Link> likes = new ArrayList<>();
        List<Link> participations = new ArrayList<>();
        List<Link> unlocks = new ArrayList<>();
        List<Link> views = new ArrayList<>();
        List<Notification> notifications = new ArrayList<>();
        List<StartPic> startups = new ArrayList<>();
        transient List<SmsCode> smsCodes = new ArrayList<>();
        transient Map<String, String> weiboTokens = new HashMap<>();   // token -> uid
        transient Map<String, String> qqTokens = new HashMap<>();      // token -> openid
        transient Map<String, Object[]> wechatCodes = new HashMap<>(); // code -> {openid, expiry}
        transient List<String> issuedOpenids = new ArrayList<>();      // "provider:openid"
        transient Map<String, String> uploadTokens = new HashMap<>();  // token -> user id
        transient Map<String, Upload> uploads = new LinkedHashMap<>();
        transient List<Share> shares = new ArrayList<>();
        transient String qiniuSecret;
        transient int nextId = 1000;
    }

    private final File dir;
    private final SecureRandom random = new SecureRandom();
    private Data state;

    public Store(File dir) {
        this.dir = dir;
        reset();
    }

    /** Reloads seed.json, dropping everything done since. */
    public synchronized void reset() {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        try (Reader in = new InputStreamReader(new FileInputStream(new File(dir, "seed.json")), StandardCharsets.UTF_8)) {
            state = gson.fromJson(in, Data.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + new File(dir, "seed.json"), e);
        }
        // The upload signing key is drawn afresh on each reset, unlike a Qiniu secret key, which
        // stays fixed for an account. Tokens that qiniuToken issued before a reset therefore fail
        // the signature check in upload.
        state.qiniuSecret = randomToken();
        for (User u : state.users) {
            u.passwordHash = u.password == null ? null : hash(u.password);
            u.password = null;
            if (u.social == null)
                u.social = new HashMap<>();
        }
    }

    File filesDir() {
        return new File(dir, "files");
    }

    // ---- accessors for tests -------------------------------------------------------------

    public synchronized List<User> users() { return new ArrayList<>(state.users); }
    public synchronized List<Star> stars() { return new ArrayList<>(state.stars); }
    public synchronized List<News> news() { return new ArrayList<>(state.news); }
    public synchronized List<Activity> activities() { return new ArrayList<>(state.activities); }
    public synchronized List<Link> follows() { return new ArrayList<>(state.follows); }
    public synchronized List<Link> likes() { return new ArrayList<>(state.likes); }
    public synchronized List<Link> participations() { return new ArrayList<>(state.participations); }
    public synchronized List<Link> unlocks() { return new ArrayList<>(state.unlocks); }
    public synchronized List<Notification> notifications() { return new ArrayList<>(state.notifications); }
    public synchronized List<Share> shares() { return new ArrayList<>(state.shares); }
    public synchronized Map<String, Upload> uploads() { return new LinkedHashMap<>(state.uploads); }

    public synchronized User userByPhone(String phone) {
        for (User u : state.users)
            if (phone != null && phone.equals(u.phone))
                return u;
        return null;
    }

    public synchronized User userById(String id) {
        for (User u : state.users)
            if (u.id.equals(id))
                return u;
        return null;
    }

    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty())
            return null;
        for (User u : state.users)
            if (token.equals(u.apiToken))
                return u;
        return null;
    }

    public synchronized boolean passwordMatches(String phone, String password) {
        User u = userByPhone(phone);
        return u != null && u.passwordHash != null && u.passwordHash.equals(hash(password));
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        SmsCode last = lastSms(phone);
        return last == null ? null : last.code;
    }

    synchronized SmsCode lastSms(String phone) {
        SmsCode last = null;
        for (SmsCode c : state.smsCodes)
            if (c.phone.equals(phone))
                last = c;
        return last;
    }

    public synchronized boolean isFollowing(String userId, String starId) { return find(state.follows, userId, starId) != null; }
    public synchronized boolean isLiking(String userId, String newsId) { return find(state.likes, userId, newsId) != null; }
    public synchronized boolean hasJoined(String userId, String activityId) { return find(state.participations, userId, activityId) != null; }
    public synchronized boolean hasUnlocked(String userId, String newsId) { return find(state.unlocks, userId, newsId) != null; }

    public synchronized Star star(String id) {
        for (Star s : state.stars)
            if (s.id.equals(id))
                return s;
        return null;
    }

    public synchronized Concert concert(String id) {
        for (Concert c : state.concerts)
            if (c.id.equals(id))
                return c;
        return null;
    }

    public synchronized News newsItem(String id) {
        for (News n : state.news)
            if (n.id.equals(id))
                return n;
        return null;
    }

    public synchronized Activity activity(String id) {
        for (Activity a : state.activities)
            if (a.id.equals(id))
                return a;
        return null;
    }

    // ---- accounts ------------------------------------------------------------------------

    public synchronized void sendSms(String phone, String purpose) {
        if (phone == null || !phone.matches("1\\d{10}"))
            throw new Fail(SMS_SEND_ERROR, "手机号格式错误");
        if (!"register".equals(purpose) && !"reset-password".equals(purpose) && !"binding".equals(purpose))
            throw new Fail(SMS_SEND_ERROR, "未知用途");
        SmsCode c = new SmsCode();
        c.phone = phone;
        c.purpose = purpose;
        c.code = String.format("%06d", random.nextInt(1000000));
        c.expiresAt = System.currentTimeMillis() + SMS_TTL_MS;
        state.smsCodes.add(c);
        // The test SMS gateway: the code goes to the log (and /stub/sms/last).
        System.out.println("[stub-sms] to " + phone + " (" + purpose + "): " + c.code);
    }

    /** Consumes a live code issued for (phone, purpose); anything else is 10002. */
    private void useCode(String phone, String purpose, String code) {
        for (SmsCode c : state.smsCodes) {
            if (c.phone.equals(phone) && c.purpose.equals(purpose) && c.code.equals(code)
                    && c.expiresAt >= System.currentTimeMillis()) {
                state.smsCodes.remove(c);
                return;
            }
        }
        throw new Fail(SMS_VERIFY_ERROR, "验证码错误或已过期");
    }

    public synchronized User register(String phone, String code, String password) {
        if (userByPhone(phone) != null)
            throw new Fail(PHONE_EXISTS, "该手机号已注册");
        useCode(phone, "register", code);
        User u = newUser("用户" + phone.substring(phone.length() - 4), null, null);
        u.phone = phone;
        u.passwordHash = hash(password);
        return u;
    }

    public synchronized User signIn(String phone, String password) {
        User u = userByPhone(phone);
        if (u == null || u.passwordHash == null || !u.passwordHash.equals(hash(password)))
            throw new Fail(LOGIN_ERROR, "登录账号或密码错误");
        if (u.apiToken == null)
            u.apiToken = randomToken();
        return u;
    }

    public synchronized void resetPassword(String phone, String code, String password) {
        User u = userByPhone(phone);
        if (u == null)
            throw new Fail(PHONE_UNKNOWN, "该手机号未注册");
        useCode(phone, "reset-password", code);
        u.passwordHash = hash(password);
    }

    public synchronized void bindPhone(User me, String phone, String code, String password) {
        User owner = userByPhone(phone);
        if (owner != null && owner != me)
            throw new Fail(PHONE_EXISTS, "该手机号已绑定其他账号");
        useCode(phone, "binding", code);
        me.phone = phone;
        me.passwordHash = hash(password);
    }

    /** Sign-in with qq or weibo: the openid must be one that provider's stand-in issued. */
    public synchronized User social(String provider, String openid, String nickname, String avatar, String gender) {
        if (!state.issuedOpenids.contains(provider + ":" + openid))
            throw new Fail(LOGIN_ERROR, "第三方账号无效");
        return socialUser(provider, openid, nickname, avatar, gender);
    }

    public synchronized User wechatLogin(String code) {
        Object[] issued = code == null ? null : state.wechatCodes.remove(code);
        if (issued == null || (Long) issued[1] < System.currentTimeMillis())
            throw new Fail(WX_ERROR, "微信登录错误");
        Account a = account("wechat", null, (String) issued[0]);
        return socialUser("wx", a.openid, a.nickname, a.avatar, a.gender);
    }

    private User socialUser(String provider, String openid, String nickname, String avatar, String gender) {
        for (User u : state.users) {
            if (openid.equals(u.social.get(provider))) {
                if (u.apiToken == null)
                    u.apiToken = randomToken();
                return u;
            }
        }
        User u = newUser(nickname, avatar, gender);
        u.social.put(provider, openid);
        return u;
    }

    private User newUser(String nickname, String avatar, String gender) {
        User u = new User();
        u.id = nextId();
        u.nickname = nickname;
        u.avatar = avatar;
        u.gender = gender;
        u.points = state.newUserPoints;
        u.apiToken = randomToken();
        state.users.add(u);
        return u;
    }

    public synchronized void update(User me, Map<String, String> fields) {
        for (String key : fields.keySet())
            if (!key.matches("nickname|signature|gender|birthday|avatar"))
                throw new Fail(BAD_REQUEST, "不支持修改 " + key);
        for (Map.Entry<String, String> e : fields.entrySet()) {
            String v = e.getValue();
            switch (e.getKey()) {
                case "nickname": me.nickname = v; break;
                case "signature": me.signature = v; break;
                case "gender": me.gender = v; break;
                case "birthday": me.birthday = v; break;
                default: me.avatar = v; break;
            }
        }
    }

    // ---- provider stand-ins --------------------------------------------------------------

    /** The named test account of a provider, or its first one when none is named. */
    synchronized Account account(String provider, String name, String openid) {
        List<Account> list = state.socialAccounts.get(provider);
        if (list != null) {
            for (Account a : list)
                if ((name == null && openid == null) || (name != null && name.equals(a.account))
                        || (openid != null && openid.equals(a.openid)))
                    return a;
        }
        throw new Fail(BAD_REQUEST, "unknown " + provider + " account");
    }

    public synchronized String[] weiboAuthorize(String name) {
        Account a = account("weibo", name, null);
        String token = randomToken();
        state.weiboTokens.put(token, a.openid);
        state.issuedOpenids.add("weibo:" + a.openid);
        return new String[]{token, a.openid};
    }

    /** The profile for a token issued for this uid, or null. */
    public synchronized Account weiboUser(String token, String uid) {
        return uid != null && uid.equals(state.weiboTokens.get(token)) ? account("weibo", null, uid) : null;
    }

    public synchronized String[] qqAuthorize(String name) {
        Account a = account("qq", name, null);
        String token = randomToken();
        state.qqTokens.put(token, a.openid);
        state.issuedOpenids.add("qq:" + a.openid);
        return new String[]{token, a.openid};
    }

    public synchronized Account qqUser(String token, String openid) {
        return openid != null && openid.equals(state.qqTokens.get(token)) ? account("qq", null, openid) : null;
    }

    /** A single-use WeChat code, redeemed by wechatLogin within five minutes. */
    public synchronized String wechatAuthorize(String name) {
        Account a = account("wechat", name, null);
        String code = randomToken().substring(0, 16);
        state.wechatCodes.put(code, new Object[]{a.openid, System.currentTimeMillis() + WX_CODE_TTL_MS});
        return code;
    }

    public synchronized void share(String platform, String type, JsonObject fields) {
        Share s = new Share();
        s.platform = platform;
        s.type = type;
        s.fields = fields;
        state.shares.add(s);
    }

    // ---- stars, follows, news ------------------------------------------------------------

    public synchronized List<Star> search(String keyword) {
        List<Star> found = new ArrayList<>();
        for (Star s : state.stars)
            if (keyword == null || s.name.toLowerCase().contains(keyword.toLowerCase()))
                found.add(s);
        return found;
    }

    /** The star's concerts, soonest first; only those not yet past when upcoming. */
    public synchronized List<Concert> concertsOf(String starId, boolean upcoming) {
        List<Concert> list = new ArrayList<>();
        for (Concert c : state.concerts)
            if (c.starId.equals(starId) && (!upcoming || !isPast(c.startedAt)))
                list.add(c);
        Collections.sort(list, new Comparator<Concert>() {
            @Override
            public int compare(Concert a, Concert b) {
                return a.startedAt.compareTo(b.startedAt);
            }
        });
        return list;
    }

    public synchronized void follow(User me, String starId) {
        if (star(starId) == null)
            throw new Fail(BAD_REQUEST, "明星不存在");
        if (find(state.follows, me.id, starId) == null)
            state.follows.add(new Link(me.id, starId));
    }

    public synchronized void unfollow(User me, String starId) {
        state.follows.remove(find(state.follows, me.id, starId));
    }

    /** The stars a user follows, newest follow first. */
    public synchronized List<Star> followed(String userId) {
        List<Star> list = new ArrayList<>();
        for (Link l : state.follows)
            if (l.userId.equals(userId) && star(l.itemId) != null)
                list.add(0, star(l.itemId));
        return list;
    }

    /**
     * Newest first: a star's news (starId), a concert's photos or videos (concertId, type), or,
     * with neither, every star's news.
     */
    public synchronized List<News> newsOf(String starId, String concertId, String type) {
        List<News> list = new ArrayList<>();
        for (News n : state.news) {
            boolean wanted = concertId != null ? concertId.equals(n.concertId) && type.equals(n.type)
                    : n.starId != null && (starId == null || starId.equals(n.starId));
            if (wanted)
                list.add(n);
        }
        Collections.sort(list, new Comparator<News>() {
            @Override
            public int compare(News a, News b) {
                return b.createdAt.compareTo(a.createdAt);
            }
        });
        return list;
    }

    public synchronized boolean isLocked(User me, News n) {
        return toInt(n.points) > 0 && (me == null || find(state.unlocks, me.id, n.id) == null);
    }

    /** Opening an item: a locked one costs its points, once; the first open by a user is a look. */
    public synchronized void open(User me, News n) {
        if (isLocked(me, n)) {
            if (me == null)
                throw new Fail(NOT_LOGGED_IN, "请先登录");
            spend(me, toInt(n.points));
            state.unlocks.add(new Link(me.id, n.id));
        }
        if (me != null && find(state.views, me.id, n.id) == null) {
            state.views.add(new Link(me.id, n.id));
            n.looks = String.valueOf(toInt(n.looks) + 1);
        }
    }

    public synchronized void like(User me, String newsId) {
        requireNews(newsId);
        if (find(state.likes, me.id, newsId) == null)
            state.likes.add(new Link(me.id, newsId));
    }

    public synchronized void unlike(User me, String newsId) {
        requireNews(newsId);
        state.likes.remove(find(state.likes, me.id, newsId));
    }

    /** Users who like a news item, newest first. */
    public synchronized List<User> likers(String newsId) {
        List<User> list = new ArrayList<>();
        for (Link l : state.likes)
            if (l.itemId.equals(newsId))
                list.add(0, userById(l.userId));
        return list;
    }

    public synchronized String shareNews(String newsId) {
        News n = requireNews(newsId);
        n.shares = String.valueOf(toInt(n.shares) + 1);
        return n.shares;
    }

    private News requireNews(String id) {
        News n = newsItem(id);
        if (n == null)
            throw new Fail(BAD_REQUEST, "动态不存在");
        return n;
    }

    /** Adds a star's news item and tells every follower (type 1, one unread row per star). */
    public synchronized News addNews(News n) {
        if (star(n.starId) == null)
            throw new Fail(BAD_REQUEST, "明星不存在");
        n.id = nextId();
        n.createdAt = now();
        n.points = n.points == null ? "0" : n.points;
        n.shares = "0";
        n.looks = "0";
        state.news.add(n);
        for (Link f : state.follows) {
            if (!f.itemId.equals(n.starId))
                continue;
            Notification m = null;
            for (Notification x : state.notifications)
                if (!x.read && "1".equals(x.type) && x.userId.equals(f.userId) && n.starId.equals(x.starId))
                    m = x;
            if (m == null)
                m = notify(f.userId, "1", n.starId, null, null);
            m.number = String.valueOf(toInt(m.number) + 1);
            m.createdAt = now();
        }
        return n;
    }

    // ---- activities ----------------------------------------------------------------------

    /** Approved activities of a star's concerts, or of one concert (and type), newest first. */
    public synchronized List<Activity> activitiesOf(String starId, String concertId, String type) {
        List<Activity> list = new ArrayList<>();
        for (Activity a : state.activities) {
            Concert c = concert(a.concertId);
            if ("approved".equals(a.status) && c != null && (starId == null || starId.equals(c.starId))
                    && (concertId == null || concertId.equals(a.concertId)) && (type == null || type.equals(a.eventType)))
                list.add(0, a);
        }
        return list;
    }

    /** An approved activity, or the reader's own one when read = 1 (resuming a rejected one). */
    public synchronized Activity readActivity(User me, String id, String read) {
        Activity a = activity(id);
        if (a == null || !("approved".equals(a.status) || ("1".equals(read) && me != null && me.id.equals(a.userId))))
            throw new Fail(BAD_REQUEST, "活动不存在");
        return a;
    }

    public synchronized List<User> participants(String activityId) {
        List<User> list = new ArrayList<>();
        for (Link l : state.participations)
            if (l.itemId.equals(activityId))
                list.add(0, userById(l.userId));
        return list;
    }

    /** Taking part: once; a past activity is closed; points are paid from the balance. */
    public synchronized void participate(User me, String id) {
        Activity a = readActivity(me, id, null);
        if (find(state.participations, me.id, id) != null)
            return;
        if (isPast(a.startedAt))
            throw new Fail(BAD_REQUEST, "活动已结束");
        spend(me, toInt(a.points));
        state.participations.add(new Link(me.id, id));
        if (a.userId != null && !a.userId.equals(me.id))
            notify(a.userId, "3", starOf(a), a.id, a.coverPic).number = "1";
    }

    /** The activities a user has joined, newest first. */
    public synchronized List<Activity> joinedBy(String userId) {
        List<Activity> list = new ArrayList<>();
        for (Link l : state.participations)
            if (l.userId.equals(userId) && activity(l.itemId) != null)
                list.add(0, activity(l.itemId));
        return list;
    }

    /** A new cheer, pending review; the date must fall from tomorrow to the concert's day. */
    public synchronized Activity publish(User me, Activity a) {
        Concert c = a.concertId == null ? null : concert(a.concertId);
        LocalDate day = parseDay(a.startedAt);
        if (c == null || day == null || empty(a.title) || empty(a.coverPic) || empty(a.address) || empty(a.detail)
                || day.isBefore(LocalDate.now().plusDays(1)) || day.isAfter(parseDay(c.startedAt)))
            throw new Fail(PUBLISH_ERROR, "发布应援活动错误");
        a.id = nextId();
        a.eventType = "1";
        a.points = "0";
        a.link = "";
        a.userId = me.id;
        a.status = "pending";
        state.activities.add(a);
        return a;
    }

    /** Review of a published cheer: approved (type 2) or rejected (type 4) notice to its publisher. */
    public synchronized void review(String id, boolean approve) {
        Activity a = activity(id);
        if (a == null)
            throw new Fail(BAD_REQUEST, "活动不存在");
        a.status = approve ? "approved" : "rejected";
        if (a.userId != null)
            notify(a.userId, approve ? "2" : "4", starOf(a), a.id, a.coverPic).number = "1";
    }

    private String starOf(Activity a) {
        Concert c = concert(a.concertId);
        return c == null ? null : c.starId;
    }

    // ---- notifications -------------------------------------------------------------------

    private Notification notify(String userId, String type, String starId, String activityId, String coverPic) {
        Notification m = new Notification();
        m.id = nextId();
        m.userId = userId;
        m.type = type;
        m.number = "0";
        m.starId = starId;
        m.activityId = activityId;
        m.coverPic = coverPic;
        m.createdAt = now();
        state.notifications.add(m);
        return m;
    }

    /** A user's unread notifications, newest first. */
    public synchronized List<Notification> unread(String userId) {
        List<Notification> list = new ArrayList<>();
        for (Notification m : state.notifications)
            if (m.userId.equals(userId) && !m.read)
                list.add(m);
        Collections.sort(list, new Comparator<Notification>() {
            @Override
            public int compare(Notification a, Notification b) {
                return b.createdAt.compareTo(a.createdAt);
            }
        });
        return list;
    }

    public synchronized void markRead(User me, String id) {
        for (Notification m : state.notifications) {
            if (m.id.equals(id) && m.userId.equals(me.id)) {
                m.read = true;
                return;
            }
        }
        throw new Fail(BAD_REQUEST, "消息不存在");
    }

    public synchronized List<StartPic> startups() {
        return new ArrayList<>(state.startups);
    }

    // ---- Qiniu ---------------------------------------------------------------------------

    /** An upload token in Qiniu's form: ak:base64url(hmac-sha1(sk, policy)):base64url(policy). */
    public synchronized String qiniuToken(User me) {
        long deadline = System.currentTimeMillis() / 1000 + UPLOAD_TOKEN_TTL_S;
        String policy = b64(("{\"scope\":\"" + state.qiniuBucket + "\",\"deadline\":" + deadline + "}").getBytes(StandardCharsets.UTF_8));
        String token = QINIU_AK + ":" + sign(policy) + ":" + policy;
        state.uploadTokens.put(token, me.id);
        return token;
    }

    /** Qiniu's form upload: a token this server signed, still in date; the key defaults to the hash. */
    public synchronized Upload upload(String token, String key, byte[] data, String contentType) {
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3 || !QINIU_AK.equals(parts[0]) || !sign(parts[2]).equals(parts[1]))
            throw new Fail(401, "bad token");
        // Only the access key, signature and deadline are checked. The policy's scope is never
        // read, and every upload lands in one map, whereas Qiniu stores the file in the bucket
        // that the scope names.
        JsonObject policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000)
            throw new Fail(401, "expired token");
        if (data == null)
            throw new Fail(400, "file is not specified");
        Upload u = new Upload();
        u.hash = etag(data);
        u.key = key == null ? u.hash : key;
        u.data = data;
        u.contentType = contentType;
        u.userId = state.uploadTokens.get(token);
        // A key that already exists is silently overwritten here. Under a scope that names only
        // the bucket, Qiniu instead answers 614 when the key already holds different content.
        state.uploads.put(u.key, u);
        return u;
    }

    public synchronized Upload uploaded(String key) {
        return state.uploads.get(key);
    }

    private String sign(String encodedPolicy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(state.qiniuSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return b64(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Qiniu's etag: 0x16 + sha1 for one 4 MB block, else 0x96 + sha1 of the blocks' sha1s. */
    static String etag(byte[] data) {
        try {
            int block = 4 * 1024 * 1024;
            MessageDigest all = MessageDigest.getInstance("SHA-1");
            byte[] last = new byte[0];
            int blocks = 0;
            for (int off = 0; off < data.length || blocks == 0; off += block, blocks++) {
                MessageDigest one = MessageDigest.getInstance("SHA-1");
                one.update(data, off, Math.min(block, data.length - off));
                last = one.digest();
                all.update(last);
            }
            byte[] sha = blocks == 1 ? last : all.digest();
            byte[] out = new byte[sha.length + 1];
            out[0] = (byte) (blocks == 1 ? 0x16 : 0x96);
            System.arraycopy(sha, 0, out, 1, sha.length);
            return b64(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers -------------------------------------------------------------------------

    private void spend(User me, int cost) {
        if (cost <= 0)
            return;
        int have = toInt(me.points);
        if (have < cost)
            throw new Fail(NOT_ENOUGH_POINTS, "积分不足");
        me.points = String.valueOf(have - cost);
    }

    private static Link find(List<Link> links, String userId, String itemId) {
        for (Link l : links)
            if (l.userId.equals(userId) && l.itemId.equals(itemId))
                return l;
        return null;
    }

    private String nextId() {
        return String.valueOf(state.nextId++);
    }

    static String now() {
        return CREATED_AT.format(Instant.now());
    }

    static boolean isPast(String date) {
        LocalDate day = parseDay(date);
        return day != null && day.isBefore(LocalDate.now());
    }

    /** The yyyy-MM-dd at the start of a date, or null. */
    static LocalDate parseDay(String date) {
        try {
            return LocalDate.parse(date.substring(0, 10));
        } catch (Exception e) {
            return null;
        }
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private String randomToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return b64(b).replace("=", "").replace("-", "a").replace("_", "b");
    }

    static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    static String hash(String password) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(("stubserver:" + password).getBytes(StandardCharsets.UTF_8));
            return b64(h);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
