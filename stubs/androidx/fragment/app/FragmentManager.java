// Stand-in for androidx.fragment.app.FragmentManager: keeps the Fragments an AppCompatActivity shows
// and hands out transactions that attach them to container views.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final AppCompatActivity host;
    private final List<Fragment> added = new ArrayList<>();

    public FragmentManager(AppCompatActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Gives the fragment its host, creates its view and puts the view into the container. */
    void attach(int containerId, Fragment fragment) {
        ViewGroup container = host.findViewById(containerId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId)
                    + " for fragment " + fragment);
        }
        fragment.host = host;
        fragment.containerId = containerId;
        added.add(fragment);
        fragment.onCreate(null);
        View view = fragment.onCreateView(host.getLayoutInflater(), container, null);
        fragment.view = view;
        if (view != null) {
            container.addView(view);
        }
    }

    /** Takes the fragment's view out of its container and destroys it. */
    void remove(Fragment fragment) {
        if (!added.remove(fragment)) {
            return;
        }
        if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        fragment.onDestroy();
        fragment.view = null;
        fragment.host = null;
    }

    void removeAllIn(int containerId) {
        for (Fragment fragment : new ArrayList<>(added)) {
            if (fragment.containerId == containerId) {
                remove(fragment);
            }
        }
    }

    /** Called from the host's onDestroy. */
    public void destroyAll() {
        for (Fragment fragment : new ArrayList<>(added)) {
            fragment.onDestroy();
        }
        added.clear();
    }
}
