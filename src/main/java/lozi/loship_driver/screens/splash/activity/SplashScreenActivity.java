/*
 * Shows a splash image while SplashPresenter is started, then moves on through goToIntro or
 * goToMain. Both routes go through launchActivity, which forwards the incoming URI, clears
 * activities above the target and finishes the splash. After main is started, and whenever a new
 * intent arrives, the intent's URI is tried first as a rating link and then as a review link. The
 * first match opens CommunityActivity with the parsed id.
 */
package lozi.loship_driver.screens.splash.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivityMVP;
import lozi.loship_driver.screens.community.activity.CommunityActivity;
import lozi.loship_driver.screens.intro.activity.IntroductionActivity;
import lozi.loship_driver.screens.main.activity.MainActivity;

import unnamed.ImageLoader2;
import unnamed.SplashPresenter;
import unnamed.SplashPresenterImpl;
import unnamed.SplashView;

public class SplashScreenActivity extends BaseActivityMVP<SplashPresenter> implements SplashView {
    public ImageView splashImage;

    public final void launchActivity(Intent intent) {
        // Copying the data URI passes any deep link on to the next screen.
        intent.setData(getIntent().getData());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenterImpl(this);
    }

    @Override
    public void goToIntro() {
        Intent introIntent = new Intent(this, IntroductionActivity.class);
        launchActivity(introIntent);
    }

    public final boolean handleRatingLink(Uri data) {
        if (data.getPathSegments().size() == 0) {
            return false;
        }

        String path = data.getPathSegments().get(0);

        switch (path) {
            case "rating" :
                // Needs a non-null id query value. For example, ".../rating?id=42" opens
                // CommunityActivity with 42, while "?id=abc" fails the parse and returns false, so
                // the review handler is tried next.
                if (data.getQueryParameterNames().size() > 0 && data.getQueryParameter("id") != null) {
                    int id;
                    try {
                        id = Integer.parseInt(data.getQueryParameter("id"));
                    } catch (NumberFormatException e) {
                        return false;
                    }
                    Intent intent = CommunityActivity.Companion.newIntent(this, id);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    // Unlike review links, this route also clears activities above the community
                    // screen and finishes the splash.
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    return true;
                }
        }

        return false;
    }

    @Override
    public void goToMain() {
        launchActivity(new Intent(this, MainActivity.class));
        // The deep link is handled after MainActivity has been started, so a CommunityActivity
        // opened here is started after it.
        handleDeepLink();
    }

    public final void handleDeepLink() {
        Uri data = getIntent().getData();

        // Intents without a URI, such as a plain launcher start, skip deep-link handling.
        if (data == null) {
            return;
        }

        handleUri(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splass_screen);
        splashImage = findViewById(R.id.img_first);
        ImageLoader2.load(R.drawable.img_splash, splashImage);
        presenter.start();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so handleDeepLink and any later launchActivity
        // read the new URI instead of the original one.
        setIntent(intent);
        handleDeepLink();
    }

    public final boolean handleReviewLink(Uri data) {
        if (data.getPathSegments().size() == 0) {
            return false;
        }

        String path = data.getPathSegments().get(0);
        
        switch (path) {
            case "danh-gia" : 
                // For example, ".../danh-gia/17" yields id 17, while ".../danh-gia" alone or a
                // non-numeric second segment returns false.
                if (data.getPathSegments().size() < 2) {
                    return false;
                }
                
                int id;
                try {
                    id = Integer.parseInt(data.getPathSegments().get(1));
                } catch (NumberFormatException e) {
                    return false;
                }
                Intent intent = CommunityActivity.Companion.newIntent(this, id);
                // This route adds no flags and does not finish the splash.
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                return true;
        }

        return false;
    }

    public final void handleUri(Uri uri) {
        // Rating links are checked first. A URI that matches neither pattern is ignored without
        // any feedback.
        if (handleRatingLink(uri)) {
            return;
        }
        else if (handleReviewLink(uri)) {
            return;
        }
    }
}
