@file:JvmName("FragmentManagerExt")

package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows fragment in the container, in place of whatever it held.
 */
fun FragmentManager.replaceFragment(fragment: Fragment, containerId: Int) {
    beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
}
