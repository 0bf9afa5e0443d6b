/*
 * Wraps a fragment host and forwards each host-side call to the fragment manager that the host
 * holds, handing back whatever that manager returns. The controller keeps no state besides the
 * host, so the effect and required order of these calls depend on the manager. Lifecycle
 * dispatches, menu dispatches, state save and restore, pending-action execution and view creation
 * all go through the host's fragmentManager field. Only getSupportFragmentManager asks the host
 * through getFragmentManager instead.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Forwards lifecycle, menu and state calls from the host to its fragment manager.
 */
public class FragmentController {
    public final FragmentHost<?> mHost;

    public static FragmentController createController(FragmentHost<?> callbacks) {
        // Same as calling the constructor; the host is stored as given.
        return new FragmentController(callbacks);
    }

    public FragmentController(FragmentHost<?> callbacks) {
        mHost = callbacks;
    }

    public FragmentManager getSupportFragmentManager() {
        return mHost.getFragmentManager();
    }

    /**
     * Attaches the host to its fragment manager, with the host acting as container too.
     */
    public void attachHost(Fragment parent) {
        FragmentHost<?> host = mHost;
        // The same host object fills two arguments, and the parent fragment is passed on
        // unchanged.
        host.fragmentManager.p(host, host, parent);
    }

    public void dispatchActivityCreated() {
        mHost.fragmentManager.x();
    }

    public void dispatchConfigurationChanged(Configuration newConfig) {
        mHost.fragmentManager.y(newConfig);
    }

    public boolean dispatchContextItemSelected(MenuItem item) {
        // Boolean results from the manager, here and in the other menu dispatches, are returned
        // without change.
        return mHost.fragmentManager.z(item);
    }

    public void dispatchCreate() {
        mHost.fragmentManager.A();
    }

    public boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        return mHost.fragmentManager.B(menu, inflater);
    }

    public void dispatchDestroy() {
        mHost.fragmentManager.C();
    }

    public void dispatchLowMemory() {
        mHost.fragmentManager.E();
    }

    public void dispatchMultiWindowModeChanged(boolean isInMultiWindowMode) {
        mHost.fragmentManager.F(isInMultiWindowMode);
    }

    public boolean dispatchOptionsItemSelected(MenuItem item) {
        return mHost.fragmentManager.U(item);
    }

    public void dispatchOptionsMenuClosed(Menu menu) {
        mHost.fragmentManager.V(menu);
    }

    public void dispatchPause() {
        mHost.fragmentManager.W();
    }

    public void dispatchPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        mHost.fragmentManager.X(isInPictureInPictureMode);
    }

    public boolean dispatchPrepareOptionsMenu(Menu menu) {
        return mHost.fragmentManager.Y(menu);
    }

    public void dispatchResume() {
        mHost.fragmentManager.Z();
    }

    public void dispatchStart() {
        mHost.fragmentManager.a0();
    }

    public void dispatchStop() {
        mHost.fragmentManager.c0();
    }

    public void noteStateNotSaved() {
        mHost.fragmentManager.K0();
    }

    public boolean execPendingActions() {
        return mHost.fragmentManager.i0();
    }

    public Fragment findFragmentByWho(String who) {
        // The identifier string is passed through as is, and whatever the manager returns comes
        // straight back.
        return mHost.fragmentManager.n0(who);
    }

    public void restoreAllState(Parcelable state, FragmentNonConfig nonConfig) {
        // Accepts the Parcelable type that saveAllState returns and the FragmentNonConfig type
        // that retainNonConfig returns.
        mHost.fragmentManager.T0(state, nonConfig);
    }

    public Parcelable saveAllState() {
        return mHost.fragmentManager.W0();
    }

    public FragmentNonConfig retainNonConfig() {
        return mHost.fragmentManager.U0();
    }

    public View onCreateView(View parent, String name,
            Context context, AttributeSet attrs) {
        // All four arguments go to the manager unchanged, and the view it returns is handed back
        // directly.
        return mHost.fragmentManager.onCreateView(parent, name, context, attrs);
    }
}
