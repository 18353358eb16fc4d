// Stand-in for androidx.fragment.app.FragmentManager: keeps the Fragments an AppCompatActivity shows
// and hands out transactions that attach them to container views.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final AppCompatActivity host;
    private final List<Fragment> added = new ArrayList<>();
    private final List<Fragment> restored = new ArrayList<>();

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
        restored.removeIf(fragment -> fragment.containerId == containerId);
        for (Fragment fragment : new ArrayList<>(added)) {
            if (fragment.containerId == containerId) {
                remove(fragment);
            }
        }
    }

    /** Records which fragment class sits in which container, as the host's saved state. */
    public Bundle save() {
        ArrayList<String> classes = new ArrayList<>();
        ArrayList<Integer> containers = new ArrayList<>();
        for (Fragment fragment : added) {
            classes.add(fragment.getClass().getName());
            containers.add(fragment.containerId);
        }
        Bundle state = new Bundle();
        state.putStringArrayList("classes", classes);
        state.putIntegerArrayList("containers", containers);
        return state;
    }

    /**
     * Makes new instances of the fragments that save() recorded, as a recreated host does; their
     * views are put in by attachRestored() once the host has its content view.
     */
    public void restore(Bundle state) {
        List<String> classes = state.getStringArrayList("classes");
        List<Integer> containers = state.getIntegerArrayList("containers");
        for (int i = 0; i < classes.size(); i++) {
            try {
                Fragment fragment = (Fragment) Class.forName(classes.get(i)).getConstructor().newInstance();
                fragment.containerId = containers.get(i);
                restored.add(fragment);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + classes.get(i), e);
            }
        }
    }

    public void attachRestored() {
        for (Fragment fragment : restored) {
            attach(fragment.containerId, fragment);
        }
        restored.clear();
    }

    /** Called from the host's onDestroy. */
    public void destroyAll() {
        for (Fragment fragment : new ArrayList<>(added)) {
            fragment.onDestroy();
        }
        added.clear();
    }
}
