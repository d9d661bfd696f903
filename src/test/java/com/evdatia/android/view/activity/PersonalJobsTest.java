/*
 * Runs the signed-in user's own screens against the stub server held in `server`; the tests seed
 * its store before a screen loads and read it back to see what the app sent. Most tests sign in
 * first, launch an activity, drive it with taps, dialog clicks and answered activity results, then
 * check the next started intent, the shown texts or the store. Asynchronous work is awaited
 * through waitFor with predicates, either inline or built by shows and channel. The other helpers
 * fake market apps in the package manager, call the shop page's script bridge by reflection and
 * read star names out of the followed-stars list.
 */
package com.evdatia.android.view.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVInstallation;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.evdatia.android.AppContext;
import com.evdatia.android.JobTestBase;
import com.evdatia.android.R;
import com.evdatia.android.enums.ListType;
import com.evdatia.android.http.API;
import com.evdatia.android.model.Actor;
import com.evdatia.android.model.Concert;
import com.evdatia.android.module.ActorModule;
import com.evdatia.android.module.UserModule;
import com.evdatia.android.view.activity.login.MainLoginActivity;
import com.evdatia.android.view.fragment.AttentionFragment;
import com.evdatia.android.viewmodel.AttentionViewModel;
import com.evdatia.android.viewmodel.activity.AttentionItemVModel;
import com.evdatia.android.widget.UpRoundImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.galvafen.library.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The signed-in user's own pages: personal center, followed stars, activities, profile, settings, rating, about,
 * messages, push, web pages, the shop and images.
 */
public class PersonalJobsTest extends JobTestBase {

