/*
 * handle sends /api/ paths to route, whose data or Fail code and message fill the envelope, and
 * other paths to provider, which turns a Fail into a 400 with an error field and gives null when
 * nothing matches. route checks routes in order: account routes first, then one token lookup, so
 * star data has per-user fields only when the token names a user, and paths under /api/v1/user and
 * POST activity participation fail NOT_LOGGED_IN without one. Paged lists hold fifteen items a
 * page, and a page past the end has empty data and null from and to; help/news is just cut to
 * fifteen.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store.Activity;
import stubserver.Store.Concert;
import stubserver.Store.Fail;
import stubserver.Store.News;
import stubserver.Store.Notification;
import stubserver.Store.Star;
import stubserver.Store.User;

/**
 * Stands in for the app's own server: its routes (UserModule, ActorModule), the envelope
 * {code, status, message, data} always with HTTP 200, the JSON shapes the app's models read, and
 * the /stub/... routes of the sign-in providers, the test SMS gateway and the review desk.
 */
class Api {

    static final int PER_PAGE = 15;

    private final Store store;
    private final StubServer server;

    Api(Store store, StubServer server) {
        this.store = store;
        this.server = server;
    }

    /** The reply for a request, or null when no route matches. */
    StubServer.Reply handle(StubServer.Request r) {
        if (r.path.startsWith("/api/")) {
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                Object data = route(r);
                envelope.put("code", 0);
                envelope.put("status", "success");
                envelope.put("message", "");
                envelope.put("data", data);
            } catch (Fail f) {
                envelope.put("code", f.code);
                envelope.put("status", "error");
                envelope.put("message", f.getMessage());
            }
            return new StubServer.Reply(200, envelope);
        }
        return provider(r);
    }

    private Object route(StubServer.Request r) {
        String id;
        // accounts (no token)
        if (r.is("POST", "/api/v1/auth/register"))
            return me(store.register(r.form.get("phone"), r.form.get("code"), r.form.get("password")));
        if (r.is("POST", "/api/v1/auth/signin"))
            return me(store.signIn(r.form.get("phone"), r.form.get("password")));
        if ((id = r.tail("POST", "/api/v1/auth/social/")) != null) {
            if (!id.equals("qq") && !id.equals("weibo"))
                throw new Fail(Store.BAD_REQUEST, "未知登录方式");
            return me(store.social(id, r.field("openid"), r.field("nickname"), r.field("avatar"), r.field("gender")));
        }
        if (r.is("POST", "/api/v1/auth/wechat-login"))
            return me(store.wechatLogin(r.form.get("code")));
        if (r.is("POST", "/api/v1/auth/send-sms")) {
            store.sendSms(r.form.get("phone"), r.form.get("purpose"));
            return null;
        }
        if (r.is("POST", "/api/v1/auth/reset-password")) {
            store.resetPassword(r.form.get("phone"), r.form.get("code"), r.form.get("password"));
            return null;
        }
        if ((id = r.tail("GET", "/api/v1/auth/check/")) != null)
            return obj("exists", store.userByPhone(id) != null ? "1" : "0");

        // app chrome and star data (the token, when sent, gives the per-user fields)
        User me = store.userByToken(r.token);
        if (r.is("GET", "/api/v1/help/startups")) {
            List<Object> list = new ArrayList<>();
            for (Store.StartPic s : store.startups())
                list.add(obj("image", abs(s.image), "link", abs(s.link), "duration", s.duration));
            return list;
        }
        if (r.is("GET", "/api/v1/help/news")) {
            List<Object> list = new ArrayList<>();
            for (News n : store.newsOf(null, null, null))
                if (list.size() < PER_PAGE)
                    list.add(news(n, me));
            return list;
        }
        if (r.is("GET", "/api/v1/star")) {
            List<Object> list = new ArrayList<>();
            for (Star s : store.stars())
                list.add(actor(s));
            return page(list, r, "");
        }
        if (r.is("GET", "/api/v1/star/search")) {
            String keyword = r.query.get("keyword");
            List<Object> list = new ArrayList<>();
            for (Star s : store.search(keyword))
                list.add(actor(s));
            return page(list, r, keyword == null ? "" : "&keyword=" + encode(keyword));
        }
        if ((id = r.tail("GET", "/api/v1/star/check-attention/")) != null)
            return obj("status", "success", "code", 0, "message", "",
                    "has_attentioned", me != null && store.isFollowing(me.id, id) ? "1" : "0");
        if ((id = r.tail("GET", "/api/v1/star/youzan/")) != null) {
            Star s = requireStar(id);
            return obj("youzan", s.youzan == null || s.youzan.isEmpty() ? "" : abs(s.youzan));
        }
        if ((id = r.tail("GET", "/api/v1/star/news/")) != null) {
            requireStar(id);
            List<Object> list = new ArrayList<>();
            for (News n : store.newsOf(id, null, null))
                list.add(news(n, me));
            return obj("news", page(list, r, ""));
        }
        if ((id = r.tail("GET", "/api/v1/star/news-detail/")) != null) {
            News n = requireNews(id);
            store.open(me, n);
            return news(n, me);
        }
        if ((id = r.tail("GET", "/api/v1/star/album-photos/")) != null) {
            News n = requireNews(id);
            store.open(me, n);
            List<Object> list = new ArrayList<>();
            for (String photo : n.photos)
                list.add(obj("photo", abs(photo)));
            return page(list, r, "");
        }
        if ((id = r.tail("GET", "/api/v1/star/concerts/")) != null) {
            requireStar(id);
            List<Object> list = new ArrayList<>();
            for (Concert c : store.concertsOf(id, false))
                list.add(concert(c));
            return obj("concerts", page(list, r, ""));
        }
        if ((id = r.tail("GET", "/api/v1/star/activities/")) != null) {
            requireStar(id);
            return obj("activities", page(activities(store.activitiesOf(id, null, null)), r, ""));
        }
        if ((id = r.tail("GET", "/api/v1/star/concert-cheers/")) != null)
            return page(activities(store.activitiesOf(null, requireConcert(id).id, "1")), r, "");
        if ((id = r.tail("GET", "/api/v1/star/concert-weals/")) != null)
            return page(activities(store.activitiesOf(null, requireConcert(id).id, "2")), r, "");
        if ((id = r.tail("GET", "/api/v1/star/concert-photos/")) != null)
            return page(concertNews(store.newsOf(null, requireConcert(id).id, "4"), me), r, "");
        if ((id = r.tail("GET", "/api/v1/star/concert-videos/")) != null)
            return page(concertNews(store.newsOf(null, requireConcert(id).id, "3"), me), r, "");
        if ((id = r.tail("GET", "/api/v1/star/activity/")) != null)
            return activityDetail(store.readActivity(me, id, r.query.get("read")), me);

        // everything below acts for the user the Token header names
        if (me == null && (r.path.startsWith("/api/v1/user") || r.tail("POST", "/api/v1/star/activity/") != null))
            throw new Fail(Store.NOT_LOGGED_IN, "请先登录");
        if ((id = r.tail("POST", "/api/v1/star/activity/")) != null) {
            store.participate(me, id);
            return null;
        }
        if (r.is("GET", "/api/v1/user"))
            return me(me);
        if (r.is("POST", "/api/v1/user/update")) {
            Map<String, String> fields = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : r.json.entrySet())
                fields.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            store.update(me, fields);
            return null;
        }
        if (r.is("POST", "/api/v1/user/phone")) {
            store.bindPhone(me, r.form.get("phone"), r.form.get("code"), r.form.get("password"));
            return null;
        }
        if (r.is("GET", "/api/v1/user/qiniu-token"))
            return obj("token", store.qiniuToken(me), "domain", server.url() + "/files/");
        if (r.is("GET", "/api/v1/user/star-channels")) {
            List<String> channels = new ArrayList<>();
            for (Star s : store.followed(me.id))
                channels.add("star_" + s.id + "_funs");
            return obj("channels", channels);
        }
        if (r.is("GET", "/api/v1/user/notifications")) {
            List<Object> list = new ArrayList<>();
            for (Notification m : store.unread(me.id))
                list.add(message(m));
            return list;
        }
        if (r.is("POST", "/api/v1/user/notification-as-read")) {
            store.markRead(me, r.field("id"));
            return null;
        }
        if (r.is("GET", "/api/v1/user/activities")) {
            List<Object> list = new ArrayList<>();
            for (Activity a : store.joinedBy(me.id))
                list.add(obj("activity", activityDetail(a, me)));
            return page(list, r, "");
        }
        if (r.is("GET", "/api/v1/user/attentions")) {
            List<Object> list = new ArrayList<>();
            for (Star s : store.followed(me.id))
                list.add(obj("star_id", s.id, "star", obj("id", s.id, "name", s.name, "pic", abs(s.pic))));
            return page(list, r, "");
        }
        if ((id = r.tail("POST", "/api/v1/user/attention/")) != null) {
            store.follow(me, id);
            return obj("status", "success", "code", 0, "message", "", "has_attentioned", "1");
        }
        if ((id = r.tail("POST", "/api/v1/user/unattention/")) != null) {
            store.unfollow(me, id);
            return obj("status", "success", "code", 0, "message", "", "has_attentioned", "0");
        }
        if ((id = r.tail("POST", "/api/v1/user/like-news/")) != null) {
            store.like(me, id);
            return like(id);
        }
        if ((id = r.tail("POST", "/api/v1/user/unlike-news/")) != null) {
            store.unlike(me, id);
            return like(id);
        }
        if ((id = r.tail("POST", "/api/v1/user/share-news/")) != null)
            return obj("shares", store.shareNews(id));
        if (r.is("POST", "/api/v1/user/publish")) {
            Activity a = new Activity();
            a.title = r.field("title");
            a.coverPic = r.field("cover_pic");
            a.startedAt = r.field("started_at");
            a.address = r.field("address");
            a.detail = r.field("detail");
            a.concertId = r.field("concert_id");
            return activities(Collections.singletonList(store.publish(me, a))).get(0);
        }
        throw new Fail(404, "no such route: " + r.method + " " + r.path);
    }

    /** Sign-in providers, the test SMS gateway, the share trace and the review desk. */
    private StubServer.Reply provider(StubServer.Request r) {
        String account = r.field("account");
        String id;
        try {
            if (r.is("POST", "/stub/weibo/authorize")) {
                String[] t = store.weiboAuthorize(account);
                return ok(obj("access_token", t[0], "uid", t[1], "expires_in", "157679999", "refresh_token", "r" + t[0]));
            }
            if (r.is("GET", "/2/users/show.json")) {
                Store.Account a = store.weiboUser(r.query.get("access_token"), r.query.get("uid"));
                if (a == null)
                    return new StubServer.Reply(400, obj("error", "invalid_access_token", "error_code", 21332,
                            "request", r.path));
                return ok(obj("id", Long.parseLong(a.openid), "name", a.nickname,
                        "gender", "male".equals(a.gender) ? "m" : "female".equals(a.gender) ? "f" : "n",
                        "avatar_large", abs(a.avatar)));
            }
            if (r.is("POST", "/stub/qq/authorize")) {
                String[] t = store.qqAuthorize(account);
                return ok(obj("ret", 0, "openid", t[1], "access_token", t[0], "expires_in", "7776000"));
            }
            if (r.is("GET", "/stub/qq/get_simple_userinfo")) {
                Store.Account a = store.qqUser(r.query.get("access_token"), r.query.get("openid"));
                if (a == null)
                    return ok(obj("ret", 100016, "msg", "access token check failed"));
                return ok(obj("ret", 0, "msg", "", "nickname", a.nickname, "gender", "male".equals(a.gender) ? "男" : "女",
                        "figureurl_qq_1", abs(a.avatar), "figureurl_qq_2", abs(a.avatar)));
            }
            if (r.is("POST", "/stub/wechat/authorize"))
                return ok(obj("code", store.wechatAuthorize(account)));
            if (r.is("POST", "/stub/share")) {
                JsonElement fields = r.json.get("fields");
                store.share(r.field("platform"), r.field("type"), fields != null && fields.isJsonObject() ? fields.getAsJsonObject() : new JsonObject());
                return ok(obj("shares", store.shares().size()));
            }
            if (r.is("GET", "/stub/sms/last")) {
                String phone = r.query.get("phone");
                Store.SmsCode c = store.lastSms(phone);
                return ok(obj("phone", phone, "purpose", c == null ? null : c.purpose, "code", c == null ? null : c.code));
            }
            if (r.method.equals("POST") && r.path.matches("/stub/admin/activity/[^/]+/(approve|reject)")) {
                id = r.path.split("/")[4];
                store.review(id, r.path.endsWith("/approve"));
                return ok(activityDetail(store.activity(id), null));
            }
            if (r.is("POST", "/stub/admin/news")) {
                News n = new News();
                n.starId = r.field("star_id");
                n.title = r.field("title");
                n.type = r.field("type") == null ? "1" : r.field("type");
                n.link = r.field("link");
                n.points = r.field("points");
                n.video = r.field("video");
                if (r.json.has("photos"))
                    for (JsonElement p : r.json.getAsJsonArray("photos"))
                        n.photos.add(p.getAsString());
                return ok(news(store.addNews(n), null));
            }
        } catch (Fail f) {
            return new StubServer.Reply(400, obj("error", f.getMessage()));
        }
        return null;
    }

    // ---- JSON shapes the app's models read ------------------------------------------------

    /** The signed-in user, with the api token. */
    private Map<String, Object> me(User u) {
        Map<String, Object> m = user(u);
        m.put("phone", u.phone);
        m.put("birthday", u.birthday);
        m.put("signature", u.signature);
        m.put("points", u.points);
        m.put("api_token", u.apiToken);
        return m;
    }

    /** Another user, as likers and participants show them. */
    private Map<String, Object> user(User u) {
        return obj("id", u.id, "nickname", u.nickname, "avatar", abs(u.avatar), "gender", u.gender);
    }

    private Map<String, Object> actor(Star s) {
        List<Object> concerts = new ArrayList<>();
        for (Concert c : store.concertsOf(s.id, true))
            concerts.add(concert(c));
        return obj("id", s.id, "name", s.name, "pic", abs(s.pic), "search_pic", abs(s.searchPic), "concerts", concerts);
    }

    private Map<String, Object> concert(Concert c) {
        return obj("id", c.id, "title", c.title, "subtitle", c.subtitle, "cover_pic", abs(c.coverPic), "started_at", c.startedAt);
    }

    private Map<String, Object> news(News n, User me) {
        List<User> likers = store.likers(n.id);
        List<Object> users = new ArrayList<>();
        for (User u : likers)
            if (users.size() < 7)
                users.add(user(u));
        List<String> photos = new ArrayList<>();
        for (String p : n.photos)
            photos.add(abs(p));
        return obj("id", n.id, "title", n.title, "type", n.type, "link", abs(n.link), "points", n.points,
                "shares", n.shares, "looks", n.looks, "likes", String.valueOf(likers.size()),
                "lock", store.isLocked(me, n) ? "1" : "0", "is_like", me != null && store.isLiking(me.id, n.id),
                "users", users, "photos", photos, "created_at", n.createdAt, "video", abs(n.video));
    }

    private List<Object> concertNews(List<News> items, User me) {
        List<Object> list = new ArrayList<>();
        for (News n : items)
            list.add(obj("id", n.id, "points", n.points, "looks", n.looks, "lock", store.isLocked(me, n) ? "1" : "0",
                    "photo", n.photos.isEmpty() ? "" : abs(n.photos.get(0))));
        return list;
    }

    private Map<String, Object> like(String newsId) {
        List<Object> users = new ArrayList<>();
        for (User u : store.likers(newsId))
            users.add(obj("user_id", u.id, "user", user(u)));
        return obj("likes", String.valueOf(users.size()), "users", users);
    }

    private List<Object> activities(List<Activity> items) {
        List<Object> list = new ArrayList<>();
        for (Activity a : items)
            list.add(obj("id", a.id, "event_type", a.eventType, "title", a.title, "cover_pic", abs(a.coverPic),
                    "started_at", a.startedAt));
        return list;
    }

    private Map<String, Object> activityDetail(Activity a, User me) {
        List<User> joined = store.participants(a.id);
        List<Object> participates = new ArrayList<>();
        for (User u : joined)
            participates.add(obj("user_id", u.id, "user", user(u)));
        return obj("id", a.id, "event_type", a.eventType, "title", a.title, "cover_pic", abs(a.coverPic),
                "started_at", a.startedAt, "address", a.address, "detail", a.detail, "concert_id", a.concertId,
                "points", a.points, "link", abs(a.link), "number", String.valueOf(joined.size()),
                "participate", me != null && store.hasJoined(me.id, a.id) ? "1" : "0",
                "participates", participates);
    }

    private Map<String, Object> message(Notification m) {
        Star s = m.starId == null ? null : store.star(m.starId);
        return obj("id", m.id, "type", m.type, "number", m.number, "star_id", m.starId,
                "star_name", s == null ? null : s.name, "star_pic", s == null ? null : abs(s.pic),
                "activity_id", m.activityId, "cover_pic", abs(m.coverPic), "created_at", m.createdAt);
    }

    /** A Laravel-style page of PER_PAGE items; next_page_url is absent on the last page. */
    private Map<String, Object> page(List<Object> all, StubServer.Request r, String extraQuery) {
        int page = r.page();
        int last = Math.max(1, (all.size() + PER_PAGE - 1) / PER_PAGE);
        int from = Math.min(all.size(), (page - 1) * PER_PAGE);
        int to = Math.min(all.size(), from + PER_PAGE);
        String base = server.url() + r.path + "?page=";
        return obj("total", all.size(), "per_page", PER_PAGE, "current_page", page, "last_page", last,
                "next_page_url", page < last ? base + (page + 1) + extraQuery : null,
                "prev_page_url", page > 1 ? base + (page - 1) + extraQuery : null,
                "from", to > from ? from + 1 : null, "to", to > from ? to : null,
                "data", new ArrayList<>(all.subList(from, to)));
    }

    // ---- helpers -------------------------------------------------------------------------

    /** Seed paths ("files/star1.png") become absolute URLs on this server; absolute ones stay. */
    private String abs(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://"))
            return path;
        return server.url() + "/" + path;
    }

    private Star requireStar(String id) {
        Star s = store.star(id);
        if (s == null)
            throw new Fail(Store.BAD_REQUEST, "明星不存在");
        return s;
    }

    private Concert requireConcert(String id) {
        Concert c = store.concert(id);
        if (c == null)
            throw new Fail(Store.BAD_REQUEST, "演唱会不存在");
        return c;
    }

    private News requireNews(String id) {
        News n = store.newsItem(id);
        if (n == null)
            throw new Fail(Store.BAD_REQUEST, "动态不存在");
        return n;
    }

    private static StubServer.Reply ok(Object body) {
        return new StubServer.Reply(200, body);
    }

    private static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
