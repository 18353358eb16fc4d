// Stand-in for androidx.activity.result.ActivityResultLauncher: starts the activity registered with
// AppCompatActivity.registerForActivityResult.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