    /**
     * Renaming the stored user before launch shows that the center loads the user from the server,
     * and that AppContext's login user is updated to the new nickname.
     */
    @Test
    public void personalCenterShowsTheServerUserAndLinks() {
        signIn(PHONE, PASSWORD);
        server.store().userByPhone(PHONE).nickname = "新昵称";
        Activity center = launch(PersonalCenterActivity.class);
        View root = center.getWindow().getDecorView();
        waitForText(root, "新昵称");
        waitForText(root, "林夏");
        assertEquals("新昵称", AppContext.getMe().getLoginUser().getNickname());
        assertTrue(AppContext.isLogin());

        click(root, "设置");
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(center.findViewById(R.id.ib_edit));
        assertEquals(PersonalInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(center.findViewById(R.id.ll_activities));
        assertEquals(ActivitiesActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(center.findViewById(R.id.ll_shop));
        Intent shop = nextStarted();
        assertEquals(YouzanWebActivity.class.getName(), shop.getComponent().getClassName());
        // The shop link passes its URL in data_key, which must point at the user center.
        assertTrue(shop.getStringExtra("data_key").contains("usercenter"));

        // turned: the followed stars come back in their one list
        PersonalCenterActivity turned = recreate((PersonalCenterActivity) center);
        // A count of exactly one checks that recreation leaves no duplicate followed-stars
        // fragment.
        assertEquals(1, fragments(turned, AttentionFragment.class).size());
        waitForText(turned.getWindow().getDecorView(), "林夏");
    }

    @Test
    public void followedStarsPageOpenAndUnfollowFromPageOne() throws Exception {
        signIn(PHONE, PASSWORD);
        addStars("明星", 16); // 17 followed: the newest 15 on page 1, star 1 on page 2
        for (int i = 0; i < 16; i++) {
            // The follow for id 115 is made last, so its star, 明星15, is expected at the top of
            // page one.
            API.of(ActorModule.class).attention(String.valueOf(100 + i)).toBlocking().first();
        }
        PersonalCenterActivity center = launch(PersonalCenterActivity.class);
        AttentionViewModel list = ((AttentionFragment) center.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_content)).getViewModel();
        waitForRows(list, 15);
        // Row 14 is the last of page one; reaching it makes the list fetch page two, and the two
        // remaining follows bring it to 17 rows, the oldest follow last.
        list.getRecyclerView().scrollToPosition(14);
        waitForRows(list, 17);
        assertEquals("林夏", names(list).get(16));

        list.getRecyclerView().scrollToPosition(0);
        idle();
        View first = list.getRecyclerView().getChildAt(0);
        tap(first.findViewById(R.id.card_view));
        // The tapped card starts a screen with that row's Actor in data_key, here the newest
        // follow.
        assertEquals("明星15", ((Actor) nextStarted().getParcelableExtra("data_key")).getActorName());
        tap(first.findViewById(R.id.ll_attention));
        click(dialog(), "是");
        waitForRows(list, 15); // reloaded from page 1
        // User 1 no longer follows 115 in the store, and the reloaded page one now starts with the
        // next newest star.
        assertFalse(server.store().isFollowing("1", "115"));
        assertFalse(names(list).contains("明星15"));
        assertEquals("明星14", names(list).get(0));
    }

    /**
     * Joining activity 1 puts it in the user's list; the expected text gives each cheer's title, a
     * count and its date in list order.
     */
    @Test
    public void myActivitiesListTheJoinedCheersAndOpenOne() {
        signIn(PHONE, PASSWORD);
        API.of(UserModule.class).participateActivity("1").toBlocking().first();
        View root = launch(ActivitiesActivity.class).getWindow().getDecorView();
        // Clicking the second cheer must open its detail with event id 4.
        waitForText(root, "上海站灯牌应援|1|09月30日|北京站鲜花应援|1|12月23日|");
        click(root, "北京站鲜花应援");
        Intent detail = nextStarted();
        assertEquals(CheerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("event_id"));
    }

    @Test
    public void profileUploadsAnAvatarAndSavesGenderAndBirthday() throws Exception {
        signIn(PHONE, PASSWORD);
        Config.putString("third_login", "qq");
        final PersonalInfoActivity info = launch(PersonalInfoActivity.class);
        View root = info.getWindow().getDecorView();
        // The rows read nickname, gender, birthday, signature and phone in that order.
        assertTrue(texts(root).contains("小鱼|性别|女|生日|1995-6-8|个性签名|追星路上|手机号|13800000001|"));

        // avatar: picked from the album, cropped by the crop app, uploaded to Qiniu, then saved
        tap(info.findViewById(R.id.rl_header));
        click(dialog(), "从相册选择");
        // The album answer hands back photo3 as the picked file; the crop answer then supplies
        // photo2.
        answer(info, Intent.ACTION_GET_CONTENT, null, new Intent().setData(Uri.fromFile(new File(PHOTOS, "photo3.png").getAbsoluteFile())));
        answer(info, "com.android.camera.action.CROP", "photo2.png", null);
        waitFor("the avatar saved and shown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String avatar = server.store().userByPhone(PHONE).avatar;
                // True once the stored avatar is no longer a relative files/ path and the view
                // model shows the same value.
                return !avatar.startsWith("files/") && avatar.equals(info.getViewModel().getAvatar());
            }
        });
        String avatar = server.store().userByPhone(PHONE).avatar;
        assertTrue(avatar.startsWith(server.url() + "/files/"));
        // The name after the last slash keys the upload in the store, and that upload must hold
        // bytes.
        assertTrue(server.store().uploaded(avatar.substring(avatar.lastIndexOf('/') + 1)).data.length > 0);

        // gender and birthday
        tap(info.findViewById(R.id.rl_gender));
        click(dialog(), "男");
        tap(info.findViewById(R.id.rl_birth));
        ((DatePicker) dialog().findViewById(R.id.datePicker)).updateDate(1990, 0, 15);
        click(dialog(), "确认");
        waitForText(root, "性别|男|生日|1990-01-15|");
        // The dialog choice 男 is stored as male.
        assertEquals("male", server.store().userByPhone(PHONE).gender);
        assertEquals("1990-01-15", server.store().userByPhone(PHONE).birthday);

