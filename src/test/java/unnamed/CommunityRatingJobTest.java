package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.DriverSession.settle;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.model.community.CommunityRatingModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 26 (community ratings): the community list shows the best rating posts with their likes;
 * the driver likes a post and unlikes it again, and the server counts each once.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityRatingJobTest {

    private static final int POST = 301;

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    /** The list screen's side, recorded. */
    static final class RecordingList implements CommunityRatingView2 {
        final List<List<CommunityRatingModel>> shown = new ArrayList<>();

        @Override public void showLoading() { }
        @Override public void showRatings(List<CommunityRatingModel> models) { shown.add(models); }
        @Override public void appendRatings(List<CommunityRatingModel> models) { }
        @Override public void updateRating(int index, CommunityRatingModel model) { }
    }

    private static CommunityRatingModel post(List<CommunityRatingModel> ratings, int id) {
        for (CommunityRatingModel rating : ratings) {
            if (rating.getId() == id) {
                return rating;
            }
        }
        throw new AssertionError("no post " + id + " in " + ratings);
    }

    private static int likes(Backend server) {
        return server.communityRatingPost(POST).getAsJsonArray("likedBy").size();
    }

    @Test
    public void theDriverLikesABestRatingPostAndUnlikesIt() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        RecordingList list = new RecordingList();
        CommunityListPresenter presenter = new CommunityListPresenter(list);
        presenter.onViewCreated(null);
        settle(() -> list.shown.size() == 1);
        CommunityRatingModel before = post(list.shown.get(0), POST);
        assertEquals(2, list.shown.get(0).size());
        assertEquals(1, before.getLikeTotal());
        assertFalse(before.isLiked());

        presenter.like(POST, true);
        settle(() -> likes(server) == 2);
        assertEquals(2, likes(server));
        presenter.like(POST, true);  // a second tap on a stale row is not counted twice
        settle(() -> server.calls().stream().filter(c -> c.endsWith("/" + POST + "/like")).count() == 2);
        presenter.loadRatings();
        settle(() -> list.shown.size() == 2);
        CommunityRatingModel liked = post(list.shown.get(1), POST);
        assertEquals(2, liked.getLikeTotal());
        assertTrue(liked.isLiked());

        presenter.like(POST, false);
        settle(() -> likes(server) == 1);
        presenter.loadRatings();
        settle(() -> list.shown.size() == 3);
        CommunityRatingModel unliked = post(list.shown.get(2), POST);
        assertEquals(1, unliked.getLikeTotal());
        assertFalse(unliked.isLiked());
    }
}
