// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator: item changes show at once, unanimated.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
    public DefaultItemAnimator() {
    }
}
