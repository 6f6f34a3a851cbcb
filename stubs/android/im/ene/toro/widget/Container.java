// Stand-in for Toro's im.ene.toro.widget.Container (Toro is not served): the RecyclerView that
// hosts ToroPlayers. Usable in layouts; it does not drive its players by itself.
package im.ene.toro.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class Container extends RecyclerView {
    public Container(Context context) {
        super(context);
    }

    public Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
