/*
 * Tracks whether a fragment is actually visible and resumed. It raises onLoadStart and then
 * onFirstLoad or onReload when the fragment becomes visible, and onLazyLoad when it pauses or is
 * hidden. Each transition is passed on to child LazyFragments, and a child starts loading only
 * while its parent is loading.
 */
package app.core.common.base;

import androidx.fragment.app.Fragment;

public class LazyFragment extends Fragment implements LazyLoadable {
    /**
     * True between a successful tryLoad and the next dispatchLazyLoad.
     */
    public boolean loading;
    /**
     * Decides whether onFirstLoad or onReload runs. It is cleared on the first successful tryLoad.
     */
    public boolean firstLoad = true;

    public LazyFragment() {
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchLazyLoad();
    }

    public void onFirstLoad() {
        LazyLoadable.Notifier.notifyFirstLoad(this);
    }

    /**
     * Acts only while loading. It resets the flag before onLazyLoad and the children, so a second
     * pause or hide does nothing.
     */
    public final void dispatchLazyLoad() {
        if (loading) {
            loading = false;
            onLazyLoad();
            dispatchLazyLoadChildren();
        }
    }

    public void onLoadStart() {
        LazyLoadable.Notifier.notifyLoadStart(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchLazyLoad();
        } else {
            tryLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLoad();
    }

    public void onLazyLoad() {
        LazyLoadable.Notifier.notifyLazyLoad(this);
    }

    public final void tryLoad() {
        // A child waits until its parent lazy fragment is loading itself
        final Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof LazyFragment && !((LazyFragment) parentFragment).isLoading()) {
            return;
        }
        // The !loading guard stops onResume and onHiddenChanged(false) from both starting a load
        // for the same visible period.
        if (isAdded() && !isHidden() && isResumed() && !loading) {
            loading = true;
            onLoadStart();
            if (firstLoad) {
                firstLoad = false;
                onFirstLoad();
            } else {
                onReload();
            }
            // Children are tried after loading is set, so their parent check passes. A child that
            // resumed earlier and returned early is started here.
            tryLoadChildren();
        }
    }

    public void onReload() {
        LazyLoadable.Notifier.notifyReload(this);
    }

    public final void tryLoadChildren() {
        // Only direct children are visited. Each child's own tryLoad reaches the grandchildren.
        final Iterable<Fragment> fragmentList = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof LazyFragment) {
                ((LazyFragment) fragment).tryLoad();
            }
        }
    }

    public final void dispatchLazyLoadChildren() {
        final Iterable<Fragment> fragmentList = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof LazyFragment) {
                ((LazyFragment) fragment).dispatchLazyLoad();
            }
        }
    }

    /**
     * tryLoad on child fragments reads this flag to decide whether they may start.
     */
    public boolean isLoading() {
        return loading;
    }
}
