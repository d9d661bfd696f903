/*
 * Publishes cheers through the publish screen against the stub server. A shadow of DatePicker
 * records the date each picker starts from, and a minimal media store provider answers the camera
 * flow's call with a content Uri. The first test takes a cover with the camera, deletes it, sees
 * the submit refused without a cover, then picks one from the album and checks the stored activity
 * and its uploaded bytes. The second reopens a refused cheer from its message and sends it again
 * with a new date.
 */
package com.evdatia.android.view.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;

import com.evdatia.android.JobTestBase;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityPublishCheerBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Registering StartDate makes each DatePicker built in these tests record its start date.
 */
@Config(shadows = PublishCheerActivityTest.StartDate.class)
public class PublishCheerActivityTest extends JobTestBase {

    /** Keeps the date a DatePicker is told to start from. */
    @Implements(DatePicker.class)
    public static class StartDate extends ShadowViewGroup {
        /**
         * Static so the test can read it after the dialog is built; each init overwrites it, so it
         * holds the latest picker's date.
         */
        static int[] start;
        @RealObject
        private DatePicker picker;

        @Implementation
        protected void init(int year, int month, int day, DatePicker.OnDateChangedListener listener) {
            start = new int[]{year, month, day};
            // The call goes on to DatePicker's own init, so the picker still behaves normally.
            reflector(Picker.class, picker).init(year, month, day, listener);
        }

        @ForType(DatePicker.class)
        interface Picker {
            @Direct
            void init(int year, int month, int day, DatePicker.OnDateChangedListener listener);
        }
    }

    /** The system's media store as a camera request with a file output meets it: a scanned file gets a content Uri. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, new Uri.Builder().scheme("content").authority(MediaStore.AUTHORITY).path(path).build());
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private void pickDate(ActivityPublishCheerBinding form, int year, int month, int day) {
        // The start field opens the date dialog; month is zero-based, as DatePicker takes it.
        tap(form.tvStart);
        ((DatePicker) dialog().findViewById(R.id.datePicker)).updateDate(year, month, day);
        confirm();
    }

    @Test
    public void aCheerIsSentWithItsPickedCoverUploaded() throws Exception {
        signIn(PHONE, PASSWORD);
        // The provider is set up before launch so the camera flow can reach the media store
        // authority.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        PublishCheerActivity screen = launch(PublishCheerActivity.class, PublishCheerActivity.intentFor(
                RuntimeEnvironment.getApplication()).putExtra("concert", concert("1", "1")));
        ActivityPublishCheerBinding form = screen.getBinding();
        View root = screen.getWindow().getDecorView();

        tap(form.ibAdd);
        click(dialog(), "拍照上传");
        answer(screen, MediaStore.ACTION_IMAGE_CAPTURE, "photo1.png", null);
        answer(screen, "com.android.camera.action.CROP", "photo1.png", null);
        // A confirmed crop shows the cover frame; deleting hides it again.
        assertEquals(View.VISIBLE, form.flCover.getVisibility());
        tap(form.ibDelete);
        assertEquals(View.GONE, form.flCover.getVisibility());

        form.etTitle.setText("上海站应援灯");
        form.etAddress.setText("上海体育场");
        form.etDetail.setText("一起点灯");
        // Month 8 is September, so the field reads 2030-09-20.
        pickDate(form, 2030, 8, 20);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The picker must have opened on tomorrow's date.
        assertArrayEquals(new int[]{tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH),
                tomorrow.get(Calendar.DAY_OF_MONTH)}, StartDate.start);
        assertEquals("2030-09-20", form.tvStart.getText().toString());
        // The activity count taken before submitting shows that nothing is sent while the cover is
        // missing.
        int sent = server.store().activities().size();
        click(root, "提交"); // the cover was deleted: it is asked for, and nothing goes out
        waitForText(root, "请添加封面");
        assertEquals(sent, server.store().activities().size());

        tap(form.ibAdd);
        click(dialog(), "本地上传");
        answer(screen, Intent.ACTION_GET_CONTENT, "photo2.png", new Intent().setData(Uri.fromFile(new File(PHOTOS, "photo3.png").getAbsoluteFile())));
        answer(screen, "com.android.camera.action.CROP", "photo2.png", null);
        assertEquals(View.VISIBLE, form.flCover.getVisibility());
        click(root, "提交");
        waitForText(root, "发布成功");

        List<Store.Activity> all = server.store().activities();
        // The newest activity is the last in the store's list.
        Store.Activity cheer = all.get(all.size() - 1);
        // The stored fields hold the typed text, the picked date, concert 1 and a pending status.
        assertEquals("上海站应援灯|上海体育场|一起点灯|2030-09-20|1|pending", cheer.title + "|" + cheer.address + "|"
                + cheer.detail + "|" + cheer.startedAt + "|" + cheer.concertId + "|" + cheer.status);
        // Cutting the server's files URL prefix off the cover gives the upload key; its bytes must
        // equal photo2, the crop's output, not the picked photo3.
        Store.Upload cover = server.store().uploaded(cheer.coverPic.substring((server.url() + "/files/").length()));
        assertArrayEquals(Files.readAllBytes(new File(PHOTOS, "photo2.png").toPath()), cover.data);
        // After success the submit button is gone from the window.
        assertNull(withText(root, "提交"));
    }

    @Test
    public void aRefusedCheerIsSentAgainFromItsMessage() {
        signIn(PHONE, PASSWORD);
        MessageActivity messages = launch(MessageActivity.class);
        waitForText(messages.getWindow().getDecorView(), "你发起的活动审核不通过");
        click(messages.getWindow().getDecorView(), "你发起的活动审核不通过");
        // Clicking the refused message starts the publish screen, which open launches.
        PublishCheerActivity screen = (PublishCheerActivity) open(nextStarted());
        final ActivityPublishCheerBinding form = screen.getBinding();
        View root = screen.getWindow().getDecorView();
        // The form is refilled from the refused cheer before only the date is changed.
        waitForText(root, "北京站横幅应援");

        pickDate(form, 2030, 11, 20);
        click(root, "提交");
        waitForText(root, "发布成功");
        List<Store.Activity> all = server.store().activities();
        Store.Activity cheer = all.get(all.size() - 1);
        // Month 11 gives December; the title, concert 2 and the earlier cover are kept.
        assertEquals("北京站横幅应援|2030-12-20|2|" + server.url() + "/files/cover1.png",
                cheer.title + "|" + cheer.startedAt + "|" + cheer.concertId + "|" + cheer.coverPic);
        assertNull(withText(root, "提交"));
    }
}
