package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentListAdapter extends p9 {

    public List<Fragment> fragments;

    public FragmentListAdapter(m9 fm, List<Fragment>fragments) {
        super(fm);
        // The list is kept by reference, so later edits change the count and items returned.
        this.fragments = fragments;
    }

    @Override
    public int d() {
        return fragments.size();
    }

    @Override
    public Fragment t(int position) {
        return fragments.get(position);
    }
}
