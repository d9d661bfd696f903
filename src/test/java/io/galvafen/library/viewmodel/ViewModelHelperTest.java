/*
 * Checks ViewModelHelper.bind with a header model inside a running activity. Binding into a
 * detached FrameLayout inflates the model's view, applies its text, size and colour, and gives it
 * the activity as context. Destroying the activity detaches both that model and the activity's own
 * model.
 */
package io.galvafen.library.viewmodel;

import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evdatia.android.JobTestBase;
import com.evdatia.android.R;
import com.evdatia.android.view.activity.AboutActivity;
import com.evdatia.android.viewmodel.base.HeaderItemViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ViewModelHelperTest extends JobTestBase {

    /**
     * HeaderItemViewModel turns its dimen and colour ids into values in onViewAttached, so its
     * bindings must run after it.
     */
    @Test
    public void aModelIsAttachedBeforeItsBindingsRunAndDetachesWithItsActivity() {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        AboutActivity screen = controller.get();
        FrameLayout box = new FrameLayout(screen);
        // Resource ids are passed instead of values, so the checks below compare against the
        // resolved resources.
        HeaderItemViewModel title = new HeaderItemViewModel().text("关于").textColor(R.color.white).fontSize(R.dimen.font_17);
        ViewModelHelper.bind(box, title);

        TextView shown = (TextView) withText(box, "关于");
        // getTextSize is in pixels, so it is compared with the dimen's pixel offset, with zero
        // tolerance.
        assertEquals(screen.getResources().getDimensionPixelOffset(R.dimen.font_17), shown.getTextSize(), 0f);
        assertEquals(ContextCompat.getColor(screen, R.color.white), shown.getCurrentTextColor());
        assertSame(screen, title.getContext());
        // The model's root view is the single child that bind added to the box.
        assertSame(box.getChildAt(0), title.getRootView());
        assertTrue(title.isAttach());

        controller.pause().stop().destroy();
        // Destroying the activity detaches the bound model even though the box was never added to
        // the activity's layout.
        assertFalse(title.isAttach());
        assertNull(title.getView());
        assertNull(screen.getViewModel().getView());
    }
}
