// Stand-in for the host framework's ad containers: a RelativeLayout added over the activity's content.
package zygame.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

public class ViewGroup {
    public static RelativeLayout getContainer(Context context, String name) {
        RelativeLayout container = new RelativeLayout(context);
        container.setTag(name);
        ((Activity) context).addContentView(container, new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }
}
