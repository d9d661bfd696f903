/*
 * Checks the paid album screen. A signed-in user opens a locked 10-point album, sees its five
 * photos and pays once, both on the server and in the cached login user. The user can then page
 * through full-size photos, and a tap hides the viewer again. A second test gives a user whose
 * balance is below the price a warning and closes the screen, with the balance unchanged.
 */
package com.evdatia.android.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.evdatia.android.AppContext;
import com.evdatia.android.R;
import com.evdatia.android.JobTestBase;
import com.evdatia.android.enums.ListType;
import com.evdatia.android.view.adapter.pager.ShowPhotoAdapter;
import com.evdatia.android.viewmodel.activity.AlbumPhotosVModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import uk.co.senab.photoview.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AlbumPhotosActivityTest extends JobTestBase {

    /**
     * Opens the album as a news-type list entry with the given price, so each test states the
     * points it expects to be charged.
     */
    private AlbumPhotosActivity open(String albumId, int points) {
        return launch(AlbumPhotosActivity.class, AlbumPhotosActivity.intentFor(RuntimeEnvironment.getApplication(),
                albumId, ListType.News, points));
    }

    @Test
    public void aLockedAlbumCostsItsPointsOnceAndItsPhotosPageFullSize() {
        signIn(PHONE, PASSWORD);
        AlbumPhotosActivity screen = open("3", 10);
        AlbumPhotosVModel album = screen.getViewModel();
        waitForRows(album, 5);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("图片详情"));
        // The 100 starting points less the 10-point price leave 90, both on the server and in the
        // app's cached user.
        assertEquals(90, points(PHONE));
        assertEquals("90", AppContext.getMe().getLoginUser().getPoints());
        // Pulling to refresh reloads the same album; the balance staying at 90 shows that a reload
        // is not charged again.
        pull(album.getSwipeRefreshLayout());
        waitForRows(album, 5);
        assertEquals(90, points(PHONE));
        assertEquals("90", AppContext.getMe().getLoginUser().getPoints());

        // Tapping the second row opens the viewer over all five photos at page index 1.
        clickRow(album.getRecyclerView(), 1);
        View viewer = screen.findViewById(R.id.photo_container);
        final ViewPager pages = (ViewPager) screen.findViewById(R.id.photo_pager);
        assertEquals(View.VISIBLE, viewer.getVisibility());
        assertEquals(5, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        pages.setCurrentItem(2);
        // Page 2 has size info only once its image has loaded, so the test waits for it before
        // tapping.
        waitFor("the third photo loaded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ShowPhotoAdapter) pages.getAdapter()).getImageSizeInfo(2) != null;
            }
        });
        PhotoView photo = (PhotoView) pages.findViewById(R.id.show_photo);
        // A tap on the photo closes the viewer; half a second later it is INVISIBLE rather than
        // GONE.
        photo.getOnViewTapListener().onViewTap(photo, 10, 10);
        later(500);
        assertEquals(View.INVISIBLE, viewer.getVisibility());
    }

    @Test
    public void aShortBalanceClosesTheAlbum() {
        signIn("13800000002", "abc12345");
        AlbumPhotosActivity screen = open("3", 10);
        // This user holds 5 points, below the 10 asked, so the warning shows and the screen
        // finishes with the 5 left intact.
        waitForText(screen.getWindow().getDecorView(), "积分不足");
        later(500);
        assertTrue(screen.isFinishing());
        assertEquals(5, points("13800000002"));
    }
}
