package com.evdatia.android;

import android.app.Activity;
import android.app.Application;
import android.app.QueuedWork;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.evdatia.android.http.API;
import com.evdatia.android.model.Actor;
import com.evdatia.android.model.Concert;
import com.evdatia.android.model.User;
import com.evdatia.android.module.ActorModule;
import com.evdatia.android.module.UserModule;
import com.evdatia.android.view.activity.ActorAboutActivity;
import com.evdatia.android.viewmodel.base.HFSRecyclerViewModel;
import com.evdatia.android.viewmodel.fragment.NewsViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import io.galvafen.library.viewmodel.ViewModelFragment;
import stubserver.StubServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server replacement: one server per sandbox, its seed reloaded
 * before each test, and the activities a test starts destroyed after it. Below, what a user does on the
 * screens (taps at a person's pace, dialogs, pulls) and what the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    /** Seeded accounts (stubs/server/seed.json). */
    public static final String PHONE = "13800000001", PASSWORD = "123456";

    /** The server's pictures, for answers of the camera, gallery and crop apps. */
    protected static final File PHOTOS = new File("stubs/server/files");

    protected static StubServer server;

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("api.base.url", server.url());
            // No test reaches another host: those go to a proxy port where nothing listens (127.* goes direct).
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", "9");
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", "9");
        }
        server.reset();
    }

    @After
    public void destroyActivities() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
        idle();
        // Glide lives across tests, and so does its application-wide request manager, which holds the Glide it was
        // made with: a load one test left unfinished would hold the next test's load of the same image.
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
        ReflectionHelpers.setField(RequestManagerRetriever.get(), "applicationManager", null);
    }

    /** Signs in through the app's own API, as the login screen does, and keeps the user in AppContext. */
    protected User signIn(String phone, String password) {
        User user = API.of(UserModule.class).login(phone, password).toBlocking().first().getData();
        AppContext.getMe().setUser(user);
        return user;
    }

    protected <A extends Activity> A launch(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    protected <A extends Activity> A launch(Class<A> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Recreates a launched screen as the system does on a configuration change, and returns the new one. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> A recreate(A screen) {
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == screen) {
                controller.recreate();
                idle();
                return (A) controller.get();
            }
        }
        throw new AssertionError("not launched here");
    }

    /** The fragments of a type that the screen's fragment manager holds (after a recreation, the restored ones). */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> List<F> fragments(FragmentActivity screen, Class<F> type) {
        List<F> found = new ArrayList<>();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment))
                found.add((F) fragment);
        return found;
    }

    /** Opens the activity that an app's intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected Activity open(Intent intent) {
        try {
            return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A star's page, as the home card or a search result opens it. */
    protected ActorAboutActivity openStar(String id, String name) {
        Actor star = new Actor();
        star.setActorId(id);
        star.setActorName(name);
        return launch(ActorAboutActivity.class, ActorAboutActivity.intentFor(RuntimeEnvironment.getApplication(), star));
    }

    /** The list of a star page's news tab. */
    protected static NewsViewModel news(ActorAboutActivity page) {
        return (NewsViewModel) ((ViewModelFragment) page.getViewModel().getAdapter().getItem(0)).getViewModel();
    }

    /** The next activity the app started, from any screen, or null. */
    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity the app starts, waited for (answers of share and sign-in apps come on other threads). */
    protected Intent started() {
        final Intent[] next = new Intent[1];
        waitFor("a started screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return (next[0] = nextStarted()) != null;
            }
        });
        return next[0];
    }

    /** The app the screen started for a result answers OK with data, its EXTRA_OUTPUT (if asked for) written from photo. */
    protected static void answer(Activity screen, String action, String photo, Intent data) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(action, request.intent.getAction());
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            new File(output.getPath()).getParentFile().mkdirs();
            Files.copy(new File(PHOTOS, photo).toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, data);
        idle();
    }

    /** Idles the main looper until the condition holds; requests run on other threads meanwhile. */
    protected void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper for ms of real time; requests run on other threads meanwhile. */
    protected void stayFor(long ms) {
        final long until = System.currentTimeMillis() + ms;
        waitFor(ms + " ms", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() > until;
            }
        });
    }

    protected void waitForText(final View root, final String text) {
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(root).contains(text);
            }
        });
    }

    /** Waits until the list holds count items and has laid rows out. */
    protected void waitForRows(final RecyclerView list, final int count) {
        waitFor(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == count && list.getChildCount() > 0;
            }
        });
    }

    /** Waits until the list holds count items, no refresh runs and no footer shows. */
    protected void waitForRows(final HFSRecyclerViewModel list, final int count) {
        waitFor(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().size() == count && !list.getSwipeRefreshLayout().isRefreshing()
                        && list.getAdapter().getItemCount() == count;
            }
        });
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets ms of app time pass: the delayed tasks due by then run. */
    protected static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The texts of the shown TextViews under a view, joined by "|". */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The shown view whose text is text, or null. */
    protected static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static long lastTap;

    /** Taps view at a person's pace: the app's OnSingleClickListener drops a tap within 600 ms (real time) of the last. */
    protected void tap(View view) {
        waitFor("a person's pace", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() - lastTap >= 600;
            }
        });
        view.performClick();
        lastTap = System.currentTimeMillis();
        idle();
    }

    /** Taps the view showing text; the tap reaches the nearest view that listens for clicks, as a touch would. */
    protected void click(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Taps the first view under root that listens for clicks. */
    protected void tapIn(View root) {
        View view = firstClickable(root);
        assertNotNull("nothing to tap", view);
        tap(view);
    }

    protected void clickRow(RecyclerView list, int position) {
        tapIn(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static View firstClickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstClickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The window of the latest dialog. */
    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The texts of the dialog on screen; "" when none shows. */
    protected static String dialogText() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? texts(dialog()) : "";
    }

    /** The positive button of the dialog on screen. */
    protected void confirm() {
        tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }

    /** What the refresh layout calls once the user has pulled far enough. */
    protected static void pull(SwipeRefreshLayout layout) {
        layout.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    /**
     * What a new process sees: pending writes finish, the loaded preferences are dropped (so they
     * are read from disk again) and a new AppContext starts up.
     */
    protected static void restart() {
        QueuedWork.waitToFinish();
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        ReflectionHelpers.setStaticField(base.getClass(), "sSharedPrefsCache", null);
        Application fresh = new AppContext();
        ReflectionHelpers.callInstanceMethod(fresh, "attach", ReflectionHelpers.ClassParameter.from(Context.class, base));
        fresh.onCreate();
    }

    protected static int points(String phone) {
        return Integer.parseInt(server.store().userByPhone(phone).points);
    }

    /** The body of a page that answers 200. */
    protected static String fetch(String url) throws IOException {
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        return new Scanner(page.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /** A star's concert as its concert list receives it. */
    protected static Concert concert(String starId, String id) {
        for (Concert c : API.of(ActorModule.class).getConcertList(starId, 1).toBlocking().first().getData().getPageDTO().getData()) {
            if (c.getId().equals(id)) {
                return c;
            }
        }
        throw new AssertionError("no concert " + id);
    }

    /** The server's live star list (the seed has three; the store adds none). */
    @SuppressWarnings("unchecked")
    protected static List<Store.Star> stars() throws Exception {
        Field data = Store.class.getDeclaredField("state");
        data.setAccessible(true);
        Object d = data.get(server.store());
        Field stars = d.getClass().getDeclaredField("stars");
        stars.setAccessible(true);
        return (List<Store.Star>) stars.get(d);
    }

    /** Adds count stars to the server: ids 100, 101 ..., names name0, name1 ... */
    protected static void addStars(String name, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            Store.Star s = new Store.Star();
            s.id = String.valueOf(100 + i);
            s.name = name + i;
            s.pic = s.searchPic = "files/star1.png";
            s.youzan = "";
            stars().add(s);
        }
    }
}