        // rows leading to name, signature and phone binding
        click(root, "昵称");
        assertEquals("小鱼", nextStarted().getStringExtra("nickName"));
        click(root, "个性签名");
        assertEquals("追星路上", nextStarted().getStringExtra("signature"));
        click(root, "手机号");
        // The phone row opens phone binding, marked by the purpose extra.
        assertEquals("binding", nextStarted().getStringExtra("purpose"));
    }

    /**
     * The field keeps at most twelve characters: the fourteen-character input is cut to its first
     * twelve.
     */
    @Test
    public void editNameKeepsTwelveCharactersAndSavesThem() {
        signIn(PHONE, PASSWORD);
        final EditNameActivity edit = launch(EditNameActivity.class,
                EditNameActivity.intentFor(RuntimeEnvironment.getApplication()).putExtra("nickName", "小鱼"));
        EditText name = (EditText) edit.findViewById(R.id.et_name);
        assertEquals("小鱼", name.getText().toString());
        name.setText("小鱼!");
        click(edit.getWindow().getDecorView(), "保存");
        // A name with the ! is refused by a toast and nothing is saved.
        assertEquals("内容含有非法字符", ShadowToast.getTextOfLatestToast());

        name.setText("追星少女一二三四五六七八九十");
        assertEquals("追星少女一二三四五六七八", name.getText().toString());
        click(edit.getWindow().getDecorView(), "保存");
        // The screen finishing marks the save as done.
        waitFor("the name saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        assertEquals("追星少女一二三四五六七八", server.store().userByPhone(PHONE).nickname);
    }

    /**
     * The counter shows characters out of 50: 追星路上 counts 4 and 每天都要开心 counts 6.
     */
    @Test
    public void editSignatureCountsAndSaves() {
        signIn(PHONE, PASSWORD);
        final EditSignatureActivity edit = launch(EditSignatureActivity.class,
                EditSignatureActivity.intentFor(RuntimeEnvironment.getApplication()).putExtra("signature", "追星路上"));
        View root = edit.getWindow().getDecorView();
        assertTrue(texts(root).contains("追星路上|4/50|"));
        ((EditText) edit.findViewById(R.id.et_signature)).setText("每天都要开心");
        assertTrue(texts(root).contains("每天都要开心|6/50|"));
        click(root, "保存");
        waitFor("the signature saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        assertEquals("每天都要开心", server.store().userByPhone(PHONE).signature);
    }

    @Test
    public void settingsSwitchPushClearCacheOpenPagesAndSignOut() throws Exception {
        signIn(PHONE, PASSWORD);
        Config.putBoolean("is_push", false);
        FileOutputStream cached = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "x"));
        // 2048 bytes in the cache dir make the cache row read 2 KB.
        cached.write(new byte[2048]);
        cached.close();
        final SettingActivity settings = launch(SettingActivity.class);
        final View root = settings.getWindow().getDecorView();
        assertTrue(texts(root).contains("清除缓存|2 KB|"));

        tap(settings.findViewById(R.id.sb_message));
        // Switching push on subscribes the installation to star_1_funs and switching again removes
        // it; both are polled, as the channel changes later.
        waitFor("push on: the followed star's channel", channel(true));
        assertTrue(Config.getBoolean("is_push", false));
        tap(settings.findViewById(R.id.sb_message));
        waitFor("push off: no channel", channel(false));

        click(root, "清除缓存");
        // Clearing empties the cache, so the row drops to 0 KB, and a completion message is shown.
        assertTrue(texts(root).contains("清除缓存|0 KB|") && texts(root).contains("缓存清理完成"));
        click(root, "版权申明");
        Intent copyrights = nextStarted();
        assertEquals("版权申明", copyrights.getStringExtra("key_title"));
        assertTrue(fetch(copyrights.getStringExtra("key_url")).contains("copyright notice"));
        click(root, "关于我们");
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(root, "意见反馈");
        assertEquals("mailto:support@mail.example", nextStarted().getDataString());

        click(root, "退出登录");
        // Confirming sign-out starts the main login screen, finishes settings and clears the
        // login.
        click(dialog(), "确认");
        assertEquals(MainLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertFalse(AppContext.isLogin());
    }

    @Test
    public void rateAppOpensTheAllowedMarketOrListsItsMarketActivities() {
        signIn(PHONE, PASSWORD);
        SettingActivity settings = launch(SettingActivity.class);
        View root = settings.getWindow().getDecorView();
        click(root, "给我们评分");
        // With no market app installed the screen shows the empty-market text.
        assertTrue(texts(root).contains(settings.getString(R.string.empty_market_app)));

        installMarket("com.android.vending", "Play"); // not one of the app's allowed markets
        installMarket(QQ_MARKET, "应用宝");
        // With one allowed market installed, rating goes straight to it: the details link with the
        // app's package id and the market package set.
        click(root, "给我们评分");
        Intent market = nextStarted();
        assertEquals("market://details?id=com.evdatia.android", market.getDataString());
        assertEquals(QQ_MARKET, market.getPackage());

        // A second activity in the same package gives two choices, so a dialog lists both labels.
        installMarket(QQ_MARKET, "应用宝极速");
        click(root, "给我们评分");
        String rows = texts(dialog());
        // The row order is not fixed, so either order passes.
        assertTrue(rows, rows.equals("应用宝|应用宝极速|") || rows.equals("应用宝极速|应用宝|"));
        click(dialog(), "应用宝极速");
        market = nextStarted();
        assertEquals("market://details?id=com.evdatia.android", market.getDataString());
        assertEquals(QQ_MARKET, market.getPackage());
    }

    @Test
    public void aboutShowsTheVersionAndGoesBack() {
        // The about screen needs no sign-in; its header shows the title and the version text.
        AboutActivity about = launch(AboutActivity.class);
        assertTrue(texts(about.getWindow().getDecorView()).contains("关于|版本1.20|"));
        // The first child of the header's first child acts as back; tapping it finishes the
        // screen.
        tap(((ViewGroup) ((ViewGroup) about.findViewById(R.id.include_header)).getChildAt(0)).getChildAt(0));
        assertTrue(about.isFinishing());
    }

    @Test
    public void messagesOpenEachTypeAndAreMarkedRead() {
        signIn(PHONE, PASSWORD);
        // Two store changes add an approved and a joined message to the seeded refusal and star
        // news.
        server.store().review("7", true); // type 2: approved
        server.store().participate(server.store().userByPhone("13800000002"), "7"); // type 3: someone joined
        MessageActivity messages = launch(MessageActivity.class);
        final View root = messages.getWindow().getDecorView();
        waitFor("four messages", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Splitting on the two message prefixes gives one piece more than there are
                // messages, so 5 pieces mean four messages and 1 piece means none.
                return texts(root).split("你发起的活动|林夏发布了新信息").length == 5;
            }
        });
        MessageActivity fromHome = launch(MessageActivity.class, MessageActivity.intentFor(messages)
                .putExtra("is_from_home", true)); // home hands over the list it cached
        // No wait here: the screen opened from home must show the four messages at once from the
        // cached list.
        assertEquals(5, texts(fromHome.getWindow().getDecorView()).split("你发起的活动|林夏发布了新信息").length);

        click(root, "你发起的活动有新的用户参与");
        assertEquals("7", nextStarted().getStringExtra("event_id"));
        click(root, "你发起的活动已经审核通过");
        assertEquals("7", nextStarted().getStringExtra("event_id"));
        click(root, "你发起的活动审核不通过");
        // A refused cheer's message passes the Concert with id 8 rather than an event id.
        assertEquals("8", ((Concert) nextStarted().getParcelableExtra("concert")).getId());
        click(root, "林夏发布了新信息");
        assertEquals("1", ((Actor) nextStarted().getParcelableExtra("data_key")).getActorId());
        waitFor("all read, gone from the list and from the cached list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // After all four are opened they are read in the store, the cached message_list is
                // [], and no message rows are left.
                return server.store().unread("1").isEmpty() && "[]".equals(Config.getString("message_list"))
                        && texts(root).split("你发起的活动|林夏发布了新信息").length == 1;
            }
        });
    }

    @Test
    public void pushBroadcastShowsANotificationThatOpensMessagesAndReloadsTheBadge() throws Exception {
        signIn(PHONE, PASSWORD);
        HomeCardActivity home = launch(HomeCardActivity.class);
        final TextView badge = (TextView) home.findViewById(R.id.tv_point);
        // The badge starts at 3 unread; approving activity 7 adds one, and the broadcast must make
        // home reload it to 4.
        waitFor("the badge", shows(badge, "3"));
        server.store().review("7", true);
        Application app = RuntimeEnvironment.getApplication();
        // The push payload sits under com.avos.avoscloud.Data as JSON with the alert text.
        app.sendBroadcast(new Intent("com.evdatia.android").setPackage(app.getPackageName())
                .putExtra("com.avos.avoscloud.Data", "{\"alert\":\"你发起的活动已经审核通过\"}"));
        waitFor("the badge reloaded", shows(badge, "4"));

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("你发起的活动已经审核通过", shadowOf(notification).getContentText());
        // Sending the notification's PendingIntent starts an intent, resolved through the package
        // manager, that must lead to the messages screen.
        notification.contentIntent.send();
        Intent tapped = nextStarted();
        assertEquals(MessageActivity.class.getName(),
                app.getPackageManager().resolveActivity(tapped, 0).activityInfo.name);
    }

    @Test
    public void webPageLoadsUnderItsTitleBar() {
        final String url = server.url() + "/files/article.html";
        WebViewActivity web = launch(WebViewActivity.class,
                WebViewActivity.intentFor(RuntimeEnvironment.getApplication(), "版权申明", url));
        assertTrue(texts(web.getWindow().getDecorView()).contains("版权申明"));
        final WebView page = (WebView) web.findViewById(R.id.web_view);
        // The page is requested later, so the last loaded URL is polled.
        waitFor("the page requested", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return url.equals(shadowOf(page).getLastLoadedUrl());
            }
        });
        // The loading view stays visible until the WebViewClient reports the page finished; then
        // it is gone and the WebView shown.
        assertEquals(View.VISIBLE, web.findViewById(R.id.loading).getVisibility());
        shadowOf(page).getWebViewClient().onPageFinished(page, url); // the engine finished the page
        assertEquals(View.GONE, web.findViewById(R.id.loading).getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());
        tap(((ViewGroup) ((ViewGroup) web.findViewById(R.id.include_header)).getChildAt(0)).getChildAt(0));
        assertTrue(web.isFinishing());
    }

    @Test
    public void youzanShopGetsTheUserGoesBackAndShares() throws Exception {
        signIn(PHONE, PASSWORD);
        String url = server.url() + "/files/shop.html";
        YouzanWebActivity shop = launch(YouzanWebActivity.class,
                YouzanWebActivity.intentFor(RuntimeEnvironment.getApplication()).putExtra("data_key", url));
        assertTrue(texts(shop.getWindow().getDecorView()).contains("有赞商城"));
        WebView browser = (WebView) shop.findViewById(R.id.browser);
        // The shop URL from data_key is loaded into the browser.
        assertEquals(url, shadowOf(browser).getLastLoadedUrl());

        page(browser, "getUserInfo");
        // The bridge answers getUserInfo by evaluating JavaScript that holds the user's id,
        // nickname and phone.
        String user = shadowOf(browser).getLastEvaluatedJavascript();
        assertTrue(user, user.contains("\"userId\":\"1\"") && user.contains("小鱼") && user.contains("13800000001"));

        page(browser, "shareData", "{\"title\":\"灯牌\",\"desc\":\"限量灯牌 \",\"link\":\"" + url + "\"}");
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is desc followed by link; desc's trailing space separates them, giving
        // "限量灯牌 " plus the URL.
        assertEquals("限量灯牌 " + url, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("灯牌", share.getStringExtra(Intent.EXTRA_SUBJECT));

        shadowOf(browser).pushEntryToHistory(url); // the engine's history: the shop, then a goods page
        shadowOf(browser).pushEntryToHistory(url + "#goods");
        shop.onBackPressed();
        // The first back steps back in the web history once and keeps the shop open; the second,
        // with no earlier entry left, finishes it.
        assertEquals(1, shadowOf(browser).getGoBackInvocations());
        assertFalse(shop.isFinishing());
        shop.onBackPressed();
        assertTrue(shop.isFinishing());
    }

    @Test
    public void serverImagesLoadThroughGlide() {
        signIn(PHONE, PASSWORD);
        PersonalCenterActivity center = launch(PersonalCenterActivity.class);
        final ImageView avatar = (ImageView) center.findViewById(R.id.riv_head);
        final ImageView cover = (ImageView) ((ViewGroup) center.findViewById(R.id.collapsing_toolbar_layout)).getChildAt(0);
        waitFor("the round avatar and the cover", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The avatar must end as a RoundedBitmapDrawable and the cover as a plain or Glide
                // bitmap.
                return avatar.getDrawable() instanceof RoundedBitmapDrawable && isBitmap(cover.getDrawable());
            }
        });

        AlbumPhotosActivity album = launch(AlbumPhotosActivity.class,
                AlbumPhotosActivity.intentFor(center, "2", ListType.News, 0));
        final RecyclerView photos = album.getViewModel().getRecyclerView();
        waitFor("the album's three photos, through the memory-cache loader", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int loaded = 0;
                for (int i = 0; i < photos.getChildCount(); i++) {
                    ImageView image = (ImageView) photos.getChildAt(i).findViewById(R.id.images);
                    // Rows without the image view, or still without a bitmap, count as not loaded.
                    loaded += image != null && isBitmap(image.getDrawable()) ? 1 : 0;
                }
                return loaded == 3;
            }
        });
    }

    @Test
    public void upRoundImageViewFromLayoutClipsRoundTopCorners() {
        // inflation calls the (Context, AttributeSet) constructor
        UpRoundImageView view = new UpRoundImageView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        view.layout(0, 0, 100, 60);
        // The overriding Canvas records the Path handed to clipPath, so the test can inspect the
        // shape draw clips to.
        final Path[] clip = new Path[1];
        view.draw(new Canvas(Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)) {
            @Override
            public boolean clipPath(Path path) {
                clip[0] = path;
                return super.clipPath(path);
            }
        });
        // isRect is true only for a plain rectangle, which would mean the top corners were not
        // rounded.
        assertFalse("square corners", clip[0].isRect(new RectF()));
    }

    // ---- helpers ----

    private static boolean isBitmap(Drawable drawable) {
        // Glide may show a decoded bitmap as its own GlideBitmapDrawable, so both types count as a
        // loaded bitmap.
        return drawable instanceof BitmapDrawable || drawable instanceof GlideBitmapDrawable;
    }

    /** The loaded page calls the Youzan bridge, as its script does. */
    private static void page(WebView browser, String call, String... args) throws Exception {
        // The bridge is the object registered under YouzanJsBridge; its method is found by name,
        // taking no parameters when no args are given and one String otherwise, so a call passes
        // zero or one String.
        Object bridge = shadowOf(browser).getJavascriptInterface("YouzanJsBridge");
        Method method = bridge.getClass().getDeclaredMethod(call,
                args.length == 0 ? new Class[0] : new Class[]{String.class});
        // setAccessible lets a non-public method or class be invoked.
        method.setAccessible(true);
        method.invoke(bridge, (Object[]) args);
        // Idling afterwards lets the work the call posted run before the test checks it.
        idle();
    }

    private static Callable<Boolean> shows(final TextView view, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // contentEquals compares the CharSequence from getText without converting it.
                return view.getVisibility() == View.VISIBLE && text.contentEquals(view.getText());
            }
        };
    }

    private static final String QQ_MARKET = "com.tencent.android.qqdownloader";

    /** A market app's activity that takes market:// links, known to the package manager. */
    private static void installMarket(String pkg, String label) {
        // The label's hash makes the activity name, so two labels in one package give two
        // activities; addActivityIfNotPresent returns the existing one on a repeat.
        ComponentName activity = new ComponentName(pkg, pkg + ".A" + label.hashCode());
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(activity).nonLocalizedLabel = label;
        // ACTION_VIEW with a market scheme in the default category is what an implicit market link
        // must match.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        pm.addIntentFilterForActivity(activity, filter);
    }

    private static Callable<Boolean> channel(final boolean subscribed) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Comparing membership with subscribed lets one helper wait for both the on and
                // the off state.
                return AVInstallation.getCurrentInstallation().getChannels().contains("star_1_funs") == subscribed;
            }
        };
    }

    private static List<String> names(AttentionViewModel list) {
        List<String> names = new ArrayList<>();
        for (Object row : list.getAdapter().getData()) {
            // Each row is an AttentionItemVModel; its star's name is added in list order.
            names.add(((AttentionItemVModel) row).getAttention().getStar().getName());
        }
        return names;
    }
}
