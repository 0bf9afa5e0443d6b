/*
 * Follows one seeded post, 301, through the community screen: a like from its list row and an
 * unlike from its detail dialog. Each is followed by Screens.settle and checked three ways: by the
 * likedBy array on the server, by the count drawn, and by reopening CommunityActivity so the count
 * comes from a fresh load. The row is looked up again before every check because the list can
 * redraw after a change. The last assert checks that the unlike went out as its own POST call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import lozi.loship_driver.R;
import lozi.loship_driver.Screens;
import lozi.loship_driver.screens.community.activity.CommunityActivity;
import lozi.loship_driver.screens.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.Backend;
import standin.StandInServer;

/**
 * Job 26 (community ratings) through the screens: the Profile tab opens the community's best
 * ratings with their likes; the driver likes a post on the list and unlikes it on its detail, and
 * the list and the detail show the likes as the server counts them.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommunityRatingJobTest {

    private static final int POST = 301;
    private static final String POST_TEXT = "Fast and friendly";

    private static CommunityActivity openCommunity(MainActivity main) throws Exception {
        Screens.showTab(main, 3);
        Screens.tap(main, "Community");
        return Screens.open(main, CommunityActivity.class);
    }

    /** The list row of the post. */
    private static View row(CommunityActivity community) {
        // Finds the post's text on screen and climbs two parents to its row, so the like view and
        // the count are looked up within that row only.
        return (View) Screens.drawn(community, POST_TEXT).getParent().getParent();
    }

    private static String likes(View view) {
        // Reads the count as drawn, for example "1 Like".
        return ((TextView) view.findViewById(R.id.tv_community_like_count)).getText().toString();
    }

    private static int likesHeld(Backend server) {
        // The server's count is the size of the post's likedBy array, one entry per liker.
        return server.communityRatingPost(POST).getAsJsonArray("likedBy").size();
    }

    @Test
    public void aLikeOnTheListAndAnUnlikeOnTheDetailShowTheServersCount() throws Exception {
        MainActivity main = Screens.logIn(DriverSession.DRIVER);
        Backend server = StandInServer.backend();
        CommunityActivity community = openCommunity(main);
        // The post starts with one like, so the driver's like should make it two.
        assertEquals("1 Like", likes(row(community)));

        row(community).findViewById(R.id.v_community_like).performClick();
        Screens.settle();
        assertEquals(2, likesHeld(server));
        assertEquals("2 Like", likes(row(community)));
        // Finished and reopened so the count is loaded again from the server rather than kept from
        // the tap.
        community.finish();
        community = openCommunity(main);
        assertEquals("2 Like", likes(row(community)));

        // The first tap opens the post's text, the second its detail.
        row(community).findViewById(R.id.v_community_click).performClick();
        row(community).findViewById(R.id.v_community_click).performClick();
        Screens.settle();
        // The detail dialog is found in the child fragment manager of the fragment in
        // fragment_container, under the tag COMMUNITY_RATING.
        CommunityRatingDialog detail = (CommunityRatingDialog) community.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getChildFragmentManager().findFragmentByTag("COMMUNITY_RATING");
        assertEquals("2 Like", likes(detail.requireView()));
        detail.requireView().findViewById(R.id.v_community_like).performClick();
        Screens.settle();
        assertEquals(1, likesHeld(server));
        assertEquals("1 Like", likes(detail.requireView()));
        // After closing, the list row must show the unlike made in the detail.
        detail.requireView().findViewById(R.id.btn_close).performClick();
        Screens.settle();
        assertEquals("1 Like", likes(row(community)));
        community.finish();
        assertEquals("1 Like", likes(row(openCommunity(main))));
        assertTrue(server.calls().contains("POST /v5.1/community-ratings/" + POST + "/unlike"));
    }
}
