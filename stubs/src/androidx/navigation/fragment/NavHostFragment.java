package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;

/**
 * Stand-in for androidx navigation-fragment (not served here): the host of a navigation graph given as app:navGraph in a
 * layout. Its destinations are fragments (android:name), shown one at a time in its own container; navigating replaces the
 * shown one and keeps the previous on the back stack.
 */
public class NavHostFragment extends Fragment {
    private int graphId;
    private NavHostController navController;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        graphId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "navGraph", 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = new NavHostController(requireContext());
        navController.setLifecycleOwner(this);
        navController.setOnBackPressedDispatcher(requireActivity().getOnBackPressedDispatcher());
        navController.setViewModelStore(getViewModelStore());
        navController.getNavigatorProvider().addNavigator(new FragmentNavigator(getChildFragmentManager(), this));
        if (graphId != 0 && savedInstanceState == null) navController.setGraph(graphId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(View.generateViewId());
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Navigation.setViewNavController(view, navController);
        if (view.getParent() instanceof View && ((View) view.getParent()).getId() == getId())
            Navigation.setViewNavController((View) view.getParent(), navController);
        if (getChildFragmentManager().findFragmentById(view.getId()) == null && pending != null) pending.run();
    }

    private Runnable pending;

    /** Destinations named "fragment" in a graph. */
    @Navigator.Name("fragment")
    public static class FragmentNavigator extends Navigator<NavHostFragment.Destination> {
        private final FragmentManager manager;
        private final NavHostFragment host;

        FragmentNavigator(FragmentManager manager, NavHostFragment host) {
            this.manager = manager;
            this.host = host;
        }

        @Override
        public Destination createDestination() {
            return new Destination(this);
        }

        @Override
        public NavDestination navigate(Destination destination, Bundle args, NavOptions navOptions, Navigator.Extras extras) {
            Fragment fragment = manager.getFragmentFactory().instantiate(host.requireContext().getClassLoader(), destination.className);
            fragment.setArguments(args);
            boolean first = manager.getFragments().isEmpty();
            Runnable show = () -> {
                androidx.fragment.app.FragmentTransaction t = manager.beginTransaction()
                        .replace(host.requireView().getId(), fragment).setPrimaryNavigationFragment(fragment);
                if (!first) t.addToBackStack(String.valueOf(destination.getId()));
                t.commitAllowingStateLoss();
            };
            if (host.getView() == null) host.pending = show;
            else show.run();
            return destination;
        }

        @Override
        public boolean popBackStack() {
            if (manager.getBackStackEntryCount() == 0) return false;
            manager.popBackStack();
            return true;
        }
    }

    /** A fragment destination: its class from android:name. */
    public static class Destination extends NavDestination {
        String className;

        public Destination(Navigator<? extends Destination> navigator) {
            super(navigator);
        }

        @Override
        public void onInflate(Context context, AttributeSet attrs) {
            super.onInflate(context, attrs);
            className = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
            if (className != null && className.startsWith(".")) className = context.getPackageName() + className;
        }
    }
}
