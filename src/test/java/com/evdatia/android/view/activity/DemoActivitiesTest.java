/*
 * Runs two demo screens. The bottom-sheet demo's button shows a dialog of seven rows, each an
 * action button and twelve random capital letters, and the action button toasts the row's position
 * and content. The photo picker demo opens a chooser whose gallery choice starts an image pick
 * with request code 333. Feeding back a picked file closes the chooser.
 */
package com.evdatia.android.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.evdatia.android.JobTestBase;
import com.evdatia.android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import io.galvafen.library.ui.dialog.BottomRecyclerDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DemoActivitiesTest extends JobTestBase {

    @Test
    public void bottomSheetDemoListsSevenRandomItems() {
        BottomSheetDemoActivity activity = launch(BottomSheetDemoActivity.class);
        assertTrue(texts(activity.getWindow().getDecorView()).contains("BottomSheet Dialog Demo|"));
        activity.getBinding().btnFullExpanded.performClick();
        idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        String shown = texts(sheet.getWindow().getDecorView());
        // Each row reads "action|content: " plus 12 capitals; the regex allows any number of such
        // rows, and the size check pins them to 7.
        assertTrue(shown, shown.matches("(action\\|content: [A-Z]{12}\\|)+"));
        assertEquals(7, ((BottomRecyclerDialog) sheet).getAdapter().size());
        // findViewById returns the first action button, so the toast names position 0.
        sheet.findViewById(R.id.btn_action).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("position: 0\n content: "));
    }

    @Test
    public void photoPickerDemoPicksAPhotoFromTheGallery() {
        PhotoPickerDemoActivity activity = launch(PhotoPickerDemoActivity.class);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("拍照|从相册选择|取消|", texts(dialog()));

        picker.findViewById(R.id.btn_pick).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(333, pick.requestCode);
        assertEquals("image/*", pick.intent.getType());

        // Answering the pick with a file URI from the test photos folder, as a gallery would,
        // dismisses the chooser.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(PHOTOS, "photo1.png").getAbsoluteFile())));
        assertFalse(picker.isShowing());
    }
}
