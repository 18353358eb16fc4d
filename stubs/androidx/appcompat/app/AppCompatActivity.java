// Stand-in for androidx.appcompat.app.AppCompatActivity: a plain android.app.Activity with
// registerForActivityResult (launches go through startActivityForResult and come back through
// onActivityResult) and getSupportFragmentManager for androidx Fragments, which a recreated
// activity gets back from its saved state.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class AppCompatActivity extends Activity {
    /** Request codes of registered launchers start here; launcher n uses FIRST_REQUEST_CODE + n. */
    private static final int FIRST_REQUEST_CODE = 0xA000;

    private final List<Registration<?, ?>> registrations = new ArrayList<>();
    private FragmentManager fragmentManager;

    private static final class Registration<I, O> {
        final ActivityResultContract<I, O> contract;
        final ActivityResultCallback<O> callback;

        Registration(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            this.contract = contract;
            this.callback = callback;
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }

    public AppCompatActivity() {
    }

    /** Safe to call from field initialisers: it only records the pair and touches no Context. */
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(
            final ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        final int requestCode = FIRST_REQUEST_CODE + registrations.size();
        registrations.add(new Registration<>(contract, callback));
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                startActivityForResult(contract.createIntent(AppCompatActivity.this, input), requestCode);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index >= 0 && index < registrations.size()) {
            registrations.get(index).deliver(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle fragments = savedInstanceState == null ? null : savedInstanceState.getBundle("fragments");
        if (fragments != null) {
            getSupportFragmentManager().restore(fragments);
        }
    }

    /** Fragments of a recreated activity get their views here, once its onCreate has set its content view. */
    @Override
    protected void onStart() {
        super.onStart();
        if (fragmentManager != null) {
            fragmentManager.attachRestored();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (fragmentManager != null) {
            outState.putBundle("fragments", fragmentManager.save());
        }
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragmentManager != null) {
            fragmentManager.destroyAll();
        }
    }
}
